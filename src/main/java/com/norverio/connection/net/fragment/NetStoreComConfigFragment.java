/*
 * Shows a communication configuration screen with a back button and a system configuration entry;
 * the RS485 section is hidden. Back closes the host activity, and the system configuration entry
 * opens NetComConfigActivity.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentComConfigLibBinding;
import com.norverio.connection.net.activity.NetComConfigActivity;

public class NetStoreComConfigFragment extends BaseFragment<FragmentComConfigLibBinding> {
    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_communication_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Hidden on this screen, so only the system configuration entry can be used.
        mViewBinding.layoutRs485Set.setVisibility(View.GONE);

        // Clicks are debounced, so a quick double tap does not close twice or launch two screens.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSysConfig, this::onBind4Click);
    }

    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind4Click(View v) {
        NetComConfigActivity.launch(mContext);
    }
}
