// Stand-in for Umeng one-click login (UMVerify SDK), a sign-in service that is not rebuilt here:
// a token is never issued. getLoginToken answers onTokenFailed, on the main thread, with a plain
// failure code: one-click login is not available here.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {
    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    /**
     * The timeout is ignored: the failure is posted at once.
     */
    public void getLoginToken(Context context, int timeout) {
        String result = "{\"code\":\"-1\",\"msg\":\"一键登录不可用\"}";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onTokenFailed(result);
        });
    }

    public void quitLoginPage() {
    }
}
