package com.dalnevia.cmldy.filter;

import android.content.res.Resources;
import android.opengl.GLES11Ext;

import com.dalnevia.cmldy.utils.EasyGlUtils;

/**
 * Draws the camera's external (OES) texture turned clockwise by the rotation, so that a sensor
 * frame stands upright. A camera buffer holds its top row first, at texture row 0, so the
 * unrotated quad shows texture coordinate (0,0) at its top-left corner.
 */
public class RotationOESFilter extends AFilter {

    /** Texture coordinates of the corners clockwise from the top-left for rotation 0. */
    private static final float[] CORNERS = {0, 0, 1, 0, 1, 1, 0, 1};
    /** The quad's vertices (bottom-left, bottom-right, top-left, top-right) as clockwise corners. */
    private static final int[] VERTEX_CORNER = {3, 2, 0, 1};

    public RotationOESFilter(Resources res) {
        super(res);
        setRotation(0);
    }

    public void setRotation(int rotation) {
        // Whole quarter turns, wrapped to 0..3 for negatives too: -90 gives 3 and 450 gives 1.
        int turns = ((rotation / 90) % 4 + 4) % 4;
        float[] coord = new float[8];
        for (int v = 0; v < 4; v++) {
            // Turning clockwise by n moves each vertex n corners back: at 90 the bottom-left
            // vertex (corner 3) takes corner 2, texture (1,1).
            int corner = (VERTEX_CORNER[v] - turns + 4) % 4;
            coord[v * 2] = CORNERS[corner * 2];
            coord[v * 2 + 1] = CORNERS[corner * 2 + 1];
        }
        mTexBuffer = EasyGlUtils.buffer(coord);
    }

    @Override
    protected void onCreate() {
        createProgram("shader/oes.frag");
    }

    @Override
    protected int getTextureTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
}
