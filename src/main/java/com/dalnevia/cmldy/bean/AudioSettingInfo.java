/*
 * Mutable record of a file path, a set flag and two volume ints.
 */
package com.dalnevia.cmldy.bean;

public class AudioSettingInfo {

    public String filePath;
    public boolean isSet;
    public int volFirst;
    public int volSecond;
}
