/*
 * Logs the outcome of the A/B report request and takes no other action; each log line is written
 * only when PictureUtils.initialized is true.
 */
package report;

import android.util.Log;

import com.sntech.net.NetCallback;

import app.picture.util.PictureUtils;

public final class AbResponseCallback implements NetCallback {

    @Override
    public final void onFailure(Exception exception) {
        if (PictureUtils.initialized)
            Log.e(ReportUtil.TAG, "ab response error", exception);
    }

    @Override
    public final void onSuccess(String response) {
        if (PictureUtils.initialized)
            Log.d(ReportUtil.TAG, "ab response success: " + response);
    }

}
