/*
 * Builds the bottom-bar panel for choosing a collage background: a row of seven icon buttons
 * (none, colour, blur, three image groups, add) and a container that swaps that row for a chooser
 * view. Construction inflates the layout, sizes it, decodes every icon and wires the clicks. The
 * colour, blur and image buttons hide the row and put a new chooser in the sub-container, and that
 * chooser's back callback brings the row back. Choices made in a chooser, and taps on none or add,
 * go to the BackgroundGroupListener, and every choice other than none first puts the none icon
 * back to its unselected image. The icon bitmaps are owned here and are released by
 * recycleBitmaps.
 */
package org.cyvirix.libcommoncollage.widget.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Map;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.storage.BitmapCache;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcommoncollage.R;

/**
 * Background group view for common collage
 * 
 *
 */
public class BackgroundGroupView extends FrameLayout {

    /**
     * Seven icon buttons found in the inflated layout; each is paired with the bitmap field below
     * that it displays, so a button and its bitmap must be replaced or cleared together.
     */
    private ImageView noneButton;
    private ImageView colorButton;
    private ImageView blurButton;
    private ImageView image1Button;
    private ImageView image2Button;
    private ImageView image3Button;
    private ImageView addButton;
    /**
     * Bitmaps shown by the buttons. noneBitmap is swapped between the plain and selected icons as
     * choices change; the others are decoded once in initViews and released only by
     * recycleBitmaps.
     */
    private Bitmap noneBitmap;
    private Bitmap colorBitmap;
    private Bitmap blurBitmap;
    private Bitmap image1Bitmap;
    private Bitmap image2Bitmap;
    private Bitmap image3Bitmap;
    private Bitmap addBitmap;
    /**
     * Height requested by the creator; it is applied to this panel's root, never below the 70 dp
     * floor, and passed on to every chooser opened from here.
     */
    int viewHeight = 0;
    private Context context;
    /**
     * Holds the open chooser; each opening first removes whatever is there, so at most one chooser
     * sits in it at a time.
     */
    private FrameLayout subContainer;
    private BackgroundGroupListener listener;
    /**
     * The button row; it is set INVISIBLE rather than GONE while a chooser is open, so it keeps
     * its space in the layout.
     */
    private View functionArea;

    /**
     * Icon paths keyed by integer; the entry at key 0 is the base of the blur button's icon, and
     * the whole map is handed to each BlurChooserView.
     */
    private Map<Integer, String> iconPaths;

    /**
     * initViews runs inside the constructor, before any listener can be set; the click handlers
     * read the listener field only when clicked, so setting it afterwards still takes effect.
     */
    public BackgroundGroupView(Context context, AttributeSet attrs, int height, Map<Integer, String> paths) {
        super(context, attrs);
        this.context = context;
        viewHeight = height;
        this.iconPaths = paths;
        initViews(context);
    }

    /**
     * While the listener is null, none and add taps do nothing and chooser selections are not
     * reported, though the choosers still open.
     */
    public void setOnCommonCollageBackgroundListener(BackgroundGroupListener listener) {
        this.listener = listener;
    }

