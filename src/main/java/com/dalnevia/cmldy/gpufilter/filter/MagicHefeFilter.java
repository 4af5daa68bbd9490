/*
 * Raises contrast 1.4 times around mid-grey, warms the colour, then darkens by 0.6 times the
 * squared distance from the centre, so the corners lose 30%.
 */
package com.dalnevia.cmldy.gpufilter.filter;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/** Hefe look: strong contrast, warm, dark corners. */
public class MagicHefeFilter extends GPUImageFilter {

    public MagicHefeFilter() {
        super(NO_FILTER_VERTEX_SHADER, colorShader("rgb = ((rgb - 0.5) * 1.4 + 0.5) * vec3(1.1, 1.0, 0.85) * (1.0 - 0.6 * dot(d, d));"));
    }
}
