/*
 * Lets the user choose a Wi-Fi network and password and sends them to the connected device through
 * CmdSendManager. It then polls the device's station status until the device reports a connection.
 * Replies arrive as EventBus events on the main thread. The isConfig flag decides whether a status
 * reply is a configuration check or is used to prefill the form. Unsuccessful or unconnected
 * replies schedule another request through mHandler, and the attempt is reported as failed after
 * repeated misses. Both a confirmed connection and a confirmed skip navigate to the add-success
 * route.
 */
package com.norverio.storage.add_device;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog2;
import com.norverio.connection.blufi.lib.response.BlufiStatusResponse;
import com.norverio.connection.common.bean.WifiBean;
import com.norverio.connection.common.event.OnConfigureResultEvent;
import com.norverio.connection.common.event.OnDeviceStatusResponseEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.activity.WifiListActivity;
import com.norverio.device_control.CmdSendManager;
import com.norverio.scan.base.act.ActResultRequest;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySelectWifiBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class SelectWifiActivity extends BaseActivity {
    private StorageActivitySelectWifiBinding mViewBinding;
    private SelectWifiViewModel mViewModel;

    /**
     * Runs delayed status requests on the main thread. Its pending callbacks are removed in
     * onDestroy, so no poll fires after the screen is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True from startConfigWifi until endConfig. While it is set, a status reply showing a
     * connected station completes the flow.
     */
    private boolean isConfig;
    /**
     * Set before each status request and cleared at the end of handling a reply whose result flag
     * is true. A reply only fills the form when this flag is still set.
     */
    private boolean isRequestStatus;
    /**
     * Count of failed status polls. It is reset to 0 when a configuration starts and when
     * reGetBluFiStatus gives up.
     */
    private int time;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySelectWifiBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The provider ties the view model to this activity, so the selected network and the
        // password-visibility state survive recreation.
        mViewModel = new ViewModelProvider(this).get(SelectWifiViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_select_wifi);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            finish();
        });
        // Skipping only asks for confirmation and then goes to the success screen without sending
        // any Wi-Fi settings.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSkip, view -> {
            TipDialog2 tipDialog2 = new TipDialog2(this);
            tipDialog2.setTitleText(getString(R.string.common_storage_skip))
                    .setContent(getString(R.string.common_storage_skip_tip))
                    .setCancelString(getString(R.string.common_cancel), tapDialogInterface -> true)
                    .setConfirmString(getString(R.string.common_confirm), tapDialogInterface -> {
                        finishConfig();
                        return true;
                    })
                    .show();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
            configWifi();
        });
        // WifiListActivity returns a WifiBean under "result". Only RESULT_OK with data replaces
        // the selection, so a cancelled pick keeps the current network.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutChangeWifi, view -> {
            Intent intent = new Intent(ActivityUtils.getTopActivity(), WifiListActivity.class);
            new ActResultRequest(ActivityUtils.getTopActivity())
                    .startForResult(intent, (resultCode, data) -> {
                        if (resultCode == RESULT_OK && data != null) {
                            WifiBean wifiBean = (WifiBean) data.getSerializableExtra("result");
                            mViewModel.setWifiInfo(wifiBean);
                        }
                    });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivEye, v -> {
            boolean hiddenPassword = mViewModel.hiddenPasswordLiveData.getValue();
            mViewModel.setPasswordHidden(!hiddenPassword);
        });
        mViewModel.wifiBeanLiveData.observe(this, wifiBean -> {
            if (wifiBean != null) {
                mViewBinding.tvSsid.setText(wifiBean.getSsid());
            } else {
                mViewBinding.tvSsid.setText("");
            }
        });
        // True means the password is masked. The eye icon and the transformation method are
        // switched together.
        mViewModel.hiddenPasswordLiveData.observe(this, aBoolean -> {
            // 是否可见
            if (aBoolean) {
                mViewBinding.ivEye.setImageResource(R.drawable.common_icon_password_hidden);
                mViewBinding.etWifiPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mViewBinding.ivEye.setImageResource(R.drawable.common_icon_password_show);
                mViewBinding.etWifiPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // The tint is reapplied because a new drawable was just set on the icon.
            mViewBinding.ivEye.getDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#666666"), PorterDuff.Mode.SRC_IN));
            // Keeps the cursor at the end of the password after the transformation changes.
            mViewBinding.etWifiPwd.setSelection(mViewBinding.etWifiPwd.getText().length());
        });

        // Initial status request. Because isConfig is still false, its reply prefills the SSID and
        // password.
        requestWifiStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void configWifi() {
        // Validates the displayed SSID rather than the view model's bean. An SSID prefilled from
        // the device is therefore accepted with no bean, and in that case an empty BSSID is sent.
        if (TextUtils.isEmpty(mViewBinding.tvSsid.getText().toString().trim())) {
            ToastUtils.showShort(com.norverio.connection.R.string.local_wifi_set_ssid_tips);
            return;
        }
        WifiBean wifiBean = mViewModel.getWifiBean();
        startConfigWifi(wifiBean == null ? "" : wifiBean.getBssid(), mViewBinding.tvSsid.getText().toString().trim(), mViewBinding.etWifiPwd.getText().toString().trim());
    }

    private void startConfigWifi(String wifiBssid, String wifiSSID, String wifiName) {
        isConfig = true;
        // Resets the poll counter so each attempt gets its full number of retries.
        time = 0;
        CmdSendManager.getInstance().configWifi(wifiBssid, wifiSSID, wifiName);
    }

    private void requestWifiStatus() {
        isRequestStatus = true;
        CmdSendManager.getInstance().requestWifiStatus();
    }

    /**
     * Navigates by route only; this activity is not finished here.
     */
    private void finishConfig() {
        ARouter.getInstance().build("/storage/AddDeviceSuccessActivity")
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // Any error ends a running configuration and hides the loading dialog.
        endConfig();
        ToastUtils.showShort(com.norverio.connection.R.string.local_config_failed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigureResultEvent(OnConfigureResultEvent event) {
        if (!event.isResult()) {
            endConfig();
            ToastUtils.showShort(com.norverio.connection.R.string.local_config_failed);
            return;
        }
        //配置成功
        String msg = getString(R.string.local_config_success_and_check_zhe_wifi_status);
        // The device accepted the settings. A loading message is shown and the first status check
        // waits 3 s to give the device time to join the network.
        showLoadingDialog(msg);
        mHandler.postDelayed(this::requestWifiStatus, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStatusResponseEvent(OnDeviceStatusResponseEvent event) {
        try {
            // An unsuccessful reply is retried whether or not a configuration is running.
            if (!event.isResult()) {
                reGetBluFiStatus();
                return;
            }
            if (isConfig) {
                BlufiStatusResponse response = event.getBlufiStatusResponse();
                // A connected station ends the flow with success; otherwise polling continues.
                if (response.isStaConnectWifi()) {
                    endConfig();
                    ToastUtils.showShort(com.norverio.connection.R.string.local_config_success);
                    finishConfig();
                } else {
                    reGetBluFiStatus();
                }
            } else {
                // Outside configuration, a reply only prefills the form if a request is pending.
                if (isRequestStatus) {
                    // 获取到的wifi信息
                    BlufiStatusResponse response = event.getBlufiStatusResponse();
                    mViewBinding.tvSsid.setText(response.getStaSSID());
                    mViewBinding.etWifiPwd.setText(response.getStaPassword());
                }
            }
            isRequestStatus = false;
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void endConfig() {
        isConfig = false;
        hideLoadingDialog();
    }

    /**
     * Each call increments time and checks it one second later. Calls 1 to 10 request the status
     * again. On the 11th call, time is 11, so the counter resets, the configuration ends and
     * failure is shown. After the initial 3 s wait, this allows at most ten re-requests.
     */
    private void reGetBluFiStatus() {
        time += 1;
        AppLog.d("请求配置状态次数：" + time);
        mHandler.postDelayed(() -> {
            if (time > 10) {
                time = 0;
                endConfig();
                ToastUtils.showShort(com.norverio.connection.R.string.local_config_failed);
            } else {
                requestWifiStatus();
            }
        }, 1000);
    }
}
