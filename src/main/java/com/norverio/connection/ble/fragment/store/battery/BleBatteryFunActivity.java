/*
 * Hosts one battery-related screen, chosen by a function key in the launching intent. The launch
 * overloads put the key into the intent along with, depending on the screen, the battery number,
 * cluster number or parallel-mode flag. initViews reads these back with defaults and places the
 * matching fragment into the container. Between initViews and onDestroy the activity listens on
 * the default EventBus, and it closes itself when an exit event with mode 2 arrives.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.FragmentFactory;
import com.norverio.connection.ble.fragment.ac.battery.BleAcBatteryBrandFragment;
import com.norverio.connection.ble.fragment.ac.battery.BleAcBatterySetFragment;
import com.norverio.connection.ble.fragment.store.battery.info.cluster.BatteryClusterDataFragment;
import com.norverio.connection.ble.fragment.store.battery.info.group.BatteryGroupDataFragment;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBleFunBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleBatteryFunActivity extends BaseViewBindingActivity<ActivityBleFunBinding> {
    private static final String FUN_KEY = "fun_key";

    public final static String BATTERY_NUM = "battery_num";
    public final static String BATTERY_CLUSTER_NUM = "battery_cluster_num";
    public final static String BATTERY_IS_PARALLEL_MODE = "BATTERY_IS_PARALLEL_MODE";

    /**
     * Passes only the key, so initViews falls back to battery number 1, cluster number -1 and
     * parallel mode false.
     */
    public static void launch(Activity activity, String funKey) {
        Intent intent = new Intent(activity, BleBatteryFunActivity.class);
        intent.putExtra(FUN_KEY, funKey);
        activity.startActivity(intent);
    }

    /**
     * The parallel-mode flag is read only for the FUN_BATTERY_SET key.
     */
    public static void launch(Activity activity, String funKey, int batteryNum, boolean isParallelMode) {
        Intent intent = new Intent(activity, BleBatteryFunActivity.class);
        intent.putExtra(FUN_KEY, funKey);
        intent.putExtra(BATTERY_NUM, batteryNum);
        intent.putExtra(BATTERY_IS_PARALLEL_MODE, isParallelMode);
        activity.startActivity(intent);
    }

    /**
     * initViews passes the cluster number on to the single-volt, temperature and cluster-data
     * fragments.
     */
    public static void launch(Activity activity, String funKey, int batteryNum, int batteryClusterNum) {
        Intent intent = new Intent(activity, BleBatteryFunActivity.class);
        intent.putExtra(FUN_KEY, funKey);
        intent.putExtra(BATTERY_NUM, batteryNum);
        intent.putExtra(BATTERY_CLUSTER_NUM, batteryClusterNum);
        activity.startActivity(intent);
    }

    /**
     * Its text matches the tag that BatterySingleVoltDetailFragmentViewModel checks in
     * isAsiaAfricaSpecialSingleVolt.
     */
    private static final String FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT = "FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT";
    public static final String FUN_BATTERY_VOLT_STORE = "fun_battery_volt_store";
    public static final String FUN_BATTERY_SET = "fun_battery_set";
    public static final String FUN_BATTERY_BRAND_STORE = "fun_battery_brand_store";

    public static final String FUN_BATTERY_VOLT_AC = "fun_battery_volt_ac";
    public static final String FUN_BATTERY_SET_AC = "fun_battery_set_ac";
    public static final String FUN_BATTERY_BRAND_AC = "fun_battery_brand_ac";

    public static final String BATTERY_GROUP_DATA = "battery_group_data";
    public static final String BATTERY_CLUSTER_DATA = "battery_cluster_data";


    public static final String BATTERY_TEMPERATURE_DATA = "battery_temperature_data";

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onExitBleEvent is delivered only while
        // the activity exists.
        EventBus.getDefault().register(this);

        String funKey = getIntent().getStringExtra(FUN_KEY);
        // When an extra is missing these defaults apply, and a cluster number of -1 is forwarded
        // as is.
        int batteryNum = getIntent().getIntExtra(BATTERY_NUM, 1);
        int batteryClusterNum = getIntent().getIntExtra(BATTERY_CLUSTER_NUM, -1);
        boolean isParallelMode = getIntent().getBooleanExtra(BATTERY_IS_PARALLEL_MODE, false);
        Fragment fragment = null;
        // The key must be non-null, because switching on a null String throws
        // NullPointerException. An unknown key leaves fragment null, and the container stays as it
        // is.
        switch (funKey) {
            case FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT:
                // The single-volt screens get their origin as a tag string, and several keys share
                // the same fragment class.
                fragment = BleBatterySingleVoltFragment.getInstance(FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT, batteryNum, batteryClusterNum);
                break;
            case FUN_BATTERY_VOLT_STORE:
                fragment = BleBatterySingleVoltFragment.getInstance("FUN_STORE_SINGLE_VOLT", batteryNum, batteryClusterNum);
                break;
            case FUN_BATTERY_SET:
                fragment = FragmentFactory.getStoreBatterySet(true, batteryNum, isParallelMode);
                break;
            case FUN_BATTERY_BRAND_STORE:
                fragment = FragmentFactory.getStoreBatteryBrand(true);
                break;

            case FUN_BATTERY_VOLT_AC:
                fragment = BleBatterySingleVoltFragment.getInstance("FUN_AC_SINGLE_VOLT");
                break;
            case FUN_BATTERY_SET_AC:
                fragment = new BleAcBatterySetFragment();
                break;
            case FUN_BATTERY_BRAND_AC:
                fragment = new BleAcBatteryBrandFragment();
                break;
            case BATTERY_GROUP_DATA:
                fragment = BatteryGroupDataFragment.getInstance(batteryNum);
                break;
            case BATTERY_CLUSTER_DATA:
                fragment = BatteryClusterDataFragment.getInstance(batteryNum, batteryClusterNum);
                break;

            case BATTERY_TEMPERATURE_DATA:
                // This is the last case, so no break is needed.
                fragment = BleBatterySingleVoltFragment.getInstance("FUN_TEMPERATURE_DATA", batteryNum, batteryClusterNum);

        }
        if (fragment != null) {
            // Replaces whatever the container holds with the chosen fragment.
            FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.fragment_container_view_tag);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; other modes are ignored here. The subscription runs this
        // on the main thread.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
