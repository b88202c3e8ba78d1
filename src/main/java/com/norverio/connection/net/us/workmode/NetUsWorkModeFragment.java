/*
 * Renders and edits a device's working mode: the backup supply, fixed-power selling and grid
 * charging switches, the mode itself, and the parameters for backup, time-based, peak-shaving and
 * VPP buy and sell schedules. The device serial and menu id come from an activity-scoped
 * NetFunDetailViewModel. A fragment-scoped NetUsWorkModeViewModel holds a WorkModeModel and
 * publishes it through workModeModelLiveData. One observer redraws the page from each published
 * model, while input flows the other way through switch clicks, text watchers, bottom-list dialogs
 * and editor-activity result callbacks, each calling a view model setter. initView fetches the
 * mode on creation and on pull-to-refresh, and saving hands the view model the current binding.
 */
package com.norverio.connection.net.us.workmode;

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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.vpp_mode.VPPModeSettingActivity;
import com.norverio.connection.ble.fragment.store.vpp_mode.adapter.VPPBuyPowerSetAdapter;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VPPScheduleBean;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VppPowerSettingBean;
import com.norverio.connection.ble.fragment.store.workmode.WordDateSettingActivity;
import com.norverio.connection.ble.fragment.store.workmode.WorkStrategySettingActivity;
import com.norverio.connection.ble.fragment.store.workmode.data.TimeBasedSettingBean;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.LocalFragmentNetWorkModeUsBinding;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.net.us.workmode.NetUsWorkModeViewModel.WorkModeModel;
import com.norverio.connection.widget.dialog.BottomListDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.scan.base.act.ActResultCallback;

import java.util.ArrayList;
import java.util.List;

public class NetUsWorkModeFragment extends BaseViewBindingFragment<LocalFragmentNetWorkModeUsBinding> {

    public static final int REQUEST_WORK_MODE_SETTING = 1100;

    /**
     * Adapter for the buy schedule list, built with type 1 in initVPPModeView; its last row may be
     * an add placeholder rather than a schedule.
     */
    private VPPBuyPowerSetAdapter mVPPBuyPowerSetAdapter;
    /**
     * Same adapter class built with type 2 for the sell list; its rows are the sell schedules plus
     * at most one add row.
     */
    private VPPBuyPowerSetAdapter mVPPSellPowerSetAdapter;

    /**
     * Scoped to the host activity, so the deviceSn and menuId it carries are the ones the activity
     * set up, not values owned by this fragment.
     */
    private NetFunDetailViewModel netFunDetailViewModel;


    /**
     * Scoped to this fragment; holds the WorkModeModel that every handler here reads and edits.
     */
    private NetUsWorkModeViewModel mViewModel;


