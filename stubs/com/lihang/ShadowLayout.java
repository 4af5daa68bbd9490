// Stand-in for lihang's ShadowLayout (com.lihang, not served by a registry): a FrameLayout that
// keeps its hl_* attributes (res/values/attrs_stubs.xml) and draws behind its children a rounded
// background (hl_layoutBackground, hl_cornerRadius) with a shadow (hl_shadowColor, hl_shadowLimit,
// hl_shadowOffsetX/Y, hidden by hl_shadowHidden); the children sit inside the shadow's margin.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalnevia.cmldy.R;

public class ShadowLayout extends FrameLayout {
    private final float cornerRadius;
    private final float shadowLimit;
    private final float shadowOffsetX;
    private final float shadowOffsetY;
    private final int shadowColor;
    private final int layoutBackground;
    private final boolean shadowHidden;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only one corner radius and the shadow and background attributes; the library's
        // other attributes, such as separate corner radii, strokes and gradients, are ignored by
        // this stub.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0);
        shadowLimit = a.getDimension(R.styleable.ShadowLayout_hl_shadowLimit, 0);
        shadowOffsetX = a.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetX, 0);
        shadowOffsetY = a.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetY, 0);
        shadowColor = a.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2A000000);
        layoutBackground = a.getColor(R.styleable.ShadowLayout_hl_layoutBackground, Color.WHITE);
        shadowHidden = a.getBoolean(R.styleable.ShadowLayout_hl_shadowHidden, false);
        a.recycle();
        int margin = shadowHidden ? 0 : (int) shadowLimit;
        setPadding(margin, margin, margin, margin);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float margin = getPaddingLeft();
        rect.set(margin, margin, getWidth() - margin, getHeight() - margin);
        paint.setColor(layoutBackground);
        if (shadowHidden || shadowLimit == 0) paint.clearShadowLayer();
        else paint.setShadowLayer(shadowLimit, shadowOffsetX, shadowOffsetY, shadowColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
