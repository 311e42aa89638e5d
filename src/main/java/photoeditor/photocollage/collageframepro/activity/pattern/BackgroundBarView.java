/*
 * Builds and runs a sub-toolbar that changes the collage background: clear it, pick a solid color,
 * blur one of the collage's own photos, choose from four bundled image groups, or pick a picture
 * from the device gallery. addContent inflates the layout, loads the button icons and wires each
 * button. The color, blur and image buttons hide the main button row (functionArea) and place a
 * chooser view in subLayout, and each chooser's back callback restores the row. Color, image and
 * clear choices go to templateView when one is set and otherwise to BackgroundBarListener, while
 * blur choices take effect only with a templateView. setTemplateView builds blurred thumbnails of
 * the template's bitmaps into BitmapCache, and release recycles the button icons and tells the
 * listener the chooser closed.
 */
package photoeditor.photocollage.collageframepro.activity.pattern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galmetra.libbecommoncollage.CollageSettings;
import com.galmetra.libbecommoncollage.ScreenSizeHelper;
import com.galmetra.libbecommoncollage.widget.SubToolbarBase;
import com.galmetra.libbecommoncollage.widget.background.BackgroundChooserView;

import java.util.HashMap;
import java.util.Map;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.cyvirix.libcommoncollage.widget.background.BlurChooserView;
import org.cyvirix.libcommoncollage.widget.background.BackgroundImageItem;
import org.cyvirix.libcommoncollage.widget.background.Common_Collage_BackgroundView_ColorView;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.BitmapUtils;
import org.calmebex.lib.filter.core.blur.BlurFilter;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.storage.BitmapCache;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.R;

/**
 * << 操作栏 背景编辑子工具栏
 */
public class BackgroundBarView extends SubToolbarBase {

    /**
     * One button per background option. All of them are assigned in addContent and cleared in
     * release, so none can be used before addContent has run.
     */
    private ImageView noneButton;
    private ImageView colorButton;
    private ImageView blurButton;
    private ImageView image1Button;
    private ImageView image2Button;
    private ImageView image3Button;
    private ImageView addButton;
    private ImageView image4Button;

    /**
     * Bitmaps currently shown on the matching buttons, kept so release can detach and recycle each
     * one. blurIcon stays null until setTemplateView builds it.
     */
    private Bitmap noneIcon;
    private Bitmap colorIcon;
    private Bitmap blurIcon;
    private Bitmap bg1Icon;
    private Bitmap bg2Icon;
    private Bitmap bg3Icon;
    private Bitmap addIcon;
    private Bitmap bg4Icon;
    /**
     * Holds whichever chooser view is open; every opener calls removeAllViews before adding, so it
     * has at most one child.
     */
    private FrameLayout subLayout;
    /**
     * Row of option buttons, made invisible while a chooser fills subLayout and made visible again
     * when that chooser's back button is used.
     */
    private View functionArea;
    private Fragment fragment;

    /**
     * Requested panel height, also passed to every chooser view. addContent uses it only when it
     * is larger than the height computed from dimension resources.
     */
    int barHeight = 0;

    /**
     * Maps each template bitmap index to the BitmapCache key of its blurred thumbnail, for example
     * index 2 to iconBlurBitmap2. buildBlurIcons fills it and BlurChooserView receives it; until a
     * template view is set the map is empty.
     */
    private Map<Integer, String> blurKeys = new HashMap<Integer, String>();

