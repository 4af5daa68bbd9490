package com.dalnevia.cmldy.bean;

import androidx.annotation.Nullable;

/**
 * Event object whose address is fixed at construction.
 */
public class EB_AddressLevel {

    @Nullable
    public final String address;

    /**
     * @param address the address carried by this event, may be null
     */
    public EB_AddressLevel(@Nullable String address) {
        this.address = address;
    }

}
