/*
 * Popup that shows the given text across the full width with wrapped height. It is focusable and
 * closes on an outside touch or a debounced tap on its root layout.
 */
package com.norverio.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norverio.common.utils.ClickUtils;
import com.norverio.main.databinding.MainSmartLoadPopBinding;

public class SmartLoadPopWindow extends PopupWindow {

    public SmartLoadPopWindow(Context context, String content) {
        MainSmartLoadPopBinding viewBinding = MainSmartLoadPopBinding.inflate(LayoutInflater.from(context));
        setContentView(viewBinding.getRoot());
        // Full width, so the popup spans its anchor's window horizontally while its height still
        // follows the text.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        viewBinding.tvContent.setText(content);

        // Debouncing keeps rapid repeat taps from firing dismiss more than once.
        ClickUtils.applySingleDebouncing(viewBinding.llRoot, v -> dismiss());
    }
}
