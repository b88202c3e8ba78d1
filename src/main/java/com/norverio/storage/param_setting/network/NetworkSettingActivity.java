/*
 * Lets the user choose a Wi-Fi network and password and send them to the device through
 * CmdSendManager. It then polls the device's Wi-Fi status until the device reports a station
 * connection. On open it asks for the current status once, to prefill the SSID and password
 * fields. Replies come back as EventBus events on the main thread. The isConfig and
 * isRequestStatus flags decide whether a status reply is judged as a configuration result or used
 * to fill the fields. A main-looper Handler schedules the delayed re-requests, and onDestroy
 * cancels them.
 */
package com.norverio.storage.param_setting.network;

import android.app.Activity;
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
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.utils.ClickUtils;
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
import com.norverio.storage.databinding.StorageActivityNetworkSettingBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class NetworkSettingActivity extends BaseActivity {

    private StorageActivityNetworkSettingBinding mViewBinding;
    private NetworkSettingViewModel mViewModel;

    /**
     * True from startConfigWifi until endConfig; while it is set, each successful status reply is
     * treated as a configuration result instead of prefill data.
     */
    private boolean isConfig;
    /**
     * Set by every requestWifiStatus call and cleared after any successful status reply, so only
     * the first reply outside a configuration overwrites the fields.
     */
    private boolean isRequestStatus;
    /**
     * Bound to the main looper so the delayed callbacks can touch views; onDestroy removes every
     * pending post.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts status retries for reGetBluFiStatus; it is reset when a configuration starts and when
     * the retry limit is passed.
     */
    private int time;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityNetworkSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display awake while this window is visible, so it does not sleep during the
        // wait for the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewModel = new ViewModelProvider(this).get(NetworkSettingViewModel.class);

        //标题
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_network_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        //返回点击回调
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        //保存
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> configWifi());

        //切换wifi
        ClickUtils.applySingleDebouncing(mViewBinding.layoutChangeWifi, v -> {
            Intent intent = new Intent(ActivityUtils.getTopActivity(), WifiListActivity.class);
            ActResultRequest resultRequest = new ActResultRequest(ActivityUtils.getTopActivity());
            resultRequest.startForResult(intent, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The list screen returns its choice as a Serializable extra under "result"; a
                    // cancelled pick or a missing Intent leaves the current network unchanged.
                    WifiBean wifiBean = (WifiBean) data.getSerializableExtra("result");
                    mViewModel.setWifiInfo(wifiBean);
                }
            });
        });

        //隐藏/显示密码
        ClickUtils.applySingleDebouncing(mViewBinding.ivEye, v -> {
            // The stored Boolean is unboxed here, so hiddenPasswordLiveData must already hold a
            // value before the eye icon is tapped.
            mViewModel.setPasswordHidden(!mViewModel.hiddenPasswordLiveData.getValue());
        });

        //wifi Info
        mViewModel.wifiBeanLiveData.observe(this, wifiBean -> {
            if (wifiBean != null) {
                mViewBinding.tvSsid.setText(wifiBean.getSsid());
            } else {
                mViewBinding.tvSsid.setText("");
            }
        });


        //密码显示/隐藏
        mViewModel.hiddenPasswordLiveData.observe(this, hide -> {
            if (hide) {
                mViewBinding.ivEye.setImageResource(R.drawable.common_icon_password_hidden);
                mViewBinding.etWifiPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mViewBinding.ivEye.setImageResource(R.drawable.common_icon_password_show);
                mViewBinding.etWifiPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            mViewBinding.ivEye.getDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#666666"), PorterDuff.Mode.SRC_IN));
            // Moves the caret to the end of the password after the transformation method is
            // swapped.
            mViewBinding.etWifiPwd.setSelection(mViewBinding.etWifiPwd.getText().length());
        });

        //wifi 连接状态
        requestWifiStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops queued requestWifiStatus and retry callbacks so none of them runs after the
            // activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //region WIFI信息配置
    /**
     * wifi 密码配置
     */
    private void configWifi() {
        // The check reads the displayed SSID rather than the view model, so an SSID filled in from
        // the device status also passes.
        if (TextUtils.isEmpty(mViewBinding.tvSsid.getText().toString().trim())) {
            ToastUtils.showShort(com.norverio.connection.R.string.local_wifi_set_ssid_tips);
            return;
        }
        WifiBean wifiBean = mViewModel.getWifiBean();
        // A BSSID exists only when a network was picked from the list; otherwise an empty string
        // is sent, as it is when the SSID came from the device status. The SSID and password are
        // trimmed.
        startConfigWifi(wifiBean == null ? "" : wifiBean.getBssid(), mViewBinding.tvSsid.getText().toString().trim(), mViewBinding.etWifiPwd.getText().toString().trim());
    }

    /**
     * 开始wifi配置
     */
    private void startConfigWifi(String bssid, String ssid, String pwd) {
        isConfig = true;
        // Resets the retry counter so each configuration attempt gets its own full retry budget.
        time = 0;
        CmdSendManager.getInstance().configWifi(bssid, ssid, pwd);
    }

    /**
     * 请求 wifi 状态
     */
    private void requestWifiStatus() {
        isRequestStatus = true;
        CmdSendManager.getInstance().requestWifiStatus();
    }
    //endregion


    //region 蓝牙数据事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // Any error event ends the configuration and hides the loading dialog, including one
        // raised during the initial status read.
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

        showLoadingDialog(getString(R.string.local_config_success_and_check_zhe_wifi_status));
        // After the device accepts the credentials, the first status check is delayed 3 seconds,
        // giving the device time to join the network.
        mHandler.postDelayed(this::requestWifiStatus, 3000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStatusResponseEvent(OnDeviceStatusResponseEvent event) {
        try {
            if (!event.isResult()) {
                // A failed status reply is always retried, even when neither flag is set, and each
                // retry counts toward the limit.
                reGetBluFiStatus();
                return;
            }
            if (isConfig) {//配置
                // Only a station connection counts as success; any other status schedules another
                // check one second later.
                if (event.getBlufiStatusResponse().isStaConnectWifi()) {
                    endConfig();
                    ToastUtils.showShort(com.norverio.connection.R.string.local_config_success);
                    finish();
                } else {
                    reGetBluFiStatus();
                }
            } else if (isRequestStatus) {//请求配置信息
                BlufiStatusResponse blufiStatusResponse = event.getBlufiStatusResponse();
                mViewBinding.tvSsid.setText(blufiStatusResponse.getStaSSID());
                mViewBinding.etWifiPwd.setText(blufiStatusResponse.getStaPassword());
            }
            isRequestStatus = false;
        } catch (Exception e) {
            // Any exception thrown while handling the reply is only logged, and the flags keep
            // whatever values they had.
            AppLog.e(e.toString());
        }
    }

    /**
     * 结束配置
     */
    private void endConfig() {
        isConfig = false;
        hideLoadingDialog();
    }

    /**
     * 延时重新请求 wifi status，超过 10 次则配置失败
     */
    private void reGetBluFiStatus() {
        // The counter is raised before the delay and tested inside it. Starting from 0, calls 1
        // through 10 each re-request the status after 1 s. Call 11 makes time 11, which is greater
        // than 10, so the attempt fails and the counter returns to 0.
        time++;
        AppLog.d("请求配置状态次数：" + time);
        mHandler.postDelayed(() -> {
            if (time > 10) {
                time = 0;
                endConfig();
                ToastUtils.showShort(com.norverio.connection.R.string.local_config_failed);
                return;
            }
            requestWifiStatus();
        }, 1000);
    }
    //endregion
}
