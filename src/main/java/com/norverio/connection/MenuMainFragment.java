/*
 * Builds the main settings menu for a connected inverter and keeps it current as device feature
 * data arrives. initView sets up the list and pull-to-refresh, builds a first menu from cached
 * device data, then sends the view model's read commands through SendHelper. Each reply comes back
 * through receive, which parses it into the activity-scoped view model and rebuilds the whole menu
 * with setDeviceTypeData. setList picks entries either from a per-type row of on/off flags or from
 * a fixed list per device kind. Every add method appends to the shared listBeen after its own
 * device-type, safe-type, role or view-model checks, and the list is filtered by the remove list
 * and optionally by permission before it reaches the adapter. A separate charge-pile read, started
 * by a view-model event, ends by opening a charging pile page or the charger settings.
 */
package com.norverio.connection;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.adapter.BleMainListAdapter;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.common.event.RefreshMenuMainEvent;
import com.norverio.connection.common.param.BleAcAs1Param;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.FragmentBleMenuMainLibBinding;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * MainMenu
 */
@ReceiveBinding
public class MenuMainFragment extends BaseViewBindingFragment<FragmentBleMenuMainLibBinding> implements IReceiveCallback {

    /**
     * Fetched from the activity's ViewModelProvider, so its flags and parsed data are shared with
     * anything else in the same activity that uses this class, and they survive this fragment's
     * view being recreated.
     */
    private MenuMainFragmentViewModel mViewModel;
    /**
     * Working menu list, cleared and refilled by each setDeviceTypeData call. The add methods only
     * append to it, so their call order in setList is the order shown on screen.
     */
    private final List<LocalListBean> listBeen = new ArrayList<>();

    /**
     * Receives the finished, filtered list through setData at the end of each setList call.
     */
    private BleMainListAdapter bleMainListAdapter;

    /**
     * Created with this fragment as its receiver, so replies to readData and exReadData come back
     * through receive.
     */
    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Must exist before refreshData below and before the charge-pile observer sends anything.
        sendHelper = new SendHelper(this);

