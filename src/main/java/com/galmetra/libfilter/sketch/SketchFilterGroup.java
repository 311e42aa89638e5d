/*
 * Chains GPU filters that turn a photo into a pencil-sketch look, optionally finished as a
 * black-and-white image. The filter list is built once by a static helper before the superclass is
 * constructed, so each stage's position is fixed. An edge-strength uniform lives on the second
 * stage. onInit looks up its location after the programs exist, and setEdgeStrength writes to it,
 * both through index 1 of that list.
 */
package com.galmetra.libfilter.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.filter.gpu.FilterFactory;
import org.calmebex.lib.filter.gpu.adjust.SaturationFilter;
import org.calmebex.lib.filter.gpu.base.GrayscaleFilter;
import org.calmebex.lib.filter.gpu.blend.ScreenBlendFilter;
import org.calmebex.lib.filter.gpu.father.FilterGroup;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;
import org.calmebex.lib.filter.gpu.base.TextureMapFilter;

public class SketchFilterGroup extends FilterGroup {
    private int edgeStrengthLocation;
    private float edgeStrength = 0.7f;
    public SketchFilterGroup(Bitmap cacheBitmap, Bitmap sketchTextureBitmap, boolean boldEdge, Context context) {
        super(createFilters(cacheBitmap, sketchTextureBitmap, boldEdge, context));
    }

