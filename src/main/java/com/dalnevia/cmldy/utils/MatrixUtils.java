package com.dalnevia.cmldy.utils;

import android.opengl.Matrix;

/** 4x4 matrices (column-major, as GLES takes them) for placing a filter's quad. */
public class MatrixUtils {

    public static float[] getOriginalMatrix() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    /** Mirrors m in place along x and/or y. */
    public static float[] flip(float[] m, boolean x, boolean y) {
        // scaleM multiplies on the right, so the mirror acts on vertices before whatever m already
        // holds.
        Matrix.scaleM(m, 0, x ? -1 : 1, y ? -1 : 1, 1);
        return m;
    }

    /**
     * Sets m to scale an image of imgWidth x imgHeight so it fills a view of viewWidth x viewHeight
     * without distortion, cropping the overflow equally on both sides. Unknown sizes give identity.
     */
    public static void getShowMatrix(float[] m, int imgWidth, int imgHeight, int viewWidth, int viewHeight) {
        Matrix.setIdentityM(m, 0);
        if (imgWidth <= 0 || imgHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float img = (float) imgWidth / imgHeight;
        float view = (float) viewWidth / viewHeight;
        // A wider image stretches x so its height fills the view. For example, a 16:9 image in a
        // square view scales x by about 1.78, and the overflow is cut on both sides.
        if (img > view) {
            Matrix.scaleM(m, 0, img / view, 1, 1);
        } else {
            Matrix.scaleM(m, 0, 1, view / img, 1);
        }
    }
}
