/*
 * Full-width popup that shows the status icons for indices 0 to 3 as a legend. Tapping outside the
 * content closes it.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.databinding.PlantWindowViewSignalBinding;
import com.norverio.plant.utils.PlantUtils;

public class ViewSignalPopWindow extends PopupWindow {
    public ViewSignalPopWindow(@NonNull Context context) {
        super();
        PlantWindowViewSignalBinding mViewBinding = PlantWindowViewSignalBinding.inflate(LayoutInflater.from(context));
        setContentView(mViewBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being both outside-touchable and focusable lets a tap outside the window, or the back
        // key, dismiss the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        mViewBinding.ivStatus1.setImageDrawable(PlantUtils.getViewStatusIcon(context,0));
        mViewBinding.ivStatus2.setImageDrawable(PlantUtils.getViewStatusIcon(context,1));
        mViewBinding.ivStatus3.setImageDrawable(PlantUtils.getViewStatusIcon(context,2));
        mViewBinding.ivStatus4.setImageDrawable(PlantUtils.getViewStatusIcon(context,3));
        // Taps on the root background dismiss the popup. The empty handler on llContent consumes
        // taps on the content itself, so those taps never reach the root's dismiss.
        ClickUtils.applySingleDebouncing(mViewBinding.llRoot, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.llContent, v -> {
        });
    }
}
