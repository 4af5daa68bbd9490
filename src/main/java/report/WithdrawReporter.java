/*
 * Sends one withdrawal record to the base URL plus "wr" as an encrypted post. The body holds the
 * user agent, developer user id, amount, channel name and order id. The result is only logged, and
 * only when PictureUtils.initialized is true; nothing is returned or retried.
 */
package report;

import android.util.Log;

import com.sntech.ads.api.event.SNEvent;
import com.sntech.net.DomainProvider;
import com.sntech.net.NetClient;
import com.sntech.net.NetRequest;

import org.json.JSONObject;

import app.picture.util.PictureUtils;

public final class WithdrawReporter implements Runnable {

    public final String userAgent;
    public final String developerUserId;
    public final float withdrawAmount;
    public final SNEvent.WithdrawChannel withdrawChannel;
    public final String withdrawOrderId;

    @Override
    public final void run() {
        String ua = this.userAgent;
        String userId = this.developerUserId;
        float amount = this.withdrawAmount;
        SNEvent.WithdrawChannel channel = this.withdrawChannel;
        String orderId = this.withdrawOrderId;

        String url = DomainProvider.baseUrl() + "wr";
        try {
            JSONObject request = new JSONObject();
            request.put("user_agent", ua);
            request.put("developer_user_id", userId);
            // The float amount is widened to a double. A NaN or infinite amount throws
            // JSONException, which the catch below turns into a log line with no request sent.
            request.put("withdraw_amount", amount);
            // A null channel throws NullPointerException here, which is also caught, so the post
            // is skipped.
            request.put("withdraw_channel", channel.toString());
            request.put("withdraw_order_id", orderId);
            String response = NetClient.postEncrypt(new NetRequest.Builder().url(url).requestJSON(request).checkReqId(false)
                    .build());
            if (PictureUtils.initialized) {
                Log.d(ReportUtil.TAG, "wr response success: " + response);
            }
        } catch (Exception e) {
            if (PictureUtils.initialized) {
                Log.e(ReportUtil.TAG, "wr response error", e);
            }
        }
    }

    public WithdrawReporter(String userAgent, String developerUserId, float withdrawAmount, SNEvent.WithdrawChannel withdrawChannel,
                     String withdrawOrderId) {
        this.userAgent = userAgent;
        this.developerUserId = developerUserId;
        this.withdrawAmount = withdrawAmount;
        this.withdrawChannel = withdrawChannel;
        this.withdrawOrderId = withdrawOrderId;
    }

}
