/*
 * Wraps a fixed latitude and longitude pair as a TencentLocation so it can be passed wherever that
 * SDK type is expected. Only the two coordinates come from the constructor. Every other getter
 * returns a constant: zero, an empty string, an empty list or a new empty Bundle.
 */
package com.dalnevia.cmldy.utils.map

import android.os.Bundle
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentPoi

/**
 * The coordinates are fixed at construction and never change. A new instance is needed for each
 * point.
 */
class MyLocation (private val mLatitude: Double, private val mLongitude: Double) :
    TencentLocation {
    override fun getLatitude(): Double {
        return mLatitude
    }

    override fun getLongitude(): Double {
        return mLongitude
    }

    /**
     * The time is always 0, so code that compares fix times or checks freshness sees this as the
     * oldest possible fix.
     */
    override fun getTime(): Long {
        return 0
    }

    override fun getAltitude(): Double {
        return 0.0
    }

    /**
     * An accuracy of 0 is returned as is, not marked as unknown, so readers cannot tell it apart
     * from a real value.
     */
    override fun getAccuracy(): Float {
        return 0F
    }

    override fun getProvider(): String {
        return ""
    }

    override fun getSourceProvider(): String {
        return ""
    }

    override fun getIndoorLocationType(): Int {
        return 0
    }

    override fun getName(): String {
        return ""
    }

    override fun getAddress(): String {
        return ""
    }

    override fun getProvince(): String {
        return ""
    }

    override fun getCity(): String {
        return ""
    }

    override fun getCityCode(): String {
        return ""
    }

    override fun getCityPhoneCode(): String {
        return ""
    }

    override fun getadCode(): String {
        return ""
    }

    override fun getNation(): String {
        return ""
    }

    override fun getNationCode(): Int {
        return 0
    }

    override fun getDistrict(): String {
        return ""
    }

    override fun getVillage(): String {
        return ""
    }

    override fun getTown(): String {
        return ""
    }

    override fun getStreet(): String {
        return ""
    }

    override fun getStreetNo(): String {
        return ""
    }

    /**
     * A new empty Bundle is built on every call, so extras put into it by a caller are lost by the
     * next call.
     */
    override fun getExtra(): Bundle {
        return Bundle()
    }

    override fun getCoordinateType(): Int {
        return 0
    }

    override fun isMockGps(): Int {
        return 0
    }

    /**
     * The empty list is shared and read-only, so callers must not try to add POIs to it.
     */
    override fun getPoiList(): List<TencentPoi> {
        return emptyList()
    }

    override fun getBearing(): Float {
        return 0F
    }

    override fun getSpeed(): Float {
        return 0F
    }

    override fun getGPSRssi(): Int {

        return 0
    }

    override fun getIndoorBuildingId(): String {

        return ""
    }

    override fun getIndoorBuildingFloor(): String {

        return ""
    }

    override fun getAreaStat(): Int {

        return 0
    }

    override fun getFakeProbability(): Float {
        return 0F
    }

    override fun getFakeReason(): Int {

        return 0
    }

    override fun getDirection(): Double {
        return  0.0
    }

    /**
     * Elapsed realtime is 0 as well, so it gives no time ordering against real fixes.
     */
    override fun getElapsedRealtime(): Long {

        return 0
    }
}
