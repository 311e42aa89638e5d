package org.calmebex.lib.syscollage;

public final class R {
    public static final class attr {
        public static final int res_fiterDividerWidth = 0x7f0401a9;
        public static final int sysutil_dividerWidth = 0x7f0401f5;
    }
    public static final class color {
        public static final int black = 0x7f0600a9;
        public static final int bg_brown1 = 0x7f06003a;
        public static final int bg_fresh1 = 0x7f060042;
        public static final int white = 0x7f06033e;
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
        public static final int blackimg = 0x7f0800a1;
        public static final int ic_launcher = 0x7f080215;
        public static final int mirror_pop = 0x7f0802f6;
        public static final int rotate_pop = 0x7f080361;
        public static final int st_bg_pop = 0x7f0803e4;
        public static final int st_download = 0x7f080401;
        public static final int st_filter_pop = 0x7f08040f;
        public static final int st_img_item_override_select = 0x7f08041a;
        public static final int st_img_item_select = 0x7f08041b;
        public static final int st_imglike = 0x7f08044c;
        public static final int st_imgnew = 0x7f08044d;
        public static final int st_process_dlg_anim = 0x7f08046e;
        public static final int st_progress_custom_bg = 0x7f08046f;
        public static final int st_res_tranparent = 0x7f080477;
    }
    public static final class id {
        public static final int CollageLayout = 0x7f090003;
        public static final int FrameLayout1 = 0x7f090006;
        public static final int frm_container = 0x7f0901aa;
        public static final int imageBackGround = 0x7f090203;
        public static final int imageDownload = 0x7f090206;
        public static final int imageLike = 0x7f090209;
        public static final int imageNew = 0x7f09020a;
        public static final int imageOverrideSelect = 0x7f09020b;
        public static final int imageView2 = 0x7f09020d;
        public static final int imageView3 = 0x7f09020e;
        public static final int imgItemSelect = 0x7f09022a;
        public static final int img_bg = 0x7f09024c;
        public static final int img_fg = 0x7f090263;
        public static final int img_tmp = 0x7f0902c4;
        public static final int item_icon = 0x7f0902e5;
        public static final int item_image = 0x7f0902e8;
        public static final int item_layout = 0x7f0902eb;
        public static final int item_text = 0x7f090303;
        public static final int ly_item_view = 0x7f0903de;
        public static final int message = 0x7f090445;
        public static final int progressBar = 0x7f0904a8;
        public static final int spinnerImageView = 0x7f09057a;
        public static final int textView1 = 0x7f0905c5;
        public static final int image_ad = 0x7f090212;
        public static final int imgvwlayout = 0x7f0902ca;
        public static final int templateList = 0x7f0905ba;
        public static final int touchimglayout = 0x7f0905ff;
    }
    public static final class layout {
        public static final int st_lib_collage_view_collage = 0x7f0c01d1;
        public static final int st_popview_item = 0x7f0c01dc;
        public static final int st_progress_custom = 0x7f0c01dd;
        public static final int st_res_view_image_item = 0x7f0c01df;
        public static final int st_res_view_widget_selectitem = 0x7f0c01e0;
        public static final int st_view_collage = 0x7f0c021d;
        public static final int st_view_scroll_item = 0x7f0c0232;
        public static final int st_view_collage_template = 0x7f0c021e;
    }
    public static final class string {
        public static final int alert_dialog_cancel = 0x7f0f0042;
        public static final int alert_dialog_ok = 0x7f0f0043;
        public static final int app_name = 0x7f0f0045;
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
        public static final int AppBaseTheme = 0x7f10000b;
        public static final int AppTheme = 0x7f10000c;
        public static final int Custom_Progress = 0x7f1000d9;
    }
    public static final class styleable {
        public static final int[] SYSUtil_HorizontalListView = { 0x010100e0, 0x01010129, 0x010103a5, 0x7f0401f5, };
        public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0x00000000;
        public static final int SYSUtil_HorizontalListView_android_divider = 0x00000001;
        public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 0x00000002;
        public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 0x00000003;
        public static final int[] StHorizontalListView = { 0x010100e0, 0x01010129, 0x010103a5, 0x7f0400fe, 0x7f0401a9, };
        public static final int StHorizontalListView_android_fadingEdgeLength = 0x00000000;
        public static final int StHorizontalListView_android_divider = 0x00000001;
        public static final int StHorizontalListView_android_requiresFadingEdge = 0x00000002;
        public static final int StHorizontalListView_fiterDividerWidth = 0x00000003;
        public static final int StHorizontalListView_res_fiterDividerWidth = 0x00000004;
    }
}
