/*
 * Lets the user pick how to reach a device (Bluetooth, Wi-Fi, or cloud by serial number) and then
 * hands off to the matching scan or cloud flow. On start it copies the user id, token, base URL
 * and project name from the intent or saved state into shared singletons, so later requests use
 * them. Tapping a mode button stores the choice in type, which the save button and performControl
 * read afterwards. When gotoType is 1 and a local mode is chosen, the save button first loads a
 * cloud menu, and its success callback then runs performControl. The presenters report back
 * through the ICloudMenuView and ICloudControlView callbacks below, which drive the progress
 * indicator and the next screen.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleScanActivity;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.ActivityConnectTypeLibBinding;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.presenter.CloudMenuPresenter;
import com.norverio.connection.net.presenter.ConnectTypePresenter;
import com.norverio.connection.net.response.CloudLinkDevice;
import com.norverio.connection.net.view.ICloudControlView;
import com.norverio.connection.net.view.ICloudMenuView;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.log.BluetoothLogHelper;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.CheckCloudPermissionUtil;
import com.norverio.connection.utils.GpsInterface;
import com.norverio.connection.utils.GpsPresenter;
import com.norverio.connection.utils.HideUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.activity.WifiConnectDeviceActivity;

import java.util.List;

/**
 * 连接类型
 */
public class ConnectTypeActivity extends BaseActivity<ActivityConnectTypeLibBinding> implements ICloudControlView, GpsInterface, ICloudMenuView {
    /**
     * Values stored in type. String.valueOf(type) also becomes the menu type sent to the cloud, so
     * choosing BLE sends "2" and WIFI sends "1".
     */
    private static final int WIFI = 1;
    public static final int BLE = 2;
    private static final int NET = 3;

    /**
     * Filled in initViews and saved in onSaveInstanceState. All are null when the screen is opened
     * through the two-argument launch, and those nulls are still written into the singletons.
     */
    private String userUid, token, baseUrl, appProjectName;
    /**
     * Stays 0 until a mode button is tapped. performControl ignores 0, and the save button stays
     * hidden until setBntColor shows it.
     */
    private int type = 0;
    /**
     * Passed on to the scan screens. The value 1 also shows the cloud button and makes save fetch
     * the cloud menu first.
     */
    private int gotoType;

    /**
     * Created lazily on the first cloud lookup and reused for later ones.
     */
    private ConnectTypePresenter cloudControlPresenter;
    private GpsPresenter gps_presenter;

    private CloudMenuPresenter cloudMenuPresenter;
    private View viewLocalSn;
    private TextView tv_clear_all;

    /**
     * Carries only the scan type. initViews therefore reads null credentials and URL.
     */
    public static void launch(Context context, int gotoType) {
        Intent intent = new Intent(context, ConnectTypeActivity.class);
        intent.putExtra("gotoScanType", gotoType);
        context.startActivity(intent);
    }