    private void initViews(Context context) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.pc_common_collage_background_group_pro, this, true);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.ly_root);
        // The root's height is the larger of viewHeight and the 70 dp minimum; e.g. with
        // viewHeight 100 and a minimum of 140 px, the root gets 140.
        FrameLayout.LayoutParams params = (LayoutParams) rootLayout.getLayoutParams();
        int minHeight = DisplayUtils.dip2px(context, 70);
        if (viewHeight > minHeight) {
            params.height = viewHeight;
        } else {
            params.height = minHeight;
        }

        noneButton = (ImageView) findViewById(R.id.img_background_none);
        colorButton = (ImageView) findViewById(R.id.img_background_color);
        blurButton = (ImageView) findViewById(R.id.img_background_blur);
        image1Button = (ImageView) findViewById(R.id.img_background_image1);
        image2Button = (ImageView) findViewById(R.id.img_background_image2);
        image3Button = (ImageView) findViewById(R.id.img_background_image3);
        addButton = (ImageView) findViewById(R.id.img_background_add);

        noneBitmap = BitmapLoader.decodeResource(context.getResources(), R.drawable.common_collage_bottombar_none);
        colorBitmap = BitmapLoader.decodeResource(context.getResources(),
                R.drawable.common_collage_bottombar_color);
        // The blur icon is composed at runtime from the cached image at iconPaths key 0 with a
        // grid overlay, unlike the other icons, which come straight from drawables or assets.
        blurBitmap = getIconBitmap();
        // Group icons come from fixed asset paths, one for each image group 1 to 3, matching the
        // group numbers passed to ImageChooserView below.
        image1Bitmap = BitmapLoader.loadFromAsset(context.getResources(), "common_bg/bg1/bg1_group_icon.png");
        image2Bitmap = BitmapLoader.loadFromAsset(context.getResources(), "common_bg/bg2/bg2_group_icon.png");
        image3Bitmap = BitmapLoader.loadFromAsset(context.getResources(), "common_bg/bg3/bg3_group_icon.png");
        addBitmap = BitmapLoader.decodeResource(context.getResources(),
                R.drawable.common_collage_bottombar_add);

        noneButton.setImageBitmap(noneBitmap);
        colorButton.setImageBitmap(colorBitmap);
        blurButton.setImageBitmap(blurBitmap);
        image1Button.setImageBitmap(image1Bitmap);
        image2Button.setImageBitmap(image2Bitmap);
        image3Button.setImageBitmap(image3Bitmap);
        addButton.setImageBitmap(addBitmap);

        subContainer = (FrameLayout) findViewById(R.id.ly_background_sub);
        functionArea = findViewById(R.id.function_area);

        // Event handling
        noneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap is ignored entirely, including the icon change.
                if (listener != null) {
                    // resetNoneBackground recycles the current none icon before the selected
                    // version is decoded, so only one none bitmap is held at a time.
                    resetNoneBackground();
                    noneBitmap = BitmapLoader.decodeResource(context.getResources(), R.drawable.common_collage_bottombar_none_selected);
                    noneButton.setImageBitmap(noneBitmap);
                    listener.onNoneSelected();
                }
            }
        });
        colorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new colour chooser is built on every tap, and the previous one, if any, is
                // dropped by removeAllViews.
                Common_Collage_BackgroundView_ColorView colorChooser = new Common_Collage_BackgroundView_ColorView(
                        context, null, viewHeight);
                colorChooser.setOnCommonCollageBackgroundColorChooseListener(new Common_Collage_BackgroundView_ColorView.OnColorChooseListener() {
                    @Override
                    public void onBackClicked() {
                        // Back removes the chooser and shows the button row again; the chooser
                        // itself is not reused.
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onColorSelected(ColorResource color) {
                        if (listener != null) {
                            // The none icon goes back to unselected before the colour is reported,
                            // because a colour is now the active background.
                            resetNoneBackground();
                            listener.onColorSelected(color);
                        }
                    }
                });
                // The row is hidden, the container cleared and the chooser added; the blur and
                // image buttons follow the same sequence.
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(colorChooser);
            }
        });
        blurButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // iconPaths is passed along so the chooser can hand it to its BlurAdapter.
                BlurChooserView blurView = new BlurChooserView(
                        context, null, viewHeight, iconPaths);
                blurView.setOnCommonCollageBackgroundBlurChooseListener(new BlurChooserView.BlurChooserListener() {

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBlurSelected(int index, int repeat) {
                        if (listener != null) {
                            resetNoneBackground();
                            listener.onBlurSelected(index, repeat);
                        }
                    }
                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(blurView);
            }
        });
        image1Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument picks the image group: 1 here, 2 and 3 for the next two
                // buttons; ImageChooserView maps it to a background set.
                ImageChooserView imageChooser = new ImageChooserView(
                        context, null, viewHeight, 1);
                imageChooser.setOnCommonCollageBackgroundImageChooseListener(new ImageChooserView.ImageChooserListener() {
                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onImageSelected(ResourceItem image) {
                        if (listener != null) {
                            resetNoneBackground();
                            listener.onImageSelected(image);
                        }
                    }
                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(imageChooser);
            }
        });
        image2Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageChooserView imageChooser = new ImageChooserView(
                        context, null, viewHeight, 2);
                imageChooser.setOnCommonCollageBackgroundImageChooseListener(new ImageChooserView.ImageChooserListener() {

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onImageSelected(ResourceItem image) {
                        if (listener != null) {
                            resetNoneBackground();
                            listener.onImageSelected(image);
                        }
                    }
                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(imageChooser);
            }
        });
        image3Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageChooserView imageChooser = new ImageChooserView(
                        context, null, viewHeight, 3);
                imageChooser.setOnCommonCollageBackgroundImageChooseListener(new ImageChooserView.ImageChooserListener() {

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onImageSelected(ResourceItem image) {
                        if (listener != null) {
                            resetNoneBackground();
                            listener.onImageSelected(image);
                        }
                    }
                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(imageChooser);
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add only reports the tap; no chooser is opened from here.
                if (listener != null) {
                    resetNoneBackground();
                    listener.onAddClicked();
                }
            }
        });
        // 根据屏幕宽度，动态设置最小宽度
        LinearLayout pagerLayout = (LinearLayout) findViewById(R.id.layout_pager);
        // The minimum works out to the larger of the screen width and 525 dp: a screen that
        // getScreenWidthDp reports as 400 gets dip2px(525), while one reported as 600 gets its
        // full pixel width.
        if(DisplayUtils.getScreenWidthDp(getContext()) > 525){
        	pagerLayout.setMinimumWidth(DisplayUtils.getScreenWidthPx(getContext()));
        }else{
        	pagerLayout.setMinimumWidth(DisplayUtils.dip2px(getContext(), 525));
        }
        
    }

    /**
     * 方格图标
     */
    public Bitmap getIconBitmap() {
    	// Builds the blur button icon. When iconPaths key 0 has a live bitmap in BitmapCache, that
    	// bitmap is copied and the grid drawable is drawn over it at 80% size, centred; otherwise
    	// a 100x100 square in the main colour gets the grid at natural size, centred. Both
    	// branches return a new RGB_565 bitmap, which has no alpha channel.
    	Bitmap originBitmap = BitmapCache.get(iconPaths.get(0));
    	Bitmap combineBmp = null;
    	if(originBitmap != null && !originBitmap.isRecycled()){
    		// A new mutable bitmap is made because a Canvas can draw only into a mutable bitmap;
    		// after the copy the cached source is recycled and must not be used from this point.
    		combineBmp = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(combineBmp);
            Rect rectSrc = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
            canvas.drawBitmap(originBitmap, null, rectSrc, null);
            if (originBitmap != null && !originBitmap.isRecycled()) {
            	originBitmap.recycle();
    		}
            Bitmap gridBmp = BitmapLoader.decodeResource(context.getResources(),
    				R.drawable.common_collage_bottombar_blur4);
            if(gridBmp != null && !gridBmp.isRecycled()){
            	// The grid rectangle is 80% of the grid's size and centred. Example: a 200x200
            	// base and a 100x100 grid give an 80x80 rectangle from (60,60) to (140,140); the
            	// int casts drop any half pixel.
            	int left = (int)((combineBmp.getWidth() - gridBmp.getWidth() * 0.8) / 2.f);
            	int top = (int)((combineBmp.getHeight() - gridBmp.getHeight() * 0.8) / 2.f);
            	int right = (int)(left + gridBmp.getWidth() * 0.8);
            	int bottom = (int)(top + gridBmp.getHeight() * 0.8);
            	Rect rectGrid = new Rect(left, top, right, bottom);
            	Paint paint = new Paint();
            	paint.setAntiAlias(true);
            	paint.setFilterBitmap(true);
                canvas.drawBitmap(gridBmp, null, rectGrid, paint);
                if (gridBmp != null && !gridBmp.isRecycled()) {
                	gridBmp.recycle();
        		}
            }
    	}else{
    		// Fallback for when the cached image is missing or already recycled.
    		combineBmp = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(combineBmp);
            canvas.drawColor(context.getResources().getColor(R.color.common_collage_main_color));
            Bitmap gridBmp = BitmapLoader.decodeResource(context.getResources(),
    				R.drawable.common_collage_bottombar_blur4);
            if(gridBmp != null && !gridBmp.isRecycled()){
            	// The grid is drawn unscaled and centred: a 60x60 grid lands at (20,20), and a
            	// grid larger than 100 gets a negative offset and is clipped at the edges.
            	int left = (int)((combineBmp.getWidth() - gridBmp.getWidth()) / 2.f);
            	int top = (int)((combineBmp.getHeight() - gridBmp.getHeight()) / 2.f);
            	canvas.drawBitmap(gridBmp, left, top, null);
                if (gridBmp != null && !gridBmp.isRecycled()) {
                	gridBmp.recycle();
        		}
            }
    	}
    	
    	return combineBmp;
    }
    
    /**
     * Restores the unselected none icon. The button is cleared before the old bitmap is recycled
     * so the ImageView never draws a recycled bitmap. Every choice other than none calls this, and
     * so does none itself before it loads the selected icon.
     */
    public void resetNoneBackground() {
        noneButton.setImageBitmap(null);
        if (noneBitmap != null) {
            if (!noneBitmap.isRecycled()) {
                noneBitmap.recycle();
            }
            noneBitmap = null;
        }
        noneBitmap = BitmapLoader.decodeResource(context.getResources(), R.drawable.common_collage_bottombar_none);
        noneButton.setImageBitmap(noneBitmap);
    }

    /**
     * Releases all seven icons, clearing each button before recycling for the same reason as in
     * resetNoneBackground. Afterwards the buttons are blank; only resetNoneBackground, which any
     * later choice triggers, reloads an icon, and only the none icon.
     */
    public void recycleBitmaps() {
        noneButton.setImageBitmap(null);
        if (noneBitmap != null) {
            if (!noneBitmap.isRecycled()) {
                noneBitmap.recycle();
            }
            noneBitmap = null;
        }
        colorButton.setImageBitmap(null);
        if (colorBitmap != null) {
            if (!colorBitmap.isRecycled()) {
                colorBitmap.recycle();
            }
            colorBitmap = null;
        }
        blurButton.setImageBitmap(null);
        if (blurBitmap != null) {
            if (!blurBitmap.isRecycled()) {
                blurBitmap.recycle();
            }
            blurBitmap = null;
        }
        image1Button.setImageBitmap(null);
        if (image1Bitmap != null) {
            if (!image1Bitmap.isRecycled()) {
                image1Bitmap.recycle();
            }
            image1Bitmap = null;
        }
        image2Button.setImageBitmap(null);
        if (image2Bitmap != null) {
            if (!image2Bitmap.isRecycled()) {
                image2Bitmap.recycle();
            }
            image2Bitmap = null;
        }
        image3Button.setImageBitmap(null);
        if (image3Bitmap != null) {
            if (!image3Bitmap.isRecycled()) {
                image3Bitmap.recycle();
            }
            image3Bitmap = null;
        }
        addButton.setImageBitmap(null);
        if (addBitmap != null) {
            if (!addBitmap.isRecycled()) {
                addBitmap.recycle();
            }
            addBitmap = null;
        }
    }

    /**
     * Callbacks from this panel to its owner. Each one except onNoneSelected is preceded by
     * resetting the none icon to unselected; onNoneSelected comes after the icon switches to its
     * selected form.
     */
    public interface BackgroundGroupListener {
    	
        public void onNoneSelected();
        
        public void onColorSelected(ColorResource color);

        /**
         * index is the blur list position; repeat cycles 1 to 4 on repeated taps of the same item,
         * as counted by BackgroundSelection.
         */
        public void onBlurSelected(int index, int repeat);

        public void onImageSelected(ResourceItem image);

        public void onAddClicked();

    }

}
