/*
 * Recolors an image on the GPU, using a second texture as a mask through BitmapInputFilter's
 * program. Where the mask pixel is opaque white, the source pixel is kept. Where the mask is fully
 * transparent black, the source is kept, except that semi-transparent gray pixels (equal r, g and
 * b, with alpha strictly between 0 and 1) become transparent. Other mask pixels with partial alpha
 * or a nonzero red channel become the solid target color. The color passed to the constructor is
 * held until onInit has found the uniform locations, and setColor can change it afterwards.
 */
package com.galmetra.libmag.mag.view;

import android.graphics.Color;
import android.opengl.GLES20;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

public class ColorReplaceFilter extends BitmapInputFilter {

	/**
	 * Locations of the r, g and b uniforms in the linked program, looked up in onInit.
	 */
	private int rLocation;
	private int gLocation;
	private int bLocation;
	/**
	 * ARGB color last set; only its red, green and blue parts reach the shader, which always uses
	 * alpha 1.0.
	 */
	private int color;
	
	public ColorReplaceFilter(int color) {
		super(	  "attribute vec4 position;\n"
				+ "attribute vec4 inputTextureCoordinate;\n"
				+ " \n"
				+ "uniform mat4 transformMatrix;\n"
				+ "\n"
				+ "varying vec2 textureCoordinate;\n"
				+ " \n"
				+ "void main()\n"
				+ "{\n"
				+ "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n"
				+ "    textureCoordinate = inputTextureCoordinate.xy;\n"
				+ "}",
				  "precision highp float;\n"
				+ "\n"
				+ "varying highp vec2 textureCoordinate;\n"
				+ "uniform sampler2D inputImageTexture;\n"
				+ "\n"
				+ "uniform sampler2D inputImageTexture2;\n"
				+ "\n"
				+ "uniform float r;\n"
				+ "uniform float g;\n"
				+ "uniform float b;\n"
				+ "\n"
				+ "\n"
				+ "void main()\n"
				+ "{\n"
				+ "    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
				+ "    highp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate);\n"
				+ "\n"
				+ "    if(textureColor2.r == 1.0 && textureColor2.g == 1.0 && textureColor2.b == 1.0 && textureColor2.a == 1.0)\n"
				+ "    {\n"
				+ "\n"
				+ "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
				+ "\n"
				+ "    }\n"
				+ "     else if(textureColor2.r == 0.0 && textureColor2.g == 0.0 && textureColor2.b == 0.0&& textureColor2.a == 0.0)\n"
				+ "    {\n"
				+ "        if(textureColor.a > 0.0 && textureColor.a < 1.0 && textureColor.r == textureColor.g &&  textureColor.g== textureColor.b){\n"
				+ "        gl_FragColor = vec4(0.0, 0.0, 0.0, 0.0);\n"
				+ "\n"
				+ "        } else\n"
				+ "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);    }\n"
				+ "     else\n"
				+ "    {\n"
				+ "\n"
				+ "        highp vec4 target = vec4(r, g, b,1.0);\n"
				+ "\n"
				+ "        if(textureColor2.a > 0.0 && textureColor2.a < 1.0){\n"
				+ "            gl_FragColor = target;\n"
				+ "        }\n"
				+ "        else if(textureColor2.r > 0.0)\n"
				+ "            gl_FragColor = target;\n"
				+ "\n"
				+ "    }\n"
				+ "\n"
				+ "}");
		this.color = color;
	}
	
	@Override
	public void onInit() {
		super.onInit();

		// These calls come after super.onInit, which supplies the program that the lookups need.
		rLocation = GLES20.glGetUniformLocation(getProgram(), "r");
		gLocation = GLES20.glGetUniformLocation(getProgram(), "g");
		bLocation = GLES20.glGetUniformLocation(getProgram(), "b");
		setColor(this.color);
	}

	public void setColor(int color) {
		this.color = color;
		// Each 0-255 channel becomes a value from 0.0 to 1.0; for example, 0xFFFF8000 gives r 1.0,
		// g 128/255 ≈ 0.502 and b 0.0.
		float r = (float)Color.red(color) / 0xFF;
		float g = (float)Color.green(color) / 0xFF;
		float b = (float)Color.blue(color) / 0xFF;
		setFloat(rLocation, r);
		setFloat(gLocation, g);
		setFloat(bLocation, b);
	}
}
