// Stand-in for the hhjz ad, user, login and VIP SDK (com.hhjz.adlib, not served by a registry;
// ad and sign-in services are not rebuilt here). No ad is ever shown: every load tells its
// listener so at once. The user is a visitor who is not VIP; only a test's own call to
// setTestUser signs a user in. The SDK's server values and switches are absent.
package com.hhjz.adlib;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class HHADSDK {
    public static final int ERROR_NO_AD = -1;
    private static final UserInfo VISITOR = new UserInfo("", false);
    private static UserInfo user = VISITOR;

    public static void loadInner(Context context, String slot, String desc, ADSDKListener listener) {
        listener.error(ERROR_NO_AD, "no ad");
    }

    public static void loadFeed(Context context, ViewGroup container, String slot, String desc, ADSDKListener listener) {
        listener.error(ERROR_NO_AD, "no ad");
    }

    public static UserInfo getUserInfo(Context context) {
        return user;
    }

    /** For tests only: signs in the user userId (VIP or not); an empty id signs out. */
    public static void setTestUser(String userId, boolean vip) {
        user = new UserInfo(userId, vip);
    }

    public static void loginOut(Activity activity, RequestResultListener listener) {
        user = VISITOR;
        listener.success();
    }

    public static void deleteUser(Activity activity, RequestResultListener listener) {
        if (user.isVisitor()) {
            listener.error("未登录");
            return;
        }
        user = VISITOR;
        listener.success();
    }

    /** WeChat's own API object; the SDK's WeChat app id is not known, so it is created without one. */
    public static IWXAPI getWxApi(Context context) {
        return WXAPIFactory.createWXAPI(context, null);
    }

    public static String getServerValueByKey(Context context, String key) {
        return null;
    }

    public static String getAllSwitch(Context context) {
        return "{}";
    }
}
