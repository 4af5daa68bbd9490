/*
 * Receives WeChat SDK callbacks for this app. The intent that opens the activity is handed to the
 * API object from HHADSDK, which then calls onResp. A successful login authorization publishes its
 * code on the default EventBus as an EB_WxLoginCode before the activity closes.
 */
package com.dalnevia.cmldy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalnevia.cmldy.MyApplication;
import com.hhjz.adlib.HHADSDK;
import com.dalnevia.cmldy.bean.EB_WxLoginCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("WXEntryActivity OnCreate");
        // Passes this as the handler, so the SDK calls onReq or onResp with the request or
        // response carried by the launching intent.
        HHADSDK.getWxApi(MyApplication.getContext()).handleIntent(getIntent(), this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        System.out.println("??????baseResp:----------------" + intent.getExtras());
        // setIntent makes getIntent return the new intent rather than the one that first created
        // the activity.
        setIntent(intent);
        HHADSDK.getWxApi(MyApplication.getContext()).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                System.out.println("????baseResp:----------------" + baseResp.errCode);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                System.out.println("????baseResp:----------------" + baseResp.errCode);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only an authorization response carries a code; other successful responses reach
                // finish without posting anything.
                if (baseResp instanceof SendAuth.Resp) {
                    System.out.println("????baseResp:----------------" + baseResp.errCode);
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    // Publish the login code as an event
                    EventBus.getDefault().post(new EB_WxLoginCode(code));
                }
                break;
            default:
                System.out.println("????baseResp:----------------" + baseResp.errCode);
                break;
        }
        // Runs for every error code, so the activity closes whether login succeeded, was denied or
        // was cancelled.
        finish();
    }
}
