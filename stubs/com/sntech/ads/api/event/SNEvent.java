// Stand-in for the SN tech ads SDK's event vocabulary: ad platforms, ad types, ad events, event sources and
// withdrawal channels, each with only the values that the app and its tests use, under plain names.
package com.sntech.ads.api.event;

public class SNEvent {
    public enum AdPlatform {
        NETWORK("network");

        private final String originName;

        AdPlatform(String originName) {
            this.originName = originName;
        }

        public String getOriginName() {
            return originName;
        }
    }

    public enum AdType { BANNER, NATIVE }

    public enum AdEvent { SHOW, CLICK }

    public enum EventSource { OFFICIAL }

    public enum WithdrawChannel { WECHAT, ALIPAY }
}
