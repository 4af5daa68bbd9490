// Stand-in for Umeng one-click login's result (UMVerify SDK, a sign-in service that is not rebuilt
// here): the JSON result text with its code and token.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {
    private String code;
    private String token;

    public static UMTokenRet fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        UMTokenRet ret = new UMTokenRet();
        ret.code = o.optString("code");
        ret.token = o.optString("token");
        return ret;
    }

    public String getCode() { return code; }

    public String getToken() { return token; }
}
