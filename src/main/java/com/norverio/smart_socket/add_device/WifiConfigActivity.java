/*
 * Lets the user choose a Wi-Fi network and password for the smart socket, writes them to the
 * device through WifiConfigViewModel, then runs a connectivity check. The view model's
 * wifiBeanLiveData and hiddenPasswordLiveData drive the SSID label, password field and eye icon,
 * while typed passwords flow back through setPassword. On start getWifiInfo prefills the SSID from
 * the device. The Next button calls configWifi, whose success event opens WifiCheckDialog; its
 * startPingNet callback sends a "ping" read and shows router and server results. The "is_init"
 * extra switches between an onboarding mode, with a skip button and a jump to the add-success page
 * when done, and a plain settings mode.
 */
package com.norverio.smart_socket.add_device;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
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
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.common.bean.WifiBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.wifi.activity.WifiListActivity;
import com.norverio.device_control.CmdSendManager;
import com.norverio.scan.base.act.ActResultRequest;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.smart_socket.view.WifiCheckDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySelectWifiBinding;
import com.norverio.storage.utils.CmdUtils;

import java.util.ArrayList;
import java.util.List;

@EventBusBinding
public class WifiConfigActivity extends BaseActivity {

    private WifiConfigViewModel mViewModel;
    private StorageActivitySelectWifiBinding mViewBinding;
    /**
     * Bound to the main looper; onDestroy removes everything queued on it so nothing runs after
     * the screen is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    protected View getViewBinding() {
        // initView reaches every view through this field.
        mViewBinding = StorageActivitySelectWifiBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Activity-scoped view model, so form state survives configuration changes; ldState is
        // then tied to this screen's loading dialog.
        mViewModel = new ViewModelProvider(this).get(WifiConfigViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // A missing extra means false, which selects settings mode.
        mViewModel.isInit = getIntent().getBooleanExtra("is_init", false);
        if (mViewModel.isInit){
            mViewBinding.layoutTitle.tvTitle.setText(R.string.common_select_wifi);
            mViewBinding.tvSkip.setVisibility(View.VISIBLE);
            // Skip first asks for confirmation; only the confirm button calls finishConfig, which
            // in this mode routes to the add-success page.
            ClickUtils.applySingleDebouncing(mViewBinding.tvSkip, v ->
                    new TipDialog2(WifiConfigActivity.this)
                    .setTitleText(getString(R.string.common_storage_skip))
                    .setContent(getString(R.string.common_storage_skip_tip))
                    .setCancelString(getString(R.string.common_cancel), v1 -> true)
                    .setConfirmString(getString(R.string.common_confirm), v2 -> {
                       finishConfig();
                        return true;
                    }).show());
            mViewBinding.tvNext.setText(R.string.common_storage_setting);
        }else{
            mViewBinding.layoutTitle.tvTitle.setText(R.string.common_network_setting);
            mViewBinding.tvSkip.setVisibility(View.GONE);
            mViewBinding.tvNext.setText(R.string.common_save);
        }
        // configWifi validates the SSID and writes it; the check dialog opens only later, through
        // configWifiSuccessEvent.
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
           mViewModel.configWifi();
        });
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Opens the network list for a result; a WifiBean returned under "result" replaces the
        // SSID with isUp true, so the observer below refreshes both fields.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutChangeWifi, v -> {
            Intent intent = new Intent(ActivityUtils.getTopActivity(), WifiListActivity.class);
            ActResultRequest actResultRequest = new ActResultRequest(ActivityUtils.getTopActivity());
            actResultRequest.startForResult(intent, (resultCode, data) -> {
                if (resultCode == RESULT_OK && data != null) {
                    WifiBean wifiBean = (WifiBean) data.getSerializableExtra("result");
                    if (wifiBean != null) {
                        mViewModel.setSsid(wifiBean.getSsid(), true);
                    }
                }
            });
        });
        // The flag starts as true in the view model, so getValue is never null here.
        ClickUtils.applySingleDebouncing(mViewBinding.ivEye, v ->
                mViewModel.setPasswordHidden(!mViewModel
                        .hiddenPasswordLiveData.getValue())
        );
        // setPassword only stores the text and posts no LiveData, so typing never loops back into
        // the observer's setText calls.
        mViewBinding.etWifiPwd.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.setPassword(s.toString());
            }
        });
        // Fires once on registration with the initial model (empty SSID and password), then on
        // every setSsid call with isUp true.
        mViewModel.wifiBeanLiveData.observe(this, wifi -> {
            if (wifi != null) {
                mViewBinding.tvSsid.setText(wifi.ssid);
                // This setText triggers the text watcher, which writes the same value back into
                // the model.
                mViewBinding.etWifiPwd.setText(wifi.pwd);
            }else {
                mViewBinding.tvSsid.setText("");
                mViewBinding.etWifiPwd.setText(wifi.pwd);
            }
        });
        // Hidden masks the text with PasswordTransformationMethod; shown uses
        // HideReturnsTransformationMethod to display it plainly.
        mViewModel.hiddenPasswordLiveData.observe(this, hide -> {
            if (hide) {
                mViewBinding.ivEye.setImageResource(R.drawable.common_icon_password_hidden);
                mViewBinding.etWifiPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mViewBinding.ivEye.setImageResource(R.drawable.common_icon_password_show);
                mViewBinding.etWifiPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // The new icon is tinted grey with SRC_IN so only its shape keeps the colour.
            mViewBinding.ivEye.getDrawable().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#666666"), PorterDuff.Mode.SRC_IN));
            // Keeps the cursor at the end of the text after the transformation changes.
            mViewBinding.etWifiPwd.setSelection(mViewBinding.etWifiPwd.getText().length());
        });
        // Posted only from the write's onFinish, so a timed-out write never opens the check
        // dialog.
        mViewModel.configWifiSuccessEvent.observe(this, unused -> {
            pingNet();
        });
        // Reads the device's current Wi-Fi so the SSID field starts prefilled.
        mViewModel.getWifiInfo();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 校验WIFI连接检测
     */
    private void pingNet() {
        // The dialog is shown first; the ping is sent only when the dialog calls startPingNet.
        WifiCheckDialog wifiCheckDialog = new WifiCheckDialog(this);
        wifiCheckDialog.setCallback(new WifiCheckDialog.Callback() {
            @Override
            public void startPingNet() {
                // wifi 参数已设置完成，开始执行ping操作
                pingNet(wifiCheckDialog);
            }

            @Override
            public void onSkip() {
                wifiCheckDialog.dismiss();
                finishConfig();
            }

            @Override
            public void onFinish() {
                wifiCheckDialog.dismiss();
                // 配置完成
                finishConfig();
            }
        });
        wifiCheckDialog.show();
    }


