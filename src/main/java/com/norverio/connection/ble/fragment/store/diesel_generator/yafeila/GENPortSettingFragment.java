/*
 * Builds the GEN port settings screen as a list of items whose contents depend on the selected
 * port type and on the current values of the model's switches and selectors. initView picks the
 * data source: when the activity-scoped NetFunDetailViewModel reports a network origin, the device
 * type, read and save go through mViewModel's network calls with deviceSn and menuId; otherwise
 * the BLE device info supplies the type and the base class reads and saves. Callbacks on the
 * selectors and switches that decide which fields apply call refreshData, while switches that gate
 * nothing get empty callbacks. readData, saveData and getItemList all dereference
 * netFunDetailViewModel, so initView has to run before them.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.yafeila;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.List;

/**
 * GEN端口设置
 */
@ReceiveBinding
public class GENPortSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, GENPortSettingModel, GENPortSettingViewModel> {

    /**
     * Taken from the activity's ViewModelProvider, so it is the instance shared with the host
     * activity rather than one owned by this fragment; assigned in initView.
     */
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Puts 10 dp of space below every row of the list.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // The assignment inside the condition stores the shared view model for the later methods
        // while testing its origin flag; the device type code is set here, before any read, so
        // that later data handling can see it.
        if (!(netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class)).isFromNet()) {
            mViewModel.setDeviceTypeCode(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        }else {
            mViewModel.setDeviceTypeCode(netFunDetailViewModel.deviceTypeCode);
        }
        // 0 = loading
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // Only state 0 shows the progress indicator; every other value hides it.
            if (integer == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected void readData() {
        // Network screens fetch by device serial number and menu id; BLE screens use the base
        // class read path.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
        }else {
            super.readData();
        }
    }


    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // A network save is dropped without feedback when the list has not been built yet or
            // when checkData rejects the adapter's current items.
            if (infoAdapter == null || !mViewModel.checkData(infoAdapter.getData())) return;
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn,netFunDetailViewModel.menuId);
        }else {
            super.saveData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, GENPortSettingModel generatorModel) {
        itemList.add(generatorModel.port.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        if (generatorModel.isDieselPort()) {
            itemList.add(generatorModel.externalEnable.toHomeSwitchItem(enable -> {}));
            itemList.add(generatorModel.workEnable.toHomeSwitchItem(enable -> mViewModel.refreshData()));
            // Nothing below the work switch is shown while it is off. Manual mode shows only the
            // manual start and battery charge controls; any other mode shows the full automatic
            // start and stop configuration.
            if (generatorModel.workEnable.isEnable()) {
                itemList.add(generatorModel.workMode.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
                if (generatorModel.isManualMode()) {
                    itemList.add(generatorModel.manualModeEnable.toHomeSwitchItem(enable -> {}));
                    itemList.add(generatorModel.chargeBatteryEnable.toHomeSwitchItem(enable -> mViewModel.refreshData()));
                    if (generatorModel.chargeBatteryEnable.isEnable()) {
                        itemList.add(generatorModel.chargeBatteryPower.toHomeEditNumItem());
                    }
                } else {
                    itemList.add(generatorModel.ratedPower.toHomeEditNumItem());
                    itemList.add(generatorModel.rateCurrent.toHomeEditNumItem());
                    itemList.add(generatorModel.startTime.toHomeEditNumItem());
                    itemList.add(generatorModel.closeTime.toHomeEditNumItem());
                    // The start and exit thresholds follow the battery type held in the smart-load
                    // model: none without a battery, voltages for an acid battery, SOC values for
                    // any other battery.
                    if (!generatorModel.smartLoadSettingModel.isNoBattery()) {
                        if (generatorModel.smartLoadSettingModel.isAcidBattery()) {
                            itemList.add(generatorModel.startBatteryVolt.toHomeEditNumItem());
                            itemList.add(generatorModel.exitBatteryVolt.toHomeEditNumItem());
                        }else {
                            itemList.add(generatorModel.startSoc.toHomeEditNumItem());
                            itemList.add(generatorModel.exitSoc.toHomeEditNumItem());
                        }
                    }
                    itemList.add(generatorModel.chargeBatteryEnable.toHomeSwitchItem(enable -> mViewModel.refreshData()));
                    if (generatorModel.chargeBatteryEnable.isEnable()) {
                        itemList.add(generatorModel.chargeBatteryPower.toHomeEditNumItem());
                    }
                    itemList.add(generatorModel.startWaitingTime.toHomeEditNumItem());
                    itemList.add(generatorModel.timingEnable.toHomeSwitchItem(enable -> mViewModel.refreshData()));
                    if (generatorModel.timingEnable.isEnable()) {
                        // All four time windows are listed together and only while timing is
                        // enabled; each change triggers a rebuild.
                        itemList.add(generatorModel.timeValue1.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                        itemList.add(generatorModel.timeValue2.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                        itemList.add(generatorModel.timeValue3.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                        itemList.add(generatorModel.timeValue4.toMultiTimeSelectItem(time -> mViewModel.refreshData()));
                    }
                    itemList.add(generatorModel.maintenance.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
                    if (generatorModel.isMaintenanceEnable()) {
                        itemList.add(generatorModel.maintenanceStartTime.toTimeSelectItem(date -> mViewModel.refreshData()));
                        itemList.add(generatorModel.maintenanceEndTime.toTimeSelectItem(date -> mViewModel.refreshData()));
                        itemList.add(generatorModel.maintenanceFreq.toHomeEditNumItem());
                        // The next maintenance period tip appears only for network screens and
                        // only when the server supplied a non-empty nextPeriod.
                        if (netFunDetailViewModel.isFromNet() && !TextUtils.isEmpty(generatorModel.nextPeriod)) {
                            String tipValue = getString(R.string.local_diesel_next_period_tip, generatorModel.nextPeriod);
                            SpannableString spannableString = new SpannableString(tipValue);
                            // Colors only the first occurrence of nextPeriod inside the formatted
                            // tip; for example, with nextPeriod "15" found at index 20, characters
                            // 20 to 21 are colored (span end 22, exclusive).
                            int valueIndex = tipValue.indexOf(generatorModel.nextPeriod);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.local_color_accent)), valueIndex, valueIndex + generatorModel.nextPeriod.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            itemList.add(InfoItem.tipBottomRightItem(spannableString));
                        }
                        itemList.add(generatorModel.maintenanceTip.toHomeTextItem());
                    }
                }
            }
        } else if (generatorModel.isSmartLoadPort()) {
            itemList.add(generatorModel.smartLoadSettingModel.handSwitchEnable.toHomeSwitchItem(enable -> mViewModel.refreshData()));
            // With the manual switch off, only the switch itself is listed for the smart-load
            // port.
            if (generatorModel.smartLoadSettingModel.handSwitchEnable.isEnable()) {
                itemList.add(generatorModel.smartLoadSettingModel.gridAlwaysEnable.toHomeSwitchItem(enable -> mViewModel.refreshData()));

                if (!generatorModel.smartLoadSettingModel.isNoBattery()) {
                    if (generatorModel.smartLoadSettingModel.isAcidBattery()) {
                        itemList.add(generatorModel.smartLoadSettingModel.controlMethod.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));

                        // The control method selector decides between SOC and voltage thresholds;
                        // if it matches neither, only the selector appears.
                        if (generatorModel.smartLoadSettingModel.isSocControlMethod()) {
                            itemList.add(generatorModel.smartLoadSettingModel.onSoc.toHomeEditNumItem());
                            itemList.add(generatorModel.smartLoadSettingModel.offSoc.toHomeEditNumItem());

                        }else if (generatorModel.smartLoadSettingModel.isVoltControlMethod()) {
                            itemList.add(generatorModel.smartLoadSettingModel.onVolt.toHomeEditNumItem());
                            itemList.add(generatorModel.smartLoadSettingModel.offVolt.toHomeEditNumItem());
                        }

                        /*判断国内还是海外*/
                        if (DeviceTypeUtil.isUsLowVoltDevice(generatorModel.smartLoadSettingModel.deviceTypeCode)) {
                            // PV power threshold is offered only for low-volt device types, judged
                            // by the smart-load model's own deviceTypeCode.
                            itemList.add(generatorModel.smartLoadSettingModel.onPvPower.toHomeEditNumItem());
                        }
                    }else {
                        // Non-acid batteries always use SOC thresholds and get no control method
                        // selector.
                        itemList.add(generatorModel.smartLoadSettingModel.onSoc.toHomeEditNumItem());
                        itemList.add(generatorModel.smartLoadSettingModel.offSoc.toHomeEditNumItem());

                        /*判断国内还是海外*/
                        if (DeviceTypeUtil.isUsLowVoltDevice(generatorModel.smartLoadSettingModel.deviceTypeCode)) {
                            itemList.add(generatorModel.smartLoadSettingModel.onPvPower.toHomeEditNumItem());
                        }
                    }

                }
            }
        }else if(generatorModel.isMicroInvPort()){
            // The micro-inverter settings live in microInvSettingModel, but its battery-type
            // decision below is read from smartLoadSettingModel.
            itemList.add(generatorModel.microInvSettingModel.workEnable.toHomeSwitchItem(enable -> mViewModel.refreshData()));
            if (generatorModel.microInvSettingModel.workEnable.isEnable()) {

                // Rated power and, further down, start frequency are shown only for low-volt
                // device types, checked against the micro-inverter model's deviceTypeCode.
                if(DeviceTypeUtil.isUsLowVoltDevice(generatorModel.microInvSettingModel.deviceTypeCode)){
                    itemList.add(generatorModel.microInvSettingModel.microInvRatePower.toHomeEditNumItem());
                }

                // An acid battery gets voltage thresholds, any other battery gets SOC thresholds,
                // and no battery gets neither; the over-frequency point is listed in every case.
                if (!generatorModel.smartLoadSettingModel.isNoBattery()) {
                    if (generatorModel.smartLoadSettingModel.isAcidBattery()) {
                        itemList.add(generatorModel.microInvSettingModel.onVolt.toHomeEditNumItem());
                        itemList.add(generatorModel.microInvSettingModel.offVolt.toHomeEditNumItem());
                    }else {
                        itemList.add(generatorModel.microInvSettingModel.onSoc.toHomeEditNumItem());
                        itemList.add(generatorModel.microInvSettingModel.offSoc.toHomeEditNumItem());
                    }
                }
                itemList.add(generatorModel.microInvSettingModel.microInvFreHigh.toHomeEditNumItem());

                if(DeviceTypeUtil.isUsLowVoltDevice(generatorModel.microInvSettingModel.deviceTypeCode)){
                    itemList.add(generatorModel.microInvSettingModel.microInvFreStart.toHomeEditNumItem());
                }

            }
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_gen_setting;
    }
}
