/*
 * Lets the user create or edit a policy template through a form of switches, limit fields and a
 * list of time-based periods, all backed by one TemplateModel held in AddPolicyTemplateViewModel.
 * launch stores the model in EmsDataManager's template cache and passes only the two flags as
 * Intent extras. initViews copies those flags into the ViewModel, wires every listener, registers
 * the observers and then calls initData. Text watchers write straight into the model, while
 * switch, dialog and list actions go through the ViewModel; one LiveData observer then redraws the
 * visibility, values and ranges of the whole form. Save runs checkData, then saveData, and on
 * saveSuccessEvent the screen posts a PolicyTemplateChangeEvent and finishes.
 */
package com.norverio.connection.ems.policy.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityAddPolicyTemplateBinding;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.PolicyTemplateChangeEvent;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AddPolicyTemplateActivity extends BaseViewBindingActivity<LocalActivityAddPolicyTemplateBinding> {

    /**
     * Extra key for the edit flag. The second flag's key, "is_with_cm2", is written as a literal
     * in both launch and initViews, so those two strings must be changed together.
     */
    private static final String IS_EDIT = "is_edit";
    /**
     * Created in initViews. Every listener and helper below dereferences it without a check, so
     * none of them may run before initViews.
     */
    private AddPolicyTemplateViewModel mViewModel;

    /**
     * 跳转页面
     */
    public static void launch(Context context, TemplateModel templateModel, boolean isEdit, boolean isWithCm2) {
        // The template travels through the EmsDataManager cache, not the Intent. It is stored
        // before startActivity, and only the booleans are put into the extras.
        EmsDataManager.getInstance().setTemplateModelCache(templateModel);
        Intent intent = new Intent(context, AddPolicyTemplateActivity.class);
        intent.putExtra(IS_EDIT, isEdit);
        intent.putExtra("is_with_cm2", isWithCm2);
        context.startActivity(intent);
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Scoped to this activity, so the same ViewModel outlives configuration changes. The two
        // flags are still read again from the Intent on every initViews.
        mViewModel = new ViewModelProvider(this).get(AddPolicyTemplateViewModel.class);
        mViewModel.isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
        mViewModel.isWithCm2 = getIntent().getBooleanExtra("is_with_cm2", false);
        // Hands the ViewModel's loading-dialog state to the base activity.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_policy_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Debounced save: checkData stops at the first invalid field, and saveData is reached only
        // when every check passes.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
            if (!checkData()) {
                return;
            }
            mViewModel.saveData(this);
        });
        // These set up labels and listeners before the observer and initData run, so the first
        // model pushed by the ViewModel already finds the watchers attached. Text watchers also
        // fire on the observer's setText calls and write the same trimmed value back into the
        // model.
        initNameView();
        initPriorityPolicy();
        initTimeBaseView();

        // Redraws the whole form on each publish. The section expand and collapse state is applied
        // even when the model is null; a null model stops the redraw after that.
        mViewModel.addPolicyTemplateViewModelLiveData.observe(this, viewModel -> {
            if (viewModel == null) {
                return;
            }
            mViewBinding.layoutPriorityPolicy.layoutContent.setVisibility(viewModel.showPriority ? View.VISIBLE : View.GONE);
            mViewBinding.layoutPriorityPolicy.ivDown.setImageResource(viewModel.showPriority ? R.drawable.local_ic_up : R.drawable.local_ic_down);
            mViewBinding.layoutTimeBase.layoutContent.setVisibility(viewModel.showTimeBase ? View.VISIBLE : View.GONE);
            mViewBinding.layoutTimeBase.ivDown.setImageResource(viewModel.showTimeBase ? R.drawable.local_ic_up : R.drawable.local_ic_down);

            TemplateModel model = viewModel.templateModel;
            if (model == null) {
                return;
            }
            // This setText triggers the name watcher, which stores the trimmed text back through
            // setTemplateName.
            mViewBinding.etPolicyName.setText(model.templateName);

            mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setChecked(model.enableBatteryProtect);
            mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.getRoot().setVisibility(View.VISIBLE);
            // When isEManager is true, the battery-protect switch still shows its state but is
            // disabled and dimmed to 0.3 alpha.
            mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setEnabled(!EmsDataManager.getInstance().isEManager());
            mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setAlpha(EmsDataManager.getInstance().isEManager() ? 0.3f : 1f);
            // Charge and discharge limit rows exist only while battery protect is on. For each
            // field the point count is set before the text, and the range label is rebuilt from
            // the same min/max getters that checkData uses.
            if (model.enableBatteryProtect) {
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.getRoot().setVisibility(View.VISIBLE);

                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.etContent.setPointNum(this, model.getChargeLimitPointNum());
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.etContent.setText(model.chargeLimit);
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvRange.setText(getRange(TemplateModel.getChargeLimitMin(), TemplateModel.getChargeLimitMax()));

                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.etContent.setPointNum(this, model.getDischargeLimitPointNum());
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.etContent.setText(model.dischargeLimit);
                // The discharge bounds depend on isWithCm2, passed the same way as in checkData,
                // so the shown range and the validated range agree.
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvRange.setText(getRange(TemplateModel.getDischargeLimitMin(mViewModel.isWithCm2), TemplateModel.getDischargeLimitMax(mViewModel.isWithCm2)));
            } else {
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.getRoot().setVisibility(View.GONE);
            }

            mViewBinding.layoutPriorityPolicy.layoutDemandControl.sw.setChecked(model.enableDemandControl);
            if (model.enableDemandControl) {
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.getRoot().setVisibility(View.VISIBLE);

                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setPointNum(this, model.getDemandControlPointNum());
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setText(model.demandControlLimit);
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvRange.setText(getRange(TemplateModel.getDemandControlLimitMin(), TemplateModel.getDemandControlLimitMax()));
                // The demand-SOC row shows only when demand control is on and withDemandSoc is
                // true. It is hidden in both else branches.
                if (TemplateModel.withDemandSoc()) {
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.etContent.setPointNum(this, model.getDemandSocPointNum());
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.etContent.setText(model.demandSoc);
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.tvRange.setText(getRange(TemplateModel.getDemandSocMin(), TemplateModel.getDemandSocMax()));
                } else {
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.getRoot().setVisibility(View.GONE);
                }
            } else {
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPriorityPolicy.layoutDemandSoc.getRoot().setVisibility(View.GONE);
            }

            // When withAntiControl is false, the whole export-limit block is hidden. checkData
            // skips every export check in that same case.
            if (!TemplateModel.withAntiControl()) {
                mViewBinding.layoutPriorityPolicy.layoutFunExportLimit.setVisibility(View.GONE);
            } else {
                mViewBinding.layoutPriorityPolicy.layoutFunExportLimit.setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutExportLimit.sw.setChecked(model.enableExport);

                if (model.enableExport) {
                    mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.sw.setChecked(model.enableOnGridBalance);

                    mViewBinding.layoutPriorityPolicy.layoutLimitMode.getRoot().setVisibility(View.VISIBLE);
                    // Looks up the stored exportLimitMode among the options from
                    // getExportLimitMode and shows that option's name. An empty name is treated as
                    // no mode chosen, so neither limit row is shown.
                    String name = ValueBean.getSelectValue(mViewModel.getExportLimitMode(this), model.exportLimitMode).getName();
                    mViewBinding.layoutPriorityPolicy.layoutLimitMode.tvTip.setText(name);

                    // Both limit rows are hidden first so that only the rows matching the current
                    // mode reappear below, never a row left over from a previous mode.
                    mViewBinding.layoutPriorityPolicy.layoutCurrLimit.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutPowerLimit.getRoot().setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(name)) {
                        if (model.isPhaseCurrentMode()) {
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.getRoot().setVisibility(View.VISIBLE);
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.etContent.setText(model.currLimit);
                            // Unlike the other ranges, the current range comes from instance
                            // getters on the model, so it can differ between templates.
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvRange.setText(getRange(model.getCurrLimitMin(), model.getCurrLimitMax()));
                        }
                        if (model.isPowerMode()) {
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.getRoot().setVisibility(View.VISIBLE);
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.setText(model.powerLimit);
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvRange.setText(getRange(TemplateModel.getPowerLimitMin(), TemplateModel.getPowerLimitMax()));
                        }
                    }
                } else {
                    mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutLimitMode.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutPowerLimit.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutCurrLimit.getRoot().setVisibility(View.GONE);
                }
            }

            mViewBinding.layoutPriorityPolicy.layoutBackupBattery.sw.setChecked(model.enableBackupBattery);
            if (model.enableBackupBattery) {
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.getRoot().setVisibility(View.VISIBLE);

                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.etContent.setPointNum(this, model.getBackupSocPointNum());
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.etContent.setText(model.backupSoc);
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvRange.setText(getRange(TemplateModel.getBackupSocMin(), TemplateModel.getBackupSocMax()));
            } else {
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.getRoot().setVisibility(View.GONE);
            }

            // The self-use tip text follows the switch directly.
            mViewBinding.layoutPriorityPolicy.layoutSelfUse.sw.setChecked(model.enableSelfUse);
            if (model.enableSelfUse) {
                mViewBinding.layoutPriorityPolicy.tvSelfUse.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutPriorityPolicy.tvSelfUse.setVisibility(View.GONE);
            }

            //刷新时间基列表
            if (mAdapter != null) {
                // mAdapter is assigned in initTimeBaseView before this observer exists, so the
                // null check only guards ordering. setList rebinds every row, which reruns convert
                // and refreshes the first- and last-row styling.
                mAdapter.setList(viewModel.templateModel.timeBasePeriodList);
            }

            // Styles the add button as enabled or disabled from canAddTime. The click handler in
            // initTimeBaseView calls addTime whatever this styling shows.
            if (mViewModel.canAddTime()) {
                mViewBinding.layoutTimeBase.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.local_text_color));
                mViewBinding.layoutTimeBase.ivAdd.setImageResource(R.drawable.ic_add_red);
                mViewBinding.layoutTimeBase.layoutAddBg.setBackgroundResource(R.drawable.local_ems_item_bg);
            } else {
                mViewBinding.layoutTimeBase.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.local_text_disable));
                mViewBinding.layoutTimeBase.ivAdd.setImageResource(R.drawable.local_ic_add_gray);
                mViewBinding.layoutTimeBase.layoutAddBg.setBackgroundResource(R.drawable.local_ems_item_bg_disable);
            }
        });

        // After a successful save, an event is posted on the default EventBus so that other
        // subscribers can react, and then the screen closes.
        mViewModel.saveSuccessEvent.observe(this, unused -> {
            EventBus.getDefault().post(new PolicyTemplateChangeEvent());
            finish();
        });

        // Called last, after both observers are registered, so the first value it publishes
        // reaches the form.
        mViewModel.initData();
    }

    private void initNameView() {
        mViewBinding.etPolicyName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // The name is trimmed before it is stored, and checkData measures the length of
                // this trimmed value.
                mViewModel.setTemplateName(s.toString().trim());
            }
        });
    }

    private void initPriorityPolicy() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPriorityPolicy.layoutTitle, v -> {
            mViewModel.showPriority();
        });
        mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.tvTip.setText(R.string.local_soc_protection);
        mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked from the observer also fires this listener. The isPressed guard ignores
            // those programmatic changes; without it, each redraw would call refreshData again and
            // loop.
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableBatteryProtect = isChecked;
            mViewModel.refreshData();
        });
        mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvTip.setText(R.string.local_charge_limit);
        mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvUnit.setText("%");
        // Limit watchers store the raw trimmed text without parsing. Empty or out-of-range text is
        // caught only later by checkData.
        mViewBinding.layoutPriorityPolicy.layoutChargeLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().chargeLimit = s.toString().trim();
            }
        });
        // The same discharge field gets a different label when isEManager is true.
        if (EmsDataManager.getInstance().isEManager()) {
            mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvTip.setText(R.string.local_grid_discharge_limit);
        } else {
            mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvTip.setText(R.string.local_discharge_limit);
        }
        mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvUnit.setText("%");
        mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().dischargeLimit = s.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutDemandControl.tvTip.setText(TemplateModel.getDemandControlName());
        mViewBinding.layoutPriorityPolicy.layoutDemandControl.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableDemandControl = isChecked;
            mViewModel.refreshData();
        });
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvTip.setText(R.string.local_demand_control_limit);
        // Demand limit accepts decimals but no sign, since TYPE_NUMBER_FLAG_SIGNED is not set.
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvUnit.setText("kW");
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().demandControlLimit = s.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutDemandSoc.tvTip.setText(R.string.local_demand_soc);
        mViewBinding.layoutPriorityPolicy.layoutDemandSoc.tvUnit.setText("%");
        mViewBinding.layoutPriorityPolicy.layoutDemandSoc.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().demandSoc = s.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutExportLimit.tvTip.setText(R.string.local_export_limit);
        mViewBinding.layoutPriorityPolicy.layoutExportLimit.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableExport = isChecked;
            mViewModel.refreshData();
        });
        mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.tvTip.setText(R.string.local_grid_connected_three_phase_unbalanced_output);
        mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableOnGridBalance = isChecked;
            mViewModel.refreshData();
        });
        // Opens a picker over the export-limit modes. The chosen value is stored and refreshData
        // redraws the form, so the current or power row swaps in.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPriorityPolicy.layoutLimitMode.getRoot(), v -> {
            new BottomEmsSingleSelectListDialog(this)
                    .setNewData(mViewModel.getExportLimitMode(this))
                    .setSelectListener(bean -> {
                        mViewModel.getTemplateModel().exportLimitMode = bean.getValue();
                        mViewModel.refreshData();
                    })
                    .show();
        });
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvTip.setText(R.string.local_power);
        // Power limit accepts a sign only when isEms is true; otherwise the keyboard allows only
        // non-negative decimals.
        if (EmsDataManager.getInstance().isEms()) {
            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvUnit.setText("kW");
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().powerLimit = s.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvTip.setText(R.string.local_current);
        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvUnit.setText("A");
        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().currLimit = s.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutBackupBattery.tvTip.setText(R.string.local_battery_power);
        mViewBinding.layoutPriorityPolicy.layoutBackupBattery.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableBackupBattery = isChecked;
            mViewModel.refreshData();
        });
        mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvTip.setText(R.string.local_backup_soc);
        mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvUnit.setText("%");
        mViewBinding.layoutPriorityPolicy.layoutBackupSoc.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.getTemplateModel().backupSoc = s.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutSelfUse.tvTip.setText(R.string.local_self_consumption_mode);
        mViewBinding.layoutPriorityPolicy.layoutSelfUse.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableSelfUse = isChecked;
            mViewModel.refreshData();
        });
    }

    /**
     * Row adapter for the time-based periods, built in initTimeBaseView and refilled by the
     * observer through setList.
     */
    private BaseQuickAdapter<TimeBasePeriod, BaseViewHolder> mAdapter;

    private void initTimeBaseView() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeBase.layoutTitle, v -> {
            mViewModel.showTimeBase();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeBase.layoutAddTime, v -> {
            mViewModel.addTime();
        });
        // RecyclerView reuses holders, so the watcher left on etPower by an earlier binding is
        // found through the view tag and removed first. Otherwise the setText below would write
        // this row's power into another period, and watchers would pile up on the field.
        mAdapter = new BaseQuickAdapter<TimeBasePeriod, BaseViewHolder>(R.layout.local_layout_item_time_base_period) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TimeBasePeriod timeBasePeriod) {
                MyLimitEditText etPower = holder.getView(R.id.et_power);
                if (etPower.getTag() instanceof TextWatcher) {
                    etPower.removeTextChangedListener((TextWatcher) etPower.getTag());
                }
                // The new text is set while no watcher is attached, so binding a row does not
                // write its own value back into the model.
                etPower.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                etPower.setText(timeBasePeriod.power);
                etPower.setPointNum(getContext(), mViewModel.getTemplateModel().getPeriodPowerPointNum());
                // The power row is hidden when the policy is empty or "standby". The first row's
                // start time and the last row's end time are drawn disabled with no arrow. With
                // three periods, row 0 has a fixed start and row 2 a fixed end, which matches the
                // click checks below.
                holder.setVisible(R.id.iv_delete, mViewModel.canDeleteTime())
                        .setGone(R.id.layout_power, TextUtils.isEmpty(timeBasePeriod.policy) || "standby".equals(timeBasePeriod.policy))
                        .setText(R.id.tv_policy, TimeBasePeriod.getPolicyString(timeBasePeriod.policy))
                        .setText(R.id.tv_start_time, timeBasePeriod.startTime.getTimeString())
                        .setText(R.id.tv_end_time, timeBasePeriod.endTime.getTimeString())
                        .setText(R.id.tv_unit, "kW")
                        .setText(R.id.tv_range, getRange(mViewModel.getTemplateModel().getPeriodPowerMin(), mViewModel.getTemplateModel().getPeriodPowerMax()))
                        .setBackgroundResource(R.id.tv_start_time, holder.getBindingAdapterPosition() == 0 ? R.drawable.local_shape_bg_disable : R.drawable.local_shape_bg_white)
                        .setGone(R.id.iv_start, holder.getBindingAdapterPosition() == 0)
                        .setGone(R.id.iv_end, holder.getBindingAdapterPosition() == mAdapter.getData().size() - 1)
                        .setBackgroundResource(R.id.tv_end_time, holder.getBindingAdapterPosition() == mAdapter.getData().size() - 1 ? R.drawable.local_shape_bg_disable : R.drawable.local_shape_bg_white);
                // The position is read when the text changes, not when the row is bound, so after
                // rows are added or removed the edit still lands on the period now shown in that
                // row.
                MyTextWatcher watcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        mViewModel.getTemplateModel().timeBasePeriodList.get(holder.getBindingAdapterPosition()).power = s.toString().trim();
                    }
                };
                etPower.addTextChangedListener(watcher);
                // Stored on the tag so the next convert of this holder can detach it.
                etPower.setTag(watcher);
            }
        };
        // Only these child views report clicks to the listener below.
        mAdapter.addChildClickViewIds(R.id.layout_policy, R.id.iv_delete, R.id.tv_start_time, R.id.tv_end_time);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.layout_policy) {
                new BottomEmsSingleSelectListDialog(this)
                        .setTitleString(getString(R.string.local_please_select_policy))
                        .setNewData(AddPolicyTemplateViewModel.getPolicyList())
                        .setSelectListener(bean -> {
                            // The new policy goes through the ViewModel, which then publishes so
                            // that convert can show or hide the power field.
                            mViewModel.setTimeBasePolicy(position, bean.getValue());
                        })
                        .show();
            } else if (id == R.id.iv_delete) {
                mViewModel.removeTimeBasePolicy(position);
            } else if (id == R.id.tv_start_time) {
                // Start time is editable on every row except the first, and end time on every row
                // except the last, the same rule convert uses for the disabled styling.
                if (position != 0) {
                    showTimePickDialog(true, position, mAdapter.getItem(position).startTime.getTimeString());
                }
            } else if (id == R.id.tv_end_time) {
                if (position != mAdapter.getData().size() - 1) {
                    showTimePickDialog(false, position, mAdapter.getItem(position).endTime.getTimeString());
                }
            }
        });
        mViewBinding.layoutTimeBase.rvTime.setAdapter(mAdapter);
        mViewBinding.layoutTimeBase.rvTime.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutTimeBase.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp of space under each period row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
    }

    /**
     * The first argument is true when a start time is being picked and false for an end time, as
     * the click handler passes it; it is forwarded to editTime unchanged. The picker opens at the
     * row's current time string.
     */
    private void showTimePickDialog(boolean isEdit, int position, String time) {
        com.norverio.connection.widget.timepicker.TimePickerView timePicker = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
        ViewUtils.alertTimerPicker(mContext, timePicker, "HH:mm", time, null, data -> {
            // The picker uses the "HH:mm" format, so splitting on ':' gives the hour and minute.
            // For example, "07:30" becomes 7 and 30.
            String[] split = data.split(":");
            mViewModel.editTime(isEdit, position, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        });
    }

    public String getRange(String min, String max) {
        // Formats the range hint, for example ("0", "100") becomes "[0-100]". A negative min such
        // as "-10" gives "[-10-10]".
        return String.format("[%s-%s]", min, max);
    }

    private boolean checkData() {
        TemplateModel templateModel = mViewModel.getTemplateModel();
        // The trimmed name must be 2 to 40 characters inclusive. "A" fails, and a 40-character
        // name passes.
        if (!(templateModel.templateName.length() >= 2 && templateModel.templateName.length() <= 40)) {
            ToastUtils.showShort(R.string.local_error_policy_name);
            return false;
        }

        //SOC防护
        if (templateModel.enableBatteryProtect) {
            // Each guarded block returns at the first failing field, so one tap reports only one
            // problem. The bounds are stored as strings and parsed to doubles here. The fields
            // checked match the rows the observer makes visible.
            if (Utils.isIllegalParam(this,
                    templateModel.chargeLimit,
                    mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvTip,
                    Double.parseDouble(TemplateModel.getChargeLimitMin()),
                    Double.parseDouble(TemplateModel.getChargeLimitMax()))) {
                return false;
            }
            if (Utils.isIllegalParam(this,
                    templateModel.dischargeLimit,
                    mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvTip,
                    Double.parseDouble(TemplateModel.getDischargeLimitMin(mViewModel.isWithCm2)),
                    Double.parseDouble(TemplateModel.getDischargeLimitMax(mViewModel.isWithCm2)))) {
                return false;
            }
        }
        if (templateModel.enableDemandControl) {
            if (Utils.isIllegalParam(this,
                    templateModel.demandControlLimit,
                    mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvTip,
                    Double.parseDouble(TemplateModel.getDemandControlLimitMin()),
                    Double.parseDouble(TemplateModel.getDemandControlLimitMax()))) {
                return false;
            }
            if (TemplateModel.withDemandSoc()) {
                if (Utils.isIllegalParam(this,
                        templateModel.demandSoc,
                        mViewBinding.layoutPriorityPolicy.layoutDemandSoc.tvTip,
                        Double.parseDouble(TemplateModel.getDemandSocMin()),
                        Double.parseDouble(TemplateModel.getDemandSocMax()))) {
                    return false;
                }
            }
        }
        // Export checks run only when the anti-control block is shown and export is switched on. A
        // mode must be chosen before any limit value is checked.
        if (TemplateModel.withAntiControl()) {
            if (templateModel.enableExport) {
                if (Utils.isIllegalParam(this,
                        ValueBean.getSelectValue(mViewModel.getExportLimitMode(this), templateModel.exportLimitMode).getName(),
                        getString(R.string.local_export_limit_mode))) {
                    return false;
                }
                // Power mode is tested first, and the else-if means at most one limit field is
                // validated, even though the observer could show both rows.
                if (templateModel.isPowerMode()) {
                    if (Utils.isIllegalParam(this,
                            templateModel.powerLimit,
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvTip,
                            Double.parseDouble(TemplateModel.getPowerLimitMin()),
                            Double.parseDouble(TemplateModel.getPowerLimitMax()))) {
                        return false;
                    }
                } else if (templateModel.isPhaseCurrentMode()) {
                    if (Utils.isIllegalParam(this,
                            templateModel.currLimit,
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvTip,
                            Double.parseDouble(templateModel.getCurrLimitMin()),
                            Double.parseDouble(templateModel.getCurrLimitMax()))) {
                        return false;
                    }
                }
            }
        }
        // Backup SOC is validated only while backup battery is on, the same condition that shows
        // its row.
        if (templateModel.enableBackupBattery) {
            if (Utils.isIllegalParam(this,
                    templateModel.backupSoc,
                    mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvTip,
                    Double.parseDouble(TemplateModel.getBackupSocMin()),
                    Double.parseDouble(TemplateModel.getBackupSocMax()))) {
                return false;
            }
        }

        // Every period needs a policy. Only "chg" and "dischg" also need a power, within the
        // inclusive period min and max; other policies skip the power check. A lone "." is
        // rejected before parseDouble, which would throw NumberFormatException on it. With max
        // "10", "12" fails and "10" passes.
        for (TimeBasePeriod timeBasePeriod : templateModel.timeBasePeriodList) {
            if (TextUtils.isEmpty(timeBasePeriod.policy)) {
                ToastUtils.showShort(R.string.local_please_select_policy);
                return false;
            } else if ("chg".equals(timeBasePeriod.policy)
                    || "dischg".equals(timeBasePeriod.policy)) {
                if (TextUtils.isEmpty(timeBasePeriod.power)) {
                    ToastUtils.showShort(getString(R.string.local_please_input_time_base_power));
                    return false;
                } else if (".".equals(timeBasePeriod.power)
                        || Double.parseDouble(timeBasePeriod.power) > Double.parseDouble(templateModel.getPeriodPowerMax())
                        || Double.parseDouble(timeBasePeriod.power) < Double.parseDouble(templateModel.getPeriodPowerMin())) {
                    ToastUtils.showShort(getString(R.string.local_time_base_power_error));
                    return false;
                }
            }
        }
        // Reached only when the name, every visible limit field and every period pass their
        // checks.
        return true;
    }
}
