/*
 * Hosts one device settings screen and chooses which fragment fills it. Callers start it through
 * the static launch helpers, which put the serial number, menu id and menu name, and optionally a
 * translation key, a parallel-batch flag and a menu tag, into the Intent. initViews copies these
 * extras into a NetFunDetailViewModel scoped to this activity, replacing missing strings with "",
 * then routes. A non-empty translation key is matched in goTranslateView, otherwise the menu id is
 * matched in goMenuView. Some branches also set deviceTypeCode on the view model before adding
 * their fragment.
 */
package com.norverio.connection.net.us;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.battery.heat.BatteryHeatFragment;
import com.norverio.connection.ble.fragment.store.battery_advanced.setting.BatteryAdvancedSettingFragment;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.DieselGeneratorSettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighDieselGeneratorSettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.us.high.UsHighMaintainCycleSettingFragment;
import com.norverio.connection.ble.fragment.store.diesel_generator.yafeila.GENPortSettingFragment;
import com.norverio.connection.ble.fragment.store.export_limit.ch2.Ch2ExportLimitFragment;
import com.norverio.connection.ble.fragment.store.export_limit.time_of_use.TimeOfUseExportLimitFragment;
import com.norverio.connection.ble.fragment.store.ip_setting.IpSettingFragment;
import com.norverio.connection.ble.fragment.store.parallel.us_high_new.UsParallelSettingNewFragment;
import com.norverio.connection.ble.fragment.store.parallel.yafeila.YaFeiLaParallelFragment;
import com.norverio.connection.ble.fragment.store.workmode_ch2.WorkModeSettingFragment;
import com.norverio.connection.chargepile.ChargePileAddFragment;
import com.norverio.connection.chargepile.net.NetChargePileSettingFragment;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityNetFunDetailBinding;
import com.norverio.connection.ems.battery_heat.EmsBatteryHeatFragment;
import com.norverio.connection.net.aio3.upload_setting.UploadSettingFragment;
import com.norverio.connection.net.check_device.NetEkdCheckDeviceFragment;
import com.norverio.connection.net.mppt_scan.NetMpptGlobalScanFragment;
import com.norverio.connection.net.parallel.NetStoreParallelFragment;
import com.norverio.connection.net.parallel_meter.NetParallelAndMeterSetFragment;
import com.norverio.connection.net.pv_independent_load.PvIndependentLoadSettingFragment;
import com.norverio.connection.net.us.workmode.NetUsWorkModeFragment;

/**
 * Every routing branch places its fragment in R.id.fragment_container_view_tag through
 * FragmentUtils.replace, so at most one routed fragment occupies the container.
 */
public class NetFunDetailActivity extends BaseViewBindingActivity<LocalActivityNetFunDetailBinding> {

    /**
     * Extra keys shared by the launch helpers and initViews; renaming one without the other makes
     * initViews read "". The parallel-batch key is written as a literal in two helpers and in
     * initViews instead of a constant.
     */
    private static final String DEVICE_SN = "device_sn";
    private static final String MENU_ID = "menu_id";
    private static final String MENU_NAME = "menu_name";
    private static final String TRANSLATION_KEY = "TranslationKey";
    /**
     * Obtained with ViewModelProvider(this), so it lives as long as this activity and is refilled
     * from the Intent each time initViews runs.
     */
    private NetFunDetailViewModel mViewModel;

    /**
     * Only launchForResult sets this extra; goMenuView uses it to choose between two screens
     * behind one menu id.
     */
    private static final String MENU_TAG = "menu_tag";

    /**
     * Basic launch: no translation key, no tag, and no parallel-batch extra, which initViews then
     * reads as false.
     */
    public static void launch(Activity activity, String deviceSN, String menuId, String menuName) {
        Intent intent = new Intent(activity, NetFunDetailActivity.class);
        intent.putExtra(DEVICE_SN, deviceSN);
        intent.putExtra(MENU_ID, menuId);
        intent.putExtra(MENU_NAME, menuName);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, String deviceSN, String menuId, String menuName, boolean isParallelBatchSetting) {
        Intent intent = createIntent(activity, deviceSN, menuId, menuName, isParallelBatchSetting);
        activity.startActivity(intent);
    }

