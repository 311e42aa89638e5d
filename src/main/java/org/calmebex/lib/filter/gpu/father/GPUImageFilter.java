/*
 * Runs in one of two modes: it draws with its own shader program, or it keeps a pass-through
 * program and forwards init, resize, draw and destroy to a delegate. The mix value lives in a
 * field. It reaches the shader only after onInit has found the uniform, so onInitialized pushes
 * the stored value and setMix pushes later changes at once.
 */
package org.calmebex.lib.filter.gpu.father;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Base of the app's GPU filters, built on GPUImage's filter (program, uniforms, drawing). A filter
 * keeps a mix strength, pushed to the shader's "mixturePercent" uniform where the shader has one
 * (1 is the full effect). Filters that GPUImage already has hand their drawing to the library
 * filter given to the protected constructor.
 */
public class GPUImageFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter {

    /**
     * Null for shader filters. When set, this filter owns it and destroys it in onDestroy.
     */
    private final jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter delegate;
    private float mix = 1.0f;
    /**
     * Stays -1 before onInit, and also after it when the program has no mixturePercent uniform;
     * onApplyStrength then does nothing.
     */
    private int mixLocation = -1;

    /** A pass-through filter. */
    public GPUImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        this.delegate = null;
    }

    /** A filter drawn by the given GPUImage filter. */
    protected GPUImageFilter(jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter delegate) {
        super();
        this.delegate = delegate;
    }

    /**
     * The cast is unchecked: the caller picks T, and a wrong choice fails with ClassCastException
     * where the result is used.
     */
    @SuppressWarnings("unchecked")
    protected <T extends jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> T getDelegate() {
        return (T) delegate;
    }

    @Override
    public void onInit() {
        super.onInit();
        if (delegate != null) {
            delegate.ifNeedInit();
        }
        mixLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        onApplyStrength();
    }

    /** Pushes the stored strength to the shader; runs after init, so a value set earlier counts. */
    public void onApplyStrength() {
        if (mixLocation >= 0) {
            setFloat(mixLocation, mix);
        }
    }

    public void setMix(float mix) {
        this.mix = mix;
        if (isInitialized()) {
            onApplyStrength();
        }
    }

    /** Releases the filter's GL program and textures once it has been initialised. */
    public void destroyIfInitialized() {
        if (isInitialized()) {
            destroy();
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (delegate != null) {
            delegate.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (delegate == null) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            return;
        }
        // The library draw that drains this filter's queued tasks is skipped here, so they must
        // run by hand before the delegate draws.
        runPendingOnDrawTasks();
        delegate.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.destroy();
        }
    }

    /**
     * Public so code outside subclasses can set a uniform; it only forwards to the library.
     */
    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }
}
