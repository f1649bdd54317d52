package com.cn.talrovo.chinafree.utils;

import android.graphics.PointF;

/**
 * Vector geometry for the plotting arrows.
 */
public class DrawUtils {

    /**
     * Rotates the vector (px, py) by ang radians; with isChLen the result is scaled to newLen.
     *
     * @return {x, y} of the rotated vector
     */
    public static double[] rotateVec(double px, double py, double ang, boolean isChLen, double newLen) {
        double[] mathstr = new double[2];
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            if (d != 0) {
                vx = vx / d * newLen;
                vy = vy / d * newLen;
            }
        }
        mathstr[0] = vx;
        mathstr[1] = vy;
        return mathstr;
    }

    /**
     * Whether the segment (x1, y1)-(x2, y2) crosses the segment p3-p4 (touching counts).
     */
    public static boolean isHaveIntersection(float x1, float y1, float x2, float y2, PointF p3, PointF p4) {
        double d1 = cross(p3.x, p3.y, p4.x, p4.y, x1, y1);
        double d2 = cross(p3.x, p3.y, p4.x, p4.y, x2, y2);
        double d3 = cross(x1, y1, x2, y2, p3.x, p3.y);
        double d4 = cross(x1, y1, x2, y2, p4.x, p4.y);
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        return (d1 == 0 && onSegment(p3.x, p3.y, p4.x, p4.y, x1, y1))
                || (d2 == 0 && onSegment(p3.x, p3.y, p4.x, p4.y, x2, y2))
                || (d3 == 0 && onSegment(x1, y1, x2, y2, p3.x, p3.y))
                || (d4 == 0 && onSegment(x1, y1, x2, y2, p4.x, p4.y));
    }

    // z of (b - a) x (c - a)
    private static double cross(double ax, double ay, double bx, double by, double cx, double cy) {
        return (bx - ax) * (cy - ay) - (by - ay) * (cx - ax);
    }

    private static boolean onSegment(double ax, double ay, double bx, double by, double cx, double cy) {
        return Math.min(ax, bx) <= cx && cx <= Math.max(ax, bx) && Math.min(ay, by) <= cy && cy <= Math.max(ay, by);
    }
}
