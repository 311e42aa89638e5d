package org.calmebex.lib.onlinestore;

public final class R {
	public static final class attr {
		public static final int res_fiterDividerWidth = 0x7f0401a9;
		public static final int sysutil_dividerWidth = 0x7f0401f5;
	}
	public static final class color {
		public static final int bg_brown1 = 0x7f06003a;
		public static final int bg_fresh1 = 0x7f060042;
		public static final int black = 0x7f0600a9;
		public static final int store_download_button_color = 0x7f0602e2;
		public static final int store_download_button_select_color = 0x7f0602e3;
		public static final int store_gray_color = 0x7f0602e4;
		public static final int store_m_select_color = 0x7f0602e5;
		public static final int store_m_select_color_p = 0x7f0602e6;
		public static final int white = 0x7f06033e;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f07004b;
		public static final int activity_vertical_margin = 0x7f07004f;
	}
	public static final class drawable {
		public static final int blackimg = 0x7f0800a1;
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
		public static final int st_btn_back_version = 0x7f0803e7;
		public static final int st_download = 0x7f080401;
		public static final int st_img_bg_del = 0x7f080416;
		public static final int st_img_bg_downlaod = 0x7f080417;
		public static final int st_img_item_override_select = 0x7f08041a;
		public static final int st_img_item_select = 0x7f08041b;
		public static final int st_img_online_bg_top_back = 0x7f080437;
		public static final int st_img_online_bg_top_back_pressed = 0x7f080438;
		public static final int st_img_sticker_delete = 0x7f080447;
		public static final int st_img_sticker_download = 0x7f080448;
		public static final int st_imglike = 0x7f08044c;
		public static final int st_imgnew = 0x7f08044d;
		public static final int st_main_instasquare_temp = 0x7f080459;
		public static final int st_process_dlg_anim = 0x7f08046e;
		public static final int st_progress_custom_bg = 0x7f08046f;
		public static final int st_res_tranparent = 0x7f080477;
		public static final int st_selecter_store_m_select = 0x7f08047b;
		public static final int st_store_button_bar_bg_shape = 0x7f08048c;
		public static final int st_store_button_bg_top_back_selector = 0x7f08048d;
		public static final int st_store_button_text_bg_shape = 0x7f08048e;
		public static final int st_store_list_item_bg_shape = 0x7f08048f;
	}
	public static final class id {
		public static final int FrameLayout1 = 0x7f090006;
		public static final int activity_bg_store_top_bar = 0x7f090020;
		public static final int activity_store_break = 0x7f090022;
		public static final int activity_store_button_bar = 0x7f090023;
		public static final int activity_store_exist_download = 0x7f090024;
		public static final int activity_store_list_view = 0x7f090025;
		public static final int activity_store_list_view_fl = 0x7f090026;
		public static final int activity_store_manager = 0x7f090027;
		public static final int activity_store_no_download = 0x7f090028;
		public static final int activity_store_top_bar = 0x7f090029;
		public static final int bg_img = 0x7f090058;
		public static final int bg_list_view = 0x7f09005b;
		public static final int btn_img = 0x7f090098;
		public static final int down_bg_img = 0x7f090117;
		public static final int down_download_btn = 0x7f090118;
		public static final int down_download_btn_img = 0x7f090119;
		public static final int down_text = 0x7f09011a;
		public static final int download_cursor = 0x7f09011c;
		public static final int download_view = 0x7f09011f;
		public static final int frm_container = 0x7f0901aa;
		public static final int imageBackGround = 0x7f090203;
		public static final int imageDownload = 0x7f090206;
		public static final int imageLike = 0x7f090209;
		public static final int imageNew = 0x7f09020a;
		public static final int imageOverrideSelect = 0x7f09020b;
		public static final int imgItemSelect = 0x7f09022a;
		public static final int item_icon = 0x7f0902e5;
		public static final int item_image = 0x7f0902e8;
		public static final int item_layout = 0x7f0902eb;
		public static final int item_text = 0x7f090303;
		public static final int message = 0x7f090445;
		public static final int name_text = 0x7f090457;
		public static final int progressBar = 0x7f0904a8;
		public static final int root_view = 0x7f0904fe;
		public static final int spinnerImageView = 0x7f09057a;
		public static final int textView1 = 0x7f0905c5;
	}
	public static final class layout {
		public static final int activity_st_bg_manager = 0x7f0c0021;
		public static final int activity_st_bg_store = 0x7f0c0022;
		public static final int activity_st_online_store = 0x7f0c0027;
		public static final int st_dialog_download = 0x7f0c01c9;
		public static final int st_progress_custom = 0x7f0c01dd;
		public static final int st_res_view_image_item = 0x7f0c01df;
		public static final int st_res_view_widget_selectitem = 0x7f0c01e0;
		public static final int st_view_bg_list_item = 0x7f0c021a;
		public static final int st_view_list_downl_item = 0x7f0c022a;
	}
	public static final class string {
		public static final int alert_dialog_cancel = 0x7f0f0042;
		public static final int alert_dialog_ok = 0x7f0f0043;
		public static final int content = 0x7f0f00d3;
		public static final int delete = 0x7f0f00ef;
		public static final int dialog_cancel = 0x7f0f00f1;
		public static final int dialog_message = 0x7f0f00f2;
		public static final int dialog_ok = 0x7f0f00f3;
		public static final int dialog_prompt = 0x7f0f00f4;
		public static final int dlg_processing = 0x7f0f00f8;
		public static final int download_failure = 0x7f0f00f9;
		public static final int downloaded = 0x7f0f00fa;
		public static final int effect_manager = 0x7f0f010c;
		public static final int manager = 0x7f0f01ae;
		public static final int menu_settings = 0x7f0f01b6;
		public static final int no_downloaded = 0x7f0f01bd;
		public static final int no_new_material = 0x7f0f01c3;
		public static final int please_select = 0x7f0f01e3;
		public static final int select_all = 0x7f0f0244;
		public static final int tag_app_from = 0x7f0f02a2;
		public static final int tag_made_with = 0x7f0f02a3;
		public static final int warning_failed_connectnet = 0x7f0f02df;
		public static final int warning_failed_download = 0x7f0f02e1;
		public static final int warning_failed_save = 0x7f0f02e2;
		public static final int warning_failed_wallpaper = 0x7f0f02e3;
		public static final int warning_no_camera = 0x7f0f02e4;
		public static final int warning_no_gallery = 0x7f0f02e5;
		public static final int warning_no_image = 0x7f0f02e6;
		public static final int warning_no_installed = 0x7f0f02e7;
		public static final int warning_no_memory = 0x7f0f02e8;
		public static final int warning_no_sd = 0x7f0f02e9;
		public static final int warning_no_sdmemory = 0x7f0f02ea;
		public static final int warning_weichat_no_installed = 0x7f0f02eb;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f10000b;
		public static final int AppTheme = 0x7f10000c;
		public static final int Custom_Progress = 0x7f1000d9;
		public static final int DownloadDialog = 0x7f1000db;
		public static final int MyDialog = 0x7f1000fb;
	}
	public static final class styleable {
		public static final int[] SYSUtil_HorizontalListView = {
			0x010100e0, 0x01010129, 0x010103a5, 0x7f0401f5
		};
		public static final int SYSUtil_HorizontalListView_android_divider = 1;
		public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
		public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
		public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
		public static final int[] StHorizontalListView = {
			0x010100e0, 0x01010129, 0x010103a5, 0x7f0400fe, 0x7f0401a9
		};
		public static final int StHorizontalListView_android_divider = 1;
		public static final int StHorizontalListView_android_fadingEdgeLength = 0;
		public static final int StHorizontalListView_android_requiresFadingEdge = 2;
		public static final int StHorizontalListView_fiterDividerWidth = 3;
		public static final int StHorizontalListView_res_fiterDividerWidth = 4;
	};
}
