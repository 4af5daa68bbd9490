/*
 * Serializable event carrying one launcher type int, set by the constructor.
 */
package com.dalnevia.cmldy.bean;

import java.io.Serializable;

public class EB_BackToFront implements Serializable {

    public int launcherType = 0;
    public EB_BackToFront(int launcherType){
        this.launcherType = launcherType;
    }
}
