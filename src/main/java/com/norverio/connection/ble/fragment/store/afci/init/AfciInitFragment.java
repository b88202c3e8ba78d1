/*
 * Reuses the init settings layout for a single AFCI switch, saved from the bottom button. Inside
 * the init flow, the page shows a previous button and labels the bottom button next step. Opened
 * on its own, the page labels that button save.
 */
package com.norverio.connection.ble.fragment.store.afci.init;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Init wizard step: AFCI on or off. Next writes the setting and moves on once it is acknowledged.
 */
@ReceiveBinding
public class AfciInitFragment extends BaseSendFragment<LocalFragmentEmanagerInitSettingBinding, AfciInitModel, AfciInitViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_afci_setting;
    }

    @Override
    protected boolean withSave() {
        // The bottom button calls saveData itself, so this page answers false here.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        if (isInitFun()) {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            // The previous button is shown and wired only when isInitFun is true, the only case
            // where iBaseInitActivity is used here.
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_next_step);
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        }
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveData());
    }

    @Override
    protected void getItemList(List<InfoItem> list, AfciInitModel data) {
        list.add(data.afciEnable.toSwitchItem());
    }
}
