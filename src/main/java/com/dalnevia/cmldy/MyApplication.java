/*
 * Application that, on start, stores the screen size in Constants, loads the saved user id, sets
 * up analytics and asks DeviceIdSupplier for the OAID. It then counts started activities to tell
 * when the app comes back from the background: the count rises in onActivityStarted and falls in
 * onActivityStopped. A start that lifts the count from zero is a return to the front, unless the
 * last stop came from a configuration change. The first such start is the launch. Each later one
 * posts EB_BackToFront(1) on the default EventBus, unless allowLoadSplash was off, in which case
 * that return only turns it back on.
 */
package com.dalnevia.cmldy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.dalnevia.cmldy.analytics.AnalyticsManager;
import com.dalnevia.cmldy.analytics.UmengAnalyticsProvider;
import com.dalnevia.cmldy.bean.BaiduTokenResult;
import com.dalnevia.cmldy.bean.EB_BackToFront;
import com.dalnevia.cmldy.utils.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import deviceid.DeviceIdSupplier;

public class MyApplication extends Application {
    private static MyApplication mInstance;
    public static String oaId;
    public static HashMap<String, Boolean> innerADMap;
    /** Set to false before the app leaves for another app on purpose, so its return shows no ad. */
    public static boolean allowLoadSplash = true;
    public static BaiduTokenResult baiduTokenInfo;
    private static String userId;
    private int startedActivities;
    private boolean changingConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext and getmInstance read this field, so they work only once onCreate has begun.
        mInstance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Constants.screenWidth = metrics.widthPixels;
        Constants.screenHeight = metrics.heightPixels;
        userId = SharePreferenceUtils.getUserId(this);
        UMConfigure.init(this, "", "official", UMConfigure.DEVICE_TYPE_PHONE, "");
        AnalyticsManager.Companion.getInstance().addProvider(UmengAnalyticsProvider.Companion.getProviderName(), new UmengAnalyticsProvider());
        oaId = new DeviceIdSupplier().getOAID();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Rotation example: the old screen stops (count 1 → 0, changingConfig true), then
                // the new screen starts at 0 and is skipped, so no return is reported.
                if (startedActivities++ == 0 && !changingConfig) {
                    onBackToFront();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Kept for the next start, so that a recreated screen can be told apart from a
                // real return.
                changingConfig = activity.isChangingConfigurations();
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private boolean launched;

    /** The first start is the launch; each later one is a return from the background. */
    private void onBackToFront() {
        if (!launched) {
            launched = true;
        } else if (allowLoadSplash) {
            EventBus.getDefault().post(new EB_BackToFront(1));
        } else {
            allowLoadSplash = true;
        }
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
        // Kept in memory for getUserId_2 and also saved, so the next onCreate reads it back.
        SharePreferenceUtils.saveUserId(mInstance, id);
    }
}
