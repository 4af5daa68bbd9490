/*
 * Shows one day's weather and air readings in a header, plus a horizontal list of daily entries.
 * onCreateView binds the views and builds the adapter over an empty list. initData then fetches
 * SVHomeData with SVUtils.getData on a new thread and posts it to MyHandler in a Message.
 * MyHandler is created on the thread that runs onCreateView and calls flushView there. flushView
 * fills the header from the entry whose date is today and passes the whole list to the adapter.
 */
package com.calsalix.weatherlib;

import android.annotation.SuppressLint;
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

import app.helper.RunningStats;

public class SVWeatherFragmentBlue extends Fragment {
    public RecyclerView rvWeather;
    /**
     * Starts empty when handed to the adapter in initView; flushView never adds to it directly but
     * passes the fetched list to adapter.setWeatherInfos.
     */
    public ArrayList<SVWeatherInfo> weatherInfos = new ArrayList<>();
    public SVWeatherAdapterTwo adapter;

    public TextView tvCity;
    public TextView tvQuality;
    public TextView tvAirHumidity;
    public TextView tvAtmos;
    public TextView tvWindPower;
    public TextView tvUltravioletRays;
    public TextView tvVisibility;
    public ImageView imgWeather;
    public TextView tvTemperature;

    public MyHandler myHandler;


    public SVWeatherFragmentBlue() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not resolved
        // against a container.
        View parentView=inflater.inflate(R.layout.weather_layout_fragment_home_two,null);
        rvWeather=parentView.findViewById(R.id.rv_weather);
        tvCity=parentView.findViewById(R.id.tv_city);
        tvQuality=parentView.findViewById(R.id.tv_quality);
        tvAirHumidity=parentView.findViewById(R.id.tv_air_humidity);
        tvAtmos=parentView.findViewById(R.id.tv_atmos);
        tvWindPower=parentView.findViewById(R.id.tv_wind_power);
        tvUltravioletRays=parentView.findViewById(R.id.tv_ultraviolet_rays);
        tvVisibility=parentView.findViewById(R.id.tv_visibility);
        imgWeather=parentView.findViewById(R.id.img_weather);
        tvTemperature=parentView.findViewById(R.id.tv_temperature);

        // Built here, on the thread running onCreateView, so the handler uses that thread's Looper
        // and flushView runs where the views may be touched; it must exist before initData starts
        // the thread that posts to it.
        myHandler=new MyHandler(getActivity());

        initView();
        initData();

        return parentView;
    }

    private void initView(){
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvWeather.setLayoutManager(manager);

        adapter=new SVWeatherAdapterTwo(getActivity(),weatherInfos);
        rvWeather.setAdapter(adapter);
    }

    private void initData(){
        // SVUtils.getData runs off the calling thread; its result, possibly null, goes out in a
        // Message whose what stays 0, which MyHandler does not inspect.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SVHomeData data=SVUtils.getData();
                Message message=new Message();
                message.obj=data;
                myHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Inner class, so it reaches the fragment's flushView directly; the activity is held only
     * through a weak reference. Every message is cast to SVHomeData, and a null payload leaves the
     * views as they are.
     */
    @SuppressLint("HandlerLeak")
    public class MyHandler extends Handler {
        public WeakReference<Activity> weakReference;

        public MyHandler(Activity activity){
            weakReference=new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            SVHomeData homeData= (SVHomeData) msg.obj;
            if(homeData!=null){
                flushView(homeData);
            }
        }
    }

    private void flushView(SVHomeData data){
        // Header fields are written only for non-empty text, so a missing value keeps what the
        // view already shows. The NO2, CO and O3 values all target tvWindPower, so the last
        // non-empty one stays until today's entry below replaces it.
        if(!TextUtils.isEmpty(data.getCity())){
            tvCity.setText(data.getCity());
        }
        if(!TextUtils.isEmpty(data.getAirQualityPm25())){
            tvQuality.setText(data.getAirQualityPm25());
        }
        if(!TextUtils.isEmpty(data.getAirQualityPm10())){
            tvAirHumidity.setText(data.getAirQualityPm10());
        }
        if(!TextUtils.isEmpty(data.getAirQualitySo2())){
            tvAtmos.setText(data.getAirQualitySo2());
        }
        if(!TextUtils.isEmpty(data.getAirQualityNo2())){
            tvWindPower.setText(data.getAirQualityNo2());
        }
        if(!TextUtils.isEmpty(data.getAirQualityCo())){
            tvWindPower.setText(data.getAirQualityCo());
        }
        if(!TextUtils.isEmpty(data.getAirQuality03())){
            tvWindPower.setText(data.getAirQuality03());
        }
        // Today's date as yyyy-MM-dd, matched by exact string equality with each entry's getDate;
        // a null or differently formatted entry date never matches.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String studyDate= RunningStats.formatCurrentDate(format);
        if(data.getList()!=null){
            // Every entry dated today rewrites the header, so with duplicates the last one wins;
            // with no match, the air-quality texts set above remain.
            for(int i=0;i<data.getList().size();i++){
                if(data.getList().get(i)!=null
                        &&studyDate.equals(data.getList().get(i).getDate())){
                    SVWeatherInfo weatherInfo=data.getList().get(i);
                    // Written unconditionally for a matching entry, replacing the PM2.5 text set
                    // earlier.
                    tvQuality.setText(""+weatherInfo.getChnAqi());
                    if(!TextUtils.isEmpty(weatherInfo.getHumidityAvg())){
                        tvAirHumidity.setText(weatherInfo.getHumidityAvg());
                    }
                    if(!TextUtils.isEmpty(weatherInfo.getPressureAvg())){
                        // Pressure text is read as a float and divided by 100, e.g. "101325" gives
                        // 1013.25, which SVUtils.abandonDecimals with 2 turns into the number
                        // shown before hPa; non-numeric text throws NumberFormatException here.
                        double p=Float.parseFloat(weatherInfo.getPressureAvg())/100.0;
                        tvAtmos.setText(SVUtils.abandonDecimals(p,2) +"hPa");
                    }
                    if(!TextUtils.isEmpty(weatherInfo.getMinWindLevel())
                            &&!TextUtils.isEmpty(weatherInfo.getMaxWindLevel())){
                        // Needs both ends non-empty; e.g. 3 and 5 show as "3-5".
                        tvWindPower.setText(weatherInfo.getMinWindLevel()+
                                "-" +weatherInfo.getMaxWindLevel());
                    }
                    if(!TextUtils.isEmpty(weatherInfo.getUltravioletDesc())){
                        tvUltravioletRays.setText(weatherInfo.getUltravioletDesc());
                    }
                    if(!TextUtils.isEmpty(weatherInfo.getVisibilityAvg())){
                        tvVisibility.setText(weatherInfo.getVisibilityAvg());
                    }
                    if(!TextUtils.isEmpty(weatherInfo.getSkyconDesc())){
                        imgWeather.setImageResource(SVUtils.getWeatherImageResource(weatherInfo.getSkyconDesc()));
                    }
                    // No emptiness check here, so the temperature text is replaced for each
                    // matching entry, with ℃ appended.
                    tvTemperature.setText(weatherInfo.getAvg() +"℃");
                }
            }
            // The adapter receives the full list, including other days and any null entries; a
            // null list leaves the adapter untouched.
            adapter.setWeatherInfos(data.getList());
        }
    }
}
