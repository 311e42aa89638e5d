/*
 * Loads the photo at the helper's size, then applies any home extras before the first showPhoto,
 * so an effect or sketch filter is already set when the square first draws. Two fields carry the
 * state: photo, which crop, turn and mirror replace with a new bitmap, and filter, which the
 * filter bar and the home extras set. showPhoto always renders photo through filter, so changing
 * one keeps the other. Bottom bar clicks are matched by item name, and the backgrounds chosen in
 * several bars all go through setBackground.
 */
package com.galmetra.snappic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.galmetra.libfilter.filterbar.FilterListProvider;
import com.galmetra.libfilter.filterbar.SquareUIFilterView;
import com.galmetra.libfilter.sketch.SketchFilter;
import com.galmetra.libfuncview.background.GradientBackgroundResource;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libsquare.uiview.ISInstaTextView;
import com.galmetra.libsquare.uiview.SquareUiBackgroundToolBarView;
import com.galmetra.libsquare.uiview.SquareUiBgToolBarView;
import com.galmetra.libsquare.uiview.SquareUiEditorToolBarView;
import com.galmetra.libsquare.uiview.SquareUiFrameToolBarView;
import com.galmetra.libsquare.view.SquareView;
import com.galmetra.libsquare.widget.label.ISShowTextStickerView;
import com.galmetra.libstickercollage.stickervertical.VerStickerView;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import com.galmetra.libstickercollage.stickervertical.ui.MaterialLibraryActivity;
import com.galmetra.libstickercollage.stickervertical.ui.StickerMaterialDetailActivity;
import com.galmetra.snappic.adapter.BottomBarAdapter;
import com.galmetra.snappic.widget.BottomBar;
import com.galmetra.snappic.widget.CropBar;
import com.galmetra.snappic.widget.square.SquareBackgroundBar;
import com.galmetra.stylesnappic.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.calmebex.instafilter.GPUFilterHelper;
import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.output.save.ImageSaver;
import org.calmebex.lib.bitmap.output.save.SaveCallback;
import org.calmebex.lib.bitmap.output.save.SaveDirectory;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;
import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;
import org.calmebex.lib.resource.ColorResource;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.sticker.drawonview.StStickerCanvasView;
import org.calmebex.lib.storage.BitmapCache;


/**
 * The single-photo (square) editor: the photo of the extra "uri" in the SquareView, under the
 * sticker and text layers; each bottom bar item puts its bar over the bottom bar, and what the
 * bar chooses goes onto the square. Opened from home with a sticker pack ("sticker_home") it
 * shows that pack's panel, with an effect ("effect_home_select") or "sketch_home" it shows the
 * photo through that filter. Save writes the square as a JPEG and hands its path to onSaveDone.
 */
public class SquareActivity extends BMFragmentActivityTemplate implements BottomBarAdapter.OnBottomItemClickListener {

    /**
     * Request code for the gallery pick; onActivityResult handles only this code.
     */
    private static final int PICK_BACKGROUND = 256;

