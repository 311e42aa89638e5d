/*
 * Background picker built on a horizontal list of nine entries, each mapped by position to an
 * action. Position 0 reports no background, 1 opens a color picker dialog, 2 opens a gradient
 * picker dialog, and 3 through 8 open an image panel over a pager area, built for a type code
 * chosen per position. Every result reaches one OnTemplateBgSelectorListener. Both dialogs are
 * built on first use and reused afterwards. The image panel stays until its back button,
 * onKeyEvent or release removes it.
 */
package com.galmetra.libcollage.widget.collage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libcollage.resource.background.BackgroundResourceList2;

import org.calmebex.lib.callback.IntCallback;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.lib.widget.colorgradient.GradientPickerView;
import org.calmebex.lib.widget.colorpicker.ColorPickerView;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class ViewTemplateBg extends FrameLayout implements AdapterView.OnItemClickListener, ViewKeyListener {

    static public interface OnTemplateBgSelectorListener {
        void onNoneSelected();

        void onColorSelected(int colorValue);

        void onGradientSelected(Drawable gradient);

        void onImageSelected(ResourceItem resource);
    }

    /**
     * Last color reported by the color picker, opaque white until then; it seeds the picker each
     * time the dialog opens.
     */
    private int backgroundColor = 0xFFFFFFFF;
    private OnTemplateBgSelectorListener listener;

    //View

    private StWBHorizontalListView bgListView;
    /**
     * Container the image panel is added to and removed from.
     */
    private FrameLayout pagerLayout;

    private ViewTemplateImageBg imageBgView;
    private ViewTemplateColorBg colorBgView;


    public ViewTemplateBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_collage_view_template_bg_pro, this, true);
        pagerLayout = (FrameLayout) findViewById(R.id.layout_pager);

        bgListView = (StWBHorizontalListView) findViewById(R.id.bgList);

        initBgItems();
    }

    public void setOnTemplateBgSeletorListener(OnTemplateBgSelectorListener listener) {
        this.listener = listener;
    }

    /**
     * Overrides the View method but only records the color. This view's own background is left
     * unchanged, and the value serves as the picker's starting color.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * Builds the list entries in the order the click handler expects; reordering the array shifts
     * which action each position triggers.
     */
    private void initBgItems() {

        ResourceItem[] resources = null;
        // The color-pick and none entries take their icons from packaged drawables, while the
        // others load their icons from asset paths.
        ImageResource itemAdd = new ImageResource();
        itemAdd.setName("resColorPick");
        itemAdd.setIconType(ResourceItem.ImageSourceType.RES);
        itemAdd.setIconID(R.drawable.bj_2);
        itemAdd.setIconFileName("");
        itemAdd.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource itemNone = new ImageResource();
        itemNone.setName("resNone");
        itemNone.setIconType(ResourceItem.ImageSourceType.RES);
        itemNone.setIconID(R.drawable.bj_1);
        itemNone.setIconFileName("");
        itemNone.setImageType(ResourceItem.ImageSourceType.ASSERT);


        ImageResource itemGradient = new ImageResource();
        itemGradient.setName("resImgBg");
        itemGradient.setIconType(ResourceItem.ImageSourceType.ASSERT);
        itemGradient.setIconFileName("bg/total/gradient.png");
        itemGradient.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource itemDot = new ImageResource();
        itemDot.setName("resImgBg");
        itemDot.setIconType(ResourceItem.ImageSourceType.ASSERT);
        itemDot.setIconFileName("bg/total/dot.png");
        itemDot.setImageType(ResourceItem.ImageSourceType.ASSERT);


        ImageResource itemLine = new ImageResource();
        itemLine.setName("resImgLine");
        itemLine.setIconType(ResourceItem.ImageSourceType.ASSERT);
        itemLine.setIconFileName("bg/total/line.png");
        itemLine.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource itemSimple = new ImageResource();
        itemSimple.setName("resImgSimple");
        itemSimple.setIconType(ResourceItem.ImageSourceType.ASSERT);
        itemSimple.setIconFileName("bg/total/simple.png");
        itemSimple.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource itemGrid = new ImageResource();
        itemGrid.setName("resImgGrid");
        itemGrid.setIconType(ResourceItem.ImageSourceType.ASSERT);
        itemGrid.setIconFileName("bg/total/grid.png");
        itemGrid.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource itemGraph = new ImageResource();
        itemGraph.setName("resImgGraph");
        itemGraph.setIconType(ResourceItem.ImageSourceType.ASSERT);
        itemGraph.setIconFileName("bg/total/graph.png");
        itemGraph.setImageType(ResourceItem.ImageSourceType.ASSERT);

        ImageResource itemTexture = new ImageResource();
        itemTexture.setName("resImgTexture");
        itemTexture.setIconType(ResourceItem.ImageSourceType.ASSERT);
        itemTexture.setIconFileName("bg/total/texture.png");
        itemTexture.setImageType(ResourceItem.ImageSourceType.ASSERT);

        // Array order fixes positions 0 to 8: none, color pick, gradient, then the six image
        // categories.
        resources = new ResourceItem[]{itemNone, itemAdd, itemGradient, itemDot, itemLine, itemSimple, itemGrid, itemGraph, itemTexture};

        // Bitmaps of a previous adapter are recycled before it is replaced, so rebuilding the list
        // does not keep its icons held.
        if (resAdapter != null) {
            resAdapter.recycleBitmaps();
        }
        resAdapter = null;
        resAdapter = new ResourceSelectAdapter(getContext(), resources);
        bgListView.setAdapter(resAdapter);
        bgListView.setOnItemClickListener(this);
    }

    ResourceSelectAdapter resAdapter;
    /**
     * Each dialog and its picker are kept after first use so later openings reuse them; the
     * dialog's button handlers read the picker field.
     */
    AlertDialog colorPickerDialog;
    ColorPickerView colorPicker;
    AlertDialog gradientDialog;
    GradientPickerView gradientPicker;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The tapped entry is marked selected before its action runs. Each position maps to
        // exactly one action; for example, a tap on position 4 calls showImageBg with 0xFF05.
        resAdapter.select(position);
        if (position == 0) {
            onNoneSelected();
        }
        if (position == 1) {
            showColorDialog();
        }
        if (position == 2) {
            showGradientDialog();
        }
        if (position == 3) {
            showImageBg(0xFF02);
        }
        if (position == 4) {
            showImageBg(0xFF05);
        }
        if (position == 5) {
            showImageBg(0xFF03);
        }
        if (position == 6) {
            showImageBg(0xFF01);
        }
        if (position == 7) {
            showImageBg(0xFF04);
        }
        if (position == 8) {
            showImageBg(0xFF06);
        }
    }


    protected void onNoneSelected() {
        if (listener != null) {
            listener.onNoneSelected();
        }
    }

    /**
     * The first call builds a picker seeded with the two gradient colors from resources and wraps
     * it in a dialog; later calls reset that picker and reuse the dialog. OK sends the picker's
     * drawable to the listener, and Cancel only closes.
     */
    protected void showGradientDialog() {
        if (gradientDialog == null) {
            gradientPicker = new GradientPickerView(
                    getContext(),
                    new int[]{getResources().getColor(R.color.collage_gradient_start_color),
                            getResources().getColor(R.color.collage_gradient_end_color)});

            gradientDialog = new AlertDialog.Builder(getContext()).setTitle(null)
                    .setView(gradientPicker)
                    .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (listener != null) {
                                listener.onGradientSelected(gradientPicker.getGradientDrawable());
                            }
                        }
                    })
                    .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).create();
        } else {
            gradientPicker.reset();
        }

        gradientDialog.show();
    }

    /**
     * The first call builds the picker from backgroundColor, hides its alpha slider and hex entry,
     * and wraps it in a dialog; later calls set the picker back to backgroundColor. OK calls
     * confirmColor. Each color the IntCallback reports is stored as backgroundColor for the next
     * opening and forwarded to the listener.
     */
    protected void showColorDialog() {
        if (colorPickerDialog == null) {
            colorPicker = new ColorPickerView(getContext(), backgroundColor);
            colorPicker.setOnColorChangedListener(new IntCallback() {
                @Override
                public void onIntResult(int color) {
                    setBackgroundColor(color);
                    if (listener != null) {
                        listener.onColorSelected(color);
                    }
                }
            });
            colorPicker.setAlphaSliderVisible(false);
            colorPicker.setHexValueEnabled(false);

            colorPickerDialog = new AlertDialog.Builder(getContext()).setTitle(null)
                    .setView(colorPicker)
                    .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            colorPicker.confirmColor();
                        }
                    })
                    .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).create();
        } else {
            colorPicker.setColor(backgroundColor);
        }

        colorPickerDialog.show();
    }

    /**
     * A panel is added only when none is open. While one exists, further calls do nothing, so the
     * type passed in takes effect only once the previous panel has been closed.
     */
    protected void showImageBg(int type) {
        if (imageBgView == null) {
            imageBgView = new ViewTemplateImageBg(getContext(), null);
            BackgroundResourceList2 management = new BackgroundResourceList2(getContext(),
                    type);
            imageBgView.setBgImageManager(management);
            imageBgView.setOnTemplateImageBgSeletorListener(new ViewTemplateImageBg.ImageBgSelectorListener() {
                @Override
                public void onImageBgSelected(ResourceItem resource) {
                    // A fresh ImageResource is sent instead of the tapped one. It carries the
                    // name, plus the image and icon file names when those are asset-typed. The
                    // casts require every item the panel reports to be an ImageResource.
                    ImageResource resImage = new ImageResource();
                    resImage.setName(resource.getName());
                    if (((ImageResource) resource).getImageType() == ResourceItem.ImageSourceType.ASSERT) {
                        resImage.setImageType(ResourceItem.ImageSourceType.ASSERT);
                        resImage.setImageFileName(((ImageResource) resource).getImageFileName());
                    }
                    if (((ImageResource) resource).getIconType() == ResourceItem.ImageSourceType.ASSERT) {
                        resImage.setIconType(ResourceItem.ImageSourceType.ASSERT);
                        resImage.setIconFileName(((ImageResource) resource).getIconFileName());
                    }

                    if (listener != null) {
                        listener.onImageSelected(resImage);
                    }
                }

                @Override
                public void onBackClick() {
                    // Removing the panel and clearing the field lets the next showImageBg build a
                    // new one with the type requested then.
                    pagerLayout.removeView(imageBgView);
                    imageBgView = null;
                }
            });
            pagerLayout.addView(imageBgView);
        }
    }


    /**
     * Closes the open image panel, or otherwise the color panel, and returns true to mark the key
     * as consumed. It returns false when neither is open, so the caller can handle the key itself.
     */
    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        if (imageBgView != null) {
            pagerLayout.removeView(imageBgView);
            imageBgView = null;
            return true;
        } else if (colorBgView != null) {
            pagerLayout.removeView(colorBgView);
            colorBgView = null;
            return true;
        }
        return false;
    }

    /**
     * Releases any open sub-panels, then detaches the adapter from the list and recycles its
     * bitmaps. bgListView is left null afterwards.
     */
    public void release() {
        if (imageBgView != null) {
            imageBgView.release();
        }
        if (colorBgView != null) {
            colorBgView.release();
        }
        if (bgListView != null) {
            bgListView.setAdapter(null);
            bgListView = null;
        }
        if (resAdapter != null) {
            resAdapter.recycleBitmaps();
        }
        resAdapter = null;
    }
}
