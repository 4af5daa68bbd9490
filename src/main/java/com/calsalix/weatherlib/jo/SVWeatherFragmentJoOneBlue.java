/*
 * Shows a weather home screen with the city, today's icon and temperature, an hourly forecast list
 * and a five-day temperature line chart whose day cells can be selected. onCreateView looks up the
 * views, wires the hourly adapter and the day-cell click listeners, creates MyHandler, and then
 * starts a TimeDataTask on a new thread, handing it this fragment. MyHandler routes messages on
 * the main thread: what 1 carries SVHomeData for flushView, and what 2 carries an hourly list for
 * updateTimeData. flushView sets the chart's values, and both flushView and the day-cell listeners
 * set its selected index.
 */
package com.calsalix.weatherlib.jo;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.weatherlib.R;
import com.calsalix.weatherlib.SVUtils;
import com.calsalix.weatherlib.bean.SVHomeData;
import com.calsalix.weatherlib.bean.SVTimeWeatherInfo;
import com.calsalix.weatherlib.bean.SVWeatherInfo;
import com.calsalix.weatherlib.jo.adapter.SVTimeWeatherAdapterJoOne;
import com.calsalix.weatherlib.ry.adapter.SVWeatherAdapterRyFour;
import com.calsalix.weatherlib.view.WeatherLineChartView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.helper.RunningStats;
import app.weather.time.TimeDataTask;
import com.dalnevia.cmldy.utils.DateUtils;

public class SVWeatherFragmentJoOneBlue extends Fragment {
    public RecyclerView rvTimeWeather;
    public SVTimeWeatherAdapterJoOne timeWeatherAdapter;
    /**
     * Handed to the hourly adapter when it is built in initView, so the adapter starts on this
     * empty list until updateTimeData supplies another.
     */
    public List<SVTimeWeatherInfo> timeWeatherInfos = new ArrayList<>();
    public TextView tvCity;
    public ImageView imgWeather;
    public TextView tvTemperature;
    public SVWeatherAdapterRyFour weatherAdapter;
    public WeatherLineChartView weatherLineChartView;
    /**
     * Daily average temperatures for the chart, rebuilt by each flushView call that gets a
     * non-null list.
     */
    public List<Integer> yValues = new ArrayList<>();
    /**
     * Used both to format today's date and to parse each forecast entry's date, so an entry counts
     * as today only if its date string is in this exact pattern.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private ConstraintLayout clDayOne;
    private View dayBgOne;
    private ConstraintLayout clDayTwo;
    private ConstraintLayout clDayThree;
    private ConstraintLayout clDayFour;
    private ConstraintLayout clDayFive;
    private View dayBgTwo;
    private View dayBgThree;
    private View dayBgFour;
    private View dayBgFive;
    /**
     * Assigned in onCreateView before initData starts the background thread, so it is already set
     * when that thread runs.
     */
    public MyHandler myHandler;
    private TextView dayTvThree;
    private TextView dayTvFour;
    private TextView dayTvFive;

    /**
     * The task receives the fragment itself, so the thread holds a reference to it until it
     * finishes.
     */
    private void initData() {
        new Thread(new TimeDataTask(SVWeatherFragmentJoOneBlue.this)).start();
    }

