/*
 * Shows the remote-control communication-config menu: the back arrow finishes the host activity
 * and the system-config row opens NetComConfigActivity, both behind single-tap debouncing.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentComConfigLibBinding;
import com.norverio.connection.net.activity.NetComConfigActivity;

/**
 * @description:  net  lib communication config
 */
public class NetAcComConfigFragment extends BaseFragment<FragmentComConfigLibBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_communication_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debouncing drops repeat taps, so one tap on the system-config row opens the screen only
        // once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSysConfig, this::onBind4Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind4Click(View view) {
        NetComConfigActivity.launch(mContext);
    }

}
