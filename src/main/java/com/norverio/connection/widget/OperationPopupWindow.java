/*
 * A popup whose content is an inflated tip layout, with fixed text set in the constructor, so it
 * is ready to show as soon as it is built. It sizes itself to that content.
 */
package com.norverio.connection.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norverio.connection.R;

/**
 * A bubble next to the parallel ID label that explains the parallel ID; a tap outside closes it.
 */
public class OperationPopupWindow extends PopupWindow {

    public OperationPopupWindow(Context context) {
        super(context);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.view_operation_pop_lib, null);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setText(R.string.local_parallel_id_tip);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a non-null background, let a tap outside close it.
        // The transparent colour means only the inflated layout's own drawing shows.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
