/*
 * Shows and edits a device's work-mode settings. On open it reads the device's current values into
 * a view model scoped to this fragment. Device replies reach receive(), which parses each one by
 * its function key and passes the value to the view model. The view model's LiveData then repaints
 * every view through a single observer. User edits go into the view model, and save builds a
 * command list that is written back through SendHelper. Extra groups for backup, time-based, peak
 * shaving and VPP schedules appear according to the current mode value.
 */
package com.norverio.connection.ble.fragment.store.workmode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.vpp_mode.VPPModeSettingActivity;
import com.norverio.connection.ble.fragment.store.vpp_mode.adapter.VPPBuyPowerSetAdapter;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VPPScheduleBean;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VppPowerSettingBean;
import com.norverio.connection.ble.fragment.store.workmode.data.TimeBasedSettingBean;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleWorkModeUsBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.dialog.BottomListDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IReceiveCallback, so the SendHelper created with this fragment delivers every read or
 * write reply to receive(). It also acts as a setup-flow step: if showData supplies an
 * IBaseInitActivity before initView runs, the screen shows previous and next buttons instead of
 * its own save button.
 */
@ReceiveBinding
public class BleUsWorkModeFragment extends BaseViewBindingFragment<FragmentBleWorkModeUsBinding> implements IReceiveCallback, IBaseInitFragment {


    public static final int REQUEST_WORK_MODE_SETTING = 1100;

    /**
     * Created in initView with this fragment as its callback target, and used for every device
     * read and write.
     */
    private SendHelper sendHelper;
    /**
     * Non-null only while this screen runs inside the setup flow. It decides whether the init
     * buttons or the save button are shown, whether a device-reported mode is applied, and whether
     * a successful write moves to the next step or shows a toast.
     */
    private IBaseInitActivity bleStoreInitActivity;
    private BleUsWorkModeViewModel mViewModel;
    /**
     * Two instances of the same adapter class: the buy list is built with 1 and the sell list with
     * 2. The same number is passed to VPPModeSettingActivity when opening an entry from that list.
     */
    private VPPBuyPowerSetAdapter mVPPBuyPowerSetAdapter;
    private VPPBuyPowerSetAdapter mVPPSellPowerSetAdapter;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model is bound to this fragment, so it is kept on recreation while the fragment
        // lives. It must exist before the init* helpers run, because their listeners and range
        // labels call it.
        mViewModel = new ViewModelProvider(this).get(BleUsWorkModeViewModel.class);
        sendHelper = new SendHelper(this);

