/*
 * Hosts the battery single-cell voltage and temperature screens in a child container. It first
 * shows BleBatteryListFragment, then swaps in a detail fragment whenever the activity-scoped view
 * model emits a chosen battery model. Arguments set funType, group number and cluster number on
 * that shared view model in initView, before the child list reads them. The back key and the title
 * back icon both go through back(), which either returns to the list or finishes the activity.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.ac.battery.BleAcBatterySingleVoltDetailFragment;
import com.norverio.connection.ble.fragment.store.battery.info.BatteryTemperatureDetailFragment;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.FragmentBatterySingleVoltBinding;
import com.norverio.connection.send.ReceiveBinding;

/**
 * 储能机电池单体电压
 */
@ReceiveBinding
public class BleBatterySingleVoltFragment extends BaseViewBindingFragment<FragmentBatterySingleVoltBinding> {

    /**
     * These function types decide the title, the commands the list sends and which detail fragment
     * opens.
     */
    public static final String FUN_STORE_SINGLE_VOLT = "FUN_STORE_SINGLE_VOLT";
    public static final String FUN_AC_SINGLE_VOLT = "FUN_AC_SINGLE_VOLT";
    public static final String FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT = "FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT";//亚非专属
    public static final String FUN_TEMPERATURE_DATA = "FUN_TEMPERATURE_DATA";
    private static final String FUN_TYPE = "FUN_TYPE";
    public static final String BATTERY_GROUP_NUM = "battery_group_num";
    public static final String BATTERY_CLUSTER_NUM = "battery_cluster_num";
    private BleBatterySingleVoltViewModel mViewModel;
    /**
     * Cached so that going back reuses the same list fragment instance.
     */
    private BleBatteryListFragment batteryListFragment;

    public BleBatterySingleVoltFragment() {
    }

    /**
     * Without group and cluster arguments, initView falls back to group 1 and cluster -1.
     */
    public static BleBatterySingleVoltFragment getInstance(String funType) {
        BleBatterySingleVoltFragment fragment = new BleBatterySingleVoltFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FUN_TYPE, funType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param batteryGroupNum index from 1
     * @param clusterNum      index from 1
     */
    public static BleBatterySingleVoltFragment getInstance(String funType, int batteryGroupNum, int clusterNum) {
        BleBatterySingleVoltFragment fragment = new BleBatterySingleVoltFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FUN_TYPE, funType);
        bundle.putInt(BATTERY_GROUP_NUM, batteryGroupNum);
        bundle.putInt(BATTERY_CLUSTER_NUM, clusterNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so the callback follows the fragment's
        // lifecycle.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Activity scope is what lets the child list and detail fragments see the same funType,
        // group and cluster values.
        mViewModel = new ViewModelProvider(requireActivity()).get(BleBatterySingleVoltViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewModel.funType = bundle.getString(FUN_TYPE);
            // Defaults: group 1, cluster -1; both are 1-based when supplied.
            mViewModel.batteryGroupNum = bundle.getInt(BATTERY_GROUP_NUM, 1);
            mViewModel.clusterNum = bundle.getInt(BATTERY_CLUSTER_NUM, -1);
        }

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(getTitleString(mViewModel.funType));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> back());

        // The detail fragment is picked by funType; the AC detail receives only the battery
        // number, and an unknown funType opens nothing.
        mViewModel.batteryModelSingleLiveEvent.observe(getViewLifecycleOwner(), data -> {
            if (FUN_AC_SINGLE_VOLT.equals(mViewModel.funType)) {
                FragmentUtils.replace(getChildFragmentManager(), BleAcBatterySingleVoltDetailFragment.getInstance(data.num), R.id.fragment_container_view_tag);

            } else if (FUN_STORE_SINGLE_VOLT.equals(mViewModel.funType) || FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT.equals(mViewModel.funType)) {
                FragmentUtils.replace(getChildFragmentManager(), BatterySingleVoltDetailFragment.getInstance(mViewModel.funType, data), R.id.fragment_container_view_tag);

            } else if (FUN_TEMPERATURE_DATA.equals(mViewModel.funType)) {
                FragmentUtils.replace(getChildFragmentManager(), BatteryTemperatureDetailFragment.getInstance(data), R.id.fragment_container_view_tag);
            }
        });

        // Runs after the arguments are copied, so the list reads the right funType when it builds
        // its commands.
        FragmentUtils.replace(getChildFragmentManager(), getBatteryListFragment(), R.id.fragment_container_view_tag);
    }

    public String getTitleString(String funType) {
        // An unknown funType leaves the title empty.
        String title = "";
        if (FUN_AC_SINGLE_VOLT.equals(funType) || FUN_STORE_SINGLE_VOLT.equals(funType) || FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT.equals(funType)) {
            title = getString(R.string.local_monomer_voltage_en);

        } else if (FUN_TEMPERATURE_DATA.equals(funType)) {
            title = getString(R.string.local_battery_data);
        }
        return title;
    }

    public BleBatteryListFragment getBatteryListFragment() {
        if (batteryListFragment == null) {
            batteryListFragment = new BleBatteryListFragment();
        }
        return batteryListFragment;
    }

    private void back() {
        // In direct-to-cluster mode there is no list to return to, so back closes the activity.
        if (mViewModel.isGoSpecificCluster()) {
            mContext.finish();
            return;
        }
        // Example: curPos 1 drops to 0 and the list is shown again; curPos 0 drops to -1 and the
        // activity finishes.
        mViewModel.curPos -= 1;
        if (mViewModel.curPos < 0) {
            mContext.finish();
            return;
        }

        if (mViewModel.curPos == 0) {
            FragmentUtils.replace(getChildFragmentManager(), getBatteryListFragment(), R.id.fragment_container_view_tag);
        }
    }
}
