/*
 * Reports an ad show event through ReportUtil.reportAdEvent with the source marked OFFICIAL. The
 * extra map holds only the show id and the platform's origin name. Unlike AdEventReporter, it
 * carries no manager, UUID, ecpm or size.
 */
package report;

import com.sntech.ads.api.event.SNEvent;

import java.util.HashMap;

import app.helper.RunningStats;

public final class AdShowReporter implements Runnable {

    public final SNEvent.AdPlatform platform;
    public final String adSlotId;
    public final SNEvent.AdType adType;
    public final SNEvent.AdEvent adEvent;
    public final String showId;

    @Override
    public final void run() {
        SNEvent.AdPlatform platform = this.platform;
        String adSlotId = this.adSlotId;
        SNEvent.AdType adType = this.adType;
        SNEvent.AdEvent adEvent = this.adEvent;
        String showId = this.showId;

        String type = adType.toString();
        String event = adEvent.toString();
        String source = SNEvent.EventSource.OFFICIAL.toString();
        // The platform is used twice: its toString is the platform argument, and its origin name
        // goes inside the extra map.
        HashMap extra = RunningStats.singletonMap("show_id", showId);
        extra.put("platform_origin", platform.getOriginName());

        ReportUtil.reportAdEvent(platform.toString(), adSlotId, type,
                event, source, extra);
    }

    public AdShowReporter(SNEvent.AdPlatform platform, String adSlotId, SNEvent.AdType adType,
                   SNEvent.AdEvent adEvent, String showId) {
        this.platform = platform;
        this.adSlotId = adSlotId;
        this.adType = adType;
        this.adEvent = adEvent;
        this.showId = showId;
    }

}
