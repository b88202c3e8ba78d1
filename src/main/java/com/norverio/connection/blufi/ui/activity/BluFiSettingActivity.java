/*
 * Shows the settings menu for a communication module that is connected over Bluetooth, and builds
 * the menu from the module's own replies. On each resume, AT read queries go out through
 * SendHelper, and every reply comes back through receive(). There, an info reply starting with
 * "0JSON=" rebuilds listBeen and may start follow-up reads and network checks, whose callbacks add
 * or insert more items later. refreshList merges listBeen with the separately kept upgrade items
 * and hands the result to the adapter. Restart and factory reset go through a confirm dialog and a
 * write command, then a 30-second countdown that ends in a reconnect.
 */
package com.norverio.connection.blufi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.ui.adapter.BluFiSettingAdapter;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.databinding.ActivityBlufiSettingLibBinding;
import com.norverio.connection.diagnosis_new.router.IDiagnosisService;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.upgrade.AutoUpgradeHelper;
import com.norverio.connection.upgrade.auto.BluetoothUpgradeActivity;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IReceiveCallback so that receive() gets the reply, error or timeout of every command
 * sent through sendHelper.
 */
@ReceiveBinding
public class BluFiSettingActivity extends BaseActivity<ActivityBlufiSettingLibBinding> implements IReceiveCallback {
    /**
     * Created in initViews with this activity as owner, and used for every read and write here.
     */
    private SendHelper sendHelper;
    /**
     * Main menu items, cleared and rebuilt on each info reply; later callbacks add to it, and
     * contains() checks stop duplicates, which relies on LocalListBean equality.
     */
    private final List<LocalListBean> listBeen = new ArrayList<>();
    /**
     * Kept apart from listBeen so the upgrade item survives listBeen.clear() and always comes
     * after the main items in refreshList.
     */
    private final List<LocalListBean> upgradeListBean = new ArrayList<>();
    private BluFiSettingAdapter bluFiSettingAdapter;
    private GoodAlertDialog goodAlertDialog;
    /**
     * Read from the "off_grid_setting" extra; when true, the info reply yields only the Wi-Fi
     * item.
     */
    private boolean offGridSetting = false;
    /**
     * Index at which the communication config item is later inserted; -1 until the first info
     * reply sets it.
     */
    private int systemCommunicationPos = -1;
    /**
     * Holds the version info, task list and inverter SNs from the last checkUpgrade, which the EMS
     * upgrade path reads back; destroyed in onDestroy.
     */
    private final AutoUpgradeHelper autoUpgradeHelper = new AutoUpgradeHelper();

    /**
     * Puts the flag under the same "off_grid_setting" key that initViews reads.
     */
    public static void launch(Activity activity, boolean offGridSetting) {
        Intent intent = new Intent(activity, BluFiSettingActivity.class);
        intent.putExtra("off_grid_setting", offGridSetting);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; both subscribers run on the main thread.
        EventBus.getDefault().register(this);
        sendHelper = new SendHelper(this);
        offGridSetting = getIntent().getBooleanExtra("off_grid_setting", false);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_communication_module);
        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter's item callbacks are wired in setListeners, and refreshList does nothing
        // while this is still null.
        bluFiSettingAdapter = new BluFiSettingAdapter(mViewBinding.recyclerViewList);
        mViewBinding.recyclerViewList.setAdapter(bluFiSettingAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the menu is re-read from the module each time the user comes
        // back from another screen.
        initData();
    }

