// Stand-in for the hhjz ad SDK's ad callback (com.hhjz.adlib, not served by a registry).
package com.hhjz.adlib.adUtils.interceptors;

public interface ADSDKListener {
    void success();

    void error(int code, String msg);

    void show();

    void skip();
}
