/*
 * Shows the communication-configuration menu for a BLE device. It has up to three entries: RS485
 * setup, system configuration and APN setup. initView shows each entry only when the current
 * device supports it, and setListener opens the matching activity when an entry is tapped. The
 * RS485 and system screens receive the type given earlier through setDeviceType.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleApnSetActivity;
import com.norverio.connection.ble.activity.BleCommonR485SetActivity;
import com.norverio.connection.ble.activity.BleCommonSysSetActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentComConfigLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * BLE Communication Configurations
 */
public class BleCommonConfigFragment extends BaseFragment<FragmentComConfigLibBinding> {

    /**
     * Set by setDeviceType and passed on to the RS485 and system setup screens; it stays 0 if
     * setDeviceType is never called.
     */
    private int type;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_communication_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        // The APN entry appears only when the connected device reports 4G.
        if (BleDataManager.getInstance().getBleDeviceInfo().isIf4G()) {
            mViewBinding.layoutApnSet.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutApnSet.setVisibility(View.GONE);
        }

        // System configuration is hidden for BluFi BLE connections or when the goto type is 3.
        if (BleFunManager.getInstance().isBluFiBle() || BleDataManager.getInstance().getGotoType() == 3) {
            mViewBinding.layoutSysConfig.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutSysConfig.setVisibility(View.VISIBLE);
        }

        // The RS485 entry is hidden only for the GRID_SECOND_MACHINE device type.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_SECOND_MACHINE) {
            mViewBinding.layoutRs485Set.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutRs485Set.setVisibility(View.VISIBLE);
        }

        // When all three entries end up hidden, a toast says the device does not support them, but
        // the empty screen stays open.
        if (mViewBinding.layoutApnSet.getVisibility() == View.GONE &&
                mViewBinding.layoutSysConfig.getVisibility() == View.GONE &&
                mViewBinding.layoutRs485Set.getVisibility() == View.GONE) {
            ToastUtils.showShort(R.string.local_not_supported_by_the_current_device);
        }

    }

    /**
     * Must be called before the user taps RS485 or system setup, because those launches read this
     * field.
     */
    public void setDeviceType(int type) {
        this.type = type;
        AppLog.d("type:" + type);
    }

    @Override
    public void setListener() {
        super.setListener();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRs485Set, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSysConfig, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutApnSet, this::onBind4Click);
    }

    //Back
    public void onBind1Click(View view) {
        mContext.finish();
    }

    //RS485 Set
    public void onBind2Click(View view) {
        BleCommonR485SetActivity.launch(mContext, type);
    }

    //Common Configure
    public void onBind3Click(View view) {
        BleCommonSysSetActivity.launch(mContext, type);
    }

    //APN Set
    public void onBind4Click(View view) {
        // The APN screen is opened without the device type, unlike the other two entries.
        BleApnSetActivity.launch(mContext);
    }
}
