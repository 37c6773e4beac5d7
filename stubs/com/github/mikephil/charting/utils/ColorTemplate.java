// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from this app's calls:
// ready-made bar colour sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** Soft pastel colours. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(186, 226, 160), Color.rgb(252, 242, 170), Color.rgb(250, 210, 170),
            Color.rgb(170, 222, 240), Color.rgb(250, 186, 200)
    };

    /** Brighter, warm colours. */
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 90, 120), Color.rgb(250, 150, 70), Color.rgb(250, 210, 60),
            Color.rgb(110, 200, 110), Color.rgb(60, 170, 220)
    };
}
