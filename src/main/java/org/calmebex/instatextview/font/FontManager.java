/*
 * Builds the list of label fonts as FontResource items: one with no font path, named Default,
 * first, then one for each name in ASSET_FONTS, which reads from fonts/<name>.ttf. Several getters
 * are aliases for the same count and the same bounds-checked lookup.
 */
package org.calmebex.instatextview.font;

import android.content.Context;

import org.calmebex.instatextview.bitmap.FontResource;
import org.calmebex.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The fonts a text label can use: the system default first, then the fonts bundled in the
 * assets under fonts/.
 */
public class FontManager {

    /** Fourteen, so that the list holds the 15 fonts the label views index into. */
    private static final String[] ASSET_FONTS = {"Serif", "SerifItalic", "Mono", "Light", "Bold", "Oblique",
            "BoldOblique", "Condensed", "CondensedBold", "SerifBold", "SerifBoldItalic", "SerifCondensed",
            "MonoBold", "MonoOblique"};

    /**
     * The same list object lives as long as the manager; init refills it and never replaces it.
     */
    private final List<FontResource> fonts = new ArrayList<>();

    public FontManager(Context context) {
        init(context);
    }

    /** Builds the list again. */
    public void init(Context context) {
        // Clearing first means calling init again rebuilds the list and does not add a second set
        // of 15.
        fonts.clear();
        // A null path marks the default font; it always sits at index 0.
        fonts.add(createFont(context, "Default", null));
        for (String name : ASSET_FONTS) {
            // "Serif" becomes fonts/Serif.ttf and lands at index 1; "MonoOblique" lands at index
            // 14.
            fonts.add(createFont(context, name, "fonts/" + name + ".ttf"));
        }
    }

    public void loadFonts(Context context) {
        // Same as init: the list is cleared and built again.
        init(context);
    }

    private FontResource createFont(Context context, String name, String path) {
        FontResource font = new FontResource();
        font.setContext(context);
        font.setName(name);
        font.setFontPath(path);
        font.setFontType(ResourceItem.ImageSourceType.ASSERT);
        return font;
    }

    public int getCount() {
        return fonts.size();
    }

    public int getFontCount() {
        return getCount();
    }

    /** The font at index, or null outside the list. */
    public FontResource getFont(int index) {
        // Out of range gives null and not an exception: -1 and 15 both return null.
        return index >= 0 && index < fonts.size() ? fonts.get(index) : null;
    }

    public FontResource getRes(int index) {
        return getFont(index);
    }

    public FontResource getFontItem(int index) {
        return getFont(index);
    }

    public List<FontResource> getFontList() {
        // Returns the live list itself, so a holder sees it cleared and refilled by a later init.
        return fonts;
    }
}
