/*
 * Daily forecast adapter that only passes its context and list on to SVWeatherAdapter, keeping all
 * of the parent's row layout and binding.
 */
package com.calsalix.weatherlib.ry.adapter;

import android.content.Context;

import com.calsalix.weatherlib.SVWeatherAdapter;
import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.util.List;

/** Daily forecast cells of this screen style. */
public class SVWeatherAdapterRyFour extends SVWeatherAdapter {
    public SVWeatherAdapterRyFour(Context context, List<SVWeatherInfo> weatherInfos) {
        super(context, weatherInfos);
    }
}
