/*
 * onInit runs inside init() and fetches both uniform locations. onDrawArraysPre uploads them
 * before every draw, taking the sampling step from the input size that onInputSizeChanged stored
 * and the strength from the level.
 */
package com.dalnevia.cmldy.gpufilter.filter;

import android.opengl.GLES20;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/**
 * Skin smoothing: each pixel is averaged with eight neighbours four texels away, each weighted by
 * how close its colour is, so edges stay sharp. Level 0 to 5 sets how much of the average is used.
 */
public class MagicBeautyFilter extends GPUImageFilter {

    /**
     * The eight samples sit 45 degrees (0.785398 rad) apart on a four-texel circle. A neighbour's
     * weight falls linearly to 0 once its colour distance reaches 0.25, and the centre's fixed
     * weight of 1 keeps total at least 1.
     */
    private static final String FRAGMENT = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 singleStepOffset;\n"
            + "uniform float strength;\n"
            + "void main() {\n"
            + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 sum = c.rgb;\n"
            + "    float total = 1.0;\n"
            + "    for (int i = 0; i < 8; i++) {\n"
            + "        float a = float(i) * 0.785398;\n"
            + "        vec3 s = texture2D(inputImageTexture, textureCoordinate + vec2(cos(a), sin(a)) * singleStepOffset * 4.0).rgb;\n"
            + "        float w = 1.0 - min(distance(s, c.rgb) * 4.0, 1.0);\n"
            + "        sum += s * w;\n"
            + "        total += w;\n"
            + "    }\n"
            + "    gl_FragColor = vec4(mix(c.rgb, sum / total, strength), c.a);\n"
            + "}";

    /**
     * Starts at 0, which leaves the picture unsmoothed until a level is set.
     */
    private int mBeautyLevel;
    private int mStepLocation, mStrengthLocation;

    public MagicBeautyFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT);
    }

    @Override
    protected void onInit() {
        mStepLocation = GLES20.glGetUniformLocation(mGLProgId, "singleStepOffset");
        mStrengthLocation = GLES20.glGetUniformLocation(mGLProgId, "strength");
    }

    public void setBeautyLevel(int level) {
        // Clamps out-of-range values: 7 becomes 5 and -2 becomes 0.
        mBeautyLevel = Math.max(0, Math.min(5, level));
    }

    public int getBeautyLevel() {
        return mBeautyLevel;
    }

    @Override
    protected void onDrawArraysPre() {
        // Uploads one texel in texture coordinates. max(1, …) keeps the division finite while the
        // input size is still 0.
        GLES20.glUniform2f(mStepLocation, 1f / Math.max(1, mInputWidth), 1f / Math.max(1, mInputHeight));
        // Level 3 gives strength 0.6, a mix of 60% smoothed average and 40% original. Level 5 uses
        // the full average.
        GLES20.glUniform1f(mStrengthLocation, mBeautyLevel / 5f);
    }
}
