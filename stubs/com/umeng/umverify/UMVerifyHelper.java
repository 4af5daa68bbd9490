// Stand-in for Umeng one-click login (UMVerify SDK), a sign-in service that is not rebuilt here:
// a token is never issued. getLoginToken answers onTokenFailed, on the main thread, with code
// 600007 (no SIM card: one-click login is not available on this device).
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {
    public static final String CODE_NO_SIM = "600007";
    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void getLoginToken(Context context, int timeout) {
        String result = "{\"code\":\"" + CODE_NO_SIM + "\",\"msg\":\"未检测到sim卡\"}";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onTokenFailed(result);
        });
    }

    public void quitLoginPage() {
    }
}
