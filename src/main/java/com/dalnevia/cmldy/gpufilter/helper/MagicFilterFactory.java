/*
 * Builds a new GPUImageFilter for a requested MagicFilterType, one fresh object per call. Each
 * non-null type passed in is also stored in a static field that is shared by every factory
 * instance and read back by the instance getter. NONE and null both return null, but only NONE
 * overwrites the stored type.
 */
package com.dalnevia.cmldy.gpufilter.helper;

import com.dalnevia.cmldy.gpufilter.basefilter.GPUImageFilter;
import com.dalnevia.cmldy.gpufilter.filter.MagicAntiqueFilter;
import com.dalnevia.cmldy.gpufilter.filter.MagicBrannanFilter;
import com.dalnevia.cmldy.gpufilter.filter.MagicCoolFilter;
import com.dalnevia.cmldy.gpufilter.filter.MagicFreudFilter;
import com.dalnevia.cmldy.gpufilter.filter.MagicHefeFilter;
import com.dalnevia.cmldy.gpufilter.filter.MagicHudsonFilter;
import com.dalnevia.cmldy.gpufilter.filter.MagicInkwellFilter;
import com.dalnevia.cmldy.gpufilter.filter.MagicN1977Filter;
import com.dalnevia.cmldy.gpufilter.filter.MagicNashvilleFilter;

public class MagicFilterFactory {

	/**
	 * Stays NONE until initFilters first gets a non-null type. Because the field is static, every
	 * instance's getCurrentFilterType sees the same value.
	 */
	private static MagicFilterType filterType = MagicFilterType.NONE;

	public static GPUImageFilter initFilters(MagicFilterType type){
		
		if(type == null)
			return null;

        // Assigned before the switch, so a NONE request is recorded even though it produces no
        // filter.
        filterType = type;
		switch (type) {

            case WARM:
                return new MagicWarmFilter();

            case ANTIQUE:
                return new MagicAntiqueFilter();

            case COOL:
                return new MagicCoolFilter();

            case BRANNAN:
                return new MagicBrannanFilter();

            case HEFE:
                return new MagicHefeFilter();

            case INKWELL:
                return new MagicInkwellFilter();

            case HUDSON:
                return new MagicHudsonFilter();

            case N1977:
                return new MagicN1977Filter();

            case NASHVILLE:
                return new MagicNashvilleFilter();

            case FREUD:
                return new MagicFreudFilter();
		// NONE reaches this branch, because no case above matches it.
		default:
			return null;
		}
	}

    /**
     * Instance method over static state: it returns the type from the latest non-null initFilters
     * call across all callers.
     */
    public MagicFilterType getCurrentFilterType() {
        return filterType;
    }

	/**
	 * The empty body adds nothing to GPUImageFilter. The private constructor means only code
	 * inside MagicFilterFactory can create one.
	 */
	public static class MagicWarmFilter extends GPUImageFilter {
		private MagicWarmFilter() {}
	}
}
