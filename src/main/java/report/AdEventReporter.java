/*
 * Reports one ad event with size and revenue details through ReportUtil.reportAdEvent. run turns
 * the ad type and event into strings and marks the source as OFFICIAL. It fills an extra map with
 * the manager's ad UUID, ecpm, show id, the platform's origin name and a JSON object holding width
 * and height. The manager must be non-null when run executes, and its UUID is read at that time,
 * not at construction.
 */
package report;

import com.sntech.ads.api.event.SNEvent;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.helper.RunningStats;
import app.picture.util.PictureUtils;

public final class AdEventReporter implements Runnable {

    public final ReportManager manager;
    public final SNEvent.AdPlatform platform;
    public final String adSlotId;
    public final SNEvent.AdType adType;
    public final SNEvent.AdEvent adEvent;
    public final float width;
    public final float height;
    public final double ecpm;
    public final String showId;

    @Override
    public final void run() {
        ReportManager manager = this.manager;
        SNEvent.AdPlatform platform = this.platform;
        String adSlotId = this.adSlotId;
        SNEvent.AdType adType = this.adType;
        SNEvent.AdEvent adEvent = this.adEvent;
        float width = this.width;
        float height = this.height;
        double ecpm = this.ecpm;
        String showId = this.showId;

        // Fails with NullPointerException before any field of a missing manager is read.
        Objects.requireNonNull(manager);
        String type = adType.toString();
        String event = adEvent.toString();
        String source = SNEvent.EventSource.OFFICIAL.toString();
        String uuid = manager.adUuid;
        // The map is seeded with the UUID and then extended with the other keys.
        HashMap extra = RunningStats.singletonMap("client_ad_uuid", uuid);
        extra.put("ecpm", ecpm);
        extra.put("show_id", showId);
        extra.put("platform_origin", platform.getOriginName());
        JSONObject size = new JSONObject();
        try {
            // Width and height are widened to double. A NaN or infinite value makes put throw
            // JSONException, which skips the remaining entry, and the possibly empty size object
            // is still attached below.
            size.put("width", (double) width);
            size.put("height", (double) height);
        } catch (JSONException e) {
            if (PictureUtils.initialized) e.printStackTrace();
        }
        extra.put("ad_size", size);

        ReportUtil.reportAdEvent(platform.toString(), adSlotId, type,
                event, source, extra);
    }

    public AdEventReporter(ReportManager manager, SNEvent.AdPlatform platform, String adSlotId,
                    SNEvent.AdType adType, SNEvent.AdEvent adEvent, float width, float height, double ecpm,
                    String showId) {
        this.manager = manager;
        this.platform = platform;
        this.adSlotId = adSlotId;
        this.adType = adType;
        this.adEvent = adEvent;
        this.width = width;
        this.height = height;
        this.ecpm = ecpm;
        this.showId = showId;
    }

}