    /**
     * 云端进入
     */
    public static void launch(Context context, String baseUrl, String appProjectName, int gotoType, String userUid, String token) {
        Intent intent = new Intent(context, ConnectTypeActivity.class);
        intent.putExtra("gotoScanType", gotoType);
        intent.putExtra("userUid", userUid);
        intent.putExtra("token", token);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("appProjectName", appProjectName);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // On recreation the values come from the bundle written by onSaveInstanceState, so they
        // survive even if the intent is not the original one.
        if (savedInstanceState == null) {
            gotoType = getIntent().getIntExtra("gotoScanType", 0);
            userUid = getIntent().getStringExtra("userUid");
            token = getIntent().getStringExtra("token");
            baseUrl = getIntent().getStringExtra("baseUrl");
            appProjectName = getIntent().getStringExtra("appProjectName");
        } else {
            gotoType = savedInstanceState.getInt("gotoScanType", 0);
            userUid = savedInstanceState.getString("userUid");
            token = savedInstanceState.getString("token");
            baseUrl = savedInstanceState.getString("baseUrl");
            appProjectName = savedInstanceState.getString("appProjectName");
        }
        // Runs before the user and URL singletons are overwritten below, so requests made from
        // this screen use the values just read.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        AppLog.d("本地进入类型：" + gotoType);
        AppLog.d("user.getBaseUrl：" + LocalApiConstants.getInstance().getUrl());


        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_romote_control_connect_type);
        mViewBinding.tvNotice.setVisibility(View.GONE);
        mViewBinding.bntSave.setVisibility(View.GONE);
        // The cloud option is shown only when gotoType is 1. Every other entry offers Bluetooth
        // and Wi-Fi only.
        mViewBinding.bntNet.setVisibility(gotoType != 1 ? View.GONE : View.VISIBLE);
        HideUtil.init(this);
        //刷新日志数据库
        BluetoothLogHelper.getInstance().refreshLogInDatabase();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("gotoScanType", gotoType);
        outState.putString("userUid", userUid);
        outState.putString("token", token);
        outState.putString("baseUrl", baseUrl);
        outState.putString("appProjectName", appProjectName);
    }

    /**
     * 获取云端连接设备数据
     */
    public void getCloudLinkDeviceData(String userUid, String token, String snCode, String deviceType) {
        if (cloudControlPresenter == null) {
            cloudControlPresenter = new ConnectTypePresenter(this);
        }
        cloudControlPresenter.getCloudControl(userUid, token, snCode, deviceType);
    }


    private void initWifiData() {
        WifiConnectDeviceActivity.launch(this, gotoType);
    }

    @Override
    public void setListeners() {
        super.setListeners();

        // Each handler is debounced, so a quick double tap fires once.
        ClickUtils.applySingleDebouncing(mViewBinding.bntBle, this::onBindClick);
        ClickUtils.applySingleDebouncing(mViewBinding.bntWifi, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntNet, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.etSnCode, this::onBind7Click);
    }

    public void onBindClick(View view) {
        // Besides recording the mode, it sets SendManager's send type for later sends and hides
        // the serial-number input, which only the cloud mode uses.
        type = BLE;
        setBntColor(mViewBinding.bntBle, mViewBinding.bntWifi, mViewBinding.bntNet);
        mViewBinding.llYunContect.setVisibility(View.GONE);
        mViewBinding.tvNotice.setText(getString(R.string.local_remote_control_ble_connet_notice_local));
        SendManager.getInstance().setSendType("send_by_ble");


    }

    public void onBind2Click(View view) {
        // Same steps as the Bluetooth button, but with the Wi-Fi mode, notice and send type.
        type = WIFI;
        setBntColor(mViewBinding.bntWifi, mViewBinding.bntBle, mViewBinding.bntNet);
        mViewBinding.llYunContect.setVisibility(View.GONE);
        mViewBinding.tvNotice.setText(getString(R.string.local_remote_control_wifi_connet_notice_local));
        SendManager.getInstance().setSendType("send_by_wifi");
    }

    public void onBind3Click(View view) {
        // The cloud mode shows the serial-number area. It does not change SendManager's send type,
        // so the last local choice stays in place.
        type = NET;
        setBntColor(mViewBinding.bntNet, mViewBinding.bntWifi, mViewBinding.bntBle);
        mViewBinding.llYunContect.setVisibility(View.VISIBLE);
        if (Customer.isGhStyle()) {
            mViewBinding.tvNotice.setText(getString(R.string.local_remote_control_net_connet_notice_gh));
        } else {
            mViewBinding.tvNotice.setText(getString(R.string.local_remote_control_net_connet_notice));
        }
    }

    public void onBind4Click(View view) {
        // Example: gotoType 1 with BLE calls getCloudMenu(uid, token, "2"), and
        // getCloudMenuSuccess later calls performControl. The cloud mode, or any other gotoType,
        // skips the menu and connects at once.
        if (gotoType == 1 && (type == WIFI || type == BLE)) {
            if (cloudMenuPresenter == null) {
                cloudMenuPresenter = new CloudMenuPresenter(this);
            }
            cloudMenuPresenter.getCloudMenu(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), String.valueOf(type));
        } else {
            performControl();
        }
    }

    public void onBind5Click(View view) {
        scanCustom();
    }

    public void onBind6Click(View view) {
        finish();
    }

    public void onBind7Click(View view) {
        ViewUtils.showKeyBoard(mViewBinding.etSnCode);
    }


    /**
     * 控制按钮颜色
     */
    private void setBntColor(Button bntBleSelect, Button bntUnSelect, Button bntNet) {
        mViewBinding.bntSave.setVisibility(View.VISIBLE);
        mViewBinding.tvNotice.setVisibility(View.VISIBLE);
        bntBleSelect.setBackgroundResource(R.drawable.shape_bg_bnt_red_lib);
        bntBleSelect.setTextColor(getResources().getColor(R.color.local_color_accent));

        bntUnSelect.setBackgroundResource(R.drawable.local_shape_bg_bnt_gray);
        bntUnSelect.setTextColor(getResources().getColor(R.color.color_bnt_round_text));

        bntNet.setBackgroundResource(R.drawable.local_shape_bg_bnt_gray);
        bntNet.setTextColor(getResources().getColor(R.color.color_bnt_round_text));

    }

    /**
     * 按选择的连接类型进行连接
     */
    private void performControl() {
        switch (type) {
            case WIFI:
                initWifiData();
                break;
            case BLE:
                checkBle();
                break;
            case NET:
                // Without a local user there are no credentials to send, so it stops with a
                // token-expired toast.
                if (LocalAuthManager.getInstance().getLocalUser() == null) {
                    ToastUtils.showShort(R.string.local_token_expired);
                    return;
                }
                String snCode = mViewBinding.etSnCode.getText().toString().trim();
                // The trimmed serial number must be non-empty. Whitespace alone counts as empty
                // and only shows the input prompt. The device type is sent as an empty string.
                if (!TextUtils.isEmpty(snCode)) {
                    getCloudLinkDeviceData(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), snCode, "");
                } else {
                    ToastUtils.showShort(R.string.local_romote_control_input_sn_code);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 蓝牙
     */
    private void checkBle() {
        // Bluetooth support is checked first, then GPS. Both must pass before the scan screen
        // opens.
        if (BleManager.check(this)) {
            if (gps_presenter == null) {
                gps_presenter = new GpsPresenter(this, this);
            }
            // If GPS is off, the dialog only offers the system settings or cancel. Neither choice
            // opens the scan, so the user must tap save again.
            if (!gps_presenter.gpsIsOpen(this)) {
                new GoodAlertDialog(this).builder().setCanceledOnTouchOutside(false)
                        .setMsg(R.string.local_wifi_open_with_gps)
                        .setPositiveButton(R.string.local_setting, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gps_presenter.openGpsSetting(ConnectTypeActivity.this);
                            }
                        }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
            } else {
                BleScanActivity.launch(this, gotoType);
            }
        } else {
            ToastUtils.showShort(R.string.local_phone_not_support_ble);
        }
    }

    @Override
    public void gpsSwitchState(boolean gpsIsOpen) {
        if (gpsIsOpen) {
            AppLog.d(" 手机GPS 打开");
        } else {
            AppLog.d(" 手机GPS 关闭");
        }
    }

    @Override
    public void getCloudMenuStarted() {
        showProgress();
    }

    @Override
    public void getCloudMenuFailed(String error) {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_error);
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> list) {
        hideProgress();
        // Errors while storing the menu or starting the connection are only logged. The progress
        // indicator was already hidden above.
        try {
            // A null or empty menu is handled like a failed request, so only the generic error
            // toast shows.
            if (list == null || list.isEmpty()) {
                getCloudMenuFailed("");
            } else {
                BleDataManager.getInstance().setMenuData(list);
                performControl();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void getCloudControlStart() {
        showProgress();
    }

    @Override
    public void getCloudControlField(String errorMsg) {
        hideProgress();
        // A null or empty message falls back to the generic data-error text. Otherwise the
        // server's own text is logged and shown.
        if (errorMsg == null || errorMsg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            AppLog.e(errorMsg);
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void getCloudControlSuccess(CloudLinkDevice device) {
        hideProgress();
        int showDisclaimer = device.getShowDisclaimer();
        String disclaimerUrl = device.getDisclaimerUrl();
        // Both branches first load the same base info into CheckCloudPermissionUtil. Only the
        // branch without a disclaimer clears the serial-number field afterwards.
        if (showDisclaimer == 1 && !TextUtils.isEmpty(disclaimerUrl)) {//需要展示免责声明
            CheckCloudPermissionUtil.getInstance().initBaseInfo(mContext, userUid, token, baseUrl, appProjectName, "");
            CheckCloudPermissionUtil.getInstance().cloudLinkParse(mContext, device, token);
        } else {
            CheckCloudPermissionUtil.getInstance().initBaseInfo(mContext, userUid, token, baseUrl, appProjectName, "");
            CheckCloudPermissionUtil.getInstance().gotoNextMain(device);
            gotoNextMain(device);
        }
    }

    private void gotoNextMain(CloudLinkDevice device) {
        // Clears the serial-number field after 500 ms. The device argument is not used here.
        mHandler.postDelayed(() -> mViewBinding.etSnCode.setText(""), 500);
    }

    @Override
    public void getScanResult(String result) {
        mViewBinding.etSnCode.setText(result);
        mViewBinding.etSnCode.setSelection(mViewBinding.etSnCode.getText().toString().length());
    }


}
