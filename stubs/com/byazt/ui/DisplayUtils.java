// Stand-in for the byazt SDK's display helper: dp to pixels by the screen density.
package com.byazt.ui;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