    private SquareView squareView;
    /**
     * Holds at most one bar at a time, because showBar empties it before adding.
     */
    private FrameLayout barContainer;
    private StStickerCanvasView stickerCanvas;
    private ISInstaTextView textView;
    /** The photo as loaded, cropped, turned and mirrored; the filter starts from it. */
    private Bitmap photo;
    /** The filter the photo shows through; null for none. */
    GPUImageFilter filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_square_pro);
        squareView = (SquareView) findViewById(R.id.square_view);
        stickerCanvas = (StStickerCanvasView) findViewById(R.id.square_sticker_canvas);
        textView = (ISInstaTextView) findViewById(R.id.square_text_view);
        textView.getShowTextView().setStickerCanvasView(stickerCanvas);
        barContainer = (FrameLayout) findViewById(R.id.square_bar_container);
        ((BottomBar) findViewById(R.id.square_bottom_bar)).getBottomRecyclerViewAdapter().setListener(this);
        findViewById(R.id.square_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.square_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        Uri uri = getIntent().getParcelableExtra("uri");
        // Loading is asynchronous, and photo stays null until the callback runs.
        BitmapLoader.load(this, uri, ImageSizeHelper.getImageSize(this, "middle"), new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // A null bitmap means the load failed, and the editor closes because it has
                // nothing to show.
                if (bitmap == null) {
                    Toast.makeText(SquareActivity.this, "picture load failed", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                photo = bitmap;
                applyHomeExtras();
                showPhoto();
            }
        });
    }

    /** What home sent along with the photo: a sticker pack, an effect or the sketch. */
    private void applyHomeExtras() {
        // Only one extra takes effect, in this order: a sticker pack wins over an effect, and an
        // effect wins over the sketch flag.
        StickerMaterial stickers = (StickerMaterial) getIntent().getSerializableExtra("sticker_home");
        StoreResource effect = (StoreResource) getIntent().getSerializableExtra("effect_home_select");
        if (stickers != null) {
            // The pack's panel opens at once, and no filter is set in this case.
            showStickerBar(new VerStickerView(this, stickers));
        } else if (effect != null) {
            filter = effectFilter(effect);
        } else if (getIntent().getBooleanExtra("sketch_home", false)) {
            // The first resource of this provider is cast to SketchFilter, and its filter is made.
            filter = ((SketchFilter) new FilterListProvider(this, 1, null).getRes(0)).createFilter();
        }
    }

    /** The tone curve (.acv) that a downloaded store effect holds; null when it has none. */
    private GPUImageFilter effectFilter(StoreResource effect) {
        // A missing local path, and a path that is not a folder, both leave files null, so the
        // loop ends at once and the method returns null.
        File[] files = effect.getLocalPath() == null ? null : new File(effect.getLocalPath()).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            // The first .acv file that loads is used. One that throws is printed, and the search
            // moves on to the next file.
            if (files[i].getName().endsWith(".acv")) {
                try {
                    LookupTableLoader curve = new LookupTableLoader();
                    FileInputStream in = new FileInputStream(files[i]);
                    // The stream is closed even when loading throws, before the catch sees the
                    // exception.
                    try {
                        curve.load(in);
                    } finally {
                        in.close();
                    }
                    return curve;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private void showPhoto() {
        // The filtered result goes to the view and never back into photo, so choosing a new filter
        // does not stack it on the last one. A null filter shows photo as it is.
        squareView.setPicture(filter == null ? photo : GPUFilterHelper.processBitmapRelease(photo, filter, false));
    }

    private void showBar(View bar) {
        // Removing first keeps only one bar in the container.
        barContainer.removeAllViews();
        barContainer.addView(bar);
    }

    private void hideBar() {
        barContainer.removeAllViews();
    }

    /** Turns or mirrors the photo with the matrix. */
    private void transform(Matrix matrix) {
        // createBitmap with the matrix builds a new bitmap from the whole photo. For example, a
        // 4000x3000 photo turned 90 degrees becomes 3000x4000, while a mirror keeps the size.
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        showPhoto();
    }

    private void setBackground(ResourceItem item) {
        // Any other kind of item is ignored, and the background stays as it was.
        if (item instanceof ColorResource) {
            squareView.setSquareBackground(new ColorDrawable(((ColorResource) item).getColor()));
        } else if (item instanceof GradientBackgroundResource) {
            squareView.setSquareBackground(((GradientBackgroundResource) item).createDrawable());
        } else if (item instanceof ImageResource) {
            // the pattern bar hands on copies of its pictures that carry no context
            item.setContext(this);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), ((ImageResource) item).getLocalImageBitmap());
            // TITLE tiles the picture in both directions; otherwise the drawable is stretched over
            // the square.
            if (((ImageResource) item).getScaleType() == ImageResource.ScaleType.TITLE) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            squareView.setSquareBackground(drawable);
        }
    }

    @Override
    public void onItemClick(int position, ResourceItem item, boolean isLongClick, boolean force) {
        // Items are told apart by name only, and a name that matches none of these does nothing.
        // The long-click and force flags are not used.
        String name = item.getName();
        if ("crop".equals(name)) {
            showCropBar();
        } else if ("square".equals(name)) {
            showSquareBar();
        } else if ("background".equals(name)) {
            // Its add entry opens the gallery for a result, and the picked image arrives in
            // onActivityResult.
            SquareBackgroundBar bar = new SquareBackgroundBar(this, squareView);
            bar.setOnBgBarItemClickListener(new SquareBackgroundBar.BgBarItemClickListener() {
                public void onItemSelected(ResourceItem resource) {
                    setBackground(resource);
                }

                public void onCancel() {
                    hideBar();
                }

                public void onAdd() {
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), PICK_BACKGROUND);
                }
            });
            showBar(bar);
        } else if ("color".equals(name)) {
            // The color bar has no cancel of its own; it stays until another bottom item replaces
            // or hides it.
            SquareUiBackgroundToolBarView bar = new SquareUiBackgroundToolBarView(this, null, 0);
            bar.setOnSquareUiBackgroundToolBarViewListener(new SquareUiBackgroundToolBarView.OnItemSelectedListener() {
                public void onItemSelected(ResourceItem resourceItem, int position) {
                    setBackground(resourceItem);
                }
            });
            showBar(bar);
        } else if ("pattern".equals(name)) {
            showPatternBar();
        } else if ("frame".equals(name)) {
            SquareUiFrameToolBarView bar = new SquareUiFrameToolBarView(this, null, 0);
            bar.setOnSquareUiFrameToolBarViewListener(new SquareUiFrameToolBarView.OnFrameSelectedListener() {
                public void onFrameSelected(ResourceItem resourceItem, int position) {
                    // Frame items are cast to ImageResource, and their bitmap is laid over the
                    // square.
                    squareView.setFrame(((ImageResource) resourceItem).getLocalImageBitmap());
                }
            });
            showBar(bar);
        } else if ("filter".equals(name)) {
            showFilterBar();
        } else if ("sticker".equals(name)) {
            showStickerBar(new VerStickerView(this, true));
        } else if ("text".equals(name)) {
            // The text item closes any open bar before adding a text.
            hideBar();
            textView.addText();
        }
    }

    private void showCropBar() {
        // The crop bar takes a Uri, so photo is written to the bitmap cache under a fixed key, and
        // the returned path becomes a file Uri.
        Uri source = Uri.fromFile(new File(BitmapCache.put("square_crop_source", photo)));
        CropBar bar = new CropBar(this, source);
        bar.setOnCropBarClickListner(new CropBar.CropBarClickListener() {
            public void onCancel() {
                hideBar();
            }

            public void onCropped(Bitmap bitmap) {
                // A null crop leaves photo as it was; either way the bar closes.
                if (bitmap != null) {
                    // The crop replaces photo, so later turns and filters start from the cropped
                    // picture.
                    photo = bitmap;
                    showPhoto();
                }
                hideBar();
            }
        });
        showBar(bar);
    }

    private void showSquareBar() {
        SquareUiEditorToolBarView bar = new SquareUiEditorToolBarView(this, null);
        bar.setOnSquareUiEditorToolBarViewListner(new SquareUiEditorToolBarView.EditorActionListener() {
            public void onFill() {
                squareView.setFill(true);
            }

            public void onSquare() {
                squareView.setFill(false);
            }

            public void onHorizontal() {
                Matrix matrix = new Matrix();
                // Scale -1 on x mirrors left to right and keeps the size; onVertical does the same
                // top to bottom.
                matrix.setScale(-1, 1);
                transform(matrix);
            }

            public void onVertical() {
                Matrix matrix = new Matrix();
                matrix.setScale(1, -1);
                transform(matrix);
            }

            public void onLeft() {
                Matrix matrix = new Matrix();
                // A negative angle turns counter-clockwise on screen, and width and height swap.
                matrix.setRotate(-90);
                transform(matrix);
            }

            public void onRight() {
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                transform(matrix);
            }
        });
        showBar(bar);
    }

    private void showPatternBar() {
        SquareUiBgToolBarView bar = new SquareUiBgToolBarView(this, null);
        bar.setOnSquareBgSeletorListener(new SquareUiBgToolBarView.OnSquareBgSelectorListener() {
            public void onNoneSelected() {
                // None sets plain white rather than clearing the background.
                squareView.setSquareBackground(new ColorDrawable(Color.WHITE));
            }

            public void onGradientSelected(Drawable drawable) {
                squareView.setSquareBackground(drawable);
            }

            public void onResourceSelected(ResourceItem item) {
                setBackground(item);
            }

            public void onColorSelected(int color) {
                squareView.setSquareBackground(new ColorDrawable(color));
            }
        });
        showBar(bar);
    }

    private void showFilterBar() {
        SquareUIFilterView bar = new SquareUIFilterView(this, 0);
        bar.setOnSquareUiFilterToolBarViewListener(new SquareUIFilterView.OnSquareUiFilterToolBarViewListener() {
            public void onCancel() {
                // Cancel clears the filter entirely rather than restoring the one set before the
                // bar opened, so a filter from a home effect is dropped as well.
                filter = null;
                showPhoto();
                hideBar();
            }

            public void onConfirm() {
                // Confirm keeps the filter already shown, because each selection was applied at
                // once.
                hideBar();
            }

            public void onDismiss() {
                hideBar();
            }

            public void onFilterSelected(ResourceItem item, int position, int categoryId, String categoryTitle) {
                // A sketch item makes its own GPU filter; any other item is cast to FilterRes and
                // built from its filter type.
                filter = item instanceof SketchFilter ? ((SketchFilter) item).createFilter()
                        : GPUFilterHelper.createFilter(SquareActivity.this, ((FilterRes) item).getFilterType());
                showPhoto();
            }
        });
        showBar(bar);
    }

    /** A chosen sticker goes onto the sticker layer over the square. */
    private void showStickerBar(VerStickerView bar) {
        bar.setOnStickerNewChooseListener(new VerStickerView.OnStickerChooseListener() {
            public void onStickersSelected(List<ResourceItem> stickers) {
                // Each sticker's bitmap loads on its own. One that fails shows a toast, and the
                // others still arrive.
                for (ResourceItem sticker : stickers) {
                    ((ImageResource) sticker).getImageBitmap(SquareActivity.this, new ImageResource.ImageCallback() {
                        public void onImageLoaded(Bitmap bitmap) {
                            ((ISShowTextStickerView) textView.getShowTextView()).addBitmapSticker(bitmap);
                        }

                        public void onImageLoadFailed() {
                            Toast.makeText(SquareActivity.this, "sticker load failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            public void onConfirmed() {
                hideBar();
            }

            public void onSureClicked() {
                hideBar();
            }

            public void onStoreRequested() {
                // Started without a request code, so any result the library sets never comes back
                // to this editor.
                startActivity(new Intent(SquareActivity.this, getMaterialLibraryClass()));
            }

            public void onStickerDownloadRequested(StickerMaterial sticker) {
                // The pack goes under the sticker extra, which is the key the detail screen reads.
                startActivity(new Intent(SquareActivity.this, getStickerDetailClass())
                        .putExtra("sticker", sticker));
            }
        });
        showBar(bar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a Uri is used; cancelling the gallery leaves the
        // background alone.
        if (requestCode == PICK_BACKGROUND && resultCode == RESULT_OK && data != null && data.getData() != null) {
            BitmapLoader.load(this, data.getData(), ImageSizeHelper.getImageSize(this, "middle"), new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    if (bitmap != null) {
                        // The picked picture is stretched over the square, not tiled.
                        squareView.setSquareBackground(new BitmapDrawable(getResources(), bitmap));
                    }
                }
            });
        }
    }

    /** The sticker library the sticker panel's store button opens; the app names its own. */
    protected Class getMaterialLibraryClass() {
        return MaterialLibraryActivity.class;
    }

    /** The screen that downloads a pack the sticker panel offers; the app names its own. */
    protected Class getStickerDetailClass() {
        return StickerMaterialDetailActivity.class;
    }

    /** Called with the path of the saved JPEG; the app opens its share screen with it. */
    protected void onSaveDone(String path) {
    }

    /** Writes the square with its stickers and texts as a JPEG and hands its path to onSaveDone. */
    private void save() {
        // Clears the selected sticker before drawing, so the saved picture shows no selection
        // state.
        stickerCanvas.cancelSelectedSticker();
        View square = findViewById(R.id.square_layer);
        // only the square at the layer's top left, not the free area the sticker and text layers fill
        Bitmap result = Bitmap.createBitmap(squareView.getWidth(), squareView.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the layer into a bitmap the size of squareView keeps only that area. For
        // example, a 1080x1080 square view saves a 1080x1080 JPEG.
        square.draw(new Canvas(result));
        // The dialog stays up until either callback runs, on success or on failure.
        showProcessDialog();
        ImageSaver.save(this, result, SaveDirectory.PICTURESAPPDIR, getString(R.string.app_name),
                Bitmap.CompressFormat.JPEG, new SaveCallback() {
                    @Override
                    public void onSaved(String path, Uri uri) {
                        hideProcessDialog();
                        // The editor stays open after saving; what happens next is left to
                        // onSaveDone.
                        onSaveDone(path);
                    }

                    @Override
                    public void onSaveFailed(Exception e) {
                        // The dialog is hidden on failure too, so the screen is not left blocked.
                        hideProcessDialog();
                        Toast.makeText(SquareActivity.this, "picture save failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
