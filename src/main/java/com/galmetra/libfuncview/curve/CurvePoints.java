/*
 * Holds the control points of one tone-curve channel together with its channel and a colour value:
 * opaque red, green or blue for the colour channels and white for RGB. A new curve is the line
 * from (0,0) to (1,1). The copy constructor duplicates every point, so edits to the copy leave the
 * source untouched.
 */
package com.galmetra.libfuncview.curve;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class CurvePoints {
    private List<PointF> points = new ArrayList<PointF>();
    private CurveView.Channel channel;
    private int color;

    public CurvePoints(CurveView.Channel ch) {
        points.add(new PointF(0.0f, 0.0f));
        points.add(new PointF(1.0f, 1.0f));

        if (ch.equals(CurveView.Channel.Red)) {
            setColor(0xFFCC0000);
        } else if (ch.equals(CurveView.Channel.Green)) {
            setColor(0xFF00CC00);
        } else if (ch.equals(CurveView.Channel.Blue)) {
            setColor(0xFF0000CC);
        } else if (ch.equals(CurveView.Channel.RGB)) {
            setColor(0xFFFFFFFF);
        }

        setChannel(ch);
    }

    public CurvePoints(CurvePoints src) {
        setColor(src.getColor());
        setChannel(src.getChannel());
        List<PointF> srcPoints = src.getPoints();
        for (PointF p : srcPoints) {
            points.add(new PointF(p.x, p.y));
        }
    }

    public List<PointF> getPoints() {
        // Returns the live list, so a caller that changes it changes this curve.
        return points;
    }

    public PointF[] toPointArray() {
        return points.toArray(new PointF[points.size()]);
    }

    public CurveView.Channel getChannel() {
        return channel;
    }

    public void setChannel(CurveView.Channel channel) {
        this.channel = channel;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isModified() {
        PointF defaultFirstPoint = new PointF(0, 0);
        PointF defaultLastPoint = new PointF(1F, 1F);

        // Any added point counts as a modification; with two points, moving either end away from
        // (0,0) or (1,1), for example to (0,0.2), also counts.
        if (points.size() > 2) {
            return true;
        }

        if (!points.get(0).equals(defaultFirstPoint)
                || !points.get(points.size() - 1).equals(defaultLastPoint)) {
            return true;
        }

        return false;
    }
}
