/*
 * Shows toast messages, mostly through one shared Toast that is reused between calls so a new
 * message replaces the one on screen. One overload keeps that toast up for a given number of
 * seconds by re-showing it on a timer and cancelling it later. The other helpers make a one-off
 * toast, either directly or by posting a task to the context's main looper.
 */
package com.dalnevia.cmldy.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

import app.common.utils.tasks.ShowToastTask;

/**
 * Toast统一管理类
 */

public class ToastUtil {

    /**
     * Created by the first showToast call with that call's context; later calls only change its
     * text and duration.
     */
    public static Toast mToast;

    /*消息显示的时长*/
    public static void showTimeToast(final Toast toast, int time) {
        // Shows the toast at once and again every 3000 ms, so a message outlasting one LONG toast
        // stays visible.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        // A second, one-shot timer fires after time ms, cancels the toast and stops the repeating
        // timer; with time 5000 the toast is shown at 0 and 3000 ms and cancelled at 5000 ms.
        Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, time);
    }


    /**
     * 自定义Toast消息提示方式
     *
     * @param Message 需要Toast的文本
     */
    public static void showToast(Context context, String Message) {
        if (context == null || TextUtils.isEmpty(Message)) {
            return;
        }

        // Messages over 10 characters get LENGTH_LONG: "Hello" is short, an 11-character text is
        // long.
        int duration = Message.length() > 10 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;

        if (null == mToast) {
            mToast = Toast.makeText(context, Message, duration);
        } else {
            mToast.setText(Message);
            mToast.setDuration(duration);
        }

        mToast.show();
    }

    public static void showToast2(@Nullable Context context, final String Message) {
        if (context == null) {
            return;
        }
        // Unlike showToast, this makes a new Toast each call and does not skip an empty message.
        Toast.makeText(context, Message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastOnUi(Context context, final String Message) {
        if (context == null) {
            return;
        }
        // Posts to the context's main looper, so it can be called from any thread.
        new Handler(context.getMainLooper()).post(new ShowToastTask(context, Message));
    }

    /*自定义toast显示时长为time秒*/
    public static void showToast(Context context, String Message, int time) {
        if (context == null || TextUtils.isEmpty(Message)) {
            return;
        }

        if (null == mToast) {
            mToast = Toast.makeText(context, Message, Toast.LENGTH_LONG);
        } else {
            mToast.setText(Message);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        // time is in seconds: 5 becomes 5000 ms for the cancel timer.
        showTimeToast(mToast, time * 1000);
    }


}
