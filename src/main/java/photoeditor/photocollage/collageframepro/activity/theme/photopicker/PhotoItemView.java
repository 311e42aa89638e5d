/*
 * Draws a square grid cell with one media thumbnail and an overlay counting how many times the
 * photo has been selected. increaseCount raises the count up to nine and setSelectBgVisible sets
 * it directly. The remove button lowers it and then notifies a RemoveListener. A bitmap that
 * BitmapLoader returns at once is shown at once; otherwise the load callback places it later,
 * through the GridView when one has been set.
 */
package photoeditor.photocollage.collageframepro.activity.theme.photopicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.calmebex.lib.imageloader.BitmapLoadCallback;
import org.calmebex.lib.imageloader.BitmapLoader;
import org.calmebex.lib.service.BMImageMediaItem;

import photoeditor.photocollage.collageframepro.R;

public class PhotoItemView extends FrameLayout {
    /**
     * ImageView展示
     */
    private ImageView thumbnail;
    /**
     * 移除按钮
     */
    private ImageView removeButton;
    /**
     * 显示选中图片被选中顺序
     */
    private TextView countText;
    /**
     * imageview所在的媒体类
     */
    private BMImageMediaItem mediaItem;
    private Bitmap bitmap;
    private FrameLayout overviewLayout;
    private RemoveListener removeListener;
    /**
     * grid的的框体控件
     */
    private GridView gridView = null;

    // 一个item对应的gallery中被选中的个数
    int selectedCount = 0;

    public PhotoItemView(Context context) {

        super(context);
        initViews();
    }

    public void setOnPhotoGradviewItemListener(RemoveListener listener) {
        this.removeListener = listener;
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.pc_collage_view_photo_item_pro, this);
        thumbnail = (ImageView) findViewById(R.id.imgView);
        overviewLayout = (FrameLayout) findViewById(R.id.fl_photo_overview);
        removeButton = (ImageView) findViewById(R.id.iv_photo_remove);
        countText = (TextView) findViewById(R.id.tv_photoitem_text);
        removeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At zero the tap does nothing, so the count never goes negative and the listener
                // is not called; 2 becomes 1 and shows 1, 1 becomes 0 and hides the overlay.
                if(selectedCount > 0) {
                    selectedCount--;
                    if(selectedCount == 0) {
                        setSelectBgVisible(0);
                    } else {
                        setSelectBgVisible(selectedCount);
                    }
                    if(removeListener != null) {
                        removeListener.onRemove();
                    }
                }
            }
        });
    }

    /**
     * 设置选中时，显示背景
     * @param count
     */
    public void setSelectBgVisible(int count) {
        // A count of zero or less hides the overlay with INVISIBLE, which keeps its layout space,
        // and leaves the old text in place.
        selectedCount = count;
        if(count > 0) {
            overviewLayout.setVisibility(VISIBLE);
            countText.setText(count + "");
        } else {
            overviewLayout.setVisibility(INVISIBLE);
        }
    }

    // 选中数加一，最多9
    public void increaseCount() {
        // The count stops at 9: 8 becomes 9, and 9 stays 9 with the text unchanged.
        if(selectedCount != 9) {
            selectedCount++;
            if(selectedCount > 0) {
                overviewLayout.setVisibility(VISIBLE);
                countText.setText(selectedCount + "");
            }
        }
    }

    /**
     * 恢复初始状态，背景黑色遮罩层不可见，未被选中的状态
     */
    public void resetSelection() {
        setSelectBgVisible(0);
    }

    public void recycleBitmap() {
        // Detaches the bitmap from the ImageView first, so the view never draws a recycled bitmap.
        thumbnail.setImageBitmap(null);
        if(bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    public void cancelLoad() {
        // Clears the queues of the loader returned by getInstance, not a single request tied to
        // this cell.
        BitmapLoader.getInstance().clearQueues();
    }

    public void loadImage(BMImageMediaItem media, int width, int height) {
        if(media == null) {
            return;
        }

        recycleBitmap();

        this.mediaItem = media;
        // load may hand back a bitmap at once; a null or recycled result means the image arrives
        // later through the callback.
        Bitmap bitmap = BitmapLoader.getInstance().load(getContext(), media, width, height, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bmp, String path) {
                if(gridView != null) {
                    // The tag is a fixed prefix plus the path, so the bitmap goes to whichever
                    // ImageView in the grid carries that path's tag; it is dropped when no view
                    // carries it or the bitmap is recycled.
                    Object tag = "GridViewImageView" + path;
                    ImageView imgView = (ImageView) gridView.findViewWithTag(tag);
                    Bitmap bm = bmp;
                    if(bm != null && !bm.isRecycled() && imgView != null) {
                        imgView.setImageBitmap(bm);
                    } else if(bm != null && bm.isRecycled()) {
                    }
                } else {
                    thumbnail.setImageBitmap(bmp);
                }
            }
        });
        if(bitmap == null || bitmap.isRecycled()) {
            return;
        }
        thumbnail.setImageBitmap(bitmap);
    }

    // 高度按宽度测量，保持正方形
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. a width spec that resolves to 300px gives the children an exact 300x300, whatever
        // height was offered.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 移除按钮点击后的回调
    public interface RemoveListener {
        public void onRemove();
    }

    /**
     * With false the remove button stops handling taps, so the count changes only through the
     * other methods.
     */
    public void setIsCanRemover(boolean b) {
        removeButton.setClickable(b);
    }
}
