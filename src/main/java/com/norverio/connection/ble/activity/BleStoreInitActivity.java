/*
 * Drives a step-by-step setup wizard for a storage device connected over Bluetooth LE, showing one
 * page fragment at a time in the container view. initViews may first read a few function-flag
 * registers through SendHelper. receive stores the replies in fields such as withParallelSetting
 * and isSupportPolicySetting, and calls initPage once the read callback gets null listData.
 * initPage builds the page list in prepareFragment and shows the first page; pages then call next
 * and last, and can reshape the list through setWithParallelIdSetting and
 * setBatteryGroupBrandList. Stepping past the last page runs complete, while stepping back before
 * the first page, pressing back on it, or a mode-2 ExitBleEvent opens an exit dialog.
 */
package com.norverio.connection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.BleDeviceInfo;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.ble.fragment.store.ac_couple_fun.AcCoupleFunFragment;
import com.norverio.connection.ble.fragment.store.afci.init.AfciInitFragment;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreCheckDeviceFragment;
import com.norverio.connection.ble.fragment.store.export_limit.BleStoreExportLimitFragment;
import com.norverio.connection.ble.fragment.store.init.BleStoreInitFragment;
import com.norverio.connection.ble.fragment.store.parallel.us_high.UsParallelIdSettingFragment;
import com.norverio.connection.ble.fragment.store.parallel_meter.BleStoreParallelAndMeterSetFragment;
import com.norverio.connection.ble.fragment.store.pv_input.PvInputModeSettingFragment;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.chargepile.ChargePileInitFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.databinding.ActivityBleStoreInitLibBinding;
import com.norverio.connection.diagnosis_new.router.IDiagnosisService;
import com.norverio.connection.diagnosis_new.utils.DiagnosisUtils;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IReceiveCallback, so the replies to the reads started in initViews arrive in receive.
 */
@ReceiveBinding
public class BleStoreInitActivity extends BaseActivity<ActivityBleStoreInitLibBinding> implements IBaseInitActivity, IReceiveCallback {
    private SendHelper sendHelper;
    /**
     * Ordered wizard pages; currentPage indexes into this list, and entries are found by the
     * substring of their key, not by fragment identity.
     */
    private final List<InitFragmentInfo> fragments = new ArrayList<>();
    /**
     * Index of the shown page; next and last move it by one, and it can reach fragments.size() or
     * -1 just before complete or the exit dialog runs.
     */
    private int currentPage = 0;
    private GoodAlertDialog goodAlertDialog;
    private boolean skipCheckDevice = false;
    private boolean withParallelIdSetting = false;
    /**
     * Key of the parallel page added in prepareFragment; setWithParallelIdSetting places the
     * parallel-id page right after the entry matching it.
     */
    private String parallelKey;
    /**
     * Starts true, so a device whose funFlag4 is never read (US protocol, see getReadList) keeps
     * the parallel page when prepareFragment checks this.
     */
    private boolean withParallelSetting = true;
    private final String batterySetKey = "BatterySetFragment";
    private final String batteryBrandKey = "BleStoreBatteryBrandFragment";
    /**
     * Filled from the CH2 flag-5 reply before the pages are built, then passed to the
     * policy-setting page factory.
     */
    private boolean isSupportPolicySetting = false;

    /**
     * Filled by parseHex from the battery group count reply in receive.
     */
    private final BatteryCountModel batteryCountModel = new BatteryCountModel();

    public static void launch(Context context) {
        Intent intent = new Intent(context, BleStoreInitActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets up the wizard: either reads device flags first and builds pages when the replies
     * finish, or builds them at once.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered before the device check so the unregister in onDestroy has a matching
        // registration even when the activity finishes at once.
        EventBus.getDefault().register(this);

        // Without a connected device there is nothing to configure, so the activity closes.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() == null) {
            finish();
            return;
        }

        // EKD home devices skip the flag reads and get their fixed page list straight away.
        if (EkdConfig.isEkdHomeDevice()) {
            initPage();
            return;
        }

        // prepareFragment depends on withParallelSetting and isSupportPolicySetting, so when there
        // is something to read the pages are built only later from receive.
        List<SendDataBean> readList = getReadList();
        if (!readList.isEmpty()) {
            showProgress();
            sendHelper = new SendHelper(this);
            sendHelper.readData(readList);
            return;
        }

        initPage();
    }

