/*
 * Renders a photo collage from a Puzzle template and lets the user edit it by touch. setTemplate
 * turns the template's pieces into per-slot arrays (slot, crop, display and frame rectangles,
 * masks, scales) at the given scale, fitting each photo from setData into its slot by a centred
 * crop, so setData must come first. onDraw paints each slot in its own layer (frame, photo, mask),
 * then the overlay pieces, then the tap highlight and the long-press drag preview, and it shows
 * blinking placeholders until frameTicker has run five times. onTouchEvent pans, pinch-zooms, taps
 * and long-press swaps slots, and reports taps, swaps and watermark deletion to
 * OnDrawViewListener. The watermark is added as child ImageViews, and getDrawResult renders the
 * whole view into one bitmap.
 */
package com.galmetra.libmag.mag.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

import com.galmetra.libmag.mag.MagImageLoader;
import com.galmetra.libmag.mag.model.FrameRect;
import com.galmetra.libmag.mag.model.ImagePuzzlePiece;
import com.galmetra.libmag.mag.model.PhotoPuzzlePiece;
import com.galmetra.libmag.mag.model.Puzzle;
import com.galmetra.libmag.mag.material.model.KeyValuePair;
import com.galmetra.libmag.mag.superimage.ShapeMask;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.gpu.BitmapFilterUtils;
import org.calmebex.lib.storage.ImageSource;
import org.calmebex.lib.util.DisplayUtils;

/**
 * 用于合成Collage的View
 *
 */
public class PhotoCollageView extends FrameLayout {

    protected Context context;
    /**
     * 0 when no gesture is active, 1 for a one-finger gesture, and 2 once a second finger is down
     * or a pinch has begun; ACTION_UP sets it back to 0.
     */
    protected int touchMode = 0;
    /**
     * Photo for each slot, by slot index; entries may be null. setTemplate reads its size before
     * any null check, so setData must be called with a non-null list first.
     */
    protected List<Bitmap> photos;
    protected Puzzle template = null;

    private int hoverIndex = -1;// 滑动点停在的slot position
    private int pressedIndex = -1;// 最后按下的slot position
    protected Bitmap dragBitmap;// 用于拖动交换时的位图

    /**
     * currentPoint is the latest touch position and also the point that zoomPhoto and dragPhoto
     * use to pick their slot; lastPoint is where the last drag step was applied, so moves under 10
     * px add up until one passes the threshold.
     */
    protected PointF currentPoint = new PointF();
    protected PointF lastPoint = new PointF();
    protected PointF downPoint = new PointF();
    protected PointF midPoint = new PointF();
    protected float pinchDistance;
    protected long downTime = 0;// 按下时间点
    protected long moveTime = 0;// 移动时的时间点
    protected boolean longPressing = false;// 是否正在长按拖动，只有长按了，才进入拖动交换模式
    protected boolean shortPress = false;// 是否在短按，短按时需要向外传递点击事件
    protected boolean moved = false;
    protected int pinchCount = 0;
    private boolean pinchEnabled = true;


    Paint paint;

    /**
     * Set on ACTION_UP so that the next onDraw skips the drag-swap preview once and then clears
     * the flag.
     */
    boolean clearPending = false;

    /**
     * Divisor passed to the bitmap loaders for frames, masks and overlays: (int)(1 / scale),
     * floored at 1, so scale 0.3 gives 3 and scale 2 gives 1.
     */
    private int sampleSize = 1;// 採樣大小

    /**
     * Factor from template units to view pixels, applied to every FrameRect in setTemplate.
     */
    private float scale = 1;// 读取出来的缩放大小

    // 指示是否正在做动画，用于绘制哪块slot时，该slot只绘制蒙版，没有bitmap，看起来就有了动画
    private int animIndex = -1;

    private Handler handler = new Handler();// 透过该handler就可以在Ui线程里运行了

    /**
     * Counts runs of frameTicker. While it is below 5, onDraw shows blinking placeholders in place
     * of photos; from 5 on, it draws the real slots.
     */
    private int drawCount = 0;// 用于异步显示slot的流缝

    // 是用于异步显示slot的流缝，每次draw的时候，刷新该值
    private HashMap<Integer, Integer> blinkColors = new HashMap<Integer, Integer>();

    // 延时刷新，最多调用5次
    private Runnable frameTicker = new Runnable() {
        @Override
        public void run() {
            // onDraw posts this with a 500 ms delay on every placeholder pass. Each run asks for
            // one more draw and counts it, so the run that raises drawCount to 5 triggers the
            // first draw with photos, and that draw posts nothing more.
            if (drawCount < 5) {
                invalidate();
                drawCount++;
            }
        }
    };

    /**
     * 用于显示每个slot，包括：背景，图片，蒙版
     */
    private Rect[] slotRects;
    private Rect[] overlayRects;// 贴图的位置

    /**
     * 图片中被截取的区域, 画于显示的displayRect中
     */
    private Rect[] cropRects;

    /**
     * 在canvas中显示slot的矩形，使用RectF以增加图片处理的精度
     */
    private RectF[] displayRects;
    private RectF[] overlayDisplayRects;// 同样，贴图的位置也需要增加处理的精度

    /**
     * 图片背景,内框的长和宽
     */
    private RectF[] frameRects;

    /**
     * Background frame image for each slot, drawn into frameRects outside the slot's layer so that
     * the slot mask does not cut it; null when loading fails or the template's source matches
     * neither ImageSource value checked.
     */
    private Bitmap[] frameBitmaps;

    private ShapeMask[] slotMasks;

    // 该数组的每个元素都与上面的slotRects的item相对应，用于绘制
    private Bitmap[] maskBitmaps;

    private ShapeMask[] overlayMasks;
    private Bitmap[] overlayBitmaps;// 同样，贴图的位图也需要对应产生一个数组
    private Bitmap[] overlayMaskBitmaps;

    /**
     * Source pixels per slot pixel for each slot: crop size = slot size × this value. Dividing it
     * zooms in; for example, 10 / 1.25 = 8 makes the crop 20% smaller.
     */
    private Float[] photoScales;// 比例

    /**
     * Rotated or mirrored copy of each slot's photo, rebuilt on every draw and recycled before the
     * next one.
     */
    private Bitmap[] rotatedBitmaps;

    int[] mirrored;// 保存slot图片镜像，0表示没有镜像，1表示左右镜像

    /**
     * Degrees modulo 360 as added by rotate; the mirror handling in onDraw checks 0, 90, 180 and
     * 270. Both this and mirrored survive setTemplate when the slot count stays the same.
     */
    int[] rotations;// 保存slot图片旋转的角度