    /**
     * Starts with request code 110 so the caller's onActivityResult can recognise this return. The
     * tag matters where one menu id maps to more than one screen.
     */
    public static void launchForResult(Activity activity, String deviceSN, String menuId, String menuName, boolean isParallelBatchSetting, String menuTag) {
        Intent intent = createIntent(activity, deviceSN, menuId, menuName, isParallelBatchSetting);
        intent.putExtra(MENU_TAG, menuTag);
        activity.startActivityForResult(intent, 110);
    }

    /**
     * Shared by the five-argument launch and launchForResult so both put the same extras under the
     * same keys.
     */
    private static Intent createIntent(Activity activity, String deviceSN, String menuId, String menuName, boolean isParallelBatchSetting) {
        Intent intent = new Intent(activity, NetFunDetailActivity.class);
        intent.putExtra(DEVICE_SN, deviceSN);
        intent.putExtra(MENU_ID, menuId);
        intent.putExtra(MENU_NAME, menuName);
        intent.putExtra("isParallelBatchSetting", isParallelBatchSetting);
        return intent;
    }

    /**
     * The only helper that supplies a translation key; when it is non-empty it overrides the menu
     * id in routing.
     */
    public static void launch(Activity activity, String translationKey, String deviceSN, String menuId, String menuName, boolean isParallelBatchSetting) {
        Intent intent = new Intent(activity, NetFunDetailActivity.class);
        intent.putExtra(TRANSLATION_KEY, translationKey);
        intent.putExtra(DEVICE_SN, deviceSN);
        intent.putExtra(MENU_ID, menuId);
        intent.putExtra(MENU_NAME, menuName);
        intent.putExtra("isParallelBatchSetting", isParallelBatchSetting);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(NetFunDetailViewModel.class);
        mViewModel.deviceSn = getIntent().getStringExtra(DEVICE_SN);
        // Each missing string extra becomes "" because the switch statements below would throw
        // NullPointerException on a null String.
        if (mViewModel.deviceSn == null) {
            mViewModel.deviceSn = "";
        }
        mViewModel.menuId = getIntent().getStringExtra(MENU_ID);
        if (mViewModel.menuId == null) {
            mViewModel.menuId = "";
        }
        mViewModel.menuName = getIntent().getStringExtra(MENU_NAME);
        if (mViewModel.menuName == null) {
            mViewModel.menuName = "";
        }

        mViewModel.translateKey = getIntent().getStringExtra(TRANSLATION_KEY);
        if (mViewModel.translateKey == null) {
            mViewModel.translateKey = "";
        }

        mViewModel.tag = getIntent().getStringExtra(MENU_TAG);
        if (mViewModel.tag == null) {
            mViewModel.tag = "";
        }

        // False when the extra is absent, as it is after the four-argument launch.
        mViewModel.isParallelBatchSetting = getIntent().getBooleanExtra("isParallelBatchSetting", false);
        // A non-empty translation key takes precedence, so a launch with both goes only to
        // goTranslateView. Example: translateKey "REMOTE_DIESEL_GENERATOR" with any menu id shows
        // DieselGeneratorSettingFragment.
        if (!TextUtils.isEmpty(mViewModel.translateKey)) {
            goTranslateView();
        } else {
            goMenuView();
        }
    }

