/*
 * Background picker bar with seven fixed choices: none, a solid color, a gradient, and four image
 * sets. A tap highlights the tile and then does one of three things: it reports "none" straight to
 * the listener, opens a color or gradient dialog, or adds a second image strip to the pager frame.
 * Each dialog is built on first use and kept, so later taps reset its picker and show the same
 * dialog again. Choices leave this view only through OnSquareBgSelectorListener, and each call on
 * it is skipped while no listener is set.
 */
package com.galmetra.libsquare.uiview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libsquare.background.ScaledBackgroundList;

import org.calmebex.lib.callback.IntCallback;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.lib.widget.colorpicker.ColorPickerView;

import photoeditor.photocollage.collageframepro.libsquare.R;

public class SquareUiBgToolBarView extends FrameLayout implements AdapterView.OnItemClickListener {
    ResourceSelectAdapter bgAdapter;
    private StWBHorizontalListView listView;
    private OnSquareBgSelectorListener listener;
    /**
     * This holds the last color from the color picker or from setBackgroundColor, starting as
     * white. It seeds the picker each time the color dialog opens.
     */
    private int bgColor = Color.WHITE;
    private FrameLayout pager;
    /**
     * This is the image sub-strip now in the pager, or null when none is open. While it is
     * non-null, further image tiles are ignored.
     */
    private SquareUiImageBgToolBarView imageToolBar;

    ColorPickerView colorPicker;
    org.calmebex.lib.widget.colorgradient.GradientPickerView gradientPicker;

    AlertDialog colorDialog;
    AlertDialog gradientDialog;