        mViewModel = new ViewModelProvider(requireActivity()).get(MenuMainFragmentViewModel.class);
        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.local_shape_divider_line));
        mViewBinding.recyclerViewList.addItemDecoration(dividerItemDecoration);
        // The adapter gets the view model too; the list items reach it later through setData in
        // setList.
        bleMainListAdapter = new BleMainListAdapter(mViewBinding.recyclerViewList, mViewModel);

        mViewBinding.recyclerViewList.setAdapter(bleMainListAdapter);

        // In the "send_by_wifi" mode the refresh is left to whoever handles RefreshMenuMainEvent;
        // otherwise the read commands are sent again here. Either way the swipe spinner is stopped
        // at once, and any wait is shown by the progress dialog instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if ("send_by_wifi".equals(SendManager.getSendType())) {
                EventBus.getDefault().post(new RefreshMenuMainEvent());
            } else {
                refreshData();
            }

            mViewBinding.swipeRefreshLayout.setRefreshing(false);
        });

        // A first menu is built from what is already known, before any reply arrives, and then the
        // reads start. An exception in either step is logged, shown as a toast, and finishes the
        // host activity rather than leaving the menu half built.
        try {
            setDeviceTypeData();
            refreshData();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
            mContext.finish();
        }

        // Tied to the view lifecycle, so the observer goes away with the view. When there are
        // enable commands, isCheckChargePile is set so that the end of this read in receive opens
        // a pile screen; with no commands nothing is sent and no progress is shown.
        mViewModel.checkChargePileEvent.observe(getViewLifecycleOwner(), v -> {
            List<SendDataBean> chargePileEnableCmd = mViewModel.chargePileHelper.getChargePileEnableCmd();
            if (chargePileEnableCmd.isEmpty()) {
                return;
            }
            mViewModel.isCheckChargePile = true;
            showProgress();
            sendHelper.readData(chargePileEnableCmd);
        });

    }

    /**
     * Sends the view model's read list. An empty list goes straight to endRead, so the progress
     * dialog and the charge-pile flag are reset without waiting for a reply.
     */
    private void refreshData() {
        List<SendDataBean> readCmdList = mViewModel.getReadCmdList();
        if (readCmdList.isEmpty()) {
            endRead();
            return;
        }
        showProgress();
        sendHelper.readData(readCmdList);
    }

    /**
     * Rebuilds from scratch: listBeen is cleared first, or else each reply in receive would append
     * a second copy of every entry. Menu flags come from BleDataManager, and the device kind and
     * entry mode come from the view model.
     */
    private void setDeviceTypeData() {
        listBeen.clear();
        List<List<Integer>> imageNameData = BleDataManager.getInstance().getMenuData();

        setList(imageNameData, mViewModel.defineType, mViewModel.gotoType);

    }

    /**
     * def selects the device kind (grid, store or AC from InverterInfoUtils) and go selects the
     * entry mode. Only go == 1 with non-null flag data takes the flag-driven path further down.
     * Any other go, or null data, takes the fixed lists here, where go == 2 also adds the feature
     * parameters entry. A def that matches none of the three kinds adds nothing in this branch,
     * but still goes through the filtering and reaches the adapter as an empty list.
     */
    private void setList(List<List<Integer>> imageNameData, int def, int go) {
        if (imageNameData == null || go != 1) {
            // Grid machines get a fixed order of entries. Each add method may still leave its own
            // entry out by its own checks.
            if (def == InverterInfoUtils.DEFINE_GRID) {
                addBasicInfo();
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                addDataProtection();
                if (go == 2) {
                    addFeatureData();
                }
                addPowerAdjustment();
                addCommunicationSetting();
                addExportLimit(def);
                addAustraliaFunction();
                addPakistanFun();
                addSelfCheck();
                addAfciFunSetting();
                addParamSetting();
                addRcrFun();
                addG100Setting(def, go);
            } else if (def == InverterInfoUtils.DEFINE_STORE) {
                addBasicInfo();
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                if (MenuMainFragmentViewModel.hasBatteryFun()) {
                    addBatterySetting();
                    addPilesSetting();
                }
                addDataProtection();
                if (go == 2) {
                    addFeatureData();
                }
                addPowerAdjustment();
                if (MenuMainFragmentViewModel.hasBatteryFun()) {
                    addWorkMode();
                }
                addCommunicationSetting();
                addExportLimit(def);
                if (MenuMainFragmentViewModel.hasBatteryFun()) {
                    addCheckDevice();
                    addParallelAndMeterSetting();
                }
                addAustraliaFunction();
                addPakistanFun();
                addSelfCheck();
                addCombinedSetting();
                addSmartLoadFun();
                addEkdFun();
                addAfciFunSetting();
                addParamSetting();
                addG100Setting(def, go);
                addDieselGeneratorSetting();
                addAcCoupleFun();
                addMeterCheck();
                addCheckingSetting();
                addNpeSetting();
                addPvDisableSetting();
                addDiSetting();
                addIpSetting();
            } else if (def == InverterInfoUtils.DEFINE_AC) {
                addBasicInfo();
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                listBeen.add(new LocalListBean("REMOTE_NLM_BATTERY", R.drawable.local_ic_battery_setting, getString(R.string.local_cloud_expert_battery_set)));
                addDataProtection();
                if (go == 2) {
                    addFeatureData();
                }
                addPowerAdjustment();
                addWorkMode();
                addCommunicationSetting();
                addCheckDevice();
                addAustraliaFunction();
                addSelfCheck();
                addMeterCheck();
            }
            // drop the menus hidden for this device
            if (MenuMainFragmentViewModel.enableCheckMenuPermission()) {
                // Removes every entry whose id matches, not only the first. y is stepped back
                // after each removal so the entry that slides into slot y is checked as well. For
                // ids [A, B, B] and s = B: y = 1 removes B, giving [A, B]; y returns to 1, the
                // second B is removed, and [A] is left.
                for (String s : mViewModel.getRemoveMenuList()) {
                    for (int y = 0; y < listBeen.size(); y++) {

                        if (listBeen.get(y).getId().equals(s)) {
                            listBeen.remove(y);
                            y--;
                        }
                    }

                }
                // With the permission check on, the device info's filterPermissionMenu filters the
                // list again before display; in the other branch listBeen itself is handed to the
                // adapter.
                bleMainListAdapter.setData(BleDataManager.getInstance().getBleDeviceInfo().filterPermissionMenu(listBeen));
            } else {
                for (String s : mViewModel.getRemoveMenuList()) {
                    for (int y = 0; y < listBeen.size(); y++) {

                        if (listBeen.get(y).getId().equals(s)) {
                            listBeen.remove(y);
                            y--;
                        }
                    }

                }
                bleMainListAdapter.setData(listBeen);
            }

            // Returning here keeps the flag-driven path below from adding to the fixed list.
            return;
        }
        // each entry of the device's menu flags switches one basic menu on (1)
        if (imageNameData.size() > def && imageNameData.get(def) != null && !imageNameData.get(def).isEmpty()) {
            if ((imageNameData.get(def).get(0) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission()) {
                addBasicInfo();
            }
            if ((imageNameData.get(def).get(1) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission()) {
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
            }
            if ((imageNameData.get(def).get(2) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission()) {
                listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));

            }
            if ((imageNameData.get(def).get(3) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission()) {
                listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
            }
            if (((imageNameData.get(def).get(4) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission())) {
                // On a store machine, flags 4 and 8 also need hasBatteryFun; the other kinds need
                // only the flag.
                if (def != InverterInfoUtils.DEFINE_STORE || MenuMainFragmentViewModel.hasBatteryFun()) {
                    addBatterySetting();
                    addPilesSetting();
                }

            }

            if ((imageNameData.get(def).get(5) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission()) {
                addDataProtection();
            }
            if ((imageNameData.get(def).get(6) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission()) {
                addFeatureData();
            }
            if ((imageNameData.get(def).get(7) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission()) {
                addPowerAdjustment();
            }
            if (((imageNameData.get(def).get(8) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission())) {
                if (def != InverterInfoUtils.DEFINE_STORE || MenuMainFragmentViewModel.hasBatteryFun()) {
                    addWorkMode();
                }

            }
            if ((imageNameData.get(def).get(9) == 1) || MenuMainFragmentViewModel.enableCheckMenuPermission()) {
                addCommunicationSetting();
            }
        }
        // These entries don't depend on the flag row and are added for the kind whether or not the
        // row was usable. On this path the store branch also offers the GFCI check entry.
        if (def == InverterInfoUtils.DEFINE_GRID) {
            addExportLimit(def);
            addAustraliaFunction();
            addPakistanFun();
            addAfciFunSetting();
            addParamSetting();
            addRcrFun();
            addG100Setting(def, go);
        } else if (def == InverterInfoUtils.DEFINE_STORE) {
            addExportLimit(def);
            if (MenuMainFragmentViewModel.hasBatteryFun()) {
                addCheckDevice();
                addParallelAndMeterSetting();
            }
            addAustraliaFunction();
            addPakistanFun();
            addCombinedSetting();
            addSmartLoadFun();
            addEkdFun();
            addAfciFunSetting();
            addParamSetting();
            addG100Setting(def, go);
            addGfciCheckSetting();
            addDieselGeneratorSetting();
            addAcCoupleFun();
            addMeterCheck();
            addCheckingSetting();
            addNpeSetting();
            addPvDisableSetting();
            addDiSetting();
            addIpSetting();
        } else if (def == InverterInfoUtils.DEFINE_AC) {
            addCheckDevice();
            addAustraliaFunction();
            addMeterCheck();
        }
        // Self-test is added after the kind-specific entries, for any def, including one matching
        // no kind.
        addSelfCheck();
        // Same removal by id and optional permission filtering as on the fixed path.
        if (MenuMainFragmentViewModel.enableCheckMenuPermission()) {
            for (String s : mViewModel.getRemoveMenuList()) {
                for (int y = 0; y < listBeen.size(); y++) {

                    if (listBeen.get(y).getId().equals(s)) {
                        listBeen.remove(y);
                        y--;
                    }
                }

            }
            bleMainListAdapter.setData(BleDataManager.getInstance().getBleDeviceInfo().filterPermissionMenu(listBeen));
        } else {
            for (String s : mViewModel.getRemoveMenuList()) {
                for (int y = 0; y < listBeen.size(); y++) {

                    if (listBeen.get(y).getId().equals(s)) {
                        listBeen.remove(y);
                        y--;
                    }
                }

            }
            bleMainListAdapter.setData(listBeen);
        }
    }

    /**
     * In multi-control mode the device information entry is left out, whatever the flags say.
     */
    private void addBasicInfo() {
        if (BlufiConstants.isMultiControl()) {
            return;
        }
        listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
    }

    /**
     * Hidden only when Customer.isGhStyle() holds and the local user is also an end user from the
     * network.
     */
    private void addPowerAdjustment() {
        if (Customer.isGhStyle()) {
            if (LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet()) {
                return;
            }
        }
        listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
    }

    private void addFeatureData() {
        listBeen.add(new LocalListBean("REMOTE_NLM_FEATURE_PARAMETERS", R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
    }

    /**
     * Checks exit in this order. First comes the Customer.isGhStyle end-user case. Next come grid
     * machines, or store machines whose SN passes isGridSnFromH2, that report a Sec or Sec_C
     * module. Last come kinds without export limitation in the view model. Past those checks the
     * entry is always added under the same id, and only its label changes.
     */
    private void addExportLimit(int defType) {
        if (Customer.isGhStyle()) {
            if (LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet()) {
                return;
            }
        }
        if (defType == InverterInfoUtils.DEFINE_GRID || (defType == InverterInfoUtils.DEFINE_STORE && DeviceTypeUtil.isGridSnFromH2(BleDataManager.getInstance().getStoreDeviceBean().getSN()))) {
            if (BleDataManager.getInstance().isSecModule() || BleDataManager.getInstance().isSec_CModule()) {
                return;
            }
        }
        if (!mViewModel.hasExportLimitation(defType)) {
            return;
        }
        // Label choice: an Australian safe type with a store machine, or with a grid R5 or R6
        // machine, gets the export generation limitation label. Any other case, such as an
        // Australian grid C6 or a non-Australian store machine, gets the electric meter label.
        if (SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType()) && ((defType == InverterInfoUtils.DEFINE_GRID && (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE)) || (defType == InverterInfoUtils.DEFINE_STORE))) {
            listBeen.add(new LocalListBean("REMOTE_LM_EXPORT_LIMITATION_SETTING", R.drawable.remotely_electric_meter, getString(R.string.local_export_generation_limitation_settings)));
        } else {
            listBeen.add(new LocalListBean("REMOTE_LM_EXPORT_LIMITATION_SETTING", R.drawable.remotely_electric_meter, getString(R.string.local_remote_control_electric_meter)));
        }

    }

    /**
     * Only Italian safe types get the self-test entry.
     */
    private void addSelfCheck() {
        if (SafeTypeUtil.isItalySafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            listBeen.add(new LocalListBean("REMOTE_NLM_TEST", R.drawable.ic_self_test, getString(R.string.local_self_test)));
        }
    }

    /**
     * @description 智能负载
     */
    private void addSmartLoadFun() {
        // All three must hold: a Czech safe type, a three-phase H2-protocol device code, and smart
        // load support in the view model. Any one failing hides the entry.
        if (!SafeTypeUtil.isCzechSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())
                || !DeviceTypeUtil.isH2ProtocolThreePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || !mViewModel.hasSmartLoadFun()) {
            return;
        }
        listBeen.add(new LocalListBean("REMOTE_HEATER_INTELLIGENT_LOAD", R.drawable.ic_smart_load, getString(R.string.local_smart_load)));
    }

    private void addWorkMode() {
        if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // For US high-voltage devices the entry is hidden when multi-setting is supported and
            // neither multi-send nor disabled-parallel is on. addDieselGeneratorSetting adds its
            // diesel entry in exactly the opposite case, so on these devices, where both are
            // built, the two entries appear together or not at all.
            if (!BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()
                    && !BleFunManager.getInstance().getDeviceControlHelper().isDisableParallelWhenSupport()
                    && BleDataManager.getInstance().isSupportMultiSetting()) {
                return;
            }
            listBeen.add(new LocalListBean("REMOTE_NLM_WORKING_MODES", R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
            return;
        }
        // Other devices choose between the strategy config entry and the working modes entry
        // through FragmentFactory, which also gets the view model's policy-setting support. Both
        // entries use the same icon.
        if (FragmentFactory.isNewWorkModeSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), mViewModel.isSupportPolicySetting())) {
            listBeen.add(new LocalListBean("REMOTE_NLM_STRATEGY_CONFIG", R.drawable.remotely_mode_settings, getString(R.string.local_policy_setting)));
        } else {
            listBeen.add(new LocalListBean("REMOTE_NLM_WORKING_MODES", R.drawable.remotely_mode_settings, getString(R.string.local_work_mode)));
        }

    }

    private void addAustraliaFunction() {
        // Australian safe types only. Java's && binds tighter than ||, so the DRM test reads: an
        // AC coupling machine, or a store machine that is not store H2, or a single-phase
        // H2-protocol device, or a three-phase H2-protocol device with DRM function.
        if (SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.AC_COUPING_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE && !DeviceTypeUtil.isStoreH2()
                    || DeviceTypeUtil.isH2ProtocolSinglePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2ProtocolThreePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && mViewModel.hasDrmFun()) {
                listBeen.add(new LocalListBean("REMOTE_NLM_DRM_SETTING", R.drawable.remotely_drm_settings, getString(R.string.local_energy_drm_set)));
            }
            // Grid second, R5, R6 and C6 machines get a second entry with the same
            // REMOTE_NLM_DRM_SETTING id under the advanced settings label. A machine passing both
            // tests lists that id twice, and a removal by that id drops both.
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_SECOND_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                listBeen.add(new LocalListBean("REMOTE_NLM_DRM_SETTING", R.drawable.remotely_mode_settings, getString(R.string.local_advanced_settings)));
            }
            // The V-watt/V-var entry is skipped for C6 machines and for CM2 device codes.
            if (DeviceTypeUtil.getDeviceType() != LocalConstants.GRID_C6_MACHINE && !DeviceTypeUtil.isCm2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                listBeen.add(new LocalListBean("REMOTE_NLM_V_WATT_V_VAR", R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
            }
        }
    }

    private void addPakistanFun() {
        // Pakistani safe types on grid R5, grid R6 or R6 storage machines reuse the V-watt/V-var
        // id that addAustraliaFunction also adds.
        if (SafeTypeUtil.isPakistanSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE || DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                listBeen.add(new LocalListBean("REMOTE_NLM_V_WATT_V_VAR", R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
            }
        }
    }

    private void addRcrFun() {
        // One REMOTE_NLM_RCR id with two labels: Australian safe types get the DRM power label,
        // and German or Austrian ones get the RCR label. Either needs grid or store RCR support
        // from the view model. Grid lists call this directly, and store lists reach it through
        // addEkdFun.
        if (SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            if (mViewModel.isGridSupportRcrSettingFun() || mViewModel.isStoreSupportRcrSettingFun()) {
                listBeen.add(new LocalListBean("REMOTE_NLM_RCR", R.drawable.remotely_drm_settings, getString(R.string.local_drm_power_setting)));
            }
        } else if (SafeTypeUtil.isGermanySafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())
                || SafeTypeUtil.isAustriaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            if (mViewModel.isGridSupportRcrSettingFun() || mViewModel.isStoreSupportRcrSettingFun()) {
                listBeen.add(new LocalListBean("REMOTE_NLM_RCR", R.drawable.local_rcr_setting, getString(R.string.local_rcr_setting)));
            }
        }
    }

    public void addEkdFun() {
        // The DOD and MPPT global scan entries depend only on view-model flags, and the RCR entry
        // follows them.
        if (mViewModel.hasDodSetting()) {
            listBeen.add(new LocalListBean("REMOTE_NLM_DOD", R.drawable.local_dod, getString(R.string.local_dod_settins)));
        }
        if (mViewModel.hasMpptGlobalScan()) {
            listBeen.add(new LocalListBean("REMOTE_NLM_MPPT", R.drawable.local_mppt_scan, getString(R.string.local_mppt_global_scan)));
        }
        //RCR
        addRcrFun();
    }

    private void addCommunicationSetting() {
        // Skipped for US-protocol device codes, for Asia-Africa device codes, and whenever the
        // EkdConfig device check in the middle holds.
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return;
        }
        if (EkdConfig.isEkdPorscheDevice()) {
            return;
        }
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return;
        }
        listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
    }

    /**
     * @description: add 系统设置
     **/
    private void addParamSetting() {
        // Paired with addDataProtection. The same two conditions add this entry and drop the
        // protection entry, so where both methods are called a device gets exactly one of the two.
        if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
            boolean b = DeviceTypeUtil.withParamSettings(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
            if (b) {
                listBeen.add(new LocalListBean("REMOTE_NLM_PARAM_SETTING", R.drawable.protection_parameters, getString(R.string.local_param_settings)));
            }
        }
        // With Customer.isEkdHome(), the first power adjustment entry is moved to the end of the
        // list as it stands now. Entries added later, such as G100, still come after it. Example:
        // [info, power, comm, param] becomes [info, comm, param, power]. The break stops the loop
        // so the moved entry isn't met again.
        if (Customer.isEkdHome()) {
            for (int i = 0; i < listBeen.size(); i++) {
                LocalListBean localListBean = listBeen.get(i);
                if ("REMOTE_NLM_POWER_ADJUSTMENT".equals(localListBean.getId())) {
                    listBeen.remove(i);
                    listBeen.add(localListBean);
                    break;
                }
            }
        }

    }

    private void addDataProtection() {
        // Left out exactly when addParamSetting adds its entry.
        if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
            boolean b = DeviceTypeUtil.withParamSettings(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
            if (b) {
                return;
            }
        }
        listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
    }

    private void addCombinedSetting() {
        // Needs parallel support in the view model. The device code only picks the label, and the
        // id stays REMOTE_LM_PARALLEL_SETTING.
        if (!mViewModel.hasParallelSetting()) {
            return;
        }

        if (DeviceTypeUtil.isChangeParallelTip(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            listBeen.add(new LocalListBean("REMOTE_LM_PARALLEL_SETTING", R.drawable.ic_combined_setting, getString(R.string.local_parallel_ac_couple)));
        } else {
            listBeen.add(new LocalListBean("REMOTE_LM_PARALLEL_SETTING", R.drawable.ic_combined_setting, getString(R.string.local_parallel_setting)));
        }

    }

    private void addCheckDevice() {
        // This is the opposite test to addParallelAndMeterSetting. Where both are called together,
        // as in the store lists, exactly one of the two entries appears.
        if (EkdConfig.isEkdHomeDevice()) {
            return;
        }
        listBeen.add(new LocalListBean("REMOTE_NLM_MEASUREING_DEVICE", R.drawable.ic_check_device, getString(R.string.local_check_device)));
    }

    private void addParallelAndMeterSetting() {
        if (!EkdConfig.isEkdHomeDevice()) {
            return;
        }
        listBeen.add(new LocalListBean("REMOTE_LM_PARALLEL_AND_METER_SETTING", R.drawable.ic_check_device, getString(R.string.local_parallel_and_meter_setting)));
    }

    public void addPilesSetting() {
        // Added only when the device code has pile settings. REMOTE_NLM_CHARGER is also the id
        // that receive opens when the charge-pile check finds piles disabled.
        if (!DeviceTypeUtil.withPileSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return;
        }

        listBeen.add(new LocalListBean("REMOTE_NLM_CHARGER", R.drawable.local_ic_pile_setting, getString(R.string.local_charging_piles)));
    }

    public void addBatterySetting() {
        // The advanced battery entry, when present, always comes right after the plain battery
        // entry.
        listBeen.add(new LocalListBean("REMOTE_NLM_BATTERY", R.drawable.local_ic_battery_setting, getString(R.string.local_cloud_expert_battery_set)));
        if (mViewModel.hasBatteryAdvancedSetting()) {
            listBeen.add(new LocalListBean("REMOTE_NLM_ADVANCED_BATTERY", R.drawable.local_ic_battery_advanced_setting, getString(R.string.local_battery_advanced_setting)));
        }
    }

    private void addAfciFunSetting() {
        // Uses funFlag4 and extendFeatureParamH2 from the view model. receive fills these from
        // their replies and then rebuilds, so the entry can appear only after those replies
        // arrive.
        if (MenuMainFragmentViewModel.hasAfciFun(
                BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),
                BleDataManager.getInstance().getBleDeviceInfo().getSn(),
                mViewModel.funFlag4, mViewModel.extendFeatureParamH2, false)) {
            listBeen.add(new LocalListBean("REMOTE_LM_AFCI_SETTING", R.drawable.local_ic_afci, getString(R.string.local_afci_setting)));
        }
    }

    /**
     * @description: 添加 g100 设置
     **/
    private void addG100Setting(int defType, int goType) {
        // Two gates apply. First the caller must qualify through needPermission, entry mode 3 or
        // 2, or one of four network roles. Then the safe type must be English and the kind store
        // or grid. The AC lists in setList don't call this.
        if (mViewModel.needPermission() || goType == 3 || goType == 2
                || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isInstallerFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isDirectDistributorFromNet()) {
            if (SafeTypeUtil.isEnglandSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType()) && (InverterInfoUtils.DEFINE_STORE == defType || defType == InverterInfoUtils.DEFINE_GRID)) {
                listBeen.add(new LocalListBean("REMOTE_NLM_G100", R.drawable.local_cls, getString(R.string.local_g100_setting)));
            }
        }
    }

    private void addGfciCheckSetting() {
        // Needs needPermission or an end user from the network, plus an Australian safe type and a
        // device code with GFCI setting.
        if ((mViewModel.needPermission() || LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet())) {
            if (SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType()) &&
                    DeviceTypeUtil.isWithGfciSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                listBeen.add(new LocalListBean("REMOTE_LM_GFCI_SETTING", R.drawable.local_gfci, getString(R.string.local_gfci_check_setting)));
            }
        }
    }

    private void addDieselGeneratorSetting() {
        // Asia-Africa and US low-voltage codes get the generator port entry and stop there. US
        // high-voltage codes get the diesel entry only under the multi-send conditions below, and
        // other codes get it only when they are CH2 devices.
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            listBeen.add(new LocalListBean("REMOTE_LM_GEN_PORT_SETTING", R.drawable.local_ic_gen_port_setting, getString(R.string.local_gen_setting)));
            return;
        }
        if (DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            listBeen.add(new LocalListBean("REMOTE_LM_GEN_PORT_SETTING", R.drawable.local_ic_gen_port_setting, getString(R.string.local_gen_setting)));
            return;
        }

        if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()
                    || BleFunManager.getInstance().getDeviceControlHelper().isDisableParallelWhenSupport()
                    || !BleDataManager.getInstance().isSupportMultiSetting()) {
                listBeen.add(new LocalListBean("REMOTE_DIESEL_GENERATOR", R.drawable.local_diesel_generator, getString(R.string.local_diesel_generator_setting)));
                return;
            }
        } else {
            if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                listBeen.add(new LocalListBean("REMOTE_DIESEL_GENERATOR", R.drawable.local_diesel_generator, getString(R.string.local_diesel_generator_setting)));
            }

        }

    }

    /**
     * 添加交流耦合
     */
    private void addAcCoupleFun() {
        if (mViewModel.hasAcCoupleFun()) {
            listBeen.add(new LocalListBean("REMOTE_LM_AC_COUPLING_FUNCTION",
                    R.drawable.local_ac_couple_fun, getString(R.string.local_ac_couple_fun)));
        }
    }

    private void addMeterCheck() {
        //电表接线检查
        if (mViewModel.hasMeterWiringCheck()) {
            listBeen.add(new LocalListBean("REMOTE_LM_METER_WIRING_CHECK",
                    R.drawable.local_ic_meter_wiring_check, getString(R.string.local_meter_ct_calibrate)));
        }
    }

    /**
     * 添加IP设置
     */
    private void addIpSetting() {
        // IP settings only for CH2 device codes, like the checking and diesel entries.
        if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            listBeen.add(new LocalListBean("REMOTE_NLM_IP_SETTING",
                    R.drawable.local_icon_ip_setting, getString(R.string.local_ip_setting)));
        }
    }

    private void addCheckingSetting() {
        // Only CH2 devices qualify, and then only with needPermission, with entry mode 2 read from
        // BleDataManager rather than the view model, or with an administrator or technical support
        // role.
        if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            if (mViewModel.needPermission() || 2 == BleDataManager.getInstance().getGotoType()
                    || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                    || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()) {

                listBeen.add(new LocalListBean("REMOTE_LM_DETECTION_SETTINGS",
                        R.drawable.local_ic_checking_setting, getString(R.string.local_checking_setting)));
            }
        }

    }

    private void addNpeSetting() {
        // Depends only on the view model's NPE support flag, with no device-code or role check.
        if (mViewModel.isSupportNpeSetting()) {
            listBeen.add(new LocalListBean("REMOTE_NLM_NPE_RELAY_CONFIG",
                    R.drawable.local_ic_npe_setting, getString(R.string.local_npe_setting)));
        }
    }

    private void addPvDisableSetting() {
        // Needs both a permission or role condition, the same four as addCheckingSetting, and PV
        // disable support; there is no device-code check.
        if ((mViewModel.needPermission()
                || 2 == BleDataManager.getInstance().getGotoType()
                || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet())
                && mViewModel.isSupportPvDisableSetting()) {

            listBeen.add(new LocalListBean("REMOTE_LM_PV_DISABLED",
                    R.drawable.local_ic_pv_disable, getString(R.string.local_pv_disable_setting)));
        }
    }

    private void addDiSetting() {
        if (mViewModel.isSupportDryContact()) {
            listBeen.add(new LocalListBean("REMOTE_NLM_DRY_CONTACT_SETTINGS",
                    R.drawable.local_ic_di_setting, getString(R.string.local_dry_contact_setting)));
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error and timeout replies end the read at once, which also clears isCheckChargePile,
            // so a failed charge-pile check doesn't navigate.
            if (receiveDataBean.isErrorCode()) {
                endRead();
                return;
            }

            if (receiveDataBean.isTimeOut()) {
                endRead();
                return;
            }

            if (receiveDataBean.isRead()) {
                // In this callback a non-null readBack is parsed and returns early, while a null
                // readBack takes the finishing branch below, which may navigate and then ends the
                // read.
                sendHelper.receiveRead(receiveDataBean, readBack -> {
                    if (readBack != null) {
                        //获取电池品牌
                        List<SendDataBean> sendDataBeans = mViewModel.batteryBrandHelper.parseBatteryBrandData(receiveDataBean.getFunKey(), receiveDataBean.getData());
                        // Any reply may carry battery brand data. The follow-up commands it yields
                        // are sent with exReadData, inside the current read.
                        if (sendDataBeans != null && !sendDataBeans.isEmpty()) {
                            sendHelper.exReadData(sendDataBeans);
                        }

                        // Each known key stores its parsed data in the view model and then
                        // rebuilds the whole menu, because those values feed the add methods'
                        // checks. Keys are matched by exact string equality.
                        if (BleStoreParam.getCh2FunFlag5().equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseFunCh2Flag5(receiveDataBean.getData());
                            setDeviceTypeData();
                        } else if ("0103371D0001".equals(receiveDataBean.getFunKey())) {
                            mViewModel.setBatteryProtocol(receiveDataBean.getData());
                            setDeviceTypeData();
                        } else if (BleStoreParam.STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL.equals(receiveDataBean.getFunKey())) {
                            mViewModel.setHasBattery(receiveDataBean.getData());
                            setDeviceTypeData();
                        } else if (BleStoreParam.getFunFlagMainMenu().equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseFunFlag(receiveDataBean.getData());
                            setDeviceTypeData();
                        } else if (BleStoreParam.getFunFlag4().equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseFunFlag4(receiveDataBean.getData());
                            setDeviceTypeData();
                        } else if ("010336610003".equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseParallelData(receiveDataBean.getData());
                            setDeviceTypeData();
                        } else if ("01038F00000D".equals(receiveDataBean.getFunKey())) {
                            // communication protocol version
                            String roleHex = receiveDataBean.getData().substring(14, 18);
                            int roleCode = Integer.parseInt(roleHex, 16);
                            BleDataManager.getInstance().getBleDeviceInfo().setCommProVersion(roleCode);
                            setDeviceTypeData();
                        } else if (BleGridParam.GET_FUN_KEY.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseGridFunFlag(receiveDataBean.getData());
                            setDeviceTypeData();
                        } else if (("AC" + BleAcAs1Param.GET_FUN_KEY_4).equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseAcFunFlag4(receiveDataBean.getData());
                            setDeviceTypeData();
                        } else if (BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseH2ExtendFeatureParam(receiveDataBean.getData());
                            setDeviceTypeData();
                        } else {
                            //充电桩数据
                            if (mViewModel.chargePileHelper.parseHex(receiveDataBean.getFunKey(), receiveDataBean.getData())) {
                                // Charge-pile replies form a chain: the enable reply triggers the
                                // index read, and the index reply triggers the pile info read.
                                // Other keys handled by parseHex add no further reads.
                                if (mViewModel.chargePileHelper.getChangePileEnableKey().equals(receiveDataBean.getFunKey())) {
                                    sendHelper.exReadData(mViewModel.chargePileHelper.getChargeIndexCmd());
                                } else if (mViewModel.chargePileHelper.getChargeIndexKey().equals(receiveDataBean.getFunKey())) {
                                    sendHelper.exReadData(mViewModel.chargePileHelper.getChargePileInfoCmd());
                                }
                            }
                        }
                        return;
                    }
                    // Only a check started by checkChargePileEvent navigates. With piles enabled,
                    // the charging pile page opens for the first known pile's SN, or for an empty
                    // SN if none were read. Otherwise the charger settings screen opens.
                    if (mViewModel.isCheckChargePile) {
                        if (mViewModel.chargePileHelper.enableChargePile) {
                            String chargerSn;
                            if (!mViewModel.chargePileHelper.basicInfoList.isEmpty()) {
                                chargerSn = mViewModel.chargePileHelper.basicInfoList.get(0).sn;
                            } else {
                                chargerSn = "";
                            }
                            ARouter.getInstance().build("/plant/ChargingPilePageActivity")
                                    .withString("CHARGER_SN", chargerSn)
                                    .withInt("CHARGE_FROM_TYPE", EmsConstants.CHARGER_FROM_BLUETOOTH_AIO3)
                                    .withString("inverter_sn", BleDataManager.getInstance().getBleDeviceInfo().getSn())
                                    .withString("plant_uid", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                                    .navigation();
                        } else {
                            BleStoreDeviceSetActivity.launch(requireActivity(), "REMOTE_NLM_CHARGER");
                        }
                    }
                    // Runs on every finishing path, so the progress dialog is hidden whether or
                    // not navigation happened.
                    endRead();

                });
            }


        } catch (Exception e) {
            // Exceptions thrown while this method runs are logged, and the read is ended instead
            // of being left open.
            AppLog.d(e.toString());
            endRead();
        }
    }

    private void endRead() {
        // Shared reset for errors, timeouts, empty reads and finished reads. Clearing the
        // charge-pile flag means a later plain refresh won't navigate.
        mViewModel.isCheckChargePile = false;
        hideProgress();
    }

}