    /**
     * The order of this list is the order of the stages. Adding or removing a stage before the
     * sketch shader would break the index-1 lookups below.
     */
    private static List<GPUImageFilter> createFilters(Bitmap cacheBitmap, Bitmap sketchTextureBitmap, boolean fillBlack, Context context) {
        List<GPUImageFilter> filters = new ArrayList<>();

        // A plain pass-through stage. It keeps the sketch shader at index 1.
        GPUImageFilter originFilter = new org.calmebex.lib.filter.gpu.father.GPUImageFilter();
        filters.add(originFilter);

        // The shader runs a Sobel operator on the luminance of the eight neighbours to get an edge
        // magnitude. For opaque pixels, mixColor returns pure luminance. It then sets mag = 1 -
        // magnitude * edgeStrength and blends each colour channel with mag around a 0.65 pivot. In
        // a flat area, mag is 1, so a red of 0.5 becomes 0.5*1/0.65 ≈ 0.77. Near an edge with mag
        // 0.5, a red of 0.8 becomes 1 - 0.2*0.5/0.65 ≈ 0.85.
        GPUImageFilter sketchFilter = new org.calmebex.lib.filter.gpu.texture.Sampling3x3Filter("precision mediump float;\n \n varying vec2 textureCoordinate;\n varying vec2 leftTextureCoordinate;\n varying vec2 rightTextureCoordinate;\n \n varying vec2 topTextureCoordinate;\n varying vec2 topLeftTextureCoordinate;\n varying vec2 topRightTextureCoordinate;\n \n varying vec2 bottomTextureCoordinate;\n varying vec2 bottomLeftTextureCoordinate;\n varying vec2 bottomRightTextureCoordinate;\n \n uniform float edgeStrength;\n\n uniform sampler2D inputImageTexture;\n \n // Values from \"Graphics Shaders: Theory and Practice\" by Bailey and Cunningham\n const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n \n uniform lowp float mixturePercent;\n vec4 mixColor(vec2 coordinate){\nlowp vec4 textureColor = texture2D(inputImageTexture, coordinate);\n    lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n   lowp vec3 greyScaleColor = vec3(luminance);\n    \n    lowp vec4 textureColor3  = vec4(mix(greyScaleColor, textureColor.rgb, 0.0), textureColor.w);\n     vec4 mixColor = vec4(mix(textureColor.rgb, textureColor3.rgb, textureColor3.a), textureColor.a);\nreturn mixColor;\n}float superimposed(float x1,float x2){\n   float x = x1;\n   if(x1 > 0.65){\n        x = 1.0 - (1.0 - x1) * (1.0 - x2)/0.65;   }else{\n        x = x1 * x2 / 0.65;   }\n   return x;\n}\nvoid main()\n {\n     float bottomLeftIntensity = mixColor(bottomLeftTextureCoordinate).r;\n     float topRightIntensity = mixColor(topRightTextureCoordinate).r;\n     float topLeftIntensity = mixColor(topLeftTextureCoordinate).r;\n     float bottomRightIntensity = mixColor(bottomRightTextureCoordinate).r;\n     float leftIntensity = mixColor(leftTextureCoordinate).r;\n     float rightIntensity = mixColor(rightTextureCoordinate).r;\n     float bottomIntensity = mixColor(bottomTextureCoordinate).r;\n     float topIntensity = mixColor(topTextureCoordinate).r;\n     float h = -topLeftIntensity - 2.0 * topIntensity - topRightIntensity + bottomLeftIntensity + 2.0 * bottomIntensity + bottomRightIntensity;\n     float v = -bottomLeftIntensity - 2.0 * leftIntensity - topLeftIntensity + bottomRightIntensity + 2.0 * rightIntensity + topRightIntensity;\n     \n     float mag = 1.0 - (length(vec2(h, v)) * edgeStrength);\n     \n    vec4 c = texture2D(inputImageTexture, textureCoordinate);\nfloat r = superimposed(c.r,mag);\nfloat g = superimposed(c.g,mag);\nfloat b = superimposed(c.b,mag);\ngl_FragColor = vec4(r,g,b,1.0);\n }");
        filters.add(sketchFilter);

        // Partly desaturates the sketch output before blending.
        SaturationFilter saturationFilter = new SaturationFilter(0.65f);
        filters.add(saturationFilter);

        // Screen-blends the first texture bitmap at full mix over the result.
        ScreenBlendFilter screenBlendFilter = new ScreenBlendFilter();
        screenBlendFilter.setBitmap(cacheBitmap);
        screenBlendFilter.setMix(1.0f);
        filters.add(screenBlendFilter);


        // The image is reduced to grey before the second texture is applied.
        GrayscaleFilter grayscaleFilter = new GrayscaleFilter();
        filters.add(grayscaleFilter);
        SketchTextureFilter sketchTextureFilter = new SketchTextureFilter();
        sketchTextureFilter.setBitmap(sketchTextureBitmap);
        filters.add(sketchTextureFilter);

        // Only the classic type gets here. It adds three vignettes with their own centres and
        // parameters, a full desaturation and a texture-map stage loaded from an asset.
        if(fillBlack) {
            PointF centerPoint = new PointF();
            centerPoint.x = 0.3f;
            centerPoint.y = 0.18f;
            org.calmebex.lib.filter.gpu.vignette.VignetteFilter vignetteFilter = new org.calmebex.lib.filter.gpu.vignette.VignetteFilter(centerPoint, 0.08f, 0.0f, 0.1f, 0.25f);
            filters.add(vignetteFilter);

            centerPoint = new PointF();
            centerPoint.x = 0.45f;
            centerPoint.y = 0.55f;
            vignetteFilter = new org.calmebex.lib.filter.gpu.vignette.VignetteFilter(centerPoint, 0.05f, 0.0f, 0.1f, 0.2f);
            filters.add(vignetteFilter);

            centerPoint = new PointF();
            centerPoint.x = 0.83f;
            centerPoint.y = 0.99f;
            vignetteFilter = new org.calmebex.lib.filter.gpu.vignette.VignetteFilter(centerPoint, 0.1f, 0.0f, 0.1f, 0.25f);
            filters.add(vignetteFilter);

            // A saturation of 0 removes any colour the earlier stages left.
            saturationFilter = new SaturationFilter(0.0f);
            filters.add(saturationFilter);

            GPUImageFilter textureResourceFilter = FilterFactory.createFilterFromAsset(context,
                        "filter/BW/clarendon/Glacial1.png", TextureMapFilter.class);
            filters.add(textureResourceFilter);
        }

        return filters;
    }

    @Override
    public void onInit() {
        super.onInit();
        List<GPUImageFilter> filters = getFilters();
        // index 1 is the edge-detecting sketch shader
        if (filters.size() > 1) {
            // This lookup needs the compiled program, so it runs only after super.onInit() has set
            // up the child filters.
            edgeStrengthLocation = GLES20.glGetUniformLocation(filters.get(1).getProgram(), "edgeStrength");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onApplyStrength() {
        super.onApplyStrength();
        // The stored strength is written again whenever strength is applied, so the uniform keeps
        // the last value set, 0.7 by default.
        setEdgeStrength(edgeStrength);
    }

    /**
     * The value is always stored, so a later onApplyStrength can push it again.
     */
    public void setEdgeStrength(float edgeStrength) {
        this.edgeStrength = edgeStrength;
        List<GPUImageFilter> filters = getFilters();
        if (filters.size() > 1) {
            filters.get(1).setFloat(edgeStrengthLocation ,this.edgeStrength);
        }
    }
}
