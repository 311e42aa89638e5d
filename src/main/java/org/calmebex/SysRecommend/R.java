package org.calmebex.SysRecommend;

public final class R {
    public static final class drawable {
        public static final int bm_process_dlg_icon_0 = 2131230883;
        public static final int bm_process_dlg_icon_1 = 2131230884;
        public static final int bm_process_dlg_icon_10 = 2131230885;
        public static final int bm_process_dlg_icon_11 = 2131230886;
        public static final int bm_process_dlg_icon_2 = 2131230887;
        public static final int bm_process_dlg_icon_3 = 2131230888;
        public static final int bm_process_dlg_icon_4 = 2131230889;
        public static final int bm_process_dlg_icon_5 = 2131230890;
        public static final int bm_process_dlg_icon_6 = 2131230891;
        public static final int bm_process_dlg_icon_7 = 2131230892;
        public static final int bm_process_dlg_icon_8 = 2131230893;
        public static final int bm_process_dlg_icon_9 = 2131230894;
        public static final int st_app_rc_close = 2131231708;
        public static final int st_btn_cancel_recommend = 2131231720;
        public static final int st_btn_cancel_recommend_nopress = 2131231721;
        public static final int st_btn_cancel_recommend_press = 2131231722;
        public static final int st_btn_download = 2131231723;
        public static final int st_loading = 2131231832;
        public static final int st_process_dlg_anim = 2131231854;
        public static final int st_progress_custom_bg = 2131231855;
        public static final int st_rec_download = 2131231859;
        public static final int st_recommend_close = 2131231860;
        public static final int st_recommend_corner_bg = 2131231861;
        public static final int st_recommend_skip_bg = 2131231862;
        public static final int st_shadow = 2131231868;
    }
    public static final class string {
        public static final int alert_dialog_cancel = 2131689538;
        public static final int alert_dialog_ok = 2131689539;
        public static final int dlg_processing = 2131689720;
        public static final int menu_settings = 2131689910;
        public static final int rec_accept = 2131690006;
        public static final int rec_desc = 2131690007;
        public static final int rec_loading = 2131690008;
        public static final int rec_startpage_skip = 2131690009;
        public static final int tag_app_from = 2131690146;
        public static final int tag_made_with = 2131690147;
        public static final int warning_failed_connectnet = 2131690207;
        public static final int warning_failed_download = 2131690209;
        public static final int warning_failed_save = 2131690210;
        public static final int warning_failed_wallpaper = 2131690211;
        public static final int warning_no_camera = 2131690212;
        public static final int warning_no_gallery = 2131690213;
        public static final int warning_no_image = 2131690214;
        public static final int warning_no_installed = 2131690215;
        public static final int warning_no_memory = 2131690216;
        public static final int warning_no_sd = 2131690217;
        public static final int warning_no_sdmemory = 2131690218;
        public static final int warning_weichat_no_installed = 2131690219;
    }

    public static final class layout {
        public static final int activity_st_recommend_app = 2131492907;
        public static final int activity_st_recommend_app_dynamic = 2131492908;
        public static final int activity_st_recommend_app_dynamic2 = 2131492909;
        public static final int st_progress_custom = 2131493341;
        public static final int st_view_rec_start_page = 2131493420;
        public static final int st_view_recommend_app = 2131493421;
        public static final int st_view_recommend_app_dynamic = 2131493422;
        public static final int st_view_recommend_app_dynamic2 = 2131493423;
    }

    public static final class id {
        public static final int appName = 2131296320;
        public static final int btnCancel = 2131296389;
        public static final int btnOk = 2131296390;
        public static final int btn_close = 2131296397;
        public static final int imageClose = 2131296773;
        public static final int imageDownload = 2131296774;
        public static final int image_main = 2131296798;
        public static final int img_ad = 2131296825;
        public static final int img_icon = 2131296878;
        public static final int img_rec_start_page = 2131296918;
        public static final int layout_ad = 2131297091;
        public static final int layout_base = 2131297093;
        public static final int layout_download = 2131297102;
        public static final int layout_imgad = 2131297105;
        public static final int ly_cancel = 2131297199;
        public static final int ly_download = 2131297216;
        public static final int ly_main = 2131297252;
        public static final int ly_recommend = 2131297268;
        public static final int message = 2131297349;
        public static final int my_bottom = 2131297365;
        public static final int my_top = 2131297366;
        public static final int recView_root = 2131297457;
        public static final int recommendAppView = 2131297461;
        public static final int rl_rec_content = 2131297519;
        public static final int rl_reposition = 2131297520;
        public static final int rl_skip = 2131297525;
        public static final int root_rec_startpage = 2131297532;
        public static final int spinnerImageView = 2131297658;
        public static final int tx_loading = 2131297832;
        public static final int tx_ok_text = 2131297836;
        public static final int txt_Desc = 2131297840;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131755019;
        public static final int AppTheme = 2131755020;
        public static final int Custom_Progress = 2131755225;
    }

    public static final class color {
        public static final int black = 2131099817;
        public static final int bottom_purple = 2131099875;
        public static final int rec_bottom_bg = 2131100336;
        public static final int rec_download = 2131100337;
        public static final int rec_download_press = 2131100338;
        public static final int transparent = 2131100442;
        public static final int white = 2131100478;
    }

    public static final class attr {
        public static final int sysutil_dividerWidth = 2130969077;
    }

	public static final class styleable {
        public static final int[] SYSUtil_HorizontalListView = {
            16842976, 16843049, 16843685, 2130969077
        };
        public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
        public static final int SYSUtil_HorizontalListView_android_divider = 1;
        public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
        public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
    };
}
