// Stand-in for the SN tech SDK's asynchronous network callback.
package com.sntech.net;

public interface NetCallback {
    void onFailure(Exception exception);

    void onSuccess(String response);
}
