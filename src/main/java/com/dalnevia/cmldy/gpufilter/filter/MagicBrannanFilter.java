package com.dalnevia.cmldy.gpufilter.filter;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/** Brannan look: stronger contrast, a little less colour, a warm cast. */
public class MagicBrannanFilter extends GPUImageFilter {

    public MagicBrannanFilter() {
        // 80% colour, then contrast ×1.3 around mid-grey: 0.8 becomes 0.89.
        super(NO_FILTER_VERTEX_SHADER, colorShader("rgb = (mix(vec3(g), rgb, 0.8) - 0.5) * 1.3 + 0.5; rgb *= vec3(1.05, 1.0, 0.88);"));
    }
}