    /**
     * 旋转每个slot的图片
     *
     * @param degrees 旋转的角度
     * @param index   slot的index
     */
    public void rotate(int degrees, int index) {
        // An out-of-range index only triggers a redraw. Half turns keep the crop because the shown
        // size is unchanged (the photo is turned about its centre); quarter turns refit below.
        if (index >= 0 && index < rotations.length) {
            rotations[index] = (rotations[index] + degrees) % 360;
            // A quarter turn swaps the photo's sides, so its crop is fitted again as for a new
            // photo.
            if (degrees % 180 != 0 && photos != null && index < photos.size() && photos.get(index) != null
                    && cropRects[index] != null) {
                int width = shownWidth(index);
                int height = shownHeight(index);
                // Uses the same centred fit as setTemplate, on the turned size. Example: a
                // 4000×3000 photo turned 90° shows as 3000×4000. In a 300×300 slot the ratio 0.75
                // is below 1, so the scale is 3000 / 300 = 10, and the crop is 3000 wide and 3000
                // tall, starting at top (4000 − 3000) / 2 = 500.
                if (1.0f * width / height > 1.0f * slotRects[index].width() / slotRects[index].height()) {
                    photoScales[index] = height * 1.0f / slotRects[index].height();
                } else {
                    photoScales[index] = width * 1.0f / slotRects[index].width();
                }
                // The cast applies before the division by 2, so the half offset is truncated to an
                // integer; any earlier pan is discarded and the crop starts centred.
                cropRects[index].left = (int) ((width - slotRects[index].width() * photoScales[index]) + 0.5f) / 2;
                cropRects[index].top = (int) ((height - slotRects[index].height() * photoScales[index]) + 0.5f) / 2;
                cropRects[index].right = (int) (cropRects[index].left + slotRects[index].width() * photoScales[index] + 0.5f);
                cropRects[index].bottom = (int) (cropRects[index].top + slotRects[index].height() * photoScales[index] + 0.5f);
                // The display rect goes back to the full slot, which drops any shrink left by
                // zooming out.
                displayRects[index].set(slotRects[index]);
            }
        }
        invalidate();
    }

    /** The width of the slot's photo as drawn: its height while it is turned a quarter. */
    private int shownWidth(int index) {
        return rotations[index] % 180 == 0 ? photos.get(index).getWidth() : photos.get(index).getHeight();
    }

    private int shownHeight(int index) {
        return rotations[index] % 180 == 0 ? photos.get(index).getHeight() : photos.get(index).getWidth();
    }

    /**
     * 切换slot图片的左右镜像
     *
     * @param index slot的index
     */
    public void setMirror(int index) {
        // Toggles between 0 and 1; any other stored value is left unchanged, and an out-of-range
        // index causes no redraw.
        if (index >= 0 && index < mirrored.length) {
            if (mirrored[index] == 0)
                mirrored[index] = 1;
            else if (mirrored[index] == 1)
                mirrored[index] = 0;
            invalidate();
        }
    }

    /**
     * Takes effect for one draw only, because onDraw resets animIndex to -1 after each pass; the
     * gray fill is used only when the slot is neither mirrored nor rotated.
     */
    public void setAnmidrawIndex(int index) {
        animIndex = index;
    }

    public OnDrawViewListener listener;

    public void setOnDrawViewListener(OnDrawViewListener l) {
        listener = l;
    }

    public interface OnDrawViewListener {
        // 点击了一个slot
        public void onSlotClicked(int position, Rect slotRect);

        // 两个slot交换了
        public void onSlotSwapped(int srcPosition, int destPostion);

        // 删除水印
        public void onDeleteClick();
    }

    /**
     * Crops are fitted from photo sizes only in setTemplate and after a swap, so photos of a
     * different size need setTemplate again to be refitted.
     */
    public void setData(List<Bitmap> photos) {
        this.photos = photos;
    }

    /**
     * Uses strict comparisons, so a point exactly on a slot's edge counts as outside.
     */
    boolean containsPoint(float x, float y, Rect rect) {
        if (x < rect.right && x > rect.left && y > rect.top && y < rect.bottom) {
            return true;
        }
        return false;
    }

