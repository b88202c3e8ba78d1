/*
 * Shows the diesel generator settings as a RecyclerView list whose rows depend on the model's
 * current state. initView sets up row spacing, a debounced save action in the title bar and a
 * first data request. getItemList then builds rows from EmsDieselGeneratorSettingModel, adding
 * mode-specific rows only when a port is connected and a work mode is chosen. Most row callbacks
 * call the view model's refreshData, because which rows appear depends on the values just picked.
 * Clearing a generator error goes through a confirmation dialog, then uses either a network call
 * or a local call depending on isFromNet.
 */
package com.norverio.connection.ems.diesel_generator;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.List;

/**
 * Settings page built on the shared EMS menu list layout, with the diesel generator model and view
 * model as its type arguments.
 */
@ReceiveBinding
public class EmsDieselGeneratorSettingFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, EmsDieselGeneratorSettingModel, EmsDieselGeneratorSettingViewModel> {

    @Override
    protected void initView() {
        super.initView();
        // Hands the view model's loading state to the base fragment so it can show or hide the
        // loading dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a 10 dp bottom gap and no other margin.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Single debouncing ignores repeat taps in quick succession, so a burst of taps triggers
        // one save.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
            saveInfo();
        });
        // Requests the first data load after the title bar and list are set up.
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> list, EmsDieselGeneratorSettingModel model) {
        // Changing the port refreshes the list, since every later row depends on whether the port
        // is "0".
        list.add(model.port.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
        if (model.isEnable()) {
            list.add(model.startSignal.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
            // Pulse time only applies to a pulse start signal (value "0"), so it is hidden for a
            // switch signal.
            if (model.isPulseSignal()){
                list.add(model.pulseTime.toHomeEditNumItem());
            }
            list.add(model.workMode.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
            // Auto is work mode "0" and manual is "1". For any other value no mode rows are added.
            if (model.isAutoMode()){
                //自动模式
                list.add(model.ratedPower.toHomeEditNumItem());
                // The add label is blank once four periods exist. With 3 periods it still reads
                // add period; after a fourth is added it becomes empty.
                list.add(InfoItem.actionButton(getString(R.string.local_diesel_start_stop_soc),
                        model.dieselSocTimeValueList.size() >= 4 ? "" : getString(R.string.local_add_period),
                        v -> mViewModel.addDieselSocTime()));
                for (int i = 0; i < model.dieselSocTimeValueList.size(); i++) {
                    // Copies the loop counter into an effectively final local so that each delete
                    // callback removes its own period.
                    int index = i;
                    list.add(InfoItem.dieselSocTime(getString(R.string.local_time_period, i + 1), model.dieselSocTimeValueList.get(i),
                            v -> mViewModel.deleteDieselSocTime(index),
                                    v -> mViewModel.refreshData()));
                }
                // Default start/exit SOC row with no title and no delete or refresh callback. It
                // edits the model's shared startSoc and exitSoc values.
                list.add(InfoItem.dieselSocTime("", model.defaultSoc, null, null));
                list.add(model.chargeBatteryEnable.toHomeSwitchItem(isChecked -> mViewModel.refreshData()));
                list.add(model.chargeBatteryTip.toHomeTextItem());
                // Charge power is listed only while the charge switch reads 1.
                if (model.chargeBatteryEnable.isEnable()) {
                    list.add(model.chargeBatteryPower.toHomeEditNumItem());
                }
                list.add(model.startWaitingTime.toHomeEditNumItem());
                list.add(InfoItem.emsAction2Item(getString(R.string.local_clear_diesel_error), view -> {
                    showConfirmDialog(getString(R.string.local_confirm_clear_diesel_error),
                            getString(R.string.local_device_maintenance_unable_to_retrieve), () -> {
                        // Network sessions use clearError; other sessions use clearFault with the
                        // fragment's context.
                        if (mViewModel.isFromNet())
                            mViewModel.clearError();
                        else
                            mViewModel.clearFault(requireContext());
                    });
                }));
                list.add(model.maintenance.toHomeSingleSelectListItem(bean -> mViewModel.refreshData()));
                if (model.isMaintenanceEnable()) {
                    list.add(model.maintenanceStartTime.toTimeSelectItem(bean -> mViewModel.refreshData()));
                    list.add(model.maintenanceEndTime.toTimeSelectItem(bean -> mViewModel.refreshData()));
                    list.add(model.maintenanceFreq.toHomeEditNumItem());
                    // The next-period tip needs both a network session and a non-empty nextPeriod.
                    if (mViewModel.isFromNet() && !TextUtils.isEmpty(model.nextPeriod)) {
                        String value = getString(R.string.local_diesel_next_period_tip, model.nextPeriod);
                        SpannableString spannableString = new SpannableString(value);
                        // start is the first position of nextPeriod in the formatted text. The
                        // accent colour covers exactly nextPeriod.length() characters from there,
                        // inclusive at the start and exclusive at the end.
                        int start = value.indexOf(model.nextPeriod);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.local_color_accent)),
                                start, start + model.nextPeriod.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        list.add(InfoItem.tipBottomRightItem(spannableString));
                    }
                    list.add(model.maintenanceTip.toHomeTextItem());
                }
            }else if (model.isManualMode()){
                //手动模式
                list.add(model.manualModeEnable.toHomeSwitchItem(isChecked -> {
                }));
                list.add(model.ratedPower.toHomeEditNumItem());
                list.add(model.chargeBatteryEnable.toHomeSwitchItem(isChecked -> mViewModel.refreshData()));
                list.add(model.chargeBatteryTip.toHomeTextItem());
                if (model.chargeBatteryEnable.isEnable()) {
                    list.add(model.chargeBatteryPower.toHomeEditNumItem());
                }
                list.add(model.startWaitingTime.toHomeEditNumItem());
                // Same confirm-then-clear flow as in auto mode.
                list.add(InfoItem.emsAction2Item(getString(R.string.local_clear_diesel_error), view -> {
                    showConfirmDialog(getString(R.string.local_confirm_clear_diesel_error),
                            getString(R.string.local_device_maintenance_unable_to_retrieve), () -> {
                        if (mViewModel.isFromNet()) {
                            mViewModel.clearError();
                        }else {
                            mViewModel.clearFault(requireContext());
                        }
                    });
                }));
            }
        }
    }

    /**
     * Builds a modal confirm dialog that touching outside or pressing back cannot close. The
     * runnable runs only from the positive button, after the dialog is dismissed.
     */
    private void showConfirmDialog(String text, String msg, Runnable runnable) {
        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder().setTitle(text)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false).setPositiveButton(R.string.local_confirm,
                        v -> {
                            goodAlertDialog.dismiss();
                            runnable.run();
                        })
                .setNegativeButton(R.string.local_cancel, v -> {
                }).show();
    }

    @Override
    protected int getTitle() {
        return R.string.local_diesel_generator_setting;
    }



}
