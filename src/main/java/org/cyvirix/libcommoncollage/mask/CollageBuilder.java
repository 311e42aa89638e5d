/*
 * Renders a square collage. One MaskRenderer per template in the layout draws its cell from the
 * bitmap at the same index, and the cells are composited onto a light gray background. Template
 * geometry lives in a 3060-pixel square space and is scaled to the requested output size.
 * setBitmaps must be called with exactly one bitmap per template before createCollage, which
 * otherwise returns null.
 */
package org.cyvirix.libcommoncollage.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import java.util.List;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;

public class CollageBuilder {

    private Context context;

    private MaskRenderer[] renderers;

    private CollageItem layout;

    private List<Bitmap> bitmaps;

    public CollageBuilder(Context context, CollageItem layout) {
        this.layout = layout;
        // The layout must be non-null here, since its template list is read to size the renderer
        // array.
        renderers = new MaskRenderer[layout.getCollageTemplates().size()];
        this.context = context;
        initRenderers();
    }

    private void initRenderers() {
        for (int i = 0; i < renderers.length; i++) {
            renderers[i] = new MaskRenderer();
        }
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public Bitmap createCollage(int size) {
        if (layout == null || size < 1 || bitmaps == null || context == null)
            return null;
        if (layout.getCollageTemplates() == null)
            return null;
        // A bitmap count that differs from the template count yields null rather than a partial
        // collage.
        if (bitmaps.size() != layout.getCollageTemplates().size()) {
            return null;
        }

        Bitmap bitmap = null;

        Paint paint = new Paint();

        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);

        ColorDrawable colorDrawable = new ColorDrawable(0xffebebeb);
        colorDrawable.setBounds(0, 0, size, size);
        colorDrawable.draw(canvas);

        for (int i = 0; i < layout.getCollageTemplates().size(); i++) {
            Rect rect = ((CollageTemplate) layout.getCollageTemplates().get(i)).getBounds(1.0f);
            // The renderer is configured with the template-space rectangle, before rect is
            // replaced by its scaled copy below.
            configureRenderer((CollageTemplate) layout.getCollageTemplates().get(i),
                    rect, i, size);
            rect = scaleRect(size, rect);
            int bw = rect.right - rect.left;
            int bh = rect.bottom - rect.top;
            Bitmap bt = renderers[i].renderBitmap(bw, bh);
            if (bt != null) {
                canvas.drawBitmap(bt, null, rect, paint);
                // Each cell bitmap is drawn into its scaled rectangle and recycled at once, so
                // only the output bitmap survives the loop.
                bt.recycle();
            }
        }

        return bitmap;
    }

    // Template coordinates are based on a 3060 pixel square.
    private void configureRenderer(CollageTemplate template,
                                   Rect rect, int index, int size) {
        float scale = size / 3060.0f;

        Path path = template.buildPath(scale,
                scale, rect.left,
                rect.top, 1);

        renderers[index].setSource(bitmaps.get(index));
        renderers[index].setHasBorder(template.getAdjustable());
        renderers[index].setPath(path);
        renderers[index].setMask(template.getMask(context));
    }

    /**
     * Example at size 1530, scale 0.5: (100, 200, 1100, 1700) becomes left 50, top 100, width 500,
     * height 750, giving (50, 100, 550, 850). Width and height are rounded separately so the cell
     * size does not drift with the offset.
     */
    private Rect scaleRect(int size, Rect rect) {
        float scale = size / 3060.0f;
        int left = (int) (rect.left * scale + 0.5f);
        int top = (int) (rect.top * scale + 0.5f);
        int width = (int) ((rect.right - rect.left) * scale + 0.5f);
        int height = (int) ((rect.bottom - rect.top) * scale + 0.5f);
        Rect r = new Rect();
        r.left = left;
        r.top = top;
        r.right = left + width;
        r.bottom = top + height;
        return r;
    }

}