    private void flushView(SVHomeData data) {
        if (!TextUtils.isEmpty(data.getCity())) {
            this.tvCity.setText(data.getCity());
        }
        // The district is appended to whatever tvCity shows at this point, which is the new city
        // if one was given and otherwise the text the view already held.
        if (!TextUtils.isEmpty(data.getDistrict())) {
            String dq = tvCity.getText().toString();
            StringBuilder append = new StringBuilder(dq).append(",")
                    .append(data.getDistrict());
            this.tvCity.setText(append.toString());
        }
        String todayStr = RunningStats.formatCurrentDate(dateFormat);
        // A null list returns before yValues is cleared, so the chart keeps the values from the
        // previous update.
        if (data.getList() == null) {
            return;
        }
        this.yValues.clear();
        for (int i = 0; i < data.getList().size(); i++) {
            // Only entries whose date equals today's date set the icon, the temperature and the
            // weekday labels.
            if (data.getList().get(i) != null &&
                    todayStr.equals(((SVWeatherInfo) data.getList().get(i)).getDate())) {
                SVWeatherInfo weatherInfo = (SVWeatherInfo) data.getList().get(i);
                if (!TextUtils.isEmpty(weatherInfo.getSkyconDesc())) {
                    this.imgWeather.setImageResource(SVUtils.getWeatherImageResource(weatherInfo.getSkyconDesc()));
                }
                if (!TextUtils.isEmpty(weatherInfo.getAvg())) {
                    // The average is shown as a string with a plus sign before it, for example
                    // "21" becomes "+21 ℃".
                    StringBuilder prefix = new StringBuilder("+").append(weatherInfo.getAvg()).append(" ℃");
                    this.tvTemperature.setText(prefix.toString());
                }
                if (!TextUtils.isEmpty(weatherInfo.getDate())) {
                    try {
                        Date date = dateFormat.parse(weatherInfo.getDate());
                        String dayOfWeek = DateUtils.INSTANCE.getWeekOfDateXQ(date);
                        List<String> strList = new ArrayList<String>(Arrays.asList("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"));
                        // If the returned weekday is not in the list, indexOf gives -1 and the
                        // labels start at list position 1.
                        int index = strList.indexOf(dayOfWeek);
                        // Weekday labels for the third to fifth day, counted from today
                        String xqSun = strList.get((index + 2) % strList.size());
                        // Example: for Wednesday, index is 3, so the three labels come from
                        // positions 5, 6 and (3 + 4) % 7 = 0, giving Friday, Saturday and Sunday.
                        String xqMon = strList.get((index + 3) % strList.size());
                        String xqNext = strList.get((index + 4) % strList.size());
                        dayTvThree.setText(xqSun);
                        dayTvFour.setText(xqMon);
                        dayTvFive.setText(xqNext);
                    } catch (ParseException e) {
                        // A date that does not match the format ends the update with an unchecked
                        // exception.
                        throw new RuntimeException(e);
                    }
                }
            }
            // Only list positions 0 to 4 feed the chart. Entries that are null or have an empty
            // average are skipped, which can leave fewer than five points and shift later days to
            // earlier chart positions.
            if (i < 5 && data.getList().get(i) != null) {
                SVWeatherInfo weatherInfo = (SVWeatherInfo) data.getList().get(i);
                if (!TextUtils.isEmpty(weatherInfo.getAvg())) {
                    // The cast drops the fraction toward zero: "23.7" gives 23 and "-1.5" gives
                    // -1. A non-numeric average throws NumberFormatException, which is not caught
                    // here.
                    int value = (int) Float.parseFloat(weatherInfo.getAvg());
                    this.yValues.add(value);
                }
            }
        }
        this.weatherLineChartView.setyValues(yValues);
        // Each data refresh moves the chart's selection back to the first day.
        this.weatherLineChartView.setCurrentSelectPosition(0);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.rvTimeWeather.setLayoutManager(layoutManager);
        this.timeWeatherAdapter = new SVTimeWeatherAdapterJoOne(getActivity(), timeWeatherInfos);
        this.rvTimeWeather.setAdapter(this.timeWeatherAdapter);
        // Each of the five day cells selects chart positions 0 to 4 in order and shows only its
        // own highlight background while hiding the other four.
        this.clDayOne.setOnClickListener(view -> {
            weatherLineChartView.setCurrentSelectPosition(0);
            dayBgOne.setVisibility(View.VISIBLE);
            dayBgTwo.setVisibility(View.INVISIBLE);
            dayBgThree.setVisibility(View.INVISIBLE);
            dayBgFour.setVisibility(View.INVISIBLE);
            dayBgFive.setVisibility(View.INVISIBLE);
        });
        this.clDayTwo.setOnClickListener(view -> {
            weatherLineChartView.setCurrentSelectPosition(1);
            dayBgOne.setVisibility(View.INVISIBLE);
            dayBgTwo.setVisibility(View.VISIBLE);
            dayBgThree.setVisibility(View.INVISIBLE);
            dayBgFour.setVisibility(View.INVISIBLE);
            dayBgFive.setVisibility(View.INVISIBLE);
        });
        this.clDayThree.setOnClickListener(view -> {
            weatherLineChartView.setCurrentSelectPosition(2);
            dayBgOne.setVisibility(View.INVISIBLE);
            dayBgTwo.setVisibility(View.INVISIBLE);
            dayBgThree.setVisibility(View.VISIBLE);
            dayBgFour.setVisibility(View.INVISIBLE);
            dayBgFive.setVisibility(View.INVISIBLE);
        });
        this.clDayFour.setOnClickListener(view -> {
            weatherLineChartView.setCurrentSelectPosition(3);
            dayBgOne.setVisibility(View.INVISIBLE);
            dayBgTwo.setVisibility(View.INVISIBLE);
            dayBgThree.setVisibility(View.INVISIBLE);
            dayBgFour.setVisibility(View.VISIBLE);
            dayBgFive.setVisibility(View.INVISIBLE);
        });
        this.clDayFive.setOnClickListener(view -> {
            weatherLineChartView.setCurrentSelectPosition(4);
            dayBgOne.setVisibility(View.INVISIBLE);
            dayBgTwo.setVisibility(View.INVISIBLE);
            dayBgThree.setVisibility(View.INVISIBLE);
            dayBgFour.setVisibility(View.INVISIBLE);
            dayBgFive.setVisibility(View.VISIBLE);
        });
    }

