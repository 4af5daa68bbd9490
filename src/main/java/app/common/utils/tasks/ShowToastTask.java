package app.common.utils.tasks;

import android.content.Context;

import com.dalnevia.cmldy.utils.ToastUtil;

/**
 * Shows a toast when run; posted to the main thread by callers on other threads.
 */
public class ShowToastTask implements Runnable {
    private final Context context;
    private final String message;

    /**
     * The context is held until run, so a passed Activity stays referenced until then.
     */
    public ShowToastTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showToast(context, message);
    }
}
