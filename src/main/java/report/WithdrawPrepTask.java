/*
 * Reads the WebView user agent using the manager's context, then hands the withdrawal details to a
 * WithdrawReporter on ThreadPool.executor. The network post therefore runs on the executor, not on
 * the thread that built the WebView.
 */
package report;

import android.webkit.WebView;

import com.sntech.ads.api.event.SNEvent;

import java.util.Objects;

import threads.ThreadPool;

public final class WithdrawPrepTask implements Runnable {

    public final ReportManager manager;
    public final String developerUserId;
    public final float withdrawAmount;
    public final SNEvent.WithdrawChannel withdrawChannel;
    public final String withdrawOrderId;

    @Override
    public final void run() {
        ReportManager manager = this.manager;
        String developerUserId = this.developerUserId;
        float withdrawAmount = this.withdrawAmount;
        SNEvent.WithdrawChannel withdrawChannel = this.withdrawChannel;
        String withdrawOrderId = this.withdrawOrderId;

        Objects.requireNonNull(manager);
        // A new WebView is built on each run only to read its default user agent string, so the
        // manager's context must be set by then.
        String userAgent = new WebView(manager.context).getSettings().getUserAgentString();
        ThreadPool.executor.execute(new WithdrawReporter(userAgent, developerUserId, withdrawAmount,
                withdrawChannel, withdrawOrderId));
    }

    public WithdrawPrepTask(ReportManager manager, String developerUserId, float withdrawAmount,
                     SNEvent.WithdrawChannel withdrawChannel, String withdrawOrderId) {
        this.manager = manager;
        this.developerUserId = developerUserId;
        this.withdrawAmount = withdrawAmount;
        this.withdrawChannel = withdrawChannel;
        this.withdrawOrderId = withdrawOrderId;
    }

}
