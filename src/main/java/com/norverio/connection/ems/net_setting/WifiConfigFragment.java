/*
 * Screen that sets only the device's wifi credentials. The SSID is held in WifiConfigViewModel:
 * getWifiInfo loads it, ssidLiveData shows it in the route label, and goWifiList replaces it with
 * the network picked in SelectWifiListActivity. The password is read from the input field only
 * when saving. saveConfig sends a parameter set that holds just the wifi section and closes the
 * host activity on success.
 */
package com.norverio.connection.ems.net_setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.LocalFragmentWifiConfigBinding;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultRequest;

public class WifiConfigFragment extends BaseViewBindingFragment<LocalFragmentWifiConfigBinding> {

    private WifiConfigViewModel mViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This class sets the host window's keep-screen-on flag and never clears it.
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewModel = new ViewModelProvider(this).get(WifiConfigViewModel.class);
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_wifi_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvRouteName, v -> goWifiList());
        ClickUtils.applySingleDebouncing(mViewBinding.ivWifi, v -> goWifiList());
        ClickUtils.applySingleDebouncing(mViewBinding.ivPsd, v -> passwordType());
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, v -> saveConfig());
        // Null values are skipped, so the label keeps its previous text until an SSID arrives.
        mViewModel.ssidLiveData.observe(this, ssid -> {
            if (ssid != null) {
                mViewBinding.tvRouteName.setText(ssid);
            }
        });
        mViewModel.getWifiInfo(requireContext());

    }

    private void passwordType() {
        // Any input type other than exactly TYPE_TEXT_VARIATION_VISIBLE_PASSWORD counts as hidden,
        // so the first tap reveals the text. Both branches then put the cursor back at the end of
        // the text.
        if (mViewBinding.etWifiPwd.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            mViewBinding.ivPsd.setImageResource(R.drawable.psd_show);
            mViewBinding.etWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mViewBinding.etWifiPwd.setSelection(mViewBinding.etWifiPwd.getText().length());
        } else {
            mViewBinding.ivPsd.setImageResource(R.drawable.ic_psd_hide);
            mViewBinding.etWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mViewBinding.etWifiPwd.setSelection(mViewBinding.etWifiPwd.getText().length());
        }
    }

    private void saveConfig() {

        // Only the SSID is required; an empty password is allowed and is sent as an empty string.
        if (TextUtils.isEmpty(mViewModel.getSsid())) {
            ToastUtils.showShort(R.string.local_wifi_set_ssid_tips);
            return;
        }

        EmsParamBean emsParamBean = new EmsParamBean();
        EmsParamBean.WifiInfoBean wifiInfoBean = new EmsParamBean.WifiInfoBean();
        emsParamBean.setWifi(wifiInfoBean);
        wifiInfoBean.setSsid(mViewModel.getSsid());

        // Spaces at the start and end of the password are trimmed before sending.
        wifiInfoBean.setPassword(mViewBinding.etWifiPwd.getText().toString().trim());

        showLoadingProgress(R.string.local_is_setting);
        // As in the wifi branch of NetworkSettingViewModel, an extra 20 * 1000L argument is
        // passed. On success the operation time is recorded with the value 2 and the host activity
        // finishes. On failure the screen stays open so the user can retry.
        EmsCmdManager.setParamConfig(requireContext(), new EmsConfigBean(emsParamBean), 20*1000L, () -> {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_config_success);
            RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSnList(),2);
            mContext.finish();
        }, () -> {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    public void goWifiList() {
        Intent intent = new Intent(mContext, SelectWifiListActivity.class);
        ActResultRequest activityResultRequest = new ActResultRequest(mContext);
        activityResultRequest.startForResult(intent, (resultCode, result) -> {
            // Cancelling the picker or returning no data leaves the current SSID unchanged. A
            // result without a "result" bean is ignored too.
            if (Activity.RESULT_OK != resultCode || result == null) return;
            EmsWifiListBean.WifiListBean wifiListBean = (EmsWifiListBean.WifiListBean) result.getParcelableExtra("result");
            if (wifiListBean != null) {
                mViewModel.setSsid(wifiListBean.getSsid());
            }
        });

    }

}
