package com.dalnevia.cmldy.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.dalnevia.cmldy.utils.EasyGlUtils;
import com.dalnevia.cmldy.utils.MatrixUtils;

/**
 * Draws its input, then a bitmap blended over it at a position in viewport pixels (from the
 * bottom-left). The bitmap's top row is uploaded at texture row 0, so the mark is drawn with a
 * y-flipped matrix to stand upright; setMatrix replaces that matrix and leaves the input as is.
 */
public class WaterMarkFilter extends NoFilter {

    private final NoFilter mark;
    private Bitmap mBitmap;
    private int x, y, w, h;

    public WaterMarkFilter(Resources res) {
        super(res);
        mark = new NoFilter(res);
        // Only the mark's matrix is flipped, so the input keeps its orientation.
        MatrixUtils.flip(mark.getMatrix(), false, true);
    }

    public void setWaterMark(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /** A width or height of 0 takes the bitmap's own. */
    public void setPosition(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.w = width;
        this.h = height;
    }

    @Override
    public void setMatrix(float[] matrix) {
        mark.setMatrix(matrix);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mark.create();
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        EasyGlUtils.useTexParameter(GLES20.GL_TEXTURE_2D);
        // mBitmap must be set before create(); it is uploaded only here, so a later setWaterMark
        // leaves the texture as it was.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mBitmap, 0);
        mark.setTextureId(texture[0]);
    }

    @Override
    public void draw() {
        super.draw();
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // The viewport places and scales the mark; a size of 0 uses the bitmap's own pixels.
        GLES20.glViewport(x, y, w == 0 ? mBitmap.getWidth() : w, h == 0 ? mBitmap.getHeight() : h);
        mark.draw();
        GLES20.glDisable(GLES20.GL_BLEND);
        // Restores the full viewport for whatever draws next.
        GLES20.glViewport(0, 0, width, height);
    }
}
