/*
 * Hosts caption strips stacked over a collage: addSnapItem builds each strip as a
 * BestSnapMainLayout holding an optional frame image and a single-line label, sized from its
 * SnapFrameConfig. Touches go through SnapTouchListener to a GestureDetector whose listener
 * hit-tests with findLayoutAt on each down, then drags the touched strip vertically, offers to
 * delete it on long press, or reports a double tap to the OnSnapListener. drawSnapItems later
 * paints every strip onto an output canvas of any size, scaling positions from this view and
 * rendering sticker markers in the label text as sticker bitmaps.
 */
package com.galmetra.libbecommoncollage.widget.snap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.libsticker.sticker.StickerLibrary;
import com.smart.libsticker.sticker.StickerResource;
import com.smart.libsticker.sticker2.StickerFactory;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class BestDragSnapView extends RelativeLayout {

    /**
     * Height in pixels of the most recently added strip; it starts at 30dp and each addSnapItem
     * call overwrites it.
     */
    private int itemHeight;
    private OnSnapListener snapListener;
    private GestureDetector gestureDetector;
    /**
     * Semi-transparent black used behind the labels of strips without a frame image, both on
     * screen and in drawSnapItems.
     */
    private int backgroundColor = Color.parseColor("#88000000");
    private int textColor = 0xFFFFFFFF;
    /**
     * Label size in sp: TextView.setTextSize reads it as sp, and drawSnapItems converts it with
     * sp2px before scaling.
     */
    private int textSize = 19;
    private Context context;

    private class SnapDragGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * The strip under the last down event, or null; onDown sets it before the detector reports
         * a scroll, long press or double tap, so those act on the strip that was first touched.
         */
        private BestSnapMainLayout touchedLayout;

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
                                float arg3) {
            // arg3 is the distance moved since the last scroll event, positive when the finger
            // moves up, so subtracting it makes the strip follow the finger; the compound
            // assignment truncates the result to int, and the margin is then clamped between 0 and
            // this view's height minus the strip height.
            if (touchedLayout != null) {
                LayoutParams params = (LayoutParams) touchedLayout
                        .getLayoutParams();
                params.topMargin -= arg3;
                if (params.topMargin < 0) {
                    params.topMargin = 0;
                }

                if (params.topMargin > BestDragSnapView.this.getHeight()
                        - touchedLayout.getHeight()) {
                    params.topMargin = BestDragSnapView.this.getHeight()
                            - touchedLayout.getHeight();
                }

                touchedLayout.setLayoutParams(params);
                invalidate();
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent arg0) {
            if (touchedLayout != null) {
                showRemoveDialog((RelativeLayout) touchedLayout);
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // addSnapItem sets a label on every strip it creates, so in practice this needs only a
            // touched strip and a listener.
            if (touchedLayout != null && touchedLayout.label != null
                    && snapListener != null) {
                snapListener.onLayoutDoubleTapped(touchedLayout);
            }

            return false;
        }

        @Override
        public boolean onDown(MotionEvent arg0) {
            // Hit-test at the down position; a miss stores null, which turns the later callbacks
            // into no-ops.
            touchedLayout = BestDragSnapView.this.findLayoutAt(arg0.getX(),
                    arg0.getY());
            return false;
        }

    }

    /**
     * Callbacks to the host: onLayoutRemoved runs after the user confirms deletion in the dialog,
     * and onLayoutDoubleTapped receives the strip that was double-tapped.
     */
    public interface OnSnapListener {
        void onLayoutRemoved();

        void onLayoutDoubleTapped(BestSnapMainLayout layout);
    }

    /**
     * This view can only be created with attributes, as from an inflated layout; the gesture
     * detector and touch listener are wired up here.
     */
    public BestDragSnapView(Context context, AttributeSet attr) {
        super(context, attr);
        setOnTouchListener(new SnapTouchListener());
        this.context = context;
        gestureDetector = new GestureDetector(getContext(),
                new SnapDragGestureListener());
        itemHeight = DisplayUtils.dip2px(context, 30);
    }

    /**
     * add snap item
     *
     * @param label the label
     */
    public void addSnapItem(CharSequence label, SnapFrameConfig frameConfig) {

        // Strip height keeps the frame's aspect ratio at full screen width: a 720x180 config on a
        // 1080-pixel screen gives 1080*180/720 = 270 px. Because this is float math, a zero config
        // width gives an infinite value, so the width must be loaded and non-zero first.
        itemHeight = (int) ((DisplayUtils.getScreenWidth(context)
                * frameConfig.getHeight() * 1.0f / frameConfig.getWidth()));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight);

        // Every new strip starts at the top of this view with margin 0, where later children draw
        // over earlier ones until they are dragged apart.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        BestSnapMainLayout mainLayout = new BestSnapMainLayout(context);

        addView(mainLayout, params);

        TextView textView = new TextView(context);
        textView.setText(label);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setBackgroundColor(backgroundColor);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);

        // The label band is a fixed 30dp tall whatever the strip height; drawSnapItems assumes the
        // same 30dp when it places text.
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context,
                30));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // "framenone" marks a text-only strip. For any other name, a missing or recycled bitmap
        // leaves the strip's fields at their defaults (no image, fill 0, imageTop 0), and the
        // label keeps its dark background.
        if (frameConfig.getName().compareTo("framenone") != 0) {
            Bitmap bitmap = frameConfig.getLocalImageBitmap();

            frameConfig.getLocalImageBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                ImageView imageV = new ImageView(context);
                imageV.setScaleType(ImageView.ScaleType.FIT_XY);
                imageV.setImageBitmap(bitmap);
                int height = itemHeight;
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        height);
                imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                mainLayout.addView(imageV, imageParams);

                // With an image behind it, the label needs no background of its own.
                textView.setBackgroundColor(0);

                // The label band sits startY down the frame, scaled the same way as the height:
                // startY 120 on the 720-wide config above gives 1080*120/720 = 180 px. imageTop
                // keeps this offset for drawSnapItems.
                lp.topMargin = (int) ((DisplayUtils.getScreenWidth(context)
                        * frameConfig.getStartY() * 1.0f / frameConfig.getWidth()));
                mainLayout.imageView = imageV;
                mainLayout.hasImage = true;
                mainLayout.fillColor = 0;
                mainLayout.imageTop = lp.topMargin;
            }
        } else {
            mainLayout.imageView = null;
            mainLayout.hasImage = false;
            mainLayout.fillColor = backgroundColor;
            mainLayout.imageTop = 0;
            lp.topMargin = 0;
        }

        // findLayoutAt, onDoubleTap, removeSnapLayout and drawSnapItems read these fields later;
        // drawing reads the label's text, so the label must always be set.
        mainLayout.frameConfig = frameConfig;
        mainLayout.layoutHeight = itemHeight;
        mainLayout.label = textView;
        mainLayout.addView(textView, lp);

    }

    /**
     * Confirming removes the strip, notifies the listener and redraws; declining only closes the
     * dialog.
     */
    protected void showRemoveDialog(final RelativeLayout layout) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setMessage(R.string.dialog_snap_message);
        alert.setTitle(R.string.tips);
        alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeView(layout);
                if (snapListener != null) {
                    snapListener.onLayoutRemoved();
                }
                dialog.dismiss();
                invalidate();
            }
        });
        alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    /**
     * Returns true only when the touch lands on a strip, so touches elsewhere are not consumed by
     * this listener. The detector still receives every event, so its gesture sequence stays whole.
     */
    private class SnapTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View arg0, MotionEvent motionEvent) {
            boolean x = findLayoutAt(motionEvent.getX(), motionEvent.getY()) != null;
            gestureDetector.onTouchEvent(motionEvent);
            return x;
        }

    }

    /**
     * find a layout from the touch position
     *
     * @param x The X coordinate to be inspected.
     * @param y the Y coordinate to be inspected.
     * @return The {@code BestSnapMainLayout}, null if no match.
     */
    public BestSnapMainLayout findLayoutAt(float x, float y) {
        // Children are checked in index order and the first hit wins, so where strips overlap, the
        // earliest added one is picked even though later ones draw above it.
        for (int i = 0; i < getChildCount(); i++) {
            View childview = getChildAt(i);
            if (childview instanceof BestSnapMainLayout) {
                BestSnapMainLayout child = (BestSnapMainLayout) childview;
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                // The hit box is 10dp narrower on the right and 10dp taller at the bottom than the
                // strip: at 3x density (30 px), a 1080x270 strip at margin 180 is hit for x from 0
                // up to 1050 and y from 180 up to 480.
                int itemPadding = DisplayUtils.dip2px(getContext(), 10);
                RectF r = new RectF(params.leftMargin, params.topMargin,
                        params.leftMargin + child.getWidth() - itemPadding,
                        params.topMargin + child.getHeight() + itemPadding);
                if (r.contains(x, y)) {
                    return child;
                }
            }

        }
        return null;
    }

    /**
     * Draw the snap item in the canvas.
     *
     * @param canvas the canvas need to be drawn
     */
    public void drawSnapItems(Canvas canvas) {
        // Stickers are 25dp tall on screen; below, this size is scaled to the canvas width.
        float px = DisplayUtils.dip2px(context, 25);
        Matrix matrix = new Matrix();
        // Maps view coordinates to canvas coordinates: a 1080x1920 view drawn to a 2160x3840
        // canvas gives scale 2 on both axes. mapRadius scales the text size by the geometric mean
        // of the two factors.
        matrix.setScale(
                canvas.getWidth() / (float) this.getWidth(),
                canvas.getHeight() / (float) this.getHeight());
        Paint paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(matrix.mapRadius(DisplayUtils
                .sp2px(getContext(), textSize)));
        paint.setTextAlign(Paint.Align.CENTER);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);

        // Looked up once per call and reused for every sticker marker.
        StickerLibrary mSManager = StickerFactory.getStickerLibrary(context.getApplicationContext(),
                StickerLibrary.StickerType.STICKERALL);

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof BestSnapMainLayout) {

                BestSnapMainLayout child = (BestSnapMainLayout) view;

                LayoutParams params = (LayoutParams) child.getLayoutParams();
                float[] rectArray = new float[4];
                rectArray[0] = params.leftMargin;
                rectArray[1] = params.topMargin;
                rectArray[2] = params.leftMargin + view.getWidth();
                rectArray[3] = params.topMargin + view.getHeight();
                // A strip at top margin 180 that is 270 tall becomes canvas rows 360 to 900 at
                // scale 2.
                matrix.mapPoints(rectArray);
                Rect r = new Rect((int) rectArray[0], (int) rectArray[1],
                        (int) rectArray[2], (int) rectArray[3]);
                if (child.hasImage) {

                    backgroundPaint.setColor(0);
                    // A null source rect stretches the whole frame bitmap over the mapped strip
                    // rect.
                    canvas.drawBitmap(child.frameConfig.getLocalImageBitmap(),
                            null, r, null);
                } else {
                    backgroundPaint.setColor(backgroundColor);
                    canvas.drawRect(r, backgroundPaint);
                }

                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                // Centers the text vertically within the label band, which sits imageTop below
                // the strip top as on screen; both are scaled from screen width to canvas width.
                int nheight = (int) (canvas.getWidth()
                        * child.imageTop * 1.0f / DisplayUtils
                        .getScreenWidth(context));
                int bandHeight = (int) (canvas.getWidth()
                        * DisplayUtils.dip2px(context, 30) * 1.0f / DisplayUtils
                        .getScreenWidth(context));
                // With a band of 90 px, fm.top -40 and fm.bottom 10, the text box starts (90 - 40
                // - 10) / 2 = 20 below the band top, and the baseline sits 40 further down, at
                // r.top + nheight + 60.
                int baseline = r.top + nheight
                        + (bandHeight + fm.top - fm.bottom) / 2 - fm.top;

                // stickers are embedded in the text as "[cyvirix_" + three-digit id + "_cyvirix]"
                String preText = "" + child.label.getText();
                String keyStr = "[cyvirix_";
                // Splitting on the closing tag leaves each sticker marker at the end of its
                // segment, e.g. "hi[cyvirix_012_cyvirix]yo" becomes "hi[cyvirix_012" and "yo".
                String[] texts = preText.split("_cyvirix]");
                // First pass: total drawn width, used to center the whole line across the strip.
                int allWidth = 0;
                if (texts != null && texts.length > 0) {
                    for (int a = 0; a < texts.length; a++) {
                        String oneText = texts[a];
                        if (oneText.contains(keyStr)) {
                            // The marker with its id is keyStr plus three characters, 12 in all; a
                            // longer segment has text before the marker, and only that text is
                            // measured.
                            if (oneText.length() > (keyStr + "xxx").length()) {
                                allWidth += paint
                                        .measureText(oneText.substring(
                                                0,
                                                oneText.length()
                                                        - (keyStr + "xxx")
                                                        .length()));

                                // A sticker reserves about 25dp scaled by the canvas-to-view width
                                // ratio. This is an estimate, since drawing advances by the
                                // sticker bitmap's actual width.
                                allWidth += DisplayUtils
                                        .dip2px(
                                                getContext(),
                                                (int) (r.width() * 25.0f / (float) view
                                                        .getWidth()));
                            } else {

                                allWidth += DisplayUtils
                                        .dip2px(
                                                getContext(),
                                                (int) (r.width() * 25.0f / (float) view
                                                        .getWidth()));
                            }
                        } else {
                            allWidth += paint.measureText(oneText);
                        }
                    }
                }

                // startX is measured from canvas x 0, which is the strip's left edge because
                // nothing here gives a strip a left margin; a line wider than the strip gets a
                // negative start.
                float startX = (r.width() - allWidth) / 2.0f;

                if (texts != null && texts.length > 0) {
                    for (int a = 0; a < texts.length; a++) {
                        String oneText = texts[a];
                        if (oneText.contains(keyStr)) {
                            try {
                                int index = oneText.indexOf(keyStr);
                                if (index > 0) {
                                    String str01 = oneText.substring(0, index);
                                    float textWidth = paint.measureText(str01);
                                    // Paint uses CENTER alignment, so each piece is drawn at its
                                    // midpoint and startX then advances by its full width.
                                    canvas.drawText(str01,
                                            startX + textWidth / 2.0f, baseline,
                                            paint);
                                    startX += textWidth;
                                }

                                // The id is the segment's last three characters. A non-numeric id
                                // throws NumberFormatException, and the catch below then drops the
                                // rest of the segment after any text already drawn.
                                String imageValue = oneText.substring(
                                        oneText.length() - 3, oneText.length());

                                int stickerId = Integer.parseInt(imageValue);
                                StickerResource sticker = mSManager
                                        .getSticker(stickerId);

                                // The sticker is square, 25dp times the canvas-to-view width
                                // ratio.
                                int currentHeight = (int) (r.width() * px / (float) view
                                        .getWidth());
                                Bitmap bitmap = sticker.scaleIconBitmap(currentHeight,
                                        currentHeight);

                                // Centers the sticker vertically in the same label band as the
                                // text.
                                float starth = nheight + (bandHeight - bitmap.getHeight()) / 2.0f;
                                int top = r.top + (int) starth;
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    canvas.drawBitmap(bitmap, startX, top, null);
                                    int width = bitmap.getWidth();
                                    startX += width;
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        // The bitmap is recycled right after drawing; each marker
                                        // requests its own bitmap on every call.
                                        bitmap.recycle();
                                    }
                                }

                                // Characters after the id, if the segment has any, are drawn from
                                // just past the 12-character marker up to, but not including, the
                                // segment's final character.
                                if (index + (keyStr + "xxx").length() < oneText
                                        .length()) {
                                    String str02 = oneText
                                            .substring(index
                                                            + (keyStr + "xxx")
                                                            .length(),
                                                    oneText.length() - 1);
                                    float textWidth = paint.measureText(str02);
                                    canvas.drawText(str02, startX + textWidth
                                            / 2.0f, baseline, paint);
                                    startX += textWidth;
                                }

                            } catch (Exception e) {
                                // a segment that cannot be drawn is skipped
                            }

                        } else {
                            // A segment without a marker is plain text, drawn centered at its own
                            // midpoint.
                            float textWidth = paint.measureText(oneText);
                            canvas.drawText(oneText, startX + textWidth / 2.0f,
                                    baseline, paint);
                            startX += textWidth;
                        }
                    }
                }

            }
        }
    }

    public OnSnapListener getOnSnapListener() {
        return snapListener;
    }

    public void setOnSnapListener(OnSnapListener snapListener) {
        this.snapListener = snapListener;
    }

    /**
     * Removes a strip from code, recycling its frame image bitmap first; unlike the dialog path it
     * does not call onLayoutRemoved. Returns false only when the layout is null.
     */
    public boolean removeSnapLayout(BestSnapMainLayout layout) {
        if (layout != null) {
            if (layout.imageView != null) {
                recycleImageView(layout.imageView);
            }
            BestDragSnapView.this.removeView(layout);
            return true;
        }
        return false;
    }

    /**
     * Identity check against direct children only; a strip removed earlier, or one belonging to
     * another view, gives false.
     */
    public boolean containsLayout(BestSnapMainLayout layout) {
        if (layout != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View childview = getChildAt(i);
                if (childview instanceof BestSnapMainLayout) {
                    BestSnapMainLayout child = (BestSnapMainLayout) childview;
                    if (layout == child) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * The image is cleared before its bitmap is recycled, so the view no longer holds the recycled
     * bitmap. The cast expects the BitmapDrawable that setImageBitmap installed in addSnapItem.
     */
    private void recycleImageView(ImageView imageView) {
        if (imageView != null) {
            Drawable d = imageView.getDrawable();
            imageView.setImageBitmap(null);
            if (d != null) {
                BitmapDrawable bd = (BitmapDrawable) d;
                bd.setCallback(null);
                Bitmap bitmap = bd.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
