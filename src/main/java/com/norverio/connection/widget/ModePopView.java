/*
 * A popup that lists three mode choices, each forwarding a tap to one PlantOperationClickListener
 * method. initView sets the popup's content, size and touch behaviour, and setListeners wires the
 * three rows. The listener field is read when a click happens, so it can be set before or after
 * the rows are wired.
 */
package com.norverio.connection.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.norverio.connection.databinding.ViewPopModeLibBinding;

/**
 * Drop-down of the export limitation modes: phase current, phase power and total power.
 */
public class ModePopView extends BasePopupWindow<ViewPopModeLibBinding> {
    private PlantOperationClickListener listener;

    public ModePopView(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        // Focusable and outside-touchable, together with a non-null background, let a tap outside
        // the window close the popup.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    protected void setListeners() {
        // A null listener makes the tap do nothing, and the popup is not dismissed here.
        mViewBinding.tvCurrentMode.setOnClickListener(v -> {
            if (listener != null) listener.onCurrentMode();
        });
        mViewBinding.tvPhasePower.setOnClickListener(v -> {
            if (listener != null) listener.ontPhasePower();
        });
        mViewBinding.tvTotalPower.setOnClickListener(v -> {
            if (listener != null) listener.onTotalPower();
        });
    }

    /**
     * false hides the phase current choice.
     */
    public void setEnablePhaseCurrentMode(boolean enable) {
        // GONE removes the row from layout, so the wrapped popup shrinks to the two rows left.
        mViewBinding.tvCurrentMode.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setPlantOperationClickListener(PlantOperationClickListener listener) {
        this.listener = listener;
    }

    public interface PlantOperationClickListener {
        void onCurrentMode();

        void ontPhasePower();

        void onTotalPower();
    }
}
