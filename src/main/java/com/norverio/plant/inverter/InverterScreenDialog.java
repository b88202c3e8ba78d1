/*
 * Lets the user pick inverter type codes and a from/to power range in a dialog pinned to the top
 * end corner, then returns the choice through ICallback. setScreenModel gives the dialog its own
 * deep copy of the caller's ScreenModel, and every chip tap or keystroke edits only that copy.
 * Confirm checks the range and passes the copy to onConfirm. Reset clears the copy first and then
 * passes it back the same way.
 */
package com.norverio.plant.inverter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogInverterScreenBinding;

import java.util.List;

/**
 * Filter dialog of the inverter tab: inverter types and a rated power range, edited on a copy of
 * the tab's ScreenModel that confirm or reset hands back.
 */
public class InverterScreenDialog extends BaseViewBindingDialog<PlantDialogInverterScreenBinding> {

    private ICallback iCallback;
    /**
     * Default empty model that the chips and watchers write into until setScreenModel replaces it
     * with a copy.
     */
    private TabInverterViewModel.ScreenModel screenModel = new TabInverterViewModel.ScreenModel();

    public InverterScreenDialog(@NonNull Context context) {
        super(context);
        // Anchors the dialog at the top end of the screen with a 24 margin rather than centring
        // it.
        setGravity(Gravity.TOP | Gravity.END);
        setMargin(24f);
    }

    @Override
    protected void initView() {
        super.initView();
        // Each chip toggles its own code in the type list: grid 0, storage 1, AC coupling 3; no
        // chip in this dialog uses 2.
        ClickUtils.applySingleDebouncing(mViewBinding.tvTypeGrid, v -> checkValue(screenModel.type, 0));
        ClickUtils.applySingleDebouncing(mViewBinding.tvTypeStorage, v -> checkValue(screenModel.type, 1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvTypeAcCoupling, v -> checkValue(screenModel.type, 3));
        mViewBinding.etPowerFrom.addTextChangedListener(new PowerWatcher(true));
        mViewBinding.etPowerTo.addTextChangedListener(new PowerWatcher(false));
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // The order is checked only when both bounds parse as numbers, so an empty or
            // non-numeric bound skips it. For example, from 50 and to 20 shows the error toast and
            // keeps the dialog open, while 50 and 50 passes.
            if (UnitUtils.isNumeric(screenModel.systemPowerLeast) && UnitUtils.isNumeric(screenModel.systemPowerMost)
                    && Float.parseFloat(screenModel.systemPowerMost) < Float.parseFloat(screenModel.systemPowerLeast)) {
                ToastUtils.showShort(R.string.common_plant_system_power_error);
                return;
            }
            if (iCallback != null)
                iCallback.onConfirm(screenModel);
            dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvReset, v -> {
            // The copy is cleared and then reported, so the caller receives an emptied filter
            // rather than just a closed dialog.
            if (iCallback != null) {
                screenModel.reset();
                iCallback.onConfirm(screenModel);
            }
            dismiss();
        });
    }

    public void setScreenModel(TabInverterViewModel.ScreenModel screenModel) {
        // A JSON round trip through Gson makes a deep copy, so chip taps and typing never change
        // the caller's model unless confirm or reset hands the copy back.
        this.screenModel = GsonUtils.fromJson(GsonUtils.toJson(screenModel), TabInverterViewModel.ScreenModel.class);
        refreshView();
    }

    /**
     * setText on the power fields fires the PowerWatchers, which write the shown text back into
     * the model.
     */
    private void refreshView() {
        mViewBinding.tvTypeGrid.setSelected(screenModel.type.contains(0));
        mViewBinding.tvTypeStorage.setSelected(screenModel.type.contains(1));
        mViewBinding.tvTypeAcCoupling.setSelected(screenModel.type.contains(3));
        mViewBinding.etPowerFrom.setText(screenModel.systemPowerLeast);
        mViewBinding.etPowerTo.setText(screenModel.systemPowerMost);
    }

    private void checkValue(List<Integer> list, int value) {
        if (!list.contains(value)) {
            list.add(value);
        } else {
            // The Integer cast picks remove(Object). With a plain int, remove(3) would remove by
            // index, the fourth element, and could throw on a shorter list.
            list.remove((Integer) value);
        }
        refreshView();
    }

    public void setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
    }

    public interface ICallback {
        void onConfirm(TabInverterViewModel.ScreenModel screenModel);
    }

    private class PowerWatcher implements TextWatcher {
        private final boolean least;

        PowerWatcher(boolean least) {
            this.least = least;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A lone dot is stored as empty so it never reaches the numeric check as a bound; any
            // other text, such as 12., is stored trimmed as typed.
            String value = ".".equals(s.toString().trim()) ? "" : s.toString().trim();
            if (least) {
                screenModel.systemPowerLeast = value;
            } else {
                screenModel.systemPowerMost = value;
            }
        }
    }
}
