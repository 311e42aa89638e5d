/*
 * Runs the picture-in-picture editor screen: it loads the photo passed in the "uri" extra, scales
 * it to a square canvas and hands it to the effect view, then applies frame templates that the
 * operation bar reports through its listener. The chosen template (selectedItem) and the decoded
 * photo (sourceBitmap) are the shared state. Every template application reads both, so picking a
 * new photo or a new template re-renders with the other one kept. Saving captures the effect view,
 * writes a JPEG and opens the share screen with the saved path.
 */
package photoeditor.photocollage.collageframepro.activity.pip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;
import com.umeng.analytics.MobclickAgent;

import org.calmebex.instafilter.res.FilterRes;
import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.activity.ProcessDialogFragment;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.bitmap.output.save.ImageSaver;
import org.calmebex.lib.bitmap.output.save.SaveCallback;
import org.calmebex.lib.bitmap.output.save.SaveDirectory;
import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.onlineImage.ImageLoader;
import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.ad.config.AnalyticsTracker;
import photoeditor.photocollage.collageframepro.activity.ShareActivity;
import photoeditor.photocollage.collageframepro.activity.SinglePhotoSelectorActivity;
import photoeditor.photocollage.collageframepro.widget.TriggerLoadView;

/**
 * Editor activity; each callback below runs on the UI thread except where a loader or saver calls
 * back from elsewhere, which is why failure toasts are posted through the UI executor.
 */
public class PIPMainActivity extends BMFragmentActivityTemplate {
    private EffectPIPView effectView;
    private TriggerLoadView loadingView;
    private PIPOperationBar operationBar;
    private Bitmap sourceBitmap;
    private PipItem selectedItem;
    private Uri sourceUri;
    /**
     * Side length in pixels of the square effect view; all template coordinates are rescaled to
     * it.
     */
    private int canvasSize;
    private Uri savedUri;
    /**
     * Template currently chosen in the operation bar; async mask loads compare against it to drop
     * results for a template the user has already left.
     */
    private boolean initialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a page-view analytics event before any layout work.
        AnalyticsTracker.getInstance(this).logEventWithParam(AnalyticsTracker.pageName, AnalyticsTracker.pageName, "PIP页");
        setContentView(R.layout.pc_activity_pip_main_pro);
        sourceUri = getIntent().getParcelableExtra("uri");
        // Without a source photo there is nothing to edit, so the screen closes right after a
        // short message.
        if (sourceUri == null) {
            Toast.makeText(this, "data error", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Canvas size must be known before initViews sizes the effect view and before the
            // photo is decoded to that size.
            initCanvasSize();
            initViews();
            loadSourceBitmap(sourceUri);
        }
    }

    /**
     * Uses the screen width, capped at 1080 pixels: a 720-wide screen gives 720, a 1440-wide
     * screen gives 1080.
     */
    private void initCanvasSize() {
        canvasSize = DisplayUtils.getScreenWidth(getApplicationContext());
        if (canvasSize < 1080) {
            canvasSize = canvasSize;
        } else {
            canvasSize = 1080;
        }
    }

    /**
     * Forces the effect view to a centred canvasSize square, then wires the bar. The bar takes its
     * starting template index from the "pip_index" extra and reselects it, so selectedItem is
     * usually set before the photo arrives.
     */
    private void initViews() {
        effectView = (EffectPIPView) findViewById(R.id.effect_pip);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) effectView.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.width = canvasSize;
        lp.height = canvasSize;

        operationBar = (PIPOperationBar) findViewById(R.id.pip_op_bar);
        operationBar.setPipOpListener(opListener);
        // An index of 0 or one outside the bar's list is ignored there, and the bar's own default
        // is kept.
        operationBar.setPositionFromIndex(getIntent().getIntExtra("pip_index", 0));

