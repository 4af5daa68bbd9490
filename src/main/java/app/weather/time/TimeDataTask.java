/*
 * On whatever thread runs it, fetches home weather data and then a list of time-based entries.
 * Each is posted to the fragment's handler in turn: the home data as what 1, then the time list as
 * what 2.
 */
package app.weather.time;

import android.os.Message;

import com.calsalix.weatherlib.SVUtils;
import com.calsalix.weatherlib.bean.SVHomeData;
import com.calsalix.weatherlib.bean.SVTimeWeatherInfo;
import com.calsalix.weatherlib.jo.SVWeatherFragmentJoOneBlue;

import java.util.List;

public final class TimeDataTask implements Runnable {

    public final SVWeatherFragmentJoOneBlue fragment;

    @Override
    public final void run() {
        SVWeatherFragmentJoOneBlue fragment = this.fragment;
        SVHomeData data = SVUtils.getData();
        Message message = new Message();
        message.obj = data;
        message.what = 1;
        fragment.myHandler.sendMessage(message);
        // The time fetch starts only after the first message is queued, so the handler can show
        // home data before the time list arrives.
        List<SVTimeWeatherInfo> timeData = SVUtils.getTimeData();
        Message timeMessage = new Message();
        timeMessage.obj = timeData;
        timeMessage.what = 2;
        fragment.myHandler.sendMessage(timeMessage);
    }

    public TimeDataTask(SVWeatherFragmentJoOneBlue fragment) {
        this.fragment = fragment;
    }
}
