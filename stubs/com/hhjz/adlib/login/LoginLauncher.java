// Stand-in for the hhjz SDK's login page launcher (com.hhjz.adlib, not served by a registry): it
// opens the given login page for a result.
package com.hhjz.adlib.login;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

public class LoginLauncher {
    private final Activity activity;

    public LoginLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launcherLoginByVerifyCode(ActivityResultLauncher<Intent> launcher, Class<?> page) {
        launcher.launch(new Intent(activity, page));
    }

    public void launcherLoginByWx(ActivityResultLauncher<Intent> launcher, Class<?> page) {
        launcher.launch(new Intent(activity, page));
    }
}
