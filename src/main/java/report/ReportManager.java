/*
 * Lazily created shared holder of the app context and ad UUID that the report tasks read, plus a
 * helper that runs ReportUtil.reportEvent on ThreadPool.executor.
 */
package report;

import android.content.Context;

import org.json.JSONObject;

import threads.ThreadPool;

public final class ReportManager {

    public static ReportManager instance;

    public Context context;

    public String adUuid;

    public final void reportAsync(String eventName, JSONObject params) {
        ThreadPool.executor.execute(() -> ReportUtil.reportEvent(eventName, params));
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

}
