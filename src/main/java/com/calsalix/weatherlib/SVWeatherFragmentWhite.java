/*
 * Shows a home weather screen by inflating the layout, binding the fields to its views and setting
 * up a horizontal list, then fetching two data sets on a background thread. The worker posts each
 * result to MyHandler, and handleMessage then updates the views through flushView or by setting
 * the temperature text directly. Message code 1 carries the home data and code 2 the time weather
 * list, and the worker sends them in that order. The list adapter starts on the empty weatherInfos
 * and is later handed the home data's list.
 */
package com.calsalix.weatherlib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.weatherlib.bean.SVHomeData;
import com.calsalix.weatherlib.bean.SVTimeWeatherInfo;
import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.helper.RunningStats;

public class SVWeatherFragmentWhite extends Fragment {

    public TextView tv_welcome, tv_city, tv_weather, tv_temperature, tv_pm25, tv_pm10, tv_so2, tv_no2, tv_co, tv_o3;
    public ImageView img_weather;
    public RecyclerView rv_weather;
    public MyHandler myHandler;
    public SVWeatherAdapter adapter;
    public ArrayList<SVWeatherInfo> weatherInfos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout params are not resolved
        // against container.
        View view = inflater.inflate(R.layout.weather_layout_fragment_home, null);
        rv_weather = view.findViewById(R.id.rv_weather);
        tv_welcome = view.findViewById(R.id.tv_welcome);
        tv_city = view.findViewById(R.id.tv_city);
        tv_weather = view.findViewById(R.id.tv_weather);
        tv_temperature = view.findViewById(R.id.tv_temperature);
        img_weather = view.findViewById(R.id.img_weather);
        tv_pm25 = view.findViewById(R.id.tv_pm25);
        tv_pm10 = view.findViewById(R.id.tv_pm10);
        tv_so2 = view.findViewById(R.id.tv_so2);
        tv_no2 = view.findViewById(R.id.tv_no2);
        tv_co = view.findViewById(R.id.tv_co);
        tv_o3 = view.findViewById(R.id.tv_o3);
        // The handler must exist before initData starts the worker, which posts to it straight
        // away. The no-argument Handler binds to the Looper of the thread running onCreateView.
        myHandler = new MyHandler(getActivity());
        // initView must run first so the adapter exists before flushView calls
        // adapter.setWeatherInfos.
        initView();
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both fetches run off the calling thread, and the views are touched only when
        // handleMessage runs. A null result is still sent and is filtered out in handleMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {

                SVHomeData homeData = SVUtils.getData();
                Message message = new Message();
                message.obj = homeData;
                message.what = 1;
                myHandler.sendMessage(message);

                // The second fetch starts only after the first message is queued, so code 2 always
                // follows code 1 on the same handler.
                List<SVTimeWeatherInfo> timeData = SVUtils.getTimeData();
                Message message2 = new Message();
                message2.obj = timeData;
                message2.what = 2;
                myHandler.sendMessage(message2);
            }
        }).start();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_weather.setLayoutManager(linearLayoutManager);
        adapter = new SVWeatherAdapter(getActivity(), weatherInfos);
        rv_weather.setAdapter(adapter);
        tv_welcome.setText(SVUtils.getWelcomeTip());
    }

    /**
     * 跟新界面
     */
    private void flushView(SVHomeData homeData) {
        // Each text is replaced only when its value is non-empty, so a missing value leaves the
        // previous or layout-default text in place.
        if (!TextUtils.isEmpty(homeData.getCity())) {
            tv_city.setText(homeData.getCity());
        }
        if (!TextUtils.isEmpty(homeData.getAirQualityPm25())) {
            tv_pm25.setText(homeData.getAirQualityPm25());
        }
        if (!TextUtils.isEmpty(homeData.getAirQualityPm10())) {
            tv_pm10.setText(homeData.getAirQualityPm10());
        }
        if (!TextUtils.isEmpty(homeData.getAirQualitySo2())) {
            tv_so2.setText(homeData.getAirQualitySo2());
        }
        if (!TextUtils.isEmpty(homeData.getAirQualityNo2())) {
            tv_no2.setText(homeData.getAirQualityNo2());
        }
        if (!TextUtils.isEmpty(homeData.getAirQualityCo())) {
            tv_co.setText(homeData.getAirQualityCo());
        }
        if (!TextUtils.isEmpty(homeData.getAirQuality03())) {
            tv_o3.setText(homeData.getAirQuality03());
        }
        // Today is formatted as yyyy-MM-dd so it can be compared as a string with each entry's
        // getDate value.
        String todayDate = RunningStats.formatCurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        if (homeData.getList() != null) {
            // Null entries are skipped. If several entries carry today's date, each one overwrites
            // the views in turn, so the last match with a description wins.
            for (int i = 0; i < homeData.getList().size(); i++) {
                if (homeData.getList().get(i) == null) {
                    continue;
                }
                if (todayDate.equals(homeData.getList().get(i).getDate())) {
                    SVWeatherInfo info = homeData.getList().get(i);
                    if (!TextUtils.isEmpty(info.getSkyconDesc())) {
                        // The description gets "天气" appended, and the same description also
                        // selects the icon resource.
                        tv_weather.setText(info.getSkyconDesc() + "天气");
                        img_weather.setImageResource(SVUtils.getWeatherImageResource(info.getSkyconDesc()));
                    }
                }
            }
            // The adapter receives the whole list, not only today's entry.
            adapter.setWeatherInfos(homeData.getList());
        }
    }

    public class MyHandler extends Handler {
        public WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 is the home data and code 2 the time weather list. Any other code is ignored.
            switch (msg.what) {
                case 1:
                    SVHomeData homeData = (SVHomeData) msg.obj;
                    //获取数据成功跟新界面
                    if (homeData != null) {
                        flushView(homeData);
                    }
                    break;
                case 2:
                    List<SVTimeWeatherInfo> svTimeWeatherInfos = (List<SVTimeWeatherInfo>) msg.obj;
                    if (svTimeWeatherInfos != null && !svTimeWeatherInfos.isEmpty()) {
                        // Only the first entry of the time list is used, with "℃" appended to its
                        // temperature value.
                        tv_temperature.setText(svTimeWeatherInfos.get(0).getTemperatureValue() + "℃");
                    }
                    break;
            }
        }
    }
}
