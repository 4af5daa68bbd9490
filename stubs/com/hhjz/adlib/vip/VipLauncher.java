// Stand-in for the hhjz SDK's VIP page launcher (com.hhjz.adlib, not served by a registry): it
// opens the app's own VIP pages, the package page unless the renewal page is asked for.
package com.hhjz.adlib.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

public class VipLauncher {
    private final Activity activity;

    public VipLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launcherVip(boolean renewal, int requestCode, Bundle extras, Class<?> packagePage, Class<?> renewalPage) {
        Intent intent = new Intent(activity, renewal ? renewalPage : packagePage);
        if (extras != null) intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    public void launcherVip(ActivityResultLauncher<Intent> launcher, Class<?> packagePage, Class<?> renewalPage) {
        launcher.launch(new Intent(activity, packagePage));
    }
}
