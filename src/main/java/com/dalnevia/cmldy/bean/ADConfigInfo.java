/*
 * Serializable holder for a configuration record: project, channel, application id, version code,
 * three switch values and five ad-related ids, each kept as a String and read or written through
 * plain getters and setters. The five id getters differ from the rest: when the stored value is
 * null or empty they return a fixed literal in its place, so those five never return null. Every
 * other getter returns the field as stored, null included.
 */
package com.dalnevia.cmldy.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ADConfigInfo implements Serializable {
    private String id;
    private String projectName;
    private String channel;
    private String applicationId;
    private String androidVersionCode;
    /**
     * The switch values are Strings, not booleans, and no getter here interprets them.
     */
    private String appSwitch;
    private String videoSwitch;
    private String bookSwitch;
    private String encourageId;
    private String insertId;
    private String screenId;
    private String infoStreamId;
    private String appId;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getChannel() {
        return channel;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getAndroidVersionCode() {
        return androidVersionCode;
    }

    public String getAppSwitch() {
        return appSwitch;
    }

    public String getVideoSwitch() {
        return videoSwitch;
    }

    public String getBookSwitch() {
        return bookSwitch;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both fall back to the
     * literal; a string of spaces is not empty and is returned unchanged.
     */
    public String getEncourageId() {
        return TextUtils.isEmpty(encourageId)?"YOUR_REWARD_AD_ID":encourageId;
    }

    public String getInsertId() {
        return TextUtils.isEmpty(insertId)?"YOUR_INTERSTITIAL_AD_ID":insertId;
    }

    public String getScreenId() {
        return TextUtils.isEmpty(screenId)?"YOUR_SPLASH_AD_ID":screenId;
    }

    public String getInfoStreamId() {
        return TextUtils.isEmpty(infoStreamId)?"YOUR_FEED_AD_ID":infoStreamId;
    }

    /**
     * Same fallback rule as the other id getters, so setting an empty string is read back as the
     * literal, not as an empty string.
     */
    public String getAppId() {
        return TextUtils.isEmpty(appId)?"YOUR_AD_APP_ID":appId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAndroidVersionCode(String androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public void setAppSwitch(String appSwitch) {
        this.appSwitch = appSwitch;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch;
    }

    public void setBookSwitch(String bookSwitch) {
        this.bookSwitch = bookSwitch;
    }

    public void setEncourageId(String encourageId) {
        this.encourageId = encourageId;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public void setInfoStreamId(String infoStreamId) {
        this.infoStreamId = infoStreamId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

}