    private void initData() {
        // When not connected, nothing is sent and the current list stays as it is.
        if (BleFunManager.getInstance().isConnected()) {
            showLoadingProgress(R.string.local_is_loading);
            List<SendDataBean> datas = new ArrayList<>();
            // The reply to this query is the "0JSON=" info that receive() turns into the menu.
            datas.add(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
            // Queried only for administrators, technical support or goto type 2; its error toast
            // and timeout are suppressed, so a module without it just lacks the "5006" item.
            if (LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet() || BleDataManager.getInstance().getGotoType() == 2) {
                SendDataBean sendDataBean = SendDataBean.at("0AT+MFUNMASK?", "0AT+MFUNMASK?");
                sendDataBean.setShowErrorToast(false);
                sendDataBean.setIgnoreTimeOut(true);
                datas.add(sendDataBean);
            }
            sendHelper.readData(datas);
        }
    }

    /**
     * 重启模块
     */
    private void reStartModule() {
        // The "0+MRESET" reply is handled in receive(), which hides this loading view and starts
        // the countdown.
        showLoadingProgress(R.string.local_is_loading);
        List<SendDataBean> strings = new ArrayList<>();
        strings.add(SendDataBean.at("0AT+MRESET", "0AT+MRESET"));
        sendHelper.writeData(strings);
    }

    /**
     * 恢复出厂
     */
    private void factoryResetModule() {
        // Completion is recognised in receive() by a reply starting with "0+MFACTORY" or with a
        // newline followed by "OK".
        showLoadingProgress(R.string.local_is_loading);
        List<SendDataBean> strings = new ArrayList<>();
        strings.add(SendDataBean.at("0AT+MFACTORY", "0AT+MFACTORY"));
        sendHelper.writeData(strings);
    }

    @Override
    public void setListeners() {
        // The swipe spinner is stopped at once because initData shows its own loading progress.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            initData();
        });
        bluFiSettingAdapter.setOnItemClickListener(new BluFiSettingAdapter.OnItemClickListener() {
            @Override
            public void reStart() {
                // The codes 1 and 2 are what showConfirmDialog dispatches on.
                showConfirmDialog(1, getString(R.string.local_hint), getString(R.string.local_confirm_restart_moudle));
            }

            @Override
            public void factoryReset() {
                showConfirmDialog(2, getString(R.string.local_hint), getString(R.string.local_device_maintenance_factory_set));
            }

            @Override
            public void onEthSetting() {
                // Queries the IP mode with a 2000 ms limit, and only a reply starting with
                // "0+IPMode=" counts; a match opens the "5002" detail screen, while no match in
                // time means the module lacks the command and a toast asks for a module update.
                MessageUtils.message(ActivityUtils.getTopActivity())
                        .onCompletion(() -> {
                            BluFiSettingActivity.this.hideProgress();
                        })
                        .onStart(() -> {
                            BluFiSettingActivity.this.showProgress();
                        })
                        .cmd(AtStringCmd.create("0AT+IPMode?"))
                        .matchingRule((msg, packet) -> msg.getData().startsWith("0+IPMode="))
                        .overtimeTime(2000L)
                        .emitter(EmitterEnum.BLU_FI_EMITTER)
                        .receiver(new IReceive.ResponseMsgResult() {
                            @Override
                            public void onReceive(ResponseMsg responseMsg) {
                                BluFiSetDetailActivity.launch(mContext, "5002");
                            }

                            @Override
                            public void onOvertime(DataPacket ResponseMsg) {
                                ToastUtils.showShort(R.string.local_please_update_module_software);
                            }
                        })
                        .enqueue();
            }

            @Override
            public void onShowLoading() {
                showLoadingProgress("");
            }

            @Override
            public void onHideLoading() {
                hideLoadingProgress();
            }

            @Override
            public void onCheckForUpgrade(String sn, List<String> inverterSnList) {
                // The callback hides loading first; the helper's stored version info, task list
                // and inverter SNs are then passed on for upgrade type 1.
                autoUpgradeHelper.checkUpgrade(sn, true, inverterSnList, BluFiSettingActivity.this, updateSettingBean -> {
                    hideLoadingProgress();
                    // A null result, a missing upgrade result or any ifNeedUpgrade other than 1
                    // all count as already up to date.
                    if (updateSettingBean == null || updateSettingBean.getDeviceUpgradeResultBean() == null || updateSettingBean.getDeviceUpgradeResultBean().getIfNeedUpgrade() != 1) {
                        ToastUtils.showShort(R.string.last_version);
                        return;
                    }
                    // Type 1 goes through the routed diagnosis service; any other type opens the
                    // Bluetooth upgrade screen with the result serialised as JSON.
                    if (updateSettingBean.getDeviceUpgradeResultBean().getUpgradeType() == 1) {
                        ((IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation())
                                .goEmsAutoUpgrade(sn, true
                                        , autoUpgradeHelper.getVersionInfo()
                                        , autoUpgradeHelper.getUpgradeTaskList()
                                        , autoUpgradeHelper.getInverterSnList());
                    } else {
                        BluetoothUpgradeActivity.launch(BluFiSettingActivity.this, GsonUtils.toJson(updateSettingBean), sn, 1);
                    }
                });
            }
        });
        // Single debouncing keeps a quick double tap on back from triggering finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    /**
     * Reuses one dialog instance and calls builder() on it before each show; any funType other
     * than 1 or 2 makes the confirm button do nothing.
     */
    private void showConfirmDialog(int funType, String title, String noticeMsg) {
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        goodAlertDialog.builder()
                .setTitle(title)
                .setMsg(noticeMsg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, view -> {
                    if (funType == 1) { //重启模块
                        reStartModule();
                    } else if (funType == 2) { //恢复出厂
                        factoryResetModule();
                    }
                })
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .show();
    }

    private void showTimeDialog() {
        // Reconnect is flagged before the module drops the link; after the 30000 ms countdown the
        // success toast shows and reConnect is called.
        BleManager.getInstance().needReConnect(true);
        CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext).builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(30000)
                .setCanceShowFinishNotice(false);
        countdownAlertDialog.setFinishedConfirmListener(() -> {
            ToastUtils.showShort(R.string.local_set_success);
            BleFunManager.getInstance().reConnect();

        });
        countdownAlertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // Any error event only clears the loading view, so a failed read or write does not leave
        // it spinning.
        hideLoadingProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; other modes are ignored here.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        autoUpgradeHelper.destroy();
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.isRead()) {
                sendHelper.receiveRead(bean, object -> {
                    // A null parse result hides the progress and adds nothing.
                    if (object == null) {
                        hideProgress();
                        return;
                    }
                    // Follow-up reads are told apart by fun key, and a reply containing "ERROR" in
                    // any case means the module does not support the setting, so no item is added.
                    if ("read_nats_setting".equals(bean.getFunKey())) {
                        if (bean.getData() != null && bean.getData().toUpperCase().contains("ERROR")) {
                            return;
                        }
                        LocalListBean natsSettingItem = new LocalListBean("REMOTE_LM_NATS_CONFIG", R.drawable.local_ic_nats_setting, getString(R.string.local_nats_setting));
                        if (!listBeen.contains(natsSettingItem)) {
                            listBeen.add(natsSettingItem);
                            refreshList();
                            return;
                        }
                    } else if ("read_grid_type".equals(bean.getFunKey())) {
                        if (bean.getData() != null && bean.getData().toUpperCase().contains("ERROR")) {
                            return;
                        }
                        // One successful grid type read adds two items, grid type and safety
                        // setting, each only once.
                        LocalListBean gridTypeItem = new LocalListBean("TYPE_GRID_TYPE_SETTING", R.drawable.local_ic_grid_type, getString(R.string.local_grid_type_setting));
                        if (!listBeen.contains(gridTypeItem)) {
                            listBeen.add(gridTypeItem);
                            refreshList();
                        }
                        LocalListBean safetySettingItem = new LocalListBean("TYPE_SAFETY_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting));
                        if (!listBeen.contains(safetySettingItem)) {
                            listBeen.add(safetySettingItem);
                            refreshList();
                            return;
                        }
                    } else if ("0AT+MFUNMASK?".equals(bean.getFunKey())) {
                        if (bean.getData() != null && bean.getData().toUpperCase().contains("ERROR")) {
                            return;
                        }
                        LocalListBean uploadSettingItem = new LocalListBean("5006", R.drawable.local_upload_setting, getString(R.string.local_upload_setting));
                        if (!listBeen.contains(uploadSettingItem)) {
                            listBeen.add(uploadSettingItem);
                            refreshList();
                            return;
                        }
                    } else if (bean.getData().startsWith("0JSON=")) {
                        // Strips the "0JSON=" prefix before parsing the rest as BluFiMainInfo.
                        String jsonData = BluFiUtils.parseNormalJsonData("0JSON=", bean.getData());
                        AppLog.d("设置列表:" + jsonData);
                        Gson gson = new Gson();
                        BluFiMainInfo bluFiMainInfo = gson.fromJson(jsonData, new TypeToken<BluFiMainInfo>() {
                        }.getType());

                        // Only the main items are cleared, so an upgrade item added earlier stays
                        // shown.
                        listBeen.clear();
                        // In off-grid mode no follow-up reads or server checks run, but
                        // refreshList and the upgrade permission check still do.
                        if (offGridSetting) {
                            listBeen.add(new LocalListBean("5011", R.drawable.communication_wifi_icon, getString(R.string.local_wifi_config)));
                        } else {
                            listBeen.add(new LocalListBean("5010", R.drawable.ic_module, getString(R.string.local_module_mode_set)));
                            // The serial number drives every DeviceTypeUtil check below; the
                            // adapter is also given the SN, the broker host and the inverter SNs.
                            String deviceSn = bluFiMainInfo.getModuleinformation().getSerialnumber();
                            bluFiSettingAdapter.setModuleSn(deviceSn);
                            bluFiSettingAdapter.setBroker(bluFiMainInfo.getServerinformation().getHost());
                            // Null inverter entries are skipped, and an absent inverter list
                            // leaves the adapter's list unchanged.
                            if (bluFiMainInfo.getInverterlist() != null) {
                                List<String> inverterSnList = new ArrayList<>();
                                for (InverterlistBean inverterlistBean : bluFiMainInfo.getInverterlist()) {
                                    if (inverterlistBean != null) {
                                        inverterSnList.add(inverterlistBean.getSn());
                                    }
                                }
                                bluFiSettingAdapter.setInverterSnList(inverterSnList);
                            }
                            if (DeviceTypeUtil.isSec_CModule(deviceSn)) {
                                listBeen.add(new LocalListBean("5012", R.drawable.ic_blufi_meter, getString(R.string.local_meter_set)));
                            }
                            // The Ethernet item needs the DeviceTypeUtil check on SN and firmware,
                            // plus "eth" in both supportmode and workmode, compared in lower case.
                            if (DeviceTypeUtil.isSupportIpSetting(deviceSn, bluFiMainInfo.getModuleinformation().getFirmwareversion())) {
                                if (bluFiMainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("eth") && bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("eth")) {
                                    listBeen.add(new LocalListBean("5002", R.drawable.local_icon_eth, getString(R.string.local_eth_config)));
                                }
                            }

                            // For example, supportmode "WiFi,Modem" with workmode "AUTO"
                            // lowercases to contain "wifi" and "auto", so the Wi-Fi item is added.
                            if (bluFiMainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("wifi") && (bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("wifi") || bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("auto"))) {
                                listBeen.add(new LocalListBean("5011", R.drawable.communication_wifi_icon, getString(R.string.local_wifi_config)));
                            }

                            // Taken after the optional Ethernet and Wi-Fi items and before network
                            // diagnosis is added. With items 5010, 5002 and 5011 this is 3, so the
                            // config item lands between Wi-Fi and diagnosis even when it arrives
                            // later.
                            systemCommunicationPos = listBeen.size();
                            // For LangWei modules the encrypt flag and item are set at once; for
                            // others they wait on the server check, which inserts at the saved
                            // index.
                            if (DeviceTypeUtil.isLangWeiModule(deviceSn)) {
                                bluFiSettingAdapter.setEncryptModule(true);
                                addSystemCommunicationNew();
                            } else {
                                checkDeviceEncryptServer(bluFiMainInfo.getModuleinformation().getSerialnumber(), bluFiMainInfo.getServerinformation().getHost());
                            }

                            // Network diagnosis is always listed when not in off-grid mode.
                            listBeen.add(new LocalListBean("5008", R.drawable.network_diagnosis, getString(R.string.local_network_dingosis)));

                            // Added when "modem" is in supportmode and workmode has "modem" or
                            // "auto", following the same pattern as Wi-Fi.
                            if (bluFiMainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("modem") && (bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("modem") || bluFiMainInfo.getModuleinformation().getWorkmode().toLowerCase().contains("auto"))) {
                                listBeen.add(new LocalListBean("5005", R.drawable.ic_apn, getString(R.string.local_apn_set)));
                            }
                            if (bluFiMainInfo.getModuleinformation().getModel().toUpperCase().contains("SEC")) {
                                listBeen.add(new LocalListBean("5013", R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
                            }
                            // Factory reset is hidden only when Gh style and end user are both
                            // true; restart below is always shown.
                            if (!Customer.isGhStyle() || !LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet())
                                listBeen.add(new LocalListBean("5014", R.drawable.ic_restore, getString(R.string.local_factory_data_reset)));
                            listBeen.add(new LocalListBean("5015", R.drawable.ic_restart, getString(R.string.local_module_mode_restart)));
                            // The meter model item needs a non-empty product code and "SEC" in the
                            // model, must not be Gh style with an end user, and then needs goto
                            // type 3 or 2, any listed role, or a product code ending in "42".
                            if (bluFiMainInfo.getModuleinformation() != null &&
                                    !TextUtils.isEmpty(bluFiMainInfo.getModuleinformation().getProductcode())
                                    && bluFiMainInfo.getModuleinformation().getModel().toUpperCase().contains("SEC")) {
                                if (!Customer.isGhStyle() || !LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet()) {
                                    if (BleDataManager.getInstance().getGotoType() == 3 || BleDataManager.getInstance().getGotoType() == 2 || (LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()) || LocalAuthManager.getInstance().getLocalUser().isInstallerFromNet() || LocalAuthManager.getInstance().getLocalUser().isDirectDistributorFromNet() || bluFiMainInfo.getModuleinformation().getProductcode().endsWith("42")) {
                                        listBeen.add(new LocalListBean("5016", R.drawable.local_ic_blufi_meter_model, getString(R.string.local_meter_model_setting)));
                                    }
                                }
                            }
                            if (bluFiMainInfo.getModuleinformation() != null && bluFiMainInfo.getModuleinformation().isSupportPswFun()) {
                                listBeen.add(new LocalListBean("5004", R.drawable.local_bluettoth_password, getString(R.string.local_bluetooth_password)));
                            }
                            // Extra reads run only for Sec_C modules: grid type always, and NATS
                            // except for end users. Both have errors and timeouts suppressed, so
                            // their items appear only on a good reply.
                            if (bluFiMainInfo.getModuleinformation() != null && DeviceTypeUtil.isSec_CModule(bluFiMainInfo.getModuleinformation().getSerialnumber())) {
                                List<SendDataBean> datas = new ArrayList<>();
                                SendDataBean data = SendDataBean.at("read_grid_type", AtStringCmd.readDefault(BlufiConstants.AT_GRID_TYPE).stringData());
                                data.setShowErrorToast(false);
                                data.setIgnoreTimeOut(true);
                                datas.add(data);
                                if (!LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet()) {
                                    SendDataBean data1 = SendDataBean.at("read_nats_setting", AtStringCmd.readDefault(BlufiConstants.AT_NATS_SETTING).stringData());
                                    data1.setShowErrorToast(false);
                                    data1.setIgnoreTimeOut(true);
                                    datas.add(data1);
                                }
                                sendHelper.exReadData(datas);
                            }
                        }
                        // Shows the rebuilt list now; the async callbacks started above refresh it
                        // again when they add items.
                        refreshList();
                        checkUpgradePermission(bluFiMainInfo.getModuleinformation().getSerialnumber());
                    }
                });
            } else {
                // Write replies are matched by prefix; both restart and factory reset end in the
                // same countdown-and-reconnect dialog.
                sendHelper.receiveWrite(bean, () -> {
                    if (bean.getData().startsWith("0+MRESET")) {
                        hideLoadingProgress();
                        showTimeDialog();
                    } else if (bean.getData().startsWith("0+MFACTORY") || bean.getData().startsWith("\nOK")) {
                        hideLoadingProgress();
                        showTimeDialog();
                    }
                });
            }
        } catch (Exception exception) {
            AppLog.d(exception.toString());
            hideProgress();
        }
    }

    private void checkUpgradePermission(String sn) {
        // When the server grants permission, the upgrade item is added once to upgradeListBean,
        // which is never cleared, so it stays through later rebuilds.
        RemoteUtils.getDeviceUpgradePermission(sn, aBoolean -> {
            if (aBoolean) {
                LocalListBean checkUpgradeItem = new LocalListBean("TYPE_MODULE_CHECK_FOR_UPGRADE", R.drawable.local_ic_check_upgrade, getString(R.string.local_check_upgrade));
                if (!upgradeListBean.contains(checkUpgradeItem)) {
                    upgradeListBean.add(checkUpgradeItem);
                    refreshList();
                }
            }
        });
    }

    private void checkDeviceEncryptServer(String sn, String ipAddress) {
        // Looks up the broker host. A null result turns encryption off and adds no config item.
        // FuDa modules always get encryption off and the "5007" item; others get the server's flag
        // and the "5009" item.
        RemoteUtils.checkDeviceEncryptServer(ipAddress, checkEncryptCommunicationBean -> {
            if (checkEncryptCommunicationBean != null) {
                bluFiSettingAdapter.setEncryptModule(checkEncryptCommunicationBean.isEncryptServer && !DeviceTypeUtil.isFuDaModule(sn));
                if (DeviceTypeUtil.isFuDaModule(sn)) {
                    addSystemCommunication();
                } else {
                    addSystemCommunicationNew();
                }
            } else {
                bluFiSettingAdapter.setEncryptModule(false);
            }
        });
    }

    /**
     * Inserts the "5009" config item at systemCommunicationPos: always in Gh style, otherwise only
     * for goto type 2, administrators, technical support or staff. The list is refreshed even when
     * the role check adds nothing.
     */
    private void addSystemCommunicationNew() {
        LocalListBean communicationConfigItem = new LocalListBean("5009", R.drawable.communication_system_configuration_icon, getString(R.string.local_Communication_system_config));
        if (!listBeen.contains(communicationConfigItem)) {
            if (Customer.isGhStyle()) {
                listBeen.add(systemCommunicationPos, communicationConfigItem);
            } else {
                if (BleDataManager.getInstance().getGotoType() == 2 || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet() || LocalAuthManager.getInstance().getLocalUser().isStaffFromNet()) {
                    listBeen.add(systemCommunicationPos, communicationConfigItem);
                }
            }
            refreshList();
        }
    }

    /**
     * Same placement and role rules as addSystemCommunicationNew, but with the "5007" key used for
     * FuDa modules.
     */
    private void addSystemCommunication() {
        LocalListBean communicationConfigItem = new LocalListBean("5007", R.drawable.communication_system_configuration_icon, getString(R.string.local_Communication_system_config));
        if (!listBeen.contains(communicationConfigItem)) {
            if (Customer.isGhStyle()) {
                listBeen.add(systemCommunicationPos, communicationConfigItem);
            } else {
                if (BleDataManager.getInstance().getGotoType() == 2 || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet() || LocalAuthManager.getInstance().getLocalUser().isStaffFromNet()) {
                    listBeen.add(systemCommunicationPos, communicationConfigItem);
                }
            }
            refreshList();
        }
    }

    /**
     * Builds a new list each time, main items first and upgrade items after, so the adapter never
     * holds either backing list directly.
     */
    private void refreshList() {
        if (bluFiSettingAdapter != null) {
            List<LocalListBean> newDatas = new ArrayList<>();
            newDatas.addAll(listBeen);
            newDatas.addAll(upgradeListBean);
            bluFiSettingAdapter.setData(newDatas);
        }
    }
}
