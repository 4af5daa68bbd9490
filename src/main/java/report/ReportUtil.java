/*
 * Builds one JSON request per event and posts it through NetClient.postEncrypt to DomainProvider's
 * base URL plus a short path. Both public methods share post and catch any Exception from building
 * or sending, so a failed report never reaches the caller. All logging waits until
 * PictureUtils.initialized is set.
 */
package report;

import android.util.Log;

import com.sntech.net.DomainProvider;
import com.sntech.net.NetClient;
import com.sntech.net.NetRequest;

import org.json.JSONObject;

import java.util.HashMap;

import app.picture.util.PictureUtils;

/** Sends app events and ad events to the SN tech backend; it blocks, so callers run it off the main thread. */
public final class ReportUtil {
    public static final String TAG = "SNReport";

    public static void reportEvent(String eventName, JSONObject params) {
        try {
            JSONObject request = new JSONObject();
            request.put("event_name", eventName);
            request.put("params", params);
            post("re", request);
        } catch (Exception e) {
            if (PictureUtils.initialized) Log.e(TAG, "re request error", e);
        }
    }

    /**
     * The raw HashMap becomes a nested JSON object of its entries under extra; if that or any put
     * fails, nothing is posted.
     */
    public static void reportAdEvent(String platform, String adSlotId, String adType, String adEvent, String source,
                                     HashMap extra) {
        try {
            JSONObject request = new JSONObject();
            request.put("ad_platform", platform);
            request.put("ad_slot_id", adSlotId);
            request.put("ad_type", adType);
            request.put("ad_event", adEvent);
            request.put("event_source", source);
            request.put("extra", new JSONObject(extra));
            post("ae", request);
        } catch (Exception e) {
            if (PictureUtils.initialized) Log.e(TAG, "ae request error", e);
        }
    }

    private static void post(String path, JSONObject request) {
        // The path is appended to the base URL with no separator added here, and checkReqId(false)
        // is set on every request.
        String response = NetClient.postEncrypt(new NetRequest.Builder().url(DomainProvider.baseUrl() + path)
                .requestJSON(request).checkReqId(false).build());
        if (PictureUtils.initialized) Log.d(TAG, path + " response: " + response);
    }
}
