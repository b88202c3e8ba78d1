/*
 * Draws a rounded panel with a drop shadow behind its children. All sizes are fixed in dp at
 * construction, and only the panel colour can change later.
 */
package com.norverio.connection.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card: a white rounded panel with a soft shadow around its content.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float shadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this gives a 16 px corner radius and an 8 px shadow blur, with the shadow
        // pushed 2 px down.
        radius = 8 * density;
        shadow = 4 * density;
        // FrameLayout skips onDraw by default, so without this line the panel would never be
        // painted.
        setWillNotDraw(false);
        // A software layer is used so the paint's shadow layer is drawn under the rounded rect;
        // hardware rendering on older Android versions draws such shadows only for text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadow, 0, shadow / 4, Color.argb(40, 0, 0, 0));
        // The padding equals the blur, which keeps the children inside the panel and leaves room
        // for the shadow within the view's bounds.
        int pad = (int) shadow;
        setPadding(pad, pad, pad, pad);
    }

    /**
     * The panel's color, white until changed.
     */
    public void setLayoutBackground(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The panel is inset by the blur on every side and drawn before super.onDraw, so the
        // children are painted over it.
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.onDraw(canvas);
    }
}
