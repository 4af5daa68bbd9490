/*
 * Custom view that stores integer temperatures and a selected index, and redraws whenever either
 * one is set. onDraw walks the values in order: it joins each point to the one before with a white
 * line and draws a dot at each point. The selected index gets a bigger dot with its value and a
 * degree sign above it. pointX spreads the points evenly across the width, and pointY scales each
 * value between the list's minimum and maximum.
 */
package com.calsalix.weatherlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A line of daily temperatures, one point per day across the width; the selected day's point shows its value. */
public class WeatherLineChartView extends View {
    private final List<Integer> yValues = new ArrayList<>();
    private int currentSelectPosition;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeatherLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setyValues(List<Integer> values) {
        yValues.clear();
        // Copies the elements, so later changes to the caller's list do not reach the chart.
        yValues.addAll(values);
        invalidate();
    }

    public List<Integer> getyValues() {
        return yValues;
    }

    /**
     * A position outside the list highlights no point.
     */
    public void setCurrentSelectPosition(int position) {
        currentSelectPosition = position;
        invalidate();
    }

    public int getCurrentSelectPosition() {
        return currentSelectPosition;
    }

    /** Pixel x of point i: the centre of its day's column. */
    public float pointX(int i) {
        // With 4 values on a 400 px wide view, point 0 lands at 50 px and point 3 at 350 px.
        return getWidth() * (i + 0.5f) / yValues.size();
    }

    /** Pixel y of point i: the highest value at the top band, the lowest at the bottom one. */
    public float pointY(int i) {
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int v : yValues) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float top = textPaint.getTextSize() * 2, bottom = getHeight() - textPaint.getTextSize();
        // When all values are equal, the line sits mid-band, and there is no division by zero.
        // Example: with min 10, max 20, top 24 and bottom 176, the value 15 gives 176 − 152 × 0.5
        // = 100.
        return max == min ? (top + bottom) / 2 : bottom - (bottom - top) * (yValues.get(i) - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = linePaint.getStrokeWidth() * 2;
        for (int i = 0; i < yValues.size(); i++) {
            if (i > 0) canvas.drawLine(pointX(i - 1), pointY(i - 1), pointX(i), pointY(i), linePaint);
            canvas.drawCircle(pointX(i), pointY(i), i == currentSelectPosition ? radius * 2 : radius, linePaint);
            if (i == currentSelectPosition) {
                canvas.drawText(yValues.get(i) + "°", pointX(i), pointY(i) - radius * 3, textPaint);
            }
        }
    }
}
