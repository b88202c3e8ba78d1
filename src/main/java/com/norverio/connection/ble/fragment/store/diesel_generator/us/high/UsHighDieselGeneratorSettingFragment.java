/*
 * Shows the diesel generator settings as a RecyclerView list and edits them. It reads and saves
 * through the network view model when NetFunDetailViewModel says the screen was opened from the
 * network, and otherwise through the base class. getItemList builds the rows from the model, and
 * each row depends on earlier choices: port, work enable, work mode, battery type and the charge
 * and timing switches. The selectors and switches that decide which rows appear call
 * mViewModel.refreshData when they change. The progress indicator follows the view model's
 * lceState.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.high;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailActivity;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class UsHighDieselGeneratorSettingFragment extends
        BaseSendFragment<LocalActivityEmsMenuListBinding, UsHighDieselGeneratorSettingModel, UsHighDieselGeneratorSettingViewModel> {

    /**
     * Assigned in initView; readData and saveData use it without a null check, so they rely on
     * initView having run first.
     */
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // A readDataEvent from the view model calls the base readData overload with false.
        mViewModel.readDataEvent.observe(getViewLifecycleOwner(), aVoid -> readData(false));

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp of space below each row and none on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Scoped to the activity, so this is the same instance the hosting activity and its other
        // fragments get. It supplies deviceSn, menuId and the batch flag.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // State 0 shows the progress indicator; any other value hides it.
            if (integer == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });

    }

    @Override
    protected void readData() {
        // Screens opened from the network load through the view model using the device serial,
        // menu id and batch flag.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, netFunDetailViewModel.isParallelBatchSetting);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // A null adapter means no rows have been built yet, so there is nothing to check or
            // send.
            if (infoAdapter == null) {
                return;
            }
            // If checkData rejects the shown items, nothing is sent.
            if (!mViewModel.checkData(infoAdapter.getData())) {
                return;
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, netFunDetailViewModel.isParallelBatchSetting);
        } else {
            super.saveData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> infoModelList, UsHighDieselGeneratorSettingModel model) {
        // The port selector always appears; changing it refreshes the list, because the other rows
        // depend on the port.
        infoModelList.add(model.port.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
        // The remaining rows appear only when isDieselGenerator accepts the port code.
        if (UsHighDieselGeneratorSettingModel.isDieselGenerator(model.portValue.getValue())) {
            infoModelList.add(model.workEnable.toHomeSwitchItem((b) -> mViewModel.refreshData()));
            // With workEnable off, every row after it is hidden.
            if (model.workEnable.isEnable()) {
                infoModelList.add(model.workMode.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
                if (model.isManualMode()) {
                    // The callback is empty because no other row depends on this switch.
                    infoModelList.add(model.manualModeEnable.toHomeSwitchItem(b -> {
                    }));

                } else if (model.isAutoMode()) {
                    // Auto mode adds a link to the maintenance settings. Network screens open
                    // NetFunDetailActivity with the maintain-cycle menu id, and local screens open
                    // BleStoreDeviceSetActivity with "30".
                    infoModelList.add(InfoItem.emsAction2Item(getString(R.string.local_maintain_setting), v -> {
                        if (netFunDetailViewModel.isFromNet()) {
                            NetFunDetailActivity.launchForResult(requireActivity(), netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, getString(R.string.local_maintain_setting), netFunDetailViewModel.isParallelBatchSetting, "MENU_ID_US_HIGH_MAINTAIN_CYCLE_SETTING");
                        } else {
                            BleStoreDeviceSetActivity.launch(requireActivity(), "30");
                        }
                    }));
                }
                infoModelList.add(model.ratedPower.toHomeEditNumItem());
                infoModelList.add(model.rateCurrent.toHomeEditNumItem());

                infoModelList.add(model.startWaitingTime.toHomeEditNumItem());
                infoModelList.add(model.startTime.toHomeEditNumItem());
                infoModelList.add(model.closeTime.toHomeEditNumItem());

                // Battery rows are skipped when there is no battery. Start and exit thresholds
                // appear only in auto mode: voltages for acid batteries, SOC otherwise.
                if (!model.isNoBattery()) {
                    if (model.isAutoMode()) {
                        if (model.isAcidBattery()) {
                            infoModelList.add(model.startBatteryVolt.toHomeEditNumItem());
                            infoModelList.add(model.exitBatteryVolt.toHomeEditNumItem());
                        } else {
                            infoModelList.add(model.startSoc.toHomeEditNumItem());
                            infoModelList.add(model.exitSoc.toHomeEditNumItem());
                        }
                    }
                    // Changing this switch refreshes the list, which adds or removes the charge
                    // power row.
                    infoModelList.add(model.chargeBatteryEnable.toHomeSwitchItem((b) -> mViewModel.refreshData()));
                    if (model.chargeBatteryEnable.isEnable()) {
                        infoModelList.add(model.chargeBatteryPower.toHomeEditNumItem());
                    }
                }

                // The timing switch and its four fixed time windows appear only in auto mode.
                if (model.isAutoMode()) {
                    infoModelList.add(model.timingEnable.toHomeSwitchItem((b) -> mViewModel.refreshData()));
                    if (model.timingEnable.isEnable()) {
                        infoModelList.add(model.timeValue1.toMultiTimeSelectItem(v -> mViewModel.refreshData()));
                        infoModelList.add(model.timeValue2.toMultiTimeSelectItem(v -> mViewModel.refreshData()));
                        infoModelList.add(model.timeValue3.toMultiTimeSelectItem(v -> mViewModel.refreshData()));
                        infoModelList.add(model.timeValue4.toMultiTimeSelectItem(v -> mViewModel.refreshData()));

                    }
                }
            }

        }
    }


    @Override
    protected int getTitle() {
        return R.string.local_diesel_generator_setting;
    }

    @Override
    protected List<DeviceControlHelper.BusAddressInfo> getReadAddress() {
        // Reads and writes both use the same master address list.
        return BleFunManager.getInstance().getDeviceControlHelper().getMasterAddressInfo();
    }

    @Override
    protected List<DeviceControlHelper.BusAddressInfo> getWriteAddress() {
        return BleFunManager.getInstance().getDeviceControlHelper().getMasterAddressInfo();
    }


}