    /**
     * Picks the registers to read from the device type: funFlag4 for every non-US-protocol device,
     * the battery protocol for R6, flag 5 for CH2. A US-protocol device that is neither R6 nor CH2
     * gets an empty list and its pages are built at once.
     */
    private List<SendDataBean> getReadList() {
        List<SendDataBean> readList = new ArrayList<>();
        if (!DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            readList.add(new SendDataBean(BleStoreParam.getFunFlag4()));
        }

        if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            readList.add(new SendDataBean(BleStoreParam.STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL));
        }
        if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            readList.add(new SendDataBean(BleStoreParam.getCh2FunFlag5()));
        }
        return readList;
    }

    /**
     * prepareFragment clears the list and resets currentPage to 0, so calling this again rebuilds
     * the wizard from its first page.
     */
    private void initPage() {
        prepareFragment();
        updateFragment(currentPage);
    }

    /**
     * Example: with 4 pages and currentPage 3, the index becomes 4, fails the size check and
     * complete runs.
     */
    @Override
    public void next() {
        currentPage++;
        if (currentPage < fragments.size()) {
            updateFragment(currentPage);
            return;
        }
        complete();
    }

    /**
     * From page 0 the index becomes -1, and the exit confirmation opens instead of a page change.
     */
    @Override
    public void last() {
        currentPage--;
        if (currentPage >= 0) {
            updateFragment(currentPage);
            return;
        }
        showConfirmDialog(1);
    }

    @Override
    public boolean isSkipCheckDevice() {
        return skipCheckDevice;
    }

    @Override
    public void setSkipCheckDevice(boolean skipCheckDevice) {
        this.skipCheckDevice = skipCheckDevice;
    }

    @Override
    public boolean isWithParallelIdSetting() {
        return withParallelIdSetting;
    }

    /**
     * Adds or removes the parallel-id page while the wizard runs.
     */
    @Override
    public void setWithParallelIdSetting(boolean withParallelIdSetting) {
        this.withParallelIdSetting = withParallelIdSetting;
        // When turned off, the first entry with key parallelIdSettingKey is removed; the break
        // stops the for-each right after the list changes, so its iterator is not advanced again.
        if (!withParallelIdSetting) {
            for (InitFragmentInfo fragment : fragments) {
                if (fragment.key.equals("parallelIdSettingKey")) {
                    fragments.remove(fragment);
                    break;
                }
            }
            return;
        }
        // When turned on and the entry already exists, nothing changes, so repeated calls add at
        // most one page.
        for (InitFragmentInfo fragment : fragments) {
            if (fragment.key.equals("parallelIdSettingKey")) {
                return;
            }
        }
        // Inserted after the last entry whose key contains parallelKey; with no match,
        // findFragmentPos gives the last index and the page is appended at the end.
        fragments.add(findFragmentPos(parallelKey) + 1, InitFragmentInfo.create("parallelIdSettingKey", new UsParallelIdSettingFragment()));
    }

    /**
     * Rebuilds the per-group battery pages and the AC-couple page from the group list the brand
     * page reports.
     */
    @Override
    public void setBatteryGroupBrandList(List<BatteryCountModel.GroupCountInfo> list, boolean singleSelect) {
        if (withDynamicBatterySetting()) {
            // Old entries with the prefix are removed first, so repeated calls replace the pages
            // rather than stacking duplicates.
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).key.startsWith("11dynamicBatterySetting")) {
                    fragments.remove(i);
                    // Stepping the index back keeps it on the element that shifted into the
                    // removed slot.
                    i--;
                }
            }
            List<InitFragmentInfo> batterySetList = new ArrayList<>();
            for (BatteryCountModel.GroupCountInfo groupCountInfo : list) {
                if (!ConstantsData.isNoBattery(groupCountInfo.batteryBrand)) {
                    // Example: groups 1, 2, 3 where group 2 has no battery; multi-select adds
                    // pages keyed 11dynamicBatterySetting1 and 11dynamicBatterySetting3, while
                    // single-select adds only the group 1 page, built with true as its last
                    // argument, then stops.
                    if (singleSelect) {
                        batterySetList.add(InitFragmentInfo.create("11dynamicBatterySetting" + groupCountInfo.num, FragmentFactory.getStoreBatterySet(false, groupCountInfo.num, true)));
                        break;
                    } else {
                        batterySetList.add(InitFragmentInfo.create("11dynamicBatterySetting" + groupCountInfo.num, FragmentFactory.getStoreBatterySet(false, groupCountInfo.num, false)));
                    }

                }
            }
            // Keys made from a fragment hold its full class name, so the substring match finds the
            // brand page by its simple class name; with no match the pages go to the end.
            fragments.addAll(findFragmentPos("BleStoreBatteryBrandFragment") + 1, batterySetList);
        }
        // At most one AC-couple page is added, keyed by the number of the first group that has a
        // battery.
        if (StoreFunFlagUtils.supportAcCoupleFun()) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).key.startsWith("22acCoupleFun")) {
                    fragments.remove(i);
                    i--;
                }
            }
            for (BatteryCountModel.GroupCountInfo groupCountInfo : list) {
                if (!ConstantsData.isNoBattery(groupCountInfo.batteryBrand)) {
                    fragments.add(findFragmentPos("BatterySetFragment") + 1, InitFragmentInfo.create("22acCoupleFun" + groupCountInfo.num, new AcCoupleFunFragment()));
                    break;
                }
            }
        }
    }

    /**
     * True for every device type except H1 three-phase and H1 single-phase.
     */
    public boolean withDynamicBatterySetting() {
        return !DeviceTypeUtil.isH1ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isH1SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * Returns the index of the last entry whose key contains key, 0 for an empty list and the last
     * index when nothing matches. Example: keys [P, B, W] with key "B" give 1, with key "X" give
     * 2; callers add 1, so a miss appends.
     */
    private int findFragmentPos(String key) {
        if (fragments.isEmpty()) return 0;
        int pos = -1;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).key.contains(key)) {
                pos = i;
            }
        }
        return pos < 0 ? fragments.size() - 1 : pos;
    }

    /**
     * Ends the wizard. The diagnosis route is tried only when the module SN is set and is not a
     * multi-diagnosis module, install diagnosis is enabled, the module model and the device type
     * support diagnosis; otherwise the basic info page opens and this activity finishes.
     */
    public void complete() {
        if (!TextUtils.isEmpty(BleDataManager.getInstance().getModuleSn()) &&
                !DiagnosisUtils.isMultiDiagnosisModule(BleDataManager.getInstance().getModuleSn()) &&
                LocalFunConfig.enableInstallDiagnosis() &&
                DiagnosisUtils.isSupportDiagnosisModule(BleDataManager.getInstance().getModuleModel())) {
            BleDeviceInfo bleDeviceInfo = BleDataManager.getInstance().getBleDeviceInfo();
            //有安装检测功能
            if (DiagnosisUtils.withDiagnosisDevice(bleDeviceInfo.getDeviceTypeCode())) {
                //检查权限
                DiagnosisUtils.checkDiagnosisPermission(bleDeviceInfo.getSn(), hasIt -> {
                    // With the permission, the diagnosis service takes over; without it, the flow
                    // falls back to the basic info page.
                    if (hasIt) {
                        // The service is looked up by its router path; its first callback only
                        // finishes this activity, the second opens the basic info page and then
                        // finishes.
                        IDiagnosisService diagnosisService = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
                        diagnosisService.goDiagnosis(true,
                                BleDataManager.getInstance().getModuleSn(),
                                bleDeviceInfo.getSn(),
                                bleDeviceInfo.getDeviceTypeCode(),
                                BleFunManager.getInstance().getDeviceControlHelper().getMasterAddress(),
                                this::finish,
                                () -> {
                                    BleBasicInfoActivity.launch(this);
                                    finish();
                                });
                    } else {
                        BleBasicInfoActivity.launch(this);
                        finish();
                    }
                });
                // The permission result comes back later through the callback, so returning here
                // keeps the fallback launch below from running at once.
                return;
            }
        }
        BleBasicInfoActivity.launch(this);
        finish();
    }

    /**
     * Chooses the page list from the device; the branches are checked in order and the first match
     * fills the list and returns. Every branch ends with or contains BleStoreInitFragment.
     */
    private void prepareFragment() {
        currentPage = 0;
        fragments.clear();
        if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // The parallel page exists only when the funFlag4 reply allowed it (or was never
            // read); its key is kept for setWithParallelIdSetting.
            if (withParallelSetting) {
                InitFragmentInfo parallelInfo = InitFragmentInfo.create(FragmentFactory.getParallelFragment());
                parallelKey = parallelInfo.key;
                fragments.add(parallelInfo);
            }

            fragments.add(InitFragmentInfo.create(new BleStoreExportLimitFragment()));
            fragments.add(InitFragmentInfo.create(FragmentFactory.getStoreWorkModeFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), true)));
            fragments.add(InitFragmentInfo.create(new BleStoreInitFragment()));
            return;
        } else if (EkdConfig.isEkdHomeDevice()) {
            fragments.add(InitFragmentInfo.create(new BleStoreParallelAndMeterSetFragment()));
            fragments.add(InitFragmentInfo.create(FragmentFactory.getStoreBatterySet(false)));
            fragments.add(InitFragmentInfo.create(new BleStoreExportLimitFragment()));
            fragments.add(InitFragmentInfo.create(FragmentFactory.getStoreWorkModeFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), true)));
            fragments.add(InitFragmentInfo.create(new BleStoreInitFragment()));
            return;
        } else if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            // A device whose SN is a grid SN from H2 gets no brand page here, leaving only the
            // init page.
            if (!DeviceTypeUtil.isGridSnFromH2(BleDataManager.getInstance().getBleDeviceInfo().getSn())) {
                fragments.addAll(getBatteryBrandFragment());
            }
            fragments.add(InitFragmentInfo.create(new BleStoreInitFragment()));
            return;
        } else if (DeviceTypeUtil.isH2ProtocolDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            if (withParallelSetting) {
                InitFragmentInfo parallelInfo = InitFragmentInfo.create(FragmentFactory.getParallelFragment());
                parallelKey = parallelInfo.key;
                fragments.add(parallelInfo);
            }

            fragments.addAll(getBatteryBrandFragment());
            // Device types flagged for the H2 check get the factory check page; others get the
            // generic check page.
            if (DeviceTypeUtil.isH2CheckDeviceFun(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragments.add(InitFragmentInfo.create(FragmentFactory.getH2CheckDevice()));
            } else {
                fragments.add(InitFragmentInfo.create(new BleStoreCheckDeviceFragment()));
            }
            fragments.add(InitFragmentInfo.create(FragmentFactory.getStoreExportLimitFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())));
            if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragments.add(InitFragmentInfo.create(new PvInputModeSettingFragment()));
            }
            // CH2 gets the policy-setting page, fed with the flag-5 result, in place of the work
            // mode page.
            if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragments.add(InitFragmentInfo.create(FragmentFactory.getStorePolicySettingFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), isSupportPolicySetting, true)));
            } else {
                fragments.add(InitFragmentInfo.create(FragmentFactory.getStoreWorkModeFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), true)));
            }

            if (DeviceTypeUtil.withPileSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                fragments.add(InitFragmentInfo.create(new ChargePileInitFragment()));
            }
            // The AFCI page needs both a matching type family and an SN that reports AFCI.
            if ((DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2WithAfci(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))
                    && DeviceTypeUtil.isDeviceWithAfci(BleDataManager.getInstance().getBleDeviceInfo().getSn())) {
                fragments.add(InitFragmentInfo.create(new AfciInitFragment()));
            }
            fragments.add(InitFragmentInfo.create(new BleStoreInitFragment()));
            return;
        }
        // Fallback order: optional AFCI page, init page, then work mode, brand and check pages
        // unless the SN is a grid SN from H2.
        if (DeviceTypeUtil.isR6StorageWithAfciSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) &&
                DeviceTypeUtil.isDeviceWithAfci(BleDataManager.getInstance().getBleDeviceInfo().getSn())) {
            fragments.add(InitFragmentInfo.create(new AfciInitFragment()));
        }
        fragments.add(InitFragmentInfo.create(new BleStoreInitFragment()));
        if (!DeviceTypeUtil.isGridSnFromH2(BleDataManager.getInstance().getBleDeviceInfo().getSn())) {
            fragments.add(InitFragmentInfo.create(FragmentFactory.getStoreWorkModeFragment(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), true)));
            fragments.add(InitFragmentInfo.create(FragmentFactory.getStoreBatteryBrand(false)));
            fragments.add(InitFragmentInfo.create(new BleStoreCheckDeviceFragment()));
        }
    }

    /**
     * 根据配置获取电池页面
     */
    private List<InitFragmentInfo> getBatteryBrandFragment() {
        // Holds either nothing or one brand page; it stays empty for EKD home customers and
        // CM1-logic device types.
        List<InitFragmentInfo> infoList = new ArrayList<>();
        if (!Customer.isEkdHome() && !DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            infoList.add(InitFragmentInfo.create(FragmentFactory.getStoreBatteryBrand(false)));
        }
        return infoList;
    }

    private void updateFragment(int page) {
        // Out-of-range indexes are ignored, which covers currentPage of -1 or fragments.size().
        if (page > fragments.size() - 1 || page < 0) {
            return;
        }

        // Each index opens and commits its own transaction; only the one for page replaces the
        // container, so the others commit with no operations.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Fragment aFragment = fragments.get(i).fragment;
            //如果是当前则替换显示
            if (i == page) {
                beginTransaction.replace(R.id.fragment, aFragment);
            }
            beginTransaction.commit();
        }
        // Every page must implement IBaseInitFragment or this cast throws; showData(this) gives
        // the page the activity it calls next and last on.
        IBaseInitFragment iBaseInitFragment = (IBaseInitFragment) fragments.get(page).fragment;
        iBaseInitFragment.showData(this);
    }

    /**
     * Turns the back key into one wizard step back, or into the exit question on the first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event is handled, so holding back steps back a single page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (currentPage == 0) {
                showConfirmDialog(1);
            } else {
                last();
            }
            // Returning true consumes the key, so the default back handling that would finish the
            // activity never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread because it opens a dialog; only mode 2 is acted on here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            showConfirmDialog(2);
        }
    }

    private void showConfirmDialog(final int mode) {
        // One dialog instance is reused; builder() is called each time to set it up for the
        // requested mode.
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(this);
        }
        // Mode 1 can be cancelled and its confirm runs exit; any other mode cannot be dismissed
        // except by confirm, which stops tasks, logs out and finishes without the disconnect calls
        // in exit.
        if (mode == 1) {
            goodAlertDialog.builder().setMsg(R.string.local_device_info_exit_the_connection)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        exit();
                    }).setNegativeButton(R.string.local_cancel, v -> goodAlertDialog.dismiss())
                    .show();
        } else {
            goodAlertDialog.builder().setTitle(R.string.local_bluetooth_disconnected)
                    .setMsgColor(R.color.color_red_num)
                    .setMsg(R.string.local_click_ok_exit_current_interface)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, v -> {
                        goodAlertDialog.dismiss();
                        BleManager.getInstance().stopTask();
                        BleDataManager.getInstance().logout();
                        finish();
                    })
                    .show();
        }
    }

    /**
     * Tears down in order: stop the running task, log out, drop the characteristic callback of the
     * current device, disconnect every device, then close the activity.
     */
    private void exit() {
        BleManager.getInstance().stopTask();
        BleDataManager.getInstance().logout();
        BleManager.getInstance().clearCharacterCallback(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice());
        BleManager.getInstance().disconnectAllDevice();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles each reply to the flag reads started in initViews.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // An error reply hides the progress and returns without building the pages; a timeout
            // does the same after a toast.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (receiveDataBean.isRead()) {
                // receiveRead calls back for the reply; a null listData is what builds the pages,
                // otherwise the reply is matched to its register by fun key.
                sendHelper.receiveRead(receiveDataBean, listData -> {
                    if (listData == null) {
                        hideProgress();
                        initPage();
                        return;
                    }
                    if (BleStoreParam.STORE_GET_BATTERY_GROUP_COUNT_INFO.equals(receiveDataBean.getFunKey())) {
                        batteryCountModel.parseHex(receiveDataBean.getData());
                    } else if (BleStoreParam.STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL.equals(receiveDataBean.getFunKey())) {
                        // Characters 6 to 9 of the hex reply hold the value; the device is marked
                        // R6 grid only when the converted value is "0".
                        String protocol = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                        BleStoreDeviceInfoBean deviceBean = BleDataManager.getInstance().getStoreDeviceBean();
                        if (deviceBean != null) {
                            deviceBean.setR6Grid("0".equals(protocol));
                        }
                    } else if (BleStoreParam.getFunFlag4().equals(receiveDataBean.getFunKey())) {
                        // Four hex digits give a value from 0 to 65535, for example "0013" gives
                        // 19, which decides the parallel page.
                        int funFlag4 = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                        withParallelSetting = isWithParallelSettingFlag(funFlag4);
                    } else if (BleStoreParam.getCh2FunFlag5().equals(receiveDataBean.getFunKey())) {
                        int funFlag5 = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                        isSupportPolicySetting = StoreFunFlagUtils.isSupportPolicySetting(funFlag5);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while parsing hides the progress and is logged; the pages are not
            // built on this path.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * 并联配置页面
     */
    public boolean isWithParallelSettingFlag(int ganged_bit) {
        // Decides whether the parallel page is shown. It is false unless the device is store H2
        // and not R6; then the first matching rule wins: US protocol true, Asia-Africa 14-20K
        // false, other Asia-Africa true, CH2 false, CM1 true, HS3/AS3 false, else true when the
        // flag reports 485 or grid parallel.
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        if (DeviceTypeUtil.isStoreH2() && !DeviceTypeUtil.isR6Storage(deviceTypeCode))//如果是H2/CH2
        {
            if (DeviceTypeUtil.isUsProtocol(deviceTypeCode))//如果是高压协议的页面
            {
                return true;
            } else if (DeviceTypeUtil.isAsiaAfricaH2_14_20K(deviceTypeCode))//如果是亚非14-20k 不需要并联
            {
                return false;
            } else if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode))//如果是亚非其他的h2 then 需要并联设置
            {
                return true;
            } else if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
                return false;
            } else if (DeviceTypeUtil.isCM1Logic(deviceTypeCode)) {
                return true;
            } else if (DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode)
                    || DeviceTypeUtil.isAS3SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode)) {
                //HS3,AS3使用devicetype再次过滤下
                return false;
            } else if (StoreFunFlagUtils.isSupport485Parallel(ganged_bit) || StoreFunFlagUtils.isSupportGridParallel(ganged_bit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs a wizard page with the key used to find, insert and remove it; equality and hash use
     * the key alone.
     */
    public static final class InitFragmentInfo {
        public String key;
        public Fragment fragment;

        private InitFragmentInfo(String key, Fragment fragment) {
            this.key = key;
            this.fragment = fragment;
        }

        /**
         * The key is the fully qualified class name, so two pages of the same class would share a
         * key.
         */
        public static InitFragmentInfo create(Fragment fragment) {
            return new InitFragmentInfo(fragment.getClass().getName(), fragment);
        }

        /**
         * Used for pages added at run time whose keys carry a prefix plus a group number or a
         * fixed name.
         */
        public static InitFragmentInfo create(String key, Fragment fragment) {
            return new InitFragmentInfo(key, fragment);
        }

        /**
         * Two entries with the same key are equal whatever fragment they hold.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            InitFragmentInfo that = (InitFragmentInfo) o;
            return Objects.equals(key, that.key);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key);
        }
    }
}