    public BackgroundBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the background panel into parent, sizes it, loads the icons and installs the click
     * handlers. The handlers and the later methods rely on the fields assigned here.
     */
    @Override
    protected void addContent(ViewGroup parent) {
        // The inherited close button goes through release, which recycles the icons and notifies
        // the listener.
        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                release();
            }
        });

        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = vi.inflate(R.layout.pc_common_collage_background_group_pro, null, false);
        parent.addView(view);
        RelativeLayout ly = (RelativeLayout) view.findViewById(R.id.ly_root);
        // The cast only succeeds if ly_root sits inside a FrameLayout in the inflated layout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ly.getLayoutParams();
        // Default height is the bottom bar height plus the common bar height minus the close strip
        // height; with dimensions of 56, 48 and 16 pixels this gives 88.
        int screenheight = (int) (getResources().getDimension(R.dimen.bottom_bar_height) + getResources().getDimension(R.dimen.collage_common_bar_height) - getResources().getDimension(R.dimen.toolbar_bottom_close_layout_height));

        // The panel takes the larger of barHeight and that default, so a barHeight of 0 keeps the
        // default.
        if (barHeight > screenheight) {
            lp.height = barHeight;
        } else {
            lp.height = screenheight;
        }

        noneButton = (ImageView) view.findViewById(R.id.img_background_none);
        colorButton = (ImageView) view.findViewById(R.id.img_background_color);
        blurButton = (ImageView) view.findViewById(R.id.img_background_blur);
        image1Button = (ImageView) view.findViewById(R.id.img_background_image1);
        image2Button = (ImageView) view.findViewById(R.id.img_background_image2);
        image3Button = (ImageView) view.findViewById(R.id.img_background_image3);
        image4Button = (ImageView) view.findViewById(R.id.img_background_image4);

        addButton = (ImageView) view.findViewById(R.id.img_background_add);
        // decodeResource loads drawables, while loadBitmap reads each group icon by path, one
        // folder per bundled background group.
        noneIcon = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
        colorIcon = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_color);

        bg1Icon = BitmapLoader.loadBitmap(getResources(), "common_bg/bg1/bg_group_icon.png");
        bg2Icon = BitmapLoader.loadBitmap(getResources(), "common_bg/bg2/bg_group_icon.png");
        bg3Icon = BitmapLoader.loadBitmap(getResources(), "common_bg/bg3/bg_group_icon.png");
        bg4Icon = BitmapLoader.loadBitmap(getResources(), "common_bg/bg4/bg_group_icon.png");
        addIcon = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_add);

        // blurButton gets no icon here; buildBlurIcons sets one once a template view is attached.
        noneButton.setImageBitmap(noneIcon);
        colorButton.setImageBitmap(colorIcon);
        image1Button.setImageBitmap(bg1Icon);
        image2Button.setImageBitmap(bg2Icon);
        image3Button.setImageBitmap(bg3Icon);
        image4Button.setImageBitmap(bg4Icon);
        addButton.setImageBitmap(addIcon);

        subLayout = (FrameLayout) view.findViewById(R.id.ly_background_sub);
        functionArea = view.findViewById(R.id.function_area);

        noneButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // With a template view, the none button is first reset and then redrawn in its
                // selected form before the background is cleared. Without a template view, -1 is
                // sent to onPresetChosen in place of a color.
                if (templateView != null) {
                    // 清除当前的选中状态颜色块
                    setupViews();
                    // Replaces the unselected icon that setupViews has just decoded, so the button
                    // stays selected until another option calls setupViews.
                    noneIcon = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_none_selected);
                    noneButton.setImageBitmap(noneIcon);
                    templateView.clearBackground();
                } else {
                    listener.onPresetChosen(-1);
                }
            }
        });
        colorButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new color chooser is created on every click and sized by barHeight.
                Common_Collage_BackgroundView_ColorView backgroundColorView = new Common_Collage_BackgroundView_ColorView(
                        getContext(), null, barHeight);
                backgroundColorView
                        .setOnCommonCollageBackgroundColorChooseListener(new Common_Collage_BackgroundView_ColorView.OnColorChooseListener() {

                            @Override
                            public void onBackClicked() {
                                subLayout.removeAllViews();
                                functionArea.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onColorSelected(ColorResource resource) {
                                // With a template view, the color resource becomes the background
                                // and the collage is redrawn; otherwise only the int color is
                                // passed to the listener.
                                if (templateView != null) {
                                    // 清除当前的选中状态颜色块
                                    setupViews();
                                    templateView.setBackgroundResource(resource);
                                    templateView.invalidateCollage();
                                } else {
                                    listener.onPresetChosen(resource.getColor());
                                }
                            }
                        });

                // INVISIBLE hides the row but keeps its space, and removeAllViews drops any
                // earlier chooser so only this one remains.
                functionArea.setVisibility(View.INVISIBLE);
                subLayout.removeAllViews();
                subLayout.addView(backgroundColorView);
            }
        });
        blurButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The chooser receives blurKeys so it can look up the thumbnails cached by
                // buildBlurIcons.
                BlurChooserView backgroundBlurView = new BlurChooserView(getContext(), null,
                        barHeight, blurKeys);
                backgroundBlurView
                        .setOnCommonCollageBackgroundBlurChooseListener(new BlurChooserView.BlurChooserListener() {
                            @Override
                            public void onBackClicked() {
                                subLayout.removeAllViews();
                                functionArea.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onBlurSelected(int idx, int level) {
                                // A blur is applied only when a template view exists; otherwise
                                // the selection is dropped and no listener method is called.
                                if (templateView != null) {
                                    // 清除当前的选中状态颜色块
                                    setupViews();
                                    // idx picks the template bitmap and level sets the blur
                                    // strength, as worked out in applyBlur.
                                    applyBlur(idx, level);
                                }

                            }
                        });

                functionArea.setVisibility(View.INVISIBLE);
                subLayout.removeAllViews();
                subLayout.addView(backgroundBlurView);
            }
        });
        image1Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Group 1 pairs with the first entry of ScreenSizeHelper.sizeTable. Each other
                // image button follows the same pattern, with group n and entry n − 1.
                BackgroundChooserView backgroundImageChooserView = new BackgroundChooserView(
                        getContext(), null, barHeight, 1, ScreenSizeHelper.sizeTable[0]);
                backgroundImageChooserView
                        .setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                            @Override
                            public void onBackClicked() {
                                subLayout.removeAllViews();
                                functionArea.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onBackgroundChosen(ResourceItem item) {
                                if (templateView != null) {
                                    // 清除当前的选中状态颜色块
                                    setupViews();
                                    templateView.setBackgroundResource(item);
                                    templateView.invalidateCollage();
                                } else {
                                    // This cast assumes the chooser returns ImageResource items;
                                    // any other ResourceItem subtype would throw
                                    // ClassCastException here.
                                    ImageResource resource = (ImageResource) item;
                                    listener.onResourceChosen(resource);
                                }

                            }
                        });

                functionArea.setVisibility(View.INVISIBLE);
                subLayout.removeAllViews();
                subLayout.addView(backgroundImageChooserView);
            }
        });

        image2Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as group 1, using group 2 and sizeTable[1].
                BackgroundChooserView backgroundImageChooserView = new BackgroundChooserView(
                        getContext(), null, barHeight, 2, ScreenSizeHelper.sizeTable[1]);
                backgroundImageChooserView
                        .setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                            @Override
                            public void onBackClicked() {
                                subLayout.removeAllViews();
                                functionArea.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onBackgroundChosen(ResourceItem item) {
                                if (templateView != null) {
                                    // 清除当前的选中状态颜色块
                                    setupViews();
                                    templateView.setBackgroundResource(item);
                                    templateView.invalidateCollage();
                                } else {
                                    ImageResource resource = (ImageResource) item;
                                    listener.onResourceChosen(resource);
                                }

                            }
                        });

                functionArea.setVisibility(View.INVISIBLE);
                subLayout.removeAllViews();
                subLayout.addView(backgroundImageChooserView);
            }
        });
        image3Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as group 1, using group 3 and sizeTable[2].
                BackgroundChooserView backgroundImageChooserView = new BackgroundChooserView(
                        getContext(), null, barHeight, 3, ScreenSizeHelper.sizeTable[2]);
                backgroundImageChooserView
                        .setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                            @Override
                            public void onBackClicked() {
                                subLayout.removeAllViews();
                                functionArea.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onBackgroundChosen(ResourceItem item) {
                                if (templateView != null) {
                                    // 清除当前的选中状态颜色块
                                    setupViews();
                                    templateView.setBackgroundResource(item);
                                    templateView.invalidateCollage();
                                } else {
                                    ImageResource resource = (ImageResource) item;
                                    listener.onResourceChosen(resource);
                                }

                            }
                        });

                functionArea.setVisibility(View.INVISIBLE);
                subLayout.removeAllViews();
                subLayout.addView(backgroundImageChooserView);
            }
        });
        image4Button.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as group 1, using group 4 and sizeTable[3].
                BackgroundChooserView backgroundImageChooserView = new BackgroundChooserView(
                        getContext(), null, barHeight, 4, ScreenSizeHelper.sizeTable[3]);
                backgroundImageChooserView
                        .setOnCommonCollageBackgroundImageChooseListener(new BackgroundChooserView.BackgroundChooseListener() {

                            @Override
                            public void onBackClicked() {
                                subLayout.removeAllViews();
                                functionArea.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onBackgroundChosen(ResourceItem item) {
                                if (templateView != null) {
                                    // 清除当前的选中状态颜色块
                                    setupViews();
                                    templateView.setBackgroundResource(item);
                                    templateView.invalidateCollage();
                                } else {
                                    ImageResource resource = (ImageResource) item;
                                    listener.onResourceChosen(resource);
                                }

                            }
                        });

                functionArea.setVisibility(View.INVISIBLE);
                subLayout.removeAllViews();
                subLayout.addView(backgroundImageChooserView);
            }
        });
        addButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resets the none button first, as every other option does.
                setupViews();
                // Opens the system image picker with request code 256. The cast on the following
                // line requires the view's context to be an Activity, and the result reaches
                // handleActivityResult only if the activity passes it on.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                ((Activity) getContext()).startActivityForResult(intent, 256);
            }
        });

        // The pager's minimum width is the full display width when the screen is wider than seven
        // item slots, and exactly seven slots otherwise. With 60-pixel slots, a 1080-pixel screen
        // exceeds 420 and gets the display width, while a 400-pixel screen gets 420.
        View ly_pager = view.findViewById(R.id.layout_pager);
        int horScreenSize = DisplayUtils.getScreenWidth(
                getContext());
        if (horScreenSize > ((int) getResources().getDimension(R.dimen.adapter_item_container_size) * 7)) {
            ly_pager.setMinimumWidth(
                    DisplayUtils.getDisplayWidth(getContext()));
        } else {
            ly_pager.setMinimumWidth(
                    ((int) getResources().getDimension(R.dimen.adapter_item_container_size)) *
                            7);
        }

    }

    /**
     * For each template bitmap, caches a blurred 100x100 thumbnail under iconBlurBitmap plus its
     * index and records that key in blurKeys. It then draws the blur button icon from the first
     * thumbnail. Requires templateView with a non-null bitmaps list, and blurButton already
     * assigned by addContent.
     */
    private void buildBlurIcons() {

        // The loop index is both the cache key suffix and the blurKeys key, so thumbnails line up
        // with positions in templateView.bitmaps.
        for (int i = 0; i < templateView.bitmaps.size(); i++) {
            Bitmap bmp = templateView.bitmaps.get(i);
            Bitmap blurbitmap = blurBitmap(bmp);
            if (blurbitmap != null) {
                BitmapCache.put("iconBlurBitmap" + i, blurbitmap);
                // The identity check stops the template's own bitmap from being recycled if
                // scaling or blurring handed it back unchanged.
                if (blurbitmap != null && (blurbitmap != bmp) && !blurbitmap.isRecycled()) {
                    blurbitmap.recycle();
                }

                blurKeys.put(i, "iconBlurBitmap" + i);
            }
        }
        // Sets the icon the blur button shows; release later recycles this blurIcon.
        blurIcon = getIconBitmap();
        blurButton.setImageBitmap(blurIcon);
    }

    /**
     * Composes the blur button icon by copying cached thumbnail 0 into a new RGB_565 bitmap of the
     * same size and drawing the blur glyph centered at 80 percent of its size. For a 100x100
     * thumbnail and a 60x60 glyph, the glyph fills 48x48, from (26, 26) to (74, 74).
     */
    public Bitmap getIconBitmap() {
        Bitmap bg_bmp = null;
        String path = blurKeys.get(0);
        Bitmap bg_bmp_source = BitmapCache.get(path);
        if (bg_bmp_source != null && !bg_bmp_source.isRecycled()) {
            bg_bmp = Bitmap.createBitmap(bg_bmp_source.getWidth(),
                    bg_bmp_source.getHeight(), Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bg_bmp);
            Rect dstRect = new Rect(0, 0, bg_bmp_source.getWidth(),
                    bg_bmp_source.getHeight());
            canvas.drawBitmap(bg_bmp_source, null, dstRect, null);
            if (bg_bmp_source != null && !bg_bmp_source.isRecycled()) {
                bg_bmp_source.recycle();
            }

            Bitmap icon = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_blur4);
            if (icon != null && !icon.isRecycled()) {
                double radio = 0.8;
                int left = (int) ((bg_bmp.getWidth() - icon.getWidth() * radio) / 2);
                int top = (int) ((bg_bmp.getHeight() - icon.getHeight() * radio) / 2);
                int right = (int) (left + icon.getWidth() * radio);
                int bottom = (int) (top + icon.getHeight() * radio);
                Rect rect = new Rect(left, top, right, bottom);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                canvas.drawBitmap(icon, null, rect, paint);
                if (icon != null && !icon.isRecycled()) {
                    icon.recycle();
                }

            }
        } else {
            // With no usable thumbnail, the icon is a 100x100 square in the main color with the
            // glyph centered at full size; a 40x40 glyph, for example, is drawn at (30, 30).
            bg_bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bg_bmp);
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));

            Bitmap icon = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_blur4);
            if (icon != null && !icon.isRecycled()) {
                float radio = 1f;
                int left = (int) ((bg_bmp.getWidth() - icon.getWidth() * radio) / 2);
                int top = (int) ((bg_bmp.getHeight() - icon.getHeight() * radio) / 2);
                canvas.drawBitmap(icon, left, top, null);
                if (icon != null && !icon.isRecycled()) {
                    icon.recycle();
                }

            }
        }
        return bg_bmp;
    }

    /**
     * Restores the none button's unselected icon, so that button stops looking selected once
     * another option is used. The ImageView is cleared before the old bitmap is recycled, so it
     * never draws a recycled bitmap.
     */
    public void setupViews() {
        noneButton.setImageBitmap(null);
        if (noneIcon != null) {
            if (!noneIcon.isRecycled()) {
                noneIcon.recycle();
            }
            noneIcon = null;
        }
        noneIcon = BitmapLoader.decodeResource(getResources(), R.drawable.common_collage_bottombar_none);
        noneButton.setImageBitmap(noneIcon);

    }

    /**
     * Detaches and recycles each button icon, drops the fragment reference and notifies the
     * listener. Nulling each icon makes the checks skip it on a repeated call, but the listener is
     * called every time and must already be set.
     */
    @Override
    public void release() {
        noneButton.setImageBitmap(null);
        if (noneIcon != null) {
            if (!noneIcon.isRecycled()) {
                noneIcon.recycle();
            }
            noneIcon = null;
        }
        colorButton.setImageBitmap(null);
        if (colorIcon != null) {
            if (!colorIcon.isRecycled()) {
                colorIcon.recycle();
            }
            colorIcon = null;
        }
        blurButton.setImageBitmap(null);
        if (blurIcon != null) {
            if (!blurIcon.isRecycled()) {
                blurIcon.recycle();
            }
            blurIcon = null;
        }
        image1Button.setImageBitmap(null);
        if (bg1Icon != null) {
            if (!bg1Icon.isRecycled()) {
                bg1Icon.recycle();
            }
            bg1Icon = null;
        }
        image2Button.setImageBitmap(null);
        if (bg2Icon != null) {
            if (!bg2Icon.isRecycled()) {
                bg2Icon.recycle();
            }
            bg2Icon = null;
        }
        image3Button.setImageBitmap(null);
        if (bg3Icon != null) {
            if (!bg3Icon.isRecycled()) {
                bg3Icon.recycle();
            }
            bg3Icon = null;
        }
        image4Button.setImageBitmap(null);
        if (bg4Icon != null) {
            if (!bg4Icon.isRecycled()) {
                bg4Icon.recycle();
            }
            bg4Icon = null;
        }
        addButton.setImageBitmap(null);
        if (addIcon != null) {
            if (!addIcon.isRecycled()) {
                addIcon.recycle();
            }
            addIcon = null;
        }

        this.fragment = null;
        listener.onChooserClosed();

    }

    /**
     * Attaches the template and builds the blur thumbnails straight away, so addContent must
     * already have assigned blurButton and the template's bitmaps list must be non-null.
     */
    @Override
    public SubToolbarBase setTemplateView(TemplateView templateView) {
        super.setTemplateView(templateView);
        buildBlurIcons();
        return this;
    }

    /**
     * Scales the chosen bitmap to 200x200 and blurs it with radius (int)(55 × factor), where
     * levels 1 to 4 give 0.1, 0.3, 0.5 and 0.7 and any other level gives 0.9. The result is cached
     * under backgroundBitmap and set as the background through a BackgroundImageItem. Level 2, for
     * example, gives (int)16.5 = 16.
     */
    private void applyBlur(int index, int level) {
        // An empty list or an index at or beyond the list size leaves the background unchanged.
        if (templateView.bitmaps != null && templateView.bitmaps.size() > 0 && index < templateView.bitmaps.size()) {
            Bitmap hires = templateView.bitmaps.get(index);
            // Scaling first means the blur always runs on a 200x200 image, whatever the source
            // size.
            hires = BitmapUtils.scale(hires, 200, 200);

            float blurRadio = 0.0f;

            switch (level) {
                case 1:
                    blurRadio = 0.1f;
                    break;
                case 2:
                    blurRadio = 0.3f;
                    break;
                case 3:
                    blurRadio = 0.5f;
                    break;
                case 4:
                    blurRadio = 0.7f;
                    break;
                default:
                    blurRadio = 0.9f;
                    break;
            }

            if (blurRadio != 0.0f) {
                hires = BlurFilter.blur(hires, (int) (55 * blurRadio), true);
            }
            if (hires != null && !hires.isRecycled()) {
                // Every blur reuses the key backgroundBitmap, and the item refers to the image
                // only through that key.
                BitmapCache.put("backgroundBitmap", hires);
                BackgroundImageItem item = new BackgroundImageItem();

                item.setPath("backgroundBitmap");
                templateView.setBackgroundResource(item);
                templateView.invalidateCollage();

                hires.recycle();
            }
        }
    }

    /**
     * Returns a 100x100 thumbnail blurred with radius 11. It returns a 100x100 square in the main
     * color instead when bmp is null or recycled, or when blurring gives null or a recycled
     * bitmap.
     */
    private Bitmap blurBitmap(Bitmap bmp) {
        Bitmap blurbitmap = null;
        if (bmp != null && !bmp.isRecycled()) {
            blurbitmap = BitmapUtils.scale(bmp, 100, 100);

            blurbitmap = BlurFilter.blur(blurbitmap, 11, true);
            if (blurbitmap == null || blurbitmap.isRecycled()) {
                blurbitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);

                Canvas canvas = new Canvas(blurbitmap);
                canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
            }
        } else {
            blurbitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(blurbitmap);
            canvas.drawColor(getResources().getColor(R.color.common_collage_main_color));
        }

        return blurbitmap;
    }

    /**
     * Handles any request code; only a RESULT_OK result with a non-null URI reaches onImagePicked,
     * and every other result is ignored.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                listener.onImagePicked(uri);
            }
        }
    }

    /**
     * Receives choices made without a template view, gallery picks and close events. No call site
     * checks it for null, so it must be set before any of these happen.
     */
    private BackgroundBarListener listener;

    public void setOnBackgroundBarViewListener(BackgroundBarListener listener) {
        this.listener = listener;
    }

    public interface BackgroundBarListener {

        /**
         * Called at the end of release, after the icons are recycled.
         */
        public void onChooserClosed();

        /**
         * Receives a color int from the color chooser, or -1 from the none button, when no
         * template view is set.
         */
        public void onPresetChosen(int color);

        /**
         * Receives the URI of a gallery image returned with RESULT_OK.
         */
        public void onImagePicked(Uri uri);

        /**
         * Receives a bundled image background chosen while no template view is set.
         */
        public void onResourceChosen(ImageResource item);
    }
}
