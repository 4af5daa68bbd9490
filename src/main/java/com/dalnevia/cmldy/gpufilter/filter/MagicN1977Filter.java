/*
 * Mixes 15% of a fixed pink into each pixel and lifts every channel by 0.03, before clamping.
 */
package com.dalnevia.cmldy.gpufilter.filter;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/** 1977 look: faded with a pink cast. */
public class MagicN1977Filter extends GPUImageFilter {

    public MagicN1977Filter() {
        super(NO_FILTER_VERTEX_SHADER, colorShader("rgb = mix(rgb, vec3(1.0, 0.75, 0.8), 0.15) + 0.03;"));
    }
}