        if (bleStoreInitActivity != null) {
            mViewBinding.layoutInit.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.tvPreviousStep, v -> bleStoreInitActivity.last());
            // In the setup flow, Next saves the whole mode configuration. The flow only advances
            // once the write reply succeeds in receive(), not on this click.
            ClickUtils.applySingleDebouncing(mViewBinding.tvNextStep, v -> {
                saveData(mViewModel.getSaveModeCmdList(requireContext(), mViewBinding));
            });
        } else {
            mViewBinding.layoutInit.setVisibility(View.GONE);
        }

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_work_mode);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mContext.finish();
        });

        // Hides the emergency power supply row for device types that DeviceTypeUtil marks as US
        // high-volt. The row's switch is still wired below.
        if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            mViewBinding.linearLayoutEmergencyPowerSupply.setVisibility(View.GONE);
        }
        mViewBinding.layoutEmergencyPowerSupply.tvTip.setText(R.string.local_off_grid_backup_enable);
        // Toggling this switch writes to the device at once. The fixed power selling and grid
        // charging switches below only update the view model and send nothing here.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutEmergencyPowerSupply.sw, v -> {
            mViewModel.setEmergencyPowerSupplyEnable(mViewBinding.layoutEmergencyPowerSupply.sw.isChecked());
            saveData(mViewModel.getWriteEmergencyPowerSupplyCmdList());
        });
        mViewBinding.layoutFixedPowerSelling.tvTip.setText(R.string.local_fixed_power_selling);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFixedPowerSelling.sw, v -> {
            mViewModel.setFixedPowerSellingEnable(mViewBinding.layoutFixedPowerSelling.sw.isChecked());
        });

        mViewBinding.layoutGridCharging.tvTip.setText(R.string.local_grid_charging);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutGridCharging.sw, v -> {
            mViewModel.setGridChargingEnable(mViewBinding.layoutGridCharging.sw.isChecked());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvBuyEdit, v -> {
            mViewModel.changeBuyEditStatus();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSellEdit, v -> {
            mViewModel.changeSellEditStatus();
        });

        mViewBinding.layoutWorkMode.tvTitle.setText(R.string.local_work_mode);
        mViewBinding.layoutWorkMode.tvDescription.setText(R.string.local_work_mode);
        // Opens a bottom list of modes with the current mode preselected. Picking one only changes
        // the mode in the view model; the observer then repaints the mode-specific groups, and
        // nothing reaches the device until save.
        mViewBinding.layoutWorkMode.tvContent.setOnClickListener(v -> {
            showModeListView(mViewModel.getModeList(),
                    mViewModel.getWorkModeModel().curMode, (ICallback<DataCommonBean>) commonBean -> {
                mViewModel.setMode(commonBean.getValue());
            });
        });

        initBackupView();
        initTimebaseView();
        initPeakShavingView();
        initVPPModeView();


        // Each emission redraws the whole screen from the model. Mode value 2 shows the backup
        // group, 7 the time-based group and the fixed-selling switch, 6 peak shaving, and 5 the
        // VPP schedule lists. Grid charging is visible for modes 2, 6 and 7. Calling setText on
        // the edit fields also fires their TextWatchers, which send the same values back to the
        // view model with false.
        mViewModel.workModeModelLiveData.observe(this, model -> {
            if (model != null) {

                mViewBinding.layoutEmergencyPowerSupply.sw.setChecked(model.isEmergencyPowerSupplyEnable());
                mViewBinding.layoutFixedPowerSelling.sw.setChecked(model.isFixedPowerSellingEnable());
                mViewBinding.layoutGridCharging.sw.setChecked(model.isGridChargingEnable());

                // The displayed name comes from DataCommonBean.getSelectValue on the mode list.
                // The description line is hidden when the model gives an empty or null
                // description.
                mViewBinding.layoutWorkMode.tvContent.setText(DataCommonBean.getSelectValue(mViewModel.getModeList(), model.curMode).getName());
                final String modeDescription = model.getModeDescription();
                mViewBinding.layoutWorkMode.tvDescription.setVisibility(TextUtils.isEmpty(modeDescription) ? View.GONE : View.VISIBLE);
                mViewBinding.layoutWorkMode.tvDescription.setText(modeDescription);
                //backup
                mViewBinding.groupBackUp.setVisibility("2".equals(model.curMode) ? View.VISIBLE : View.GONE);
                mViewBinding.layoutChargingPower.etContent.setText(model.backupChargePower);
                if (model.withBackupSoc()) {
                    mViewBinding.layoutBatterySoc.etContent.setText(model.soc);
                    mViewBinding.layoutBatterySoc.getRoot().setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.layoutBatterySoc.getRoot().setVisibility(View.GONE);
                }
                if (model.withBackupVolt()) {
                    mViewBinding.layoutBackupVolt.etContent.setText(model.backupVolt);
                    mViewBinding.layoutBackupVolt.getRoot().setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.layoutBackupVolt.getRoot().setVisibility(View.GONE);
                }

                mViewBinding.groupTimeBase.setVisibility("7".equals(model.curMode) ? View.VISIBLE : View.GONE);
                if (model.timeBasedSettingBean != null) {
                    mViewBinding.tvOtherTimeMode.setText(DataCommonBean.getSelectValue(mViewModel.getExtraTimeWorkMode(), String.valueOf(model.timeBasedSettingBean.getNotInChargeAndDisChargeTimeMode())).getName());
                    setTimeSettingMode(model.timeBasedSettingBean);
                }

                mViewBinding.layoutFixedPowerSelling.getRoot().setVisibility("7".equals(model.curMode) ? View.VISIBLE : View.GONE);
                mViewBinding.layoutGridCharging.getRoot().setVisibility(
                        "7".equals(model.curMode) ||
                                "2".equals(model.curMode) ||
                                "6".equals(model.curMode) ?
                                View.VISIBLE : View.GONE);

                mViewBinding.groupPeakShaving.setVisibility("6".equals(model.curMode) ? View.VISIBLE : View.GONE);
                mViewBinding.layoutPeakShavingPower.etContent.setText(model.peakShavingPower);


                mViewBinding.llVppSet.setVisibility("5".equals(model.curMode) ? View.VISIBLE : View.GONE);
                if ("5".equals(model.curMode)) {
                    // Either way the edit button is shown: "finish" while in edit mode, "delete"
                    // otherwise. It is hidden again below when the list has no schedules.
                    if (model.isBuyEditSchedule) {
                        mViewBinding.tvBuyEdit.setVisibility(View.VISIBLE);
                        mViewBinding.tvBuyEdit.setText(R.string.local_finish);
                    } else {
                        mViewBinding.tvBuyEdit.setVisibility(View.VISIBLE);
                        mViewBinding.tvBuyEdit.setText(R.string.local_delete);
                    }


                    if (model.isSellEditSchedule) {
                        mViewBinding.tvSellEdit.setVisibility(View.VISIBLE);
                        mViewBinding.tvSellEdit.setText(R.string.local_finish);
                    } else {
                        mViewBinding.tvSellEdit.setVisibility(View.VISIBLE);
                        mViewBinding.tvSellEdit.setText(R.string.local_delete);
                    }

                    // Builds the adapter data as the schedules plus a trailing TYPE_ADD entry
                    // while there are fewer than 7. With 3 schedules the list has 4 rows; with 7
                    // it has 7 and no add row; with a null list it has only the add row.
                    List<VPPScheduleBean> vppBuyScheduleBeans = new ArrayList<>();
                    if (model.vppPowerSettingBean.getScheduleBuyList() != null) {
                        vppBuyScheduleBeans.addAll(model.vppPowerSettingBean.getScheduleBuyList());
                        if (model.vppPowerSettingBean.getScheduleBuyList().size() < 7) {
                            vppBuyScheduleBeans.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
                        }
                    } else {
                        vppBuyScheduleBeans.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
                    }
                    // With no schedules there is nothing to delete, so the edit button is hidden
                    // and edit mode is forced off on the model itself. This stops a stale edit
                    // flag from blocking item clicks.
                    if (model.vppPowerSettingBean.getScheduleBuyList() == null || model.vppPowerSettingBean.getScheduleBuyList().isEmpty()) {
                        mViewBinding.tvBuyEdit.setVisibility(View.GONE);
                        model.isBuyEditSchedule = false;
                    }
                    mVPPBuyPowerSetAdapter.setList(vppBuyScheduleBeans);


                    List<VPPScheduleBean> vppSellScheduleBeans = new ArrayList<>();
                    if (model.vppPowerSettingBean.getScheduleSellList() != null) {
                        vppSellScheduleBeans.addAll(model.vppPowerSettingBean.getScheduleSellList());
                        if (model.vppPowerSettingBean.getScheduleSellList().size() < 7) {
                            vppSellScheduleBeans.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
                        }
                    } else {
                        vppSellScheduleBeans.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
                    }
                    if (model.vppPowerSettingBean.getScheduleSellList() == null || model.vppPowerSettingBean.getScheduleSellList().isEmpty()) {
                        mViewBinding.tvSellEdit.setVisibility(View.GONE);
                        model.isSellEditSchedule = false;
                    }
                    mVPPSellPowerSetAdapter.setList(vppSellScheduleBeans);
                }
            }
        });
        // A date-mode change is copied into the current time-based settings bean before repainting
        // the two mode cards. This assumes timeBasedSettingBean is non-null when the value
        // arrives.
        mViewModel.dateSettingsMode.observe(this, integer -> {
            mViewModel.getWorkModeModel().timeBasedSettingBean.setCustomizedDateSettingsMode(integer);
            setTimeSettingMode(mViewModel.getWorkModeModel().timeBasedSettingBean);
        });
        mViewBinding.layoutWorkMode.tvSave.setVisibility(bleStoreInitActivity != null ? View.GONE : View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutWorkMode.tvSave, v -> {
            saveData(mViewModel.getSaveModeCmdList(requireContext(), mViewBinding));
        });
        // The spinner is stopped at once, and the screen's progress display from readData covers
        // the reload instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // The first read runs during view setup, so every listener and observer above is already
        // in place when replies arrive.
        readData();
    }

    private void initVPPModeView() {
        mVPPBuyPowerSetAdapter = new VPPBuyPowerSetAdapter(1);
        mViewBinding.rvBuyTask.setAdapter(mVPPBuyPowerSetAdapter);
        mViewBinding.rvBuyTask.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvBuyTask.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        // While the buy list is in edit (delete) mode, taps on rows are ignored. Otherwise the add
        // row opens VPPModeSettingActivity to create a schedule, and any other row opens it with
        // its position to edit that schedule. The result returns through vppResultCallback.
        mVPPBuyPowerSetAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mViewModel.getWorkModeModel().isBuyEditSchedule) {
                return;
            }
            VPPScheduleBean vppScheduleBean = mVPPBuyPowerSetAdapter.getData().get(position);
            if (vppScheduleBean.getItemType() == VPPScheduleBean.TYPE_ADD) {
                VPPModeSettingActivity.launchForResult(ActivityUtils.getTopActivity(), mViewModel.getWorkModeModel().vppPowerSettingBean, true, 1, vppResultCallback);
            } else {
                VPPModeSettingActivity.launchForResult(ActivityUtils.getTopActivity(), mViewModel.getWorkModeModel().vppPowerSettingBean, false, 1, position, vppResultCallback);
            }
        });
        mVPPBuyPowerSetAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_open);
        // The delete icon asks for confirmation before removing the schedule at the position
        // captured when it was clicked. The open icon toggles that schedule's enable state
        // directly.
        mVPPBuyPowerSetAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.iv_delete) {
                EmsConfirmTipDialog dialog = new EmsConfirmTipDialog(requireContext());
                dialog.setTitleText(getString(R.string.local_confirm_delete))
                        .setContent(getString(R.string.local_delete_buy_electricity_tips))
                        .setCancelString(getString(R.string.local_cancel), v -> {
                        }).setConfirmString(getString(R.string.local_confirm), v -> {
                            mViewModel.removeBuySchedule(position);
                        }).show();
            } else if (view.getId() == R.id.iv_open) {
                mViewModel.changeBuyScheduleEnable(position);
            }
        });

        mVPPSellPowerSetAdapter = new VPPBuyPowerSetAdapter(2);
        mViewBinding.rvSellTask.setAdapter(mVPPSellPowerSetAdapter);
        mViewBinding.rvSellTask.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvSellTask.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        // Same behavior as the buy list, but it checks the sell edit flag and passes 2 so the
        // settings screen works on the sell schedules.
        mVPPSellPowerSetAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mViewModel.getWorkModeModel().isSellEditSchedule) {
                return;
            }
            VPPScheduleBean vppScheduleBean = mVPPSellPowerSetAdapter.getData().get(position);
            if (vppScheduleBean.getItemType() == VPPScheduleBean.TYPE_ADD) {
                VPPModeSettingActivity.launchForResult(ActivityUtils.getTopActivity(), mViewModel.getWorkModeModel().vppPowerSettingBean, true, 2, vppResultCallback);
            } else {
                VPPModeSettingActivity.launchForResult(ActivityUtils.getTopActivity(), mViewModel.getWorkModeModel().vppPowerSettingBean, false, 2, position, vppResultCallback);
            }
        });
        mVPPSellPowerSetAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_open);
        mVPPSellPowerSetAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.iv_delete) {
                EmsConfirmTipDialog dialog = new EmsConfirmTipDialog(requireContext());
                dialog.setTitleText(getString(R.string.local_confirm_delete))
                        .setContent(getString(R.string.local_delete_sell_electricity_tips))
                        .setCancelString(getString(R.string.local_cancel), v -> {
                        }).setConfirmString(getString(R.string.local_confirm), v -> {
                            mViewModel.removeSellSchedule(position);
                        }).show();
            } else if (view.getId() == R.id.iv_open) {
                mViewModel.changeSellScheduleEnable(position);
            }
        });
    }

    /**
     * Repaints the two date-mode cards from the bean. Mode 0 highlights the year card and shows
     * its edit button; mode 1 does the same for the two-time card. Any other value leaves both
     * cards unselected and both edit buttons hidden, because the visibility is reset before the
     * branch.
     */
    private void setTimeSettingMode(TimeBasedSettingBean timeBasedSettingBean) {
        int customizedDateSettingsMode = timeBasedSettingBean.getCustomizedDateSettingsMode();
        mViewBinding.clYearMode.setBackgroundResource(customizedDateSettingsMode == 0 ? R.drawable.bg_edit_text_blue_stroke_8 : R.drawable.bg_edit_text_gray_stroke_8);
        mViewBinding.ivYearSelect.setBackgroundResource(customizedDateSettingsMode == 0 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_no_selected);
        mViewBinding.clTwoTimeMode.setBackgroundResource(customizedDateSettingsMode == 1 ? R.drawable.bg_edit_text_blue_stroke_8 : R.drawable.bg_edit_text_gray_stroke_8);
        mViewBinding.ivTwoTimeSelect.setBackgroundResource(customizedDateSettingsMode == 1 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_no_selected);

        mViewBinding.tvYearEdit.setVisibility(View.GONE);
        mViewBinding.tvTwoTimeEdit.setVisibility(View.GONE);

        if (customizedDateSettingsMode == 0) {
            mViewBinding.tvYearEdit.setVisibility(View.VISIBLE);
        } else if (customizedDateSettingsMode == 1) {
            mViewBinding.tvTwoTimeEdit.setVisibility(View.VISIBLE);
        }
    }

    private void initBackupView() {
        mViewBinding.layoutBatterySoc.tvTip.setText(R.string.local_battery_soc_retention_value);
        // The SOC field is labelled 0-100 %, but the label is only text. afterTextChanged passes
        // every edit, including an empty string, to the view model with false; the device-read
        // path passes true.
        mViewBinding.layoutBatterySoc.etContent.setPointNum(requireContext(), 0);
        mViewBinding.layoutBatterySoc.tvUnit.setText("%");
        mViewBinding.layoutBatterySoc.tvRange.setText(String.format("[%s-%s]", 0, 100));
        mViewBinding.layoutBatterySoc.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setSoc(s.toString().trim(), false);
            }
        });
        mViewBinding.layoutChargingPower.tvTip.setText(R.string.local_set_charge_power);
        mViewBinding.layoutChargingPower.etContent.setPointNum(requireContext(), 0);
        mViewBinding.layoutChargingPower.tvUnit.setText("W");
        // The upper bound shown in the label comes from BleUsWorkModeViewModel.getPowerMax().
        // receive() uses the same value to scale the device's raw charge-power reading.
        mViewBinding.layoutChargingPower.tvRange.setText(String.format("[%s-%s]", 0, BleUsWorkModeViewModel.getPowerMax()));
        mViewBinding.layoutChargingPower.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setBackupChargePower(s.toString().trim(), false);
            }
        });

        mViewBinding.layoutBackupVolt.tvTip.setText(R.string.local_back_up_volt);
        // The backup volt field passes 1 to setPointNum where the other fields pass 0. Its range
        // label takes its bounds from the view model.
        mViewBinding.layoutBackupVolt.etContent.setPointNum(requireContext(), 1);
        mViewBinding.layoutBackupVolt.tvUnit.setText("V");
        mViewBinding.layoutBackupVolt.tvRange.setText(String.format("[%s-%s]", mViewModel.getBackupVoltMin(), mViewModel.getBackupVoltMax()));
        mViewBinding.layoutBackupVolt.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setBackupVolt(s.toString().trim(), false);
            }
        });
    }


    private void initPeakShavingView() {
        mViewBinding.layoutPeakShavingPower.tvTip.setText(R.string.local_peak_shaving_power);
        mViewBinding.layoutPeakShavingPower.etContent.setPointNum(requireContext(), 0);
        mViewBinding.layoutPeakShavingPower.tvUnit.setText("W");
        // The range 1-30000 W is display text only; this watcher forwards whatever was typed
        // without checking it.
        mViewBinding.layoutPeakShavingPower.tvRange.setText(String.format("[%s-%s]", 1, 30000));
        mViewBinding.layoutPeakShavingPower.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setPeakShavingPower(s.toString().trim(), false);
            }
        });
    }

    private void initTimebaseView() {
        // Tapping the year card selects date mode 0 first and then opens the strategy editor. The
        // edit button opens the same editor without changing the mode. Both hand over the model's
        // current bean, and the edited bean returns through actResultCallback.
        ClickUtils.applySingleDebouncing(mViewBinding.clYearMode, v -> {
            mViewModel.setDateSettingsMode(0);
            WorkStrategySettingActivity.launchForResult(mContext, 0, mViewModel.getWorkModeModel().timeBasedSettingBean, actResultCallback);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvYearEdit, v -> {
            WorkStrategySettingActivity.launchForResult(mContext, 0, mViewModel.getWorkModeModel().timeBasedSettingBean, actResultCallback);
        });

        // The two-time card selects date mode 1 and then opens the date editor; its edit button
        // opens the editor only.
        ClickUtils.applySingleDebouncing(mViewBinding.clTwoTimeMode, v -> {
            mViewModel.setDateSettingsMode(1);
            WordDateSettingActivity.launchForResult(mContext, mViewModel.getWorkModeModel().timeBasedSettingBean, actResultCallback);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvTwoTimeEdit, v -> {
            WordDateSettingActivity.launchForResult(mContext, mViewModel.getWorkModeModel().timeBasedSettingBean, actResultCallback);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.rlChooseOtherTimeMode, v -> {
            showOtherWorkModeDialog();
        });

    }

    /**
     * Cleared whenever a reply fails or times out. If it is non-empty when a write succeeds, it is
     * applied to the view model as the current mode and then reset.
     */
    private String settingMode = "";


    /**
     * Does nothing when the view model has no read commands, so progress is never shown without a
     * pending reply to hide it.
     */
    private void readData() {
        List<SendDataBean> readCmdList = mViewModel.getReadCmdList();
        if (readCmdList.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.readData(readCmdList);
    }


    private void saveData(List<SendDataBean> sendDataBeans) {
        if (sendDataBeans.isEmpty()) {
            return;
        }
        showProgress();
        // Writes are addressed to the master device that BleFunManager's control helper reports.
        sendHelper.writeData(sendDataBeans, BleFunManager.getInstance().getDeviceControlHelper().getMasterAddressInfo());
    }


    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // An error-code reply just clears the pending mode and hides progress without a
            // message. A timeout does the same but also shows a toast.
            if (receiveDataBean.isErrorCode()) {
                settingMode = "";
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                settingMode = "";
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.isRead()) {
                // Each reply is matched by its function key. Most values are four hex characters
                // at offsets 6 to 9 of the data string; for example "0001" parses to 1, which
                // means enabled for the on/off settings. Progress is hidden here only when
                // readResult is null.
                sendHelper.receiveRead(receiveDataBean, readResult -> {
                    if (readResult != null) {
                        if (BleStoreParam.STORE_US_GET_VPP_INFO.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseVppData(receiveDataBean.getData());
                        } else if (BleStoreParam.STORE_US_GET_OFF_GRID_MODE.equals(receiveDataBean.getFunKey())) {
                            int status = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                            mViewModel.setEmergencyPowerSupplyEnable(status == 1);
                        } else if (BleStoreParam.STORE_US_GET_FIXED_DISCHARGE_POWER.equals(receiveDataBean.getFunKey())) {
                            int status = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                            mViewModel.setFixedPowerSellingEnable(status == 1);
                        } else if (BleStoreParam.STORE_US_GET_GRID_CHARGE.equals(receiveDataBean.getFunKey())) {
                            int status = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                            mViewModel.setGridChargingEnable(status == 1);
                        } else if (BleStoreParam.STORE_US_GET_APP_MODE.equals(receiveDataBean.getFunKey())) {
                            // In the setup flow the device's reported mode is ignored, so the mode
                            // the user picks in this step is not overwritten by the read.
                            if (bleStoreInitActivity == null) {
                                int mode = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                                mViewModel.setMode(String.valueOf(mode));
                            }
                        } else if ("01033C230001".equals(receiveDataBean.getFunKey())) {
                            int socValue = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                            mViewModel.setSoc(String.valueOf(socValue), true);
                        } else if (BleStoreParam.STORE_US_GET_BACKUP_MODE_GRID_CHARGE_POWER.equals(receiveDataBean.getFunKey())) {
                            // The raw value is scaled by the maximum power over 1000. For example,
                            // a raw 500 with a maximum of 8000 gives 500 * 8000 / 1000 = 4000 W.
                            String backupChargePower = String.valueOf(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16) * BleUsWorkModeViewModel.getPowerMax() / 1000L);
                            mViewModel.setBackupChargePower(backupChargePower, true);
                        } else if (BleStoreParam.STORE_US_GET_PEAK_SHAVING_POWER.equals(receiveDataBean.getFunKey())) {
                            String backupChargePower = String.valueOf(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
                            mViewModel.setPeakShavingPower(backupChargePower, true);
                        } else if ("0103371D0001".equals(receiveDataBean.getFunKey())) {
                            mViewModel.setBatteryProtocol(String.valueOf(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16)));
                        } else if (BleStoreParam.STORE_US_GET_BACK_UP_VOLT.equals(receiveDataBean.getFunKey())) {
                            // Integer division by 10 drops the last digit, so a raw 2405 becomes
                            // "240".
                            String value = String.valueOf(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16) / 10);
                            mViewModel.setBackupVolt(value, true);
                        } else if (BleStoreParam.STORE_US_GET_TIME_BASED_EXTRA_INFO.equals(receiveDataBean.getFunKey())) {
                            int extraTimeMode = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                            mViewModel.setExtraTimeMode(extraTimeMode);
                        } else if (BleStoreParam.STORE_US_GET_TIME_BASED_DATE_INFO.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseDateInfo(receiveDataBean.getData());
                        } else if (BleStoreParam.STORE_US_GET_TIME_BASED_POWER_INFO.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parsePowerInfo(receiveDataBean.getData());
                        } else if (BleStoreParam.STORE_US_GET_TIME_BASED_TIME_INFO_1.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseTimeInfo(receiveDataBean.getData(), 0);
                        } else if (BleStoreParam.STORE_US_GET_TIME_BASED_TIME_INFO_2.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseTimeInfo(receiveDataBean.getData(), 1);
                        }
                    } else {
                        hideProgress();
                    }
                });
            } else {
                // On a successful write, any pending mode is applied and progress is hidden. Then
                // the setup flow advances, or the standalone screen shows a success toast.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    if (!TextUtils.isEmpty(settingMode)) {
                        mViewModel.setMode(settingMode);
                        settingMode = "";
                    }
                    hideProgress();
                    if (bleStoreInitActivity != null) {
                        bleStoreInitActivity.next();
                    } else {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }


    /**
     * Preselects the entry whose value equals curSelect; if several match, the last one wins, and
     * no match leaves -1. curSelect must be non-null because equals is called on it. finalI
     * captures the loop index so each item reports its own entry.
     */
    private void showModeListView(List<DataCommonBean> list, String curSelect, ICallback<DataCommonBean> selectCallback) {
        List<BottomListDialog.ItemList> tempList = new ArrayList<>();
        int curPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (curSelect.equals(list.get(i).getValue())) {
                curPosition = i;
            }
            int finalI = i;
            tempList.add(new BottomListDialog.ItemList(list.get(i).getName(), o -> {
                if (selectCallback != null) {
                    selectCallback.action(list.get(finalI));
                }
                return true;
            }));
        }

        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.local_cancel), () -> dialog.dismiss())
                .setNewData(tempList).setSelectPosition(curPosition).show();
    }

    /**
     * Entry values are parsed as integers both to find the current selection and to apply the
     * choice, so each value must be numeric. Picking an entry sends it to the view model as the
     * extra time mode.
     */
    private void showOtherWorkModeDialog() {
        List<DataCommonBean> dataCommonBeanList = mViewModel.getExtraTimeWorkMode();
        List<BottomListDialog.ItemList> tempList = new ArrayList<>();
        int curPositon = -1;
        for (int i = 0; i < dataCommonBeanList.size(); i++) {
            if (mViewModel.getWorkModeModel().timeBasedSettingBean.getNotInChargeAndDisChargeTimeMode() == Integer.parseInt(dataCommonBeanList.get(i).getValue())) {
                curPositon = i;
            }
            int finalI = i;
            tempList.add(new BottomListDialog.ItemList(dataCommonBeanList.get(i).getName(), o -> {
                mViewModel.setExtraTimeMode(Integer.parseInt(dataCommonBeanList.get(finalI).getValue()));
                return true;
            }));
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getString(R.string.local_cancel), () -> dialog.dismiss())
                .setNewData(tempList).setSelectPosition(curPositon).show();

    }


    /**
     * Any result other than RESULT_OK is ignored. On OK, the model's time-based settings bean is
     * replaced by the edited copy from the intent, and the date-mode cards are repainted.
     */
    private final ActResultCallback actResultCallback = new ActResultCallback() {
        @Override
        public void onActivityResult(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                TimeBasedSettingBean timeBasedSettingBean = (TimeBasedSettingBean) data.getSerializableExtra("intent_key_work_time_setting");
                mViewModel.getWorkModeModel().timeBasedSettingBean = timeBasedSettingBean;
                setTimeSettingMode(mViewModel.getWorkModeModel().timeBasedSettingBean);
            }
        }
    };

    /**
     * The edited VPP settings from the intent are handed to the view model on RESULT_OK, and its
     * LiveData emission then rebuilds both schedule lists.
     */
    private final ActResultCallback vppResultCallback = new ActResultCallback() {
        @Override
        public void onActivityResult(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                VppPowerSettingBean vppPowerSettingBean = (VppPowerSettingBean) data.getSerializableExtra("vpp_power_setting_bean");
                mViewModel.setVppPowerSetting(vppPowerSettingBean);
            }
        }
    };

    @Override
    public void showData(IBaseInitActivity bleStoreInitActivity) {
        this.bleStoreInitActivity = bleStoreInitActivity;
    }
}
