/*
 * Shows the devices reachable over the current BluFi Bluetooth connection and routes the user to
 * each device's screens. When the activity resumes and the link is connected, it sends the
 * "0AT+SINFO?" read, parses the JSON reply into BluFiDeviceMainViewModel, and the view model's
 * itemList LiveData feeds the RecyclerView adapter. Every read reply comes back through receive(),
 * which dispatches on the reply's funKey and often queues the next read, so per-inverter type and
 * safety checks and the open-an-inverter flow run as chains of reads. When a read run ends, the
 * bottom diagnosis entry is set up and, unless multi-control is supported, firmware, PKI and BMS
 * upgrade checks run and add entries to the view model's extraList. The multi-control flags,
 * refreshAll, and the process-wide BleFunManager, BleDataManager and BlufiConstants state are
 * written before reads are sent. onDestroy unregisters from EventBus, logs out BleDataManager and
 * drops the GATT connection.
 */
package com.norverio.connection.blufi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.ChargeDeviceListBean;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.model.MeterlistBean;
import com.norverio.connection.blufi.model.ModuleinformationBean;
import com.norverio.connection.blufi.model.UpdaterInformation;
import com.norverio.connection.blufi.ui.evcharge.BluFiEvChargeMainActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.databinding.ActivityBlufiDeviceMainLibBinding;
import com.norverio.connection.diagnosis_new.DiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.router.IDiagnosisService;
import com.norverio.connection.diagnosis_new.utils.DiagnosisUtils;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.micro.MicroMainMenuActivity;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.upgrade.BluFiUpgradeDeviceListActivity;
import com.norverio.connection.upgrade.CheckUpgradeHelper;
import com.norverio.connection.upgrade.InverterCommonInfo;
import com.norverio.connection.upgrade.UpgradeDeviceListAdapter;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.upgrade.UpgradeLocalTestActivity;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.connection.upgrade.UpgradeUtils;
import com.norverio.connection.upgrade.bms_result.BmsResultUtils;
import com.norverio.connection.upgrade.bms_result.BmsUpgradeResultActivity;
import com.norverio.connection.upgrade.pki.PkiUpgradeDeviceListActivity;
import com.norverio.connection.upgrade.pki.PkiUpgradeHelper;
import com.norverio.connection.upgrade.response.CheckForceUpgradeResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.dialog.VerticalTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IReceiveCallback; receive() is where read results, timeouts and error codes for
 * commands sent through sendHelper are handled.
 */
@ReceiveBinding
public class BluFIDeviceMainActivity extends BaseActivity<ActivityBlufiDeviceMainLibBinding> implements IReceiveCallback {
    private BluFiDeviceMainViewModel mViewModel;
    private SendHelper sendHelper;
    /**
     * Set when the user confirms the multi-control dialog, then passed to goControlMenu once the
     * safety-type reply arrives, so the control menu opens in multi-control mode.
     */
    private boolean secMultiControl = false;    // 是否是多控设置
    /**
     * Set by the US multi-control entry; resetClickData clears it together with secMultiControl
     * before a new inverter or multi-control action starts.
     */
    private boolean usMultiControl = false;     // 是否是多控设置
    private PkiUpgradeHelper pkiUpgradeHelper;
    /**
     * Copied from initData's argument; checkUpgradeData runs the upgrade checks only while this is
     * true, which is on the first resume and on pull-to-refresh.
     */
    private boolean refreshAll = false;                 // 是否刷新列表所有数据
    /**
     * These funKeys tag the per-inverter reads queued by checkDeviceInit, so receive() can tell
     * their replies apart from the "readDeviceType" and "readSafetyTypeCheck" replies used when a
     * single inverter is opened.
     */
    private static final String CHECK_DEVICE_INIT_DEVICE_TYPE = "check_device_init_device_type";    // 读取设备型号
    private static final String CHECK_DEVICE_INIT_SAFE_TYPE = "check_device_init_safe_type";        // 读取安规信息
    /**
     * Makes only the first onResume ask for a full refresh; later resumes reread the list without
     * the upgrade checks.
     */
    private boolean isFirst = true;

