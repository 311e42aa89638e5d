/*
 * Streams a puzzle XML document through an XmlPullParser and builds one Puzzle with its photo,
 * image and text pieces. A single loop keeps shared state across events: the open section (from
 * the last puzzle, photoPuzzlePieces, imagePuzzlePieces or textPuzzlePieces tag), whether the
 * current piece is inside its frameRectArray, and the piece being built, which its end tag hands
 * to the Puzzle. Leaf values are read by stepping into the element's text and converting it.
 * parseFrameRect and parsePointF turn brace-wrapped comma lists into rectangles and points, and
 * errors become the Puzzle's failed flag.
 */
package com.galmetra.libmag.mag.model;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PuzzleParser {

    /**
     * Section markers stored in dictType. Each is set by the matching section start tag and stays
     * until another section tag replaces it, since no end tag resets it.
     */
    private static final int TAG_DICT = 1;
    private static final int TAG_PHOTO_PUZZLES = 2;
    private static final int TAG_IMAGE_PUZZLES = 3;
    private static final int TAG_TEXT_PUZZLES = 4;

    /**
     * Values for puzzleStatus. Each is set when a frameRectArray opens inside the matching section
     * and is cleared to 0 only when a photoPuzzle, imagePuzzle or textPuzzle end tag completes a
     * piece.
     */
    private static final int PHOTO_FRAME_ARRAY = 1;
    private static final int IMAGE_FRAME_ARRAY = 2;
    private static final int TEXT_FRAME_ARRAY = 3;

    /**
     * Parses the whole stream; once reading starts, the stream is closed whether parsing succeeds
     * or throws, so callers must not reuse it. Returns the Puzzle; if an exception such as a bad
     * number or colour occurs mid-document, it may be only partly filled, with failed set.
     * Property tags count only inside the right section and before the piece's frameRectArray,
     * because after that tag only frameRect children are read until the piece ends.
     */
    public static Puzzle parse(InputStream inputStream) throws IOException, XmlPullParserException {

        Puzzle puzzle = null;
        PhotoPuzzlePiece photoPuzzlePiece = null;
        ImagePuzzlePiece imagePuzzlePiece = null;
        TextPuzzlePiece textPuzzlePiece = null;

        // dictType tracks the open section and puzzleStatus the frame-array sub-state; both are
        // plain ints shared by every branch of the loop below.
        int dictType = 0;
        int puzzleStatus = 0;

        // A new factory and parser are created per call, so parse keeps no state between calls and
        // separate calls do not share a parser.
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();

        try {

            // Passing an explicit encoding makes the parser decode as UTF-8 instead of detecting
            // the encoding.
            parser.setInput(inputStream, "UTF-8");

            int eventType = parser.getEventType();

            // Each pass handles one event, and the parser.next() at the end advances. Branches
            // that read a value call next() themselves to land on the element's text, so that
            // trailing call then moves to the element's end tag.
            while (eventType != XmlPullParser.END_DOCUMENT){

                switch (eventType){
                    case XmlPullParser.START_DOCUMENT:
                        // The Puzzle exists from the first event on, so later branches set fields
                        // on it without null checks.
                        puzzle = new Puzzle();
                        break;
                    case XmlPullParser.START_TAG:

                        String name = parser.getName();

                        // dict types
                        if(name.equalsIgnoreCase("puzzle")){
                            // Section tags only switch dictType. The same tag names, such as
                            // backgroundColor or maskPath, mean different fields depending on
                            // which section is current.
                            dictType = TAG_DICT;
                        } else if (name.equalsIgnoreCase("photoPuzzlePieces")) {
                            dictType = TAG_PHOTO_PUZZLES;
                        } else if (name.equalsIgnoreCase("imagePuzzlePieces")) {
                            dictType = TAG_IMAGE_PUZZLES;
                        } else if (name.equalsIgnoreCase("textPuzzlePieces")) {
                            dictType = TAG_TEXT_PUZZLES;
                        }

                        /**
                         * parser puzzle data
                         */

                        if(dictType == TAG_DICT) {

                            // Top-level fields: after next(), the parser sits on the element's
                            // text. getText() yields null when the element is empty, and the field
                            // then keeps its default.
                            if (name.equalsIgnoreCase("resId")) {
                                eventType = parser.next();
                                String resId = parser.getText();
                                if (resId != null) {
                                    puzzle.setResId(resId);
                                }
                            } else if (name.equalsIgnoreCase("version")) {
                                eventType = parser.next();
                                String version = parser.getText();
                                if (version != null) {
                                    // Integer.parseInt throws on text such as 1.0 or a value with
                                    // spaces, which aborts the whole parse and marks the puzzle
                                    // failed.
                                    puzzle.setVersion(Integer.parseInt(version));
                                }
                            } else if (name.equalsIgnoreCase("name")) {
                                eventType = parser.next();
                                String puzzleName = parser.getText();
                                if (puzzleName != null) {
                                    puzzle.setName(puzzleName);
                                }
                            } else if (name.equalsIgnoreCase("iconPath")) {
                                eventType = parser.next();
                                String iconPath = parser.getText();
                                if (iconPath != null) {
                                    puzzle.setIconPath(iconPath);
                                }
                            } else if (name.equalsIgnoreCase("width")) {
                                eventType = parser.next();
                                String width = parser.getText();
                                if (width != null) {
                                    puzzle.setWidth(Integer.parseInt(width));
                                }
                            } else if (name.equalsIgnoreCase("height")) {
                                eventType = parser.next();
                                String height = parser.getText();
                                if (height != null) {
                                    puzzle.setHeight(Integer.parseInt(height));
                                }
                            } else if (name.equalsIgnoreCase("photoAmount")) {
                                eventType = parser.next();
                                String photoAmount = parser.getText();
                                if (photoAmount != null) {
                                    // photoAmount must appear before the photo frames, because the
                                    // derived-frame code reads it. If it comes later, the default
                                    // of 1 selects the fallback border.
                                    puzzle.setPhotoAmount(Integer.parseInt(photoAmount));
                                }
                            } else if (name.equalsIgnoreCase("formatAmount")) {
                                eventType = parser.next();
                                String formatAmount = parser.getText();
                                if (formatAmount != null) {
                                    puzzle.setFormatAmount(Integer.parseInt(formatAmount));
                                }
                            } else if (name.equalsIgnoreCase("backgroundColor")) {
                                eventType = parser.next();
                                String backgroundColor = parser.getText();
                                if (backgroundColor != null) {
                                    // Color.parseColor accepts #RRGGBB, #AARRGGBB or a colour
                                    // name. Unlike the piece colours below, this text is not
                                    // shortened first, so other lengths throw and fail the parse.
                                    puzzle.setBackgroundColor(Color.parseColor(backgroundColor));
                                }
                            } else if (name.equalsIgnoreCase("backgroundImagePath")) {
                                eventType = parser.next();
                                String backgroundImagePath = parser.getText();
                                if (backgroundImagePath != null) {
                                    puzzle.setBackgroundImagePath(backgroundImagePath);
                                }
                            } else if (name.equalsIgnoreCase("backgroundTile")) {
                                eventType = parser.next();
                                String backgroundTile = parser.getText();
                                if (backgroundTile != null) {
                                    puzzle.setBackgroundTile(backgroundTile);
                                }
                            }
                        }

                        /**
                         * parser photo puzzle data
                         */

                        if(dictType == TAG_PHOTO_PUZZLES){

                            // Entering the frame list: the break leaves the switch, skipping every
                            // other check for this tag, while the loop still advances. From here
                            // until the piece's end tag, only frameRect tags in this section are
                            // read.
                            if(name.equalsIgnoreCase("frameRectArray")){
                                puzzleStatus = PHOTO_FRAME_ARRAY;
                                break;
                            }

                            if(puzzleStatus != PHOTO_FRAME_ARRAY){

                                // Properties of the open photo piece. Values that arrive with no
                                // piece open are dropped by the null checks.
                                if(name.equalsIgnoreCase("photoPuzzle")){
                                    // Starts a fresh piece; any piece still open is no longer
                                    // referenced and will not be attached.
                                    photoPuzzlePiece = new PhotoPuzzlePiece();
                                } else if(name.equalsIgnoreCase("maskPath")){
                                    // In this section, maskPath belongs to the photo piece, not to
                                    // the top-level puzzle.
                                    eventType = parser.next();
                                    String maskPath = parser.getText();
                                    if(maskPath != null) {
                                        if (photoPuzzlePiece != null) {
                                            photoPuzzlePiece.setMaskPath(maskPath);
                                        }
                                    }
                                } else if(name.equalsIgnoreCase("innerMaskPath")){
                                    eventType = parser.next();
                                    String innerMaskPath = parser.getText();
                                    if(innerMaskPath != null) {
                                        if (photoPuzzlePiece != null) {
                                            photoPuzzlePiece.setInnerMaskPath(innerMaskPath);
                                        }
                                    }
                                } else if(name.equalsIgnoreCase("filterIndex")){
                                    eventType = parser.next();
                                    String filterIndex = parser.getText();
                                    if(filterIndex != null) {
                                        if (photoPuzzlePiece != null) {
                                            photoPuzzlePiece.setFilterIndex(Integer.parseInt(filterIndex));
                                        }
                                    }
                                } else if(name.equalsIgnoreCase("backgroundImagePath")){
                                    eventType = parser.next();
                                    // A photo piece's background image path is separate from the
                                    // puzzle-level one set in the top-level section.
                                    String backgroundImagePath = parser.getText();
                                    if(backgroundImagePath != null) {
                                        if (photoPuzzlePiece != null) {
                                            photoPuzzlePiece.setBackgroundImagePath(backgroundImagePath);
                                        }
                                    }
                                } else if(name.equalsIgnoreCase("backgroundImageInnerFrame")){
                                    eventType = parser.next();
                                    String backgroundImageInnerFrame = parser.getText();
                                    if(backgroundImageInnerFrame != null) {
                                        if (photoPuzzlePiece != null) {
                                            // The inner frame uses the same
                                            // {left,top,width,height} text as frame rectangles; if
                                            // it does not parse, the piece keeps its all-zero
                                            // default.
                                            FrameRect frame = parseFrameRect(backgroundImageInnerFrame);
                                            if(frame != null){
                                                photoPuzzlePiece.setBackgroundImageInnerFrame(frame);
                                            }
                                        }
                                    }
                                }

                            } else {

                                // Frame rectangles for the current photo piece, handled in
                                // document order.
                                if(name.equalsIgnoreCase("frameRect")){
                                    eventType = parser.next();
                                    String frameRect = parser.getText();
                                    if(frameRect != null) {
                                        if (photoPuzzlePiece != null) {

                                            FrameRect frame = parseFrameRect(frameRect);

                                            // The first frameRect of a piece is stored exactly as
                                            // parsed. A malformed one is skipped, which leaves the
                                            // list empty, so the next frameRect becomes the first
                                            // instead.
                                            if(photoPuzzlePiece.getFrameRects().size() < 1){
                                                if(frame != null){
                                                    photoPuzzlePiece.addFrameRect(frame);
                                                }
                                            } else {

                                                // When the mask path contains a colon, every later
                                                // frame is also taken as written. Otherwise,
                                                // including with the default empty path, later
                                                // frames go to the derived branch, so maskPath must
                                                // be read before frameRectArray.
                                                if(photoPuzzlePiece.getMaskPath().contains(":")){
                                                    if(frame != null){
                                                        photoPuzzlePiece.addFrameRect(frame);
                                                    }
                                                } else {

                                                    // derive the next frame from the first one, inset by a border that depends on the photo amount
                                                    int border = 70;
                                                    // Border by photo amount: 2 or 3 gives 240, 4 or 5
                                                    // gives 80, 6 or 8 gives 60, and any other count
                                                    // keeps 70. Each later frame is computed from frame
                                                    // 0 and this border alone.
                                                    if(puzzle.getPhotoAmount() == 2 || puzzle.getPhotoAmount() == 3){
                                                        border = 240;
                                                    } else if (puzzle.getPhotoAmount() == 4 || puzzle.getPhotoAmount() == 5){
                                                        border = 80;
                                                    } else if (puzzle.getPhotoAmount() == 8 || puzzle.getPhotoAmount() == 6){
                                                        border = 60;
                                                    }

                                                    // Frame 0 is changed in place: an edge ending
                                                    // exactly at 1023 is pushed out by one, to 1024.
                                                    // Because the stored object changes, this happens
                                                    // only once, and the checks below see the adjusted
                                                    // edges.
                                                    FrameRect frameRect0 = (FrameRect) photoPuzzlePiece.getFrameRects().get(0);
                                                    if(frameRect0.getBottom() == 1023){
                                                        frameRect0.height +=1;
                                                    }
                                                    if(frameRect0.getRight() == 1023){
                                                        frameRect0.width += 1;
                                                    }

                                                    // Rect.width() and height() equal right minus left
                                                    // and bottom minus top, so they match the frame's
                                                    // own width and height after the adjustment.
                                                    Rect rect = frameRect0.toRect();

                                                    int left = rect.left;
                                                    int top = rect.top;
                                                    int width = rect.width();
                                                    int height = rect.height();

                                                    // A nonzero left or top edge moves inward by the
                                                    // border, and the size shrinks to match; an edge at
                                                    // 0 stays put.
                                                    if(left != 0){
                                                        left += border;
                                                        width -= border;
                                                    }

                                                    if(top != 0){
                                                        top += border;
                                                        height -= border;
                                                    }

                                                    // A bottom or right edge still below 1023 also
                                                    // shrinks the size by the border; an edge raised to
                                                    // 1024 above does not. Example with photoAmount 4
                                                    // (border 80) and frame 0 = {512,0,511,1023}: right
                                                    // and bottom become 1024, left moves to 592 with
                                                    // width 432, and top stays 0. Neither far edge is
                                                    // below 1023, so the new frame is {592,0,432,1024}.
                                                    if(frameRect0.getBottom() < 1023){
                                                        height -= border;
                                                    }

                                                    // Another example, with photoAmount 2 (border 240)
                                                    // and frame 0 = {0,0,511,1023}: height becomes 1024,
                                                    // and right 511 is below 1023, so width drops to
                                                    // 271, giving {0,0,271,1024}.
                                                    if(frameRect0.getRight() < 1023){
                                                        width -= border;
                                                    }

                                                    // Appended after the earlier frames, keeping
                                                    // document order.
                                                    FrameRect insetFrame = new FrameRect(left, top, width, height);
                                                    photoPuzzlePiece.addFrameRect(insetFrame);

                                                }

                                            }

                                        }
                                    }
                                }
                            }
                        }

                        // image puzzle

                        if(dictType == TAG_IMAGE_PUZZLES){

                            // Same frame-array switch as in the photo section. Because
                            // puzzleStatus is shared, it is reset only by a piece end tag that
                            // matches an open piece.
                            if(name.equalsIgnoreCase("frameRectArray")){
                                puzzleStatus = IMAGE_FRAME_ARRAY;
                                break;
                            }

                            // Properties of the open image piece, read only before its
                            // frameRectArray.
                            if(puzzleStatus != IMAGE_FRAME_ARRAY){

                                if(name.equalsIgnoreCase("imagePuzzle")){
                                    imagePuzzlePiece = new ImagePuzzlePiece();
                                } else if(name.equalsIgnoreCase("type")){
                                    eventType = parser.next();
                                    String type = parser.getText();
                                    if(type != null){
                                        if(imagePuzzlePiece != null){
                                            imagePuzzlePiece.setType(Integer.parseInt(type));
                                        }
                                    }
                                } else if(name.equalsIgnoreCase("backgroundColor")){
                                    eventType = parser.next();
                                    String color = parser.getText();
                                    if(color != null){
                                        if(imagePuzzlePiece != null){
                                            // Colours longer than seven characters lose their last
                                            // two characters before parsing, so #11223344 becomes
                                            // #112233. A seven-character #RRGGBB passes unchanged.
                                            if(color.length() > 7){
                                                color = color.substring(0, color.length() - 2);
                                            }
                                            // Color.parseColor throws for text it does not accept,
                                            // such as #FFF, which fails the whole parse.
                                            imagePuzzlePiece.setBackgroundColor(Color.parseColor(color));
                                        }
                                    }
                                } else if(name.equalsIgnoreCase("imagePath")){
                                    eventType = parser.next();
                                    String imagePath = parser.getText();
                                    if(imagePath != null) {
                                        if (imagePuzzlePiece != null) {
                                            imagePuzzlePiece.setImagePath(imagePath);
                                        }
                                    }
                                } else if(name.equalsIgnoreCase("weatherColor")){
                                    eventType = parser.next();
                                    String color = parser.getText();
                                    if(color != null){
                                        if(imagePuzzlePiece != null){
                                            // Shortened the same way as backgroundColor above
                                            // before parsing.
                                            if(color.length() > 7){
                                                color = color.substring(0, color.length() - 2);
                                            }
                                            imagePuzzlePiece.setWeatherColor(Color.parseColor(color));
                                        }
                                    }
                                } else if(name.equalsIgnoreCase("maskPath")){
                                    eventType = parser.next();
                                    String maskPath = parser.getText();
                                    if(maskPath != null){
                                        if(imagePuzzlePiece != null){
                                            imagePuzzlePiece.setMaskPath(maskPath);
                                        }
                                    }
                                } else if(name.equalsIgnoreCase("alpha")){
                                    eventType = parser.next();
                                    String alpha = parser.getText();
                                    if(alpha != null){
                                        if(imagePuzzlePiece != null) {
                                            imagePuzzlePiece.setAlpha(Double.parseDouble(alpha));
                                        }
                                    }
                                }

                            } else {

                                // Inside the image frame list, each frameRect is appended as
                                // parsed; malformed ones are skipped.
                                if(name.equalsIgnoreCase("frameRect")){
                                    eventType = parser.next();
                                    String frameRect = parser.getText();
                                    if(frameRect != null) {
                                        if (imagePuzzlePiece != null) {
                                            FrameRect frame = parseFrameRect(frameRect);
                                            if(frame != null){
                                                imagePuzzlePiece.addFrameRect(frame);
                                            }
                                        }
                                    }
                                }

                            }

                        }

                        // text puzzle

                        if(dictType == TAG_TEXT_PUZZLES){

                            // Frame-array switch for text pieces. As in the other sections, tags
                            // after it other than frameRect are ignored until the textPuzzle end
                            // tag.
                            if(name.equalsIgnoreCase("frameRectArray")){
                                puzzleStatus = TEXT_FRAME_ARRAY;
                                break;
                            }

                            if(puzzleStatus != TEXT_FRAME_ARRAY){

                                if(name.equalsIgnoreCase("textPuzzle")){
                                    textPuzzlePiece = new TextPuzzlePiece();
                                } else if (name.equalsIgnoreCase("type")){
                                    eventType = parser.next();
                                    String type = parser.getText();
                                    if(type != null){
                                        if(textPuzzlePiece != null) {
                                            textPuzzlePiece.setType(Integer.parseInt(type));
                                        }
                                    }
                                } else if (name.equalsIgnoreCase("text")) {
                                    // text, format and language are stored as getText returns
                                    // them, including any whitespace inside the element.
                                    eventType = parser.next();
                                    String text = parser.getText();
                                    if(text != null) {
                                        if (textPuzzlePiece != null) {
                                            textPuzzlePiece.setText(text);
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("format")) {
                                    eventType = parser.next();
                                    String format = parser.getText();
                                    if(format != null){
                                        if(textPuzzlePiece != null) {
                                            textPuzzlePiece.setFormat(format);
                                        }
                                    }
                                } else if (name.equalsIgnoreCase("language")) {
                                    eventType = parser.next();
                                    String language = parser.getText();
                                    if(language != null){
                                        if(textPuzzlePiece != null) {
                                            textPuzzlePiece.setLanguage(language);
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("align")) {
                                    eventType = parser.next();
                                    String align = parser.getText();
                                    if(align != null){
                                        if(textPuzzlePiece != null) {
                                            // Only the exact strings 0, 1 and 2 are mapped;
                                            // anything else, including a value with surrounding
                                            // spaces, leaves the alignment unchanged.
                                            if(align.equals("0")){
                                                textPuzzlePiece.setAlign(Paint.Align.LEFT);
                                            } else if(align.equals("1")){
                                                textPuzzlePiece.setAlign(Paint.Align.CENTER);
                                            } else if(align.equals("2")){
                                                textPuzzlePiece.setAlign(Paint.Align.RIGHT);
                                            }
                                        }
                                    }
                                } else if (name.equalsIgnoreCase("caseString")) {
                                    // The tag is named caseString, but its text must be an
                                    // integer; it becomes the piece's case type.
                                    eventType = parser.next();
                                    String caseString = parser.getText();
                                    if(caseString != null){
                                        if(textPuzzlePiece != null) {
                                            textPuzzlePiece.setCaseType(Integer.parseInt(caseString));
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("editable")) {
                                    eventType = parser.next();
                                    String editable = parser.getText();
                                    if(editable != null){
                                        if(textPuzzlePiece != null) {
                                            // Boolean.parseBoolean never throws: true in any
                                            // letter case gives true, and every other text gives
                                            // false.
                                            textPuzzlePiece.setEditable(Boolean.parseBoolean(editable));
                                        }
                                    }
                                } else if (name.equalsIgnoreCase("font")) {
                                    eventType = parser.next();
                                    String font = parser.getText();
                                    // An empty font element stores null rather than keeping the
                                    // default name.
                                    if(font != null && textPuzzlePiece != null){
                                        textPuzzlePiece.setFont(font);
                                    }
                                    else{
                                        textPuzzlePiece.setFont(null);
                                    }
                                }
                                else if (name.equalsIgnoreCase("font_suffix")) {
                                    // font_suffix and font_loc follow the plain pattern and
                                    // overwrite the .ttf and Assets defaults.
                                    eventType = parser.next();
                                    String font = parser.getText();
                                    if(font != null){
                                        if(textPuzzlePiece != null) {
                                            textPuzzlePiece.setFontSuffix(font);
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("font_loc")) {
                                    eventType = parser.next();
                                    String location = parser.getText();
                                    if(location != null){
                                        if(textPuzzlePiece != null) {
                                            textPuzzlePiece.setFontLocation(location);
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("fontSize")) {
                                    eventType = parser.next();
                                    String fontSize = parser.getText();
                                    if(fontSize != null){
                                        if(textPuzzlePiece != null) {
                                            // Float.parseFloat accepts forms like 12 or 12.5;
                                            // other text throws and fails the whole parse.
                                            textPuzzlePiece.setFontSize(Float.parseFloat(fontSize));
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("color")) {
                                    eventType = parser.next();
                                    String color = parser.getText();
                                    if(color != null){
                                        if(textPuzzlePiece != null) {
                                            // Unlike shadowColor, the text colour is passed to
                                            // Color.parseColor without shortening, so it must
                                            // already be in a form parseColor accepts.
                                            textPuzzlePiece.setColor(Color.parseColor(color));
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("isShadow")) {
                                    eventType = parser.next();
                                    String isShadow = parser.getText();
                                    if(isShadow != null){
                                        if(textPuzzlePiece != null) {
                                            textPuzzlePiece.setShadow(Boolean.parseBoolean(isShadow));
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("shadowOffset")) {
                                    eventType = parser.next();
                                    String shadowOffset = parser.getText();
                                    if(shadowOffset != null){
                                        if(textPuzzlePiece != null){
                                            // Shadow offset text is a brace-wrapped pair such as
                                            // {2,3}, giving x 2 and y 3. An unparseable pair is
                                            // ignored rather than failing the parse.
                                            PointF pointF = parsePointF(shadowOffset);
                                            if(pointF != null){
                                                textPuzzlePiece.setShadowOffset(pointF.x, pointF.y);
                                            }
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("shadowColor")) {
                                    eventType = parser.next();
                                    String shadowColor = parser.getText();
                                    if(shadowColor != null){
                                        if(textPuzzlePiece != null) {
                                            // Same shortening as the image colours: text longer
                                            // than seven characters loses its last two.
                                            if(shadowColor.length() > 7){
                                                shadowColor = shadowColor.substring(0, shadowColor.length() - 2);
                                            }
                                            textPuzzlePiece.setShadowColor(Color.parseColor(shadowColor));
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase("shadowRadius")) {
                                    eventType = parser.next();
                                    String shadowRadius = parser.getText();
                                    if(shadowRadius != null){
                                        if(textPuzzlePiece != null) {
                                            textPuzzlePiece.setShadowRadius(Float.parseFloat(shadowRadius));
                                        }
                                    }
                                }
                                else if (name.equalsIgnoreCase( "maxCount" )) {
                                    eventType = parser.next();
                                    String maxCount = parser.getText();
                                    if(maxCount != null){
                                        if(textPuzzlePiece != null) {
                                            textPuzzlePiece.setMaxCount(Integer.parseInt(maxCount));
                                        }
                                    }
                                }

                            } else {

                                // Text frame rectangles are appended as parsed, in document order.
                                if(name.equalsIgnoreCase("frameRect")){
                                    eventType = parser.next();
                                    String frameRect = parser.getText();
                                    if(frameRect != null) {
                                        if (textPuzzlePiece != null) {
                                            FrameRect frame = parseFrameRect(frameRect);
                                            if(frame != null){
                                                textPuzzlePiece.addFrameRect(frame);
                                            }
                                        }
                                    }
                                }

                            }
                        }

                        // Ends START_TAG handling; only the section block matching dictType could
                        // act on this tag.
                        break;
                    case XmlPullParser.END_TAG:

                        // An end tag completes a piece only when that kind of piece is open and
                        // the tag name matches. The piece is attached to the Puzzle, its reference
                        // cleared, and the shared sub-state reset so the next piece reads property
                        // tags again.
                        String endTagName = parser.getName();
                        if(photoPuzzlePiece != null){
                            if(endTagName.equalsIgnoreCase("photoPuzzle")){
                                puzzle.addPhotoPuzzle(photoPuzzlePiece);
                                photoPuzzlePiece = null;
                                puzzleStatus = 0;   // reset puzzle sub status
                            }
                        }

                        // Checked separately from the photo check above, so an end tag completes
                        // only the piece whose name it carries.
                        if(imagePuzzlePiece != null){
                            if(endTagName.equalsIgnoreCase("imagePuzzle")){
                                puzzle.addImagePuzzle(imagePuzzlePiece);
                                imagePuzzlePiece = null;
                                puzzleStatus = 0;   // reset puzzle sub status
                            }
                        }

                        if(textPuzzlePiece != null){
                            if(endTagName.equalsIgnoreCase("textPuzzle")){
                                puzzle.addTextPuzzle(textPuzzlePiece);
                                textPuzzlePiece = null;
                                puzzleStatus = 0;   // reset puzzle sub status
                            }
                        }

                        break;
                    default:
                        break;
                }

                // eventType is reassigned here before the loop test, so the value set inside a
                // branch never decides whether the loop ends.
                eventType = parser.next();

            }

            inputStream.close();

        } catch (Exception ex){
            // On any exception, the stream is closed, the trace printed and the Puzzle marked
            // failed. A piece still being built when the error hit is not attached, and the Puzzle
            // is returned instead of the exception being rethrown.
            inputStream.close();
            ex.printStackTrace();
            puzzle.setFailed(true);
        }

        return puzzle;
    }

    /**
     * Parses rectangle text such as {10,20,300,400}: all braces are stripped, the rest is split on
     * commas, and the first four integers become left, top, width and height. Nested forms like
     * {{10,20},{300,400}} give the same result. Returns null for null input, fewer than four
     * values, or any value Integer.parseInt rejects, including ones with spaces such as { 10, 20,
     * 300, 400}.
     */
    public static FrameRect parseFrameRect(String s){

        if(s == null || s == ""){
            return null;
        }

        try {
            FrameRect frameRect = null;
            String parseStr = s.replace("{", "").replace("}", "");
            String[] values = parseStr.split(",");
            // Values past the fourth are still parsed, so a non-numeric fifth value makes the
            // whole result null, while numeric extras are ignored.
            if (values.length >= 4) {
                frameRect = new FrameRect();
                for (int i = 0; i < values.length; i++) {
                    int frameValue = Integer.parseInt(values[i]);
                    if (i == 0) {
                        frameRect.left = frameValue;
                    } else if (i == 1) {
                        frameRect.top = frameValue;
                    } else if (i == 2) {
                        frameRect.width = frameValue;
                    } else if (i == 3) {
                        frameRect.height = frameValue;
                    }
                }
            }
            return frameRect;
        }catch (Exception ex){
            return null;
        }
    }

    /**
     * Uses the same brace stripping and comma split as parseFrameRect, taking x and y from the
     * first two floats, so {2.5,-1} gives (2.5, -1.0). Later values are parsed but ignored.
     * Returns null for null input, fewer than two values, or any value Float.parseFloat rejects.
     */
    public static PointF parsePointF(String s){

        if(s == null || s == ""){
            return null;
        }

        try {
            PointF pointF = null;
            String parseStr = s.replace("{", "").replace("}", "");
            String[] values = parseStr.split(",");
            if (values.length >= 2) {
                pointF = new PointF();
                for (int i = 0; i < values.length; i++) {
                    float floatValue = Float.parseFloat(values[i]);
                    if (i == 0) {
                        pointF.x = floatValue;
                    } else if (i == 1) {
                        pointF.y = floatValue;
                    }
                }
            }
            return pointF;
        } catch (Exception ex){
            return null;
        }

    }

}
