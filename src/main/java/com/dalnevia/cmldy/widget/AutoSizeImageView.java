/*
 * Sizes an image view from its drawable's intrinsic aspect ratio and, in one case, draws the
 * drawable into a rectangle it computes itself. When only one side is exact, onMeasure derives the
 * other from the ratio; when both are exact, it applies the policy. Under the centre policy it
 * fills drawBounds, which onDraw then uses in place of the inherited drawing. drawBounds is
 * cleared at the start of each measure pass.
 */
package com.dalnevia.cmldy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自适应大小的ImageView。弥补wrap_content属性下的ScaleType属性变化。
 */
public class AutoSizeImageView extends AppCompatImageView {

    public static final int POLICY_MATH_WIDTH = 1;
    public static final int POLICY_MATH_HEIGHT = 2;
    public static final int POLICY_CENTER = 3;
    /**
     * IntDef lets lint flag setPolicy arguments other than the three constants; with SOURCE
     * retention the annotation is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {POLICY_MATH_WIDTH, POLICY_MATH_HEIGHT, POLICY_CENTER})
    public @interface Policy {
    }

    /**
     * 自适应方式。
     */
    @Policy
    private int policy = POLICY_CENTER;

    /**
     * 自适应时绘制在画布上的位置
     */
    private final Rect drawBounds = new Rect();

    public AutoSizeImageView(@NonNull Context context) {
        this(context, null);
    }

    public AutoSizeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSizeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // An empty rectangle means the last measure did not take the centre branch, so ImageView's
        // own drawing and scale type apply.
        if (drawBounds.isEmpty()) {
            super.onDraw(canvas);
        } else {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                super.onDraw(canvas);
            } else {
                // Drawing straight into drawBounds bypasses the image matrix that ImageView would
                // otherwise use.
                drawable.setBounds(drawBounds);
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void onMeasure(int origWidthMeasureSpec, int origHeightMeasureSpec) {
        // Cleared first so a rectangle from an earlier pass cannot survive a change of policy,
        // drawable or measure mode.
        drawBounds.setEmpty();
        Drawable drawable = getDrawable();
        // Without a drawable there is no ratio, so measuring falls back to the superclass.
        if (drawable == null) {
            super.onMeasure(origWidthMeasureSpec, origHeightMeasureSpec);
            return;
        }

        int widthMode = MeasureSpec.getMode(origWidthMeasureSpec);
        int widthSize = MeasureSpec.getSize(origWidthMeasureSpec);

        int heightMode = MeasureSpec.getMode(origHeightMeasureSpec);
        int heightSize = MeasureSpec.getSize(origHeightMeasureSpec);

        int paddingHorizontal = getPaddingStart() + getPaddingEnd();
        int paddingVertical = getPaddingTop() + getPaddingBottom();

        // Ratios apply to the size inside the padding, and the padding is added back onto the
        // derived side.
        int contentWidth = widthSize - paddingHorizontal;
        int contentHeight = heightSize - paddingVertical;

        int widthMeasureSpec;
        int heightMeasureSpec;
        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                // 固定比例
                float w = drawable.getIntrinsicWidth();
                float h = drawable.getIntrinsicHeight();
                // Both sides are fixed, so the policy decides whether the ratio overrides one side
                // or only positions the image.
                switch (policy) {
                    case POLICY_MATH_WIDTH:
                        // Height follows width: an intrinsic size of 400×200 with a content width
                        // of 300 gives 150 plus the vertical padding.
                        heightMeasureSpec = MeasureSpec
                                .makeMeasureSpec((int) (((float) h / w) * contentWidth) + paddingVertical,
                                        MeasureSpec.EXACTLY);
                        widthMeasureSpec = origWidthMeasureSpec;
                        break;
                    case POLICY_MATH_HEIGHT:
                        heightMeasureSpec = origHeightMeasureSpec;
                        widthMeasureSpec = MeasureSpec
                                .makeMeasureSpec((int) (((float) w / h) * contentHeight) + paddingHorizontal,
                                        MeasureSpec.EXACTLY);
                        break;
                    case POLICY_CENTER:
                        // wW is the height the image needs at full width, computed from the whole
                        // size rather than the padded content. For 200×100 in 300×300, wW is 150
                        // and the image fits, centred at (0,75,300,225). For 100×200, wW is 600,
                        // so hH is 150 and the bounds are (75,0,225,300).
                        int wW = (int) (h / w * widthSize);
                        if (wW > heightSize) {
                            int hH = (int) (w / h * heightSize);
                            int l = (widthSize - hH) / 2;
                            drawBounds.set(l, 0, l + hH, heightSize);
                        } else {
                            int t = (heightSize - wW) / 2;
                            drawBounds.set(0, t, widthSize, t + wW);
                        }
                        widthMeasureSpec = origWidthMeasureSpec;
                        heightMeasureSpec = origHeightMeasureSpec;
                        break;
                    default:
                        widthMeasureSpec = origWidthMeasureSpec;
                        heightMeasureSpec = origHeightMeasureSpec;
                        break;
                }
            } else {
                // Only the width is exact, so the height comes from the intrinsic ratio whatever
                // the height mode was.
                heightMeasureSpec = MeasureSpec
                        .makeMeasureSpec((int) ((float) drawable.getIntrinsicHeight()
                                        / (float) drawable.getIntrinsicWidth()
                                        * contentWidth) + paddingVertical,
                                MeasureSpec.EXACTLY);
                widthMeasureSpec = origWidthMeasureSpec;
            }
        } else if (heightMode == MeasureSpec.EXACTLY){
            // Mirror of the width-only case: the width comes from the ratio and the content
            // height.
            widthMeasureSpec = MeasureSpec
                    .makeMeasureSpec((int) ((float) drawable.getIntrinsicWidth()
                                    / (float) drawable.getIntrinsicHeight()
                                    * contentHeight) + paddingHorizontal,
                            MeasureSpec.EXACTLY);
            heightMeasureSpec = origHeightMeasureSpec;
        } else {
            // Neither side is exact, so there is nothing to scale against and default ImageView
            // measuring is used.
            super.onMeasure(origWidthMeasureSpec, origHeightMeasureSpec);
            return;
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void setPolicy(@Policy int policy) {
        this.policy = policy;
        // invalidate redraws, and requestLayout reruns onMeasure, which is what recomputes
        // drawBounds for the new policy.
        invalidate();
        requestLayout();
    }
}
