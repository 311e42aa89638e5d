/*
 * Helpers shared by collage screens: view animations built on nineoldandroids ObjectAnimator, and
 * loading a picture from a Uri with its EXIF rotation applied, center-cropped to an exact size.
 * They also colour text by theme and pass an int to a Context that is a java.util.Observer. Every
 * animator reads the static animDuration when created and starts at once, so a helper's
 * translation and alpha animators run side by side.
 */
package com.galmetra.libbecommoncollage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.InputStream;
import java.util.Observer;

import org.calmebex.lib.bitmap.BitmapLoader;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class CollageUtils {

    /**
     * Milliseconds for every animator built here. It is read at creation, so a change affects only
     * animations started afterwards.
     */
    public static int animDuration = 300;

    /**
     * Moves the view down by height while fading it out. The end listener goes on the alpha
     * animator and the frame listener on the translation animator; both last animDuration.
     */
    public static void slideOutAndFade(ViewGroup viewGroup, int height,
                                       @Nullable Animator.AnimatorListener listener, @Nullable ValueAnimator.AnimatorUpdateListener updateListener) {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(viewGroup,
                "translationY", 0, height);
        translationAnimator.setDuration(animDuration);
        if (updateListener != null) {
            translationAnimator.addUpdateListener(updateListener);
        }
        translationAnimator.start();

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                viewGroup, "alpha", 1f, 0f);
        alphaAnimator.setDuration(animDuration);
        if (listener != null) {
            alphaAnimator.addListener(listener);
        }
        alphaAnimator.start();
    }

    /**
     * Same as slideInAndFade without a per-frame listener.
     */
    public static void slideInAndFadeSimple(ViewGroup viewGroup, int height,
                                            @Nullable Animator.AnimatorListener listener) {
        slideInAndFade(viewGroup, height, listener, null);
    }

    /**
     * Reverse of slideOutAndFade: the view starts height below its place at alpha 0 and returns to
     * translation 0 at alpha 1.
     */
    public static void slideInAndFade(ViewGroup viewGroup, int height,
                                      @Nullable Animator.AnimatorListener listener, @Nullable ValueAnimator.AnimatorUpdateListener updateListener) {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(viewGroup,
                "translationY", height, 0);
        translationAnimator.setDuration(animDuration);

        if (updateListener != null) {
            translationAnimator.addUpdateListener(updateListener);
        }
        translationAnimator.start();

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                viewGroup, "alpha", 0f, 1f);
        alphaAnimator.setDuration(animDuration);
        if (listener != null) {
            alphaAnimator.addListener(listener);
        }
        alphaAnimator.start();
    }


    /**
     * Returns null on any read failure; otherwise the picture centre-cropped to desiredWidth x
     * desiredHeight.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri imageUri,
                                          int desiredWidth, int desiredHeight) {
        // Rotation in degrees. It stays 0 when the scheme is neither file nor content, or when the
        // orientation can't be read, since those exceptions are swallowed. The Uri must have a
        // scheme, because getScheme's result is used without a null check.
        int orientation = 0;
        String scheme = imageUri.getScheme();

        if (scheme.equalsIgnoreCase("file")) {
            try {
                ExifInterface exifReader = new ExifInterface(imageUri.getPath());
                int exifOrient = exifReader.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                // The orientation is applied to the decoded bitmap below.
                orientation = (int) BitmapLoader.exifOrientationToDegrees(exifOrient);
            } catch (Exception ex) {
            }
        } else if (scheme.equalsIgnoreCase("content")) {
            try {
                // The orientation is applied to the decoded bitmap below.
                orientation = (int) BitmapLoader.getOrientation(context, imageUri);
            } catch (Exception ex) {
            }
        }
        InputStream imageIs;
        Bitmap bitmap = null;
        try {
            imageIs = context.getContentResolver().openInputStream(imageUri);
            // Bounds come from a separately opened stream and the decode below opens another, so
            // the Uri is read from its start each time.
            BitmapFactory.Options options = BitmapLoader.readBitmapOptions(context.getContentResolver()
                    .openInputStream(imageUri));
            imageIs.close();
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            imageIs = context.getContentResolver().openInputStream(imageUri);
            Bitmap decoded = BitmapLoader.decodeBitmap(imageIs, options,
                            desiredWidth, desiredHeight);
            imageIs.close();
            // Rotation comes before the crop, so at 90 or 270 degrees the crop sees swapped width
            // and height. createBitmap can hand back the same instance, so decoded is recycled
            // only when a new bitmap was made.
            if (orientation != 0 && decoded != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(),
                        decoded.getHeight(), matrix, true);
                if (rotated != decoded) {
                    decoded.recycle();
                }
                decoded = rotated;
            }
            // A null decode passes through centerCropBitmap and comes back as null.
            bitmap = centerCropBitmap(decoded, desiredWidth, desiredHeight);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return bitmap;
    }


    /**
     * Takes the centered part of the bitmap with the target's aspect ratio and scales it into a
     * new desiredWidth x desiredHeight bitmap, leaving the input as it is. Example: 400 x 300 to
     * 100 x 100 keeps columns 50 to 350, and 300 x 400 to 200 x 100 keeps rows 125 to 275. Equal
     * ratios use the whole bitmap. A null or recycled bitmap, or a non-positive size, returns the
     * input unchanged.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int desiredWidth, int desiredHeight) {
        if (bitmap != null && !bitmap.isRecycled() && desiredWidth > 0 && desiredHeight > 0) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            float targetRatio = ((float) desiredWidth) / desiredHeight;
            float originalRatio = ((float) bitmapWidth) / bitmapHeight;
            Rect srcRect = new Rect(0, 0, bitmapWidth, bitmapHeight);

            if (targetRatio > originalRatio) {
                float afterRatio = 1.0f / targetRatio;
                int newHeight = (int)(bitmapWidth * afterRatio);
                srcRect.top = (bitmapHeight - newHeight) / 2;
                srcRect.bottom = srcRect.top + newHeight;
            } else if (targetRatio < originalRatio) {
                int newWidth = (int)(bitmapHeight * targetRatio);
                srcRect.left = (bitmapWidth - newWidth) / 2;
                srcRect.right = srcRect.left + newWidth;
            }

            Bitmap output = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Rect dstRect = new Rect(0, 0, desiredWidth, desiredHeight);
            Paint paint = new Paint();

            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            return output;
        }
        return bitmap;
    }

    /**
     * Uses app_theme_color when enabled and app_main_color otherwise.
     */
    public static void setThemeTextColor (TextView textView, boolean enabled) {
        textView.setTextColor(textView.getResources().getColor(enabled ? R.color.app_theme_color : R.color.app_main_color));
    }

    /**
     * Does nothing unless the Context implements Observer. The observable argument is always null,
     * and data arrives boxed as an Integer.
     */
    public static void notifyObserver(Context context, int data) {
        if (context != null && context instanceof Observer) {
            Observer observer = (Observer) context;
            observer.update(null, data);
        }
    }

    /**
     * Animates translationY from -height to -height, so the view stays raised by height for
     * animDuration while the update listener gets a callback each frame.
     */
    public static void holdTranslation(ViewGroup viewGroup, int height,
                                       @Nullable Animator.AnimatorListener listener, @Nullable ValueAnimator.AnimatorUpdateListener updateListener) {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(viewGroup,
                "translationY", -height, -height);
        translationAnimator.setDuration(animDuration);

        if (updateListener != null) {
            translationAnimator.addUpdateListener(updateListener);
        }
        translationAnimator.start();
    }

    /**
     * Slides the view down from height above its place to 0, with no fade.
     */
    public static void slideInFromAbove(ViewGroup viewGroup, int height,
                                        @Nullable Animator.AnimatorListener listener, @Nullable ValueAnimator.AnimatorUpdateListener updateListener) {
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(viewGroup,
                "translationY", -height, 0);
        translationAnimator.setDuration(animDuration);
        if (updateListener != null) {
            translationAnimator.addUpdateListener(updateListener);
        }
        translationAnimator.start();
    }

}
