/*
 * Fetches home weather data on whatever thread runs it and posts it to the fragment's handler as
 * message what 1. The fragment then receives the data on that handler's thread.
 */
package app.weather;

import android.os.Message;

import com.calsalix.weatherlib.SVUtils;
import com.calsalix.weatherlib.SVWeatherFragmentDaShi;
import com.calsalix.weatherlib.bean.SVHomeData;

public final class HomeDataTask implements Runnable {

    public final SVWeatherFragmentDaShi fragment;

    @Override
    public final void run() {
        SVWeatherFragmentDaShi fragment = this.fragment;
        SVHomeData data = SVUtils.getData();
        Message message = new Message();
        message.obj = data;
        message.what = 1;
        fragment.myHandler.sendMessage(message);
    }

    public HomeDataTask(SVWeatherFragmentDaShi fragment) {
        this.fragment = fragment;
    }
}
