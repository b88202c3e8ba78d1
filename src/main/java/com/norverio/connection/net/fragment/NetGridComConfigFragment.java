/*
 * Shows a menu page with a back button and two entries. The RS485 entry opens NetR485SetActivity
 * and the system-configuration entry opens NetComConfigActivity.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentComConfigLibBinding;
import com.norverio.connection.net.activity.NetComConfigActivity;
import com.norverio.connection.net.activity.NetR485SetActivity;

/**
 *电网管理-通讯配置
 */
public class NetGridComConfigFragment extends BaseFragment<FragmentComConfigLibBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.local_remote_control_communication_config));
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
    }

    @Override
    public void setListener() {
        // The base class listener setup runs before this page's own bindings are added.
        super.setListener();

        // Each tap is debounced through ClickUtils, so a quick double tap launches or finishes
        // only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        //RS485设置
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRs485Set, this::onBind3Click);
        //系统配置
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSysConfig, this::onBind4Click);
    }

    public void onBind1Click(View view) {
        // Back finishes the hosting activity instead of popping the fragment.
        mContext.finish();
    }


    public void onBind3Click(View view) {
        // Each launch receives mContext, the same hosting activity that back finishes.
        NetR485SetActivity.launch(mContext);
    }

    public void onBind4Click(View view) {
        NetComConfigActivity.launch(mContext);
    }
}
