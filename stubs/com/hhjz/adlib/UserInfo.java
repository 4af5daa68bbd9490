// Stand-in for the hhjz SDK's user (com.hhjz.adlib, an ad/sign-in/VIP service that is not rebuilt
// here): a visitor who is not VIP, unless a test signs one in (HHADSDK.setTestUser).
package com.hhjz.adlib;

import android.content.Context;

public class UserInfo {
    private final String userId;
    private final boolean vip;

    UserInfo(String userId, boolean vip) {
        this.userId = userId;
        this.vip = vip;
    }

    public boolean isVisitor() { return userId.isEmpty(); }

    public boolean isVip(Context context) { return vip; }

    public String getUserId() { return userId; }

    public String getNikeName() { return userId; }

    public String getIconPath() { return ""; }

    /** "0" while the first-purchase offer has not been used. */
    public String getFirstInterest() { return "0"; }
}
