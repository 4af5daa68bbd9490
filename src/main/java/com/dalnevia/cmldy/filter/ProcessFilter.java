/*
 * Sends the inherited draw into a framebuffer and texture owned by this filter instead of the
 * current target. onSizeChanged must run before draw, because it deletes the old pair and creates
 * both at the new size.
 */
package com.dalnevia.cmldy.filter;

import android.content.res.Resources;
import android.opengl.GLES20;

import com.dalnevia.cmldy.utils.EasyGlUtils;

/** Copies its input into a texture of its own, which the next pass reads as its output. */
public class ProcessFilter extends NoFilter {

    private final int[] frame = new int[1];
    private final int[] texture = new int[1];

    public ProcessFilter(Resources res) {
        super(res);
    }

    @Override
    protected void onSizeChanged(int width, int height) {
        GLES20.glDeleteFramebuffers(1, frame, 0);
        GLES20.glDeleteTextures(1, texture, 0);
        GLES20.glGenFramebuffers(1, frame, 0);
        EasyGlUtils.genTexturesWithParameter(1, texture, 0, GLES20.GL_RGBA, width, height);
    }

    @Override
    public void draw() {
        // Binding first makes super.draw write into the texture. The viewport is set to this
        // filter's size, and the framebuffer is unbound afterwards.
        EasyGlUtils.bindFrameTexture(frame[0], texture[0]);
        GLES20.glViewport(0, 0, width, height);
        super.draw();
        EasyGlUtils.unBindFrameBuffer();
    }

    @Override
    public int getOutputTexture() {
        return texture[0];
    }
}
