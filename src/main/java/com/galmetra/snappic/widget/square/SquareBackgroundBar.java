/*
 * A bottom bar that lets the user pick a collage background: none, a solid color, blur, one of
 * eight bundled image groups, or an add action. Constructing it inflates the layout, loads the
 * group icons and wires click listeners. Color, blur and image buttons swap a chooser view into
 * subContainer and hide functionArea until that chooser's back callback reverses the swap. Picks,
 * cancels and adds go to the single BgBarItemClickListener, which must be registered for any of
 * them to reach the caller. getIconBitmap renders the blur entry's icon from the bitmap cached
 * under blurSettings key 0, or a plain fallback when none is usable.
 */
package com.galmetra.snappic.widget.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galmetra.libbecommoncollage.ScreenSizeHelper;
import com.galmetra.libbecommoncollage.widget.background.BackgroundChooserView;
import com.galmetra.libsquare.view.SquareView;
import com.galmetra.stylesnappic.R;

import java.util.HashMap;
import java.util.Map;

import org.cyvirix.libcommoncollage.widget.background.BlurChooserView;
import org.cyvirix.libcommoncollage.widget.background.Common_Collage_BackgroundView_ColorView;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.storage.BitmapCache;
import org.calmebex.lib.util.DisplayUtils;

/**
 * A FrameLayout subclass, so the inflated bar layout is attached straight into this view and can
 * be placed as one child by the host screen.
 */
public class SquareBackgroundBar extends FrameLayout {
    private Context context;
    private SquareView squareView;
    /**
     * Host for at most one chooser panel at a time; every open and every back callback clears it
     * first.
     */
    private FrameLayout subContainer;

    /**
     * Buttons looked up from the inflated layout in initView; each gets its own click listener
     * there.
     */
    private ImageView noneImage;
    private ImageView colorImage;
    private ImageView blurImage;
    private ImageView bgImage1;
    private ImageView bgImage2;
    private ImageView bgImage3;
    private ImageView bgImage4;
    private ImageView bgImage5;
    private ImageView bgImage6;
    private ImageView bgImage7;
    private ImageView bgImage8;
    private ImageView addImage;

    /**
     * Null until setOnBgBarItemClickListener is called; every callback site checks for null, so
     * events before registration are dropped.
     */
    private BgBarItemClickListener itemClickListener;

    /**
     * Icons decoded once in initView and held for the bar's lifetime as the buttons' image
     * bitmaps.
     */
    private Bitmap noneIcon;
    private Bitmap colorIcon;
    private Bitmap bgIcon1;
    private Bitmap bgIcon2;
    private Bitmap bgIcon3;
    private Bitmap bgIcon4;
    private Bitmap bgIcon5;
    private Bitmap bgIcon6;
    private Bitmap bgIcon7;
    private Bitmap bgIcon8;
    private Bitmap addIcon;
    /**
     * Defaults to 0 and is passed unchanged into every chooser view built by the click handlers;
     * it is read at click time, so a new value set before a click applies to that chooser.
     */
    int backgroundType = 0;

    /**
     * The row of main buttons; set INVISIBLE rather than GONE while a chooser is open, so it keeps
     * its space in the layout.
     */
    private View functionArea;
    /**
     * Passed to every BlurChooserView this bar creates, and read at key 0 by getIconBitmap to find
     * the cached bitmap for the icon.
     */
    private Map<Integer, String> blurSettings = new HashMap<Integer, String>();

    /**
     * The context is kept for the inflater lookup in initView, which runs last so both fields are
     * set before the layout is built.
     */
    public SquareBackgroundBar(Context context, SquareView squareView) {
        super(context);
        this.context = context;
        this.squareView = squareView;
        initView();
    }

    /**
     * Returns a newly created RGB_565 bitmap each call, built on one of two paths: a copy of the
     * cached bitmap overlaid with the blur drawable, or a 100x100 square in the main color with
     * the blur drawable at full size.
     */
    public Bitmap getIconBitmap() {
        // The key 0 entry of blurSettings is passed to BitmapCache; if it is missing, or the
        // stored bitmap is null or recycled, the 100x100 fallback icon is built instead.
        Bitmap b = BitmapCache.get(blurSettings.get(0));
        Bitmap bmp = b;
        Bitmap outbitmap = null;
        if (bmp != null && !bmp.isRecycled()) {
            // Same size as the cached bitmap; RGB_565 has no alpha channel, so any transparency in
            // the source is lost in the copy.
            outbitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(outbitmap);
            // A null source rect with a destination equal to the bitmap's own bounds gives a
            // one-to-one pixel copy.
            canvas.drawBitmap(bmp, null, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), null);

            // bmp is the cache's own copy, recycled once its pixels are copied into outbitmap.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            // The overlay is decoded fresh on each call and recycled after drawing, so no decoded
            // drawable is kept between calls.
            Bitmap blurbmp = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_blur4);

