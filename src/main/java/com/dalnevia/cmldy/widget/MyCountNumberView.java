/*
 * A TextView that counts its shown value from one number to another with an animation.
 * showNumberWithAnimation stores the format string and starts an ObjectAnimator, which calls
 * setNumber through the "number" property on every frame. setNumber then formats the value into
 * the text. The format must be set before setNumber runs, and showNumberWithAnimation sets it
 * first.
 */
package com.dalnevia.cmldy.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * @Description 用来实现滚动数字动画的TextView
 */

@SuppressLint("AppCompatCustomView")
public class MyCountNumberView extends TextView {
    /**
     * Shows no decimals and rounds, so 3.6 appears as "4"; FLOATREGEX shows 3.456 as "3.46".
     */
    public static final String INTREGEX = "%1$01.0f";//匹配整数
    public static final String FLOATREGEX = "%1$01.2f";//匹配两位小数的正则
    private float number;

    private String regex;
    private int duration = 1100;

    public MyCountNumberView(Context context) {
        super(context);
    }

    public MyCountNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCountNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyCountNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float value) {
        this.number = value;
        setText(String.format(regex, value));
    }

    /**
     * @param from :开始的数字
     * @param to： 结束的数字
     * @param regex：匹配的格式，可以是取整也可以是保留两位小数
     * @description：使用属性动画显示数值更改的动画
     */
    public void showNumberWithAnimation(float from, float to, String regex) {
        // A null or empty format falls back to whole numbers.
        if (TextUtils.isEmpty(regex)) {
            this.regex = INTREGEX;
        } else {
            this.regex = regex;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "number", from, to);//这里的属性名为上面的get/set方法名去掉get、set剩余的部分，并将首字母小写
        animator.setDuration(duration);
        // The count starts after one second, runs for 1100 ms and eases in and out.
        animator.setStartDelay(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
}
