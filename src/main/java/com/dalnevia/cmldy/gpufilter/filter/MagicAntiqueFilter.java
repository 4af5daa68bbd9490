/*
 * Blends 70% of a warm tint, built from each pixel's grey level and lifted by 0.05, into the
 * original colour.
 */
package com.dalnevia.cmldy.gpufilter.filter;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/** Antique look: mostly sepia, slightly faded. */
public class MagicAntiqueFilter extends GPUImageFilter {

    public MagicAntiqueFilter() {
        super(NO_FILTER_VERTEX_SHADER, colorShader("rgb = mix(rgb, vec3(g * 1.07, g * 0.74, g * 0.43) + 0.05, 0.7);"));
    }
}