            if (blurbmp != null && !blurbmp.isRecycled()) {
                // A null source rect draws the whole overlay bitmap, scaled into dst.
                Rect src = null;
                // blur icon drawn centered at 80% of its size
                int left = (int) ((outbitmap.getWidth() - (blurbmp.getWidth() * 0.8)) / 2);
                int top = (int) ((outbitmap.getHeight() - (blurbmp.getHeight() * 0.8)) / 2);
                // Worked example: a 500x500 copy with a 100x100 overlay gives an 80x80 box, left =
                // top = (500 - 80) / 2 = 210, so dst is (210, 210, 290, 290).
                Rect dst = new Rect(left,
                        top,
                        (int) (left + (blurbmp.getWidth() * 0.8)),
                        (int) (top + (blurbmp.getHeight() * 0.8)));

                // Anti-aliasing and bitmap filtering smooth the overlay as it is scaled down to
                // 80%.
                Paint mPaint = new Paint();
                mPaint.setAntiAlias(true);
                mPaint.setFilterBitmap(true);
                canvas.drawBitmap(blurbmp, src, dst, mPaint);

                if (blurbmp != null && !blurbmp.isRecycled()) {
                    blurbmp.recycle();
                }
            }
        } else {
            // Fallback size is fixed at 100x100 whatever the cached bitmap's size would have been.
            outbitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(outbitmap);
            // Fills the whole square with the theme color before the overlay is drawn.
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
            Bitmap blurbmp = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_blur4);

            if (blurbmp != null && !blurbmp.isRecycled()) {
                // Drawn unscaled and centered: a 60x60 overlay lands at (20, 20); one wider than
                // 100 gets a negative offset and is clipped at the edges.
                canvas.drawBitmap(blurbmp, (int) ((outbitmap.getWidth() - blurbmp.getWidth()) / 2),
                        (int) ((outbitmap.getHeight() - blurbmp.getHeight()) / 2), null);
                if (blurbmp != null && !blurbmp.isRecycled()) {
                    blurbmp.recycle();
                }
            }

        }
        return outbitmap;
    }

    /**
     * Order matters: views must be found before icons are set and listeners attached, and
     * layout_pager is sized last.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout becomes this FrameLayout's child and the returned view
        // is this bar, so the later lookups search the bar itself.
        View v = inflater.inflate(R.layout.pc_view_bar_bg_forsquare_pro, this, true);
        this.setFocusableInTouchMode(true);
        // Focus is requested so the bar can receive key events and onKeyDown can turn the back key
        // into onCancel.
        this.requestFocusFromTouch();

        // The cancel area only notifies the listener; the bar does not hide or close itself.
        v.findViewById(R.id.ly_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCancel();
                }
            }
        });

        noneImage = (ImageView) v.findViewById(R.id.img_background_none);
        colorImage = (ImageView) v.findViewById(R.id.img_background_color);
        blurImage = (ImageView) v.findViewById(R.id.img_background_blur);
        bgImage1 = (ImageView) v.findViewById(R.id.img_background_image1);
        bgImage2 = (ImageView) v.findViewById(R.id.img_background_image2);
        bgImage3 = (ImageView) v.findViewById(R.id.img_background_image3);
        bgImage4 = (ImageView) v.findViewById(R.id.img_background_image4);
        bgImage5 = (ImageView) v.findViewById(R.id.img_background_image5);
        bgImage6 = (ImageView) v.findViewById(R.id.img_background_image6);
        bgImage7 = (ImageView) v.findViewById(R.id.img_background_image7);
        bgImage8 = (ImageView) v.findViewById(R.id.img_background_image8);
        addImage = (ImageView) v.findViewById(R.id.img_background_add);

        // The none and color icons come from drawable resources, while the eight group icons are
        // loaded by path from common_bg/bg1 to bg8.
        noneIcon = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
        colorIcon = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_color);
        bgIcon1 = BitmapLoader.loadBitmap(getResources(), "common_bg/bg1/bg_group_icon.png");
        bgIcon2 = BitmapLoader.loadBitmap(getResources(), "common_bg/bg2/bg_group_icon.png");
        bgIcon3 = BitmapLoader.loadBitmap(getResources(), "common_bg/bg3/bg_group_icon.png");
        bgIcon4 = BitmapLoader.loadBitmap(getResources(), "common_bg/bg4/bg_group_icon.png");
        bgIcon5 = BitmapLoader.loadBitmap(getResources(), "common_bg/bg5/bg_group_icon.png");
        bgIcon6 = BitmapLoader.loadBitmap(getResources(), "common_bg/bg6/bg_group_icon.png");
        bgIcon7 = BitmapLoader.loadBitmap(getResources(), "common_bg/bg7/bg_group_icon.png");
        bgIcon8 = BitmapLoader.loadBitmap(getResources(), "common_bg/bg8/bg_group_icon.png");

        // addIcon is given to addImage here like the other icons.
        noneImage.setImageBitmap(noneIcon);
        colorImage.setImageBitmap(colorIcon);
        bgImage1.setImageBitmap(bgIcon1);
        bgImage2.setImageBitmap(bgIcon2);
        bgImage3.setImageBitmap(bgIcon3);
        bgImage4.setImageBitmap(bgIcon4);
        bgImage5.setImageBitmap(bgIcon5);
        bgImage6.setImageBitmap(bgIcon6);
        bgImage7.setImageBitmap(bgIcon7);
        bgImage8.setImageBitmap(bgIcon8);
        addImage.setImageBitmap(addIcon);

        // Both containers must be found before any click handler runs, since every chooser handler
        // dereferences them.
        subContainer = (FrameLayout) v.findViewById(R.id.ly_background_sub);
        functionArea = v.findViewById(R.id.function_area);

        noneImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Selecting none sends a ColorResource built here with an empty name and color -1,
                // through the same onItemSelected path as real picks.
                ColorResource color = new ColorResource();
                color.setName("");
                color.setColor(-1);
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(color);
                }
            }
        });

        colorImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new color chooser is built on every click, so earlier chooser state is not
                // carried over.
                Common_Collage_BackgroundView_ColorView colorView = new Common_Collage_BackgroundView_ColorView(
                        getContext(), null, backgroundType);
                // A color pick is forwarded at once but the chooser stays open; only onBackClicked
                // closes it.
                colorView.setOnCommonCollageBackgroundColorChooseListener(new Common_Collage_BackgroundView_ColorView.OnColorChooseListener() {

                    @Override
                    public void onColorSelected(ColorResource color) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(color);
                        }

                    }

                    // Back restores the main row and empties subContainer, returning the bar to
                    // its state before the click.
                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                // Hide the row, clear any prior panel, then add the new one, so only one panel is
                // ever shown in the container.
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(colorView);
            }
        });

        blurImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The chooser receives blurSettings along with backgroundType.
                BlurChooserView blurView = new BlurChooserView(getContext(), null, backgroundType, blurSettings);
                blurView.setOnCommonCollageBackgroundBlurChooseListener(new BlurChooserView.BlurChooserListener() {

                    @Override
                    public void onBlurSelected(int progress, int radius) {
                    }

                    // Back here works like the color chooser's back: clear the panel and show the
                    // main row.
                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(blurView);
            }
        });

        // The eight image buttons share one pattern: group number n from 1 to 8 is paired with
        // ScreenSizeHelper.sizeTable[n - 1].
        bgImage1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Group 1 with sizeTable[0]; the argument pairs are what separate the eight
                // handlers.
                BackgroundChooserView bgView = new BackgroundChooserView(getContext(), null, backgroundType, 1,
                        ScreenSizeHelper.sizeTable[0]);
                bgView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                    // The chosen ResourceItem is passed on unchanged; the chooser stays open after
                    // a pick.
                    @Override
                    public void onBackgroundChosen(ResourceItem resource) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(resource);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                // Same open sequence as the color and blur choosers.
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(bgView);

            }
        });

        // Group 2 with sizeTable[1], otherwise like the group 1 handler.
        bgImage2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BackgroundChooserView bgView = new BackgroundChooserView(getContext(), null, backgroundType, 2,
                        ScreenSizeHelper.sizeTable[1]);
                bgView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                    @Override
                    public void onBackgroundChosen(ResourceItem resource) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(resource);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(bgView);

            }
        });

        // Group 3 with sizeTable[2], otherwise like the group 1 handler.
        bgImage3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BackgroundChooserView bgView = new BackgroundChooserView(getContext(), null, backgroundType, 3,
                        ScreenSizeHelper.sizeTable[2]);
                bgView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                    @Override
                    public void onBackgroundChosen(ResourceItem resource) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(resource);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(bgView);

            }
        });

        // Group 4 with sizeTable[3], otherwise like the group 1 handler.
        bgImage4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BackgroundChooserView bgView = new BackgroundChooserView(getContext(), null, backgroundType, 4,
                        ScreenSizeHelper.sizeTable[3]);
                bgView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                    @Override
                    public void onBackgroundChosen(ResourceItem resource) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(resource);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(bgView);

            }
        });

        // Group 5 with sizeTable[4], otherwise like the group 1 handler.
        bgImage5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BackgroundChooserView bgView = new BackgroundChooserView(getContext(), null, backgroundType, 5,
                        ScreenSizeHelper.sizeTable[4]);
                bgView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                    @Override
                    public void onBackgroundChosen(ResourceItem resource) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(resource);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(bgView);

            }
        });

        // Group 6 with sizeTable[5], otherwise like the group 1 handler.
        bgImage6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BackgroundChooserView bgView = new BackgroundChooserView(getContext(), null, backgroundType, 6,
                        ScreenSizeHelper.sizeTable[5]);
                bgView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                    @Override
                    public void onBackgroundChosen(ResourceItem resource) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(resource);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(bgView);

            }
        });

        // Group 7 with sizeTable[6], otherwise like the group 1 handler.
        bgImage7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BackgroundChooserView bgView = new BackgroundChooserView(getContext(), null, backgroundType, 7,
                        ScreenSizeHelper.sizeTable[6]);
                bgView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                    @Override
                    public void onBackgroundChosen(ResourceItem resource) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(resource);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(bgView);

            }
        });

        // Group 8 with sizeTable[7], the last valid index used here.
        bgImage8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                BackgroundChooserView bgView = new BackgroundChooserView(getContext(), null, backgroundType, 8,
                        ScreenSizeHelper.sizeTable[7]);
                bgView.setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                    @Override
                    public void onBackgroundChosen(ResourceItem resource) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(resource);
                        }
                    }

                    @Override
                    public void onBackClicked() {
                        subContainer.removeAllViews();
                        functionArea.setVisibility(View.VISIBLE);
                    }

                });
                functionArea.setVisibility(View.INVISIBLE);
                subContainer.removeAllViews();
                subContainer.addView(bgView);

            }
        });
        // Add opens no chooser; the listener handles it.
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onAdd();
                }
            }
        });

        // The threshold is seven item widths; the comparison uses getScreenWidth but the wide case
        // assigns getDisplayWidth.
        LinearLayout layout_pager = (LinearLayout) v.findViewById(R.id.layout_pager);
        //根据实际布局设置layout_pager的最小宽度
        if (DisplayUtils.getScreenWidth(getContext()) > (int) getResources().getDimension(R.dimen.adapter_item_container_size) * 7) {
            layout_pager.setMinimumWidth(DisplayUtils.getDisplayWidth(getContext()));
        } else {
            // On a 400 px screen with 60 px items the minimum becomes 420, so the row is wider
            // than the screen.
            layout_pager.setMinimumWidth((int) getResources().getDimension(R.dimen.adapter_item_container_size) * 7);
        }
    }


    /**
     * Replaces any earlier listener; passing null silences every callback.
     */
    public void setOnBgBarItemClickListener(BgBarItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The only channel from this bar to its host; the bar never applies a selection itself.
     */
    public interface BgBarItemClickListener {
        /**
         * Receives solid colors, the none entry and image-group picks, all as ResourceItem.
         */
        public void onItemSelected(ResourceItem resource);

        /**
         * Called from both the cancel area and the back key.
         */
        public void onCancel();

        /**
         * Fired only by the add button.
         */
        public void onAdd();
    }

    /**
     * Runs only while this bar has focus, which initView requests.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is the only key handled; it calls onCancel when a listener is set.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (itemClickListener != null) {
                    itemClickListener.onCancel();
                }
                break;
        }
        // Returns true for every key code, so this bar consumes all key presses it receives, not
        // only back.
        return true;
    }
}