    /**
     * Receives edited time-based settings from both date editors. On RESULT_OK it replaces the
     * model's time settings and redraws the two date-mode cards at once instead of waiting for the
     * observer. Any other result leaves the model untouched.
     */
    private final ActResultCallback actResultCallback = new ActResultCallback() {
        @Override
        public void onActivityResult(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                TimeBasedSettingBean timeBasedSettingBean = (TimeBasedSettingBean) data.getSerializableExtra("intent_key_work_time_setting");
                mViewModel.getWorkModeModel().workingModeBean.setTimeBasedSettings(timeBasedSettingBean);
                setTimeSettingMode(mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings());

            }
        }
    };

    /**
     * Receives the edited VPP setting from VPPModeSettingActivity for both buy and sell rows and
     * passes it to the view model; this callback touches no view itself.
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both view models must exist before any handler below runs, since every handler reads
        // deviceSn, menuId or the model through them.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewModel = new ViewModelProvider(this).get(NetUsWorkModeViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_work_mode);
        // The back arrow finishes the host activity rather than popping this fragment.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());

        // For this one fixed menu id the backup supply row is hidden entirely; its switch listener
        // is still registered below.
        if ("58FC8E2D-2F6E-41E8-851E-F8304F3B0AE9".equals(netFunDetailViewModel.menuId)) {
            mViewBinding.linearlayoutEmergencyPowerSupply.setVisibility(View.GONE);
        }

        // 离网备用供电
        mViewBinding.layoutEmergencyPowerSupply.tvTip.setText(R.string.local_off_grid_backup_enable);
        // CompoundButton toggles before its click listener runs, so isChecked here is the new
        // state the user just chose. This request carries serial and menu id, unlike the other two
        // switches.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutEmergencyPowerSupply.sw, v -> {
            mViewModel.setEmergencyPowerEnable(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, mViewBinding.layoutEmergencyPowerSupply.sw.isChecked());
        });

        // 固定功率售电
        mViewBinding.layoutFixedPowerSelling.tvTip.setText(R.string.local_fixed_power_selling);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFixedPowerSelling.sw, v -> {
            // Only the new state is passed, with no serial or menu id.
            mViewModel.setFixPowerSellingEnable(mViewBinding.layoutFixedPowerSelling.sw.isChecked());
        });

        // 电网充电
        mViewBinding.layoutGridCharging.tvTip.setText(R.string.local_grid_charging);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutGridCharging.sw, v -> {
            mViewModel.setGridChargingEnable(mViewBinding.layoutGridCharging.sw.isChecked());
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvBuyEdit, v -> {
            // Toggles delete mode for buy rows; the observer swaps the label between finish and
            // delete from isBuyEditSchedule.
            mViewModel.changeBuyEditStatus();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvSellEdit, v -> {
            mViewModel.changeSellEditStatus();
        });


        // 工作模式选择
        mViewBinding.layoutWorkMode.tvTitle.setText(R.string.local_work_mode);
        mViewBinding.layoutWorkMode.tvDescription.setText(R.string.local_work_mode);
        // Opens a bottom list of every mode with the current one preselected; choosing one passes
        // its value, with serial and menu id, to setMode.
        mViewBinding.layoutWorkMode.tvContent.setOnClickListener(v -> {
            showModeListView(mViewModel.getModeList(), mViewModel.getWorkModeModel().getCurMode(), data -> {
                mViewModel.setMode(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, data.getValue());
            });
        });


        initBackupView();
        initTimebaseView();
        initPeakShavingView();
        initVPPModeView();


        // Single redraw path: each published model resets the whole page, so view state not kept
        // in the model is overwritten on the next emission. A null emission is ignored and leaves
        // the page as it was.
        mViewModel.workModeModelLiveData.observe(this, model -> {
            if (model != null) {
                // 离网备用供电
                mViewBinding.layoutEmergencyPowerSupply.sw.setChecked(model.isEmergencyPowerSupplyEnable());
                // EMS工作模式 + 补充说明
                mViewBinding.layoutWorkMode.tvContent.setText(DataCommonBean.getSelectValue(mViewModel.getModeList(), model.getCurMode()).getName());
                String modeDescription = model.getModeDescription();
                // An empty or null description hides the line instead of leaving an empty gap.
                mViewBinding.layoutWorkMode.tvDescription.setVisibility(TextUtils.isEmpty(modeDescription) ? View.GONE : View.VISIBLE);
                mViewBinding.layoutWorkMode.tvDescription.setText(modeDescription);

                mViewBinding.layoutFixedPowerSelling.sw.setChecked(model.isFixedPowerSellingEnable());
                mViewBinding.layoutGridCharging.sw.setChecked(model.isGridChargingEnable());
                // Fixed-power selling shows only in time-based mode. Grid charging shows in
                // time-based, backup and peak-shaving modes, so in VPP or any other mode both rows
                // are hidden.
                mViewBinding.layoutFixedPowerSelling.getRoot().setVisibility(WorkModeModel.MODE_TIME_BASED.equals(model.getCurMode()) ? View.VISIBLE : View.GONE);
                mViewBinding.layoutGridCharging.getRoot().setVisibility((WorkModeModel.MODE_TIME_BASED.equals(model.getCurMode()) || WorkModeModel.MODE_BACK_UP.equals(model.getCurMode()) || WorkModeModel.MODE_PEAK_SHAVING.equals(model.getCurMode())) ? View.VISIBLE : View.GONE);

                // All three parameter groups are hidden first, so at most the one for the current
                // mode is shown below; VPP uses llVppSet instead.
                mViewBinding.groupBackUp.setVisibility(View.GONE);
                mViewBinding.groupTimeBase.setVisibility(View.GONE);
                mViewBinding.groupPeakShaving.setVisibility(View.GONE);

                if (WorkModeModel.MODE_BACK_UP.equals(model.getCurMode())) {
                    mViewBinding.groupBackUp.setVisibility(View.VISIBLE);
                    // 后备模式
                    WorkingModeBean.BackupSettings backupSettings = model.workingModeBean.getBackupSettings();
                    // setText fires the watchers from initBackupView, so each rendered value is
                    // also written back through the same view model setters.
                    mViewBinding.layoutChargingPower.etContent.setText(backupSettings.getBackupModeGridChargePower());
                    mViewBinding.layoutChargingPower.tvUnit.setText(backupSettings.getBackupModeGridChargePowerUnit());
                    // The range renders as min and max in brackets; for example, min 0 and max
                    // 5000 give [0-5000].
                    mViewBinding.layoutChargingPower.tvRange.setText(String.format("[%s-%s]", backupSettings.getBackupModeGridChargePowerMin(), backupSettings.getBackupModeGridChargePowerMax()));
                    // SOC retention and backup voltage are alternatives: isShowBackupVolt decides
                    // which one of the two rows is shown.
                    if (!backupSettings.isShowBackupVolt()) {
                        mViewBinding.layoutBatterySoc.etContent.setText(backupSettings.getBatSocLimitKeep());
                        mViewBinding.layoutBatterySoc.tvUnit.setText(backupSettings.getBatSocLimitKeepUnit());
                        mViewBinding.layoutBatterySoc.tvRange.setText(String.format("[%s-%s]", backupSettings.getBatSocLimitKeepMin(), backupSettings.getBatSocLimitKeepMax()));
                        mViewBinding.layoutBatterySoc.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.layoutBatterySoc.getRoot().setVisibility(View.GONE);
                    }
                    if (backupSettings.isShowBackupVolt()) {
                        mViewBinding.layoutBackupVolt.getRoot().setVisibility(View.VISIBLE);
                        mViewBinding.layoutBackupVolt.etContent.setText(backupSettings.getReserveValueOfBackupVoltageValue());
                        mViewBinding.layoutBackupVolt.tvUnit.setText(backupSettings.getReserveBackupVoltageValueUnit());
                        mViewBinding.layoutBackupVolt.tvRange.setText(String.format("[%s-%s]", backupSettings.getReserveValueOfBackupVoltageMin(), backupSettings.getReserveValueOfBackupVoltageMax()));

                    } else {
                        mViewBinding.layoutBackupVolt.getRoot().setVisibility(View.GONE);
                    }
                } else if (WorkModeModel.MODE_TIME_BASED.equals(model.getCurMode())) {
                    //分时使用
                    mViewBinding.groupTimeBase.setVisibility(View.VISIBLE);

                    // Without time settings the group is still shown, but the cards and the
                    // other-mode label keep whatever they last displayed.
                    if (model.workingModeBean.getTimeBasedSettings() != null) {
                        setTimeSettingMode(model.workingModeBean.getTimeBasedSettings());
                        // The int mode is turned into a string to match the DataCommonBean values;
                        // for example, mode 2 looks up the entry whose value is "2".
                        mViewBinding.tvOtherTimeMode.setText(DataCommonBean.getSelectValue(mViewModel.getExtraTimeWorkMode(), String.valueOf(model.workingModeBean.getTimeBasedSettings().getNotInChargeAndDisChargeTimeMode())).getName());
                    }
                } else if (WorkModeModel.MODE_PEAK_SHAVING.equals(model.getCurMode())) {
                    //削峰
                    WorkingModeBean.PeakShavingSettings peakShavingSettings = model.workingModeBean.getPeakShavingSettings();
                    mViewBinding.groupPeakShaving.setVisibility(View.VISIBLE);
                    mViewBinding.layoutPeakShavingPower.tvUnit.setText(peakShavingSettings.getPeakShavingPowerUnit());
                    mViewBinding.layoutPeakShavingPower.tvRange.setText(String.format("[%s-%s]", peakShavingSettings.getPeakShavingPowerMin(), peakShavingSettings.getPeakShavingPowerMax()));
                    mViewBinding.layoutPeakShavingPower.etContent.setText(peakShavingSettings.getPeakShavingPower());
                }

                mViewBinding.llVppSet.setVisibility(WorkModeModel.MODE_VPP.equals(model.getCurMode()) ? View.VISIBLE : View.GONE);

                if (WorkModeModel.MODE_VPP.equals(model.getCurMode())) {
                    // The edit label reads finish while in delete mode and delete otherwise. Both
                    // buttons are made visible here and are hidden further down when their list is
                    // empty.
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

                    // Rows are the real schedules followed by one add row while fewer than seven
                    // exist: 3 schedules give 4 rows, 7 give 7 rows with no add row, and a null
                    // list gives only the add row. Because the add row is last, positions 0 to n-1
                    // match schedule indices, which the click handlers rely on.
                    List<VPPScheduleBean> vppScheduleBeans = new ArrayList<>();
                    if (model.vppPowerSettingBean.getScheduleBuyList() != null) {
                        vppScheduleBeans.addAll(model.vppPowerSettingBean.getScheduleBuyList());
                        if (model.vppPowerSettingBean.getScheduleBuyList().size() < 7) {
                            vppScheduleBeans.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
                        }
                    } else {
                        vppScheduleBeans.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
                    }

                    // With nothing to delete, the edit button is hidden and delete mode is cleared
                    // on the model itself, so an emptied list never stays in delete mode.
                    if (model.vppPowerSettingBean.getScheduleBuyList() == null || model.vppPowerSettingBean.getScheduleBuyList().isEmpty()) {
                        mViewBinding.tvBuyEdit.setVisibility(View.GONE);
                        model.isBuyEditSchedule = false;
                    }

                    mVPPBuyPowerSetAdapter.setList(vppScheduleBeans);

                    // Sell rows follow the same seven-schedule rule as buy rows.
                    List<VPPScheduleBean> vppsellScheduleBeans = new ArrayList<>();
                    if (model.vppPowerSettingBean.getScheduleSellList() != null) {
                        vppsellScheduleBeans.addAll(model.vppPowerSettingBean.getScheduleSellList());
                        if (model.vppPowerSettingBean.getScheduleSellList().size() < 7) {
                            vppsellScheduleBeans.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
                        }
                    } else {
                        vppsellScheduleBeans.add(new VPPScheduleBean(VPPScheduleBean.TYPE_ADD));
                    }

                    if (model.vppPowerSettingBean.getScheduleSellList() == null || model.vppPowerSettingBean.getScheduleSellList().isEmpty()) {
                        mViewBinding.tvSellEdit.setVisibility(View.GONE);
                        model.isSellEditSchedule = false;
                    }

                    mVPPSellPowerSetAdapter.setList(vppsellScheduleBeans);
                }
            }
        });


        ClickUtils.applySingleDebouncing(mViewBinding.layoutWorkMode.tvSave, v -> {
            // The binding itself is passed, giving saveMode access to the current on-screen
            // fields.
            mViewModel.saveMode(requireContext(), netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, mViewBinding);
        });
        //刷新
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; loading feedback comes from lceState instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getWorkMode(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, "");
        });

        // 获取工作模式
        mViewModel.getWorkMode(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, "");
        mViewModel.lceState.state.observe(this, integer -> {
            // State 0 shows the progress indicator; any other value hides it.
            if (integer == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });

        // Writes a date-mode change, as set by the card taps in initTimebaseView, into the time
        // settings and redraws the cards. It is ignored until time settings have been loaded.
        mViewModel.dateSettingsMode.observe(this, integer -> {
            if (mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings() == null) {
                return;
            }
            mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings().setCustomizedDateSettingsMode(integer);
            setTimeSettingMode(mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings());
        });
    }

    /**
     * Sets up the buy and sell lists. Both use the same adapter class, a vertical layout and 12dp
     * of space under each row, and differ only in the type 1 or 2 passed to the adapter and to
     * VPPModeSettingActivity.
     */
    private void initVPPModeView() {
        mVPPBuyPowerSetAdapter = new VPPBuyPowerSetAdapter(1);
        mViewBinding.rvBuyTask.setAdapter(mVPPBuyPowerSetAdapter);
        mViewBinding.rvBuyTask.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvBuyTask.addItemDecoration(new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull androidx.recyclerview.widget.RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12f));

            }
        });

        // Row taps are ignored in delete mode. The add row opens the editor in create mode; any
        // other row opens it for editing with its position, which equals the schedule index
        // because the add row is always last.
        mVPPBuyPowerSetAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mViewModel.getWorkModeModel().isBuyEditSchedule) {
                return;
            }
            // 添加
            if (mVPPBuyPowerSetAdapter.getData().get(position).getItemType() == VPPScheduleBean.TYPE_ADD) {
                // The editor is launched from the top activity, and its result returns through
                // vppResultCallback.
                VPPModeSettingActivity.launchForResult(ActivityUtils.getTopActivity(), mViewModel.getWorkModeModel().vppPowerSettingBean, true, 1, vppResultCallback);
            } else {
                VPPModeSettingActivity.launchForResult(ActivityUtils.getTopActivity(), mViewModel.getWorkModeModel().vppPowerSettingBean, false, 1, position, vppResultCallback);
            }

        });

        // Taps on the delete and on/off icons come to the child listener below instead of the row
        // click above.
        mVPPBuyPowerSetAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_open);
        mVPPBuyPowerSetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Removal waits for confirmation, and cancel does nothing. The position is the one
                // captured when the icon was tapped.
                new EmsConfirmTipDialog(requireContext())
                        .setTitleText(getString(R.string.local_confirm_delete))
                        .setContent(getString(R.string.local_delete_buy_electricity_tips))
                        .setCancelString(getString(R.string.local_cancel), cancel -> {
                        })
                        .setConfirmString(getString(R.string.local_confirm), confirm -> {
                            mViewModel.removeBuySchedule(position);
                        })
                        .show();
            } else if (view.getId() == R.id.iv_open) {
                // Flips the enable state of the buy schedule at this position.
                mViewModel.changeBuyScheduleEnable(position);
            }
        });

        mVPPSellPowerSetAdapter = new VPPBuyPowerSetAdapter(2);
        mViewBinding.rvSellTask.setAdapter(mVPPSellPowerSetAdapter);
        mViewBinding.rvSellTask.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvSellTask.addItemDecoration(new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull androidx.recyclerview.widget.RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12f));

            }
        });

        // Mirrors the buy row handler with type 2, so the editor works on the sell list.
        mVPPSellPowerSetAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mViewModel.getWorkModeModel().isSellEditSchedule) {
                return;
            }

            // 添加
            if (mVPPSellPowerSetAdapter.getData().get(position).getItemType() == VPPScheduleBean.TYPE_ADD) {
                VPPModeSettingActivity.launchForResult(ActivityUtils.getTopActivity(), mViewModel.getWorkModeModel().vppPowerSettingBean, true, 2, vppResultCallback);
            } else {
                VPPModeSettingActivity.launchForResult(ActivityUtils.getTopActivity(), mViewModel.getWorkModeModel().vppPowerSettingBean, false, 2, position, vppResultCallback);
            }

        });

        mVPPSellPowerSetAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_open);
        // Same confirm-then-remove flow and enable toggle as the buy list, applied to sell
        // schedules.
        mVPPSellPowerSetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                new EmsConfirmTipDialog(requireContext())
                        .setTitleText(getString(R.string.local_confirm_delete))
                        .setContent(getString(R.string.local_delete_sell_electricity_tips))
                        .setCancelString(getString(R.string.local_cancel), cancel -> {
                        })
                        .setConfirmString(getString(R.string.local_confirm), confirm -> {
                            mViewModel.removeSellSchedule(position);
                        })
                        .show();
            } else if (view.getId() == R.id.iv_open) {
                mViewModel.changeSellScheduleEnable(position);
            }
        });
    }

    /**
     * Highlights the card for the current customized date mode. 0 selects the year card and shows
     * its edit button, 1 selects the two-period card and its edit button, and any other value
     * leaves both cards gray.
     */
    private void setTimeSettingMode(TimeBasedSettingBean timeBasedSettingBean) {
        int customizedDateSettingsMode = timeBasedSettingBean.getCustomizedDateSettingsMode();

        mViewBinding.clYearMode.setBackgroundResource(customizedDateSettingsMode == 0 ? R.drawable.bg_edit_text_blue_stroke_8 : R.drawable.bg_edit_text_gray_stroke_8);
        mViewBinding.ivYearSelect.setBackgroundResource(customizedDateSettingsMode == 0 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_no_selected);

        mViewBinding.clTwoTimeMode.setBackgroundResource(customizedDateSettingsMode == 1 ? R.drawable.bg_edit_text_blue_stroke_8 : R.drawable.bg_edit_text_gray_stroke_8);
        mViewBinding.ivTwoTimeSelect.setBackgroundResource(customizedDateSettingsMode == 1 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_no_selected);

        // Both edit buttons are hidden first, so at most one is shown and a value other than 0 or
        // 1 shows neither.
        mViewBinding.tvYearEdit.setVisibility(View.GONE);
        mViewBinding.tvTwoTimeEdit.setVisibility(View.GONE);
        if (customizedDateSettingsMode == 0) {
            mViewBinding.tvYearEdit.setVisibility(View.VISIBLE);
        } else if (customizedDateSettingsMode == 1) {
            mViewBinding.tvTwoTimeEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the three backup inputs. Each watcher sends the trimmed text to its view model setter
     * after every change, including changes made by setText in the observer.
     */
    private void initBackupView() {
        // 备用模式参数
        mViewBinding.layoutBatterySoc.tvTip.setText(R.string.local_battery_soc_retention_value);
        mViewBinding.layoutBatterySoc.etContent.setPointNum(requireContext(), 0);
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
        mViewBinding.layoutBackupVolt.etContent.setPointNum(requireContext(), 1);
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

    /**
     * Tapping a card first records the chosen date mode and then opens its editor. The edit
     * buttons open the same editors without changing the mode. Both editors report back through
     * actResultCallback.
     */
    private void initTimebaseView() {
        // 分时使用
        ClickUtils.applySingleDebouncing(mViewBinding.clYearMode, v -> {
            mViewModel.setDateSettingsMode(0);
            // Passes 0 to the strategy editor, the same value just stored as the date mode.
            WorkStrategySettingActivity.launchForResult(mContext, 0, mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings(), actResultCallback);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvYearEdit, v -> {
            WorkStrategySettingActivity.launchForResult(mContext, 0, mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings(), actResultCallback);
        });


        ClickUtils.applySingleDebouncing(mViewBinding.clTwoTimeMode, v -> {
            mViewModel.setDateSettingsMode(1);
            WordDateSettingActivity.launchForResult(mContext, mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings(), actResultCallback);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvTwoTimeEdit, v -> {
            WordDateSettingActivity.launchForResult(mContext, mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings(), actResultCallback);
        });

        // Opens the picker for notInChargeAndDisChargeTimeMode, built in showOtherWorkModeDialog.
        ClickUtils.applySingleDebouncing(mViewBinding.rlChooseOtherTimeMode, v -> {
            showOtherWorkModeDialog();
        });
    }

    /**
     * Peak-shaving power takes input the same way as the backup fields, sending each trimmed
     * change to setPeakShavingPower.
     */
    private void initPeakShavingView() {
        // 削峰
        mViewBinding.layoutPeakShavingPower.tvTip.setText(R.string.local_peak_shaving_power);
        mViewBinding.layoutPeakShavingPower.etContent.setPointNum(requireContext(), 0);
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

    /**
     * Builds one dialog row per entry. The preselected row is the last entry whose value equals
     * curValue, or -1 when none matches. curValue must be non-null, since equals is called on it.
     */
    private void showModeListView(List<DataCommonBean> dataCommonBeans, String curValue, ICallback<DataCommonBean> select) {
        List<BottomListDialog.ItemList> data = new ArrayList<>();
        int selectPosition = -1;

        for (int i = 0; i < dataCommonBeans.size(); i++) {
            if (curValue.equals(dataCommonBeans.get(i).getValue())) {
                selectPosition = i;
            }
            // A copy of i is needed because the lambda can capture only an effectively final
            // variable; it fixes which entry each row reports.
            int index = i;
            data.add(new BottomListDialog.ItemList(dataCommonBeans.get(i).getName(), item -> {
                // With a null callback the list still opens, but choosing a row changes nothing.
                if (select != null) {
                    select.action(dataCommonBeans.get(index));
                }
                return true;
            }));
        }


        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        // Cancel only dismisses the dialog; no callback runs.
        bottomListDialog.setCancelString(getContext().getString(R.string.local_cancel), bottomListDialog::dismiss)
                .setNewData(data)
                .setSelectPosition(selectPosition)
                .show();
    }

    /**
     * Lists the extra time modes and preselects the one equal to the current
     * notInChargeAndDisChargeTimeMode, with nothing preselected when no time settings are loaded.
     * Values are parsed as ints both for that match and for setExtraTimeMode, so each value must
     * be a decimal integer string.
     */
    private void showOtherWorkModeDialog() {
        List<DataCommonBean> dateSettingOtherModes = mViewModel.getExtraTimeWorkMode();

        List<BottomListDialog.ItemList> data = new ArrayList<>();
        int selectPosition = -1;

        for (int i = 0; i < dateSettingOtherModes.size(); i++) {
            if (mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings() != null
                    && mViewModel.getWorkModeModel().workingModeBean.getTimeBasedSettings().getNotInChargeAndDisChargeTimeMode() == Integer.parseInt(dateSettingOtherModes.get(i).getValue())) {
                selectPosition = i;
            }
            int index = i;
            data.add(new BottomListDialog.ItemList(dateSettingOtherModes.get(i).getName(), item -> {
                // Choosing a row passes its parsed value to setExtraTimeMode; this dialog has no
                // callback of its own.
                mViewModel.setExtraTimeMode(Integer.parseInt(dateSettingOtherModes.get(index).getValue()));
                return true;
            }));
        }


        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog.setCancelString(getContext().getString(R.string.local_cancel), bottomListDialog::dismiss)
                .setNewData(data)
                .setSelectPosition(selectPosition)
                .show();
    }


}
