package org.calmebex.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	
    public static final class id {
    	
		public final static int spinnerImageView = 2131297658;
    	
        public final static int frm_container	= 2131296682;
        
        public static final int item_layout = 2131297003;
        
        public static final int imageBackGround = 2131296771;
        public static final int imgItemSelect = 2131296810;
        public static final int imageLike = 2131296777;
        public static final int imageOverrideSelect = 2131296779;
        public static final int imageNew = 2131296778;
        public static final int imageDownload = 2131296774;
        public static final int item_image = 2131297000;
        public static final int item_icon = 2131296997;
    
        public static final int progressBar = 2131297448;
        public static final int FrameLayout1 = 2131296262;
        public static final int item_text = 2131297027;

		public static final int message = 2131297349;
		
		public static final int textView1 = 2131297733;
    }

    public static final class attr{
    	public static final int res_fiterDividerWidth = 2130969001;
    	public static final int sysutil_dividerWidth = 2130969077;
    }
    
    
    public static final class layout {
        public static final int st_res_view_image_item	= 2131493343;
        public static final int st_res_view_widget_selectitem	= 2131493344;

        public static final int st_progress_custom			= 2131493341;
    }

    public static final class color{
        public static final int bg_fresh1	= 2131099714;
        public static final int bg_brown1	= 2131099706;
        
        public static final int white = 2131100478;
        public static final int black = 2131099817;
    }
    
    public static final class drawable {
    	
    	public static final int st_res_tranparent=2131231863;
		
        public static final int blackimg	= 2131230881;
        public static final int st_img_item_select = 2131231771;
        public static final int st_img_item_override_select = 2131231770;
    
        public static final int st_imglike = 2131231820;
        public static final int st_imgnew = 2131231821;
        public static final int st_download = 2131231745;
        
        public static final int st_process_dlg_anim = 2131231854;
        public static final int st_progress_custom_bg = 2131231855;
        
        public static final int bm_process_dlg_icon_0 	= 2131230883;
        public static final int bm_process_dlg_icon_1 	= 2131230884;
        public static final int bm_process_dlg_icon_2 	= 2131230887;
        public static final int bm_process_dlg_icon_3 	= 2131230888;
        public static final int bm_process_dlg_icon_4 	= 2131230889;
        public static final int bm_process_dlg_icon_5 	= 2131230890;
        public static final int bm_process_dlg_icon_6 	= 2131230891;
        public static final int bm_process_dlg_icon_7 	= 2131230892;
        public static final int bm_process_dlg_icon_8 	= 2131230893;
        public static final int bm_process_dlg_icon_9 	= 2131230894;
        public static final int bm_process_dlg_icon_10 	= 2131230885;
        public static final int bm_process_dlg_icon_11 	= 2131230886;
    }
    
    public static final class style{
        public static final int AppBaseTheme = 2131755019;
        public static final int AppTheme = 2131755020;
        
        public static final int Custom_Progress	= 2131755225;
    }


    
    public static final class string{
        public final static int menu_settings	= 2131689910;
        public final static int tag_app_from	= 2131690146;
        public final static int tag_made_with	= 2131690147;
        

        public final static int warning_no_gallery	= 2131690213;
        public final static int warning_no_camera	= 2131690212;
        public final static int warning_no_image 	= 2131690214;
        public final static int warning_no_sd 		= 2131690217;
        public final static int warning_no_memory 	= 2131690216;
        public final static int warning_no_sdmemory = 2131690218;
        
        public final static int warning_failed_save			= 2131690210;
        public final static int warning_failed_wallpaper	= 2131690211;
        
        public final static int warning_failed_connectnet	= 2131690207;
        public final static int warning_failed_download		= 2131690209;
        
        public final static int warning_weichat_no_installed	= 2131690219;
        public final static int warning_no_installed			= 2131690215;
        
        
        public final static int dlg_processing			= 2131689720;
        public final static int alert_dialog_cancel	= 2131689538;
        public final static int alert_dialog_ok		= 2131689539;
  
    }
    
    public static final class styleable
    {
    	
    	
	   /**
	    * SYSUtil_HorizontalListView attributes.
	    * @see #SYSUtil_HorizontalListView_android_divider
	    * @see #SYSUtil_HorizontalListView_android_fadingEdgeLength
	    * @see #SYSUtil_HorizontalListView_android_requiresFadingEdge
	    * @see #SYSUtil_HorizontalListView_sysutil_dividerWidth
	    */
	    public static final int[] SYSUtil_HorizontalListView = {
		    0x010100e0, 0x01010129, 0x010103a5, 
		    R.attr.sysutil_dividerWidth
	    };
	    
	    /**
	     * <p>This symbol is the offset where the <code>android.R.attr.fadingEdgeLength</code>
	     * attribute's value can be found in the {@link #SYSUtil_HorizontalListView} array.
	     *
	     * @attr name android:fadingEdgeLength
	     */
	    public static final int SYSUtil_HorizontalListView_android_fadingEdgeLength = 0;
	    
	    /**
	     * <p>This symbol is the offset where the <code>android.R.attr.divider</code>
	     * attribute's value can be found in the {@link #SYSUtil_HorizontalListView} array.
	     *
	     * @attr name android:divider
	     */
	    public static final int SYSUtil_HorizontalListView_android_divider = 1;
	    
	    /**
	     * <p>This symbol is the offset where the <code>android.R.attr.requiresFadingEdge</code>
	     * attribute's value can be found in the {@link #SYSUtil_HorizontalListView} array.
	     *
	     *
	     * @attr name android:requiresFadingEdge
	     */
	    public static final int SYSUtil_HorizontalListView_android_requiresFadingEdge = 2;
	    
	    /**
	     * <p>This symbol is the offset where the <code>sysutil_dividerWidth</code>
	     * attribute's value can be found in the {@link #SYSUtil_HorizontalListView} array.
	     *
	     * @attr name sysutil_dividerWidth
	     */
	    public static final int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
	    
	    
	    public static final int[] StHorizontalListView = {
	    	0x010100e0, 0x01010129, 0x010103a5, 2130968830, R.attr.res_fiterDividerWidth
	    };
	    
	    public static final int StHorizontalListView_android_fadingEdgeLength = 0;
	    public static final int StHorizontalListView_android_divider = 1;
	    public static final int StHorizontalListView_android_requiresFadingEdge = 2;
	    public static final int StHorizontalListView_fiterDividerWidth = 3;
	    public static final int StHorizontalListView_res_fiterDividerWidth = 4;

    }
}
