/*
 * Shows a bitmap scaled to fit and centered, lets the user trace a freehand outline on it, and
 * cuts the traced area out as a new bitmap. onMeasure computes the fit scale and the drawable's
 * bounds. onTouchEvent builds the path in view coordinates inside those bounds, and onDraw paints
 * the image, the path and the current touch point. getClipBitmap maps the path back into bitmap
 * pixels using the stored bounds and scale, so it relies on a measure pass having run after the
 * last setImageBitmap.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import photoeditor.photo.collagemaker.collageframe.R;

/**
 * @description 能够画出自由裁剪路径的View，供获取裁剪路径，即选段使用。
 */
public class ClipPathView extends View {

    private BitmapDrawable bitmapDrawable;
    private float strokeWidth;
    /**
     * View pixels per bitmap pixel; it stays 1 until onMeasure sees a bitmap with positive width
     * and height.
     */
    private float scale = 1.0f;
    private float touchX, touchY;
    private int pointColor;
    /**
     * finished turns true on release and decides the touch point's color in onDraw; touching
     * becomes true on the first press inside the image and is never set back to false.
     */
    private boolean finished = false;
    private boolean touching = false;
    protected final Paint paint;
    private final Path path;

    public ClipPathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClipPathView, defStyle, 0);
        // Styleable indexes 2, 1 and 0 are read directly for stroke width, path color and point
        // color. Their defaults are 10, opaque green and opaque red.
        strokeWidth = ta.getDimension(2, 10);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ta.getColor(1, 0xFF00FF00));
        paint.setStyle(Paint.Style.STROKE);
        // Rounds the corners between traced segments with a radius of 5.
        paint.setPathEffect(new CornerPathEffect(5));
        path = new Path();
        pointColor = ta.getColor(0, 0xFFFF0000);
        ta.recycle();
    }

    public ClipPathView(Context context) {
        this(context, null);
    }

    public ClipPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setImageBitmap(Bitmap bm) {
        bitmapDrawable = new BitmapDrawable(getResources(), bm);
        // requestLayout makes onMeasure run again, so the new bitmap gets its scale and bounds
        // before it is drawn.
        requestLayout();
        invalidate();
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setPathWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return bitmapDrawable == null ? getMinimumWidth() : Math.max(bitmapDrawable.getMinimumWidth(), getMinimumWidth());
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return bitmapDrawable == null ? getMinimumHeight() : Math.max(bitmapDrawable.getMinimumHeight(), getMinimumHeight());
    }

    @Override
    public int getMinimumWidth() {
        return super.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return super.getMinimumHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // Masking the action keeps the pointer-index bits out of the comparison.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The press must be strictly inside the drawable bounds. A press outside, or one
                // with no bitmap set, falls through to the move case, which applies the same test
                // and does nothing.
                if (bitmapDrawable != null && (x > bitmapDrawable.getBounds().left && x < bitmapDrawable.getBounds().right && y > bitmapDrawable.getBounds().top && y < bitmapDrawable.getBounds().bottom)) {
                    path.reset();
                    finished = false;
                    touching = true;
                    touchX = event.getX();
                    touchY = event.getY();
                    path.moveTo(touchX, touchY);
                    invalidate();
                    // Returning true claims the gesture, so the later move and up events are
                    // delivered here.
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                if (bitmapDrawable != null && bitmapDrawable != null && (x > bitmapDrawable.getBounds().left && x < bitmapDrawable.getBounds().right && y > bitmapDrawable.getBounds().top && y < bitmapDrawable.getBounds().bottom)) {
                    path.lineTo(event.getX(), event.getY());
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Closing joins the last point back to the start, so getClipBitmap gets a closed
                // shape even when the finger lifts far from where it began.
                path.close();
                finished = true;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (bitmapDrawable != null) {
            int width = bitmapDrawable.getIntrinsicWidth();
            int height = bitmapDrawable.getIntrinsicHeight();
            // For example, a 1000x500 bitmap in a 500x500 view gives sw 0.5 and sh 1.0, so scale
            // is 0.5. That makes left 0 and top 125, and the bounds become 0,125,500,375.
            if (width > 0 && height > 0) {
                float sw = (float) getMeasuredWidth() / width;
                float sh = (float) getMeasuredHeight() / height;
                scale = sw < sh ? sw : sh;
                int left = (int) ((getMeasuredWidth() - width * scale) / 2f);
                int top = (int) ((getMeasuredHeight() - height * scale) / 2f);
                bitmapDrawable.setBounds(left, top, getMeasuredWidth() - left, getMeasuredHeight() - top);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmapDrawable != null) {
            int save = canvas.getSaveCount();
            canvas.save();
            bitmapDrawable.draw(canvas);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, paint);
            // The paint color is saved and restored because the point may be drawn in pointColor,
            // while the path uses the paint's own color.
            int i = paint.getColor();
            if (touching) {
                // The point is drawn twice as thick as the path, and with round caps it shows as a
                // dot. It is pointColor while tracing and the path color once finished.
                paint.setStrokeWidth(strokeWidth * 2);
                if (!finished) {
                    paint.setColor(pointColor);
                }
                canvas.drawPoint(touchX, touchY, paint);
            }
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(i);
            canvas.restoreToCount(save);
        }
    }

    /**
     * 得到用户绘制出的形状
     */
    public Bitmap getClipBitmap() {
        if (bitmapDrawable != null) {
            if (!path.isEmpty()) {
                Path path = new Path(this.path);
                RectF rectF = new RectF();
                Matrix matrix = new Matrix();
                matrix.setTranslate(-bitmapDrawable.getBounds().left, -bitmapDrawable.getBounds().top);//先将图层移动到View顶点，然后进行Canvas没有缩放的操作。
                matrix.postScale(1 / scale, 1 / scale);//恢复为原始大小，可以和原图中的路径位置
                // This changes only the local copy, so the stored path keeps its view
                // coordinates.
                path.transform(matrix);
                // These are the bounds in bitmap pixels. For example, with scale 0.5 and bounds
                // top 125, the view point (100,225) maps to bitmap point (200,200).
                path.computeBounds(rectF, true);
                // Crops the source to the path bounds. Math.max keeps the width and height at
                // least 1 when the path is only a line or a point.
                Bitmap sourceBitmap = Bitmap.createBitmap(bitmapDrawable.getBitmap(), (int) rectF.left, (int) rectF.top, Math.max(1, (int) rectF.width()), Math.max(1, (int) rectF.height()));
                matrix.reset();
                matrix.setTranslate(-rectF.left, -rectF.top);//为了使生成的截图中的图形正好充满整个范围，处理掉坐标原点的偏移。
                path.transform(matrix);
                // Pixels outside the path stay transparent in this ARGB_8888 target, because only
                // the path area is filled.
                Bitmap targetBitmap = Bitmap.createBitmap(Math.max(1, (int) rectF.width()), Math.max(1, (int) rectF.height()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(targetBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);// 创建一个抗锯齿的画笔
                // The shader draws the cropped bitmap from the origin, which matches the path
                // after its shift by -left and -top. The fill therefore copies the image that lies
                // under the outline.
                paint.setShader(new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));// 设置图片渲染模式
                paint.setStyle(Paint.Style.FILL);// 填充图形区域
                canvas.drawPath(path, paint);
                return targetBitmap;
            }
        }
        // null when no bitmap is set or nothing has been traced yet.
        return null;
    }

    public Drawable getImageDrawable(){
        return bitmapDrawable;
    }
}
