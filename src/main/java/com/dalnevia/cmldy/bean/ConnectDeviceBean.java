/*
 * Serializable record of three String fields (address name, device name and name), each exposed
 * through a getter and setter with no validation, so any of them may be null.
 */
package com.dalnevia.cmldy.bean;

import java.io.Serializable;

public class ConnectDeviceBean implements Serializable {

    private String addressName;
    private String deviceName;
    private String name;

    public String getAddressName() {
        return addressName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getName() {
        return name;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
