/*
 * Activity that lists the EMS settings menu, opened either with a cloud serial number
 * (launchFromNet) or without one (launchFromLocal). In initViews it stores that serial in the view
 * model and in EmsDataManager, asks the view model for menu and diagnosis permissions, and
 * rebuilds the list whenever the view model publishes a ListModel. Each menu key becomes a row
 * whose click opens a BleEmsSetActivity screen, runs an upgrade check or opens a sub-list. Safety
 * change events from EventBus reload the menu or update the view model, and onDestroy clears the
 * shared EMS and BLE state and disconnects.
 */
package com.norverio.connection.ems.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.diagnosis_new.router.IDiagnosisService;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.EmsSafetyChangeEvent;
import com.norverio.connection.upgrade.AutoUpgradeHelper;
import com.norverio.connection.utils.CountryNodeCheckHelper;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmsMenuListActivity extends BaseViewBindingActivity<LocalActivityEmsMenuListBinding> {
    private InfoAdapter infoAdapter;
    private EmsMenuListViewModel mViewModel;
    /**
     * Kept as a field because the upgrade callback later reads this same helper's version info,
     * task list and serial list.
     */
    private final AutoUpgradeHelper autoUpgradeHelper = new AutoUpgradeHelper();

    /**
     * No serial extra is added, so initViews reads a null emsSn.
     */
    public static void launchFromLocal(Context context) {
        Intent intent = new Intent(context, EmsMenuListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The serial goes under the "CloudDeviceEmsSn" key, which initViews reads back into the view
     * model.
     */
    public static void launchFromNet(Context context, String emsSn) {
        Intent intent = new Intent(context, EmsMenuListActivity.class);
        intent.putExtra("CloudDeviceEmsSn", emsSn);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registered before any request is sent so onSafetyChangeEvent can receive events, and
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mViewModel = new ViewModelProvider(this).get(EmsMenuListViewModel.class);
        // Null on a local launch; the same value is then copied into EmsDataManager.
        mViewModel.emsSn = getIntent().getStringExtra("CloudDeviceEmsSn");
        EmsDataManager.getInstance().setCloudEmsSn(mViewModel.emsSn);
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_ems);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_plant);
        // The plant shortcut in the title bar shows only when BleDataManager's goto type is 1.
        mViewBinding.layoutTitle.tvEnd.setVisibility(BleDataManager.getInstance().getGotoType() == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(this, R.color.local_color_accent));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
            Intent intent = BleEmsSetActivity.createIntent(this, "MENU_PLANT");
            // The serial is read from the view model's current list model at click time, not when
            // the listener is set.
            intent.putExtra("module_sn", mViewModel.getListModel().deviceSn);
            startActivity(intent);
        });

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_install_diagnosis);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, view -> diagnosis());

        // Each published model replaces the whole list; a null model returns early, leaving the
        // list and the bottom bar as they were.
        mViewModel.getListModeLiveData().observe(this, model -> {
            if (model == null) {
                return;
            }
            // The bottom bar holds the install diagnosis button, so it is hidden unless the model
            // grants diagnosis permission.
            mViewBinding.layoutBottom.getRoot().setVisibility(model.hasDiagnosisPermission ? View.VISIBLE : View.GONE);
            List menuItem = new ArrayList<>();
            // Rows follow the order of menuKeyList; unknown keys fall to default and add nothing,
            // and a repeated key adds its row again.
            for (String menuKey : model.menuKeyList) {
                switch (menuKey) {
                    case "E_MANAGER_CHECK_FOR_UPGRADE":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_check_upgrade),
                                view -> doCheckForUpgrade(model)));
                        break;
                    case "REMOTE_NLM_DRM_SETTING":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_energy_drm_set),
                                view -> BleEmsSetActivity.launch(this, "EMS_DRM_SETTING")));
                        break;
                    case "REMOTE_NLM_RCR":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_rcr_power_setting),
                                view -> BleEmsSetActivity.launch(this, "EMS_RCR_SETTING")));
                        break;
                    case "REMOTE_NLM_DEVICE_INFO":
                        // The device info row shows a cloud icon when the view model reports a
                        // network launch, otherwise a Bluetooth icon.
                        menuItem.add(InfoItem.emsSnInfo(model.deviceName, model.deviceSn, mViewModel.isFromNet() ? R.drawable.local_ic_cloud : R.drawable.local_ic_bluetooth,
                                view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_DEVICE_INFO")));
                        break;
                    case "REMOTE_LM_BATTERY_HEATING_MODE":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_battery_heat_mode),
                                view -> BleEmsSetActivity.launch(this, "REMOTE_LM_BATTERY_HEATING_MODE")));
                        break;
                    case "REMOTE_NLM_TEST":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_self_test),
                                view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_TEST")));
                        break;
                    case "REMOTE_NLM_SAFETY_SETTINGS":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_safty_setting),
                                view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_SAFETY_SETTINGS")));
                        break;
                    case "REMOTE_NLM_WIRING_MODE":
                        // Wiring mode, network settings and the connected device list open
                        // BleEmsSetActivity with the codes "6", "2" and "7" rather than their key
                        // text.
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_wiring_mode),
                                view -> BleEmsSetActivity.launch(this, "6")));
                        break;
                    case "REMOTE_NLM_STRATEGY_SETTINGS":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_policy_setting),
                                view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_STRATEGY_SETTINGS")));
                        break;
                    case "REMOTE_NLM_NETWORK_SETTINGS":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_network_setting),
                                view -> CountryNodeCheckHelper.checkEmsCountryNode(this, this, () -> BleEmsSetActivity.launch(this, "2"))));
                        break;
                    case "REMOTE_NLM_DIESEL_SETTINGS":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_diesel_generator_setting),
                                view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_DIESEL_SETTINGS")));
                        break;
                    case "MENU_PLANT":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_plant),
                                view -> {
                                    // Same target as the title bar shortcut, but the serial comes
                                    // from the model captured when this list was built.
                                    Intent intent = BleEmsSetActivity.createIntent(this, "MENU_PLANT");
                                    intent.putExtra("module_sn", model.deviceSn);
                                    startActivity(intent);
                                }));
                        break;
                    case "REMOTE_NLM_MORE_SETTINGS":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_more_setting),
                                view -> BleEmsSetActivity.launch(this, "REMOTE_NLM_MORE_SETTINGS")));
                        break;
                    case "REMOTE_LM_PARALLEL_SETTING":
                        menuItem.add(InfoItem.emsActionItem(getString(R.string.local_off_grid_parallel_setting),
                                view -> BleEmsSetActivity.launch(this, "REMOTE_LM_PARALLEL_SETTING")));
                        break;
                    case "REMOTE_NLM_DEVICE_LIST":
                        // With already-added count 3 and not-added count 2, the subtitle reads the
                        // two labels followed by 3 and 2, split by six spaces. The total count is
                        // shown as its own text.
                        menuItem.add(InfoItem.emsConnectDeviceItem(getString(R.string.local_connect_device),
                                String.format("%s:%s      %s:%s", getString(R.string.local_already_add), model.addDeviceCount, getString(R.string.local_not_add), model.notAddDeviceCount),
                                String.valueOf(model.totalDeviceCount),
                                view -> BleEmsSetActivity.launch(this, "7")));
                        break;
                    default:
                        break;
                }
            }
            infoAdapter.setList(menuItem);
        });
        // The swipe spinner is stopped at once. Refresh always passes true to getMenuPermission,
        // while the first load passes isFromNet().
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getMenuPermission(this, true);
            mViewModel.checkDiagnosisPermission();
        });
        // Both requests run once at start; their results reach the list only through the LiveData
        // observer above.
        mViewModel.getMenuPermission(this, mViewModel.isFromNet());
        mViewModel.checkDiagnosisPermission();
    }

    /**
     * Gets the diagnosis service from ARouter by path and passes the current main serial and
     * serial list. Both callbacks are empty, so nothing happens here when diagnosis ends.
     */
    private void diagnosis() {

        //跳转至诊断
        IDiagnosisService diagnosisService = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
        // Reads getListModel() twice; the click comes from the bottom bar, which is shown only
        // after a non-null model has arrived.
        diagnosisService.goEmsDiagnosis(mViewModel.getListModel().deviceSn, mViewModel.getListModel().deviceSnList,  () -> {
        }, () -> {
        });
    }

    private void doCheckForUpgrade(EmsMenuListViewModel.ListModel model) {
        // The callback first hides the loading progress, then works through three cases on the
        // returned bean.
        autoUpgradeHelper.checkUpgrade(model.deviceSn, false, model.deviceSnList, this, checkData -> {
            hideLoadingProgress();
            // A null result, a null bean or an ifNeedUpgrade other than 1 all count as up to date
            // and show the last-version toast.
            if (checkData == null || checkData.getDeviceUpgradeResultBean() == null || checkData.getDeviceUpgradeResultBean().getIfNeedUpgrade() != 1) {
                ToastUtils.showShort(R.string.last_version);
                return;
            }
            // When an upgrade is needed but the upgrade type is not 1, the callback returns with
            // no toast and no navigation.
            if (checkData.getDeviceUpgradeResultBean().getUpgradeType() != 1) {
                return;
            }
            IDiagnosisService diagnosisService = (IDiagnosisService) ARouter.getInstance().build("/diagnosis/DiagnosisService").navigation();
            // Only upgrade type 1 gets here; version info, task list and inverter serials come
            // from the helper's state after this check.
            diagnosisService.goEmsAutoUpgrade(model.deviceSn, false, autoUpgradeHelper.getVersionInfo(), autoUpgradeHelper.getUpgradeTaskList(), autoUpgradeHelper.getInverterSnList());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered first, so no safety event reaches this activity while the shared state
        // below is torn down.
        EventBus.getDefault().unregister(this);
        // EmsDataManager is reset, which drops the cloud serial set in initViews, then
        // BleDataManager logs out and GATT is disconnected with argument 4.
        EmsDataManager.getInstance().reset();
        BleDataManager.getInstance().logout();
        BleFunManager.getInstance().disconnectGatt(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSafetyChangeEvent(EmsSafetyChangeEvent event) {
        // A network launch fetches the menu again with false, while a local launch only passes the
        // event type to setSafety.
        if (mViewModel.isFromNet()) {
            mViewModel.getMenuPermission(this, false);
        } else {
            mViewModel.setSafety(event.getType());
        }
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }
}
