/*
 * Shows the PV input mode as a single-choice list. The mode is written through the bottom button
 * instead of the base save action. Inside the init wizard a Previous button also appears and steps
 * back through iBaseInitActivity. Whatever its label, the bottom button calls saveData().
 */
package com.norverio.connection.ble.fragment.store.pv_input;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * PV input mode, a step of the init wizard or a page of its own. Next (or save) writes the mode.
 */
@ReceiveBinding
public class PvInputModeSettingFragment extends BaseSendFragment<LocalFragmentEmanagerInitSettingBinding, PvInputModeSettingModel, PvInputModeSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_pv_input_mode;
    }

    @Override
    protected boolean withSave() {
        // Turns off the base save action, because the bottom button set up in initView saves
        // instead.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // isInitFun() picks the wizard layout: Previous is shown and the button reads Next.
        // Outside the wizard the same button reads Save.
        if (isInitFun()) {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_next_step);
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        }
        // Debounced so that a quick double tap sends the write only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveData());
    }

    @Override
    protected void getItemList(List<InfoItem> list, PvInputModeSettingModel data) {
        // Choosing an option calls refreshData so the list shows the new selection.
        list.add(data.pvInputMode.toSingleSelectListItem(bean -> mViewModel.refreshData()));
    }
}
