/*
 * Describes an asset label as a FontInfo and turns it into a ShadowTextRenderer. The constructor
 * points the icon, the image and the config at the two asset files. createRenderer loads the
 * config through FontConfigLoader, reads the image, scales the text box from container units to
 * image pixels, and hands the renderer the image as its background together with the box's four
 * margins.
 */
package org.calmebex.lib.text.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.calmebex.instatextview.font.FontConfigLoader;
import org.calmebex.instatextview.font.FontInfo;
import org.calmebex.lib.text.ShadowTextRenderer;

/**
 * A label kept in the assets as two files beside each other: NAME.png is its icon and its
 * background, NAME.json places the text box on it (in the units of containerW x containerH) and
 * gives the text colour.
 */
public class LabelItem extends FontInfo {

	/** path is the asset path of the two files without their extension. */
	public LabelItem(Context context, String path) {
		setContext(context);
		setName(path);
		setIconType(ImageSourceType.ASSERT);
		setIconFileName(path + ".png");
		setImageType(ImageSourceType.ASSERT);
		setImageFileName(path + ".png");
		setAssetPath(path + ".json");
	}

	/**
	 * A renderer that draws the text on the label's background, sized to the text box; null when
	 * the config or the image cannot be read.
	 */
	public ShadowTextRenderer createRenderer(String text) {
		// Loading the config fills the box and container fields read below; a zero container width
		// would make the horizontal scale a division by zero.
		if (FontConfigLoader.loadFontInfo(this, context) == null || getContainerWidth() <= 0) {
			return null;
		}
		Bitmap image = getLocalImageBitmap();
		if (image == null) {
			return null;
		}
		int width = image.getWidth();
		int height = image.getHeight();
		// For example, a 600 pixel wide image over a container 300 wide gives scale 2; a box at x
		// 40 and 200 wide then has a left margin of 80 and a right margin of (300 - 40 - 200) * 2
		// = 120 pixels.
		float scaleX = width / (float) getContainerWidth();
		float scaleY = height / (float) getContainerHeight();
		ShadowTextRenderer renderer = new ShadowTextRenderer(context, text);
		// The text takes 60% of the box height in pixels; a box 50 units high at scaleY 2 gives a
		// size of 60.
		renderer.setTextSize(getHeight() * scaleY * 0.6f);
		try {
			renderer.setColor(Color.parseColor(getTextColorString()));
		} catch (IllegalArgumentException e) {
			// an unreadable colour leaves the text white
		}
		BitmapDrawable background = new BitmapDrawable(context.getResources(), image);
		// The background covers the image at its own pixel size, which is also the size handed to
		// the renderer.
		background.setBounds(0, 0, width, height);
		renderer.setBackground(background, this, width, height, Math.round(getX() * scaleX),
				Math.round(getY() * scaleY), Math.round((getContainerWidth() - getX() - getWidth()) * scaleX),
				Math.round((getContainerHeight() - getY() - getHeight()) * scaleY));
		return renderer;
	}
}
