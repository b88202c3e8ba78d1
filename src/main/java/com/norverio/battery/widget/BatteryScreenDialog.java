/*
 * A bottom sheet that edits the list filter held in editModel. setScreenModel copies fields from
 * the caller's model into editModel, and each tap on the install-type list toggles an entry of
 * editModel.installType. Confirm reads the two capacity fields into editModel and passes it to the
 * callback. editModel is one final instance reused for the dialog's whole life, so every confirm
 * hands over the same object. Reset empties the install types and capacity fields but leaves the
 * sort, running states, search key and office as they were.
 */
package com.norverio.battery.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;
import com.norverio.battery.TabBatteryViewModel;
import com.norverio.battery.databinding.BatteryDialogScreenBinding;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

import java.util.Arrays;

/**
 * Filter of the battery list: install types and a capacity range. Confirm hands a new model to
 * the callback that keeps the sort, states, search key and office of the one it was opened with;
 * reset clears the filter fields.
 */
public class BatteryScreenDialog extends BaseViewBindingDialog<BatteryDialogScreenBinding> {
    /**
     * The row renderer and the click handler both read and change this model, so the list always
     * draws its current selection.
     */
    private final TabBatteryViewModel.ScreenModel editModel = new TabBatteryViewModel.ScreenModel();
    private BaseQuickAdapter<Integer, BaseViewHolder> installAdapter;
    private Callback callback;

    public interface Callback {
        void onScreen(TabBatteryViewModel.ScreenModel screenModel);
    }

    public BatteryScreenDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        installAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.battery_item_screen_option) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Integer item) {
                // Each row shows the label for its install code and a selected icon when
                // editModel.installType contains that code.
                holder.setText(R.id.tv_name, BatteryUtils.getInstallTypeString(getContext(), item))
                        .setImageResource(R.id.iv_select, editModel.installType.contains(item)
                                ? R.drawable.common_icon_select : R.drawable.common_icon_unselect);
            }
        };
        installAdapter.setOnItemClickListener((adapter, view, position) -> {
            Integer type = installAdapter.getItem(position);
            // remove returns false when the type is absent, so one tap toggles it: an unselected 2
            // is added and a selected 2 is removed. notifyItemChanged then redraws only that row.
            if (!editModel.installType.remove(type)) {
                editModel.installType.add(type);
            }
            installAdapter.notifyItemChanged(position);
        });
        mViewBinding.rvInstallType.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvInstallType.setAdapter(installAdapter);
        // The option codes 1 and 2 are fixed here and are labelled through
        // BatteryUtils.getInstallTypeString.
        installAdapter.setList(Arrays.asList(1, 2));
        ClickUtils.applySingleDebouncing(mViewBinding.tvReset, v -> {
            editModel.installType.clear();
            mViewBinding.etCapacityLeast.setText("");
            mViewBinding.etCapacityMost.setText("");
            // notifyDataSetChanged redraws every row, so after the clear all rows show as
            // unselected.
            installAdapter.notifyDataSetChanged();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // Capacities are kept as trimmed text. An empty field gives "", and the least and most
            // values are passed on as typed.
            editModel.batteryCapacityLeast = mViewBinding.etCapacityLeast.getText().toString().trim();
            editModel.batteryCapacityMost = mViewBinding.etCapacityMost.getText().toString().trim();
            if (callback != null) {
                callback.onScreen(editModel);
            }
            dismiss();
        });
    }

    /**
     * Needs installAdapter and the binding from initView, because it writes to both. A null model
     * leaves editModel at its defaults. addAll appends to what editModel already holds, so a
     * second call adds to the first call's entries rather than replacing them.
     */
    public void setScreenModel(TabBatteryViewModel.ScreenModel screenModel) {
        if (screenModel == null) {
            return;
        }
        editModel.orderByIndex = screenModel.orderByIndex;
        editModel.runningState.addAll(screenModel.runningState);
        editModel.installType.addAll(screenModel.installType);
        editModel.searchKey = screenModel.searchKey;
        editModel.searchOfficeIdArr = screenModel.searchOfficeIdArr;
        editModel.batteryCapacityLeast = screenModel.batteryCapacityLeast;
        editModel.batteryCapacityMost = screenModel.batteryCapacityMost;
        mViewBinding.etCapacityLeast.setText(screenModel.batteryCapacityLeast);
        mViewBinding.etCapacityMost.setText(screenModel.batteryCapacityMost);
        // Redraws the rows so that types copied from the model show as selected.
        installAdapter.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
