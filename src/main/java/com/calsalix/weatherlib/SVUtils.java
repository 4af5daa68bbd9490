package com.calsalix.weatherlib;

import android.content.Context;

import androidx.core.util.Pair;

import com.calsalix.weatherlib.bean.SVHomeData;
import com.calsalix.weatherlib.bean.SVTimeWeatherInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dalnevia.cmldy.utils.DateUtils;
import com.dalnevia.cmldy.utils.UIUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Weather data from the forecast server, and the helpers the weather screens share. */
public class SVUtils {
    /** Base address of the forecast server (ends with '/'); the system property weather.base.url sets it too. */
    public static volatile String baseUrl = System.getProperty("weather.base.url", "https://weather.invalid/");

    /** Today's forecast with its daily entries; blocks on the network, null when it can't be had. */
    public static SVHomeData getData() {
        JsonObject forecast = fetchForecast();
        return forecast == null ? null : new Gson().fromJson(forecast, SVHomeData.class);
    }

    /** The hourly forecast; blocks on the network, null when it can't be had. */
    public static List<SVTimeWeatherInfo> getTimeData() {
        JsonObject forecast = fetchForecast();
        // Without an "hourly" key get gives null, and Gson turns that into a null list.
        return forecast == null ? null : new Gson().fromJson(forecast.get("hourly"),
                new TypeToken<List<SVTimeWeatherInfo>>() {}.getType());
    }

    private static JsonObject fetchForecast() {
        try {
            // baseUrl needs its trailing '/'; without it "forecast" joins the last path segment.
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "forecast").openConnection();
            // 10 s to connect and 10 s per stalled read, so callers never wait without limit.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read gives -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // The body is decoded as UTF-8; an empty body makes Gson return null.
                return new Gson().fromJson(out.toString(StandardCharsets.UTF_8.name()), JsonObject.class);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // Any failure, such as no network, an HTTP error status or malformed JSON, gives null,
            // which getData and getTimeData pass on.
            return null;
        }
    }

    /** The icon of a sky description, as the DaShi screen maps it; the "other" icon for one it doesn't know. */
    public static int getWeatherImageResource(String skyconDesc) {
        Pair<Integer, Integer> resource = SVWeatherFragmentDaShi.weatherOfResourceMap.get(skyconDesc);
        // Null and unknown descriptions both get the unknown icon; first is the icon half of the
        // pair.
        return resource == null ? R.drawable.weather_icon_unknown_dashi : resource.first;
    }

    /** Short weekday, such as 周一. */
    public static String getWeekOfDate(Date date) {
        return DateUtils.INSTANCE.getDateByFormat("E", date);
    }

    /** value cut (not rounded) to the given number of decimals, e.g. 1013.257 and 2 give "1013.25". */
    public static String abandonDecimals(double value, int decimals) {
        // DOWN cuts toward zero, so -2.57 with 1 gives "-2.5"; toPlainString never uses exponent
        // form.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.DOWN).toPlainString();
    }

    /** A greeting for the time of day. */
    public static String getWelcomeTip() {
        // Hour 0–23 in the device's time zone: 0–5 night, 6–11 morning, 12–13 noon, 14–17
        // afternoon, 18–23 evening.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 6) return "夜深了，注意休息";
        if (hour < 12) return "早上好，出门前看看天气";
        if (hour < 14) return "中午好";
        if (hour < 18) return "下午好";
        return "晚上好";
    }

    public static int getScreenWidth(Context context) {
        return UIUtils.getScreenWidth(context);
    }

    public static int dip2px(Context context, float dp) {
        return UIUtils.dip2px(context, dp);
    }
}
