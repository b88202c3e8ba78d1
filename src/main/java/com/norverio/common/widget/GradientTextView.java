package com.norverio.common.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.norverio.common.R;

/**
 * A text view whose text is painted with a left-to-right green-to-blue gradient across its width.
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            getPaint().setShader(new LinearGradient(0, 0, w, 0,
                    ContextCompat.getColor(getContext(), R.color.common_27D693),
                    ContextCompat.getColor(getContext(), R.color.common_0076FE), Shader.TileMode.CLAMP));
        }
    }
}
