package com.dalnevia.cmldy.gpufilter.basefilter;

import android.opengl.GLES20;

import com.dalnevia.cmldy.utils.EasyGlUtils;

import java.nio.FloatBuffer;

/**
 * A GPUImage-style filter: one fragment shader run over a 2D texture into the current target.
 * The no-argument filter passes the picture through. init() and onDrawFrame() run on the GL thread.
 */
public class GPUImageFilter {

    /**
     * Positions are already in clip space, so the quad fills the whole viewport.
     */
    public static final String NO_FILTER_VERTEX_SHADER = ""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String NO_FILTER_FRAGMENT_SHADER = colorShader("");

    /**
     * Triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     */
    private static final float[] CUBE = {-1, -1, 1, -1, -1, 1, 1, 1};
    /**
     * Texture (0,0) sits at the bottom-left vertex, so texture row 0 is drawn at the bottom.
     */
    private static final float[] TEXTURE = {0, 0, 1, 0, 0, 1, 1, 1};

    private final String mVertexShader;
    private final String mFragmentShader;
    private final FloatBuffer mCube = EasyGlUtils.buffer(CUBE);
    private final FloatBuffer mTexture = EasyGlUtils.buffer(TEXTURE);
    protected int mGLProgId;
    protected int mGLAttribPosition, mGLAttribTextureCoordinate, mGLUniformTexture;
    protected int mInputWidth, mInputHeight, mOutputWidth, mOutputHeight;
    private boolean mIsInitialized;

    public GPUImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        mVertexShader = vertexShader;
        mFragmentShader = fragmentShader;
    }

    /**
     * A fragment shader that reads the pixel into rgb (with its grey level g and its offset d from
     * the centre), runs body on rgb and writes it back with the pixel's alpha.
     */
    protected static String colorShader(String body) {
        // The grey weights sum to 1.0, so a grey pixel keeps its level; d runs -0.5..0.5, so
        // dot(d, d) is 0 at the centre and 0.5 at a corner. The clamp keeps any body's result
        // within 0..1.
        return "precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    vec3 rgb = c.rgb;\n"
                + "    float g = dot(rgb, vec3(0.299, 0.587, 0.114));\n"
                + "    vec2 d = textureCoordinate - 0.5;\n"
                + "    " + body + "\n"
                + "    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), c.a);\n"
                + "}";
    }

    public void init() {
        mGLProgId = EasyGlUtils.createProgram(mVertexShader, mFragmentShader);
        mGLAttribPosition = GLES20.glGetAttribLocation(mGLProgId, "position");
        mGLAttribTextureCoordinate = GLES20.glGetAttribLocation(mGLProgId, "inputTextureCoordinate");
        mGLUniformTexture = GLES20.glGetUniformLocation(mGLProgId, "inputImageTexture");
        // Runs after the program exists, so subclasses can look up their uniforms.
        onInit();
        // Set last: onDrawFrame draws nothing until this point.
        mIsInitialized = true;
    }

    /** Looks up the subclass's own uniforms. */
    protected void onInit() {
    }

    public void onInputSizeChanged(int width, int height) {
        mInputWidth = width;
        mInputHeight = height;
    }

    public void onDisplaySizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    /** Draws the texture through the shader; returns -1 before init(). */
    public int onDrawFrame(int textureId) {
        if (!mIsInitialized) {
            return -1;
        }
        GLES20.glUseProgram(mGLProgId);
        GLES20.glEnableVertexAttribArray(mGLAttribPosition);
        GLES20.glVertexAttribPointer(mGLAttribPosition, 2, GLES20.GL_FLOAT, false, 0, mCube);
        GLES20.glEnableVertexAttribArray(mGLAttribTextureCoordinate);
        GLES20.glVertexAttribPointer(mGLAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, mTexture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler reads unit 0, where the texture was just bound.
        GLES20.glUniform1i(mGLUniformTexture, 0);
        // Subclass uniforms are set with the program in use, right before the draw.
        onDrawArraysPre();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mGLAttribPosition);
        GLES20.glDisableVertexAttribArray(mGLAttribTextureCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return 1;
    }

    /** Sets the subclass's uniforms before each draw. */
    protected void onDrawArraysPre() {
    }

    public void destroy() {
        // After destroy, onDrawFrame returns -1 until init runs again.
        mIsInitialized = false;
        GLES20.glDeleteProgram(mGLProgId);
    }
}
