package com.dalnevia.cmldy.filter;

import android.content.res.Resources;
import android.opengl.GLES20;

import com.dalnevia.cmldy.utils.EasyGlUtils;
import com.dalnevia.cmldy.utils.MatrixUtils;
import com.dalnevia.cmldy.utils.camera.OpenGlUtils;

import java.nio.FloatBuffer;

/**
 * A GLES2 pass that draws its input texture over the whole viewport, its quad placed by matrix.
 * Texture coordinate (0,0) lies at the bottom-left corner, so a pass from one frame-buffer texture
 * to another keeps the picture's orientation. Shaders are read from assets/shader. create() and
 * draw() run on the GL thread.
 */
public abstract class AFilter {

    /**
     * Full-viewport quad as a triangle strip: bottom-left, bottom-right, top-left, top-right.
     */
    private static final float[] POSITION = {-1, -1, 1, -1, -1, 1, 1, 1};
    /**
     * Each texture corner pairs with the position at the same index, so (0,0) lands on the
     * viewport's bottom-left.
     */
    private static final float[] COORD = {0, 0, 1, 0, 0, 1, 1, 1};

    protected final Resources mRes;
    protected int mProgram;
    protected int mHPosition, mHCoord, mHMatrix, mHTexture;
    protected float[] matrix = MatrixUtils.getOriginalMatrix();
    protected int textureId;
    protected int width, height;
    protected FloatBuffer mVerBuffer = EasyGlUtils.buffer(POSITION);
    protected FloatBuffer mTexBuffer = EasyGlUtils.buffer(COORD);

    public AFilter(Resources res) {
        mRes = res;
    }

    /**
     * Call on the GL thread with a current context; subclasses build their program in onCreate.
     */
    public final void create() {
        onCreate();
    }

    protected abstract void onCreate();

    /** Builds the program from the shared vertex shader and the given fragment shader asset. */
    protected void createProgram(String fragmentAsset) {
        // Handles are looked up by name; a name absent from the shaders gives location -1.
        mProgram = EasyGlUtils.createProgram(OpenGlUtils.uRes("shader/base.vert"), OpenGlUtils.uRes(fragmentAsset));
        mHPosition = GLES20.glGetAttribLocation(mProgram, "vPosition");
        mHCoord = GLES20.glGetAttribLocation(mProgram, "vCoord");
        mHMatrix = GLES20.glGetUniformLocation(mProgram, "vMatrix");
        mHTexture = GLES20.glGetUniformLocation(mProgram, "vTexture");
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Runs after the fields are set, so subclasses can read width and height.
        onSizeChanged(width, height);
    }

    protected void onSizeChanged(int width, int height) {
    }

    public void setMatrix(float[] matrix) {
        // The array is kept, not copied, so the caller's later changes show in the next draw.
        this.matrix = matrix;
    }

    public float[] getMatrix() {
        return matrix;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    /** The texture this filter drew into, or -1 when it draws into the current target. */
    public int getOutputTexture() {
        return -1;
    }

    protected int getTextureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    public void draw() {
        GLES20.glUseProgram(mProgram);
        // Uploaded on every draw, so changes to the array take effect.
        GLES20.glUniformMatrix4fv(mHMatrix, 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Subclasses may bind a different target by overriding getTextureTarget.
        GLES20.glBindTexture(getTextureTarget(), textureId);
        // The sampler reads unit 0, the unit made active above.
        GLES20.glUniform1i(mHTexture, 0);
        GLES20.glEnableVertexAttribArray(mHPosition);
        GLES20.glVertexAttribPointer(mHPosition, 2, GLES20.GL_FLOAT, false, 0, mVerBuffer);
        GLES20.glEnableVertexAttribArray(mHCoord);
        GLES20.glVertexAttribPointer(mHCoord, 2, GLES20.GL_FLOAT, false, 0, mTexBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mHPosition);
        GLES20.glDisableVertexAttribArray(mHCoord);
        // Unbinding leaves texture unit 0 clear for the next pass.
        GLES20.glBindTexture(getTextureTarget(), 0);
    }
}
