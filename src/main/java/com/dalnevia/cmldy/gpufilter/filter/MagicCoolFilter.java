package com.dalnevia.cmldy.gpufilter.filter;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/** Cool look: colours shifted to blue. */
public class MagicCoolFilter extends GPUImageFilter {

    public MagicCoolFilter() {
        // Red ×0.9, blue ×1.15; the shader's clamp caps blue at 1.
        super(NO_FILTER_VERTEX_SHADER, colorShader("rgb *= vec3(0.9, 1.0, 1.15);"));
    }
}