    /**
     * 测试坐标点(x, y)在那个layout上
     *
     * @param x x点坐标
     * @param y y点坐标
     *
     * @return -1 if not in any slot.
     */
    public int findSlotIndex(float x, float y) {
        // 为什么要从数组的尾部开始考察，因为slot是后画的会覆盖前画的
        for (int index = slotRects.length - 1; index >= 0; index--) {
            if (containsPoint(x, y, slotRects[index])) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 计算双指距离，任一触摸点不在slot上时返回0
     */
    private double spacing(MotionEvent event) {
        // Returns 0 when either finger is off every slot; ACTION_POINTER_DOWN starts a pinch only
        // when the distance is above 10 px.
        double diatance = 0;
        int posx1 = findSlotIndex(event.getX(0), event.getY(0));
        int posx2 = findSlotIndex(event.getX(1), event.getY(1));
        if (posx1 < 0 || posx2 < 0) {
            diatance = 0;
        } else {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            diatance = Math.sqrt(x * x + y * y);
        }
        return diatance;

    }

    /**
     * pinch过程中产生的中点
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Updates the point only when the action's pointer index is 2 or more; otherwise the point
        // keeps its last value.
        if (event.getActionIndex() >= 2) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            point.set(x / 2, y / 2);
        }
    }

    private void snapBackPhoto() {
        // Works on the slot under the finger at release (hoverIndex), which ACTION_DOWN sets to
        // the pressed slot and a long press then updates.
        final int index = hoverIndex;
        if (photos == null || photos.size() == 0 || index < 0 || index >= photos.size() || photos.get(index) == null)
            return;
        int width = 0;
        int height = shownHeight(index);
        width = shownWidth(index);
        int extraHeight = cropRects[index].height() - height;
        int extraWidth = cropRects[index].width() - width;
        // extraHeight compares crop height and extraWidth compares crop width. The animation runs
        // only if the crop is larger than the photo in either direction, which means the photo was
        // zoomed out past the slot.
        if (extraHeight > 0 || extraWidth > 0) {
            // The 10000 steps over one second serve only as ticks. Each update zooms in by 2%
            // until the display rect covers the slot again, and then the animator cancels itself.
            final ValueAnimator animator = ValueAnimator.ofInt(0, 10000);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // zoomPhoto acts on the slot under currentPoint, so currentPoint is moved to
                    // the centre of the captured slot before each step.
                    if (displayRects[index].width() >= slotRects[index].width()
                            && displayRects[index].height() >= slotRects[index].height()) {
                        animator.cancel();
                    } else {
                        currentPoint.set(slotRects[index].exactCenterX(), slotRects[index].exactCenterY());
                        zoomPhoto(1.02f);
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * 移动照片
     *
     * @param offsetx x方向的偏移量
     * @param offsety y方向的偏移量
     */
    public void dragPhoto(float offsetx, float offsety) {
        Log.e("draw ", "postTranslate");
        // The slot comes from currentPoint, not from an argument, so callers must place
        // currentPoint inside the slot they mean.
        int index = findSlotIndex(currentPoint.x, currentPoint.y);
        if (index < 0 || index >= cropRects.length || cropRects[index] == null)
            return;
        // The crop moves against the finger, converted to source pixels, and the float result is
        // truncated into the int field. Example: at scale 20, a 15 px drag to the right lowers
        // left by 300.
        cropRects[index].left -= photoScales[index] * offsetx;
        cropRects[index].top -= photoScales[index] * offsety;
        int width = 0;
        int height = 0;
        // Left and top are clamped before right and bottom are rebuilt, so the crop keeps its
        // size; the checks below then push it back inside the right and bottom edges.
        if (cropRects[index].left < 0)
            cropRects[index].left = 0;
        if (cropRects[index].top < 0)
            cropRects[index].top = 0;

        if (photos == null || photos.size() == 0 || index >= photos.size() || photos.get(index) == null)
            return;
        height = shownHeight(index);
        width = shownWidth(index);

        // 拖动图片时需要计算裁切的图片的长和宽位置到cropRect中。
        cropRects[index].right = (int) (cropRects[index].left + slotRects[index].width() * photoScales[index] + 0.5f);
        cropRects[index].bottom = (int) (cropRects[index].top + slotRects[index].height() * photoScales[index] + 0.5f);

        // 再次判断cropRect是否超过图片的大小。
        if (cropRects[index].right > width) {
            int w = cropRects[index].width();
            cropRects[index].right = width;
            cropRects[index].left = width - w;
        }
        if (cropRects[index].bottom > height) {
            int h = cropRects[index].height();
            cropRects[index].bottom = height;
            cropRects[index].top = height - h;
        }
        invalidate();
    }

    /**
     * @param scale 缩放
     */
    public void zoomPhoto(float scale) {
        Log.e("draw ", "scale=" + scale);
        // A pinch passes the factor new distance / previous distance, so a value above 1 zooms in:
        // the scale shrinks and the crop narrows.
        int index = findSlotIndex(currentPoint.x, currentPoint.y);
        if (index < 0 || index >= cropRects.length || cropRects[index] == null)
            return;

        Log.e("draw ", "photoScales[translateIndex]=" + photoScales[index]);

        if (photos == null || photos.size() == 0 || index >= photos.size() || photos.get(index) == null)
            return;

        int height = shownHeight(index);
        int width = shownWidth(index);
        float ratio = width / height;

        // 保存缩放前的Rect，超出范围时用于恢复。
        int dl = cropRects[index].left;
        int dt = cropRects[index].top;
        int dr = cropRects[index].right;
        int db = cropRects[index].bottom;

        float oldScale = photoScales[index];
        // The crop is rebuilt centred on the photo after every step, so any pan is lost.
        photoScales[index] = (photoScales[index] / scale);
        cropRects[index].left = (int) ((width - slotRects[index].width() * photoScales[index]) + 0.5f) / 2;
        cropRects[index].top = (int) ((height - slotRects[index].height() * photoScales[index]) + 0.5f) / 2;
        cropRects[index].right = (int) (cropRects[index].left + slotRects[index].width() * photoScales[index] + 0.5f);
        cropRects[index].bottom = (int) (cropRects[index].top + slotRects[index].height() * photoScales[index] + 0.5f);
        // Case one: the new crop is smaller than the photo in both directions. It is kept while
        // each side stays above a quarter of the photo's side (above 1000×750 for a 4000×3000
        // photo), and the display goes back to the whole slot; a smaller crop is undone with no
        // redraw.
        if (height > cropRects[index].height() && width > cropRects[index].width()) {
            int dcHeigth = cropRects[index].height();
            int dcWidth = cropRects[index].width();
            // 放大缩小图片最小时和实际图片的1/4相等
            if (dcHeigth > height / 4 && dcWidth > width / 4) {
                displayRects[index].left = slotRects[index].left;
                displayRects[index].right = slotRects[index].right;
                displayRects[index].top = slotRects[index].top;
                displayRects[index].bottom = slotRects[index].bottom;
                invalidate();
            } else {
                cropRects[index].left = dl;
                cropRects[index].top = dt;
                cropRects[index].right = dr;
                cropRects[index].bottom = db;
                photoScales[index] = oldScale;
            }
            return;
        } else {
            // Case two: the crop meets or passes the photo in some direction, which is zooming
            // out. The crop is kept only while it exceeds the photo by under 100 source pixels on
            // each axis, and the display rect is then shrunk by half the excess on each side;
            // otherwise the old crop and scale are restored.
            int cdIntrinsicHeight = cropRects[index].height() - height;
            int cdIntrinsicWidth = cropRects[index].width() - width;
            if (cdIntrinsicHeight < 100 && cdIntrinsicWidth < 100) {
                // An axis whose excess is zero or negative keeps its current display edges.
                if (cdIntrinsicWidth > 0) {
                    displayRects[index].left = slotRects[index].left + cdIntrinsicWidth / 2;
                    displayRects[index].right = slotRects[index].right - cdIntrinsicWidth / 2;
                }
                if (cdIntrinsicHeight > 0) {
                    displayRects[index].top = slotRects[index].top + cdIntrinsicHeight / 2;
                    displayRects[index].bottom = slotRects[index].bottom - cdIntrinsicHeight / 2;
                }
                invalidate();
            } else {
                cropRects[index].left = dl;
                cropRects[index].top = dt;
                cropRects[index].right = dr;
                cropRects[index].bottom = db;
                photoScales[index] = oldScale;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event first updates currentPoint from the first pointer, and the slot-picking
        // helpers rely on it.
        currentPoint.set(event.getX(), event.getY());

        int sumCount = event.getPointerCount();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (sumCount == 1) {
                    touchMode = 1;
                    // 获取按下的点
                    downTime = System.currentTimeMillis();

                    lastPoint.set(event.getX(), event.getY());
                    downPoint.set(event.getX(), event.getY());

                    pressedIndex = findSlotIndex(lastPoint.x, lastPoint.y);

                    hoverIndex = pressedIndex;// 同时记录停留点

                    // Returning false for a press outside every slot means Android sends none of
                    // this gesture's later events to this view.
                    if (pressedIndex < 0)
                        return false;

                    // 保存拖动交换时使用的位图
                    if (photos != null && photos.size() != 0 && (pressedIndex >= photos.size()
                            || photos.get(pressedIndex) != null)) {
                        // The pressed photo is copied for the drag preview only when the slot has
                        // a non-null photo in range; otherwise the previous dragBitmap is kept, or
                        // a long press makes a placeholder.
                        if (pressedIndex < photos.size()) {
                            dragBitmap = Bitmap.createBitmap(photos.get(pressedIndex));
                            moved = false;
                        }
                    }
                }
                if (sumCount == 2) {
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 首先判斷兩個觸摸點是否落在一个slot上面
                if (findSlotIndex(currentPoint.x, currentPoint.y) >= 0 && event.getActionIndex() >= 1) {
                    // The first pointer must be on a slot, and this must be a second or later
                    // pointer; the spacing is 0 when either finger is off a slot, so no pinch
                    // starts then.
                    pinchDistance = (float) spacing(event);

                    // Resetting pinchCount makes the first move of the new pinch be skipped by the
                    // zoom code in ACTION_MOVE.
                    if (pinchDistance > 10f) {
                        touchMode = 2;// zoom till idle

                        // pinch
                        pinchCount = 0;
                    }

                    if (pinchEnabled) {
                        midPoint(midPoint, event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // longPressing is read before it is cleared because the swap check below needs it.
                boolean wasLongPressing = longPressing;
                longPressing = false;
                // Zooms the photo back in if the release left it smaller than its slot.
                snapBackPhoto();
                clearPending = true;
                // A release within 500 ms counts as a click only if no pinch happened and the
                // finger moved under 10 px. A long-press drag ending on another slot counts as a
                // swap.
                if (System.currentTimeMillis() - downTime < 500) {// 短按
                    if (touchMode != 2) {
                        if (listener != null && pressedIndex >= 0) {
                            if (Math.abs(currentPoint.x - downPoint.x) < 10
                                    && Math.abs(currentPoint.y - downPoint.y) < 10) {
                                shortPress = true;
                                listener.onSlotClicked(pressedIndex, slotRects[pressedIndex]);
                            }
                        }
                    }
                } else {// 长按
                    if (listener != null && wasLongPressing) {
                        int position = findSlotIndex(currentPoint.x, currentPoint.y);
                        if (position >= 0 && pressedIndex != position) {
                            // The listener is told first. The loop then refits every slot from
                            // unrotated photo sizes, which drops all pans and zooms; slots past
                            // the end of the list use photo 0's size, and null photos count as
                            // 1×1.
                            listener.onSlotSwapped(pressedIndex, position);
                            /**
                             * 交换slot图片后重绘时,重设slot中图片在Rect中的左右
                             */
                            for (int p = 0, count = template.getPhotoPuzzles().size(); p < count; p++) {
                                int width = 0;
                                int height = 0;
                                if (photos == null || photos.size() == 0) {
                                    height = width = 1;
                                } else {
                                    if (p < photos.size()) {
                                        if (photos.get(p) != null) {
                                            width = photos.get(p).getWidth();
                                            height = photos.get(p).getHeight();
                                        } else {
                                            height = width = 1;
                                        }
                                    } else {
                                        if (photos.get(0) != null) {
                                            width = photos.get(0).getWidth();
                                            height = photos.get(0).getHeight();
                                        } else {
                                            height = width = 1;
                                        }
                                    }
                                }
                                float rate = width * 1.0f / height;
                                float rateRect = slotRects[p].width() * 1.0f / slotRects[p].height();
                                // Equal ratios and a narrower photo both fit by width, while a
                                // wider photo fits by height, so the crop fills the slot. Example:
                                // a 4000×3000 photo in a 200×100 slot gives 1.33 < 2, so the scale
                                // is 20 and the crop is 4000×2000, starting at top 500.
                                if (rate == rateRect) {
                                    photoScales[p] = width * 1.0f / slotRects[p].width();
                                } else if (rate > rateRect) {
                                    photoScales[p] = height * 1.0f / slotRects[p].height();
                                } else if (rate < rateRect) {
                                    photoScales[p] = width * 1.0f / slotRects[p].width();
                                }
                                // A new Rect replaces any rect returned earlier by getCropRect.
                                cropRects[p] = new Rect();
                                cropRects[p].left = (int) ((width - slotRects[p].width() * photoScales[p]) + 0.5f) / 2;
                                cropRects[p].top = (int) ((height - slotRects[p].height() * photoScales[p]) + 0.5f) / 2;
                                cropRects[p].right = (int) (cropRects[p].left + slotRects[p].width() * photoScales[p]
                                        + 0.5f);
                                cropRects[p].bottom = (int) (cropRects[p].top + slotRects[p].height() * photoScales[p]
                                        + 0.5f);
                            }

                        }
                    }
                }
                // Ends the gesture; the redraw lets onDraw drop the drag preview through
                // clearPending.
                moved = false;
                touchMode = 0;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (sumCount >= 2) {
                    touchMode = 2;
                } else
                    touchMode = 1;

                // Deltas are measured from lastPoint, which moves only after a drag step, so slow
                // moves accumulate until one axis passes 10 px.
                float x = currentPoint.x - lastPoint.x;
                float y = currentPoint.y - lastPoint.y;

                if (touchMode == 1) {
                    moveTime = System.currentTimeMillis();
                    // A long press starts on the first move more than 400 ms after the press,
                    // provided that no drag step has happened yet and there are at least two slots
                    // to swap.
                    if (moveTime - downTime > 400 && !moved && slotRects.length > 1) {
                        longPressing = true;

                        Log.e("draw", "move touchMoveTime=" + moveTime + ";touchDownTime=" + downTime);

                        hoverIndex = findSlotIndex(currentPoint.x, currentPoint.y);// 同时记录停留点
                        if (hoverIndex < 0) {
                            // 滑出所有slot时，使用上一个点所在的slot
                            hoverIndex = findSlotIndex(lastPoint.x, lastPoint.y);
                        }

                        // When ACTION_DOWN made no photo copy, a 100×100 opaque green bitmap is
                        // used as the preview.
                        if (dragBitmap == null) {
                            dragBitmap = Bitmap.createBitmap(100, 100, Config.ARGB_8888);
                            Canvas tempCanvas = new Canvas(dragBitmap);
                            tempCanvas.drawARGB(0xff, 0, 255, 0);
                        }
                        invalidate();// 这句话会发起onDraw调用
                    } else if (findSlotIndex(currentPoint.x, currentPoint.y) >= 0) {
                        // 节流
                        if (Math.abs(x) > 10 || Math.abs(y) > 10) {
                            // 这里既是处理touch移动事件，也是处理draging事件
                            dragPhoto(x, y);

                            // lastPoint moves only here, after a step is applied; moved then
                            // blocks any later long press in this gesture.
                            lastPoint.set(currentPoint.x, currentPoint.y);
                            moved = true;
                        }
                    }
                }
                // Both pointers must be on slots, but the zoom itself acts on the slot under the
                // first pointer through currentPoint.
                if (touchMode == 2 && findSlotIndex(event.getX(0), event.getY(0)) >= 0
                        && findSlotIndex(event.getX(1), event.getY(1)) >= 0) {

                    pinchCount++;

                    float distance = (float) spacing(event);

                    if (pinchEnabled) {
                        // The factor is relative to the last applied distance, so each step zooms
                        // by a small amount; for example, fingers moving from 200 px to 220 px
                        // apart give 1.1.
                        float scale = (distance / pinchDistance);

                        midPoint(midPoint, event);

                        // do not fire pinch events every time control released
                        // and pressed
                        if (pinchCount > 1) {
                            // pinchCount must be above 1, so the first move of each pinch is
                            // skipped; after each zoom, pinchDistance follows the fingers.
                            zoomPhoto(scale);
                            pinchDistance = distance;
                            if (Math.abs(x) > 10 || Math.abs(y) > 10) {
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // All other events are consumed, so a gesture that began on a slot keeps reaching this
        // view.
        return true;
    }

    public PhotoCollageView(Context context) {
        super(context);
        // As a ViewGroup, FrameLayout skips onDraw by default; clearing that flag makes the
        // collage paint.
        setWillNotDraw(false);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public boolean getIsShortPress() {
        return shortPress;
    }

    public void setTemplate(Puzzle template, float scale) {
        this.template = template;
        this.scale = scale;
        sampleSize = (int) (1 / scale);
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        int total = template.getPhotoPuzzles().size();

        slotRects = new Rect[total];
        cropRects = new Rect[total];
        displayRects = new RectF[total];
        frameRects = new RectF[total];
        frameBitmaps = new Bitmap[total];

        slotMasks = new ShapeMask[total];
        maskBitmaps = new Bitmap[total];

        photoScales = new Float[total];

        // Reallocating mirrored and rotations only when the count changes lets a template with the
        // same number of slots keep each slot's turn and mirror state.
        if (mirrored == null) {
            mirrored = new int[total];
        } else if (total != mirrored.length) {
            mirrored = new int[total];
        }
        if (rotations == null) {
            rotations = new int[total];
        } else if (total != rotations.length) {
            rotations = new int[total];
        }
        rotatedBitmaps = new Bitmap[total];

        for (int i = 0; i < total; i++) {

            PhotoPuzzlePiece photoPuzzle = (PhotoPuzzlePiece) template.getPhotoPuzzles().get(i);

            // 目前只处理一个外框。
            FrameRect slotFrame = (FrameRect) photoPuzzle.getFrameRects().get(0);

            // Width and height are truncated, while left and top are rounded. At scale 0.5, for
            // example, a left of 21 becomes 11 (10.5 rounded) and a width of 199 becomes 99 (99.5
            // truncated).
            int w = (int) (slotFrame.width * scale);
            int h = (int) (slotFrame.height * scale);
            int l = (int) (slotFrame.left * scale + 0.5f);
            int t = (int) (slotFrame.top * scale + 0.5f);
            slotRects[i] = new Rect();
            slotRects[i].left = l;
            slotRects[i].top = t;
            slotRects[i].right = w + l;
            slotRects[i].bottom = h + t;

            // 根据scale来计算，得到在canvas上要显示的slot的rect
            displayRects[i] = new RectF();
            // The display rect starts equal to the slot; zooming out later shrinks it inside the
            // slot.
            displayRects[i].left = slotRects[i].left;
            displayRects[i].right = slotRects[i].right;
            displayRects[i].top = slotRects[i].top;
            displayRects[i].bottom = slotRects[i].bottom;

            // 外边框图片资源存在InnerFrame里，而且InnerFrame的值不是绝对值，是相对于外边框的值
            FrameRect frameRect = photoPuzzle.getBackgroundImageInnerFrame();
            // The inner frame is given relative to the slot frame, so the slot's offset is added
            // before scaling.
            int frameWidth = (int) (frameRect.width * scale + 0.5f);
            int frameHeight = (int) (frameRect.height * scale + 0.5f);
            int frameLeft = (int) ((frameRect.left + slotFrame.left) * scale + 0.5f);
            int frameTop = (int) ((frameRect.top + slotFrame.top) * scale + 0.5f);
            frameRects[i] = new RectF();
            frameRects[i].left = frameLeft;
            frameRects[i].right = frameLeft + frameWidth;
            frameRects[i].top = frameTop;
            frameRects[i].bottom = frameTop + frameHeight;

            frameBitmaps[i] = null;
            // The template's source picks the loader: resources for ImageSource.ASSERT, and the
            // sdcard loader with a '/' separator for SDCARD. Any other value leaves the frame
            // null.
            if (this.template.getLogLevel() == ImageSource.ASSERT) {
                frameBitmaps[i] = BitmapLoader.loadBitmap(getResources(),
                        this.template.getDescription() + photoPuzzle.getBackgroundImagePath(), sampleSize);
            }
            if (this.template.getLogLevel() == ImageSource.SDCARD) {
                frameBitmaps[i] = MagImageLoader.loadSdcardBitmap(getContext(),
                        this.template.getDescription() + "/" + photoPuzzle.getBackgroundImagePath(), sampleSize);
            }

            // A mask path containing ':' is parsed as a ShapeMask sized in template units and then
            // scaled. With an inner mask path, the second frame rect, or else a copy of the first,
            // gives the border size. A mask bitmap is still loaded from the same path below.
            if (photoPuzzle.getMaskPath().contains(":")) {
                // 是一个shapeMask的数据
                slotMasks[i] = null;
                if (photoPuzzle.getInnerMaskPath().equals("")) {
                    slotMasks[i] = new ShapeMask(photoPuzzle.getMaskPath(), slotFrame.width, slotFrame.height);
                } else {
                    FrameRect border = slotFrame.copy();
                    if (photoPuzzle.getFrameRects().size() > 1) {
                        border = (FrameRect) photoPuzzle.getFrameRects().get(1);

                    }
                    slotMasks[i] = new ShapeMask(photoPuzzle.getMaskPath(), photoPuzzle.getInnerMaskPath(),
                            slotFrame.width, slotFrame.height, border.width, border.height);
                }
                slotMasks[i].setScale(scale, scale);
            }

            Bitmap bit = null;
            if (this.template.getLogLevel() == ImageSource.ASSERT) {
                bit = BitmapLoader.loadBitmap(getResources(),
                        this.template.getDescription() + photoPuzzle.getMaskPath(), sampleSize);
            }
            if (this.template.getLogLevel() == ImageSource.SDCARD) {
                bit = MagImageLoader.loadSdcardBitmap(getContext(),
                        this.template.getDescription() + "/" + photoPuzzle.getMaskPath(), sampleSize);
            }

            maskBitmaps[i] = bit;
            // With no photos, the crop and scale stay null for every slot; the touch helpers check
            // for that.
            if (photos.size() == 0) {
                continue;
            }
            int width = 0;
            int height = 0;
            if (photos == null || photos.size() == 0) {
                height = width = 1;
            } else {
                if (i < photos.size()) {

                    if (photos.get(i) != null) {
                        width = shownWidth(i);
                        height = shownHeight(i);
                    } else {
                        height = width = 1;
                    }
                } else {
                    // Slots past the end of the list size their crop from photo 0, unrotated; null
                    // photos count as 1×1, so the ratio never divides by zero.
                    if (photos.get(0) != null) {
                        width = photos.get(0).getWidth();
                        height = photos.get(0).getHeight();
                    } else {
                        height = width = 1;
                    }
                }
            }

            float rate = 1.0f * width / height;
            float rateRect = 1.0f * slotRects[i].width() / slotRects[i].height();
            if (rate > rateRect) {

                photoScales[i] = height * 1.0f / slotRects[i].height();
            } else {
                photoScales[i] = width * 1.0f / slotRects[i].width();
            }
            cropRects[i] = new Rect();
            cropRects[i].left = (int) ((width - slotRects[i].width() * photoScales[i]) + 0.5f) / 2;
            cropRects[i].top = (int) ((height - slotRects[i].height() * photoScales[i]) + 0.5f) / 2;
            cropRects[i].right = (int) (cropRects[i].left + slotRects[i].width() * photoScales[i] + 0.5f);
            cropRects[i].bottom = (int) (cropRects[i].top + slotRects[i].height() * photoScales[i] + 0.5f);
        }
        // Overlay pieces get their own arrays; all four of their rect values are rounded, unlike
        // the slot rects.
        overlayRects = new Rect[this.template.getImagePuzzles().size()];
        overlayDisplayRects = new RectF[this.template.getImagePuzzles().size()];
        overlayBitmaps = new Bitmap[this.template.getImagePuzzles().size()];
        overlayMasks = new ShapeMask[this.template.getImagePuzzles().size()];
        overlayMaskBitmaps = new Bitmap[this.template.getImagePuzzles().size()];
        for (int i = 0; i < this.template.getImagePuzzles().size(); i++) {

            ImagePuzzlePiece imagePiece = (ImagePuzzlePiece) this.template.getImagePuzzles().get(i);

            // 目前只处理一个外框。
            FrameRect frameRect = (FrameRect) imagePiece.getFrameRects().get(0);
            int width = (int) (frameRect.width * scale + 0.5f);
            int height = (int) (frameRect.height * scale + 0.5f);
            int left = (int) (frameRect.left * scale + 0.5f);
            int top = (int) (frameRect.top * scale + 0.5f);

            this.overlayRects[i] = new Rect(left, top, left + width, top + height);

            this.overlayDisplayRects[i] = new RectF(left, top, left + width, top + height);

            overlayBitmaps[i] = null;
            if (this.template.getLogLevel() == ImageSource.ASSERT) {
                overlayBitmaps[i] = BitmapLoader.loadBitmap(getResources(),
                        this.template.getDescription() + imagePiece.getImagePath(), sampleSize);
            }
            if (this.template.getLogLevel() == ImageSource.SDCARD) {
                overlayBitmaps[i] = MagImageLoader.loadSdcardBitmap(getContext(),
                        this.template.getDescription() + "/" + imagePiece.getImagePath(), sampleSize);

            }

            // Each overlay uses either a ShapeMask or a mask bitmap. onDraw tests the same ':'
            // condition to pick one.
            if (imagePiece.getMaskPath().contains(":")) {
                // 是一个shapeMask的数据
                overlayMasks[i] = new ShapeMask(imagePiece.getMaskPath(), frameRect.width, frameRect.height);
                overlayMasks[i].setScale(scale, scale);
            } else {
                overlayMaskBitmaps[i] = null;
                if (this.template.getLogLevel() == ImageSource.ASSERT) {
                    overlayMaskBitmaps[i] = BitmapLoader.loadBitmap(getResources(),
                            this.template.getDescription() + imagePiece.getMaskPath(), sampleSize);
                }
                if (this.template.getLogLevel() == ImageSource.SDCARD) {
                    overlayMaskBitmaps[i] = MagImageLoader.loadSdcardBitmap(getContext(),
                            this.template.getDescription() + "/" + imagePiece.getMaskPath(), sampleSize);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // Any exception during drawing is caught and printed, and whatever was drawn up to
            // that point stays.
            super.onDraw(canvas);
            paint.reset();
            paint.setAntiAlias(true);

            // Forces anti-aliasing and bitmap filtering on every paint used on this canvas.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            if (drawCount >= 5) {
                // Only slots that have a photo are drawn in this pass; slots past the end of the
                // list get no frame, photo or mask.
                int total = photos.size() < template.getPhotoPuzzles().size() ? photos.size() : template
                        .getPhotoPuzzles().size();
                for (int i = 0; i < total; i++) {
                    PhotoPuzzlePiece puzzle = (PhotoPuzzlePiece) template.getPhotoPuzzles().get(i);
                    FrameRect slotFram = (FrameRect) puzzle.getFrameRects().get(0);
                    // 画背景框
                    if (frameBitmaps.length > 0 && frameBitmaps[i] != null) {
                        // The frame goes down before the layer is saved, so the mask that is
                        // cleared inside the layer leaves it intact.
                        canvas.drawBitmap(frameBitmaps[i], null, frameRects[i], paint);
                    }
                    // Each slot draws into its own offscreen layer, so the CLEAR and DST_IN mask
                    // steps below erase only this slot's photo and not the slots already drawn.
                    int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint,
                            Canvas.ALL_SAVE_FLAG);

                    if (photos != null && photos.size() != 0) {
                        if (i < photos.size()) {
                            Bitmap bitmap = photos.get(i);
                            if (bitmap != null && !bitmap.isRecycled()) {
                                // The previous turned copy is recycled on every draw and a new one
                                // is made, so a turned or mirrored slot creates a bitmap of the
                                // full photo size for each frame.
                                if (rotatedBitmaps[i] != null && !rotatedBitmaps[i].isRecycled()) {
                                    rotatedBitmaps[i].recycle();
                                    rotatedBitmaps[i] = null;
                                }

                                // 画图片
                                if (mirrored[i] == 1 || rotations[i] != 0) {
                                    // Example: a 400×300 photo at 90° goes into a 300×400 bitmap.
                                    // Turning it about (200, 150) spans x 50..350 and y −50..350,
                                    // and the shift of (−50, 50) moves it to 0..300 and 0..400.
                                    rotatedBitmaps[i] = Bitmap.createBitmap(shownWidth(i), shownHeight(i),
                                            Config.ARGB_8888);
                                    Canvas mirroredCanvas = new Canvas(rotatedBitmaps[i]);
                                    Matrix matrix = new Matrix();
                                    matrix.setRotate(rotations[i], bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                                    // A quarter turn swaps the sides: the turned photo is
                                    // centred in the bitmap of the swapped size.
                                    matrix.postTranslate((shownWidth(i) - bitmap.getWidth()) / 2f,
                                            (shownHeight(i) - bitmap.getHeight()) / 2f);
                                    if (mirrored[i] == 1) {
                                        // For half turns, the mirror is a horizontal flip across
                                        // the shown width. For quarter turns, a vertical flip
                                        // across the shown height is used, which gives the same
                                        // result as turning a left-right mirrored photo.
                                        if (rotations[i] == 0 || rotations[i] == 180) {
                                            matrix.postScale(-1.0f, 1.0f);
                                            matrix.postTranslate(bitmap.getWidth(), 0);
                                        } else if (rotations[i] == 90 || rotations[i] == 270) {
                                            matrix.postScale(1.0f, -1.0f);
                                            matrix.postTranslate(0, shownHeight(i));
                                        }
                                    }
                                    mirroredCanvas.drawBitmap(bitmap, matrix, null);
                                    // The crop was fitted to the shown size, so it is applied to
                                    // the turned copy rather than to the source photo.
                                    canvas.drawBitmap(rotatedBitmaps[i], cropRects[i], displayRects[i], paint);
                                } else {
                                    // The gray fill for animIndex replaces only photos drawn
                                    // without a turn or mirror.
                                    if (animIndex == i) {
                                        // 画动画时，有一段时间是没有图片的
                                        Bitmap bitmap2 = Bitmap.createBitmap(1, 1, Config.ARGB_4444);
                                        Canvas c = new Canvas(bitmap2);
                                        c.drawColor(Color.GRAY);
                                        canvas.drawBitmap(bitmap2, null, displayRects[i], paint);
                                        bitmap2.recycle();
                                    } else {
                                        canvas.drawBitmap(bitmap, cropRects[i], displayRects[i], paint);
                                    }
                                }

                            } else {
                                // A recycled photo shows as a gray fill stretched over the display
                                // rect.
                                Bitmap bitmap2 = Bitmap.createBitmap(1, 1, Config.ARGB_4444);
                                Canvas c = new Canvas(bitmap2);
                                c.drawColor(Color.GRAY);
                                canvas.drawBitmap(bitmap2, null, displayRects[i], paint);
                                bitmap2.recycle();
                            }
                        }
                    }
                    // 画slot蒙版
                    if (slotMasks.length > 0 && slotMasks[i] != null) {
                        paint.setStyle(Style.FILL);
                        // The mask path is laid out in the slot rect, not the display rect, so a
                        // zoomed-out photo is still cut to the slot's shape.
                        Path maskPath = slotMasks[i].getPath(slotRects[i]);
                        // Everything outside the slot shape is cleared inside this layer (a path
                        // drawn with DST_IN would leave the pixels outside it untouched).
                        canvas.clipPath(maskPath, Region.Op.DIFFERENCE);
                        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                    } else {
                        if (maskBitmaps.length > 0 && maskBitmaps[i] != null) {

                            // DST_IN keeps the layer's photo only where the mask bitmap, stretched
                            // over the display rect, has alpha.
                            paint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));

                            canvas.drawBitmap(maskBitmaps[i], null, displayRects[i], paint);
                        }
                    }
                    // The xfermode is cleared before the layer is merged back, so later draws use
                    // normal blending.
                    paint.setXfermode(null);

                    // Restoring the layer composites it onto the canvas and drops the DIFFERENCE
                    // clip.
                    canvas.restoreToCount(count);
                }
            }
            if (drawCount < 5) {
                // 想要对thumbnail进行流闪，就需要让handler不断发送消息，让线程不断运行
                for (int i = 0; i < template.getPhotoPuzzles().size(); i++) {
                    // Placeholder pass: every template slot gets a flat colour through the same
                    // mask steps, so the slot shapes show before the photos do.
                    int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint,
                            Canvas.ALL_SAVE_FLAG);
                    int color = Color.GRAY;
                    // Each slot's colour flips between gray and the highlight colour on every
                    // pass, which makes the blink; a slot seen for the first time starts gray.
                    if (blinkColors.get(i) != null) {
                        if (blinkColors.get(i).intValue() == Color.GRAY) {
                            color = Color.parseColor("#ff365c");
                        } else
                            color = Color.GRAY;
                        blinkColors.put(i, color);
                    } else {
                        color = Color.GRAY;
                        blinkColors.put(i, color);
                    }
                    Bitmap bitmap = Bitmap.createBitmap(1, 1, Config.ARGB_4444);
                    Canvas c = new Canvas(bitmap);
                    c.drawColor(color);

                    canvas.drawBitmap(bitmap, null, displayRects[i], paint);
                    bitmap.recycle();
                    // 画slot蒙版
                    if (slotMasks.length > 0 && slotMasks[i] != null) {
                        paint.setStyle(Style.FILL);
                        Path maskPath = slotMasks[i].getPath(slotRects[i]);
                        canvas.clipPath(maskPath, Region.Op.DIFFERENCE);
                        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                    } else {
                        if (maskBitmaps.length > 0 && maskBitmaps[i] != null) {

                            paint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));

                            canvas.drawBitmap(maskBitmaps[i], null, displayRects[i], paint);
                        }
                    }
                    paint.setXfermode(null);

                    canvas.restoreToCount(count);
                }
                // Each placeholder pass schedules the next tick; frameTicker stops asking for
                // draws once drawCount reaches 5.
                handler.postDelayed(frameTicker, 500);// 发送消息，让线程一直运行
            }

            // 画贴图
            for (int i = 0; i < template.getImagePuzzles().size(); i++) {
                // Overlays are drawn after all slots, on top of them, each in its own layer.
                int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
                ImagePuzzlePiece imagePiece = (ImagePuzzlePiece) template.getImagePuzzles().get(i);
                FrameRect frameRect = (FrameRect) imagePiece.getFrameRects().get(0);
                if (overlayBitmaps.length > 0 && overlayBitmaps[i] != null) {
                    canvas.drawBitmap(overlayBitmaps[i], null, overlayDisplayRects[i], paint);

                }
                // SRC_IN draws the mask only where the layer already holds overlay pixels,
                // painting them with the paint's current colour for a path mask or with the mask
                // bitmap's colours for a bitmap mask.
                if (imagePiece.getMaskPath().contains(":")) {
                    paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
                    paint.setStyle(Style.FILL);
                    Path maskPath = overlayMasks[i].getPath(overlayRects[i]);
                    paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
                    canvas.drawPath(maskPath, paint);
                } else {
                    if (overlayMaskBitmaps.length > 0 && overlayMaskBitmaps[i] != null) {
                        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));

                        canvas.drawBitmap(overlayMaskBitmaps[i], null, overlayDisplayRects[i], paint);
                    }
                }
                paint.setXfermode(null);

                canvas.restoreToCount(count);
            }

            // 在short press时画选中框
            if (shortPress) {
                // The tap highlight stays until clearShortPress or getDrawResult clears
                // shortPress.
                if (pressedIndex >= 0) {
                    if (pressedIndex >= 0) {
                        if (pressedIndex < maskBitmaps.length) {
                            if (maskBitmaps[pressedIndex] == null) {
                                // A slot without a mask bitmap gets a 4 px rectangle on the slot's
                                // bounds.
                                paint.setColor(Color.parseColor("#ff365c"));
                                paint.setStrokeWidth(4);
                                paint.setStyle(Style.STROKE);
                                canvas.drawRect(slotRects[pressedIndex], paint);
                            } else {

                                Paint paint2 = new Paint();
                                // The outline comes from the mask. Drawing the mask and then
                                // XOR-ing a copy inset 5 px on each side leaves a thin band along
                                // the shape's edge, which SRC_IN then tints.
                                Bitmap pressedMaskBitmap = maskBitmaps[pressedIndex].copy(Config.ARGB_8888, true);
                                Bitmap destinationBitmap = null;
                                if (pressedMaskBitmap != null && !pressedMaskBitmap.isRecycled()) {
                                    destinationBitmap = Bitmap.createBitmap(pressedMaskBitmap.getWidth(),
                                            pressedMaskBitmap.getHeight(), Config.ARGB_8888);
                                    Canvas canvas2 = new Canvas(destinationBitmap);
                                    canvas2.drawBitmap(pressedMaskBitmap, 0, 0, paint2);
                                    RectF rect = new RectF();
                                    rect.left = 5;
                                    rect.top = 5;
                                    rect.right = canvas2.getWidth() - 5;
                                    rect.bottom = canvas2.getHeight() - 5;
                                    paint2.setXfermode(new PorterDuffXfermode(Mode.XOR));
                                    canvas2.drawBitmap(pressedMaskBitmap, null, rect, paint2);
                                    canvas2.drawColor(Color.parseColor("#ff365c"), Mode.SRC_IN);
                                    pressedMaskBitmap.recycle();
                                }
                                // The outline bitmap is stretched over the display rect with no
                                // paint.
                                canvas.drawBitmap(destinationBitmap, null, displayRects[pressedIndex], null);
                            }

                        }
                    }
                } else {
                    canvas.drawColor(Color.TRANSPARENT);
                }
            }

            // Clears the animation slot after every pass, so setAnmidrawIndex affects one draw
            // only.
            animIndex = -1;

            // The drag preview needs a pressed or hovered slot and a recorded touch point; a
            // lastPoint of (0, 0) counts as none.
            if ((pressedIndex >= 0 || hoverIndex >= 0) && (lastPoint.x != 0 || lastPoint.y != 0)) {
                // 用于拖动交换
                if (clearPending) {
                    // The first draw after release adds nothing here and resets clearPending, so
                    // the preview disappears.
                    canvas.drawColor(Color.TRANSPARENT);
                    clearPending = false;// 清理完毕，归零。
                } else {
                    // Shown only during a long press with no drag step: an orange 6 px frame on
                    // the hovered slot, plus the pressed slot's photo following the finger.
                    if (longPressing && !moved) {
                        paint.setColor(Color.parseColor("#ffaa22"));
                        paint.setStrokeWidth(6);
                        paint.setStyle(Style.STROKE);
                        canvas.drawRect(slotRects[hoverIndex], paint);
                        // 画拖动交换的代码
                        Rect rect = slotRects[pressedIndex];
                        RectF rectdst = new RectF();
                        // lastPoint still holds the press point here, so the offset is the whole
                        // finger travel since ACTION_DOWN.
                        float dx = currentPoint.x - lastPoint.x;
                        float dy = currentPoint.y - lastPoint.y;
                        rectdst.left = rect.left + dx;
                        rectdst.top = rect.top + dy;
                        rectdst.right = rect.right + dx;
                        rectdst.bottom = rect.bottom + dy;
                        Paint paint2 = new Paint();
                        paint2.setAntiAlias(true);
                        paint2.setAlpha(150);
                        // The pressed slot's crop is applied to the copied photo at alpha 150 of
                        // 255.
                        canvas.drawBitmap(dragBitmap, cropRects[pressedIndex], rectdst, paint2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live rect, not a copy, so changing it changes hit testing and drawing.
     */
    public Rect getSlotRect(int position) {
        return slotRects[position];
    }

    /**
     * Returns the live crop rect, in the shown (turned) pixels of the slot's photo; it is null if
     * setTemplate ran with an empty photo list.
     */
    public Rect getCropRect(int position) {
        return cropRects[position];
    }

    /**
     * Returns a copy of the mask to you. Recycle it as soon as possible.
     */
    public Bitmap getMaskBitmapCopy(int slotIndex) {
        // The copy belongs to the caller; a slot with no mask bitmap gives null.
        return maskBitmaps[slotIndex] != null ? maskBitmaps[slotIndex].copy(Config.ARGB_8888, true) : null;
    }

    private KeyValuePair waterMark = null;
    private int waterMarkColor = Color.WHITE;

    public void setWaterMark(KeyValuePair keyValuePair) {
        if (keyValuePair != null) {
            // The key names the watermark image and the value names its mask; choosing a pair
            // resets the colour to a fixed gray.
            waterMark = keyValuePair;

            waterMarkImage = BitmapLoader.loadBitmap(getResources(), waterMark.getKey());
            waterMarkColor = Color.parseColor("#ff545556");
        }
        updateWaterMark();
    }

    public void setWaterMarkColor(int color) {
        waterMarkColor = color;
        updateWaterMark();
    }

    private void updateWaterMark() {
        // With an image loaded, the mark is shown only when the pair has a mask path. With no
        // image and no pair chosen, a default pair is loaded and shown 100 ms later. With no image
        // but a pair chosen, nothing happens.
        if (waterMarkImage != null) {
            if (waterMark.getValue() != null) {
                applyWaterMark(true);
            } else {
                applyWaterMark(false);
            }
        } else {
            if (waterMark == null) {
                waterMarkImage = BitmapLoader.loadBitmap(getResources(), "water_mark/img1.png");
                waterMark = new KeyValuePair("water_mark/img1.png", "water_mark/mask/m1.png");
                waterMarkColor = Color.parseColor("#ff545556");
                // applyWaterMark places the mark using getWidth and getHeight, which are 0 until
                // the view has been laid out.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        applyWaterMark(true);
                    }
                }, 100);
            }
        }
    }

    /**
     * 做水印
     *
     * @param show 是否显示水印
     */
    private void applyWaterMark(Boolean show) {
        // Any previous mark is removed first: its bitmap is recycled, and removeAllViews takes out
        // every child, including the delete button.
        if (waterMarkView != null) {
            waterMarkView.setImageBitmap(null);
            if (waterMarkBitmap != null && !waterMarkBitmap.isRecycled()) {
                waterMarkBitmap.recycle();
                waterMarkBitmap = null;
            }
            if (waterMarkView.getParent() != null) {
                removeAllViews();
            }
        }

        if (show) {

            // Example: a 200×100 image with 40 dp = 80 px gives an 80×40 mark; in a 1080×1080 view
            // it sits at left 990 and top 1030, 10 px from the bottom-right corner.
            waterMarkBitmap = createWaterMarkBitmap(waterMark, waterMarkColor);
            // 设定水印的位置
            int padding = 10;
            int markSize = DisplayUtils.dip2px(getContext(), 40);// 水印的宽度为40dp
            int cancelSize = DisplayUtils.dip2px(getContext(), 16);
            int realWidth = markSize;
            int realHeight = (int) (realWidth * ((float) waterMarkImage.getHeight() / waterMarkImage.getWidth()));
            int realLeft = 0;
            int realTop = 0;
            realLeft = getWidth() - padding - realWidth;
            realTop = getHeight() - padding - realHeight;

            Rect watermarkRect = new Rect(realLeft, realTop, realLeft + realWidth, realTop + realHeight);
            // The mark view and the delete view are created once and reused on later calls.
            if (waterMarkView == null) {

                waterMarkView = new ImageView(getContext());
                waterMarkView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tapping the mark toggles the delete button; tapping the delete button
                        // reports to the listener, which must be set by then.
                        deleteView.setVisibility(deleteView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
                deleteView = new ImageView(getContext());
                deleteView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onDeleteClick();
                    }
                });
            }
            FrameLayout.LayoutParams waterMarkLayoutParams = new LayoutParams(watermarkRect.width(), watermarkRect.height());
            waterMarkLayoutParams.leftMargin = watermarkRect.left;
            waterMarkLayoutParams.topMargin = watermarkRect.top;
            addView(waterMarkView, waterMarkLayoutParams);
            waterMarkView.setImageBitmap(waterMarkBitmap);

            FrameLayout.LayoutParams deleteParams = new LayoutParams(DisplayUtils.dip2px(getContext(), 16),
                    DisplayUtils.dip2px(getContext(), 16));
            // The 16 dp delete button sits on the mark's top-right corner, 10 dp above its top.
            deleteParams.leftMargin = watermarkRect.right - DisplayUtils.dip2px(getContext(), 16);
            deleteParams.topMargin = watermarkRect.top - DisplayUtils.dip2px(getContext(), 10);
            addView(deleteView, deleteParams);
            // The delete button is added hidden and appears only after the mark is tapped.
            deleteView.setVisibility(View.GONE);
        }
    }

    ColorReplaceFilter waterMarkEffect;
    private Bitmap waterMarkBitmap;
    private Bitmap waterMarkImage = null;

    ImageView waterMarkView;
    ImageView deleteView;

    public Bitmap createWaterMarkBitmap(KeyValuePair keyValuePair, int color) {
        // One filter is reused across calls, with its colour and mask bitmap set each time; the
        // mask comes from the pair's value and the image from its key, both loaded again here.
        if (waterMarkEffect == null) {
            waterMarkEffect = new ColorReplaceFilter(color);
        }
        waterMarkEffect.setColor(color);
        waterMarkEffect.setBitmap(BitmapLoader.loadBitmap(getResources(), keyValuePair.getValue()));
        return BitmapFilterUtils.processBitmapDefault(
                BitmapLoader.loadBitmap(getResources(), keyValuePair.getKey()),
                waterMarkEffect);
    }

    public Bitmap getDrawResult() {
        // Clearing shortPress keeps the tap highlight out of the exported image.
        shortPress = false;
        int dw = getWidth();
        int dh = getHeight();
        // The result matches the view's current size; createBitmap throws for a zero width or
        // height, so the view must already be laid out.
        Bitmap bmp = Bitmap.createBitmap(dw, dh, Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        layout(0, 0, dw, dh);
        // draw() below paints the background again, then onDraw and then the children, so the
        // watermark view is in the result, along with the delete button if it is visible. Until
        // frameTicker has run five times, the slots come out as placeholders.
        Drawable d = getBackground();
        if (d != null) {
            d.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        draw(canvas);
        return bmp;
    }

    /**
     * Removes the tap highlight from the next draw but does not request a redraw itself.
     */
    public void clearShortPress() {
        shortPress = false;
    }
}