    /**
     * 校验WIFI连接检测
     */
    private void pingNet(WifiCheckDialog wifiCheckDialog) {
        wifiCheckDialog.setCheckingStatus(mViewModel.isInit);
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        SendDataBean sendDataBean = SmartSocketCmdParam.read("ping");
        // The ping gets a timeout of 60, twice the 30 used for the Wi-Fi write.
        sendDataBean.setAtTimeOut(60);
        sendDataBeanList.add(sendDataBean);
        CmdSendManager.getInstance().read(false, sendDataBeanList, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
            @Override
            public void onTimeOut() {
                // A timeout is reported as a failed router and server check, 0 and 0.
                wifiCheckDialog.setFinishStatus(0,0, mViewModel.isInit);
            }

            @Override
            public void onReceive(SendDataBean sendDataBean, SmartSocketCmdBean cmdBean) {
                super.onReceive(sendDataBean, cmdBean);
                // The second lambda is the fallback that reports 0 and 0, for example when the
                // router value is not a number and parsing throws.
                CmdUtils.catchException(() -> {
                    if ("ping".equals(sendDataBean.funKey)) {
                        // Router and server arrive as strings; "1" and "1" become
                        // setFinishStatus(1, 1, isInit).
                        wifiCheckDialog.setFinishStatus(Integer.parseInt(cmdBean.getPing().getRouter())
                                , Integer.parseInt(cmdBean.getPing().getServer()), mViewModel.isInit);
                    }
                }, () -> wifiCheckDialog.setFinishStatus(0,0, mViewModel.isInit));
            }
        });
    }

    /**
     * @description: 完成配置，初始化流程时跳转到添加成功页
     */
    private void finishConfig(){
        // In settings mode nothing happens here; the dialog is already dismissed and the screen
        // stays open.
        if (mViewModel.isInit){
            ARouter.getInstance().build("/storage/AddDeviceSuccessActivity").navigation();
        }
    }
}