        // Fires onItemSelected synchronously. At this point sourceBitmap is still null, so
        // applyPipItem only records the item until the photo loads.
        operationBar.reselectMaterial();
        findViewById(R.id.square_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance(PIPMainActivity.this).logEventWithParam(AnalyticsTracker.pipActivityName, "点击", "Back");

                closeActivity();
            }
        });
        findViewById(R.id.square_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance(PIPMainActivity.this).logEventWithParam(AnalyticsTracker.pipActivityName, "点击", "Share");

                saveAndShare();
            }
        });
    }

    /**
     * Decodes the photo at about canvasSize and installs it as the new source. It resets the
     * filter to none and re-applies selectedItem, so picking another photo keeps the current
     * template.
     */
    private void loadSourceBitmap(Uri uri) {
        BitmapLoader.load(this, uri, canvasSize, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // A missing or recycled result is swapped for a blank 30x30 bitmap, so the views
                // always receive a usable bitmap.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
                }
                // The previous source is recycled before the field is replaced, since this
                // activity owns it.
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                }
                sourceBitmap = bitmap;
                effectView.setFilterType(GPUFilterType.NOFILTER);
                effectView.setBitmaps(bitmap);
                if (operationBar != null) {
                    operationBar.setImg_icon(bitmap);
                }
                applyPipItem(selectedItem);
            }
        });
    }

    /**
     * Does nothing until both a template and a live source photo exist. It maps the template
     * rectangle onto the canvas, sets the crop, then loads the mask and front overlay images by
     * source type.
     */
    private void applyPipItem(PipItem item) {
        if (effectView != null && item != null) {
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                // Example: with canvasSize 1080, a template left of 102 becomes 102 / 612 * 1080 =
                // 180 pixels.
                int originalWidth = sourceBitmap.getWidth();
                int originalHeight = sourceBitmap.getHeight();
                // item coordinates are relative to a 612px canvas
                float resetLeft = item.getLeft() / 612.0f * canvasSize;
                float resetTop = item.getTop() / 612.0f * canvasSize;
                float resetRight = item.getRight() / 612.0f * canvasSize;
                float resetBottom = item.getBottom() / 612.0f * canvasSize;
                effectView.setCropRect(resetLeft, resetTop, resetRight, resetBottom, originalWidth, originalHeight, canvasSize);
                // Bundled templates are decoded synchronously; online or cached ones go through
                // the async loader. Any other type leaves the previous masks in place.
                if (item.getIconType() == ResourceItem.ImageSourceType.ASSERT) {
                    loadAssetImages(item);
                } else if (item.getIconType() == ResourceItem.ImageSourceType.ONLINE
                        || item.getIconType() == ResourceItem.ImageSourceType.CACHE) {
                    loadOnlineImages(item);
                }
            }
        }
    }

    /**
     * The icon path supplies the mask and the front path the overlay; both are read from app
     * resources on the calling thread.
     */
    private void loadAssetImages(PipItem item) {
        Bitmap bitmap = BitmapLoader.loadBitmap(getApplicationContext().getResources(), item.getIconPath());
        Bitmap front = BitmapLoader.loadBitmap(getApplicationContext().getResources(), item.getFrontPath());
        effectView.setMaskBitmaps(bitmap, front);
    }

    /**
     * Shows the loading hint and requests both images. The two slots in the array are filled
     * either by loadImage's return value or by its callback, and the masks are applied only once
     * both are non-null.
     */
    private void loadOnlineImages(final PipItem item) {
        findViewById(R.id.splash_hint).setVisibility(View.VISIBLE);
        final Bitmap[] bitmaps = new Bitmap[2];
        ImageLoader loader = new ImageLoader();
        bitmaps[0] = loader.loadImage(this, item.getIconPath(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                bitmaps[0] = bitmap;
                if (bitmaps[0] != null && bitmaps[1] != null) {
                    findViewById(R.id.splash_hint).setVisibility(View.GONE);
                    // The item check drops a result that arrives after the user has switched to
                    // another template.
                    if (effectView != null && item == selectedItem) {
                        effectView.setMaskBitmaps(bitmaps[0], bitmaps[1]);
                    }
                }
            }

            @Override
            public void onImageLoadFailed(Exception e) {
                // Failures are posted to the UI executor because the hint and toast must be
                // touched on the UI thread.
                BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.splash_hint).setVisibility(View.GONE);
                        Toast.makeText(PIPMainActivity.this, "source load failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        bitmaps[1] = loader.loadImage(this, item.getFrontPath(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                bitmaps[1] = bitmap;
                if (bitmaps[0] != null && bitmaps[1] != null) {
                    findViewById(R.id.splash_hint).setVisibility(View.GONE);
                    if (effectView != null && item == selectedItem) {
                        effectView.setMaskBitmaps(bitmaps[0], bitmaps[1]);
                    }
                }
            }
            @Override
            public void onImageLoadFailed(Exception e) {
                BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.splash_hint).setVisibility(View.GONE);
                        Toast.makeText(PIPMainActivity.this, "source load failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // If loadImage returned both bitmaps directly, the masks are applied here without waiting
        // for callbacks.
        if (bitmaps[0] != null && bitmaps[1] != null) {
            findViewById(R.id.splash_hint).setVisibility(View.GONE);
            if (effectView != null) {
                effectView.setMaskBitmaps(bitmaps[0], bitmaps[1]);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                loadingView.reset();
            } else {
                closeActivity();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Captures the rendered canvas and returns silently if the capture is unusable. Otherwise it
     * saves a JPEG under the app-name folder of the pictures directory, then opens the share
     * screen with the saved path.
     */
    private void saveAndShare() {
        Bitmap saveBitmap = effectView.captureBitmap();
        if(saveBitmap == null || saveBitmap.isRecycled()) {
            return;
        }
        showSavingDialog();
        ImageSaver.save(this, saveBitmap, SaveDirectory.PICTURESAPPDIR, getResources().getString(R.string.app_name), Bitmap.CompressFormat.JPEG, new SaveCallback() {
            @Override
            public void onSaved(String path, Uri savedUri) {
                // The content URI is kept in savedUri, while sharing uses the file path.
                PIPMainActivity.this.savedUri = savedUri;
                dismissSavingDialog();
                shareImage(path);
            }

            @Override
            public void onSaveFailed(Exception e) {
                dismissSavingDialog();
                Toast.makeText(PIPMainActivity.this, "picture save failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives every user action from the operation bar and translates it into calls on the effect
     * view or into activity launches.
     */
    private PIPOperationBar.PipOpListener opListener = new PIPOperationBar.PipOpListener() {
        @Override
        public void onItemSelected(PipItem item) {
            // selectedItem must be set before applyPipItem so that async mask callbacks recognise
            // this item as current.
            selectedItem = item;
            applyPipItem(item);
        }

        @Override
        public void onRefreshFilterBitmaps() {
            // Hands the effect view's unfiltered blur and front layers to the bar, which builds
            // filter thumbnails from them.
            operationBar.setOriginalBitmaps(effectView.getBlurOri_bitmap(),effectView.getFrontOri_bitmap());
        }

        @Override
        public void onFrontFilterChanged(ResourceItem item, int shader, int pos, String name) {
            // The cast assumes filter lists only supply FilterRes items; a null item is ignored.
            FilterRes filterItem = (FilterRes) item;
            if (filterItem != null) {
                GPUFilterType type = filterItem.getFilterType();
                effectView.applyFrontFilter(type);
            }
        }

        @Override
        public void onBackFilterChanged(ResourceItem item, int shader, int pos, String name) {
            FilterRes filterItem = (FilterRes) item;
            if (filterItem != null) {
                GPUFilterType type = filterItem.getFilterType();
                effectView.applyBlurFilter(type);
            }
        }

        @Override
        public void onBlurChanged(int value) {
            effectView.setIntensity(value);
        }

        @Override
        public void onPickPhotoRequested() {
            Intent intent = new Intent(PIPMainActivity.this, SinglePhotoSelectorActivity.class);
            intent.putExtra("function", 2);
            intent.setType("image/*");
            // Request code 2 and the "function" extra value 2 are passed to the photo picker;
            // onActivityResult reacts to a result code of 2.
            startActivityForResult(intent, 2);
        }

        @Override
        public void onEffectTabSelected() {
            AnalyticsTracker.getInstance(PIPMainActivity.this).logEventWithParam(AnalyticsTracker.pipActivityName, "点击", "PIP");
        }

        @Override
        public void onFilterTabSelected() {
            AnalyticsTracker.getInstance(PIPMainActivity.this).logEventWithParam(AnalyticsTracker.pipActivityName, "点击", "Filter");
        }
    };


    /**
     * A null path (no saved file) skips sharing. The share screen is started with request code
     * 272, which onActivityResult does not handle.
     */
    private void shareImage(String path) {
        if (path != null) {
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("share_uri", path);
            startActivityForResult(intent, 272);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 2 is handled. The picked photo's "uri" extra replaces the source
        // and goes through the same load path as the first photo.
        if (resultCode == 2) {
            Uri imgUri = data.getParcelableExtra("uri");
            if (imgUri == null) {
                Toast.makeText(this, "picture load failed", Toast.LENGTH_SHORT).show();
            } else {
                sourceUri = imgUri;
                loadSourceBitmap(sourceUri);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call so the analytics agent can time the session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared template manager, then frees the source photo and all bitmaps held
        // by the effect view.
        PipManager.getInstance().release();
        recycleBitmap(sourceBitmap);
        if (effectView != null) {
            effectView.recycleAll();
        }
    }

    /**
     * Recycles only a live bitmap, so calling it twice or with null does nothing.
     */
    public void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Removes any dialog still attached, then shows a fresh progress dialog reading "Saving...".
     * Exceptions are swallowed, so saving goes on even if the dialog cannot be shown.
     */
    public void showSavingDialog() {
        try {
            if (processDialog != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (fragmentTransaction != null) {
                    fragmentTransaction.remove(processDialog);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                processDialog = null;
            }
            if (processDialog == null) {
                processDialog = new ProcessDialogFragment();
                processDialog.setDialogStyle(0);
                Bundle args = new Bundle();
                args.putString("text", "Saving...");
                processDialog.setArguments(args);
            }
            processDialog.show(getSupportFragmentManager(), "Saving...");
        }catch (Exception e){

        }
    }

    /**
     * Dismisses allowing state loss, so it also works after the activity state has been saved. It
     * then removes the fragment and clears the reference; errors are swallowed.
     */
    public void dismissSavingDialog() {
        try {
            if (processDialog != null) {
                processDialog.dismissAllowingStateLoss();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (processDialog != null) {
                    if (fragmentTransaction != null) {
                        fragmentTransaction.remove(processDialog);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
                processDialog = null;
            }
        }catch (Exception e){

        }
    }

    Handler handler = new Handler();

}
