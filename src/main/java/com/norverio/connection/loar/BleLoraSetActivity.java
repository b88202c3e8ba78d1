/*
 * Hosts a single Lora/NLM settings page inside one fragment container, picking the page from a
 * menu id carried under the "BLE_PAGE_CHANGE" key. initViews reads that id from the launching
 * intent on first creation, or from saved state after recreation. onSaveInstanceState writes the
 * id back, so a recreated activity shows the same page. initData maps each known id to a fragment
 * and swaps it into the container; an empty or unrecognised id leaves the container untouched.
 * launch and createIntent build the intent that carries the id.
 */
package com.norverio.connection.loar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBleM2SetBinding;
import com.norverio.connection.loar.add_device.input.LoraInputDeviceFragment;
import com.norverio.connection.loar.add_device.method.AddDeviceMethodFragment;
import com.norverio.connection.loar.add_device.scan.LoraScanDeviceFragment;
import com.norverio.connection.loar.anti.LoraAntiSettingFragment;
import com.norverio.connection.loar.anti_result.LoraAntiResultFragment;
import com.norverio.connection.loar.basic_info.LoraBasicInfoFragment;
import com.norverio.connection.loar.communication.LoraCommunicationSettingFragment;
import com.norverio.connection.loar.connect_device.LoraDeviceListFragment;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.loar.detail.LoraMeterInfoFragment;
import com.norverio.connection.loar.meter_setting.LoraMeterSettingFragment;
import com.norverio.connection.loar.multi_control.LoraMultiControlFragment;
import com.norverio.connection.loar.transformer.TransformerCalibrationFragment;
import com.norverio.connection.loar.upgrade.LoraUpgradeListFragment;

public class BleLoraSetActivity extends BaseViewBindingActivity<LocalActivityBleM2SetBinding> {

    private String menuId;

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            menuId = getIntent().getStringExtra("BLE_PAGE_CHANGE");
        } else {
            // Bundle.getString with a default returns "" when the key is absent or was saved as
            // null, and initData treats that as no page to show.
            menuId = savedInstanceState.getString("BLE_PAGE_CHANGE", "");
        }

        initData();
    }

    private void initData() {
        // A null or empty id returns early, and ids not matched by the switch below also add no
        // fragment.
        if (TextUtils.isEmpty(menuId)) {
            return;
        }
        switch (menuId) {
            case "MENU_SCAN_DEVICE":
                gotoFragment(LoraScanDeviceFragment.getInstance());
                break;
            case "MENU_INPUT_DEVICE":
                // This page also reads "SCAN_DEVICE_SN" from the intent, but createIntent never
                // sets that key, so callers must add it themselves or the fragment receives null.
                gotoFragment(LoraInputDeviceFragment.getInstance(getIntent().getStringExtra("SCAN_DEVICE_SN")));
                break;
            case "MENU_METER_INFO":
                gotoFragment(new LoraMeterInfoFragment());
                break;
            case "REMOTE_NLM_DEVICE_INFO":
                gotoFragment(new LoraBasicInfoFragment());
                break;
            case "REMOTE_NLM_ANTI_SETTINGS":
                gotoFragment(new LoraAntiSettingFragment());
                break;
            case "REMOTE_NLM_BATCH_SETTINGS":
                gotoFragment(new LoraMultiControlFragment());
                break;
            case "REMOTE_NLM_LORA_SETTINGS":
                gotoFragment(new LoraMeterSettingFragment());
                break;
            case "REMOTE_NLM_TRANSFORMER_CALIBRATION":
                gotoFragment(new TransformerCalibrationFragment());
                break;
            case "REMOTE_NLM_DEVICE_LIST":
                gotoFragment(new LoraDeviceListFragment());
                break;
            case "REMOTE_NLM_FIRMWARE_UPGRADE":
                gotoFragment(new LoraUpgradeListFragment());
                break;
            case "REMOTE_NLM_COMMUNICATION_SETTING":
                // The cloud serial takes priority over the local one. The third argument is true
                // only in the cloud branch, which tells the fragment where the serial came from.
                if (!TextUtils.isEmpty(LoraDataManager.getInstance().getCloudLoraSn())){
                    gotoFragment(LoraCommunicationSettingFragment.getInstance(LoraDataManager.getInstance().getCloudLoraSn(), true, true, ""));
                } else {
                    gotoFragment(LoraCommunicationSettingFragment.getInstance(LoraDataManager.getInstance().getLocalLoraSn(), true, false, ""));
                }
                break;
            case "MENU_QUERY_EXPORT_LIMIT_RESULT":
                gotoFragment(new LoraAntiResultFragment());
                break;
            case "MENU_ADD_DEVICE_METHOD":
                gotoFragment(new AddDeviceMethodFragment());
                break;
        }
    }

    /**
     * Every page shares the container R.id.fragment_ble_set, so each call replaces whatever
     * fragment was shown there.
     */
    private void gotoFragment(Fragment targetFragment) {
        FragmentUtils.replace(getSupportFragmentManager(), targetFragment, R.id.fragment_ble_set);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Persisting the id lets initViews pick the same page after a configuration change or
        // process recreation.
        outState.putString("BLE_PAGE_CHANGE", menuId);
        super.onSaveInstanceState(outState);
    }

    public static void launch(Activity activity, String menuId) {
        activity.startActivity(createIntent(activity, menuId));
    }

    /**
     * Kept separate from launch so callers can add further extras, such as "SCAN_DEVICE_SN",
     * before starting the activity.
     */
    public static Intent createIntent(Activity activity, String menuId) {
        Intent intent = new Intent(activity, BleLoraSetActivity.class);
        intent.putExtra("BLE_PAGE_CHANGE", menuId);
        return intent;
    }
}
