package com.dalnevia.cmldy.net.interceptors;

/**
 * Answer of a server call: the parsed object on success, or the code, message and the raw data of
 * a failed one.
 */
public interface OnResponseListener {
    void onSuccess(Object o);

    /**
     * code is a string: a server error code, an HTTP status, or "-3" for a failed call.
     */
    void onError(String code, String message, String data);
}
