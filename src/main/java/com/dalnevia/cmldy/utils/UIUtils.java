/*
 * Reads screen sizes from the context's display metrics and default display, and converts dp to
 * pixels by handing off to LoadingTextDrawable.dip2px.
 */
package com.dalnevia.cmldy.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalnevia.cmldy.widget.LoadingTextDrawable;

/**
 * Screen sizes and dp conversion.
 */
public class UIUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The full display height, system bars included. */
    public static int getRealHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return LoadingTextDrawable.dip2px(context, dpValue);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status bar dimension by name; getIdentifier returns 0 when it
        // is missing, and the height then falls back to 24 dp converted by dip2px.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : dip2px(context, 24);
    }
}
