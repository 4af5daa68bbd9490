package com.dalnevia.cmldy.filter;

import android.content.res.Resources;
import android.opengl.GLES20;

import com.dalnevia.cmldy.utils.EasyGlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its filters one after another, each reading the texture the one before drew, between two
 * textures of its own. With no filters the input passes through as the output. Filters added
 * after create() are created on the next draw, on the GL thread.
 */
public class GroupFilter extends AFilter {

    private final List<AFilter> mFilters = new ArrayList<>();
    /**
     * Count of leading filters already created; draw() creates those at this index and beyond.
     */
    private int mCreated;
    private final int[] frame = new int[1];
    private final int[] textures = new int[2];
    private int outputTexture;

    public GroupFilter(Resources res) {
        super(res);
    }

    public synchronized void addFilter(AFilter filter) {
        // Sized at once, so a filter added after sizing draws at the group's size.
        filter.setSize(width, height);
        mFilters.add(filter);
    }

    public synchronized void clearAll() {
        mFilters.clear();
        // Reset so filters added afterwards are created from the first.
        mCreated = 0;
    }

    @Override
    protected synchronized void onCreate() {
        // A new GL context needs every filter created again.
        mCreated = 0;
    }

    @Override
    protected synchronized void onSizeChanged(int width, int height) {
        // Old frame buffer and textures are freed first; GL ignores the zero names present before
        // the first call.
        GLES20.glDeleteFramebuffers(1, frame, 0);
        GLES20.glDeleteTextures(2, textures, 0);
        GLES20.glGenFramebuffers(1, frame, 0);
        EasyGlUtils.genTexturesWithParameter(2, textures, 0, GLES20.GL_RGBA, width, height);
        for (AFilter filter : mFilters) {
            filter.setSize(width, height);
        }
    }

    @Override
    public synchronized void draw() {
        int input = textureId;
        for (int i = 0; i < mFilters.size(); i++) {
            AFilter filter = mFilters.get(i);
            if (i >= mCreated) {
                filter.create();
                mCreated++;
            }
            // Alternates between the two textures, so a pass never draws into the texture it
            // reads. Example: three filters write 0, 1, 0 and the output is textures[0].
            int target = textures[i % 2];
            EasyGlUtils.bindFrameTexture(frame[0], target);
            GLES20.glViewport(0, 0, width, height);
            filter.setTextureId(input);
            filter.draw();
            EasyGlUtils.unBindFrameBuffer();
            input = target;
        }
        // With no filters this is the input textureId itself.
        outputTexture = input;
    }

    @Override
    public int getOutputTexture() {
        return outputTexture;
    }
}
