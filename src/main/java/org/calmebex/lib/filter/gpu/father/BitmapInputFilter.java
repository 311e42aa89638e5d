/*
 * Extends the base filter with a second texture made from a bitmap: the bitmap is remembered,
 * uploaded on the draw thread, bound to texture unit 3 and given its own coordinate attribute.
 * setRotation builds those coordinates at construction, onInit looks up the extra attribute and
 * sampler, and onInitialized re-queues the upload of a remembered bitmap. onDrawArraysPre binds
 * everything just before each draw. onDestroy deletes the texture and clears its id, so the next
 * init uploads the bitmap again.
 */
package org.calmebex.lib.filter.gpu.father;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import org.calmebex.lib.filter.gpu.util.Rotation;

/**
 * A filter with a second input: a bitmap bound as "inputImageTexture2" and sampled at
 * "textureCoordinate2".
 */
public class BitmapInputFilter extends GPUImageFilter {

    /**
     * Passes both coordinate sets through unchanged; the second set lets the bitmap be oriented
     * independently of the image.
     */
    public static final String VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "attribute vec4 inputTextureCoordinate2;\n"
            + " \n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 textureCoordinate2;\n"
            + " \n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "    textureCoordinate2 = inputTextureCoordinate2.xy;\n"
            + "}";

    /**
     * Location of inputTextureCoordinate2; it is valid only after onInit.
     */
    private int texture2CoordinateAttribute;
    private int texture2Uniform;
    /**
     * NO_TEXTURE means nothing has been uploaded yet; the upload task checks it, and onDestroy
     * sets it back.
     */
    private int texture2Id = OpenGlUtils.NO_TEXTURE;
    /**
     * Holds eight floats (four corners, each x and y) in native order; setRotation replaces the
     * whole buffer.
     */
    private ByteBuffer texture2CoordinatesBuffer;
    /**
     * Kept so the upload can be repeated after the filter is destroyed and initialised again.
     */
    private Bitmap bitmap;

    public BitmapInputFilter(String fragmentShader) {
        this(VERTEX_SHADER, fragmentShader);
    }

    public BitmapInputFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        // Builds the default coordinates now, so onDrawArraysPre always has a buffer even if
        // setRotation is never called.
        setRotation(Rotation.NORMAL, false, false);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Both are looked up by name, so the shaders must declare inputTextureCoordinate2 and
        // inputImageTexture2; a name that is not found yields -1.
        texture2CoordinateAttribute = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate2");
        texture2Uniform = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(texture2CoordinateAttribute);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Re-queues the upload of a bitmap that was set before the program existed or before a
        // destroy; a recycled bitmap is skipped.
        if (bitmap != null && !bitmap.isRecycled()) {
            setBitmap(bitmap);
        }
    }

    /** The second input; a recycled bitmap is ignored, null leaves the texture unset. */
    public void setBitmap(final Bitmap bitmap) {
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        // The upload is queued rather than done here because GL calls must run on the thread that
        // owns the context.
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // Runs only while no texture is loaded and the bitmap is still usable, since it
                // may have been recycled between queueing and drawing.
                if (texture2Id == OpenGlUtils.NO_TEXTURE && !bitmap.isRecycled()) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                    // The false flag tells the loader not to recycle the bitmap, which is still
                    // needed for a later reload.
                    texture2Id = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, false);
                }
            }
        });
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the id after the delete lets the next onInitialized queue a fresh upload of
        // the remembered bitmap.
        GLES20.glDeleteTextures(1, new int[]{texture2Id}, 0);
        texture2Id = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        // Enables the second coordinate array, binds the texture to unit 3 and points the sampler
        // at unit 3; this unit must match the one used for the upload.
        GLES20.glEnableVertexAttribArray(texture2CoordinateAttribute);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2Id);
        GLES20.glUniform1i(texture2Uniform, 3);
        // Rewound before every draw, because GL reads the attribute data from the buffer's current
        // position.
        texture2CoordinatesBuffer.position(0);
        GLES20.glVertexAttribPointer(texture2CoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, texture2CoordinatesBuffer);
    }

    /** Orientation of the second input over the first. */
    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        // GPUImage gives the eight coordinates for the converted rotation and the flips; they fill
        // a 32-byte direct buffer (8 floats of 4 bytes) in native order, as GL requires.
        float[] coordinates = TextureRotationUtil.getRotation(rotation.toGPUImage(), flipHorizontal, flipVertical);
        ByteBuffer buffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder());
        FloatBuffer floats = buffer.asFloatBuffer();
        floats.put(coordinates);
        floats.flip();
        texture2CoordinatesBuffer = buffer;
    }
}
