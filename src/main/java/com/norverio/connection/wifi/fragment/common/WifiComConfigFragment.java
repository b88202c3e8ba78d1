/*
 * Shows the communication settings menu and sends each debounced tap to its screen: the Wi-Fi
 * parameter, RS485, system config and network diagnosis pages, or closes the host on back. The
 * RS485 target depends on the device type code held by WifiDataController. The system config row
 * is hidden when that controller's goto type is 3. The device type number given through
 * setDeviceType is read only when the RS485 row is tapped.
 */
package com.norverio.connection.wifi.fragment.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleCommonR485SetActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentWifiComConfigLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiConfigSetActivity;
import com.norverio.connection.wifi.activity.WifiNetWorkDiagnosisActivity;
import com.norverio.connection.wifi.activity.WifiParamSetActivity;
import com.norverio.connection.wifi.fragment.grid.WifiGridR485SetActivity;

/**
 * 通讯设置
 */

public class WifiComConfigFragment extends BaseFragment<FragmentWifiComConfigLibBinding> {

    /**
     * Device type passed to the common RS485 screen; it stays 0 if setDeviceType is never called.
     */
    private int type;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_communication_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        if (WifiDataController.getInstance().getGotoType() == 3){
            mViewBinding.layoutSysConfig.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutSysConfig.setVisibility(View.VISIBLE);
        }

    }

    /**
     * May be called before or after the view is built, since the value is read only in
     * onBind2Click.
     */
    public void setDeviceType(int type) {
        this.type = type;
        AppLog.d("type:" + type);
    }

    @Override
    public void setListener() {
        super.setListener();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind0Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutWifiParam, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRs485Set, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSysConfig, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llNetworkDingosis,this::onBind4Click);
    }

    public void onBind0Click(View view) {
        mContext.finish();
    }

    public void onBind1Click(View view) {
        Intent intent = new Intent(mContext, WifiParamSetActivity.class);
        startActivity(intent);
    }

    public void onBind2Click(View view) {
        // Old devices, judged by the type code from WifiDataController, open the grid RS485 page
        // with no extras. All others open the common page with the stored type.
        if (DeviceTypeUtil.isOldDevice(WifiDataController.getInstance().getDeviceTypeCode())) {
            Intent intent = new Intent(mContext, WifiGridR485SetActivity.class);
            startActivity(intent);
        } else {
            BleCommonR485SetActivity.launch(mContext, type);
        }
    }

    public void onBind3Click(View view) {
        Intent intent = new Intent(mContext, WifiConfigSetActivity.class);
        startActivity(intent);
    }

    public void onBind4Click(View view) {
        Intent intent = new Intent(mContext, WifiNetWorkDiagnosisActivity.class);
        startActivity(intent);
    }

}
