/*
 * Serializable event holding one code string assigned by the constructor.
 */
package com.dalnevia.cmldy.bean;

import java.io.Serializable;

public class EB_WxLoginCode implements Serializable {

    public String code;

    public EB_WxLoginCode(String wxcode){
        code = wxcode;
    }
}
