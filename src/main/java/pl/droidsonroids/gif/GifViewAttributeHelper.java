/*
 * Reads GIF-related XML attributes for image views when they are built. android:src and
 * android:background references of a listed resource type are loaded as GifDrawables, and
 * freezesAnimation and loopCount come from the GifView styleable. initImageView builds the
 * attribute holder; its constructor reads the styleable first and then tries each resource. The
 * loop count is then pushed to any GifDrawable that ended up as image or background.
 * setGifImageUri and getDensityScale are standalone helpers, one loading from a Uri and one
 * computing a density ratio.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Helpers that apply GIF-related XML attributes to an ImageView.
 */
final class GifViewAttributeHelper {
    // resource types that may hold a GIF
    static final List<String> SUPPORTED_RESOURCE_TYPE_NAMES = Arrays.asList("raw", "drawable", "mipmap");

    /**
     * defStyleAttr and defStyleRes go on to obtainStyledAttributes, so theme and style defaults
     * fill in values the XML leaves out.
     */
    static GifImageViewAttributes initImageView(ImageView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // With no attributes, or in the layout editor, defaults are used: no resource ids, loop
        // count -1, animation not frozen.
        if (attrs != null && !view.isInEditMode()) {
            GifImageViewAttributes res = new GifImageViewAttributes(view, attrs, defStyleAttr, defStyleRes);
            // This runs after the constructor has set the src and background. The loop count
            // therefore reaches the drawables just set, and only when the attribute was given.
            if (res.loopCount >= 0) {
                applyLoopCount(res.loopCount, view.getDrawable());
                applyLoopCount(res.loopCount, view.getBackground());
            }
            return res;
        }
        return new GifImageViewAttributes();
    }

    /**
     * Used for both the image drawable and the background. Anything that is not a GifDrawable, including
     * null, is ignored.
     */
    static void applyLoopCount(int loopCount, Drawable background) {
        if (background instanceof GifDrawable) {
            ((GifDrawable) background).setLoopCount(loopCount);
        }
    }

    static class GifImageViewAttributes extends GifViewAttributes {
        // resource id of android:src, 0 if it was applied as a GIF or is absent
        final int sourceResId;
        // resource id of android:background, 0 if it was applied as a GIF or is absent
        final int backgroundResId;

        GifImageViewAttributes(ImageView view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(view, attrs, defStyleAttr, defStyleRes);
            // src is tried before background, and each attempt may already set a drawable on the
            // view as a side effect.
            sourceResId = getResourceId(view, attrs, true);
            backgroundResId = getResourceId(view, attrs, false);
        }

        /**
         * Used for null attributes or edit mode, where nothing is read or loaded.
         */
        GifImageViewAttributes() {
            sourceResId = 0;
            backgroundResId = 0;
        }

        /**
         * A non-zero result means the resource was of a listed type but setResource could not apply it, so
         * it is left for the ImageView's normal handling.
         */
        private static int getResourceId(ImageView view, AttributeSet attrs, boolean isStandardSrc) {
            // The android attributes are read by name from the raw AttributeSet, not through the
            // GifView styleable.
            final String namespace = "http://schemas.android.com/apk/res/android";
            final String resName = isStandardSrc ? "src" : "background";
            final int resId = attrs.getAttributeResourceValue(namespace, resName, 0);
            // A value of 0 means the attribute is absent or is not a resource reference.
            if (resId > 0) {
                // Resources of other types, such as colors, are left alone and yield 0.
                final String resourceType = view.getResources().getResourceTypeName(resId);
                // Because of the short-circuit, setResource is tried only for listed types.
                if (SUPPORTED_RESOURCE_TYPE_NAMES.contains(resourceType) && !setResource(view, isStandardSrc, resId)) {
                    return resId;
                }
            }
            return 0;
        }
    }

    static class GifViewAttributes {
        // freezes animation
        boolean freezesAnimation;
        // loop count, -1 if not set
        int loopCount;

        GifViewAttributes(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            // The TypedArray is recycled right after the two reads, so it must not be used
            // afterwards.
            TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.GifView, defStyleAttr, defStyleRes);
            freezesAnimation = ta.getBoolean(R.styleable.GifView_freezesAnimation, false);
            // -1 is the "not given" mark that initImageView tests with loopCount >= 0.
            loopCount = ta.getInt(R.styleable.GifView_loopCount, -1);
            ta.recycle();
        }

        GifViewAttributes() {
            freezesAnimation = false;
            loopCount = -1;
        }
    }

    /**
     * Returns true only when a new drawable was set. Null resources or a failed load return false
     * and leave the view unchanged.
     */
    static boolean setResource(ImageView view, boolean inImageView, int resId) {
        try {
            final Resources resources = view.getResources();
            if (resources == null) {
                return false;
            }
            // Decoding throws IOException for unreadable data and NotFoundException for a missing
            // id; both end in false below.
            final GifDrawable d = new GifDrawable(resources, resId);
            if (inImageView) {
                view.setImageDrawable(d);
            } else if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(d);
            } else {
                //noinspection deprecation
                view.setBackgroundDrawable(d);
            }
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * A null uri or a failed load returns false and leaves the view unchanged.
     */
    static boolean setGifImageUri(ImageView view, Uri uri) {
        try {
            if (uri != null) {
                // The Uri is opened through the context's ContentResolver.
                view.setImageDrawable(new GifDrawable(view.getContext().getContentResolver(), uri));
                return true;
            }
        } catch (IOException ignored) {
        }
        return false;
    }


    /**
     * The scale factor is display dpi divided by resource dpi. For example, a default-density
     * resource (160) on a 480 dpi screen gives 3.0. A density of none gives 1.0, meaning no
     * scaling.
     */
    static float getDensityScale(@NonNull Resources resources, @DrawableRes @RawRes int gifId) {
        final TypedValue value = new TypedValue();
        // resolveRefs is true, so references are followed to the final value and its density.
        resources.getValue(gifId, value, true);
        int resDensity = value.density;
        // TypedValue.DENSITY_DEFAULT marks a resource from the default folder, taken as
        // DisplayMetrics.DENSITY_DEFAULT (160).
        if (resDensity == TypedValue.DENSITY_DEFAULT) {
            resDensity = DisplayMetrics.DENSITY_DEFAULT;
        } else if (resDensity == TypedValue.DENSITY_NONE) {
            resDensity = 0;
        }
        final int displayDensity = resources.getDisplayMetrics().densityDpi;
        // A zero display density also gives 1.0, so the ratio never divides by zero.
        return resDensity > 0 && displayDensity > 0 ? (float) displayDensity / resDensity : 1.0f;
    }

}
