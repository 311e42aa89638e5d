/*
 * Thin facade over FilterApplier: the synchronous call returns the filtered bitmap directly, while
 * the async call hands FilterApplier a wrapping callback that forwards the result to the caller's
 * callback.
 */
package org.calmebex.instafilter;

import android.content.Context;
import android.graphics.Bitmap;

import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.core.FilterApplier;
import org.calmebex.lib.filter.core.FilterType;

public class InstaFilterApplier {
    public static Bitmap applyFilter(Context context, Bitmap src, FilterType filterType) {
        return FilterApplier.apply(context, src, filterType);
    }

    public static void applyFilterAsync(final Context context, final Bitmap src, FilterType filterType,
            final BitmapCallback callback) {
        // The wrapper passes the bitmap on unchanged; the caller's callback is only dereferenced
        // when the wrapper runs, so a null callback fails then, not at call time.
        final BitmapCallback wrapCb = new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                callback.onBitmapReady(bitmap);
            }
        };
        FilterApplier.applyAsync(context, src, filterType, wrapCb);
    }
}
