/*
 * Seek bar subclass that holds a 10dp text paint and a tick-drawing routine for a 100-interval
 * scale with 50 big intervals, while its onDraw passes straight through to the standard seek bar
 * drawing.
 */
package com.norverio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.norverio.common.R;
import com.norverio.common.utils.SizeUtils;

public class CustomWaterSeekBar extends AppCompatSeekBar {
    private Paint paint;
    private int paddingWidth = 10;
    private int progress;
    private int numberOfTicks = 100;
    private int bigNumberOfTicks = 50;

    public CustomWaterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(),R.color.common_616774));
        paint.setTextSize(SizeUtils.dp2px(10));

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void drawTicks(Canvas canvas) {
        // The scale spans the width minus 10dp on each side.
        int availableWidth = getWidth() - SizeUtils.dp2px(paddingWidth * 2);
        int height = getHeight();


        for (int i = 0; i <= numberOfTicks; i++) {
            // For example, with availableWidth 500px small ticks fall every 5px and big ticks
            // every 10px, so every second small tick lies under a big one.
            float x = SizeUtils.dp2px(paddingWidth) + i * ((float) availableWidth / numberOfTicks);
            // Offsets are raw pixels from the bottom edge: small ticks span 60 to 40px above it,
            // big ticks 60 to 30px.
            canvas.drawLine(x, height - 60, x, height - 40, paint);

        }
        for (int i = 0; i <= bigNumberOfTicks; i++) {
            float x = SizeUtils.dp2px(paddingWidth) + i * ((float) availableWidth / bigNumberOfTicks);
            canvas.drawLine(x, height - 60, x, height - 30, paint);
            // Inner big ticks are labeled 1 to 49, with the baseline on the bottom edge shifted
            // 10px left; the two end ticks get no label.
            if (i > 0 && i < bigNumberOfTicks) {
                canvas.drawText(String.valueOf(i), x - 10, height, paint);
            }
        }
    }
}
