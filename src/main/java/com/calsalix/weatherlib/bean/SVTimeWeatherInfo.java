package com.calsalix.weatherlib.bean;

/** One hour of the forecast: its time (HH:mm) and temperature. */
public class SVTimeWeatherInfo {
    /**
     * Filled by field name; a key the server leaves out stays null.
     */
    private String time;
    private String temperatureValue;

    public String getTime() { return time; }
    public String getTemperatureValue() { return temperatureValue; }
}
