/*
 * Forecast holder that Gson fills by field name from the server JSON in SVUtils.getData. Every
 * reading stays as the server's text, and any field whose key is missing from the JSON stays null.
 * Renaming a private field changes the JSON key Gson reads into it.
 */
package com.calsalix.weatherlib.bean;

import java.util.List;

/** A forecast: place, today's air quality readings and the daily entries. */
public class SVHomeData {
    private String city;
    private String district;
    private String airQualityPm25;
    private String airQualityPm10;
    private String airQualitySo2;
    private String airQualityNo2;
    private String airQualityCo;
    private String airQuality03;
    private List<SVWeatherInfo> list;

    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAirQualityPm25() { return airQualityPm25; }
    public String getAirQualityPm10() { return airQualityPm10; }
    public String getAirQualitySo2() { return airQualitySo2; }
    public String getAirQualityNo2() { return airQualityNo2; }
    public String getAirQualityCo() { return airQualityCo; }
    public String getAirQuality03() { return airQuality03; }
    public List<SVWeatherInfo> getList() { return list; }
}
