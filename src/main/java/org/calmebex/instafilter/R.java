package org.calmebex.instafilter;

public final class R {

    public static final class styleable {
        public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
        public static final int SYSUtil_HorizontalListView_android_divider = 1;
        public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
        public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
        public static final int[] SYSUtil_HorizontalListView = {
                16842976, 16843049, 16843685, 2130969077
        };

        public static final int StHorizontalListView_fiterDividerWidth = 3;
        public static final int StHorizontalListView_android_divider = 1;
        public static final int StHorizontalListView_res_fiterDividerWidth = 4;
        public static final int StHorizontalListView_android_fadingEdgeLength = 0;
        public static final int StHorizontalListView_android_requiresFadingEdge = 2;
        public static final int[] StHorizontalListView = {
                16842976, 16843049, 16843685, 2130968830, 2130969001
        };

        public static final int FontFitTextView_maxFontSize = 1;
        public static final int FontFitTextView_fiterMaxFontSize = 0;
        public static final int[] FontFitTextView = {
                2130968831, 2130968938
        };
    };

    public static final class string {
        public static final int alert_dialog_cancel = 2131689538;
        public static final int alert_dialog_ok = 2131689539;
        public static final int app_name = 2131689541;
        public static final int dlg_processing = 2131689720;
        public static final int lens_blur_fragment_shader = 2131689857;
        public static final int lens_blur_vertex_shader = 2131689858;
        public static final int menu_settings = 2131689910;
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
        public static final int st_progress_custom = 2131493341;

        public static final int st_res_view_image_item = 2131493343;
        public static final int st_res_view_widget_selectitem = 2131493344;
    };

    public static final class id {
        public static final int item_icon = 2131296997;
        public static final int textView1 = 2131297733;

        public static final int message = 2131297349;

        public static final int spinnerImageView = 2131297658;

        public static final int FrameLayout1 = 2131296262;
        public static final int frm_container = 2131296682;

        public static final int imageBackGround = 2131296771;
        public static final int imageDownload = 2131296774;
        public static final int imageLike = 2131296777;
        public static final int imageNew = 2131296778;
        public static final int imageOverrideSelect = 2131296779;

        public static final int imgItemSelect = 2131296810;
        public static final int item_image = 2131297000;

        public static final int item_layout = 2131297003;
        public static final int item_text = 2131297027;

        public static final int progressBar = 2131297448;

    }

    public static final class style {
        public static final int AppBaseTheme = 2131755019;
        public static final int AppTheme = 2131755020;
        public static final int Custom_Progress = 2131755225;
        public static final int bottom_tabs_divider = 2131755584;
        public static final int bottom_tabs_image = 2131755585;
        public static final int bottom_tabs_ld = 2131755586;
        public static final int bottom_tabs_ll = 2131755587;
        public static final int dialog = 2131755599;
        public static final int top_tabs_ll = 2131755612;
    };

    public static final class drawable {
        public static final int back_normal = 2131230824;
        public static final int back_pressed = 2131230825;

        public static final int blackimg = 2131230881;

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

        public static final int st_download = 2131231745;
        public static final int st_img_item_override_select = 2131231770;
        public static final int st_img_item_select = 2131231771;
        public static final int st_imglike = 2131231820;
        public static final int st_imgnew = 2131231821;
        public static final int st_process_dlg_anim = 2131231854;
        public static final int st_progress_custom_bg = 2131231855;
        public static final int st_res_tranparent = 2131231863;

    };

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165259;
        public static final int activity_horizontal_margin2 = 2131165260;
        public static final int activity_vertical_margin = 2131165263;
    };

    public static final class color {
        public static final int bg_bg_color = 2131099704;
        public static final int bg_bg_sel_color = 2131099705;
        public static final int bg_brown1 = 2131099706;
        public static final int bg_brown2 = 2131099707;
        public static final int bg_brown22 = 2131099708;
        public static final int bg_brown3 = 2131099709;
        public static final int bg_brown4 = 2131099710;
        public static final int bg_brown5 = 2131099711;
        public static final int bg_brown5x = 2131099712;
        public static final int bg_brown6 = 2131099713;
        public static final int bg_fresh1 = 2131099714;
        public static final int bg_fresh2 = 2131099725;
        public static final int bg_fresh3 = 2131099736;
        public static final int bg_fresh4 = 2131099737;
        public static final int bg_fresh5 = 2131099738;
        public static final int bg_fresh6 = 2131099739;
        public static final int bg_fresh7 = 2131099740;
        public static final int bg_fresh8 = 2131099741;
        public static final int bg_purple1 = 2131099809;
        public static final int bg_purple2 = 2131099810;
        public static final int bg_purple3 = 2131099811;
        public static final int bg_purple4 = 2131099812;
        public static final int bg_purple5 = 2131099813;
        public static final int bg_purple6 = 2131099814;

        public static final int black = 2131099817;

        public static final int bottom_bar = 2131099867;
        public static final int color_text = 2131100044;
        public static final int contact_nopressed = 2131100140;
        public static final int contact_pressed = 2131100141;
        public static final int crop_title_text = 2131100142;
        public static final int followme_nopressed = 2131100181;
        public static final int followme_pressed = 2131100182;

        public static final int grey = 2131100204;
        public static final int main_bg = 2131100253;
        public static final int main_text = 2131100259;
        public static final int setting_nopressed = 2131100356;
        public static final int setting_pressed = 2131100357;
        public static final int share_bg = 2131100359;
        public static final int size_nopressed = 2131100364;
        public static final int size_pressed = 2131100368;
        public static final int top_bar_filter = 2131100436;
        public static final int top_gray = 2131100439;
        public static final int transparent = 2131100442;
        public static final int white = 2131100478;
    }

    public static final class attr {
        public static final int fiterDividerWidth = 2130968830;
        public static final int fiterMaxFontSize = 2130968831;
        public static final int res_fiterDividerWidth = 2130969001;
        public static final int sysutil_dividerWidth = 2130969077;

    };
    public static final class array {
        public static final int entries_list_preference = 2130903040;
        public static final int entriesvalue_list_preference = 2130903041;

    };

}