    public SquareUiBgToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_square_ui_bg_toolbar_view_pro, this, true);

        pager = (FrameLayout) findViewById(R.id.layout_pager);
        listView = (StWBHorizontalListView) findViewById(R.id.bgList);
        setupItems();
    }

    public void setOnSquareBgSeletorListener(OnSquareBgSelectorListener listener) {
        this.listener = listener;
    }

    /**
     * This overrides the view's own background setter. It only records the color for the picker
     * and does not call the superclass, so this view is not repainted.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.bgColor = color;
    }

    private void setupItems() {
        ImageResource noneResource = new ImageResource();
        noneResource.setName("resNone");
        noneResource.setIconType(ResourceItem.ImageSourceType.ASSERT);
        noneResource.setIconFileName("bg/total/none.png");
        noneResource.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource resColorPick = new ImageResource();
        resColorPick.setName("resColorPick");
        resColorPick.setIconType(ResourceItem.ImageSourceType.ASSERT);
        resColorPick.setIconFileName("bg/total/color.png");
        resColorPick.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource resGradientBg = new ImageResource();
        resGradientBg.setName("resGradientBg");
        resGradientBg.setIconType(ResourceItem.ImageSourceType.ASSERT);
        resGradientBg.setIconFileName("bg/total/gradient.png");
        resGradientBg.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource resImgBg1 = new ImageResource();
        resImgBg1.setName("resImgBg1");
        resImgBg1.setIconType(ResourceItem.ImageSourceType.ASSERT);
        resImgBg1.setIconFileName("bg/total/total_bg1.png");
        resImgBg1.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource resImgBg2 = new ImageResource();
        resImgBg2.setName("resImgBg2");
        resImgBg2.setIconType(ResourceItem.ImageSourceType.ASSERT);
        resImgBg2.setIconFileName("bg/total/total_bg2.png");
        resImgBg2.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource resImgBg3 = new ImageResource();
        resImgBg3.setName("resImgBg3");
        resImgBg3.setIconType(ResourceItem.ImageSourceType.ASSERT);
        resImgBg3.setIconFileName("bg/total/total_bg3.png");
        resImgBg3.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource resImgBg5 = new ImageResource();
        resImgBg5.setName("resImgBg5");
        resImgBg5.setIconType(ResourceItem.ImageSourceType.ASSERT);
        resImgBg5.setIconFileName("bg/total/total_bg5.png");
        resImgBg5.setImageType(ResourceItem.ImageSourceType.ASSERT);

        // The order fixes positions 0 to 6, which onItemClick switches on. Adding, removing or
        // moving a tile needs the matching change there.
        ResourceItem[] resourceItems = {noneResource, resColorPick, resGradientBg,
                resImgBg1, resImgBg2, resImgBg3, resImgBg5};

        // A previous adapter's bitmaps are freed before it is replaced. In the constructor
        // bgAdapter is still null, so this step is skipped.
        if (bgAdapter != null)
            bgAdapter.recycleBitmaps();

        bgAdapter = null;
        bgAdapter = new ResourceSelectAdapter(getContext(), resourceItems);
        listView.setAdapter(bgAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tile is highlighted before any action, so it stays highlighted even when the dialog
        // it opens is then cancelled.
        bgAdapter.select(position);
        if (position == 0) onNoneSelected();
        if (position == 1) showColorDialog();
        if (position == 2) showGradientDialog();
        // Positions 3 to 6 pass IDs 65281, 65282, 65283 and 65285 on to ScaledBackgroundList. The
        // ID matters only when the sub-strip is first created.
        if (position == 3) showImageBackground(65281);
        if (position == 4) showImageBackground(65282);
        if (position == 5) showImageBackground(65283);
        if (position == 6) showImageBackground(65285);
    }

    protected void onNoneSelected() {
        if (listener != null)
            listener.onNoneSelected();
    }

    protected void showGradientDialog() {
        // On the first call, the picker starts from the two square gradient colors in resources.
        // After that, the same picker is reset and the kept dialog is shown again.
        if (gradientDialog==null) {
            gradientPicker = new org.calmebex.lib.widget.colorgradient.GradientPickerView(getContext(),
                    new int[]{getResources().getColor(R.color.gradient_square_start_color),
                            getResources().getColor(R.color.gradient_square_end_color)});
            gradientDialog = new AlertDialog.Builder(getContext()).setTitle(null).setView(gradientPicker).setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The drawable is read from the picker only when OK is pressed; Cancel leaves
                    // the listener unnotified.
                    if (listener != null)
                        listener.onGradientSelected(gradientPicker.getGradientDrawable());
                }
            }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create();
        } else {
            gradientPicker.reset();
        }
        gradientDialog.show();
    }

    protected void showColorDialog() {
        if (colorDialog == null) {
            // The picker is created once, seeded with bgColor at that moment. Later opens push the
            // current bgColor into this same picker instead.
            colorPicker = new ColorPickerView(getContext(), bgColor);
            colorPicker.setOnColorChangedListener(new IntCallback() {
                @Override
                public void onIntResult(int color) {
                    // Each picker result is stored in bgColor before the listener hears it, so the
                    // next opening of the dialog starts from that color.
                    setBackgroundColor(color);
                    if (listener != null)
                        listener.onColorSelected(color);
                }
            });
            colorPicker.setAlphaSliderVisible(false);
            colorPicker.setHexValueEnabled(false);
            colorDialog = new AlertDialog.Builder(getContext()).setTitle(null).setView(colorPicker).setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // OK only asks the picker to confirm. The color reaches bgColor and the
                    // listener through the callback set above, not from here.
                    colorPicker.confirmColor();
                }
            }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create();
        } else {
            // Reopening sets the kept picker back to bgColor, so a color left unconfirmed last
            // time is dropped.
            colorPicker.setColor(bgColor);
        }
        colorDialog.show();
    }

    protected void showImageBackground(int imageBackgroundID) {
        // Only one sub-strip exists at a time. While one is open, this method returns without
        // effect, whatever ID is passed.
        if (imageToolBar == null) {
            imageToolBar = new SquareUiImageBgToolBarView(getContext(), null);

            ScaledBackgroundList bgImageManager = new ScaledBackgroundList(getContext(), imageBackgroundID);
            imageToolBar.setBgImageManager(bgImageManager);
            imageToolBar.setOnSquareImageBgSeletorListener(new SquareUiImageBgToolBarView.OnImageBgSelectorListener() {
                @Override
                public void onResourceSelected(ResourceItem resourceItem) {
                    // A fresh ImageResource is built rather than passing the tapped item on. Only
                    // the name, the scale type and asset-backed image and icon file names are
                    // copied, so for non-asset sources the file names stay unset.
                    ImageResource resource = new ImageResource();
                    resource.setName(resourceItem.getName());

                    // The cast requires every item from the sub-strip to be an ImageResource; any
                    // other type throws ClassCastException.
                    ImageResource imgRes = (ImageResource) resourceItem;
                    if (imgRes.getImageType() == ResourceItem.ImageSourceType.ASSERT) {
                        resource.setImageType(ResourceItem.ImageSourceType.ASSERT);
                        resource.setImageFileName(imgRes.getImageFileName());
                    }

                    if (imgRes.getIconType() == ResourceItem.ImageSourceType.ASSERT) {
                        resource.setIconType(ResourceItem.ImageSourceType.ASSERT);
                        resource.setIconFileName(imgRes.getIconFileName());
                    }

                    resource.setScaleType(imgRes.getScaleType());
                    if (listener != null)
                        listener.onResourceSelected(resource);
                }

                @Override
                public void onClose() {
                    // Closing removes the sub-strip and clears the field, so the next image tap
                    // builds a new one with that tap's ID.
                    pager.removeView(imageToolBar);
                    imageToolBar = null;
                }
            });
            // The strip is added as the pager's last child, so a FrameLayout draws it above
            // earlier children.
            pager.addView(imageToolBar);
        }
    }


    /**
     * Callbacks, one per kind of background choice. An image choice arrives as the copied
     * ImageResource made in the sub-strip handler, not as the original item.
     */
    public static interface OnSquareBgSelectorListener {
        void onNoneSelected();

        void onGradientSelected(Drawable drawable);

        void onResourceSelected(ResourceItem item);

        void onColorSelected(int color);
    }
}
