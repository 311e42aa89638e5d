/*
 * Draws each Bitmap item of the ScrollPickerView base in its slot in one of three modes.
 * onSizeChanged, setDrawMode and setBitmapSize fix the cross-axis edges of itemRect or fixedRect
 * once. drawItem then sets the scroll-axis edges for each item from startPos and copies the rect
 * into drawRect, and applyScale shrinks or grows that copy between minScale and maxScale. The
 * rects are reused on every draw instead of being allocated.
 */
package com.galmerix.libnotifycoins.view.slotmachine;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.galmerix.libnotifycoins.R;

import java.util.List;

/**
 * 图片滚动选择器
 * drawMode: 1 填满父控件, 2 按原图比例绘制, 3 固定尺寸绘制
 */
public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    /**
     * Any value other than 1 or 3 takes the aspect-ratio path used by mode 2.
     */
    private int drawMode = 2;

    private float minScale = 1f;//平时的缩放
    private float maxScale = 1f;//选中的缩放

    /**
     * -1 means unset. If no width is given, onSizeChanged in mode 3 falls back to the full view
     * size.
     */
    private int bitmapWidth = -1;//图片绘制尺寸
    private int bitmapHeight = -1;//图片绘制尺寸

    private int measuredWidth;//控件总宽度
    private int measuredHeight;//控件总高度

    /**
     * left and top stay 0, and drawItem sets right and bottom to each bitmap's size, so the whole
     * bitmap is the source.
     */
    private Rect bitmapRect = new Rect();
    private Rect itemRect = new Rect();
    private Rect fixedRect = new Rect();

    private Rect drawRect = new Rect();//记录当次绘制的区域

    public BitmapScrollPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Each attribute that is absent keeps the field's current value as its default.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BitmapScrollPicker);
            drawMode = array.getInt(R.styleable.BitmapScrollPicker_spv_draw_bitmap_mode, drawMode);
            bitmapWidth = array.getDimensionPixelOffset(R.styleable.BitmapScrollPicker_spv_draw_bitmap_width, bitmapWidth);
            bitmapHeight = array.getDimensionPixelOffset(R.styleable.BitmapScrollPicker_spv_draw_bitmap_height, bitmapHeight);
            minScale = array.getFloat(R.styleable.BitmapScrollPicker_spv_min_scale, minScale);
            maxScale = array.getFloat(R.styleable.BitmapScrollPicker_spv_max_scale, maxScale);
            array.recycle();
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();

        // Sets the fixed axis of itemRect once (top/bottom when isHorizontal). drawItem sets the
        // other axis for each item from startPos.
        if (drawMode == 1) {
            if (isHorizontal()) {
                itemRect.top = 0;
                itemRect.bottom = measuredHeight;
            } else {
                itemRect.left = 0;
                itemRect.right = measuredWidth;
            }
        } else if (drawMode == 3) {
            if (bitmapWidth == -1) {
                bitmapWidth = measuredWidth;
                bitmapHeight = measuredHeight;
            }
            setBitmapSize(bitmapWidth, bitmapHeight);

        } else {
            // A square side is used on the cross axis and centred. Example: a vertical picker 300
            // px wide with item height 100 gives itemSize 100, so left 100 and right 200.
            int itemSize = Math.min(isHorizontal() ? measuredHeight : measuredWidth, isHorizontal() ? getItemWidth() : getItemHeight());

            if (isHorizontal()) {
                itemRect.top = measuredHeight / 2 - itemSize / 2;
                itemRect.bottom = measuredHeight / 2 + itemSize / 2;
            } else {
                itemRect.left = measuredWidth / 2 - itemSize / 2;
                itemRect.right = measuredWidth / 2 + itemSize / 2;
            }
        }

    }

    @Override
    public void drawItem(Canvas canvas, List<Bitmap> dataList,
                             int index, int type, float offset, float startPos) {
        // itemSize is the slot length along the scroll axis; startPos is where the slot begins.
        int itemSize = getItemSize();//完整区域的尺寸
        Bitmap bitmap = dataList.get(index);

        bitmapRect.right = bitmap.getWidth();
        bitmapRect.bottom = bitmap.getHeight();

        if(drawMode == 1) {
            if( isHorizontal() ){
                // Mode 1 stretches the bitmap over the whole slot, ignoring its aspect ratio.
                itemRect.left = 0 + (int)startPos;
                itemRect.right = (int) (itemSize + startPos - 0);
            } else {
                itemRect.top = 0 + (int)startPos;
                itemRect.bottom = (int) (itemSize + startPos - 0);
            }
            drawRect.set(itemRect);

        } else if (drawMode == 3) { //固定尺寸绘制
            if (isHorizontal()) {
                // Mode 3 centres the fixed size in the slot. Example: itemSize 120 and
                // bitmapHeight 80 give diff 20, so the bitmap is drawn from startPos+20 to
                // startPos+100.
                int diff = (itemSize - bitmapWidth) / 2;
                fixedRect.left = diff + (int)startPos;
                fixedRect.right = diff + (int)startPos + bitmapWidth;
            } else {
                int diff = (itemSize - bitmapHeight) / 2;
                fixedRect.top = diff + (int)startPos;
                fixedRect.bottom = diff + (int)startPos + bitmapHeight;
            }
            drawRect.set(fixedRect);

        } else {//原图绘制,如有空缺，将会空缺到默认背景
            int morePadding;
            if (isHorizontal()) {
                // Mode 2 fits the bitmap's cross side to itemRect and centres the scaled length.
                // Example (vertical): width 100 and a 200 x 100 bitmap give dh 50. With itemSize
                // 120, the padding is 35, so the bitmap spans startPos+35 to startPos+85. A scaled
                // length above itemSize gives negative padding, and the bitmap overflows the slot.
                float dw = itemRect.height() * 1.0f / bitmap.getHeight() * bitmap.getWidth();
                morePadding = (int) ((itemSize - dw) / 2);
            } else {
                float dh = itemRect.width() * 1.0f / bitmap.getWidth() * bitmap.getHeight();
                morePadding = (int) ((itemSize - dh) / 2);
            }

            if (isHorizontal()) {
                itemRect.left = (int) (morePadding + startPos);
                itemRect.right = (int) (itemSize + startPos - morePadding);
            } else {
                itemRect.top = (int) (morePadding + startPos);
                itemRect.bottom = (int) (itemSize + startPos - morePadding);
            }
            drawRect.set(itemRect);

        }
        // Scaling works on the drawRect copy, so itemRect and fixedRect keep their base edges for
        // the next item.
        applyScale(drawRect, type, itemSize, offset);
        canvas.drawBitmap(bitmap, bitmapRect, drawRect, null);
    }

    /**
     * 应用缩放
     */
    private void applyScale(Rect rect, int type, int itemSize, float offset) {
        // It does nothing when both scales are 1. When they are equal, the rect shrinks evenly.
        // Example: minScale 0.5 on a 100 px width gives dx 25 on each side.
        if (minScale != 1f || maxScale != 1f) {
            if (minScale == maxScale) {
                float dx = (rect.width() - minScale * rect.width()) / 2f;
                float dy = (rect.height() - minScale * rect.height()) / 2f;
                rect.left += dx;
                rect.right -= dx;
                rect.top += dy;
                rect.bottom -= dy;
            } else {
                float dx;
                float dy;
                //type == 0 中间绘制，type == -1 / 1 两边绘制
                if (((type == -1 || type == 1) && ((type == -1 && offset < 0) || (type == 1
                        && offset > 0)))) {
                    // Side items (type -1 or 1) whose offset points away from the centre stay at
                    // minScale.
                    dx = (rect.width() - minScale * rect.width()) / 2f;
                    dy = (rect.height() - minScale * rect.height()) / 2f;
                } else if (type == 0) {
                    // The centre item goes from maxScale at offset 0 towards minScale as |offset|
                    // reaches itemSize. Example: min 0.8, max 1.2, itemSize 100, offset 25 give
                    // scale 1.1, and on a 100 px width dx is -5, which widens the rect by 5 px
                    // each side.
                    float off = Math.abs(offset);
                    float before = (itemSize - off) / itemSize;
                    float scale = minScale + (maxScale - minScale) * before;
                    dx = (rect.width() - scale * rect.width()) / 2f;
                    dy = (rect.height() - scale * rect.height()) / 2f;
                } else if (type == -1 || type == 1) {
                    // Side items moving towards the centre grow from minScale by |offset|/itemSize
                    // of the gap to maxScale.
                    float off = Math.abs(offset);
                    float scale = minScale + (maxScale - minScale) * (off / itemSize);
                    dx = (rect.width() - scale * rect.width()) / 2f;
                    dy = (rect.height() - scale * rect.height()) / 2f;
                } else {
                    dx = (rect.width() - minScale * rect.width()) / 2f;
                    dy = (rect.height() - minScale * rect.height()) / 2f;
                }

                // The compound assignment narrows the result back to int, truncating toward zero.
                rect.left += dx;
                rect.right -= dx;
                rect.top += dy;
                rect.bottom -= dy;
            }
        }
    }


    /**
     * itemSize is computed from the sizes cached by the last onSizeChanged, so before layout they
     * are 0. Mode 3 leaves fixedRect as it was last set, and invalidate redraws with the new mode.
     */
    public void setDrawMode(int mode) {
        int itemSize = Math.min(isHorizontal() ? measuredHeight : measuredWidth, isHorizontal() ? getItemWidth() : getItemHeight());

        drawMode = mode;
        if (drawMode == 1) {
            if (isHorizontal()) {
                itemRect.top = 0;
                itemRect.bottom = measuredHeight;
            } else {
                itemRect.left = 0;
                itemRect.right = measuredWidth;
            }
        } else if (drawMode != 3) {
            if (isHorizontal()) {
                itemRect.top = measuredHeight / 2 - itemSize / 2;
                itemRect.bottom = measuredHeight / 2 + itemSize / 2;
            } else {
                itemRect.left = measuredWidth / 2 - itemSize / 2;
                itemRect.right = measuredWidth / 2 + itemSize / 2;
            }
        }
        invalidate();
    }


    /**
     * Centres the fixed rect on the cross axis. Example (horizontal): measuredHeight 200 and h 120
     * give top 40 and bottom 160. The stored size is what drawItem uses along the scroll axis.
     */
    public void setBitmapSize(int w, int h) {
        if (isHorizontal()) {
            fixedRect.top = (measuredHeight - h) / 2;
            fixedRect.bottom = (measuredHeight - h) / 2 + h;
        } else {
            fixedRect.left = (measuredWidth - w) / 2;
            fixedRect.right = (measuredWidth - w) / 2 + w;
        }

        bitmapWidth = w;
        bitmapHeight = h;
        invalidate();
    }


    public int getDrawMode() {
        return drawMode;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }
}
