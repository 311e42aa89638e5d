/*
 * Lays out a text string as one rectangle per character using a shared Paint, measures the whole
 * block, and draws an optional background drawable followed by a BorderPainter and a SideTraces
 * helper, both of which are handed this renderer. Setters that change text geometry (text, size,
 * typeface, alignment, spacing, shader, border style) call relayout(). relayout rebuilds the line
 * list, laid-out character bounds, overall text bounds and raw glyph bounds in that order, then
 * asks the border to update its bounds. Colour, alpha, stroke, angle, single-line and background
 * setters only store values. The Paint and stroke TextPaint are exposed to callers and helpers
 * through getters.
 */
package org.calmebex.lib.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.font.FontInfo;
import org.calmebex.lib.text.border.BorderColor;

public class ShadowTextRenderer {

	/**
	 * Only consulted by layoutChars when the text is laid out over several lines; a single line is
	 * never shifted.
	 */
	public static enum Alignment {
		LEFT, RIGHT, CENTER
	}

	public static enum ShadowDirection {
		NONE, LEFT_TOP, LEFT_BOTTOM, BOTTOM, RIGHT_TOP, RIGHT_BOTTOM, TOP
	}

	public static enum LineStyle {
		NONE, SINGLE, DOUBLE, DASHED, POINT_DASHED
	}

	private Alignment alignment = Alignment.LEFT;

	private ShadowDirection shadowDirection = ShadowDirection.NONE;

	private LineStyle lineStyle = LineStyle.NONE;

	private Context context;

	private SideTraces sideTraces;

	private BorderPainter border;

	private Typeface typeface;

	private String text = "";

	private Paint paint = new Paint();

	/**
	 * Starts at -1, which is the int value of Color.WHITE (0xFFFFFFFF), matching the paint colour
	 * set in the constructor.
	 */
	private int color = -1;

	private Bitmap shaderBitmap = null;

	/**
	 * Per-character rectangles after layout: shifted so the whole text's glyph box starts at the
	 * origin, spaced by letter spacing, and moved down and sideways per line for multi-line
	 * alignment.
	 */
	private Rect[] charBounds;

	/**
	 * Per-character glyph bounds relative to each glyph's own origin, with no layout offsets, in
	 * the same character order as charBounds.
	 */
	private Rect[] rawCharBounds;

	private Rect textBounds = new Rect();

	private boolean singleLine = true;

	/**
	 * Recorded by measureText: true when the last measurement took the multi-line path.
	 */
	private boolean boundsMultiLine = false;

	private boolean enabled = false;

	private boolean initialized = false;

	private int spacing = 0;

	private int shadowRadius;

	private int shadowDx;

	private int shadowDy;

	private int sideTracesWidth;

	/**
	 * Lines from splitLines, padded so each trailing newline yields an empty line; measureText
	 * reads this, so it must be refreshed first.
	 */
	private String[] lines;

	private TextPaint strokePaint = new TextPaint();

	private int offsetX = 0;

	private int offsetY = 0;

	private int lineSpacing = 0;

	private int letterSpacing = 0;

	private int strokeOffsetX = 0;

	private int strokeOffsetY = 0;

	private int extraWidth = 0;

	private boolean hidden = false;

	private int angle = -1;

	private int maxLines = -1;

	private int gapSize;

	public int paddingLeft, paddingTop, paddingRight, paddingBottom;

	public Drawable background = null;

	public boolean backgroundSet = false;

	public FontInfo placement = null;

	public int backgroundWidth = 0, backgroundHeight = 0;

	public ShadowTextRenderer(Context context, String text) {
		// The default width of 2 is non-negative, so text built this way is laid out over several
		// lines when it contains newlines.
		this(context, text, 2);
	}

