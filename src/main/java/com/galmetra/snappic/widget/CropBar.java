/*
 * Crop panel built around a uCrop view. It loads the image at the source Uri and lets the user
 * pick an aspect ratio from a horizontal list or set a rotation by scrolling a ruler. On confirm
 * it crops to a JPEG in the cache directory and passes the decoded bitmap to a
 * CropBarClickListener. Only the Uri constructor sets sourceUri, so only it configures and loads
 * an image; the XML constructors build the controls without one. The ruler reports a value in
 * which 9 means no rotation, and the panel maps it linearly to degrees, 45 degrees per 9 units.
 * Cancel, confirm, the scroll-to-ruler link and the guarded ruler listener are wired only once the
 * image has finished loading.
 */
package com.galmetra.snappic.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galmetra.libfuncview.util.AppLog;
import com.galmetra.snappic.adapter.CropRatioAdapter;
import com.galmetra.snappic.provider.RatioProvider;
import com.galmetra.snappic.view.MyHorizontalScrollView;
import com.galmetra.snappic.view.RuleView;
import com.galmetra.stylesnappic.R;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;
import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.resource.ResourceItem;

import java.io.File;

/**
 * 裁剪条 包括裁剪图片和角度旋转功能
 */
public class CropBar extends FrameLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private Context context;
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    private UCropView cropView;
    private RuleView ruleView;
    /**
     * Image to crop. It is null unless the Uri constructor was used, and then initViews skips all
     * image setup.
     */
    private Uri sourceUri;
    /**
     * Cache file that receives the cropped JPEG, chosen when the image is loaded.
     */
    private Uri outputUri;
    private View cancelView, confirmView;
    private TextView cropSizeText;
    /**
     * Source size in pixels, read from the image header. If reading fails it stays 0, and the size
     * label then reads 0x0.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    private MyHorizontalScrollView scrollView;
    /**
     * Receives cancel and crop results. It may be null, and then those events are dropped.
     */
    private CropBarClickListener clickListener;

    public CropBar(Context context, Uri uri) {
        super(context);
        // Must be set before initLayout runs, because initViews checks it to decide whether to
        // load an image.
        sourceUri = uri;
        initLayout(context);
    }

    public CropBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public CropBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_view_crop_bar_pro, this, true);
        // Taking focus lets this view receive onKeyDown, so the back key reaches the listener.
        this.setFocusableInTouchMode(true);
        this.requestFocusFromTouch();
        initViews();
    }

    private void initViews() {
        cropView = (UCropView) findViewById(R.id.ucv_content);
        cancelView = findViewById(R.id.ly_cancel);
        confirmView = findViewById(R.id.ly_confirm);
        ruleView = (RuleView) findViewById(R.id.rv_rotate_angle);
        scrollView = (MyHorizontalScrollView) findViewById(R.id.hor_scrollview);
        cropSizeText = (TextView) findViewById(R.id.tv_crop_wh);
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        // Registered before the load is started further down, so the load callbacks reach this
        // panel.
        cropImageView.setTransformImageListener(transformListener);

        RatioProvider provider = new RatioProvider(context);
        CropRatioAdapter ratioAdapter = new CropRatioAdapter(context, provider.getResourceList());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_ratio);
        recyclerView.setAdapter(ratioAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ratioAdapter.setListener(new CropRatioAdapter.OnCropRatioClickListener() {
            @Override
            public void onItemClick(int position, ResourceItem item, boolean hasChange) {
                // Each ratio pick recentres the ruler at 9, which is 0 degrees, and turns
                // freestyle dragging off; only crop_free turns it back on.
                ruleView.setDefaultScaleValue(9.0f);
                overlayView.setFreestyleCropEnabled(false);
                //选择裁剪比例
                if (item.getName().equals("crop_ori")) {
                    // crop_ori and crop_free both pass 0 and differ only in freestyle being
                    // enabled. A name that matches no branch keeps the current ratio but still
                    // resets rotation below.
                    cropImageView.setTargetAspectRatio(0);
                } else if (item.getName().equals("crop_free")) {
                    cropImageView.setTargetAspectRatio(0);
                    overlayView.setFreestyleCropEnabled(true);

                } else if (item.getName().equals("crop_gold")) {
                    cropImageView.setTargetAspectRatio(0.618f);
                } else if (item.getName().equals("crop_1to1")) {
                    cropImageView.setTargetAspectRatio(1);
                } else if (item.getName().equals("crop_4to3")) {
                    cropImageView.setTargetAspectRatio(4f / 3f);
                } else if (item.getName().equals("crop_3to4")) {
                    cropImageView.setTargetAspectRatio(3f / 4f);
                } else if (item.getName().equals("crop_16to9")) {
                    cropImageView.setTargetAspectRatio(16f / 9f);
                } else if (item.getName().equals("crop_9to16")) {
                    cropImageView.setTargetAspectRatio(9f / 16f);
                }
                // After the new ratio is set, rotation and zoom are reset, then the image is
                // refitted to the crop bounds.
                resetCropRotation();
                cropImageView.setImageToWrapCropBounds();
            }
        });

        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The ruler reads its position from this scroll view; the scroll callbacks are forwarded
        // to it once loading completes.
        ruleView.setHorizontalScrollView(scrollView);
        if (sourceUri != null) {
            try {
                cropImageView.setMaxBitmapSize(0);
                cropImageView.setMaxScaleMultiplier(10.0f);
                cropImageView.setImageToWrapCropBoundsAnimDuration(500);
                overlayView.setFreestyleCropEnabled(true);
                overlayView.setDimmedColor(getResources().getColor(R.color.color_default_dimmed));
                overlayView.setCircleDimmedLayer(false);
                overlayView.setShowCropFrame(true);
                overlayView.setCropFrameColor(getResources().getColor(R.color.color_default_crop_frame));
                overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.default_crop_frame_stoke_width));
                overlayView.setShowCropGrid(true);
                overlayView.setCropGridRowCount(2);
                overlayView.setCropGridColumnCount(2);
                overlayView.setCropGridColor(getResources().getColor(R.color.color_default_crop_grid));
                overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.default_crop_grid_stoke_width));

                cropImageView.setBackgroundColor(context.getResources().getColor(R.color.libui_barview_mainbg_grey));
                cropImageView.setTargetAspectRatio(0);
                cropImageView.setScaleEnabled(true);
                // Gesture rotation is off, so rotation comes only from the ruler.
                cropImageView.setRotateEnabled(false);
                // The saved result is capped at 720 by 1280 pixels.
                cropImageView.setMaxResultImageSizeX(720);
                cropImageView.setMaxResultImageSizeY(1280);

                // The millisecond timestamp gives each crop its own file name in the cache
                // directory.
                String outputFile = "Snappic_" + System.currentTimeMillis() + ".jpg";
                outputUri = Uri.fromFile(new File(context.getCacheDir(), outputFile));
                cropImageView.setImageUri(sourceUri, outputUri);
                ruleView.setDefaultScaleValue(9.0f);

                // Only the header bounds are read here, for the size label. Any failure in this
                // block is printed and swallowed, leaving width and height at 0.
                BitmapFactory.Options bmpFactoryOptions = BitmapLoader.readBitmapOptions(context.getContentResolver().openInputStream(sourceUri));
                imageWidth = bmpFactoryOptions.outWidth;
                imageHeight = bmpFactoryOptions.outHeight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Early ruler listener; onLoadComplete replaces it with one that also catches exceptions.
        ruleView.setRuleViewListener(new RuleView.RuleViewListener() {
            @Override
            public void onValueChanged(float angle) {
                cropImageView.cancelAllAnimations();
                float currentAngle;
                // Maps the ruler value to degrees around 9. For example, 13.5 gives (4.5/9)*45 =
                // 22.5 and 4.5 gives -22.5; both branches follow the same line.
                if (angle - 9.0f >= 0) {
                    currentAngle = ((angle - 9.0f) / 9.0f) * 45.0f;
                } else {
                    currentAngle = -((9.0f - angle) / 9.0f) * 45.0f;
                }
                // postRotate is relative, so only the difference is applied. With the image at 10
                // degrees and a target of 22.5 it rotates by 12.5, ending at the target.
                float rotateAngle = currentAngle - cropImageView.getCurrentAngle();
                cropImageView.postRotate(rotateAngle);
                float currentScale = cropImageView.getCurrentScale();
                cropSizeText.setVisibility(View.VISIBLE);
                // Shows the source size divided by the current scale, then fades the label out
                // over two seconds. For example, a 4000x3000 image at scale 2 reads 2000x1500.
                cropSizeText.setText((int) (imageWidth / currentScale) + "x" + (int) (imageHeight / currentScale));
                ObjectAnimator.ofFloat(cropSizeText, "alpha", 1f, 0f).setDuration(2000).start();
                cropImageView.setImageToWrapCropBounds();
            }
        });
    }

    /**
     * Callbacks from the crop view's image loading and gestures.
     */
    private TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onLoadComplete() {
            cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            AppLog.log("CutEditActivity", "onLoadComplete");
            // The buttons respond only from here on, so taps before the image loads do nothing.
            cancelView.setOnClickListener(CropBar.this);
            confirmView.setOnClickListener(CropBar.this);
            ruleView.setRuleViewListener(new RuleView.RuleViewListener() {
                @Override
                public void onValueChanged(float angle) {
                    try {
                        cropImageView.cancelAllAnimations();
                        float currentAngle;
                        if (angle - 9.0f >= 0) {
                            currentAngle = ((angle - 9.0f) / 9.0f) * 45.0f;
                        } else {
                            currentAngle = -((9.0f - angle) / 9.0f) * 45.0f;
                        }
                        float rotateAngle = currentAngle - cropImageView.getCurrentAngle();
                        cropImageView.postRotate(rotateAngle);
                        float currentScale = cropImageView.getCurrentScale();
                        cropSizeText.setVisibility(View.VISIBLE);
                        cropSizeText.setText((int) (imageWidth / currentScale) + "x" + (int) (imageHeight / currentScale));
                        ObjectAnimator.ofFloat(cropSizeText, "alpha", 1f, 0f).setDuration(2000).start();
                        cropImageView.setImageToWrapCropBounds();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Forwards scroll offsets to the ruler so it can update its value and fire
            // onValueChanged.
            scrollView.setOnScrollListener(new MyHorizontalScrollView.ScrollChangeListener() {
                @Override
                public void onScrollChanged(int x, int y, int oldX, int oldY) {
                    ruleView.onHorizontalScroll(x, y, oldX, oldY);
                }
            });
            // Recentres the ruler at 0 degrees for the newly loaded image.
            ruleView.setDefaultScaleValue(9.0f);
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            // A failed load is only logged. Cancel and confirm keep no listeners, while the back
            // key still reaches onCancel.
            AppLog.log("CutEditActivity", "onLoadFailure : " + e.getMessage());
        }

        @Override
        public void onRotate(float v) {
            AppLog.log("CutEditActivity", "onRotate: " + v);
        }

        @Override
        public void onScale(float v) {
            AppLog.log("CutEditActivity", "onScale: " + v);
            // Same size label as the ruler path, using the scale passed in by the view.
            cropSizeText.setVisibility(View.VISIBLE);
            cropSizeText.setText((int) (imageWidth / v) + "x" + (int) (imageHeight / v));
            ObjectAnimator.ofFloat(cropSizeText, "alpha", 1f, 0f).setDuration(2000).start();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_cancel:
                if (clickListener != null) {
                    clickListener.onCancel();
                }
                break;
            case R.id.ly_confirm:
                // Crops to JPEG at quality 90 into outputUri. The outcome arrives in this
                // callback, not as a return value.
                cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull Uri url, int width, int height) {
                        if (clickListener != null) {
                            // The saved file is decoded only when a listener is set. decodeFile
                            // returns null if decoding fails, and that null is passed on.
                            Bitmap bitmap = BitmapFactory.decodeFile(url.getPath());
                            clickListener.onCropped(bitmap);
                        }
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A failed crop shows a toast and is reported to the listener as a cancel.
                        Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show();

                        if (clickListener != null) {
                            clickListener.onCancel();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
    }

    /**
     * Rotating by the negative of the current angle brings the image back to 0 degrees; for
     * example, at 22.5 it rotates by -22.5.
     */
    private void resetCropRotation() {
        float currentAngle = cropImageView.getCurrentAngle();
        cropImageView.postRotate(-currentAngle);

        // Passes 1.0 to zoomOutImage to reset zoom after the rotation reset.
        cropImageView.zoomOutImage(1.0f);
    }

    /**
     * Replaces any earlier listener; passing null stops cancel and crop events from being
     * delivered.
     */
    public void setOnCropBarClickListner(CropBarClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports a cancel. Every other key is consumed too, since the method always returns
        // true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (clickListener != null) {
                clickListener.onCancel();
            }
        }

        return true;
    }

    /**
     * onCancel comes from the cancel button, the back key or a failed crop. onCropped carries the
     * decoded crop, which may be null.
     */
    public interface CropBarClickListener {
        void onCancel();

        void onCropped(Bitmap path);
    }
}
