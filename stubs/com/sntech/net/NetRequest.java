// Stand-in for the SN tech SDK's request: a URL and a JSON body, made by a builder.
package com.sntech.net;

import org.json.JSONObject;

public class NetRequest {
    public final String url;
    public final JSONObject json;
    public final boolean checkReqId;

    NetRequest(Builder b) {
        url = b.url;
        json = b.json;
        checkReqId = b.checkReqId;
    }

    public static class Builder {
        private String url;
        private JSONObject json;
        private boolean checkReqId;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder requestJSON(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder checkReqId(boolean check) {
            this.checkReqId = check;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
