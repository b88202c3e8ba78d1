/*
 * Inflates a list into a full-width popup whose rows toggle a checked flag stored on each
 * PlantSiteSearchSNBean. Confirm reads the selection from the adapter, hands it to the listener if
 * one was given, and closes. setList replaces the rows, so the ticks survive only as far as the
 * same beans are passed in again.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.net.response.PlantSiteSearchSNBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.adapter.PlantSearchPopAdapter;
import com.norverio.plant.databinding.PlantWindowPlantSearchBinding;

import java.util.List;

/**
 * Drop-down under the SN search box of the logical view: the plant's device SNs, several of which
 * can be ticked; confirm hands the ticked ones, comma-joined, to the listener and closes.
 */
public class PlantSearchPopWindow extends PopupWindow {

    /**
     * Created with the window, so setList works before the popup is first shown.
     */
    private final PlantSearchPopAdapter mAdapter = new PlantSearchPopAdapter();

    public PlantSearchPopWindow(@NonNull Context context, OnConfirmListener listener) {
        super();
        PlantWindowPlantSearchBinding mViewBinding = PlantWindowPlantSearchBinding.inflate(LayoutInflater.from(context));
        setContentView(mViewBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with being focusable, this lets a touch outside the window dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        mViewBinding.rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PlantSiteSearchSNBean bean = mAdapter.getItem(position);
            // The flag lives on the bean, so the adapter's selection and the redrawn row both
            // follow it.
            bean.setChecked(!bean.isChecked());
            mAdapter.notifyItemChanged(position);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (listener != null) {
                listener.onConfirm(mAdapter.getAllSelectSn());
            }
            // Dismisses even when no listener was given.
            dismiss();
        });
    }

    public void setList(List<PlantSiteSearchSNBean> list) {
        mAdapter.setList(list);
    }

    public interface OnConfirmListener {
        void onConfirm(String deviceSn);
    }
}
