/*
 * Scales red up and blue down, then adds a per-channel offset, so black becomes (0.1, 0.04, 0.12).
 */
package com.dalnevia.cmldy.gpufilter.filter;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/** Nashville look: warm, pink-lifted shadows. */
public class MagicNashvilleFilter extends GPUImageFilter {

    public MagicNashvilleFilter() {
        super(NO_FILTER_VERTEX_SHADER, colorShader("rgb = rgb * vec3(1.1, 0.95, 0.8) + vec3(0.1, 0.04, 0.12);"));
    }
}
