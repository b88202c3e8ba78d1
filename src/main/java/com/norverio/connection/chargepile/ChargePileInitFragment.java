package com.norverio.connection.chargepile;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

import com.norverio.connection.R;
import com.norverio.connection.send.ReceiveBinding;

/**
 * The charger step of the storage inverter's initial setup: the same charger settings, with the
 * step buttons of the setup instead of the title's back.
 */
@ReceiveBinding
public class ChargePileInitFragment extends ChargePileSettingFragment {

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_next_step);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> complete());
    }
}
