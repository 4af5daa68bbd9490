/*
 * Shows a variant home weather screen with a date header, today's details and a horizontal
 * forecast list capped at seven entries. onCreateView binds the views, builds the list and stamps
 * the current date. It then starts a background fetch whose single result is posted to MyHandler.
 * flushView, run from handleMessage, fills the texts, trims the list and hands it to the adapter.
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
import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.helper.RunningStats;

public class SVWeatherPurpleFragment extends Fragment {

    public TextView tv_city, tv_temperature, tv_pm25, tv_date, tv_temperatureTip, tv_sun, tv_windSpeed, tv_days;
    public ImageView img_weather;
    public RecyclerView rv_weather;
    public MyHandler myHandler;
    public SVWeatherPurAdapter adapter;
    public ArrayList<SVWeatherInfo> weatherInfos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout params are not resolved
        // against container.
        View view = inflater.inflate(R.layout.weather_layout_fragment_pur_home, null);
        rv_weather = view.findViewById(R.id.rv_weather);
        tv_city = view.findViewById(R.id.tv_city);
        tv_temperature = view.findViewById(R.id.tv_temperature);
        img_weather = view.findViewById(R.id.img_weather);
        tv_pm25 = view.findViewById(R.id.tv_pm25);
        tv_date = view.findViewById(R.id.tv_date);
        tv_temperatureTip = view.findViewById(R.id.tv_temperatureTip);
        tv_sun = view.findViewById(R.id.tv_sun);
        tv_windSpeed = view.findViewById(R.id.tv_windSpeed);
        tv_days = view.findViewById(R.id.tv_days);
        // The handler is created before initData so the worker has somewhere to post. It binds to
        // the Looper of the thread running onCreateView.
        myHandler = new MyHandler(getActivity());
        // initView must come first so the adapter exists before flushView calls setWeatherInfos.
        initView();
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Only one message is sent and its what code is left at the default. handleMessage reads
        // only obj, so the code never matters.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SVHomeData homeData = SVUtils.getData();
                Message message = new Message();
                message.obj = homeData;
                myHandler.sendMessage(message);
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
        adapter = new SVWeatherPurAdapter(getActivity(), weatherInfos);
        rv_weather.setAdapter(adapter);
        // No locale is given, so the weekday name in "MM-dd EEEE" follows the device's default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd EEEE");
        tv_date.setText(dateFormat.format(new Date()));

    }

    /**
     * 跟新界面
     */
    private void flushView(SVHomeData homeData) {
        if (!TextUtils.isEmpty(homeData.getCity())) {
            tv_city.setText(homeData.getCity());
        }
        if (!TextUtils.isEmpty(homeData.getAirQualityPm25())) {
            tv_pm25.setText(homeData.getAirQualityPm25());
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The yyyy-MM-dd form matches the strings compared against each entry's getDate.
        String todayDate = RunningStats.formatCurrentDate(mSimpleDateFormat);
        if (homeData.getList() != null) {
            //获取前七天的数据
            if (homeData.getList().size() > 7) {
                int size = homeData.getList().size();
                while (--size >= 0) {
                    homeData.getList().remove(size);
                    if (homeData.getList().size() == 7) {
                        break;
                    }
                }
            }

            // The heading embeds the list size after trimming, so a 10-entry list reads as 7 days.
            tv_days.setText(RunningStats.newBuilderWithString("未来").append(homeData.getList().size()).append("天天气预报").toString());

            // Null entries are skipped. Every entry dated today updates the views, so with
            // duplicates the last one wins.
            for (int i = 0; i < homeData.getList().size(); i++) {
                if (homeData.getList().get(i) == null) {
                    continue;
                }
                if (todayDate.equals(homeData.getList().get(i).getDate())) {
                    SVWeatherInfo info = homeData.getList().get(i);
                    if (!TextUtils.isEmpty(info.getSkyconDesc())) {
                        img_weather.setImageResource(SVUtils.getWeatherImageResource(info.getSkyconDesc()));
                    }
                    // The average is written without any emptiness check and turned into text by
                    // concatenation with an empty string.
                    tv_temperature.setText(info.getAvg() + "");
                    if (!TextUtils.isEmpty(info.getDressing())) {
                        tv_temperatureTip.setText(info.getDressing());
                    }
                    if (!TextUtils.isEmpty(info.getUltravioletDesc())) {
                        tv_sun.setText(info.getUltravioletDesc());
                    }
                    if (!TextUtils.isEmpty(info.getMaxWindSpeed())) {
                        // Wind speed gets "km/h" appended only when a value is present.
                        tv_windSpeed.setText(info.getMaxWindSpeed() + "km/h");
                    }
                }
            }
            // The trimmed list, including any null entries, is passed to the adapter.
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
            // Every message is treated as home data, and a null result leaves the views unchanged.
            SVHomeData homeData = (SVHomeData) msg.obj;
            //获取数据成功跟新界面
            if (homeData != null) {
                flushView(homeData);
            }
        }
    }

}
