/*
 * Shows the parallel mode and inverter count selections with one bottom button that saves them.
 * When opened inside the initial set-up flow, the page also offers a previous-step button and
 * labels the main button as the next step. Outside that flow, the button reads save. Changing
 * either selection calls refreshData.
 */
package com.norverio.connection.ble.fragment.multi_sys;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * First step of the multi-inverter set-up: parallel mode and inverter count for all inverters.
 */
@ReceiveBinding
public class MultiParallelSetFragment extends BaseSendFragment<LocalFragmentEmanagerInitSettingBinding, MultiParallelSetModel, MultiParallelSetViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_parallel_setting;
    }

    @Override
    protected boolean withSave() {
        // Returns false because saving goes through the bottom button set up in initView instead.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // isInitFun decides both the main button's label and whether going back to the previous
        // step is offered.
        if (isInitFun()) {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            // The click is debounced, so a quick double tap goes back only once.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_next_step);
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        }
        // The same debounced saveData call runs in both modes; only the label differs.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveData());
    }

    @Override
    protected void getItemList(List<InfoItem> list, MultiParallelSetModel data) {
        list.add(data.parallelMode.toSingleSelectListItem(bean -> mViewModel.refreshData()));
        list.add(data.parallelNum.toSingleSelectListItem(bean -> mViewModel.refreshData()));
    }
}
