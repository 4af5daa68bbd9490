/*
 * Lists the filter choices that MagicFilterFactory maps to filter objects; NONE maps to no filter.
 */
package com.dalnevia.cmldy.gpufilter.helper;

public enum MagicFilterType {
    NONE, WARM, ANTIQUE, COOL,

    BRANNAN, FREUD, HEFE,
    HUDSON, INKWELL, N1977, NASHVILLE,
}