	public ShadowTextRenderer(Context context, String text, int measuredWidth) {
		this.context = context;
		this.text = text;
		paint.setAntiAlias(true);
		paint.setDither(true);
		typeface = Typeface.DEFAULT;
		paint.setColor(Color.WHITE);
		paint.setTypeface(typeface);
		// a non-negative value enables multi-line layout
		if (measuredWidth >= 0) {
			singleLine = false;
		}
		// Dimension resources come back as pixels; the side-traces width doubles as the stroke
		// width of strokePaint.
		sideTracesWidth = (int) context.getResources().getDimension(R.dimen.side_traces_width);
		strokePaint.setFakeBoldText(true);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.BLACK);
		strokePaint.setStrokeWidth(sideTracesWidth);
		// Both helpers must exist before relayout() runs, because relayout ends by calling
		// border.updateBounds().
		sideTraces = new SideTraces(this);
		background = null;
		border = new BorderPainter(this);
		shadowRadius = (int) context.getResources().getDimension(R.dimen.shadow_radius);
		shadowDx = (int) context.getResources().getDimension(R.dimen.shadow_dx);
		shadowDy = (int) context.getResources().getDimension(R.dimen.shadow_dy);
		relayout();
	}

	/**
	 * Paint order is background, then border, then side traces, so later layers cover earlier
	 * ones. A BitmapDrawable whose bitmap has been recycled is skipped, since drawing a recycled
	 * bitmap throws.
	 */
	public void draw(Canvas canvas, int gapX, int gapY) {
		if (background != null) {
			if (background instanceof BitmapDrawable) {
				if (!((BitmapDrawable) background).getBitmap().isRecycled()) {
					background.draw(canvas);
				}
			} else {
				background.draw(canvas);
			}
		}
		border.draw(canvas, gapX, gapY);
		sideTraces.draw(canvas, gapX, gapY);
	}

	public Rect[] getCharBounds() {
		return charBounds;
	}

	/**
	 * Multi-line layout is used only when the text has a newline and singleLine is false;
	 * otherwise the whole text, newlines included, is one line. Each line is laid out from x = 0
	 * by layoutLine, then moved down by (font spacing + line spacing) times its index.
	 */
	private Rect[] layoutChars() {
		List<Rect> bounds = new ArrayList<Rect>();
		if (text.contains("\n") && !singleLine) {
			String text[] = this.text.split("\n");
			switch (alignment) {
			case LEFT: {
				Rect[][] preBounds = new Rect[text.length][];
				for (int i = 0; i < text.length; ++i) {
					preBounds[i] = layoutLine(text[i]);
				}
				int offsetY = 0;
				for (Rect[] lineBounds : preBounds) {
					for (Rect charBound : lineBounds) {
						charBound.top += offsetY;
						charBound.bottom += offsetY;
						bounds.add(charBound);
					}
					offsetY += (int) paint.getFontSpacing() + getLineSpacing();
				}
				break;
			}
			case CENTER: {
				Rect[][] preBounds = new Rect[text.length][];
				int[] widths = new int[text.length];
				int idx = 0;
				int maxWidth = 0;
				for (String line : text) {
					Rect bound = new Rect();
					paint.getTextBounds(line, 0, line.length(), bound);
					int textWidth = bound.right - bound.left;
					int letterWidth = getLetterSpacing();
					// Line width counts one letter-spacing step per character, minus one pixel;
					// the widest line sets maxWidth, which the other lines are aligned against.
					int width = textWidth + line.length() * letterWidth - 1;
					widths[idx] = width;
					if (maxWidth < width) {
						maxWidth = width;
					}
					++idx;
				}
				for (int i = 0; i < text.length; ++i) {
					preBounds[i] = layoutLine(text[i]);
				}
				int offsetY = 0;
				idx = 0;
				for (Rect[] lineBounds : preBounds) {
					int offsetX = (maxWidth - widths[idx]) / 2;
					for (Rect charBound : lineBounds) {
						charBound.left += offsetX;
						charBound.right += offsetX;
						charBound.top += offsetY;
						charBound.bottom += offsetY;
						bounds.add(charBound);
					}
					offsetY += (int) paint.getFontSpacing() + getLineSpacing();
					++idx;
				}
				break;
			}
			case RIGHT: {
				Rect[][] preBounds = new Rect[text.length][];
				int[] widths = new int[text.length];
				int idx = 0;
				int maxWidth = 0;
				for (String line : text) {
					Rect bound = new Rect();
					paint.getTextBounds(line, 0, line.length(), bound);
					int textWidth = bound.right - bound.left;
					int letterWidth = getLetterSpacing();
					int width = textWidth + line.length() * letterWidth - 1;
					widths[idx] = width;
					if (maxWidth < width) {
						maxWidth = width;
					}
					++idx;
				}
				for (int i = 0; i < text.length; ++i) {
					preBounds[i] = layoutLine(text[i]);
				}
				int offsetY = 0;
				idx = 0;
				for (Rect[] lineBounds : preBounds) {
					// The full spare width moves the line flush with the widest line's right edge.
					int offsetX = maxWidth - widths[idx];
					for (Rect charBound : lineBounds) {
						charBound.left += offsetX;
						charBound.right += offsetX;
						charBound.top += offsetY;
						charBound.bottom += offsetY;
						bounds.add(charBound);
					}
					offsetY += (int) paint.getFontSpacing() + getLineSpacing();
					++idx;
				}
				break;
			}
			default:
				break;
			}
		} else {
			Rect[] charBounds = layoutLine(text);
			for (Rect charBound : charBounds) {
				bounds.add(charBound);
			}
		}
		return bounds.toArray(new Rect[bounds.size()]);
	}

	/**
	 * Offsets come from the bounds of the whole text rather than this line, so every line gets the
	 * same shift: -totalB.top puts the tallest glyph's top at y = 0, and -totalB.left removes
	 * leading bearing.
	 */
	private Rect[] layoutLine(String text) {
		float nextCharOffsetX = 0;
		Rect b = new Rect();
		Rect totalB = new Rect();
		getPaint().getTextBounds(getText(), 0, getText().length(), totalB);
		float xOffset = -totalB.left;
		float yOffset = -totalB.top;
		char[] chars = text.toCharArray();
		Rect[] bounds = new Rect[chars.length];
		int screenOffsetX = (int) xOffset;
		for (int i = 0; i < chars.length; ++i) {
			paint.getTextBounds("" + chars[i], 0, 1, b);
			bounds[i] = new Rect(b.left + screenOffsetX, (int) yOffset + b.top, b.left + screenOffsetX + b.width(),
					(int) yOffset + b.bottom);
			if (i + 1 < chars.length) {
				// Start of the next character is the advance of the first i+2 characters minus the
				// advance of character i+1, which is the advance of the first i+1 characters
				// within this run. For "ab" with measureText("ab") = 20 and measureText("b") = 9,
				// "b" starts at 11 + xOffset.
				nextCharOffsetX = (int) paint.measureText(text, 0, i + 2) + (int) xOffset
						- (int) paint.measureText(text, i + 1, i + 2);
				screenOffsetX = (int) nextCharOffsetX;
			}
		}
		// Letter spacing is applied afterwards as a growing shift: with spacing 3, the third
		// character moves right by 6.
		int offset = 0;
		for (Rect bound : bounds) {
			bound.left += offset;
			bound.right += offset;
			offset += getLetterSpacing();
		}
		return bounds;
	}

	public Rect getTextBounds() {
		return this.textBounds;
	}

	/**
	 * With a background, width simplifies to text width + backgroundWidth - paddingRight, and
	 * height follows the same form. Without one, the smaller margin on each axis between border
	 * bounds and text bounds is taken; when it is negative the size grows by twice it. With text
	 * width 100, border left 0 and border right 108, offsetRight is -8, so width becomes 116.
	 */
	public Rect getBoundingRect() {
		Rect rect;
		if (background != null) {
			int contentWidth = textBounds.width();
			int contentHeight = textBounds.height();
			int width = paddingLeft + contentWidth + (backgroundWidth - paddingLeft - paddingRight);
			int height = paddingTop + contentHeight + (backgroundHeight - paddingTop - paddingBottom);
			rect = new Rect(0, 0, width, height);

		} else {

			int offsetLeft = border.getBounds().left;
			int offsetTop = border.getBounds().top;
			int offsetRight = textBounds.right - border.getBounds().right;
			int offsetBottom = textBounds.bottom - border.getBounds().bottom;
			int widthOffset = offsetLeft < offsetRight ? offsetLeft : offsetRight;
			int heightOffset = offsetTop < offsetBottom ? offsetTop : offsetBottom;
			int textWidth = textBounds.width();
			int textHeight = textBounds.height();
			int width = widthOffset < 0 ? textWidth + widthOffset * -2 : textWidth;
			int height = heightOffset < 0 ? textHeight + heightOffset * -2 : textHeight;
			rect = new Rect(0, 0, width, height);
		}
		return rect;
	}

	public String[] getLines() {
		return lines;
	}

	/**
	 * String.split drops trailing empty strings, so trailing newlines are counted and added back
	 * as "" lines: "ab\n\n" splits to ["ab"], count is 2, and the result is ["ab", "", ""].
	 */
	private String[] splitLines() {
		String[] lines = getText().split("\n");
		char[] chars = getText().toCharArray();
		int count = 0;
		for (int i = chars.length - 1; i >= 0; --i) {
			if (chars[i] == '\n')
				count++;
			else
				break;
		}
		// Arrays.copyOf fills the added slots with null, which the next loop replaces with "".
		lines = Arrays.copyOf(lines, lines.length + count);
		for (int i = 0; i < lines.length; ++i) {
			if (lines[i] == null)
				lines[i] = "";
		}
		return lines;
	}

	/**
	 * Always returns a rectangle anchored at (0, 0). The multi-line height includes the padded
	 * empty lines from getLines(), so trailing newlines add height even though layoutChars
	 * produces no characters for them.
	 */
	private Rect measureText() {
		Rect rect = new Rect();
		if (text.contains("\n") && !singleLine) {
			boundsMultiLine = true;
			int width = 0, height = 0;
			String[] lines = getLines();
			for (String line : lines) {
				Rect lineRect = new Rect();
				paint.getTextBounds(line, 0, line.length(), lineRect);
				int lineWidth = lineRect.right - lineRect.left;
				int letterSpacing = getLetterSpacing();
				lineWidth += (line.length() - 1) * letterSpacing;
				width = width < lineWidth ? lineWidth : width;
				// The float sum is added and then narrowed to int on each pass by the compound
				// assignment.
				height += paint.getFontSpacing() + getLineSpacing();
			}
			rect.set(0, 0, width, height);
		} else {
			boundsMultiLine = false;
			Rect textRect = new Rect();
			paint.getTextBounds(text, 0, text.length(), textRect);
			// Letter spacing is counted once per gap between characters, i.e. length - 1 times.
			int width = textRect.right - textRect.left + getLetterSpacing() * (text.length() - 1);
			rect.set(0, 0, width, textRect.height());
		}
		return rect;
	}

	public Rect[] getRawCharBounds() {
		return rawCharBounds;
	}

	/**
	 * Splits the same way as layoutChars, so newline characters are excluded and indices line up
	 * with charBounds.
	 */
	private Rect[] measureRawChars() {
		List<Rect> bounds = new ArrayList<Rect>();
		if (text.contains("\n") && !singleLine) {
			String[] text = this.text.split("\n");
			for (String line : text) {
				Rect[] charBounds = measureChars(line);
				for (Rect charBound : charBounds) {
					bounds.add(charBound);
				}
			}
		} else {
			Rect[] charBounds = measureChars(text);
			for (Rect charBound : charBounds) {
				bounds.add(charBound);
			}
		}
		return bounds.toArray(new Rect[bounds.size()]);
	}

	private Rect[] measureChars(String line) {
		List<Rect> bounds = new ArrayList<Rect>();
		for (char ch : line.toCharArray()) {
			Rect charBound = new Rect();
			paint.getTextBounds("" + ch, 0, 1, charBound);
			bounds.add(charBound);
		}
		return bounds.toArray(new Rect[bounds.size()]);
	}

	/**
	 * Order matters: splitLines must run before measureText, which reads getLines(), and the
	 * border update comes after all four results are refreshed.
	 */
	public void relayout() {
		lines = splitLines();
		charBounds = layoutChars();
		textBounds = measureText();
		rawCharBounds = measureRawChars();
		border.updateBounds();
	}

	public Alignment getAlignment() {
		return alignment;
	}

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
		relayout();
	}

	public int getExtraWidth() {
		return extraWidth;
	}

	public void setExtraWidth(int extraWidth) {
		this.extraWidth = extraWidth;
	}

	/**
	 * Paint.setColor also replaces the alpha, so an earlier setAlpha call is overridden by the
	 * colour's own alpha.
	 */
	public void setColor(int color) {
		this.color = color;
		paint.setColor(this.color);
	}

	/**
	 * The previous shader bitmap, unless it is the one passed in, is recycled here, so a bitmap
	 * passed in becomes owned by this renderer. Passing null only clears the shader and does not
	 * relayout.
	 */
	public void setShaderBitmap(Bitmap bitmap) {
		// The shader is detached before any old bitmap is recycled, so the paint never refers to a
		// recycled bitmap.
		paint.setShader(null);
		if (shaderBitmap != null && shaderBitmap != bitmap) {
			shaderBitmap.recycle();
			shaderBitmap = null;
		}
		shaderBitmap = bitmap;
		if (bitmap != null) {
			// MIRROR tiling reflects the bitmap to fill text larger than the image.
			Shader shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
			paint.setShader(shader);
			relayout();
		}
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
		paint.setTypeface(this.typeface);
		strokePaint.setTypeface(this.typeface);
		relayout();
	}

	public void setText(String text) {
		this.text = text;
		relayout();
	}

	public void setTextSize(float size) {
		paint.setTextSize(size);
		strokePaint.setTextSize(size);
		relayout();
	}

	public String getText() {
		return text;
	}

	public int getColor() {
		// paint is set at field initialisation and never reassigned, so this returns the stored
		// colour.
		return paint != null ? color : Color.WHITE;
	}

	public float getTextSize() {
		return paint.getTextSize();
	}

	public Paint getPaint() {
		return paint;
	}

	public void setBorderStyle(BorderColor color, BorderPainter.BorderWidth width,
			BorderPainter.BorderDash dash, BorderPainter.BorderCorner corner, BorderPainter.BorderShape shape) {
		border.setStyle(color, width, dash, corner, shape);
		relayout();
	}

	public void setBorderListener(BorderPainter.BorderListener listener) {
		border.setListener(listener);
		relayout();
	}

	/**
	 * Offsets and blur radius come from dimension resources; only their signs change per
	 * direction. No relayout is needed because the shadow is not part of the measured bounds.
	 */
	public void setShadowDirection(ShadowDirection shadowType) {
		this.shadowDirection = shadowType;
		switch (shadowType) {
		case NONE:
			// A zero radius removes the paint's shadow layer.
			paint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
			break;
		case LEFT_TOP:
			paint.setShadowLayer(shadowRadius, -shadowDx, -shadowDy, Color.BLACK);
			break;
		case LEFT_BOTTOM:
			paint.setShadowLayer(shadowRadius, -shadowDx, shadowDy, Color.BLACK);
			break;
		case BOTTOM:
			paint.setShadowLayer(shadowRadius, 0, shadowDy, Color.BLACK);
			break;
		case RIGHT_TOP:
			paint.setShadowLayer(shadowRadius, shadowDx, -shadowDy, Color.BLACK);
			break;
		case RIGHT_BOTTOM:
			paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.BLACK);
			break;
		case TOP:
			paint.setShadowLayer(shadowRadius, 0, -shadowDy, Color.BLACK);
			break;
		default:
			break;
		}
	}

	public ShadowDirection getShadowDirection() {
		return shadowDirection;
	}

	public ShadowDirection getShadowType() {
		return shadowDirection;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setStrokeColor(int color) {
		strokePaint.setColor(color);
	}

	public Paint getStrokePaint() {
		return strokePaint;
	}

	public LineStyle getLineStyle() {
		return lineStyle;
	}

	public void setLineStyle(LineStyle lineStyle) {
		this.lineStyle = lineStyle;
	}

	/**
	 * Alpha lives only on the paint, so a later setColor resets it.
	 */
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	public int getAlpha() {
		return paint.getAlpha();
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
		relayout();
	}

	public int getLetterSpacing() {
		return letterSpacing;
	}

	public void setLetterSpacing(int letterSpacing) {
		this.letterSpacing = letterSpacing;
		relayout();
	}

	public void resetBorder() {
		border.reset();
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int angle) {
		this.angle = angle;
	}

	public int getMaxLines() {
		return maxLines;
	}

	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
	}

	public int getBorderWidth() {
		return border.getWidth();
	}

	/**
	 * Delegates to the border without relayout, so bounds derived from the border are not
	 * refreshed here.
	 */
	public void setBorderWidth(int borderWidth) {
		border.setWidth(borderWidth);
	}

	public int getGapSize() {
		return gapSize;
	}

	public void setGapSize(int gapSize) {
		this.gapSize = gapSize;
	}

	public Context getContext() {
		return context;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * Takes effect only at the next relayout(), for example through setText.
	 */
	public void setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
	}

	/**
	 * No relayout happens here; backgroundSet just mirrors whether a drawable was passed. While it
	 * is true, getDrawnWidth and getDrawnHeight report backgroundWidth and backgroundHeight
	 * directly instead of the computed bounding rect.
	 */
	public void setBackground(Drawable background, FontInfo placement, int width, int height, int paddingLeft,
			int paddingTop, int paddingRight, int paddingBottom) {
		if (background != null) {
			backgroundSet = true;
		} else {
			backgroundSet = false;
		}
		this.placement = placement;
		this.background = background;
		this.backgroundWidth = width;
		this.backgroundHeight = height;
		this.paddingLeft = paddingLeft;
		this.paddingTop = paddingTop;
		this.paddingRight = paddingRight;
		this.paddingBottom = paddingBottom;
	}

	public int getDrawnWidth() {
		return backgroundSet ? backgroundWidth : getBoundingRect().width();
	}

	public int getDrawnHeight() {
		return backgroundSet ? backgroundHeight : getBoundingRect().height();
	}

	public boolean hasBackground() {
		return backgroundSet;
	}

}
