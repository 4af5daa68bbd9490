// Stand-in for the SN tech ads SDK's event vocabulary: ad platforms, ad types, ad events, event sources and
// withdrawal channels.
package com.sntech.ads.api.event;

public class SNEvent {
    public enum AdPlatform {
        CSJ("pangle"), GDT("gdt"), KS("kuaishou"), BAIDU("baidu"), SIGMOB("sigmob");

        private final String originName;

        AdPlatform(String originName) {
            this.originName = originName;
        }

        public String getOriginName() {
            return originName;
        }
    }

    public enum AdType { SPLASH, BANNER, INTERSTITIAL, NATIVE, REWARD_VIDEO }

    public enum AdEvent { REQUEST, FILL, SHOW, CLICK, CLOSE }

    public enum EventSource { OFFICIAL }

    public enum WithdrawChannel { ALIPAY, WECHAT }
}
