package com.dalnevia.cmldy.gpufilter;

import android.opengl.GLES20;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;
import com.dalnevia.cmldy.gpufilter.helper.MagicFilterFactory;
import com.dalnevia.cmldy.gpufilter.helper.MagicFilterType;
import com.dalnevia.cmldy.utils.EasyGlUtils;

/**
 * The switchable look filter: one MagicFilterType at a time, drawn into a texture of its own.
 * With NONE, the start, frames pass through. A change of type may come from any thread and takes
 * effect at the next frame, on the GL thread.
 */
public class SlideGpuFilterGroup {

    public interface OnFilterChangeListener {
        void onFilterChange(MagicFilterType type);
    }

    private GPUImageFilter mFilter;
    /**
     * volatile: written from any thread, read and cleared on the GL thread.
     */
    private volatile MagicFilterType mPendingType;
    private final int[] frame = new int[1];
    private final int[] texture = new int[1];
    private int width, height;
    private int outputTexture;

    public void init() {
        if (mFilter != null) {
            mFilter.init();
        }
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glDeleteFramebuffers(1, frame, 0);
        GLES20.glDeleteTextures(1, texture, 0);
        GLES20.glGenFramebuffers(1, frame, 0);
        EasyGlUtils.genTexturesWithParameter(1, texture, 0, GLES20.GL_RGBA, width, height);
        if (mFilter != null) {
            mFilter.onDisplaySizeChanged(width, height);
            mFilter.onInputSizeChanged(width, height);
        }
    }

    /** type is an ordinal of MagicFilterType. */
    public void changeFilterType(int type) {
        // An ordinal out of range throws here, on the calling thread.
        mPendingType = MagicFilterType.values()[type];
    }

    public void onDrawFrame(int textureId) {
        MagicFilterType type = mPendingType;
        if (type != null) {
            mPendingType = null;
            if (mFilter != null) {
                // The old program is deleted before the new filter builds its own, all on the GL
                // thread.
                mFilter.destroy();
            }
            // initFilters may give null (NONE); frames then pass through.
            mFilter = MagicFilterFactory.initFilters(type);
            init();
            if (mFilter != null) {
                // The new filter gets the current size; before the first onSizeChanged that size
                // is 0.
                mFilter.onDisplaySizeChanged(width, height);
                mFilter.onInputSizeChanged(width, height);
            }
        }
        if (mFilter == null) {
            // Pass-through hands on the input texture itself, with no copy.
            outputTexture = textureId;
            return;
        }
        EasyGlUtils.bindFrameTexture(frame[0], texture[0]);
        GLES20.glViewport(0, 0, width, height);
        mFilter.onDrawFrame(textureId);
        EasyGlUtils.unBindFrameBuffer();
        outputTexture = texture[0];
    }

    public int getOutputTexture() {
        return outputTexture;
    }
}
