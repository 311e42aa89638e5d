/*
 * Pull-parses the XML through to the end of the document and turns each frame start tag into a
 * CollageTemplate built from its points_A vertices. It then writes the list of cells and its size
 * back into the given item. Other elements and attributes are skipped, and cells keep the order of
 * the file.
 */
package org.calmebex.lib.collagelib.template;

import android.graphics.Point;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads a template's info file: one frame element a cell, its corners in the 3060 square as
 * points_A="x,y;x,y;...", e.g. {@code <frame num="1" angle="0" points_A="0,0;1530,0;1530,3060;0,3060"/>}.
 */
public class TemplateInfoParser {

    /** Gives the item the file's cells, with the item's border width and space, and their count. */
    public static CollageItem parse(InputStream in, CollageItem item) throws IOException, XmlPullParserException {
        List<CollageTemplate> cells = new ArrayList<CollageTemplate>();
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "frame".equals(parser.getName())) {
                    List<Vertex> vertices = new ArrayList<Vertex>();
                    // Pairs are split on ';' and then on ',', so "0,0;1530,0" gives vertices (0,0)
                    // and (1530,0); a trailing ';' does no harm because split drops trailing empty
                    // strings. If points_A is missing, getAttributeValue gives null and split
                    // throws.
                    for (String pair : parser.getAttributeValue(null, "points_A").split(";")) {
                        String[] xy = pair.split(",");
                        Vertex vertex = new Vertex();
                        vertex.setPosition(new Point(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim())));
                        vertices.add(vertex);
                    }
                    // The item's space goes in for both spacing arguments, which is why the border
                    // width and space must be set before parsing.
                    cells.add(new CollageTemplate(vertices, item.getBorderWidth(), item.getSpace(), item.getSpace()));
                }
            }
        } finally {
            // Closed here even when parsing throws, so callers must not expect to reuse the
            // stream.
            in.close();
        }
        // Reached only after a full parse, so a failure leaves the item's cells and count
        // untouched.
        item.setCollageTemplates(cells);
        item.setPhotoCount(cells.size());
        return item;
    }
}
