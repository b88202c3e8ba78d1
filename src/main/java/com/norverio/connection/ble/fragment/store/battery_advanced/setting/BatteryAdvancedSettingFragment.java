/*
 * Shows a battery advanced-settings screen with two tabs: grouped action cards for battery
 * commands, and a list of custom (DIY) frames to send. Each card's button validates only that
 * card's items and stores the chosen group and cluster numbers on the view model. It then sends
 * the command over the network, keyed by the device SN, when the shared NetFunDetailViewModel
 * reports a network source, and otherwise writes a built command through writeData. When the view
 * model's write-success event fires, SN change, unlock and reset trigger a fresh read, and every
 * other action goes straight to the success feedback. For unlock, that feedback is a dialog that
 * can open a detail screen, seeded with the last stored group and cluster numbers.
 */
package com.norverio.connection.ble.fragment.store.battery_advanced.setting;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleBatteryAdvanceSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BatteryAdvancedSettingFragment extends BaseSendFragment<LocalActivityBleBatteryAdvanceSettingBinding, BatteryAdvancedSettingModel, BatteryAdvancedViewModel> {
    /**
     * Built in initView; setDataView checks it for null and skips the DIY rebuild until initView
     * has assigned it.
     */
    private InfoAdapter diySendAdapter;

    //包含组号、簇号的item
    private final List<InfoItem> batteryChargeDischargeCapacitySaveList = new ArrayList<>();
    /**
     * Each card's items live in a field rather than a local so its button lambda, which reads the
     * field at click time, validates the items from the most recent getItemList build.
     */
    private final List<InfoItem> batteryUnlockSaveList = new ArrayList<>();
    private final List<InfoItem> batteryResetList = new ArrayList<>();
    private final List<InfoItem> batterySnChangeList = new ArrayList<>();
    private final List<InfoItem> batterySocList = new ArrayList<>();
    private final List<InfoItem> deviceTypePowerList = new ArrayList<>();
    private final List<InfoItem> batteryClusterPackParamList = new ArrayList<>();

    /**
     * Taken from the activity scope, so every fragment in the same activity shares its isFromNet
     * flag and deviceSn.
     */
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // Adds a 15 dp gap below every item of the advanced-setting list.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(15));
            }
        });

        diySendAdapter = new InfoAdapter();
        mViewBinding.rvDiySend.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvDiySend.setAdapter(diySendAdapter);
        // DIY items get a smaller 10 dp bottom gap.
        mViewBinding.rvDiySend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mViewBinding.cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setDataView calls setChecked on this box, which also fires this listener; only a
            // real touch passes, so the computed state is never fed back into setSelectAll.
            if (!buttonView.isPressed()) return;
            mViewModel.setSelectAll(isChecked);
        });

        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
            // checkDiyData must pass first; the network path then sends the custom settings by
            // device SN, while the local path writes the command built from the current DIY list.
            if (!mViewModel.checkDiyData()) return;
            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.customSetting(netFunDetailViewModel.deviceSn);
            } else {
                writeData(mViewModel.getDiySendInfoCmd());
            }
        });
        // The label next to the checkbox requests the opposite of the box's current checked state.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSelectAll, v -> mViewModel.setSelectAll(!mViewBinding.cbSelectAll.isChecked()));
        ClickUtils.applySingleDebouncing(mViewBinding.tvAdvancedSettings, v -> mViewModel.setShowType(BatteryAdvancedViewModel.TYPE_ADVANCE_SETTING));
        ClickUtils.applySingleDebouncing(mViewBinding.tvDiySend, v -> mViewModel.setShowType(BatteryAdvancedViewModel.TYPE_DIY_SEND));

        mViewModel.showTypeLiveDate.observe(getViewLifecycleOwner(), showType -> {
            // Both panels are hidden first, so any show type other than the two known ones leaves
            // neither visible.
            mViewBinding.layoutAdvancedSetting.setVisibility(View.GONE);
            mViewBinding.layoutDiySend.setVisibility(View.GONE);
            if (BatteryAdvancedViewModel.TYPE_ADVANCE_SETTING == showType) {
                mViewBinding.layoutAdvancedSetting.setVisibility(View.VISIBLE);
                mViewBinding.tvAdvancedSettings.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_accent));
                mViewBinding.tvDiySend.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
            } else if (BatteryAdvancedViewModel.TYPE_DIY_SEND == showType) {
                mViewBinding.layoutDiySend.setVisibility(View.VISIBLE);
                mViewBinding.tvDiySend.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_accent));
                mViewBinding.tvAdvancedSettings.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_text));
            }
        });

        // Any state other than 0 hides the progress indicator.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), lceState -> {
            // 0 means loading
            if (lceState == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });

        mViewModel.writeCmdSuccessEvent.observe(getViewLifecycleOwner(), unused -> {
            // The action type is the one set by the last card button pressed; buttons that only
            // call resetActionType fall to the else branch.
            if (mViewModel.getActionType() == BatteryAdvancedViewModel.ACTION_CHANGE_SN
                    || mViewModel.getActionType() == BatteryAdvancedViewModel.ACTION_UNLOCK
                    || mViewModel.getActionType() == BatteryAdvancedViewModel.ACTION_RESET) {
                // Set to true right before the follow-up read; nothing in this fragment sets it
                // back to false.
                mViewModel.needRefreshDataBeforeGoDetail = true;
                //发送完命令后再去查询一次
                readData();
            } else {
                // Fires the success event directly, so non-refreshing actions reach the same toast
                // or dialog as the refreshed ones.
                mViewModel.refreshDataSuccessEvent.call();
            }
        });

        mViewModel.refreshDataSuccessEvent.observe(this, unused -> {
            // Only unlock gets a dialog whose confirm button opens the detail screen; the cancel
            // action is empty and only closes the dialog.
            if (mViewModel.getActionType() == BatteryAdvancedViewModel.ACTION_UNLOCK) {
                new EmsConfirmTipDialog(getContext())
                        .setTitleText(getString(R.string.local_cmd_send_success))
                        .setContent(getString(R.string.local_unlock_battery_success_tip))
                        .setConfirmString(getString(R.string.local_view_data), v -> {
                            goDetail();
                        })
                        .setCancelString(getString(R.string.local_cancel), v -> {
                        }).show();
            } else {
                ToastUtils.show(R.string.local_cmd_send_success);
            }
        });
    }

    @Override
    protected void readData() {
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
        } else {
            super.readData();
        }
    }

    @Override
    protected void setDataView(BatteryAdvancedSettingModel dataModel) {
        super.setDataView(dataModel);
        if (diySendAdapter != null) {
            List<InfoItem> items = new ArrayList<>();

            // Changing the group calls refreshData, which rebuilds this whole list for the new
            // selection.
            items.add(dataModel.batteryGroupDiySend.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
            int seletNum = 0;
            for (BatteryAdvancedSettingModel.DiySendInfo diySendInfo : dataModel.diySendModel.diySendInfoList) {
                if (diySendInfo.isSelect) {
                    seletNum++;
                }
                List<InfoItem> diySendItems = new ArrayList<>();
                // The select callback only flips isSelect without refreshing, so the count and
                // select-all state catch up on the next rebuild. The show callback refreshes at
                // once so the block expands or collapses.
                diySendItems.add(diySendInfo.frame.toHomeSelectShowEditTextItem(diySendInfo.isSelect, diySendInfo.isShow,
                        isSelect -> diySendInfo.isSelect = isSelect,
                        isShow -> {
                            diySendInfo.isShow = isShow;
                            mViewModel.refreshData();
                        }));
                // Collapsed entries keep only their header row; their data fields are not built at
                // all.
                if (diySendInfo.isShow) {
                    diySendItems.add(diySendInfo.data0.toHomeEditTextItem());
                    diySendItems.add(diySendInfo.data1.toHomeEditTextItem());
                    diySendItems.add(diySendInfo.data2.toHomeEditTextItem());
                    diySendItems.add(diySendInfo.data3.toHomeEditTextItem());
                    diySendItems.add(diySendInfo.data4.toHomeEditTextItem());
                    diySendItems.add(diySendInfo.data5.toHomeEditTextItem());
                    diySendItems.add(diySendInfo.data6.toHomeEditTextItem());
                    diySendItems.add(diySendInfo.data7.toHomeEditTextItem());
                    diySendItems.add(diySendInfo.frameTime.toHomeEditNumItem());
                    diySendItems.add(diySendInfo.canTimes.toHomeEditNumItem());
                    diySendItems.add(diySendInfo.canSendTime.toHomeEditNumItem());
                }

                // Each entry becomes one nested item, so the adapter shows header and fields
                // together as a single block.
                items.add(InfoItem.innerList(diySendItems));
            }

            diySendAdapter.setList(items);
            // The box is checked only when every entry is selected; for 3 entries with 2 selected
            // it is unchecked. An empty list gives 0 == 0 and is checked.
            mViewBinding.cbSelectAll.setChecked(seletNum == dataModel.diySendModel.diySendInfoList.size());
            // Formats as the localized label, a colon and the count, for example "…: 2".
            mViewBinding.tvSelectNum.setText(String.format("%s: %s", getString(R.string.local_have_seleted), seletNum));
        }
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, BatteryAdvancedSettingModel dataModel) {
        // Cleared before refilling so a rebuild replaces the card's items instead of appending a
        // second copy that the button would also validate.
        batteryChargeDischargeCapacitySaveList.clear();
        batteryChargeDischargeCapacitySaveList.add(dataModel.batteryChargeDischargeCapacitySave.toActionButton(v -> {
            for (InfoItem item : batteryChargeDischargeCapacitySaveList) {
                if (!item.checkData()) {
                    return;
                }
            }
            // No action type is set after this reset, so a successful write here shows only the
            // toast.
            mViewModel.resetActionType();
            // Integer.parseInt needs the selector value to be decimal digit text, such as "2"; any
            // other text throws NumberFormatException.
            mViewModel.curGroupNum = Integer.parseInt(dataModel.batteryGroup1.getValue());
            mViewModel.curClusterNum = Integer.parseInt(dataModel.batteryClusterSn1.getValue());

            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.setEnergyParam(netFunDetailViewModel.deviceSn);
            } else {
                writeData(mViewModel.getBatteryChargeDisChargeInfoCmd());
            }
        }));
        // Any selector change calls refreshData, and the resulting rebuild runs this method again
        // with the new values.
        batteryChargeDischargeCapacitySaveList.add(dataModel.batteryGroup1.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batteryChargeDischargeCapacitySaveList.add(dataModel.batteryClusterSn1.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batteryChargeDischargeCapacitySaveList.add(dataModel.batteryDischargeEnergy1.toHomeEditNumItem());
        batteryChargeDischargeCapacitySaveList.add(dataModel.batteryChargeEnergy1.toHomeEditNumItem());
        batteryChargeDischargeCapacitySaveList.add(dataModel.batteryChargeCapacity1.toHomeEditNumItem());
        batteryChargeDischargeCapacitySaveList.add(dataModel.batteryDischargeCapacity1.toHomeEditNumItem());
        itemList.add(InfoItem.innerList(batteryChargeDischargeCapacitySaveList));

        batteryUnlockSaveList.clear();
        batteryUnlockSaveList.add(dataModel.batteryUnlockSave.toActionButton(v -> {
            for (InfoItem item : batteryUnlockSaveList) {
                if (!item.checkData()) {
                    return;
                }
            }
            // The order matters: the reset must come before setActionType, or the unlock type set
            // just below would be cleared.
            mViewModel.resetActionType();
            mViewModel.curGroupNum = Integer.parseInt(dataModel.batteryGroupUnlock.getValue());
            mViewModel.curClusterNum = Integer.parseInt(dataModel.batteryClusterSnUnlock.getValue());
            // Unlock is one of the three types for which the write-success handler re-reads the
            // data, and refreshDataSuccessEvent then shows the dialog leading to the detail
            // screen.
            mViewModel.setActionType(BatteryAdvancedViewModel.ACTION_UNLOCK);

            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.unlockBattery(netFunDetailViewModel.deviceSn);
            } else {
                writeData(mViewModel.getBatteryUnlockInfoCmd());
            }
        }));
        batteryUnlockSaveList.add(dataModel.batteryGroupUnlock.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batteryUnlockSaveList.add(dataModel.batteryClusterSnUnlock.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        itemList.add(InfoItem.innerList(batteryUnlockSaveList));

        batteryResetList.clear();
        batteryResetList.add(dataModel.batteryReset.toActionButton(v -> {
            for (InfoItem item : batteryResetList) {
                if (!item.checkData()) {
                    return;
                }
            }
            mViewModel.resetActionType();
            mViewModel.curGroupNum = Integer.parseInt(dataModel.batteryGroupReset.getValue());
            mViewModel.curClusterNum = Integer.parseInt(dataModel.batteryClusterSnReset.getValue());
            // Reset also triggers a re-read after a successful write, but its success is shown as
            // a toast, not a dialog.
            mViewModel.setActionType(BatteryAdvancedViewModel.ACTION_RESET);

            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.resetBattery(netFunDetailViewModel.deviceSn);
            } else {
                writeData(mViewModel.getBatteryResetInfoCmd());
            }
        }));
        batteryResetList.add(dataModel.batteryGroupReset.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batteryResetList.add(dataModel.batteryClusterSnReset.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        itemList.add(InfoItem.innerList(batteryResetList));

        batterySnChangeList.clear();
        batterySnChangeList.add(dataModel.batterySnChangeSave.toActionButton(v -> {
            for (InfoItem item : batterySnChangeList) {
                if (!item.checkData()) {
                    return;
                }
            }
            mViewModel.resetActionType();
            mViewModel.curGroupNum = Integer.parseInt(dataModel.batteryGroupChangeSn.getValue());
            mViewModel.curClusterNum = Integer.parseInt(dataModel.batteryClusterSnChangeSn.getValue());
            // SN change sets the third action type that triggers a re-read after a successful
            // write.
            mViewModel.setActionType(BatteryAdvancedViewModel.ACTION_CHANGE_SN);

            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.changeBatterySn(netFunDetailViewModel.deviceSn);
            } else {
                writeData(mViewModel.getBatteryChangeSnInfoCmd());
            }
        }));
        batterySnChangeList.add(dataModel.batteryGroupChangeSn.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batterySnChangeList.add(dataModel.batteryClusterSnChangeSn.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        // The replacement cluster SN and pack SN are free-text fields, each placed after the
        // selector it belongs with.
        batterySnChangeList.add(dataModel.replaceBatteryClusterSn.toHomeEditTextItem());
        batterySnChangeList.add(dataModel.batteryPackSnChangeSn.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batterySnChangeList.add(dataModel.replaceBatteryPackSn.toHomeEditTextItem());
        itemList.add(InfoItem.innerList(batterySnChangeList));

        batterySocList.clear();
        batterySocList.add(dataModel.batterySocSave.toActionButton(v -> {
            for (InfoItem item : batterySocList) {
                if (!item.checkData()) {
                    return;
                }
            }
            mViewModel.resetActionType();
            mViewModel.curGroupNum = Integer.parseInt(dataModel.batteryGroupSoc.getValue());
            // SOC shares the card pattern but sets no action type, so success goes straight to the
            // toast.
            mViewModel.curClusterNum = Integer.parseInt(dataModel.batteryClusterSnSoc.getValue());

            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.setSoc(netFunDetailViewModel.deviceSn);
            } else {
                writeData(mViewModel.getBatterySocInfoCmd());
            }
        }));
        batterySocList.add(dataModel.batteryGroupSoc.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batterySocList.add(dataModel.batteryClusterSnSoc.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batterySocList.add(dataModel.batterySoc.toHomeEditNumItem());
        itemList.add(InfoItem.innerList(batterySocList));

        deviceTypePowerList.clear();
        deviceTypePowerList.add(dataModel.deviceTypePowerSave.toActionButton(v -> {
            for (InfoItem item : deviceTypePowerList) {
                if (!item.checkData()) {
                    return;
                }
            }
            mViewModel.resetActionType();
            mViewModel.curGroupNum = Integer.parseInt(dataModel.batteryGroupTypePower.getValue());
            mViewModel.curClusterNum = Integer.parseInt(dataModel.batteryClusterSnTypePower.getValue());

            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.setBatModelInfo(netFunDetailViewModel.deviceSn);
            } else {
                writeData(mViewModel.getBatteryDeviceTypePowerInfoCmd());
            }
        }));
        deviceTypePowerList.add(dataModel.batteryGroupTypePower.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        deviceTypePowerList.add(dataModel.batteryClusterSnTypePower.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        deviceTypePowerList.add(dataModel.batteryPackSnTypePower.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        // These selectors rebuild the list on change like the others; only the device type code
        // and power are typed in.
        deviceTypePowerList.add(dataModel.displayProject.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        deviceTypePowerList.add(dataModel.deviceTypeCode.toHomeEditTextItem());
        deviceTypePowerList.add(dataModel.devicePower.toHomeEditNumItem());
        itemList.add(InfoItem.innerList(deviceTypePowerList));

        batteryClusterPackParamList.clear();
        batteryClusterPackParamList.add(dataModel.batteryClusterPackParamSave.toActionButton(v -> {
            for (InfoItem item : batteryClusterPackParamList) {
                if (!item.checkData()) {
                    return;
                }
            }
            mViewModel.resetActionType();
            mViewModel.curGroupNum = Integer.parseInt(dataModel.batteryGroupParam.getValue());
            mViewModel.curClusterNum = Integer.parseInt(dataModel.batteryClusterSnParam.getValue());

            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.setBatMatchParam(netFunDetailViewModel.deviceSn);
            } else {
                writeData(mViewModel.getBatteryParamInfoCmd());
            }
        }));
        batteryClusterPackParamList.add(dataModel.batteryGroupParam.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batteryClusterPackParamList.add(dataModel.batteryClusterSnParam.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batteryClusterPackParamList.add(dataModel.batteryPackSnParam.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        batteryClusterPackParamList.add(dataModel.voltLevel.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        // Choosing the literal value "DIY" adds a free-text field right after its selector.
        // Because the selector change calls refreshData, the field appears or disappears on the
        // next rebuild, and only a visible field is checked by the card's save button.
        if ("DIY".equals(dataModel.voltLevel.getValue())) {
            batteryClusterPackParamList.add(dataModel.voltLevelDiy.toHomeEditTextItem());
        }
        batteryClusterPackParamList.add(dataModel.batteryCellFactory.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        // Same "DIY" rule for the cell factory selector.
        if ("DIY".equals(dataModel.batteryCellFactory.getValue())) {
            batteryClusterPackParamList.add(dataModel.batteryCellFactoryDiy.toHomeEditTextItem());
        }
        batteryClusterPackParamList.add(dataModel.bmsFactory.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        // Same "DIY" rule for the BMS factory selector.
        if ("DIY".equals(dataModel.bmsFactory.getValue())) {
            batteryClusterPackParamList.add(dataModel.bmsFactoryDiy.toHomeEditTextItem());
        }
        batteryClusterPackParamList.add(dataModel.gearInfo.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
        // Same "DIY" rule for the gear selector.
        if ("DIY".equals(dataModel.gearInfo.getValue())) {
            batteryClusterPackParamList.add(dataModel.gearInfoDiy.toHomeEditTextItem());
        }
        // Customer code is always present, after all the optional "DIY" fields.
        batteryClusterPackParamList.add(dataModel.customerCode.toHomeEditTextItem());
        itemList.add(InfoItem.innerList(batteryClusterPackParamList));
    }

    private void goDetail() {
        // Opens the device-settings activity in its battery-advanced-detail mode, passing the
        // grouping info and the battery count model as Gson JSON strings.
        Intent intent = BleStoreDeviceSetActivity.createIntent(requireActivity(), "TYPE_BATTERY_ADVANCED_DETAIL");
        intent.putExtra("batteryGroupInfo", GsonUtils.toJson(mViewModel.getDataModel().batteryGroupingInfoList));
        // The SN comes from the network view model for network sources; otherwise it comes from
        // the connected BLE device held by BleDataManager.
        intent.putExtra("device_sn", netFunDetailViewModel.isFromNet() ? netFunDetailViewModel.deviceSn :
                BleDataManager.getInstance().getBleDeviceInfo().getSn());
        intent.putExtra("is_from_net", netFunDetailViewModel.isFromNet());
        intent.putExtra("battery_count_model", GsonUtils.toJson(mViewModel.getDataModel().getMultiGroupHelper().batteryCountModel));
        // These are the group and cluster numbers stored by the most recent card button press,
        // which is the unlock that opened this dialog.
        intent.putExtra("cur_group_num", mViewModel.curGroupNum);
        intent.putExtra("cur_cluster_num", mViewModel.curClusterNum);
        requireActivity().startActivity(intent);
    }

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected int getTitle() {
        return R.string.local_battery_advanced_setting;
    }
}
