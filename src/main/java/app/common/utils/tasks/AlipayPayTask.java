package app.common.utils.tasks;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.dalnevia.cmldy.bean.OrderInofBean;
import com.dalnevia.cmldy.utils.VipUtils;

import java.util.Map;

/**
 * Pays an order with Alipay when run (on a worker thread: payV2 blocks until the payment ends), then
 * hands the result to a VipUtils.AlipayPayResultHandler made on the creating thread.
 */
public class AlipayPayTask implements Runnable {
    private final Activity activity;
    private final OrderInofBean.OrderInfoBean order;
    private final VipUtils.AlipayPayResultHandler handler;

    public AlipayPayTask(Activity activity, OrderInofBean.OrderInfoBean order, VipUtils.VipPayResultListener listener) {
        this.activity = activity;
        this.order = order;
        // Built in the constructor so it is made on the creating thread, as the class requires.
        this.handler = new VipUtils.AlipayPayResultHandler(activity, listener);
    }

    @Override
    public void run() {
        // Blocks this thread until the payment ends, so run() must not be called on the UI thread.
        Map<String, String> result = new PayTask(activity).payV2(order.getOrderString(), true);
        // The result map travels as the message object under SDK_PAY_FLAG.
        handler.obtainMessage(VipUtils.SDK_PAY_FLAG, result).sendToTarget();
    }
}