    private UpgradeDeviceListAdapter deviceListAdapter;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BluFIDeviceMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The helper is built around this activity and is used by every read below, including the
        // one onResume sends.
        sendHelper = new SendHelper(this);
        EventBus.getDefault().register(this);
        mViewModel = new ViewModelProvider(this).get(BluFiDeviceMainViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_device_list);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_plant);
        // The plant entry is shown only when BleDataManager's gotoType is 1; a click does nothing
        // until the view model holds a module with a non-empty serial number, which is then passed
        // as "module_sn".
        mViewBinding.layoutTitle.tvEnd.setVisibility(BleDataManager.getInstance().getGotoType() == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.local_color_accent));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            if (mViewModel.getListModel().moduleinformationBean != null && !TextUtils.isEmpty(mViewModel.getListModel().moduleinformationBean.getSerialnumber())) {
                Intent intent = BleEmsSetActivity.createIntent(this, "MENU_PLANT");
                intent.putExtra("module_sn", mViewModel.getListModel().moduleinformationBean.getSerialnumber());
                startActivity(intent);
            }
        });

        deviceListAdapter = new UpgradeDeviceListAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(deviceListAdapter);
        // Each callback points the shared BleFunManager at the chosen device and sets
        // BlufiConstants' device type before it reads or opens another screen, because the next
        // screen and the reads depend on that global target.
        deviceListAdapter.setClickCallback(new UpgradeDeviceListAdapter.IDeviceItemClickCallback() {
            @Override
            public void onModuleClick(ModuleinformationBean moduleinformationBean) {
                BluFiModuleDetailActivity.launch(mContext, isContainOffGridInverter());
            }

            @Override
            public void onMultiControl() {
                // After confirmation this sets secMultiControl, calls setDeviceAddress2Broadcast
                // and starts the device type read; its reply goes through the "readDeviceType" and
                // "readSafetyTypeCheck" branches of receive() and ends in goControlMenu with the
                // flag set.
                GoodAlertDialog dialog = new GoodAlertDialog(BluFIDeviceMainActivity.this);
                dialog.builder().setMsg(R.string.local_multi_control_tip)
                        .setCanceledOnTouchOutside(true)
                        .setPositiveButton(R.string.local_confirm, view1 -> {
                            dialog.dismiss();
                            showLoadingProgress(R.string.local_is_loading);
                            secMultiControl = true;
                            BleFunManager.getInstance().setDeviceAddress2Broadcast();
                            BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_INVERTER);
                            sendHelper.readData(InverterInfoUtils.getReadDeviceTypeInfoCmd());
                        }).setNegativeButton(R.string.local_cancel, view1 -> {
                            dialog.dismiss();
                        }).show();
            }

            @Override
            public void onInverterClick(InverterlistBean inverterlistBean) {
                // Stops sending before the target changes. The device type command here carries no
                // address of its own, unlike the ones in checkDeviceInit, so the model, address
                // and type are set before readData.
                sendHelper.stopSend();
                showLoadingProgress(R.string.local_is_loading);
                resetClickData();
                BleDataManager.getInstance().getBleDeviceInfo().setDeviceModel(inverterlistBean.getModel());
                BleFunManager.getInstance().setDeviceAddress(inverterlistBean.getSn(), inverterlistBean.getAddr());
                BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_INVERTER);
                sendHelper.readData(InverterInfoUtils.getReadDeviceTypeInfoCmd());
            }

            @Override
            public void onMeterClick(MeterlistBean bean, int index) {
                // Meters open their own detail screen by bus address and do not touch the shared
                // target.
                BluFiMeterDetailActivity.launch(mContext, bean.getAddr());
            }

            @Override
            public void onFirmwareUpgradeClick() {
                BluFiUpgradeDeviceListActivity.launch(BluFIDeviceMainActivity.this);
            }

            @Override
            public void onChargeDeviceClick(ChargeDeviceListBean bean, int index) {
                // The index is only logged; the charger is selected by serial and address and
                // marked as a charger before its screen opens.
                AppLog.e("chargeIndex:" + index);
                BleFunManager.getInstance().setDeviceAddress(bean.getSn(), bean.getAddr());
                BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_CHARGER);
                BluFiEvChargeMainActivity.launch(mContext);
            }

            @Override
            public void onMicroInverterClick(ModuleinformationBean moduleinformationBean) {
                // Micro inverters open their menu by the module serial number alone.
                MicroMainMenuActivity.launch(mContext, moduleinformationBean.getSerialnumber());
            }

            @Override
            public void onPkiUpgradeClick() {
                PkiUpgradeDeviceListActivity.launch(BluFIDeviceMainActivity.this);
            }

            @Override
            public void onBmsUpgradeResultClick(String sn, int addr) {
                // The target is set to the BMS device before its result screen opens, with the
                // inverter device type.
                BleFunManager.getInstance().setDeviceAddress(sn, addr);
                BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_INVERTER);
                BmsUpgradeResultActivity.launch(BluFIDeviceMainActivity.this, sn);
            }

            @Override
            public void onUsMultiControl(List<DeviceControlHelper.BusAddressInfo> currentMultiControlAddressList) {
                // The view model's first multi-control address becomes the primary target, and the
                // whole list is passed along so later commands can reach every listed device; the
                // single device type read then follows the same reply chain as a clicked inverter.
                sendHelper.stopSend();
                showLoadingProgress(R.string.local_is_loading);
                resetClickData();
                usMultiControl = true;
                BleDataManager.getInstance().getBleDeviceInfo().setDeviceModel(mViewModel.getListModel().deviceModel);
                DeviceControlHelper.BusAddressInfo firstMultiControlAddress = mViewModel.getMultiControlAddress();
                BleFunManager.getInstance().setDeviceAddress(firstMultiControlAddress.getSn(), firstMultiControlAddress.getAddress(), currentMultiControlAddressList);
                BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_INVERTER);
                List<SendDataBean> cmdList = new ArrayList<>();
                cmdList.add(InverterInfoUtils.getReadDeviceTypeInfoCmd());
                sendHelper.readData(cmdList);
            }

            @Override
            public void onParallelSetting(List<DeviceControlHelper.BusAddressInfo> currentMultiControlAddressList) {
                // Unlike the two paths above, no loading is shown and nothing is read first: the
                // fixed type code "00A1" is written into the shared device info before the
                // parallel settings screen opens.
                resetClickData();
                DeviceControlHelper.BusAddressInfo firstMultiControlAddress = mViewModel.getMultiControlAddress();
                BleFunManager.getInstance().setDeviceAddress(firstMultiControlAddress.getSn(), firstMultiControlAddress.getAddress(), currentMultiControlAddressList);
                BleDataManager.getInstance().getBleDeviceInfo().setDeviceTypeCode("00A1");    // 设置并机设置需要的设备型号
                BleDataManager.getInstance().getBleDeviceInfo().setDeviceType(DeviceTypeUtil.getDeviceType("00A1"));
                BleStoreDeviceSetActivity.launch(BluFIDeviceMainActivity.this, "REMOTE_LM_PARALLEL_SETTING");
            }

            @Override
            public void onMultiInitSetting(List<DeviceControlHelper.BusAddressInfo> currentMultiControlAddressList) {
                // Same target setup as parallel setting, plus the model from the list, then the
                // init screen is opened instead.
                resetClickData();
                BleDataManager.getInstance().getBleDeviceInfo().setDeviceModel(mViewModel.getListModel().deviceModel);
                DeviceControlHelper.BusAddressInfo firstMultiControlAddress = mViewModel.getMultiControlAddress();// 选取第一台设备的地址作为最初地址
                BleFunManager.getInstance().setDeviceAddress(firstMultiControlAddress.getSn(), firstMultiControlAddress.getAddress(), currentMultiControlAddressList);
                BleDataManager.getInstance().getBleDeviceInfo().setDeviceTypeCode("00A1");    // 设置并机设置需要的设备型号
                BleDataManager.getInstance().getBleDeviceInfo().setDeviceType(DeviceTypeUtil.getDeviceType("00A1"));
                InverterInfoUtils.goInitActivity(BluFIDeviceMainActivity.this);
            }
        });

        // Rebuilds the flat list in a fixed order: modules, inverters, meters, chargers, the BMS
        // result item while one is stored, then extraList, so upgrade and PKI entries always sit
        // at the bottom.
        mViewModel.itemList.observe(this, deviceList -> {
            if (deviceList == null || deviceListAdapter == null) {
                return;
            }
            List<UpgradeDeviceListAdapter.DeviceItem> data = new ArrayList<>();
            data.addAll(deviceList.moduleItemList);
            data.addAll(deviceList.inverterItemList);
            data.addAll(deviceList.meterItemList);
            data.addAll(deviceList.chargerItemList);
            if (withBmsUpgradeResult() && mViewModel.bmsUpgradeItem != null) {
                data.add(mViewModel.bmsUpgradeItem);
            }
            data.addAll(deviceList.extraList);

            deviceListAdapter.setData(data);
        });
    }

    /**
     * Clears both multi-control flags so a previous choice is not carried into the next inverter
     * action.
     */
    private void resetClickData() {
        secMultiControl = false;
        usMultiControl = false;
    }

    /**
     * Example: the first resume calls initData(true); coming back from a child screen calls
     * initData(false), which rereads the list but skips the upgrade checks.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData(isFirst);
        isFirst = false;
    }

    /**
     * Does nothing when the link is down, and then refreshAll keeps its previous value as well.
     */
    private void initData(boolean refreshAll) {
        if (BleFunManager.getInstance().isConnected()) {
            this.refreshAll = refreshAll;
            showLoadingProgress(R.string.local_is_loading);
            // The same string is passed twice; receive() matches the reply on "0AT+SINFO?" as its
            // funKey.
            sendHelper.readData(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
        }
    }

    @Override
    public void setListeners() {
        // The swipe spinner is stopped at once; progress is shown by the loading dialog that
        // initData opens instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            initData(true);
        });
        // Both the back icon and the title close the screen.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvTitle, this::onBind1Click);
    }

    /**
     * Counts title taps for onTitleClick across the activity's lifetime.
     */
    private int clickTime;
    public void onBind1Click(View v) {
        finish();
    }

    /**
     * Only counts while the local firmware upgrade function is enabled; the test screen opens on
     * every fifth tap, for example the 5th and the 10th.
     */
    public void onTitleClick(View view) {
        if (UpgradeInfoConstants.hasLocalBluFiFirmwareUpgradeFun()) {
            clickTime += 1;
            if(clickTime % 5 == 0){
                UpgradeLocalTestActivity.launch(this, 1);
            }
        }
    }

    // 是否有离网逆变器
    private boolean isContainOffGridInverter() {
        for (InverterlistBean bean : mViewModel.getListModel().getInverterList()) {
            if (bean != null && bean.isOffGridInverter()) {
                return true;
            }
        }
        return false;
    }

    private void refreshListData() {
        mViewModel.refreshData();
    }

    /**
     * Only a failed result is handled, by closing the loading dialog and showing an error; a
     * success leaves the loading state as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        if (!event.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        hideLoadingProgress();
    }

    /**
     * Only mode 2 closes this screen; other modes are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    /**
     * Closing this list ends the whole session: BleDataManager is logged out and the GATT
     * connection is dropped with argument 4.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BleDataManager.getInstance().logout();
        BleFunManager.getInstance().disconnectGatt(4);
    }

    /**
     * Error codes and timeouts close the progress and stop there, the timeout with a toast; only
     * read replies are dispatched, and an exception in this path also closes the progress.
     */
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
                // The callback's data is used only for its null check; the branches below read the
                // outer bean's funKey and data. A null data value is handled as the end of the
                // current read run.
                sendHelper.receiveRead(bean, data -> {
                    if (data == null) {
                        hideLoadingProgress();
                        // The bottom diagnosis entry is set up again each time a run ends, and the
                        // upgrade checks are skipped when multi-control is supported.
                        checkIfCreatePlant();
                        if (!mViewModel.getListModel().isSupportMultiSetting) {
                            readUpgrade();
                        }
                    } else if ("0AT+SINFO?".equals(bean.getFunKey())) {
                        try {
                            // The list reply is applied only while this activity is the current
                            // one in ActivityManager, so a reply that arrives under another screen
                            // is dropped.
                            if (ActivityManager.getInstance().getCurrentActivity() instanceof BluFIDeviceMainActivity) {
                                // Replies without the "0JSON=" prefix are ignored; the JSON after
                                // it goes to the view model before info is checked, so
                                // parseMainInfo also sees null.
                                if (bean.getData().startsWith("0JSON=")) {
                                    String jsonData = BluFiUtils.parseNormalJsonData("0JSON=", bean.getData());
                                    AppLog.d("设备列表:" + jsonData);
                                    BluFiMainInfo info = new Gson().fromJson(jsonData, new TypeToken<BluFiMainInfo>() {
                                    }.getType());
                                    mViewModel.parseMainInfo(info);
                                    if (info != null) {
                                        // 支持多控时直接发送初始化指令，不检测设备型号和安规
                                        if (mViewModel.getListModel().isSupportMultiSetting) {
                                            // In multi-control mode the init commands go to every
                                            // multi-control address and checkDeviceInit runs
                                            // later, from the GET_PARALLEL_ID_INFO_US branch,
                                            // instead of here.
                                            sendHelper.exReadData(mViewModel.getInitCmd(), mViewModel.getMultiControlAddressList());
                                            return;
                                        }
                                        checkDeviceInit();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            AppLog.e(e.toString());
                        }
                    } else if ("readDeviceType".equals(bean.getFunKey())) {
                        // The parse result decides whether the chain goes on; on false no
                        // safety-type read is queued and the open-inverter flow stops here.
                        if (InverterInfoUtils.parseDeviceTypeInfo(bean.getData(), BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
                            sendHelper.exReadData(Collections.singletonList(InverterInfoUtils.getReadSafeTypeCheckCmd()));
                        }
                    } else if ("readSafetyTypeCheck".equals(bean.getFunKey())) {
                        String safeTypeInfo = InverterInfoUtils.parseSafeTypeCheck(bean.getData());
                        // M2 protocol devices get automaticTiming before the control menu opens;
                        // the menu then receives the parsed safety type and the multi-control
                        // flag.
                        if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                            mViewModel.automaticTiming(this);
                        }
                        InverterInfoUtils.goControlMenu(this, safeTypeInfo, secMultiControl);
                    } else if (BleStoreParam.GET_PARALLEL_ENABLE_US.equals(bean.getFunKey())) {
                        // Characters 6 to 9 of the reply are read as hex; for example "0001" gives
                        // 1 and sets isOpenParallel true, while "0000" sets it false. A reply
                        // shorter than 10 characters makes substring throw.
                        mViewModel.getListModel().isOpenParallel = (Integer.parseInt(bean.getData().substring(6, 10), 16) != 0);
                    } else if (BleStoreParam.GET_PARALLEL_ID_INFO_US.equals(bean.getFunKey())) {
                        // After the parallel IDs are stored, the per-inverter type and safety
                        // checks start.
                        mViewModel.parseParallelIdInfo(bean.getData());
                        checkDeviceInit();
                    } else if ("010348040001".equals(bean.getFunKey())) {
                        // A listed safety type leads to reading the parallel info from every
                        // multi-control address; an unlisted one switches the view model to its
                        // parallel init view instead.
                        if (!SafeTypeUtil.isUnlistedSafeType(InverterInfoUtils.parseSafeTypeCheck(bean.getData()))) {
                            sendHelper.exReadData(mViewModel.getParallelInfoCmd(), mViewModel.getMultiControlAddressList());
                        } else {
                            mViewModel.setParallelInitView();
                        }
                    } else if (CHECK_DEVICE_INIT_DEVICE_TYPE.equals(bean.getFunKey())) {
                        // The device type code is characters 6 to 9 of the reply, matched to an
                        // inverter through the serial number that checkDeviceInit stamped on the
                        // command.
                        String deviceCode = bean.getData().substring(6, 10);
                        List<InverterlistBean> inverterList = mViewModel.getListModel().getInverterList();
                        // Only the first inverter with a matching serial is updated. Its safety
                        // read is tagged CHECK_DEVICE_INIT_SAFE_TYPE and carries the same serial
                        // and address so the reply can be matched again; when no safety command is
                        // returned for the type code, the chain for that inverter ends.
                        for (InverterlistBean inverterBean : inverterList) {
                            if (inverterBean != null && inverterBean.getSn().equals(bean.getSn())) {
                                inverterBean.setDeviceTypeCode(deviceCode);
                                mViewModel.refreshData();
                                SendDataBean safeSendBean = InverterInfoUtils.getReadSafeTypeCheckCmd(CHECK_DEVICE_INIT_SAFE_TYPE, deviceCode, DeviceTypeUtil.getDeviceType(deviceCode));
                                if (safeSendBean != null) {
                                    safeSendBean.setSn(bean.getSn());
                                    safeSendBean.setAddress(bean.getAddress());
                                    List<SendDataBean> cmdList = new ArrayList<>();
                                    cmdList.add(safeSendBean);
                                    sendHelper.exReadData(cmdList);
                                }
                                break;
                            }
                        }
                    } else if (CHECK_DEVICE_INIT_SAFE_TYPE.equals(bean.getFunKey())) {
                        String safeTypeInfo = InverterInfoUtils.parseSafeTypeCheck(bean.getData());
                        List<InverterlistBean> inverterList = mViewModel.getListModel().getInverterList();
                        for (InverterlistBean inverterBean : inverterList) {
                            if (inverterBean != null && inverterBean.getSn().equals(bean.getSn())) {
                                // An inverter counts as initialised when its safety type is not an
                                // unlisted one; refreshData redraws the list with the new state.
                                inverterBean.setInit(!SafeTypeUtil.isUnlistedSafeType(safeTypeInfo));
                                mViewModel.refreshData();
                                break;
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Hands the update result, module and inverter list held by the view model to
     * checkUpgradeData.
     */
    private void readUpgrade() {
        checkUpgradeData(mViewModel.getListModel().updaterInformation, mViewModel.getListModel().moduleinformationBean, mViewModel.getListModel().getInverterList());
    }

    // 固件升级
    private void checkUpgradeData(UpdaterInformation updaterInformation, ModuleinformationBean moduleinformationBean, List<InverterlistBean> inverterBeanList) {
        // The checks run only on a full refresh, with no off-grid inverter and with the server
        // upgrade function enabled; refreshListData at the end runs in every case. With no
        // inverters the update result is shown here with an empty device type; with inverters it
        // waits for onGetInverterCommonInfo, which supplies one.
        if (refreshAll && !isContainOffGridInverter() && UpgradeInfoConstants.hasServerBluFiFirmwareUpgradeFun()) {
            if (updaterInformation != null && inverterBeanList.isEmpty()) {
                showUpgradeResult(moduleinformationBean, inverterBeanList, updaterInformation.getUpdaterResult(), "");
            }
            if (withBmsUpgradeResult()) {
                // The BMS result item is kept for the inverter whose serial equals the one stored
                // for this module; the loop has no break, so the last match wins.
                String bmsSn = BmsResultUtils.getSn(BleDataManager.getInstance().getModuleSn());
                if (inverterBeanList != null && !inverterBeanList.isEmpty()) {
                    for (InverterlistBean inverterlistBean : inverterBeanList) {
                        if (inverterlistBean.getSn().equals(bmsSn)) {
                            mViewModel.bmsUpgradeItem = UpgradeDeviceListAdapter.DeviceItem.bmsUpgradeResult(inverterlistBean.getSn(), inverterlistBean.getAddr());
                        }
                    }
                }
            }
            getUpgradeInfo();
            checkPkiUpgrade();
        }
        refreshListData();
    }

    private void getUpgradeInfo() {
        // Shows the update result with the device type code reported for the inverter.
        CheckUpgradeHelper.CheckUpgradeCallback callback = new CheckUpgradeHelper.CheckUpgradeCallback() {
            @Override
            public void onGetInverterCommonInfo(InverterCommonInfo commonInfo) {
                if (mViewModel.getListModel().updaterInformation != null) {
                    showUpgradeResult(mViewModel.getListModel().moduleinformationBean, mViewModel.getListModel().getInverterList(), mViewModel.getListModel().updaterInformation.getUpdaterResult(), commonInfo.getDeviceTypeCode());
                }
            }

            @Override
            public void needUpgrade(boolean needUpgrade) {
                // The firmware upgrade entry is added at most once. Removal steps i back after
                // each remove so the item that slid into that index is checked too; for example
                // [upgrade, upgrade, other] loses both upgrade entries.
                if (needUpgrade) {
                    for (UpgradeDeviceListAdapter.DeviceItem item : mViewModel.getListModel().extraList) {
                        if (item.isUpgradeItem()) {
                            return;
                        }
                    }
                    mViewModel.getListModel().extraList.add(UpgradeDeviceListAdapter.DeviceItem.firmwareUpgrade());
                    refreshListData();
                } else {
                    for (int i = 0; i < mViewModel.getListModel().extraList.size(); i++) {
                        if (mViewModel.getListModel().extraList.get(i).isUpgradeItem()) {
                            mViewModel.getListModel().extraList.remove(i);
                            --i;
                        }
                    }
                    refreshListData();
                }
            }

            @Override
            public void onForceUpgrade(CheckForceUpgradeResponse.ForceUpgradeDataBean data) {
                // The dialog lets the user choose a module or device upgrade according to the
                // response, but requestUpgrade(false) is called right after it is shown, whatever
                // the user picks.
                if (data != null && data.isEnableUpgrade()) {
                    VerticalTipDialog dialog = new VerticalTipDialog(BluFIDeviceMainActivity.this);
                    dialog.setTipString(getString(R.string.local_force_upgrade_tip))
                            .setConfirmString(getString(R.string.local_go_upgrade), view -> {
                                if (data.isEnableModuleUpgrade()) {
                                    mViewModel.getListModel().checkUpgradeHelper.goModuleUpgrade(BluFIDeviceMainActivity.this, true);
                                } else {
                                    mViewModel.getListModel().checkUpgradeHelper.goDeviceUpgrade(BluFIDeviceMainActivity.this, true);
                                }
                            })
                            .setCancelString(getString(R.string.local_not_go_upgrade), view -> {

                            })
                            .show();
                }
                mViewModel.getListModel().checkUpgradeHelper.requestUpgrade(false);
            }
        };
        // The helper is reset before each check. It is started with the first inverter's address,
        // or null when there are no inverters, and the two customer checks select the overload
        // with the extra true argument.
        mViewModel.getListModel().checkUpgradeHelper.reset();
        List<InverterlistBean> inverterList = mViewModel.getListModel().getInverterList();
        if (Customer.isAmbrionOem() || Customer.isESajHome()) {
            mViewModel.getListModel().checkUpgradeHelper.startCheck(this, inverterList.isEmpty() ? null : Integer.valueOf(inverterList.get(0).getAddr()), true, callback);
        } else {
            mViewModel.getListModel().checkUpgradeHelper.startCheck(this, inverterList.isEmpty() ? null : Integer.valueOf(inverterList.get(0).getAddr()), callback);
        }
    }

    // PKI升级
    private void checkPkiUpgrade() {
        // 获取第一台的SN号
        List<InverterlistBean> inverterList = mViewModel.getListModel().getInverterList();
        // Uses the serial of the first non-null inverter; with no such inverter, or an empty
        // serial, no PKI check is made.
        String firstSn = null;
        for (int i = 0; i < inverterList.size(); i++) {
            if (inverterList.get(i) != null) {
                firstSn = inverterList.get(i).getSn();
                break;
            }
        }
        if (TextUtils.isEmpty(firstSn)) {
            return;
        }
        getPkiUpgradeHelper().checkUpgrade(firstSn, getPkiListResponse -> {
            // On success the PKI entry is added unless the adapter already shows one; on the other
            // callback every PKI entry is removed from extraList with the same step-back loop as
            // the firmware entry.
            for (UpgradeDeviceListAdapter.DeviceItem item : deviceListAdapter.getData()) {
                if (item.isPkiUpgradeItem()) {
                    return;
                }
            }
            mViewModel.getListModel().extraList.add(UpgradeDeviceListAdapter.DeviceItem.pkiUpgrade());
            refreshListData();
        }, () -> {
            for (int i = 0; i < mViewModel.getListModel().extraList.size(); i++) {
                if (mViewModel.getListModel().extraList.get(i).isPkiUpgradeItem()) {
                    mViewModel.getListModel().extraList.remove(i);
                    --i;
                }
            }
            refreshListData();
        });
    }

    /**
     * Created lazily with this activity and 2, then reused for every later PKI check.
     */
    private PkiUpgradeHelper getPkiUpgradeHelper() {
        if (pkiUpgradeHelper == null) {
            pkiUpgradeHelper = new PkiUpgradeHelper(this, 2);
        }
        return pkiUpgradeHelper;
    }

    /**
     * 是否有bms升级结果
     *
     * @return boolean
     */
    public boolean withBmsUpgradeResult() {
        // True when BmsResultUtils holds a serial for the current module serial; this also decides
        // whether the BMS item appears in the list.
        return !TextUtils.isEmpty(BmsResultUtils.getSn(BleDataManager.getInstance().getModuleSn()));
    }

    private void showUpgradeResult(ModuleinformationBean moduleinformationBean, List<InverterlistBean> inverterBeanList, int resultCode, String deviceType) {
        // A result code of 0xFFFF shows nothing. While a BMS result is stored and the device type
        // is not an EkdPorsche device, only "0AT+MUPDATESTATE" is sent and no dialog is shown.
        if (resultCode != 0xFFFF) {
            boolean isM2Device = DeviceTypeUtil.isEkdPorscheDevice(deviceType);
            if (withBmsUpgradeResult() && !isM2Device) {
                MessageUtils.message(BluFIDeviceMainActivity.this)
                        .cmd(AtStringCmd.create("0AT+MUPDATESTATE"))
                        .emitter(EmitterEnum.BLU_FI_EMITTER).enqueue();
                return;
            }
            // The serial list puts the module first and then each inverter, separated by commas;
            // for example module "M1" with inverters "A" and "B" gives "M1,A,B", and without a
            // module serial "A,B".
            StringBuilder coverSns = new StringBuilder();
            if (moduleinformationBean != null && !TextUtils.isEmpty(moduleinformationBean.getSerialnumber())) {
                coverSns.append(moduleinformationBean.getSerialnumber());
            }
            for (InverterlistBean bean : inverterBeanList) {
                if (coverSns.length() > 0) {
                    coverSns.append(",");
                }
                coverSns.append(bean.getSn());
            }
            // The status goes out three times: 4 when the code is 0 or -25, 5 otherwise, with the
            // code as text. Each success enqueues "0AT+MUPDATESTATE" over the BluFi emitter.
            for (int i = 0; i < 3; i++) {
                UpgradeUtils.updateUpgradeStatus(coverSns.toString(), (resultCode == 0 || resultCode == -25) ? 4 : 5, String.valueOf(resultCode), () -> {
                    MessageUtils.message(BluFIDeviceMainActivity.this)
                            .cmd(AtStringCmd.create("0AT+MUPDATESTATE"))
                            .emitter(EmitterEnum.BLU_FI_EMITTER).enqueue();
                }, () -> {
                });
            }
            // -25 shows the download-finished text, 0 the success text, and any other code the
            // failure text with the code added.
            UpgradeTipDialog dialog = new UpgradeTipDialog(this);
            if (resultCode == -25) {
                dialog.setTipImage(R.drawable.ic_upgrade_success).setTipText(getString(R.string.local_upgrade_download_finish)).setCancelIcon(R.drawable.ic_close);
            } else if (resultCode == 0) {
                dialog.setTipImage(R.drawable.ic_upgrade_success).setTipText(getString(R.string.local_upgrade_success)).setCancelIcon(R.drawable.ic_close);
            } else {
                dialog.setTipImage(R.drawable.ic_upgrade_fail).setTipText(getString(R.string.local_upgrade_fail)).setSubTipText(getString(R.string.local_error_code) + ":" + resultCode).setCancelIcon(R.drawable.ic_close);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    // 设备列表底部的安装诊断入口
    private void checkIfCreatePlant() {
        // The bottom bar is hidden first and shown only when the permission callback answers true,
        // so a denied or pending check leaves it hidden.
        if (!isSupportDiagnosis()) {
            mViewBinding.layoutBottom.layoutBottomView.setVisibility(View.GONE);
            return;
        }
        mViewBinding.layoutBottom.layoutBottomView.setVisibility(View.GONE);
        mViewBinding.layoutBottom.tvPreviousStep.setVisibility(View.GONE);
        mViewBinding.layoutBottom.tvNextStep.setVisibility(View.GONE);
        if (DeviceTypeUtil.isSec_CModule(BleDataManager.getInstance().getModuleSn())) {
            // For this module type the diagnosis covers the module plus every inverter with a
            // non-empty serial; in the other branch it covers the single inverter returned by
            // getDiagnosisDevice, and with none nothing is shown.
            DiagnosisUtils.checkDiagnosisPermission(BleDataManager.getInstance().getModuleSn(), hasPermission -> {
                if (!hasPermission) {
                    return;
                }
                mViewBinding.layoutBottom.layoutBottomView.setVisibility(View.VISIBLE);
                mViewBinding.layoutBottom.tvNextStep.setVisibility(View.VISIBLE);
                mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_install_diagnosis);
                ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, view -> {
                    List<String> snList = new ArrayList<>();
                    for (InverterlistBean bean : mViewModel.getListModel().getInverterList()) {
                        if (bean != null && !TextUtils.isEmpty(bean.getSn())) {    // 过滤掉sn为空的设备
                            snList.add(bean.getSn());
                        }
                    }
                    IDiagnosisService diagnosisService = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
                    diagnosisService.goEmsDiagnosis(BleDataManager.getInstance().getModuleSn(), snList, () -> {
                    }, () -> {
                    });
                });
            });
        } else {
            InverterlistBean inverterlistBean = mViewModel.getListModel().getDiagnosisDevice();
            if (inverterlistBean == null) {
                return;
            }
            DiagnosisUtils.checkDiagnosisPermission(inverterlistBean.getSn(), hasPermission -> {
                if (!hasPermission) {
                    return;
                }
                mViewBinding.layoutBottom.layoutBottomView.setVisibility(View.VISIBLE);
                mViewBinding.layoutBottom.tvNextStep.setVisibility(View.VISIBLE);
                mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_install_diagnosis);
                ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, view -> {
                    IDiagnosisService diagnosisService = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
                    diagnosisService.goDiagnosis(false, BleDataManager.getInstance().getModuleSn(), inverterlistBean.getSn(), inverterlistBean.getDeviceTypeCode(), inverterlistBean.getAddr(), () -> {
                    }, () -> {
                    });
                });
            });
        }
    }

    /**
     * 是否支持安装诊断功能
     *
     * @return true-支持安装诊断
     */
    public boolean isSupportDiagnosis() {
        // Both the app-wide switch and the module model check must pass.
        if (!LocalFunConfig.enableInstallDiagnosis()) {
            return false;
        }
        if (!DiagnosisUtils.isSupportDiagnosisModule(BleDataManager.getInstance().getModuleModel())) {
            return false;
        }
        return true;
    }

    /**
     * 检测逆变器的设备类型和安规信息
     */
    public void checkDeviceInit() {
        // One device type read is queued for each non-null inverter, stamped with its address and
        // serial and set to ignore timeouts and errors; the replies arrive in the
        // CHECK_DEVICE_INIT_DEVICE_TYPE branch of receive(). With no inverters nothing is sent.
        if (!isSupportCheckDeviceInit()) {
            return;
        }
        List<SendDataBean> sendCmdList = new ArrayList<>();
        for (InverterlistBean inverterBean : mViewModel.getListModel().getInverterList()) {
            if (inverterBean != null) {
                SendDataBean deviceTypeSendBean = InverterInfoUtils.getReadDeviceTypeInfoCmd(CHECK_DEVICE_INIT_DEVICE_TYPE);
                deviceTypeSendBean.setAddress(inverterBean.getAddr());
                deviceTypeSendBean.setSn(inverterBean.getSn());
                deviceTypeSendBean.setIgnoreTimeOut(true);
                deviceTypeSendBean.setIgnoreError(true);
                sendCmdList.add(deviceTypeSendBean);
            }
        }
        if (!sendCmdList.isEmpty()) {
            sendHelper.exReadData(sendCmdList);
        }
    }

    private void test(InverterlistBean inverterBean) {
        // Builds a diagnosis helper from the inverter's type code, serial and address, initialises
        // it, then starts the items "1" to "7"; each result is logged with its key, error code and
        // the bean as JSON, and completion is logged.
        DiagnosisHelper diagnosisHelper = new DiagnosisHelper(inverterBean.getDeviceTypeCode(), inverterBean.getSn(), inverterBean.getAddr());
        diagnosisHelper.init();
        List<String> strings = new ArrayList<>();
        strings.add("1");
        strings.add("2");
        strings.add("3");
        strings.add("4");
        strings.add("5");
        strings.add("6");
        strings.add("7");
        diagnosisHelper.startDiagnosis(strings, new IDiagnosisResult() {
            @Override
            public void onResult(String s, int i, ResultBean resultBean) {
                Log.i("diagnosis_result", "==key===" + s);
                Log.i("diagnosis_result", "==errorCode===" + i);
                Log.i("diagnosis_result", "==bean===" + GsonUtils.toJson(resultBean));
            }

            @Override
            public void onCompleted() {
                Log.i("woaini", "=====onCompleted====");
            }
        });
    }

    /**
     * 是否支持检测设备的有效性
     *
     * @return true-支持
     */
    public boolean isSupportCheckDeviceInit() {
        // Always true, so checkDeviceInit's guard never stops it.
        return true;
    }
}