    private void updateTimeData(List<SVTimeWeatherInfo> weatherInfos) {
        // Replaces the adapter's data with the list delivered by a what 2 message.
        this.timeWeatherAdapter.setWeatherInfos(weatherInfos);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so any layout parameters on its root element are
        // not applied.
        View view = inflater.inflate(R.layout.weather_layout_fragment_home_jo_one, null);

        this.rvTimeWeather = view.findViewById(R.id.rv_time_weather);
        this.tvCity = view.findViewById(R.id.tv_city);
        this.imgWeather = view.findViewById(R.id.img_weather);
        this.tvTemperature = view.findViewById(R.id.tv_temperature);
        weatherLineChartView = view.findViewById(R.id.view);

        this.clDayOne = view.findViewById(R.id.cl_one);
        this.clDayTwo = view.findViewById(R.id.cl_two);
        this.clDayThree = view.findViewById(R.id.cl_three);
        this.clDayFour = view.findViewById(R.id.cl_four);
        this.clDayFive = view.findViewById(R.id.cl_five);

        this.dayBgOne = view.findViewById(R.id.field_one_bg);
        this.dayBgTwo = view.findViewById(R.id.field_two_bg);
        this.dayBgThree = view.findViewById(R.id.field_three_bg);
        this.dayBgFour = view.findViewById(R.id.field_four_bg);
        this.dayBgFive = view.findViewById(R.id.field_five_bg);

        this.dayTvThree = view.findViewById(R.id.tv_day_three);
        this.dayTvFour = view.findViewById(R.id.tv_day_four);
        this.dayTvFive = view.findViewById(R.id.tv_day_five);

        // getActivity() is read here, while the fragment is attached. The handler is created on
        // the thread running onCreateView, the main thread, so handleMessage and the view updates
        // it makes run there.
        myHandler = new MyHandler(getActivity());
        // The view lookups above must come first, because initView attaches the adapter and
        // listeners to those views.
        initView();
        initData();

        return view;
    }

    /**
     * Being an inner class, each handler keeps a reference to its fragment, which is how it can
     * call flushView and updateTimeData.
     */
    public class MyHandler extends Handler {
        public WeakReference<Activity> weakReference;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored, and a null obj in a known message
            // leaves the screen unchanged.
            switch (msg.what) {
                case 1:
                    SVHomeData homeData = (SVHomeData) msg.obj;
                    if (homeData != null) {
                        flushView(homeData);
                    }
                    break;
                case 2:
                    // Unchecked cast: a list holding some other element type fails only later,
                    // when the adapter reads its items.
                    List<SVTimeWeatherInfo> weatherInfos = (List<SVTimeWeatherInfo>) msg.obj;
                    if (weatherInfos != null) {
                        updateTimeData(weatherInfos);
                    }
                    break;
            }
        }
    }
}
