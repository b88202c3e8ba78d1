package com.norverio.common.utils;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norverio.common.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CommonUtils {

    /**
     * Two decimals, rounded half up, with '.' as separator: 12.345 gives "12.35", 3 gives "3.00".
     */
    public static String setRounded(Double number) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(number);
    }

    /**
     * Puts the text on the clipboard and confirms with a toast.
     */
    public static void copyText(String text) {
        ClipboardUtils.copyText(text);
        ToastUtils.showShort(R.string.local_copy_success);
    }
}