    /**
     * Matches the translation key against four fixed strings. There is no default branch, so an
     * unknown key adds no fragment.
     */
    public void goTranslateView() {
        String menuId = mViewModel.translateKey;
        switch (menuId) {
            case "REMOTE_LM_PARALLEL_AND_METER_SETTING":
                FragmentUtils.replace(getSupportFragmentManager(), new NetParallelAndMeterSetFragment(), R.id.fragment_container_view_tag);
                break;
            case "REMOTE_DIESEL_GENERATOR":
                FragmentUtils.replace(getSupportFragmentManager(), new DieselGeneratorSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case "MENU_ID_YA_FEI_LA_MEASURE_DEVICE_LOCAL":
                // Both measure-device keys open BleStoreH2CheckDeviceFragment and differ only in
                // the deviceTypeCode written to the view model just before it.
                mViewModel.deviceTypeCode = "3111";
                FragmentUtils.replace(getSupportFragmentManager(), new BleStoreH2CheckDeviceFragment(), R.id.fragment_container_view_tag);
                break;
            case "MENU_ID_YA_FEI_LA_MEASURE_DEVICE_LOCAL_14_20K":
                mViewModel.deviceTypeCode = "1630";
                FragmentUtils.replace(getSupportFragmentManager(), new BleStoreH2CheckDeviceFragment(), R.id.fragment_container_view_tag);
                break;
        }
    }

    /**
     * Matches the menu id against fixed ids. Several ids share one fragment, often differing only
     * by a prefix such as CH, HS3 or AS3. An unmatched id adds no fragment, and each branch builds
     * a fresh fragment instance.
     */
    public void goMenuView() {
        String menuId = mViewModel.menuId;
        switch (menuId) {
            case "CH2667a2237f4673674af4a43ff081ec6a":
            case "2667a2237f4673674af4a43ff081ec6a":
                FragmentUtils.replace(getSupportFragmentManager(), new WorkModeSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case "58FC8E2D-2F6E-41E8-851E-F8304F3B0AE9":
            case "58FC8E2D-2F6E-42E8-851E-F8314F3B0AC9":
                FragmentUtils.replace(getSupportFragmentManager(), new NetUsWorkModeFragment(), R.id.fragment_container_view_tag);
                break;
            case "CH85bee07159bc1804352fec9a9713c849":
                //服务器连接设置
                FragmentUtils.replace(getSupportFragmentManager(), new IpSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case "C2A36172-9605-4A75-A20A-79D848477902":
                // This id opens the same fragment as the next case but sets no deviceTypeCode, so
                // the view model keeps whatever value it already holds.
                FragmentUtils.replace(getSupportFragmentManager(), new GENPortSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case "252C13B6-C9BB-4EBA-89E3-01DD83703339":
                // Set before the fragment is added, on the same view model the other branches use.
                mViewModel.deviceTypeCode = "3101";
                FragmentUtils.replace(getSupportFragmentManager(), new GENPortSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case "MENU_ID_BATTERY_HEAT":
                FragmentUtils.replace(getSupportFragmentManager(), new BatteryHeatFragment(), R.id.fragment_container_view_tag);
                break;
            case "C2A36172-9605-4A75-A20A-79D848477178":
            case "HS3C2A36172-9605-4A75-A20A-79D848477178":
            case "D9D822FF-E029-40A1-97F5-6F79B550B3A9":
            case "AS3C2A36172-9605-4A75-A20A-79D848477178":
                //电池参数设置
                FragmentUtils.replace(getSupportFragmentManager(), new BatteryAdvancedSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case "D6A01A0D-DF0E-4C61-803A-3905B12E8A81":
            case "F86C38D8-CEB2-4E4F-B31F-611BFD7080D7":
                FragmentUtils.replace(getSupportFragmentManager(), new YaFeiLaParallelFragment(), R.id.fragment_container_view_tag);
                break;
            case "CHF86C38D8-CEB2-4E4F-B31F-611BFD7080D5":
            case "F86C38D8-CEB2-4E4F-B31F-611BFD7080D5":
                FragmentUtils.replace(getSupportFragmentManager(), new NetStoreParallelFragment(), R.id.fragment_container_view_tag);
                break;
            case "KEY_AIO3_UPLOAD_SETTING":
                FragmentUtils.replace(getSupportFragmentManager(), new UploadSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case "CH577F8B7D-48C8-43A2-ADE0-9F4740FC26D9":
            case "577F8B7D-48C8-43A2-ADE0-9F4740FC26D9":
                FragmentUtils.replace(getSupportFragmentManager(), new NetMpptGlobalScanFragment(), R.id.fragment_container_view_tag);
                break;
            case "MENU_ID_TIME_OF_USE_EXPORT_LIMIT":
                // Obtained from a factory method instead of a constructor, as is the EMS battery
                // heat fragment further down.
                FragmentUtils.replace(getSupportFragmentManager(), TimeOfUseExportLimitFragment.getInstance(), R.id.fragment_container_view_tag);
                break;
            case "CH2FFA53AF-04CE-47E9-A34D-63B4E07C4C67":
                FragmentUtils.replace(getSupportFragmentManager(), new Ch2ExportLimitFragment(), R.id.fragment_container_view_tag);
                break;
            case "0A22DCE1-8872-416B-8D41-15729BF6F1F7":
                FragmentUtils.replace(getSupportFragmentManager(), new NetEkdCheckDeviceFragment(), R.id.fragment_container_view_tag);
                break;
            case "98D417FE-41A5-43C5-9AB6-7F3F2EFEBBE2":
                mViewModel.deviceTypeCode = "3101";
                // The same fragment as the translation-key measure-device branches, here with
                // deviceTypeCode "3101".
                FragmentUtils.replace(getSupportFragmentManager(), new BleStoreH2CheckDeviceFragment(), R.id.fragment_container_view_tag);
                break;
            case "D6A01A0D-DF0E-4C61-804A-2905B34E8A80":
                FragmentUtils.replace(getSupportFragmentManager(), new UsParallelSettingNewFragment(), R.id.fragment_container_view_tag);
                break;
            case "PV_INDEPENDENT_LOAD":
                //PV独立负载
                FragmentUtils.replace(getSupportFragmentManager(), new PvIndependentLoadSettingFragment(), R.id.fragment_container_view_tag);
                break;
            case "252C13B6-C9BB-4EBA-89E3-01DD83703340":
                // One menu id backs two screens. Only the exact tag
                // "MENU_ID_US_HIGH_MAINTAIN_CYCLE_SETTING", passed through launchForResult,
                // selects the first branch. Any other tag, including the "" default from the plain
                // launches, selects the second.
                if ("MENU_ID_US_HIGH_MAINTAIN_CYCLE_SETTING".equals(mViewModel.tag)) {
                    //US-维护周期设置
                    FragmentUtils.replace(getSupportFragmentManager(), new UsHighMaintainCycleSettingFragment(), R.id.fragment_container_view_tag);
                } else {
                    //US-发电机设置
                    FragmentUtils.replace(getSupportFragmentManager(), new UsHighDieselGeneratorSettingFragment(), R.id.fragment_container_view_tag);
                }
                break;
            case "HS3d15b3c01ee323f54d8dea32d4642959c":
            // The prefixed ids open ChargePileAddFragment, while the bare id in the next case
            // opens NetChargePileSettingFragment. The braces only scope the case bodies.
            case "AS3d15b3c01ee323f54d8dea32d4642959c": {
                FragmentUtils.replace(getSupportFragmentManager(), new ChargePileAddFragment(), R.id.fragment_container_view_tag);
                break;
            }
            case "d15b3c01ee323f54d8dea32d4642959c": {
                FragmentUtils.replace(getSupportFragmentManager(), new NetChargePileSettingFragment(), R.id.fragment_container_view_tag);
                break;
            }
            case "CH7AE998AC-E2E3-4FCE-B221-C6124D4C2CAA": {
                FragmentUtils.replace(getSupportFragmentManager(), EmsBatteryHeatFragment.getInstance(false), R.id.fragment_container_view_tag);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen whenever a started activity returns result code 119, whatever the
        // request code. Other result codes leave it open.
        if (119 == resultCode) {
            finish();
        }
    }
}
