/*
 * Builds the fixed list of 21 frame borders shown by FrameBarView and serves them by position
 * through getCount and getRes. Position 0 is "ori", which has only an icon and no edge or corner
 * images. Positions 1 to 20 are "border1" to "border20", each pointing at a folder of nine-part
 * images under "border/" in the app's assets. The list is filled once in the constructor, so
 * positions stay the same for the life of the provider, and callers store them as selections.
 */
package com.galmetra.libbecommoncollage.widget.frame;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.cyvirix.libcommoncollage.frame.render.FrameResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class FrameBorderProvider implements ImageBgResourceManager {

    private Context context;
    /**
     * An entry's index here equals its adapter position and the index FrameBarView keeps in
     * CollageSettings.
     */
    private List<FrameResource> borders;

    public FrameBorderProvider(Context ctx) {
        this.context = ctx;

        borders = new ArrayList<FrameResource> ();
        buildBorders();
    }

    @Override
    public int getCount() {
        return borders.size();
    }

    @Override
    public ResourceItem getRes(int position) {
        // There is no bounds check here; a position outside 0 to getCount()-1 throws
        // IndexOutOfBoundsException from the list.
        return borders.get(position);
    }

    protected void buildBorders() {
        // Entry 0 passes null for all eight edge and corner paths; FrameBarView finds it by the
        // name "ori" and clears the border rather than rendering it.
        FrameResource res = createBorder("ori", "border/border00/icon.png",
                null, null, null, null,
                null, null, null, null
        );
        borders.add(res);

        // The loop runs 20 times, so the list ends with 21 entries.
        for (int i = 1; i <= 20; i++) {
            String name = "border" + String.valueOf(i);
            // Numbers 5 to 8 and 9, 12, 15, 16, 18 and 20 use the overload that sets enabled to
            // true. For example, i = 7 gives "border7" with paths such as "border/border7/l.png"
            // and enabled true. i = 3 uses the other overload, which never calls setEnabled.
            if (i >= 5 &&i <= 8) {
                res = createBorder(name, "border/" + name + "/icon.png",
                        "border/" + name + "/l.png",
                        "border/" + name + "/r.png",
                        "border/" + name + "/t.png",
                        "border/" + name + "/b.png",
                        "border/" + name + "/l-t.png",
                        "border/" + name + "/l-b.png",
                        "border/" + name + "/r-t.png",
                        "border/" + name + "/r-b.png",
                        true
                );
            } else if (i==9||i==15||i==12 || i == 16 ||i==18 || i == 20) {
                res = createBorder(name, "border/" + name + "/icon.png",
                        "border/" + name + "/l.png",
                        "border/" + name + "/r.png",
                        "border/" + name + "/t.png",
                        "border/" + name + "/b.png",
                        "border/" + name + "/l-t.png",
                        "border/" + name + "/l-b.png",
                        "border/" + name + "/r-t.png",
                        "border/" + name + "/r-b.png",
                        true
                );
            } else {
                res = createBorder(name, "border/" + name + "/icon.png",
                        "border/" + name + "/l.png",
                        "border/" + name + "/r.png",
                        "border/" + name + "/t.png",
                        "border/" + name + "/b.png",
                        "border/" + name + "/l-t.png",
                        "border/" + name + "/l-b.png",
                        "border/" + name + "/r-t.png",
                        "border/" + name + "/r-b.png"
                );
            }
            borders.add(res);
        }
    }

    /**
     * Fills a FrameResource with an icon read from assets, four edge paths, four corner paths and
     * the nine-part frame type; the enabled flag is left as the constructor set it.
     */
    protected FrameResource createBorder(String name, String icon,
                                         String l, String r, String t, String b,
                                         String lt, String lb, String rt, String rb) {
        FrameResource res = new FrameResource(context);

        res.setContext(context);
        res.setName(name);
        res.setIconType(ResourceItem.ImageSourceType.ASSERT);
        res.setIconFileName(icon);

        res.setLeftEdgePath(l);
        res.setRightEdgePath(r);
        res.setTopEdgePath(t);
        res.setBottomEdgePath(b);
        res.setTopLeftPath(lt);
        res.setBottomLeftPath(lb);
        res.setTopRightPath(rt);
        res.setBottomRightPath(rb);

        res.setFrameType(FrameResource.FrameType.NINE);
        return res;
    }
    /**
     * Does the same as the ten-argument overload, then also sets the enabled flag from isShow.
     */
    protected FrameResource createBorder(String name, String icon,
                                         String l, String r, String t, String b,
                                         String lt, String lb, String rt, String rb,boolean isShow) {
        FrameResource res = new FrameResource(context);

        res.setContext(context);
        res.setName(name);
        res.setIconType(ResourceItem.ImageSourceType.ASSERT);
        res.setIconFileName(icon);

        res.setLeftEdgePath(l);
        res.setRightEdgePath(r);
        res.setTopEdgePath(t);
        res.setBottomEdgePath(b);
        res.setTopLeftPath(lt);
        res.setBottomLeftPath(lb);
        res.setTopRightPath(rt);
        res.setBottomRightPath(rb);

        res.setFrameType(FrameResource.FrameType.NINE);
        res.setEnabled(isShow);
        return res;
    }
}
