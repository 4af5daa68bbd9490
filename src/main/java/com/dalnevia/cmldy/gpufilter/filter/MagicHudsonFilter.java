package com.dalnevia.cmldy.gpufilter.filter;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/** Hudson look: cool and bright, dark corners. */
public class MagicHudsonFilter extends GPUImageFilter {

    public MagicHudsonFilter() {
        // Corners keep 75% brightness, since dot(d, d) is 0.5 there.
        super(NO_FILTER_VERTEX_SHADER, colorShader("rgb = (rgb * vec3(0.9, 1.0, 1.1) + 0.05) * (1.0 - 0.5 * dot(d, d));"));
    }
}
