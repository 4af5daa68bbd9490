/*
 * Draws a white rounded rectangle inset from the drawable's bounds, with a fixed black time label
 * centred inside it. onBoundsChange computes the inset rectangle into rectF, and draw reads rectF
 * on every pass, so the bounds must be set before drawing shows anything. The single paint serves
 * both shapes: each draw switches it to white for the background, then back to black for the text.
 */
package com.dalnevia.cmldy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingTextDrawable extends Drawable {

    private Context context;
    private int dp2;

    private Paint paint;
    private final RectF rectF;

    public LoadingTextDrawable(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(dip2px(context, 12));
        paint.setColor(Color.BLACK);
        rectF = new RectF();
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel; at density 2.75, 12 dp
     * gives 33.5, which becomes 33.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Log.d("MyDrawable", "drawable draw...");
        paint.setColor(Color.WHITE);

        // Both corner radii are a quarter of the rectangle's width.
        canvas.drawRoundRect(rectF,Math.abs(rectF.width()) / 4,Math.abs(rectF.width()) / 4,paint);

        paint.setColor(Color.BLACK);
        float textHeight = paint.getFontMetrics().bottom - paint.getFontMetrics().top;
        String baseText = "00:10/06:22";
        float textWidth = paint.measureText(baseText);

        float centerY = rectF.centerY();
        // The font's top metric is negative, so subtracting it moves the baseline down until the
        // text's whole top-to-bottom box is centred on centerY.
        float baseY = centerY - textHeight / 2 - paint.getFontMetrics().top;

        // Offset from rectF.left that centres the measured text width.
        float leftText = (rectF.width() - textWidth) / 2;

        canvas.drawText(baseText, rectF.left  + leftText, baseY, paint);
        canvas.save(); 
        canvas.restore();
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();

    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        dp2 = dip2px(context, 2); 

        // Insets are 50 dp on the left and right and 12 dp on the top and bottom; at density 2,
        // bounds 400 px wide give a rectangle from 100 to 300 px.
        int screenW = dip2px(context, 50); 
        int screenPadding = dip2px(context, 12);

        rectF.left = bounds.left + screenW;
        rectF.right = bounds.right - screenW;
        rectF.top = bounds.top + screenPadding;
        rectF.bottom = bounds.bottom - screenPadding;

        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha); 
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
