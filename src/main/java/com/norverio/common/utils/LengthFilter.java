package com.norverio.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a decimal input to the given number of digits after the point. Digits of an edit that
 * would go past it are cut from the end of the inserted text: setting "12.3456" with a limit of 3
 * gives "12.345"; typing a further digit after "12.345" is refused.
 */
public class LengthFilter implements InputFilter {
    private final int decimalDigits;

    public LengthFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        int excess = point < 0 ? 0 : result.length() - point - 1 - decimalDigits;
        if (excess <= 0) {
            return null;
        }
        return excess <= end - start ? source.subSequence(start, end - excess) : "";
    }
}
