/*
 * Shows the city and today's icon, description, temperature and date, plus a vertical list of at
 * most toOffset daily entries. onCreateView binds the views and builds the adapter. initData
 * fetches SVHomeData on a new thread and posts it to MyHandler. flushView then runs on the
 * handler's thread and fills the header from today's entry. The dateFormat field formats the
 * current date for matching and also parses each matched entry's date.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.helper.RunningStats;

public class SVWeatherFragmentGrey extends Fragment {
    public RecyclerView rvWeather;
    public ArrayList<SVWeatherInfo> weatherInfos=new ArrayList<>();
    public SVWeatherAdapterFour adapter;
    public TextView tvCity;
    public ImageView imgWeather;
    public TextView tvTemperature;
    public TextView tvWeather;
    public TextView tvCurrentDate;
    public MyHandler myHandler;

    /**
     * SimpleDateFormat keeps internal state; in this class it is touched only from flushView, on
     * the handler's thread.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public SimpleDateFormat monthDayFormat=new SimpleDateFormat("MM月dd日",Locale.CHINA);
    /**
     * Count of leading entries given to the adapter: a list of 6 shows 4, a list of 2 shows 2, an
     * empty list shows none.
     */
    public int toOffset=4;

    public SVWeatherFragmentGrey() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not resolved
        // against a container.
        View parentView=inflater.inflate(R.layout.weather_layout_fragment_home_four,null);
        rvWeather=parentView.findViewById(R.id.rv_weather);
        tvCity=parentView.findViewById(R.id.tv_city);
        imgWeather=parentView.findViewById(R.id.img_weather);
        tvTemperature=parentView.findViewById(R.id.tv_temperature);
        tvWeather=parentView.findViewById(R.id.tv_weather);
        tvCurrentDate=parentView.findViewById(R.id.tv_current_date);

        // Created on the thread running onCreateView so flushView runs on its Looper; it must
        // exist before initData's thread posts to it.
        myHandler=new MyHandler(getActivity());

        initView();
        initData();

        return parentView;
    }

    private void initView(){
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvWeather.setLayoutManager(manager);

        adapter=new SVWeatherAdapterFour(getActivity(),weatherInfos);
        rvWeather.setAdapter(adapter);
    }

    private void initData(){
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
     * Inner class that calls flushView directly; every message is cast to SVHomeData and a null
     * payload is dropped.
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
        if(!TextUtils.isEmpty(data.getCity())){
            tvCity.setText(data.getCity());
        }

        // Exact string match against each entry's getDate; a null entry date never matches.
        String studyDate=RunningStats.formatCurrentDate(dateFormat);

        if(data.getList()!=null){
            // Every entry dated today rewrites the header, so with duplicates the last one wins.
            for(int i = 0; i< data.getList().size(); i++){
                if(data.getList().get(i)!=null
                        &&studyDate.equals(data.getList().get(i).getDate())){
                    SVWeatherInfo weatherInfo=data.getList().get(i);
                    // The text comes from the day description while the icon below uses the
                    // general sky description, so the two can differ.
                    if(!TextUtils.isEmpty(weatherInfo.getDaySkyconDesc())){
                        tvWeather.setText(weatherInfo.getDaySkyconDesc());
                    }
                    if(!TextUtils.isEmpty(weatherInfo.getSkyconDesc())){
                        imgWeather.setImageResource(SVUtils.getWeatherImageResource(weatherInfo.getSkyconDesc()));
                    }
                    if(!TextUtils.isEmpty(weatherInfo.getDate())){
                        try {
                            // Parsed with the same yyyy-MM-dd pattern and shown as month-day text
                            // plus SVUtils.getWeekOfDate; a parse failure is printed and leaves
                            // tvCurrentDate unchanged.
                            Date date=dateFormat.parse(weatherInfo.getDate());
                            String weekName=SVUtils.getWeekOfDate(date);
                            tvCurrentDate.setText(monthDayFormat.format(date)+weekName);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Written without an emptiness check, so a matched entry always replaces the
                    // temperature text.
                    tvTemperature.setText(weatherInfo.getAvg());
                }
            }

            // At most toOffset entries; the result is a view backed by the data list.
            List<SVWeatherInfo> datas=data.getList().subList(0,Math.min(toOffset,data.getList().size()));

            // The list reaches the adapter, trimmed to toOffset, even when no entry matches today.
            adapter.setWeatherInfos(datas);
        }
    }
}
