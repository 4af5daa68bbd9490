/*
 * Event object carrying one public, mutable update flag set at construction.
 */
package com.dalnevia.cmldy.bean;

public class EB_UpdateUserInfo {
    public boolean isUpdate;

    public EB_UpdateUserInfo(boolean isUpdate){
        this.isUpdate =isUpdate;
    }
}
