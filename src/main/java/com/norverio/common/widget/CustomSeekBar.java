/*
 * Draws a tick scale under the standard seek bar: 12 small intervals and 4 big ones across the
 * width, inset by 10dp on each side, with number labels under the inner big ticks.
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

public class CustomSeekBar extends AppCompatSeekBar {
    private Paint paint;
    private int paddingWidth = 10;
    private int progress;
    private int numberOfTicks = 12;
    private int bigNumberOfTicks = 4;

    public CustomSeekBar(Context context, AttributeSet attrs) {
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
        drawTicks(canvas);
    }

    private void drawTicks(Canvas canvas) {
        // For example, with availableWidth 480px small ticks fall every 40px and big ticks every
        // 120px, so every third small tick lies under a big one.
        int availableWidth = getWidth() - SizeUtils.dp2px(paddingWidth * 2);
        int height = getHeight();


        for (int i = 0; i <= numberOfTicks; i++) {
            float x = SizeUtils.dp2px(paddingWidth) + i * ((float) availableWidth / numberOfTicks);
            // Tick offsets are raw pixels from the bottom edge: small ticks span 60 to 40px above
            // it, big ticks 60 to 30px.
            canvas.drawLine(x, height - 60, x, height - 40, paint);

        }
        for (int i = 0; i <= bigNumberOfTicks; i++) {
            float x = SizeUtils.dp2px(paddingWidth) + i * ((float) availableWidth / bigNumberOfTicks);
            canvas.drawLine(x, height - 60, x, height - 30, paint);
            // Only the three inner big ticks get labels 1 to 3; the text baseline sits on the
            // bottom edge, shifted 10px left.
            if (i > 0 && i < bigNumberOfTicks) {
                canvas.drawText(String.valueOf(i), x - 10, height, paint);
            }
        }
    }
}
