/*
 * Robolectric tests, with native graphics, of BMInstaTextView hosted full-screen in a plain
 * activity. Each test adds a text, types into an edit input, picks entries from the font list and
 * from the colour and background grids, and presses a done button. The sticker layer is then
 * checked by its sticker count, by counting pixels near a colour in a software draw of it, and by
 * tapping it to reopen the editor. editedText reaches the renderer of the text being edited, so
 * its font, paint, gap and frame can be read directly. The main looper is idled after steps that
 * post work.
 */
package org.calmebex.instatextview.textview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.edit.St_TextFixedView3;
import org.calmebex.lib.text.ShadowTextRenderer;
import org.calmebex.lib.text.data.LabelItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The text label view in a screen as the collage editors host it: a text is typed, given a font,
 * a colour and a background, and shows on the sticker layer; a label is picked and given a text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BMInstaTextViewTest {

    /**
     * Created fresh in setUp for every test.
     */
    private BMInstaTextView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new BMInstaTextView(activity);
        // MATCH_PARENT gives the layer a real size, which drawLayer needs for its bitmap and the
        // taps at the layer's centre need for their coordinates.
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs work posted while the view was attached.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowTextRenderer editedText() {
        // The renderer of the text being edited, holding the text, paint, gap and bounds that the
        // tests read.
        return ((St_TextFixedView3) view.findViewById(R.id.st_text_fixed_view)).getTextDrawer();
    }

    private void type(int inputId, String text) {
        ((EditText) view.findViewById(inputId)).setText(text);
    }

    private static void pick(GridView grid, int position) {
        // The child view is passed along with the position, and the id equals the position.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Pixels of the layer, drawn as the screen draws it. */
    private int[] drawLayer() {
        // draw renders the layer and its children onto the canvas in software.
        BMShowTextStickerView layer = view.getShowTextView();
        Bitmap bitmap = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels come out row by row, with the bitmap width as the stride.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /** Pixels within a few steps of the colour in each channel (the background is drawn in 565). */
    private static int count(int[] pixels, int color) {
        // A pixel counts only when each colour channel is within 7 and alpha is exactly 255; a
        // pixel 8 off in red is not counted.
        int n = 0;
        for (int p : pixels) {
            if (Math.abs(Color.red(p) - Color.red(color)) < 8 && Math.abs(Color.green(p) - Color.green(color)) < 8
                    && Math.abs(Color.blue(p) - Color.blue(color)) < 8 && Color.alpha(p) == 255) {
                n++;
            }
        }
        return n;
    }

    private void tap(View target, float x, float y) {
        // Down and up at the same point 50 ms apart, the same tap that Screens.tap sends.
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void typedTextWithFontColourAndBackgroundShowsOnTheLayer() {
        // addText opens the editor for a new text.
        view.addText();
        idle();
        type(R.id.st_text_edit_input, "Hello");
        // fonts come two a row: row 1, second cell is font 3
        ListView fonts = (ListView) view.findViewById(R.id.st_text_font_list);
        // The font picked here is checked later as the typeface at index 3 of getTfList.
        fonts.getChildAt(1).findViewById(R.id.font_name2).performClick();
        // Colour cell 2 and background cell 4 are the colours the pixel counts below look for.
        pick((GridView) view.findViewById(R.id.st_text_color_grid), 2);
        pick((GridView) view.findViewById(R.id.st_text_bg_grid), 4);
        // Done commits the text as a sticker and closes the editor.
        view.findViewById(R.id.st_text_btn_done).performClick();
        idle();

        BMShowTextStickerView layer = view.getShowTextView();
        assertEquals(1, layer.getStickerCount());
        assertFalse(view.isEditing());
        int[] pixels = drawLayer();
        // The thresholds ask for more than 20 text pixels and more than 200 background pixels,
        // since the background covers more of the sticker than the text strokes do.
        assertTrue("text in the picked colour", count(pixels, 0xFFE53935) > 20);
        assertTrue("background in the picked colour", count(pixels, 0xFF1E88E5) > 200);

        // a tap on the sticker opens it again: it holds the text as it was made
        tap(layer, layer.getWidth() / 2f, layer.getHeight() / 2f);
        assertTrue(view.isEditing());
        ShadowTextRenderer text = editedText();
        assertEquals("Hello", text.getText());
        // The typeface must be the same object as the list entry, not just an equal one.
        assertSame(StInstaTextView3.getTfList().get(3), text.getPaint().getTypeface());
        assertEquals(3, text.getGapSize());
        // The size was never changed, so it stays at the default dimension, within 0.01.
        assertEquals(view.getResources().getDimension(R.dimen.st_text_default_size), text.getTextSize(), 0.01f);
        assertEquals("Hello", ((EditText) view.findViewById(R.id.st_text_edit_input)).getText().toString());
    }

    @Test
    public void pickedLabelWithTypedTextShowsOnTheLayer() {
        view.addText();
        idle();
        // The label button leaves text editing, so isEditing is false, and shows the label picker.
        view.findViewById(R.id.st_text_btn_label).performClick();
        idle();
        assertFalse(view.isEditing());
        view.findViewById(R.id.btn_label_love).performClick();
        idle();
        // Picking the love tab selects it and deselects the new-year tab.
        assertTrue(view.findViewById(R.id.btn_label_love).isSelected());
        assertFalse(view.findViewById(R.id.btn_label_new_year).isSelected());

        GridView grid = null;
        // Pages are found by the name of their first label; if none matches, grid stays null and
        // pick fails with a NullPointerException.
        ViewGroup pager = (ViewGroup) view.findViewById(R.id.label_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView page = (GridView) pager.getChildAt(i);
            if (((LabelItem) page.getAdapter().getItem(0)).getName().equals("label/love/1")) {
                grid = page;
            }
        }
        pick(grid, 0);
        idle();
        // The label has its own input and done button, separate from the text editor's.
        type(R.id.st_label_edit_input, "Love you");
        view.findViewById(R.id.st_label_btn_done).performClick();
        idle();

        assertEquals(1, view.getShowTextView().getStickerCount());
        assertEquals(View.VISIBLE, view.getShowTextView().getVisibility());
        int[] pixels = drawLayer();
        // the 300x120 label image, less the pixels the white text covers
        int pink = count(pixels, 0xFFEC407A);
        // 300 * 120 is 36000 pixels, so the count must be above 18000 and below 36000.
        assertTrue("label background: " + pink, pink > 300 * 120 / 2 && pink < 300 * 120);
        assertTrue("text in the label's colour", count(pixels, 0xFFFFFFFF) > 20);
    }

    private void addTypedText(String text) {
        view.addText();
        idle();
        type(R.id.st_text_edit_input, text);
    }

    @Test
    public void onlyDoneAddsATextAndAnEmptiedTextLeavesTheLayer() {
        BMShowTextStickerView layer = view.getShowTextView();
        addTypedText("Hi");
        // The first back press closes the editor and returns true; the second finds nothing open
        // and returns false, and no sticker was added.
        assertTrue(view.handleBackPressed());
        assertFalse(view.handleBackPressed());
        // Text made only of spaces adds no sticker when done is pressed.
        addTypedText("   ");
        view.findViewById(R.id.st_text_btn_done).performClick();
        assertEquals(0, layer.getStickerCount());

        addTypedText("Hi");
        view.findViewById(R.id.st_text_btn_done).performClick();
        assertEquals(1, layer.getStickerCount());
        // Reopening the sticker, emptying its text and pressing done removes it from the layer.
        tap(layer, layer.getWidth() / 2f, layer.getHeight() / 2f);
        type(R.id.st_text_edit_input, "");
        view.findViewById(R.id.st_text_btn_done).performClick();
        assertEquals(0, layer.getStickerCount());
    }

    @Test
    public void aDragMovesTheStickerWithoutOpeningIt() {
        addTypedText("Hi");
        view.findViewById(R.id.st_text_btn_done).performClick();
        BMShowTextStickerView layer = view.getShowTextView();
        float x = layer.getWidth() / 2f;
        float y = layer.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at the centre, a move 100 px lower, then up there.
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + 100, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + 100, 0));
        // A drag moves the sticker without opening the editor.
        assertFalse(view.isEditing());
        // A tap at the old place hits nothing, while a tap 100 px lower hits the moved sticker and
        // opens it.
        tap(layer, x, y);
        assertFalse("nothing left at the old place", view.isEditing());
        tap(layer, x, y + 100);
        assertTrue(view.isEditing());
    }

    @Test
    public void firstColourAndFirstBackgroundTakeTheFillAndTheFrameOff() {
        addTypedText("Hi");
        GridView colors = (GridView) view.findViewById(R.id.st_text_color_grid);
        GridView backgrounds = (GridView) view.findViewById(R.id.st_text_bg_grid);
        pick(colors, 2);
        pick(backgrounds, 4);
        ShadowTextRenderer text = editedText();
        // Colour cell 2 sets a shader on the paint.
        assertTrue(text.getPaint().getShader() != null);
        // the frame reaches 15 px past the text at each side and 10 px above and below
        assertEquals(text.getTextBounds().width() + 30, text.getBoundingRect().width());
        assertEquals(text.getTextBounds().height() + 20, text.getBoundingRect().height());

        // The first cells clear the shader, set the colour to white and remove the frame, so the
        // bounding rect is as wide as the text itself.
        pick(colors, 0);
        pick(backgrounds, 0);
        assertNull(text.getPaint().getShader());
        assertEquals(Color.WHITE, text.getPaint().getColor());
        assertEquals(text.getTextBounds().width(), text.getBoundingRect().width());
    }
}
