package com.dalnevia.cmldy.gpufilter.filter;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/** Inkwell look: black and white with a little more contrast. */
public class MagicInkwellFilter extends GPUImageFilter {

    public MagicInkwellFilter() {
        // After the contrast step grey 0.9 becomes 0.96 and 0.1 becomes 0.04.
        super(NO_FILTER_VERTEX_SHADER, colorShader("rgb = vec3((g - 0.5) * 1.15 + 0.5);"));
    }
}
