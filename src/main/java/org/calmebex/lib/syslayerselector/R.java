package org.calmebex.lib.syslayerselector;

public final class R {
    public static final class attr {
        public static final int sysutil_dividerWidth = 0x7f0401f5;
    }
    public static final class color {
        public static final int text_color = 0x7f060307;
        public static final int text_color2 = 0x7f060308;
    }
    public static final class drawable {
        public static final int bm_process_dlg_icon_0 = 0x7f0800a3;
        public static final int bm_process_dlg_icon_1 = 0x7f0800a4;
        public static final int bm_process_dlg_icon_10 = 0x7f0800a5;
        public static final int bm_process_dlg_icon_11 = 0x7f0800a6;
        public static final int bm_process_dlg_icon_2 = 0x7f0800a7;
        public static final int bm_process_dlg_icon_3 = 0x7f0800a8;
        public static final int bm_process_dlg_icon_4 = 0x7f0800a9;
        public static final int bm_process_dlg_icon_5 = 0x7f0800aa;
        public static final int bm_process_dlg_icon_6 = 0x7f0800ab;
        public static final int bm_process_dlg_icon_7 = 0x7f0800ac;
        public static final int bm_process_dlg_icon_8 = 0x7f0800ad;
        public static final int bm_process_dlg_icon_9 = 0x7f0800ae;
        public static final int img_st_gradient_change = 0x7f0802a4;
        public static final int st_process_dlg_anim = 0x7f08046e;
        public static final int st_progress_custom_bg = 0x7f08046f;
    }
    public static final class id {
        public static final int ChangeStyleImage = 0x7f090002;
        public static final int color1 = 0x7f0900e2;
        public static final int color1Image = 0x7f0900e3;
        public static final int color2 = 0x7f0900e4;
        public static final int color2Image = 0x7f0900e5;
        public static final int color_picker_view = 0x7f0900e9;
        public static final int gallery = 0x7f0901b1;
        public static final int gallerybottom = 0x7f0901b2;
        public static final int gallerytop = 0x7f0901b3;
        public static final int gradient = 0x7f0901b8;
        public static final int gradientContent = 0x7f0901b9;
        public static final int gradientImage = 0x7f0901ba;
        public static final int hex_val = 0x7f0901cc;
        public static final int message = 0x7f090445;
        public static final int new_color_panel = 0x7f090476;
        public static final int old_color_panel = 0x7f090481;
        public static final int pointer = 0x7f0904a4;
        public static final int spinnerImageView = 0x7f09057a;
        public static final int text_hex_wrapper = 0x7f0905cd;
    }
    public static final class layout {
        public static final int st_progress_custom = 0x7f0c01dd;
        public static final int st_view_colorgallery = 0x7f0c021f;
        public static final int st_view_colorgradientgallery = 0x7f0c0220;
        public static final int st_view_dialog_colorgradient = 0x7f0c0223;
        public static final int st_view_dialog_colorpicker = 0x7f0c0224;
    }
    public static final class string {
        public static final int alert_dialog_cancel = 0x7f0f0042;
        public static final int alert_dialog_ok = 0x7f0f0043;
        public static final int click_change_color = 0x7f0f0077;
        public static final int warning_failed_connectnet = 0x7f0f02df;
        public static final int warning_failed_download = 0x7f0f02e1;
        public static final int warning_failed_save = 0x7f0f02e2;
        public static final int warning_no_camera = 0x7f0f02e4;
        public static final int warning_no_installed = 0x7f0f02e7;
        public static final int warning_no_image = 0x7f0f02e6;
        public static final int warning_weichat_no_installed = 0x7f0f02eb;
        public static final int warning_no_gallery = 0x7f0f02e5;
        public static final int warning_no_memory = 0x7f0f02e8;
        public static final int warning_failed_wallpaper = 0x7f0f02e3;
        public static final int dlg_processing = 0x7f0f00f8;
        public static final int menu_settings = 0x7f0f01b6;
        public static final int warning_no_sdmemory = 0x7f0f02ea;
        public static final int warning_no_sd = 0x7f0f02e9;
        public static final int tag_made_with = 0x7f0f02a3;
        public static final int tag_app_from = 0x7f0f02a2;
    }
    public static final class style {
        public static final int Custom_Progress = 0x7f1000d9;
        public static final int AppBaseTheme = 0x7f10000b;
        public static final int AppTheme = 0x7f10000c;
    }
    public static final class styleable {
        public static final int[] SYSUtil_HorizontalListView = { 0x010100e0, 0x01010129, 0x010103a5, 0x7f0401f5, };
        public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0x00000000;
        public static final int SYSUtil_HorizontalListView_android_divider = 0x00000001;
        public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 0x00000002;
        public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 0x00000003;
    }
}
