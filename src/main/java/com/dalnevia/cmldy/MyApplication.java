package com.dalnevia.cmldy;

import android.app.Application;
import android.content.Context;

import com.dalnevia.cmldy.bean.BaiduTokenResult;
import com.dalnevia.cmldy.utils.SharePreferenceUtils;

import java.util.HashMap;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    public static String oaId;
    public static HashMap<String, Boolean> innerADMap;
    public static boolean allowLoadSplash = true;
    public static BaiduTokenResult baiduTokenInfo;
    private static String userId;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        userId = SharePreferenceUtils.getUserId(this);
    }

    public static MyApplication getmInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance.getApplicationContext();
    }

    public static String getUserId_2() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
        SharePreferenceUtils.saveUserId(mInstance, id);
    }
}
