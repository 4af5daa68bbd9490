/*
 * Shows today's weather in a large header whose icon and background are chosen from the sky
 * description, plus a horizontal list of daily entries. onCreateView binds the views and builds
 * the adapter. initData then fetches SVHomeData on a new thread and posts it with what set to 1.
 * MyHandler passes only such messages with non-null data to flushView. flushView fills the header
 * from the entry dated today and hands the whole list to the adapter. weatherOfResourceMap is
 * static and shared by every instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.weatherlib.bean.SVHomeData;
import com.calsalix.weatherlib.bean.SVWeatherInfo;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.helper.RunningStats;

public class SVWeatherFragmentDaShi extends Fragment {
    public TextView tvTemperature;
    public TextView tvTemperatureOfRange;
    public MyHandler myHandler;
    public RecyclerView rvWeather;
    public ArrayList<SVWeatherInfo> weatherInfos=new ArrayList<>();
    public SVWeatherAdapterOfDaShi adapter;
    public ConstraintLayout clDisplayWeather;
    public TextView tvWeather;
    public ImageView imgWeather;
    public TextView tvLocate;
    public TextView tvDate;

    public SVWeatherFragmentDaShi() {

    }

    /**
     * Maps an exact sky description string to a pair whose first is the icon drawable and second
     * the background drawable for clDisplayWeather; several keys share a background. Filled once
     * by the anonymous subclass's initializer, and any description not listed gets the fallback
     * pair in flushView.
     */
    public static Map<String,Pair<Integer,Integer>> weatherOfResourceMap=new HashMap<String,Pair<Integer,Integer>>(){
        {
            put("晴",new Pair<>(R.drawable.weather_icon_sunny_dashi,R.drawable.bg_weather_sunny));
            put("多云",new Pair<>(R.drawable.weather_icon_cloudy_dashi,R.drawable.bg_weather_rainy));
            put("阴",new Pair<>(R.drawable.weather_icon_cloudy_2_sunny_dashi,R.drawable.bg_weather_sunny));
            //轻度污染
            put("轻度雾霾",new Pair<>(R.drawable.weather_icon_haze_small_dashi,R.drawable.bg_weather_dust));

            //中度污染
            put("中度雾霾",new Pair<>(R.drawable.weather_icon_haze_middle_dashi,R.drawable.bg_weather_dust));

            //重度污染
            put("重度雾霾",new Pair<>(R.drawable.weather_icon_haze_large_dashi,R.drawable.bg_weather_dust));

            put("浮尘",new Pair<>(R.drawable.weather_icon_dust_dashi,R.drawable.bg_weather_dust));
            put("沙尘",new Pair<>(R.drawable.weather_icon_sand_dashi,R.drawable.bg_weather_dust));
            put("雾",new Pair<>(R.drawable.weather_icon_fog_dashi,R.drawable.bg_weather_dust));

            put("小雨",new Pair<>(R.drawable.weather_icon_rain_small_dashi,R.drawable.bg_weather_rainy));
            put("中雨",new Pair<>(R.drawable.weather_icon_rain_middle_dashi,R.drawable.bg_weather_rainy));
            put("大雨",new Pair<>(R.drawable.weather_icon_rain_big_dashi,R.drawable.bg_weather_rainy));
            put("暴雨",new Pair<>(R.drawable.weather_icon_rain_large_dashi,R.drawable.bg_weather_rainy));
            put("雷阵雨",new Pair<>(R.drawable.weather_icon_thundershower_dashi,R.drawable.bg_weather_rainy));

            //其他
            put("其他",new Pair<>(R.drawable.weather_icon_unknown_dashi,R.drawable.bg_weather_sunny));

            //雪
            put("小雪",new Pair<>(R.drawable.weather_icon_snow_small_dashi,R.drawable.bg_weather_rainy));
            put("中雪",new Pair<>(R.drawable.weather_icon_snow_middle_dashi,R.drawable.bg_weather_rainy));
            put("大雪",new Pair<>(R.drawable.weather_icon_snow_big_dashi,R.drawable.bg_weather_rainy));
            put("暴雪",new Pair<>(R.drawable.weather_icon_snow_large_dashi,R.drawable.bg_weather_rainy));

            put("大风",new Pair<>(R.drawable.weather_icon_wind_dashi,R.drawable.bg_weather_rainy));
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container without attaching, so the root's layout_ attributes are
        // resolved while the fragment framework adds the view itself.
        View parentView=inflater.inflate(R.layout.weather_layout_fragment_dashi,container,false);

        rvWeather=parentView.findViewById(R.id.rv_weather);
        clDisplayWeather=parentView.findViewById(R.id.cl_weather_display);
        tvTemperature=parentView.findViewById(R.id.tv_temperature);
        tvTemperatureOfRange=parentView.findViewById(R.id.tv_range_temperature);
        tvWeather=parentView.findViewById(R.id.tv_weather);
        imgWeather=parentView.findViewById(R.id.img_weather);
        tvLocate=parentView.findViewById(R.id.tv_locate);
        tvDate=parentView.findViewById(R.id.tv_date);

        // Created on the thread running onCreateView so flushView runs on that thread's Looper; it
        // must exist before initData's thread posts to it.
        myHandler=new MyHandler(getActivity());

        initView();
        initData();

        return parentView;
    }

    private void initView(){
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvWeather.setLayoutManager(manager);

        adapter=new SVWeatherAdapterOfDaShi(getActivity(), weatherInfos);
        rvWeather.setAdapter(adapter);
    }

    private void initData(){
        new Thread(() -> {
            SVHomeData data= SVUtils.getData();

            Message message=new Message();
            // 1 is the only code MyHandler acts on; a message with any other what is ignored.
            message.what=1;
            message.obj=data;
            myHandler.sendMessage(message);
        }).start();
    }

    /**
     * Inner class that calls flushView directly; the activity is kept only weakly. A null payload
     * is dropped with no view change.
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

            if(msg.what==1){
                SVHomeData homeData= (SVHomeData) msg.obj;
                if(homeData!=null){
                    flushView(homeData);
                }
            }
        }
    }

    private void flushView(SVHomeData data){
        if(!TextUtils.isEmpty(data.getCity())){
            tvLocate.setText(data.getCity());
        }

        // Two forms of the current date: yyyy-MM-dd for exact matching against entry dates, and a
        // month-day string used as the start of tvDate's text.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        String studyDate= RunningStats.formatCurrentDate(simpleDateFormat);
        SimpleDateFormat dateFormat=new SimpleDateFormat("MM月dd日",Locale.CHINA);
        String dateStr= RunningStats.formatCurrentDate(dateFormat);

        if(data.getList()!=null){
            // Every entry dated today rewrites the header, so with duplicates the last one wins;
            // with no match, only the city and the list change.
            for(int i = 0; i< data.getList().size(); i++){
                if(data.getList().get(i)!=null
                        &&studyDate.equals(data.getList().get(i).getDate())){
                    SVWeatherInfo weatherInfo=data.getList().get(i);
                    if(!TextUtils.isEmpty(weatherInfo.getSkyconDesc())){
                        tvWeather.setText(weatherInfo.getSkyconDesc());
                        // A description missing from the map falls back to the sunny pair, so icon
                        // and background always change together whenever the description is
                        // non-empty.
                        Pair<Integer,Integer> resource=weatherOfResourceMap.get(weatherInfo.getSkyconDesc());
                        if(resource==null){
                            resource=new Pair<>(R.drawable.weather_icon_sunny_dashi,R.drawable.bg_weather_sunny);
                        }
                        imgWeather.setImageResource(resource.first);
                        clDisplayWeather.setBackgroundResource(resource.second);
                    }
                    if(!TextUtils.isEmpty(weatherInfo.getReallyAvg())){
                        // Rounded up: "12.3" shows 13 and "-2.5" shows -2.
                        int temperature= (int) Math.ceil(Double.parseDouble(weatherInfo.getReallyAvg()));
                        tvTemperature.setText(String.valueOf(temperature));
                    }
                    if(!TextUtils.isEmpty(weatherInfo.getMax())
                            &&!TextUtils.isEmpty(weatherInfo.getMin())){
                        double max=Double.parseDouble(weatherInfo.getMax());
                        double min=Double.parseDouble(weatherInfo.getMin());
                        // Rounded away from zero: max 2.1 becomes 3 and min -2.5 becomes -3, shown
                        // as "-3~3°"; non-numeric text throws NumberFormatException.
                        int maxTemperature= (int) (max<0?Math.floor(max):Math.ceil(max));
                        int minTemperature= (int) (min<0?Math.floor(min):Math.ceil(min));
                        tvTemperatureOfRange.setText(minTemperature +"~"+maxTemperature+"°");
                    }

                    // Built from today's month-day text followed by SVUtils.getWeekOfDate for the
                    // current moment, not from the entry's own date.
                    tvDate.setText(RunningStats.newBuilderWithString(dateStr).append(SVUtils.getWeekOfDate(new Date())).toString());
                }
            }
            // The adapter gets the full list, including other days and any null entries; a null
            // list leaves the adapter untouched.
            adapter.setWeatherInfos(data.getList());
        }
    }
}
