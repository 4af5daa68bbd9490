/*
 * Asks the server whether the current user is a risk user and reports the answer through a
 * ResultCallback. run sends an empty JSON body encrypted to the base URL plus "jr" with
 * postEncrypt, whose String return is used here as the response. When a looper was given, the
 * answer goes to the callback on that looper's thread through a Handler and ResultNotifier. With
 * no looper, the callback is called directly on the current thread.
 */
package report;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import callback.ResultCallback;

import com.sntech.net.DomainProvider;
import com.sntech.net.NetClient;
import com.sntech.net.NetRequest;

import org.json.JSONObject;

import app.picture.util.PictureUtils;

public final class RiskCheckTask implements Runnable {

    public final Looper looper;
    public final ResultCallback callback;

    @Override
    public final void run() {
        Looper looper = this.looper;
        ResultCallback callback = this.callback;
        String url = DomainProvider.baseUrl() + "jr";

        // Defaults to false, so network errors, empty replies and unparsable JSON all report no
        // risk.
        boolean riskDetected = false;
        try {
            JSONObject request = new JSONObject();
            String response = NetClient.postEncrypt(new NetRequest.Builder().url(url).requestJSON(request).checkReqId(false)
                    .build());
            if (PictureUtils.initialized) {
                Log.d(ReportUtil.TAG, "jr response success: " + response);
            }
            // A reply of {"data":{"risk_user":2}} gives true, while risk_user 0 or a missing key
            // gives false. A missing data object makes optJSONObject return null, and the
            // resulting exception is caught below, leaving false.
            if (!TextUtils.isEmpty(response) && new JSONObject(response).optJSONObject("data").optInt("risk_user", 0) > 0) {
                riskDetected = true;
            }
        } catch (Exception e) {
            if (PictureUtils.initialized) {
                Log.e(ReportUtil.TAG, "jr response error", e);
            }
        }
        if (looper != null) {
            Handler handler = new Handler(looper);
            ResultNotifier task = new ResultNotifier(callback, riskDetected);
            handler.post(task);
        } else {
            callback.onResult(riskDetected);
        }
    }

    public RiskCheckTask(Looper looper, ResultCallback callback) {
        this.looper = looper;
        this.callback = callback;
    }

}
