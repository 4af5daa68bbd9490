/*
 * Receives WeChat payment results: the intent is passed to the SDK with this activity as handler,
 * and onResp posts the error code on the default EventBus as an EB_PayResult, then closes the
 * activity.
 */
package com.dalnevia.cmldy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.hhjz.adlib.HHADSDK;
import com.dalnevia.cmldy.bean.EB_PayResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity  extends Activity implements IWXAPIEventHandler {
	
    private static final String TAG = "WXPayEntryActivity";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HHADSDK.getWxApi(this).handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        HHADSDK.getWxApi(this).handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // Every response is forwarded regardless of its errCode, so subscribers must tell success
        // from failure themselves; the code is logged at debug level first.
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Publish the payment result as an event
        EventBus.getDefault().post(new EB_PayResult( resp.errCode));
        finish();
	}
}
