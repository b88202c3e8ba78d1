/*
 * An EditText that cuts off any digits past a decimal-place limit after every text change.
 * setPointNum changes the limit and applies it to the current text at once. Both paths go through
 * limit(), which keeps the text only up to the allowed number of digits after the first '.'.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A number field that keeps at most a set number of digits after the decimal point; with 0 no
 * point can be typed.
 */
public class MyLimitEditText extends AppCompatEditText {
    /**
     * At -1 no limit applies until setPointNum sets one.
     */
    private int pointNum = -1;

    public MyLimitEditText(Context context) {
        super(context);
        init();
    }

    public MyLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A negative count lifts the limit.
     */
    public void setPointNum(Context context, int pointNum) {
        // Example: existing text "3.14159" with a count of 2 becomes "3.14" right away.
        this.pointNum = pointNum;
        Editable text = getText();
        if (text != null) {
            limit(text);
        }
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete inside limit() fires this watcher again; the second pass finds the
                // text within the limit and changes nothing.
                limit(s);
            }
        });
    }

    private void limit(Editable s) {
        if (pointNum < 0) {
            return;
        }
        // Only the first point counts: with 2 digits, "1.2.3" has point 1, so it keeps 4
        // characters and becomes "1.2.".
        int point = s.toString().indexOf('.');
        if (point < 0) {
            return;
        }
        // Example: with 0, "12.5" has point 2 and keeps 2 characters, giving "12", so the point
        // itself goes; with 2, "12.345" keeps 5 characters, giving "12.34".
        int keep = pointNum == 0 ? point : point + 1 + pointNum;
        if (s.length() > keep) {
            s.delete(keep, s.length());
        }
    }
}
