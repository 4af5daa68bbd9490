// Stand-in for the Alipay SDK's PayTask, a payment service that is not rebuilt here: a payment is
// never made. payV2 answers at once with a plain failure status ("-1", not the success "9000"), unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "-1");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
