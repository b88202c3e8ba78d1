/*
 * Builds the entry list on the parameter settings screen and routes each tap to a page chosen by
 * the model's region flags. Australian or European settings open the container page with the NEW
 * functions. C6 devices open their own container functions, and the rest open dedicated
 * activities. The reactive power entry is added only when the model reports support, which depends
 * on the control word parsed by the view model. withSave returns false, so this screen only holds
 * navigation entries.
 */
package com.norverio.connection.ble.fragment.store.param_settings;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.BleContainerSetActivity;
import com.norverio.connection.ble.fragment.ContainerConstants;
import com.norverio.connection.ble.fragment.store.param_settings.active_power.BLeActivePowerActivity;
import com.norverio.connection.ble.fragment.store.param_settings.ns.BLeNsProtectActivity;
import com.norverio.connection.ble.fragment.store.param_settings.reactive_power.BLeDefaultReactivePowerActivity;
import com.norverio.connection.ble.fragment.store.param_settings.reactive_power.BLeReactivePowerActivity;
import com.norverio.connection.ble.fragment.store.param_settings.volt_ridethrough.BLeVoltRideThroughActivity;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class ParamSettingsFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, ParamSettingModel, ParamSettingViewModel> {

    @Override
    protected void getItemList(List<InfoItem> itemList, ParamSettingModel model) {
        // The superclass fills the list first, so these entries come after anything it adds.
        super.getItemList(itemList, model);
        itemList.add(InfoItem.actionItem(
                getString(R.string.local_ns_protect),
                v -> {
                    // Region flags are checked before C6, so a C6 device with Australian or
                    // European settings still gets the NEW container function.
                    if (model.isAusParamSetting || model.isEuropeParamSetting) {
                        // 澳洲/欧洲参数管理跳转容器页
                        BleContainerSetActivity.launch(requireActivity(), ContainerConstants.FUN_PARAM_NS_PROTECTION_NEW);
                    } else {
                        if (model.isC6()) {
                            BleContainerSetActivity.launch(requireActivity(), ContainerConstants.FUN_PARAM_NS_PROTECTION);
                        } else {
                            BLeNsProtectActivity.launch(requireContext());
                        }
                    }
                }
        ));
        // Uses the same routing as the entry above, with the voltage ride-through functions in
        // place of protection.
        itemList.add(InfoItem.actionItem(
                getString(R.string.local_volt_ridethrough),
                v -> {
                    if (model.isAusParamSetting || model.isEuropeParamSetting) {
                        // 澳洲/欧洲参数管理跳转容器页
                        BleContainerSetActivity.launch(requireActivity(), ContainerConstants.FUN_PARAM_VOLT_THROUGH_NEW);
                    } else {
                        if (model.isC6()) {
                            BleContainerSetActivity.launch(requireActivity(), ContainerConstants.FUN_PARAM_VOLT_THROUGH);
                        } else {
                            BLeVoltRideThroughActivity.launch(requireContext());
                        }
                    }
                }
        ));
        // Active power has no branching here; its own activity chooses entries by device.
        itemList.add(InfoItem.actionItem(
                getString(R.string.local_active_power_control),
                v -> BLeActivePowerActivity.launch(requireContext())
        ));

        // Checked each time the list is built. Before the control word arrives, qCtrlSet is 0, so
        // region devices leave this entry out of that build.
        if (model.isSupportReactivePower()) {
            itemList.add(InfoItem.actionItem(
                    getString(R.string.local_reactive_power_control),
                    v -> {
                        if (model.isAusParamSetting || model.isEuropeParamSetting) {
                            // 澳洲/欧洲参数管理跳转容器页
                            BleContainerSetActivity.launch(requireActivity(), ContainerConstants.FUN_PARAM_REACTIVE_POWER_NEW);
                        } else {
                            // Default settings are checked before C6, so a C6 device with default
                            // settings opens the default activity, not the C6 container function.
                            if (model.isDefaultParamSetting) {
                                BLeDefaultReactivePowerActivity.launch(requireContext());
                            } else {
                                if (model.isC6()) {
                                    BleContainerSetActivity.launch(requireActivity(), ContainerConstants.FUN_PARAM_REACTIVE_POWER_C6);
                                } else {
                                    BLeReactivePowerActivity.launch(requireContext());
                                }
                            }
                        }

                    }
            ));
        }
    }


    @Override
    protected int getTitle() {
        return R.string.local_param_settings;
    }

    @Override
    protected boolean withSave() {
        // No save action, since every entry only opens another page.
        return false;
    }
}
