// Stand-in for the hhjz SDK's account request callback (com.hhjz.adlib, not served by a registry).
package com.hhjz.adlib.adUtils.interceptors;

public interface RequestResultListener {
    void success();

    void error(String msg);
}
