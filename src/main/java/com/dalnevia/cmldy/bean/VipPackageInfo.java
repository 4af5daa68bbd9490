/*
 * Holds one membership package, with numeric values such as the prices and memRight stored as
 * Strings and converted to doubles only when read. Each price getter parses its string and passes
 * the result with 100 to MathUtil.div, whereas memRight is parsed without scaling. A null or empty
 * string reads as 0 in all three.
 */
package com.dalnevia.cmldy.bean;

import android.text.TextUtils;

import com.dalnevia.cmldy.utils.MathUtil;

public class VipPackageInfo {


    public String getCopyDescription() {
        return copyDescription;
    }

    public String getFirstSignPay() {
        return firstSignPay;
    }

    public int getId() {
        return id;
    }

    public String getMemDesc() {
        return memDesc;
    }

    /**
     * There is no scaling here, unlike in the price getters: "12.5" reads as 12.5. Non-numeric
     * text makes Double.parseDouble throw NumberFormatException.
     */
    public double getMemRight() {
        if (!TextUtils.isEmpty(memRight))
            return Double.parseDouble(memRight);
        return 0;
    }

    /**
     * Example: a stored "1990" is parsed to 1990.0 and handed to MathUtil.div together with 100.
     */
    public double getOriginalPrice() {
        if (!TextUtils.isEmpty(originalPrice))
            return MathUtil.div(Double.parseDouble(originalPrice), 100);
        return 0;
    }


    public double getTodayPrice() {
        if (!TextUtils.isEmpty(todayPrice))
            return MathUtil.div(Double.parseDouble(todayPrice), 100);
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setCopyDescription(String copyDescription) {
        this.copyDescription = copyDescription;
    }

    public void setFirstSignPay(String firstSignPay) {
        this.firstSignPay = firstSignPay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemDesc(String memDesc) {
        this.memDesc = memDesc;
    }

    public void setMemRight(String memRight) {
        this.memRight = memRight;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setTodayPrice(String todayPrice) {
        this.todayPrice = todayPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String copyDescription;
    private String firstSignPay;
    private int id;
    private String memDesc;
    private String memRight;
    private String originalPrice;
    private String todayPrice;
    private int type;

    /**
     * Omits copyDescription and firstSignPay and shows the prices as the raw stored strings, not
     * the values the getters return.
     */
    @Override
    public String toString() {
        return "VipPackageInfo{" +
                "id=" + id +
                ", memDesc='" + memDesc + '\'' +
                ", todayPrice='" + todayPrice + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", type=" + type +
                ", memRight='" + memRight + '\'' +
                '}';
    }
}
