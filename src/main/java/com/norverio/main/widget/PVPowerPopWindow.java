/*
 * Popup that shows the given text, sized to wrap its content. It is focusable and closes on an
 * outside touch or a debounced tap on its root layout.
 */
package com.norverio.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norverio.common.utils.ClickUtils;
import com.norverio.main.databinding.MainPvPowerPopBinding;

public class PVPowerPopWindow extends PopupWindow {

    public PVPowerPopWindow(Context context, String content) {
        MainPvPowerPopBinding viewBinding = MainPvPowerPopBinding.inflate(LayoutInflater.from(context));
        setContentView(viewBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        viewBinding.tvContent.setText(content);

        // Debouncing keeps rapid repeat taps from firing dismiss more than once.
        ClickUtils.applySingleDebouncing(viewBinding.llRoot, v -> dismiss());
    }
}
