/*
 * Immutable pair of a POI name and address, both fixed by the constructor.
 */
package com.dalnevia.cmldy.bean;

public class MyPoiInfo {

    public MyPoiInfo(String poiName,String poiAddress){
        this.poiName = poiName;
        this.poiAddress = poiAddress;
    }

    public final String poiName;
    public final String poiAddress;
}
