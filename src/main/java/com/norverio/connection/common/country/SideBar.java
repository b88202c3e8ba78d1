/*
 * Draws the letters spaced evenly down the view's height and turns each touch's vertical position
 * into an index into the same array. The field choose links the two: it highlights the active
 * letter and stops repeat reports while the finger stays on one letter. The listener and the
 * pop-up TextView are set through setters, and both may be left null.
 */
package com.norverio.connection.common.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z index. Touching or sliding over it reports the letter under the finger and
 * shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {
    /**
     * This order is both the drawing order from top to bottom and the value reported, so "#" is
     * the last band.
     */
    public static final String[] LETTER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no letter is active; it is set back on lift or cancel.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal band, e.g. a 540 px view gives 20 px per band; the baseline at
        // three quarters of the band keeps each glyph near its middle.
        float itemHeight = (float) getHeight() / LETTER.length;
        for (int i = 0; i < LETTER.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#0076FE") : Color.parseColor("#9099A8"));
            canvas.drawText(LETTER[i], getWidth() / 2f, itemHeight * i + itemHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Y over height scales to the array, e.g. y 270 on a 540 px view gives 13, "N". A finger
        // far above or below the view gives an index outside 0 to 26, which the check below
        // ignores.
        int index = (int) (event.getY() / getHeight() * LETTER.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTER.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTER[index]);
            }
            if (textView != null) {
                textView.setText(LETTER[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true claims the whole gesture, so move and up events keep arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
