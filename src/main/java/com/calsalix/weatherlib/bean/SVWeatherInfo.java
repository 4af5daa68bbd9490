/*
 * Read-only day record that Gson fills by field name while parsing SVHomeData's list. It has no
 * setters, so its values come only from parsing, and a key missing from the JSON leaves its field
 * null.
 */
package com.calsalix.weatherlib.bean;

/** One day of the forecast; date is yyyy-MM-dd, the numbers are text as the server sends them. */
public class SVWeatherInfo {
    /**
     * SVWeatherAdapter cuts the first five characters off this value, so it expects the year and
     * its dash at the start.
     */
    private String date;
    private String skyconDesc;
    private String daySkyconDesc;
    private String avg;
    private String reallyAvg;
    private String max;
    private String min;
    private String chnAqi;
    private String humidityAvg;
    private String pressureAvg;
    private String minWindLevel;
    private String maxWindLevel;
    private String ultravioletDesc;
    private String visibilityAvg;
    private String dressing;
    private String maxWindSpeed;

    public String getDate() { return date; }
    /**
     * Also used as the key of the icon lookup in SVUtils.getWeatherImageResource.
     */
    public String getSkyconDesc() { return skyconDesc; }
    public String getDaySkyconDesc() { return daySkyconDesc; }
    public String getAvg() { return avg; }
    public String getReallyAvg() { return reallyAvg; }
    public String getMax() { return max; }
    public String getMin() { return min; }
    public String getChnAqi() { return chnAqi; }
    public String getHumidityAvg() { return humidityAvg; }
    public String getPressureAvg() { return pressureAvg; }
    public String getMinWindLevel() { return minWindLevel; }
    public String getMaxWindLevel() { return maxWindLevel; }
    public String getUltravioletDesc() { return ultravioletDesc; }
    public String getVisibilityAvg() { return visibilityAvg; }
    public String getDressing() { return dressing; }
    public String getMaxWindSpeed() { return maxWindSpeed; }
}
