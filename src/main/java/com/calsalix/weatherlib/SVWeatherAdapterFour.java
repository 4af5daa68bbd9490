package com.calsalix.weatherlib;

import android.content.Context;

import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.util.List;

/** Daily forecast cells of this screen style. */
public class SVWeatherAdapterFour extends SVWeatherAdapter {
    /**
     * Same cells and binding as SVWeatherAdapter; only the type differs.
     */
    public SVWeatherAdapterFour(Context context, List<SVWeatherInfo> weatherInfos) {
        super(context, weatherInfos);
    }
}
