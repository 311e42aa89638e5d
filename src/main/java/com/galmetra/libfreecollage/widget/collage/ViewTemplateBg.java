/*
 * Builds a horizontal strip of nine background choices and turns a tap into one of four actions: a
 * "none" callback, a colour dialog, a gradient dialog, or an image sub-panel pushed into the pager
 * layout. Results reach the host only through BgSelectorListener; with no listener set, taps still
 * change the selection and open dialogs or panels but report nothing. Both dialogs are built on
 * first use and reused afterwards, and the last colour is kept in bgColor so the colour dialog
 * reopens at it. onKey pops an open sub-panel before letting a key through, and release frees the
 * list adapter and calls release on any sub-panel still held.
 */
package com.galmetra.libfreecollage.widget.collage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libfreecollage.catalog.BackgroundCatalog;
import com.galmetra.libfreecollage.widget.KeyEventListener;

import org.calmebex.lib.callback.IntCallback;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.adapter.ResourceSelectAdapter;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;
import org.calmebex.lib.widget.colorgradient.GradientPickerView;
import org.calmebex.lib.widget.colorpicker.ColorPickerView;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewTemplateBg extends FrameLayout implements AdapterView.OnItemClickListener, KeyEventListener {
    /**
     * Replaced by initBgList after its bitmaps are recycled; onItemClick calls select on it to
     * mark the tapped position.
     */
    ResourceSelectAdapter adapter;
    /**
     * Last colour recorded through setBackgroundColor, starting at white; it seeds the colour
     * picker both when the dialog is first built and when it is reopened.
     */
    private int bgColor = Color.WHITE;

    private StWBHorizontalListView bgList;
    /**
     * May be null; every place that reports to the host checks it first.
     */
    private BgSelectorListener listener;

    /**
     * Container that holds the image sub-panel while it is open; the panel is added in
     * showImageBgPicker and removed by its onBack or by onKey.
     */
    private FrameLayout pagerLayout;

    /**
     * Created together with colorPicker on the first showColorDialog call and kept for later
     * calls.
     */
    AlertDialog colorDialog;
    ColorPickerView colorPicker;

    /**
     * Created together with gradientPicker on the first showGradientDialog call and kept for later
     * calls.
     */
    AlertDialog gradientDialog;
    GradientPickerView gradientPicker;


    /**
     * Each is non-null only while its sub-panel sits in pagerLayout; onKey relies on this to
     * decide whether to consume a key.
     */
    private ViewTemplateColorBg colorBgPicker;
    private ViewTemplateImageBg imageBgPicker;

    /**
     * The layout is inflated into this view first so the findViewById calls can find its children,
     * and bgList must be found before initBgList sets an adapter on it.
     */
    public ViewTemplateBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_template_bg_pro, this, true);

        pagerLayout = (FrameLayout) findViewById(R.id.layout_pager);

        bgList = (StWBHorizontalListView) findViewById(R.id.bgList);
        initBgList();
    }

    public void setOnTemplateBgSeletorListener(BgSelectorListener listener) {
        this.listener = listener;
    }

    /**
     * Only records the colour for the picker and does not call super, so this view's own
     * background is left unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        bgColor = color;
    }

    /**
     * The array index of each entry is the position onItemClick switches on, so reordering or
     * adding entries means updating onItemClick to match.
     */
    private void initBgList() {
        // The "none" and colour entries take their icons from drawable resources, while the seven
        // image entries load theirs from asset paths.
        ImageResource resColor = new ImageResource();
        resColor.setName("resColorPick");
        resColor.setIconType(ImageSourceType.RES);
        resColor.setIconID(R.drawable.bj_2);
        resColor.setIconFileName("");
        resColor.setImageType(ImageSourceType.ASSERT);

        ImageResource resNone = new ImageResource();
        resNone.setName("resNone");
        resNone.setIconType(ImageSourceType.RES);
        resNone.setIconID(R.drawable.bj_1);
        resNone.setIconFileName("");
        resNone.setImageType(ImageSourceType.ASSERT);

        ImageResource resImgGradient = new ImageResource();
        resImgGradient.setName("resImgBg");
        resImgGradient.setIconType(ImageSourceType.ASSERT);
        resImgGradient.setIconFileName("bg/total/gradient.png");
        resImgGradient.setImageType(ImageSourceType.ASSERT);

        ImageResource resImgDot = new ImageResource();
        resImgDot.setName("resImgBg");
        resImgDot.setIconType(ImageSourceType.ASSERT);
        resImgDot.setIconFileName("bg/total/dot.png");
        resImgDot.setImageType(ImageSourceType.ASSERT);

        ImageResource resImgLine = new ImageResource();
        resImgLine.setName("resImgLine");
        resImgLine.setIconType(ImageSourceType.ASSERT);
        resImgLine.setIconFileName("bg/total/line.png");
        resImgLine.setImageType(ImageSourceType.ASSERT);

        ImageResource resImgSimple = new ImageResource();
        resImgSimple.setName("resImgSimple");
        resImgSimple.setIconType(ImageSourceType.ASSERT);
        resImgSimple.setIconFileName("bg/total/simple.png");
        resImgSimple.setImageType(ImageSourceType.ASSERT);

        ImageResource resImgGrid = new ImageResource();
        resImgGrid.setName("resImgGrid");
        resImgGrid.setIconType(ImageSourceType.ASSERT);
        resImgGrid.setIconFileName("bg/total/grid.png");
        resImgGrid.setImageType(ImageSourceType.ASSERT);

        ImageResource resImgGraph = new ImageResource();
        resImgGraph.setName("resImgGraph");
        resImgGraph.setIconType(ImageSourceType.ASSERT);
        resImgGraph.setIconFileName("bg/total/graph.png");
        resImgGraph.setImageType(ImageSourceType.ASSERT);

        ImageResource resImgTexture = new ImageResource();
        resImgTexture.setName("resImgTexture");
        resImgTexture.setIconType(ImageSourceType.ASSERT);
        resImgTexture.setIconFileName("bg/total/texture.png");
        resImgTexture.setImageType(ImageSourceType.ASSERT);

        // Order is none first, then colour, then gradient, then six image groups at positions 3 to
        // 8.
        ResourceItem[] items = new ResourceItem[9];
        items[0] = resNone;
        items[1] = resColor;
        items[2] = resImgGradient;
        items[3] = resImgDot;
        items[4] = resImgLine;
        items[5] = resImgSimple;
        items[6] = resImgGrid;
        items[7] = resImgGraph;
        items[8] = resImgTexture;

        // Recycles the bitmaps of a previous adapter before it is replaced; on the first call the
        // adapter is null and this is skipped.
        if (adapter != null)
            adapter.recycleBitmaps();
        adapter = null;

        adapter = new ResourceSelectAdapter(getContext(), items);

        bgList.setAdapter(adapter);
        bgList.setOnItemClickListener(this);
    }

    /**
     * Marks the tapped position selected before dispatching, so the highlight moves even when the
     * action only opens a dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.select(position);
        if (position == 0) {
            onNoneSelected();
        }
        if (position == 1) {
            showColorDialog();
        }
        if (position == 2) {
            showGradientDialog();
        }
        // image background groups
        if (position == 3) {
            // Each of positions 3 to 8 passes its own group code, which is handed unchanged to
            // BackgroundCatalog to choose the images listed.
            showImageBgPicker(65282);
        }
        if (position == 4) {
            showImageBgPicker(65285);
        }
        if (position == 5) {
            showImageBgPicker(65283);
        }
        if (position == 6) {
            showImageBgPicker(65281);
        }
        if (position == 7) {
            showImageBgPicker(65284);
        }
        if (position == 8) {
            showImageBgPicker(65286);
        }
    }

    /**
     * Forwards to the host without touching bgColor or the dialogs.
     */
    protected void onNoneSelected() {
        if (listener != null) {
            listener.onNoneSelected();
        }
    }

    /**
     * The first call builds a picker seeded with the two gradient colours from resources, and
     * later calls run reset on that same picker instead of building a new one.
     */
    protected void showGradientDialog() {
        if (gradientDialog == null) {
            gradientPicker = new GradientPickerView(getContext(),
                    new int[]{getResources().getColor(R.color.gradient_start_color),
                            getResources().getColor(R.color.gradient_end_color)});
            gradientDialog = new AlertDialog.Builder(getContext()).setTitle(null)
                    .setView(gradientPicker).setPositiveButton(R.string.alert_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (listener != null) {
                                        // The drawable is read from the picker only when OK is
                                        // pressed; Cancel closes the dialog without notifying the
                                        // host.
                                        listener.onGradientSelected(gradientPicker.getGradientDrawable());
                                    }
                                }
                            }
                    ).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
        } else {
            gradientPicker.reset();
        }

        gradientDialog.show();

    }

    /**
     * A colour reaches bgColor and the host only through the picker's OnColorChangedListener; the
     * OK button calls confirmColor on the picker, and Cancel does nothing.
     */
    protected void showColorDialog() {
        if (colorDialog == null) {
            colorPicker = new ColorPickerView(getContext(), bgColor);

            colorPicker.setOnColorChangedListener(new IntCallback() {

                @Override
                public void onIntResult(int color) {
                    // Storing the colour here lets a later reopen resync the picker to it through
                    // setColor.
                    setBackgroundColor(color);
                    if (listener != null) {
                        listener.onBgColorChanged(color);
                    }
                }

            });
            // Hides the alpha slider and disables hex entry.
            colorPicker.setAlphaSliderVisible(false);
            colorPicker.setHexValueEnabled(false);

            colorDialog = new AlertDialog.Builder(getContext()).setTitle(null)
                    .setView(colorPicker).setPositiveButton(R.string.alert_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    colorPicker.confirmColor();
                                }
                            }
                    ).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create();
        } else {
            // On a reopen the picker is reset to the last stored colour, so after picking red the
            // dialog shows red again.
            colorPicker.setColor(bgColor);
        }
        colorDialog.show();
    }

    /**
     * Builds a ViewTemplateImageBg backed by a BackgroundCatalog for the given group, wires its
     * callbacks, then adds it to pagerLayout. While a sub-panel is already open, the call has no
     * effect.
     */
    protected void showImageBgPicker(int type) {
        if (imageBgPicker == null) {
            imageBgPicker = new ViewTemplateImageBg(getContext(), null);
            // setBgImageManager builds the sub-panel's list from this catalog right away.
            BackgroundCatalog bgImageManager = new BackgroundCatalog(getContext(), type);
            imageBgPicker.setBgImageManager(bgImageManager);
            imageBgPicker.setOnTemplateImageBgSeletorListener(new ViewTemplateImageBg.ImageBgSelectorListener() {

                @Override
                public void onImageBgSelected(ResourceItem item) {
                    // Sends the host a new ImageResource carrying the name plus only the
                    // asset-typed image and icon fields; fields of other source types stay at
                    // their defaults. The cast requires the item to be an ImageResource and throws
                    // ClassCastException otherwise.
                    ImageResource copy = new ImageResource();
                    copy.setName(item.getName());
                    ImageResource src = (ImageResource) item;
                    if (src.getImageType() == ImageSourceType.ASSERT) {
                        copy.setImageType(ImageSourceType.ASSERT);
                        copy.setImageFileName(src.getImageFileName());
                    }
                    if (src.getIconType() == ImageSourceType.ASSERT) {
                        copy.setIconType(ImageSourceType.ASSERT);
                        copy.setIconFileName(src.getIconFileName());
                    }
                    if (listener != null) {
                        listener.onImageBgSelected(copy);
                    }

                }

                @Override
                public void onBack() {
                    // Clearing the field lets the next image-group tap build a fresh sub-panel.
                    pagerLayout.removeView(imageBgPicker);
                    imageBgPicker = null;
                }

            });


            pagerLayout.addView(imageBgPicker);
        }
    }


    /**
     * keyCode is ignored, so any key event closes the open sub-panel, image first, and returns
     * true. It returns false when no sub-panel is open, leaving the key for the caller.
     */
    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        if (imageBgPicker != null) {
            pagerLayout.removeView(imageBgPicker);
            imageBgPicker = null;
        } else if (colorBgPicker != null) {
            pagerLayout.removeView(colorBgPicker);
            colorBgPicker = null;
        } else {
            return false;
        }
        return true;
    }

    /**
     * bgList is nulled after its adapter is detached, and the adapter's bitmaps are recycled last.
     */
    public void release() {
        if (imageBgPicker != null)
            imageBgPicker.release();
        if (colorBgPicker != null)
            colorBgPicker.release();
        if (bgList != null) {
            bgList.setAdapter(null);
            bgList = null;
        }
        if (adapter != null)
            adapter.recycleBitmaps();
        adapter = null;
    }


    /**
     * Each method matches one action: a confirmed colour, a confirmed gradient, an image picked in
     * a sub-panel, or the "none" entry.
     */
    public interface BgSelectorListener {
        public void onBgColorChanged(int color);

        public void onGradientSelected(Drawable gradientDrawable);

        public void onImageBgSelected(ResourceItem item);

        public void onNoneSelected();
    }

}
