// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from this app's calls:
// a pooled point in pixels.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public class MPPointF {

    private static final List<MPPointF> POOL = new ArrayList<>();

    public float x;
    public float y;

    private MPPointF() {
    }

    public static synchronized MPPointF getInstance(float x, float y) {
        MPPointF p = POOL.isEmpty() ? new MPPointF() : POOL.remove(POOL.size() - 1);
        p.x = x;
        p.y = y;
        return p;
    }

    public static synchronized void recycleInstance(MPPointF instance) {
        if (instance != null) {
            POOL.add(instance);
        }
    }
}
