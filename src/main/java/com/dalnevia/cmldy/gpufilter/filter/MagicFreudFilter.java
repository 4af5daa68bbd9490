/*
 * Halves the saturation and adds noise computed from the texture coordinate, ranging over roughly
 * plus or minus 0.04 per channel.
 */
package com.dalnevia.cmldy.gpufilter.filter;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;

/** Freud look: half the colour, fine grain. */
public class MagicFreudFilter extends GPUImageFilter {

    public MagicFreudFilter() {
        super(NO_FILTER_VERTEX_SHADER, colorShader("rgb = mix(vec3(g), rgb, 0.5) + (fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) - 0.5) * 0.08;"));
    }
}
