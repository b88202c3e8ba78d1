/*
 * Builds the diesel generator settings screen as a list whose contents depend on the current
 * selections. Selection callbacks call refreshData, which rebuilds the list so dependent rows
 * appear or disappear. The fragment works against two sources: local commands through the base
 * class, or a network API when the activity-scoped NetFunDetailViewModel reports isFromNet.
 * readData, saveData and the clear-fault actions dereference netFunDetailViewModel, which initView
 * assigns, so they rely on initView having run first.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator;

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
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.List;

@ReceiveBinding
public class DieselGeneratorSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, DieselGeneratorSettingModel, DieselGeneratorSettingViewModel> {

    @Override
    protected void initView() {
        super.initView();

        // Adds 10 dp of space below every row.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Scoped to the activity, so this is the same instance the host activity and its other
        // fragments use. It supplies the source flag, device serial number and menu id.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // Any state other than 0 hides the progress indicator, including error and content states.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // 0 means loading
            if (integer == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected int getTitle() {
        return R.string.local_diesel_generator_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, DieselGeneratorSettingModel dataModel) {
        // The port row is always present; when the model reports it disabled, the list stops here.
        itemList.add(dataModel.port.toHomeSingleSelectListItem(bean -> {
            mViewModel.refreshData();
        }));
        if (!dataModel.isEnable()) {
            return;
        }
        itemList.add(dataModel.startSignal.toHomeSingleSelectListItem(bean -> {
            mViewModel.refreshData();
        }));
        // The pulse duration row appears only for a pulse start signal and reappears after the
        // start signal selection refreshes the list.
        if (dataModel.isPulseSignal()) {
            //脉冲
            itemList.add(dataModel.pulseTime.toHomeEditNumItem());
        }
        itemList.add(dataModel.workMode.toHomeSingleSelectListItem(bean -> {
            mViewModel.refreshData();
        }));
        if (dataModel.isAutoMode()) {
            itemList.add(dataModel.ratedPower.toHomeEditNumItem());
            // The add button's label becomes empty once four or more periods exist.
            itemList.add(InfoItem.actionButton(
                    getString(R.string.local_diesel_start_stop_soc),
                    dataModel.dieselSocTimeValueList.size() >=4 ? "" : getString(R.string.local_add_period),
                    v -> {
                        mViewModel.addDieselSocTime();
                    }));
            for (int i=0; i< dataModel.dieselSocTimeValueList.size(); ++i) {
                // Copies the loop index into an effectively final local so the delete callback
                // keeps this row's position. After a deletion, the rebuild renumbers the labels
                // from 1.
                int index = i;
                itemList.add(InfoItem.dieselSocTime(
                        getString(R.string.local_time_period, i+1),
                        dataModel.dieselSocTimeValueList.get(i),
                        v -> {
                            mViewModel.deleteDieselSocTime(index);
                        },
                        v -> {
                            mViewModel.refreshData();
                        }));
            }
            // The default SOC row has no label and no delete or change callbacks.
            itemList.add(InfoItem.dieselSocTime("", dataModel.defaultSoc, null, null));
            itemList.add(dataModel.chargeBatteryEnable.toHomeSwitchItem(b -> {
                mViewModel.refreshData();
            }));
            itemList.add(dataModel.chargeBatteryTip.toHomeTextItem());
            // The charge power row follows the switch state, and the switch callback refreshes the
            // list so it appears or disappears.
            if (dataModel.chargeBatteryEnable.isEnable()) {
                itemList.add(dataModel.chargeBatteryPower.toHomeEditNumItem());
            }
            itemList.add(dataModel.startWaitingTime.toHomeEditNumItem());
            //清除故障
            itemList.add(InfoItem.emsAction2Item(getString(R.string.local_clear_diesel_error), v -> {
                showConfirmDialog(getString(R.string.local_confirm_clear_diesel_error),
                        getString(R.string.local_device_maintenance_unable_to_retrieve),
                        () -> {
                            if (netFunDetailViewModel.isFromNet()) {
                                mViewModel.clearError(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
                            } else {
                                List<SendDataBean> cmdList = mViewModel.getClearError();
                                if (cmdList == null || cmdList.isEmpty()) {
                                    return;
                                }
                                showProgress(R.string.local_is_setting);
                                sendHelper.writeData(cmdList);
                            }
                        });
            }));

            //维护
            itemList.add(dataModel.maintenance.toHomeSingleSelectListItem(bean -> {
                mViewModel.refreshData();
            }));
            // Start time, end time, frequency and the tip appear only when maintenance is enabled,
            // and the time pickers refresh the list on change.
            if (dataModel.isMaintenanceEnable()) {
                itemList.add(dataModel.maintenanceStartTime.toTimeSelectItem(s -> {mViewModel.refreshData();}));
                itemList.add(dataModel.maintenanceEndTime.toTimeSelectItem(s -> {mViewModel.refreshData();}));
                itemList.add(dataModel.maintenanceFreq.toHomeEditNumItem());

//            如果是网络来源，还可以显示下次维护周期（只能查看）
                if (netFunDetailViewModel.isFromNet() && !TextUtils.isEmpty(dataModel.nextPeriod)) {
                    String tip = getString(R.string.local_diesel_next_period_tip, dataModel.nextPeriod);
                    SpannableString spannableString = new SpannableString(tip);
                    // Finds the period text inside the formatted tip so that only that substring
                    // is coloured with the accent colour.
                    int startIndex = tip.indexOf(dataModel.nextPeriod);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.local_color_accent)), startIndex, startIndex + dataModel.nextPeriod.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    itemList.add(InfoItem.tipBottomRightItem(spannableString));
                }
                itemList.add(dataModel.maintenanceTip.toHomeTextItem());
            }
        } else if (dataModel.isManualMode()) {
            itemList.add(dataModel.manualModeEnable.toHomeSwitchItem(b -> {
            }));
            itemList.add(dataModel.ratedPower.toHomeEditNumItem());
            itemList.add(dataModel.chargeBatteryEnable.toHomeSwitchItem(b -> {
                mViewModel.refreshData();
            }));
            itemList.add(dataModel.chargeBatteryTip.toHomeTextItem());
            if (dataModel.chargeBatteryEnable.isEnable()) {
                itemList.add(dataModel.chargeBatteryPower.toHomeEditNumItem());
            }
            itemList.add(dataModel.startWaitingTime.toHomeEditNumItem());
            //清除故障
            itemList.add(InfoItem.emsAction2Item(getString(R.string.local_clear_diesel_error), v -> {
                showConfirmDialog(getString(R.string.local_confirm_clear_diesel_error),
                        getString(R.string.local_device_maintenance_unable_to_retrieve),
                        () -> {
                            if (netFunDetailViewModel.isFromNet()) {
                                mViewModel.clearError(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
                            } else {
                                List<SendDataBean> cmdList = mViewModel.getClearError();
                                if (cmdList == null || cmdList.isEmpty()) {
                                    return;
                                }
                                showProgress(R.string.local_is_setting);
                                sendHelper.writeData(cmdList);
                            }
                        });
            }));
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back. Confirm dismisses it
     * before running the action, and cancel runs nothing.
     */
    private void showConfirmDialog(String title, String msg, Runnable runnable) {
        GoodAlertDialog alertDialog = new GoodAlertDialog(mContext);
        alertDialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.local_confirm, view -> {
                    alertDialog.dismiss();
                    runnable.run();
                })
                .setNegativeButton(R.string.local_cancel, view -> {

                }).show();
    }

    /**
     * Assigned in initView; holds the source flag and the identifiers used for network reads,
     * writes and fault clearing.
     */
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void readData() {
        // Network sessions load through the view model and skip the base class's local read.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
            return;
        }
        super.readData();
    }

    @Override
    protected void saveData() {
        // Network saves check every list item first and stop at the first failing one, then run
        // the view model's extra check, and only then upload. Local saves go through the base
        // class.
        if (netFunDetailViewModel.isFromNet()) {
            if (infoAdapter != null) {
                for (InfoItem item : infoAdapter.getData()) {
                    if (!item.checkData()) {
                        return;
                    }
                }
            }
            if (!mViewModel.exCheckData()) {
                return;
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
            return;
        }
        super.saveData();
    }
}
