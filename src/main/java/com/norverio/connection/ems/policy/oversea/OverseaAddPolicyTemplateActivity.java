/*
 * Lets the user create or edit an energy policy template. launch puts the template in the
 * EmsDataManager cache and passes the edit and CM2 flags as extras. initViews copies those flags
 * into an AddPolicyTemplateViewModel, wires every control, attaches the observer and only then
 * calls initData. User input goes one way into the view model's TemplateModel: text watchers store
 * trimmed text, and switch or dialog listeners set a field and call refreshData. Each emission of
 * addPolicyTemplateViewModelLiveData redraws every section from that model and from
 * TemplateModel's static capability checks. Save runs checkData, which includes the two time-slot
 * checks, and calls saveData only when all of them pass; a save-success event posts
 * PolicyTemplateChangeEvent and closes the screen.
 */
package com.norverio.connection.ems.policy.oversea;

import android.annotation.SuppressLint;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityOverseaAddPolicyTemplateBinding;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.event.PolicyTemplateChangeEvent;
import com.norverio.connection.ems.policy.template.AddPolicyTemplateViewModel;
import com.norverio.connection.m2.data.union.TimeShavingDemandControlValue;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitEmsValue;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.MyLimitEditText;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one view model and three list adapters. All three adapters are built in initViews before
 * the observer is attached, so the observer's null checks on them only matter if that order
 * changes.
 */
public class OverseaAddPolicyTemplateActivity extends BaseViewBindingActivity<LocalActivityOverseaAddPolicyTemplateBinding> {

    /**
     * Owns the TemplateModel being edited and the screen flags. Every listener in this activity
     * reads and writes the model through getTemplateModel(), and the observer redraws from what it
     * emits. It comes from ViewModelProvider, so it is scoped to this activity.
     */
    private AddPolicyTemplateViewModel mViewModel;

    /**
     * Extra key read back in initViews. The two CM2 keys are written inline in both launch and
     * initViews and must stay spelled the same there, or those flags silently read back as false.
     */
    private static final String IS_EDIT = "is_edit";

    /**
     * The template is not put into the Intent: it goes through the EmsDataManager singleton cache,
     * which is set before startActivity. Only the three booleans travel as extras. Within this
     * class isEdit picks the title, isWithCm2 selects the discharge-limit bounds, and isOnlyCm2 is
     * only stored on the view model.
     */
    public static void launch(Context context, TemplateModel templateModel, boolean isEdit, boolean isWithCM2, boolean isOnlyCM2) {
        EmsDataManager.getInstance().setTemplateModelCache(templateModel);
        Intent intent = new Intent(context, OverseaAddPolicyTemplateActivity.class);
        intent.putExtra(IS_EDIT, isEdit);
        intent.putExtra("is_with_cm2", isWithCM2);
        intent.putExtra("is_only_cm2", isOnlyCM2);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(AddPolicyTemplateViewModel.class);
        // The flags are copied before initData runs, so whatever the view model loads already sees
        // them. A missing extra defaults to false, which means add mode with no CM2.
        mViewModel.isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
        mViewModel.isWithCm2 = getIntent().getBooleanExtra("is_with_cm2", false);
        mViewModel.isOnlyCm2 = getIntent().getBooleanExtra("is_only_cm2", false);
        // Hands the view model's loading-dialog state to the base activity.
        setLoadingDialogState(mViewModel.loadingDialogState);
        if (mViewModel.isEdit) {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_edit_mode_template);
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_add_mode_template);
        }
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Debounced so that a double tap cannot start two saves. checkData stops at the first
        // invalid field, so only a model that passes every check reaches saveData.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
            if (!checkData()) {
                return;
            }
            mViewModel.saveData(this);
        });

        // Listeners and adapters must exist before the observer below is attached and before
        // initData can cause the first emission. Otherwise the first redraw would skip the
        // time-slot lists.
        initNameView();
        initPriorityPolicy();
        initTimeBaseView();
        initTimeShavingView();

        // Redraws the whole form from the model on each emission; refreshData is how the listeners
        // ask for this. The setChecked calls here fire the switches' change listeners, which is
        // why each of those listeners ignores changes the user did not press. The setText calls
        // fire the text watchers, which then write the same trimmed value back into the model.
        mViewModel.addPolicyTemplateViewModelLiveData.observe(this, policyTemplateViewModel -> {
            if (policyTemplateViewModel == null) return;
            // The time-base section's expansion and its arrow icon are applied even when the
            // template is still null.
            mViewBinding.layoutTimeBase.layoutContent.setVisibility(policyTemplateViewModel.showTimeBase ? View.VISIBLE : View.GONE);
            mViewBinding.layoutTimeBase.ivDown.setImageResource(policyTemplateViewModel.showTimeBase ? R.drawable.local_ic_up : R.drawable.local_ic_down);
            TemplateModel templateModel = policyTemplateViewModel.templateModel;
            // With no template, the rest of the form keeps whatever the previous redraw left on
            // screen.
            if (templateModel == null) return;
            mViewBinding.etPolicyName.setText(templateModel.templateName);
            //电池保护机制
            mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setChecked(templateModel.enableBatteryProtect);
            if (templateModel.enableBatteryProtect) {
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.getRoot().setVisibility(View.VISIBLE);
                // Only while battery protection is on, an EManager device gets the switch disabled
                // and dimmed to 30% alpha, so protection cannot be turned off from here. On other
                // devices the switch is enabled at full opacity. The else branch does not touch
                // these properties.
                mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setEnabled(!EmsDataManager.getInstance().isEManager());
                mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setAlpha(EmsDataManager.getInstance().isEManager() ? 0.3f : 1f);
                // Each range label is built from the same min and max getters that checkData
                // parses, so the hint and the validation agree. The discharge bounds also depend
                // on isWithCm2.
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.etContent.setPointNum(this, templateModel.getChargeLimitPointNum());
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.etContent.setText(templateModel.chargeLimit);
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvRange.setText(getRange(TemplateModel.getChargeLimitMin(), TemplateModel.getChargeLimitMax()));
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.etContent.setPointNum(this, templateModel.getDischargeLimitPointNum());
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.etContent.setText(templateModel.dischargeLimit);
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvRange.setText(getRange(TemplateModel.getDischargeLimitMin(mViewModel.isWithCm2), TemplateModel.getDischargeLimitMax(mViewModel.isWithCm2)));
                // Recharge power is set to zero decimal places. It is shown only when the device
                // supports it and protection is on; otherwise its row is hidden.
                if (TemplateModel.withRechargePower()) {
                    mViewBinding.layoutPriorityPolicy.layoutRechargePower.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutPriorityPolicy.layoutRechargePower.etContent.setPointNum(this, 0);
                    mViewBinding.layoutPriorityPolicy.layoutRechargePower.etContent.setText(templateModel.rechargePower);
                    mViewBinding.layoutPriorityPolicy.layoutRechargePower.tvRange.setText(getRange(TemplateModel.getRechargePowerMin(), TemplateModel.getRechargePowerMax()));
                } else {
                    mViewBinding.layoutPriorityPolicy.layoutRechargePower.getRoot().setVisibility(View.GONE);
                }
            } else {
                mViewBinding.layoutPriorityPolicy.layoutChargeLimit.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPriorityPolicy.layoutRechargePower.getRoot().setVisibility(View.GONE);
            }
            //需量控制
            mViewBinding.layoutPriorityPolicy.layoutDemandControl.sw.setChecked(templateModel.enableDemandControl);
            if (templateModel.enableDemandControl) {
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setPointNum(this, templateModel.getDemandControlPointNum());
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvRange.setText(getRange(TemplateModel.getDemandControlLimitMin(), TemplateModel.getDemandControlLimitMax()));
                mViewBinding.layoutPriorityPolicy.layoutDemandCurrent.etContent.setPointNum(this, 0);
                mViewBinding.layoutPriorityPolicy.layoutDemandCurrent.tvRange.setText(getRange(TemplateModel.getDemandControlCurrentMin(), TemplateModel.getDemandControlCurrentMax()));
                // On devices with a demand-control mode, both limit rows are hidden first and one
                // is then shown by mode. Current mode shows the amps row and power mode the kW
                // row, with the row's own label hidden. Any other mode value leaves both rows
                // hidden.
                if (TemplateModel.withDemandControlMode()) {
                    mViewBinding.layoutPriorityPolicy.layoutDemandControlMode.getRoot().setVisibility(View.VISIBLE);
                    String selectText = ValueBean.getSelectValue(AddPolicyTemplateViewModel.getDemandControlModeList(), templateModel.demandControlMode).getName();
                    mViewBinding.layoutPriorityPolicy.layoutDemandControlMode.tvTip.setText(selectText);
                    mViewBinding.layoutPriorityPolicy.layoutDemandLimit.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutDemandCurrent.getRoot().setVisibility(View.GONE);
                    if (templateModel.isDemandControlCurrentMode()) {
                        mViewBinding.layoutPriorityPolicy.layoutDemandCurrent.getRoot().setVisibility(View.VISIBLE);
                        mViewBinding.layoutPriorityPolicy.layoutDemandCurrent.tvTip.setVisibility(View.GONE);
                        mViewBinding.layoutPriorityPolicy.layoutDemandCurrent.etContent.setText(templateModel.demandControlCurrent);
                    } else if (templateModel.isDemandControlPowerMode()) {
                        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.getRoot().setVisibility(View.VISIBLE);
                        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvTip.setVisibility(View.GONE);
                        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setText(templateModel.demandControlLimit);
                    }
                } else {
                    // Without mode selection only the kW limit row is used, and its label stays
                    // visible.
                    mViewBinding.layoutPriorityPolicy.layoutDemandLimit.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setText(templateModel.demandControlLimit);
                }
                if (TemplateModel.withDemandSoc()) {
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.etContent.setPointNum(this, templateModel.getDemandSocPointNum());
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.etContent.setText(templateModel.demandSoc);
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.tvRange.setText(getRange(TemplateModel.getDemandSocMin(), TemplateModel.getDemandSocMax()));
                } else {
                    mViewBinding.layoutPriorityPolicy.layoutDemandSoc.getRoot().setVisibility(View.GONE);
                }
                // The demand-control tip shows whenever demand control is on, whatever the mode or
                // SOC support.
                mViewBinding.layoutPriorityPolicy.tvDemandControlTip.setVisibility(View.VISIBLE);
            } else {
                // Turning demand control off hides every dependent row, including the mode and
                // current rows that only the mode branch above shows.
                mViewBinding.layoutPriorityPolicy.layoutDemandLimit.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPriorityPolicy.layoutDemandSoc.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPriorityPolicy.tvDemandControlTip.setVisibility(View.GONE);
                mViewBinding.layoutPriorityPolicy.layoutDemandControlMode.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPriorityPolicy.layoutDemandCurrent.getRoot().setVisibility(View.GONE);
            }
            //需量控制分时
            mViewBinding.layoutPriorityPolicy.layoutFunTimeShavingDemandControl.setVisibility(View.GONE);
            if (TemplateModel.isSupportTimeShavingDemandControl()) {
                mViewBinding.layoutPriorityPolicy.layoutDemandControl.tvTip.setText(R.string.local_demand_control_all_day_setting);
                mViewBinding.layoutPriorityPolicy.layoutFunTimeShavingDemandControl.setVisibility(View.VISIBLE);
                // The rows are rebuilt from scratch on each redraw: the on/off row always, and the
                // slot editor row only while that switch is on. Both callbacks call refreshData,
                // so flipping the switch adds or removes the editor row on the next emission.
                List<InfoItem> infoItemList = new ArrayList<>();
                infoItemList.add(templateModel.selfUseTimeShavingDemandControlEnable.toOnOffItem(isChecked -> {
                    mViewModel.refreshData();
                }));
                if (templateModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                    infoItemList.add(InfoItem.timeShavingDemandControlEmsItemInList(templateModel.timeShavingDemandControlValue, value -> {
                        mViewModel.refreshData();
                    }));
                }
                if (timeShavingDemandControlAdapter != null) {
                    timeShavingDemandControlAdapter.setList(infoItemList);
                }
            }
            //限电
            if (!TemplateModel.withAntiControl()) {
                mViewBinding.layoutPriorityPolicy.layoutFunExportLimit.setVisibility(View.GONE);
            } else {
                mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.sw.setChecked(templateModel.enableOnGridBalance);
                mViewBinding.layoutPriorityPolicy.layoutFunExportLimit.setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutExportLimit.sw.setChecked(templateModel.enableExport);
                if (templateModel.enableExport) {
                    if (mViewModel.isWithUnBalance()) {
                        mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.getRoot().setVisibility(View.VISIBLE);
                        mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.sw.setChecked(templateModel.enableOnGridBalance);
                    } else {
                        mViewBinding.layoutPriorityPolicy.layoutOnGridBalance.getRoot().setVisibility(View.GONE);
                    }
                    mViewBinding.layoutPriorityPolicy.layoutLimitMode.getRoot().setVisibility(View.VISIBLE);
                    // The stored export mode is turned into its display name from the view model's
                    // mode list. Both limit rows start hidden, and an empty name leaves them
                    // hidden. The phase-current and power tests are separate ifs, not an if/else.
                    String selectText = ValueBean.getSelectValue(mViewModel.getExportLimitMode(this), templateModel.exportLimitMode).getName();
                    mViewBinding.layoutPriorityPolicy.layoutLimitMode.tvTip.setText(selectText);
                    mViewBinding.layoutPriorityPolicy.layoutCurrLimit.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutPowerLimit.getRoot().setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(selectText)) {
                        if (templateModel.isPhaseCurrentMode()) {
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.getRoot().setVisibility(View.VISIBLE);
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.etContent.setText(templateModel.currLimit);
                            // The current range comes from instance getters on this template,
                            // while the power range uses static getters; checkData parses the same
                            // pairs.
                            mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvRange.setText(getRange(templateModel.getCurrLimitMin(), templateModel.getCurrLimitMax()));
                        }
                        if (templateModel.isPowerMode()) {
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.getRoot().setVisibility(View.VISIBLE);
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.setText(templateModel.powerLimit);
                            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvRange.setText(getRange(TemplateModel.getPowerLimitMin(), TemplateModel.getPowerLimitMax()));
                        }
                    }
                } else {
                    mViewBinding.layoutPriorityPolicy.layoutLimitMode.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutPowerLimit.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutPriorityPolicy.layoutCurrLimit.getRoot().setVisibility(View.GONE);
                }
            }
            //限电分时
            mViewBinding.layoutPriorityPolicy.layoutFunTimeShavingExportLimit.setVisibility(View.GONE);
            if (TemplateModel.isSupportTimeOfUseExportLimit()) {
                mViewBinding.layoutPriorityPolicy.layoutExportLimit.tvTip.setText(R.string.local_export_limit_all_day_enable);
                mViewBinding.layoutPriorityPolicy.layoutFunTimeShavingExportLimit.setVisibility(View.VISIBLE);
                List<InfoItem> infoItemList = new ArrayList<>();
                infoItemList.add(templateModel.selfUseAntiTimeShavingEnable.toOnOffItem(isChecked -> {
                    mViewModel.refreshData();
                }));
                if (templateModel.selfUseAntiTimeShavingEnable.isEnable()) {
                    infoItemList.add(InfoItem.timeShavingExportLimitEmsItemInList(templateModel.timeShavingExportLimitEmsValue, value -> {
                        mViewModel.refreshData();
                    }));
                }
                if (timeShavingExportLimitAdapter != null) {
                    timeShavingExportLimitAdapter.setList(infoItemList);
                }
            }
            //备电
            mViewBinding.layoutPriorityPolicy.layoutBackupBattery.sw.setChecked(templateModel.enableBackupBattery);
            // The backup SOC row with its decimals and range appears only while backup mode is on.
            if (templateModel.enableBackupBattery) {
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.etContent.setPointNum(this, templateModel.getBackupSocPointNum());
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.etContent.setText(templateModel.backupSoc);
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvRange.setText(getRange(TemplateModel.getBackupSocMin(), TemplateModel.getBackupSocMax()));
            } else {
                mViewBinding.layoutPriorityPolicy.layoutBackupSoc.getRoot().setVisibility(View.GONE);
            }
            //家庭用电
            mViewBinding.layoutPriorityPolicy.layoutSelfUse.sw.setChecked(templateModel.enableSelfUse);
            if (templateModel.enableSelfUse) {
                // The self-consumption description follows the switch.
                mViewBinding.layoutPriorityPolicy.tvSelfUse.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.layoutPriorityPolicy.tvSelfUse.setVisibility(View.GONE);
            }
            // The adapter is handed the model's own period list, and the row watchers write into
            // templateModel.timeBasePeriodList by position, so the model stays the source of every
            // saved value.
            if (mAdapter != null) {
                mAdapter.setList(policyTemplateViewModel.templateModel.timeBasePeriodList);
            }
            //时基
            mViewBinding.layoutTimeBase.swOnOff.setChecked(templateModel.timeShareSocEnable);
            mViewBinding.layoutTimeBase.tvAdd.setTextColor(ContextCompat.getColor(this, R.color.local_text_color));
            mViewBinding.layoutTimeBase.ivAdd.setImageResource(R.drawable.ic_add_red);
            // Whether another slot may be added is decided by the view model's canAddTime; the add
            // row and its tip are shown or hidden together.
            mViewBinding.layoutTimeBase.layoutAddTime.setVisibility(mViewModel.canAddTime() ? View.VISIBLE : View.GONE);
            mViewBinding.layoutTimeBase.tvAddTip.setVisibility(mViewModel.canAddTime() ? View.VISIBLE : View.GONE);
        });

        // Posts PolicyTemplateChangeEvent on the default EventBus before finishing, so subscribers
        // learn that templates changed. The emitted integer is not used.
        mViewModel.saveSuccessEvent.observe(this, integer -> {
            EventBus.getDefault().post(new PolicyTemplateChangeEvent());
            finish();
        });

        // Called last, so the observer and every listener are already in place when the first data
        // arrives.
        mViewModel.initData();
    }

    private void initNameView() {
        mViewBinding.etPolicyName.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                // Stores the trimmed name, so checkData's 2-to-40 length check ignores leading and
                // trailing spaces.
                mViewModel.setTemplateName(editable.toString().trim());
            }
        });
    }

    private void initPriorityPolicy() {
        //电池保护机制
        mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.tvTip.setText(R.string.local_soc_protection);
        // The isPressed guard drops changes made by setChecked during a redraw. Without it, every
        // redraw would write the model and call refreshData again. Only a real tap flips
        // enableBatteryProtect and redraws, which shows or hides the limit rows. Each switch below
        // follows the same pattern.
        mViewBinding.layoutPriorityPolicy.layoutBatteryProtect.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableBatteryProtect = isChecked;
            mViewModel.refreshData();
        });
        mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvTip.setText(R.string.local_charge_limit);
        mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvUnit.setText("%");
        // Every field watcher stores the trimmed text as a string. Parsing and range checks happen
        // only later, in checkData.
        mViewBinding.layoutPriorityPolicy.layoutChargeLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                mViewModel.getTemplateModel().chargeLimit = editable.toString().trim();
            }
        });
        // The discharge-limit label reads as a grid discharge limit on EManager devices; the field
        // and its validation are the same either way.
        if (EmsDataManager.getInstance().isEManager()) {
            mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvTip.setText(R.string.local_grid_discharge_limit);
        } else {
            mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvTip.setText(R.string.local_discharge_limit);
        }
        mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvUnit.setText("%");
        mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                mViewModel.getTemplateModel().dischargeLimit = editable.toString().trim();
            }
        });
        if (TemplateModel.withRechargePower()) {
            mViewBinding.layoutPriorityPolicy.layoutRechargePower.tvTip.setText(R.string.local_soc_recharge_power);
            mViewBinding.layoutPriorityPolicy.layoutRechargePower.tvUnit.setText("W");
            mViewBinding.layoutPriorityPolicy.layoutRechargePower.etContent.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    mViewModel.getTemplateModel().rechargePower = editable.toString().trim();
                }
            });
        }
        //需量控制
        mViewBinding.layoutPriorityPolicy.layoutDemandControl.tvTip.setText(TemplateModel.getDemandControlName());
        mViewBinding.layoutPriorityPolicy.layoutDemandControl.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableDemandControl = isChecked;
            mViewModel.refreshData();
        });
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvTip.setText(R.string.local_demand_control_limit);
        // Decimal numeric keyboard for the kW demand limit; the amps field below keeps whatever
        // input type its layout gives it.
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvUnit.setText("kW");
        mViewBinding.layoutPriorityPolicy.layoutDemandLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                mViewModel.getTemplateModel().demandControlLimit = editable.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutDemandCurrent.tvUnit.setText("A");
        mViewBinding.layoutPriorityPolicy.layoutDemandCurrent.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                mViewModel.getTemplateModel().demandControlCurrent = editable.toString().trim();
            }
        });
        // Opens the static demand-control mode list. The picked value is stored raw and the redraw
        // swaps which limit row is visible.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPriorityPolicy.layoutDemandControlMode.getRoot(), view -> {
            new BottomEmsSingleSelectListDialog(this)
                    .setNewData(AddPolicyTemplateViewModel.getDemandControlModeList())
                    .setSelectListener(valueBean -> {
                        mViewModel.getTemplateModel().demandControlMode = valueBean.getValue();
                        mViewModel.refreshData();
                    })
                    .show();
        });
        mViewBinding.layoutPriorityPolicy.layoutDemandSoc.tvTip.setText(R.string.local_demand_soc);
        mViewBinding.layoutPriorityPolicy.layoutDemandSoc.tvUnit.setText("%");
        mViewBinding.layoutPriorityPolicy.layoutDemandSoc.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                mViewModel.getTemplateModel().demandSoc = editable.toString().trim();
            }
        });
        //限电
        mViewBinding.layoutPriorityPolicy.layoutExportLimit.tvTip.setText(R.string.local_Export_limitation);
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
        // The export mode options come from the view model and need this activity as context. The
        // same list is used to look up the display name in the observer and in checkData.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPriorityPolicy.layoutLimitMode.getRoot(), view -> {
            new BottomEmsSingleSelectListDialog(this)
                    .setNewData(mViewModel.getExportLimitMode(this))
                    .setSelectListener(valueBean -> {
                        mViewModel.getTemplateModel().exportLimitMode = valueBean.getValue();
                        mViewModel.refreshData();
                    })
                    .show();
        });
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvTip.setText(R.string.local_power);
        // Only on EMS devices may the power limit be typed with a minus sign; other devices get
        // unsigned decimal input. checkData still compares the value with the power-limit bounds.
        if (EmsDataManager.getInstance().isEms()) {
            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvUnit.setText("kW");
        mViewBinding.layoutPriorityPolicy.layoutPowerLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                mViewModel.getTemplateModel().powerLimit = editable.toString().trim();
            }
        });
        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvTip.setText(R.string.local_current);
        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvUnit.setText("A");
        mViewBinding.layoutPriorityPolicy.layoutCurrLimit.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                mViewModel.getTemplateModel().currLimit = editable.toString().trim();
            }
        });
        //备电
        mViewBinding.layoutPriorityPolicy.layoutBackupBattery.tvTip.setText(R.string.local_back_up_mode);
        mViewBinding.layoutPriorityPolicy.layoutBackupBattery.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableBackupBattery = isChecked;
            mViewModel.refreshData();
        });
        // Backup SOC is stored as trimmed text like every other field, and it is checked only
        // while backup mode is on.
        mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvTip.setText(R.string.local_backup_soc);
        mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvUnit.setText("%");
        mViewBinding.layoutPriorityPolicy.layoutBackupSoc.etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable editable) {
                mViewModel.getTemplateModel().backupSoc = editable.toString().trim();
            }
        });
        //家庭用电
        mViewBinding.layoutPriorityPolicy.layoutSelfUse.tvTip.setText(R.string.local_self_consumption_mode);
        mViewBinding.layoutPriorityPolicy.layoutSelfUse.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().enableSelfUse = isChecked;
            mViewModel.refreshData();
        });

    }

    private void initTimeBaseView() {
        // Tapping the section title asks the view model to toggle expansion. The observer then
        // updates the content visibility and the arrow.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeBase.layoutTitle, view -> mViewModel.showTimeBase());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeBase.layoutAddTime, view -> mViewModel.addTime());
        // The time-share SOC switch row exists only when withTimeBaseSoc. checkData applies the
        // per-slot SOC check under the same condition, together with the switch being on.
        mViewBinding.layoutTimeBase.layoutSocSwitch.setVisibility(TemplateModel.withTimeBaseSoc() ? View.VISIBLE : View.GONE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeBase.ivQues, view -> {
            new EmsConfirmTipDialog(this)
                    .setContent(getString(R.string.local_time_share_soc_tip))
                    .setConfirmString(getString(R.string.local_confirm), view1 -> {
                    })
                    .show();
        });
        // A redraw is needed because each slot row shows its SOC field only while this flag is on.
        mViewBinding.layoutTimeBase.swOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.getTemplateModel().timeShareSocEnable = isChecked;
            mViewModel.refreshData();
        });
        // Rows are recycled, so each bind first detaches the watcher the view got from its
        // previous row, which is kept in the view's tag. Without this, setText would fire the old
        // watcher and overwrite another period's power or SOC, and watchers would pile up on the
        // view.
        mAdapter = new BaseQuickAdapter<TimeBasePeriod, BaseViewHolder>(R.layout.local_layout_item_time_base_period) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, TimeBasePeriod timeBasePeriod) {
                //有功
                MyLimitEditText etPower = holder.getView(R.id.et_power);
                if (etPower.getTag() instanceof TextWatcher) {
                    etPower.removeTextChangedListener(((TextWatcher) etPower.getTag()));
                }
                etPower.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                etPower.setText(timeBasePeriod.power);
                // The decimal count and range for slot power come from instance getters on the
                // current template.
                etPower.setPointNum(getContext(), mViewModel.getTemplateModel().getPeriodPowerPointNum());
                // The power row is hidden when the policy is empty or "standby". Only the first
                // row's start time and the last row's end time get the disabled background and
                // lose their arrow. The click handler refuses exactly those two taps. With a
                // single row, both apply to it.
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
                MyTextWatcher myTextWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable editable) {
                        // The position is read when the text changes, not when the row is bound,
                        // so the edit goes to whichever period the holder shows at that moment.
                        mViewModel.getTemplateModel().timeBasePeriodList.get(holder.getBindingAdapterPosition()).power = editable.toString().trim();
                    }
                };
                etPower.addTextChangedListener(myTextWatcher);
                etPower.setTag(myTextWatcher);
                //soc
                MyLimitEditText etSoc = holder.getView(R.id.et_soc);
                if (etSoc.getTag() instanceof TextWatcher) {
                    etSoc.removeTextChangedListener(((TextWatcher) etSoc.getTag()));
                }
                etSoc.setText(timeBasePeriod.soc);
                // SOC is shown only when timeShareSocEnable is on and the policy is "chg" or
                // "dischg". For example, a "standby" row hides both power and SOC, and a "chg" row
                // with the flag off shows power only.
                holder.setGone(R.id.layout_soc, !mViewModel.getTemplateModel().timeShareSocEnable ||
                                (!"chg".equals(timeBasePeriod.policy) && !"dischg".equals(timeBasePeriod.policy)))
                        .setText(R.id.tv_soc_range, getRange(mViewModel.getTemplateModel().getPeriodSocMin(), mViewModel.getTemplateModel().getPeriodSocMax()))
                        .setText(R.id.tv_soc_unit, "%");
                MyTextWatcher socWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable editable) {
                        mViewModel.getTemplateModel().timeBasePeriodList.get(holder.getBindingAdapterPosition()).soc = editable.toString().trim();
                    }
                };
                etSoc.addTextChangedListener(socWatcher);
                etSoc.setTag(socWatcher);
            }
        };
        // Registers the child views whose taps reach the listener below; the listener tells them
        // apart by view id.
        mAdapter.addChildClickViewIds(R.id.layout_policy, R.id.iv_delete, R.id.tv_start_time, R.id.tv_end_time, R.id.iv_ques);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_policy) {
                // The chosen policy is passed to the view model by row position. The row's power
                // and SOC visibility change only after the view model redraws.
                new BottomEmsSingleSelectListDialog(this)
                        .setTitleString(getString(R.string.local_please_select_policy))
                        .setNewData(AddPolicyTemplateViewModel.getPolicyList())
                        .setSelectListener(valueBean -> {
                            mViewModel.setTimeBasePolicy(position, valueBean.getValue());
                        })
                        .show();
            } else if (view.getId() == R.id.iv_delete) {
                mViewModel.removeTimeBasePolicy(position);
            } else if (view.getId() == R.id.tv_start_time) {
                // The first slot's start time cannot be changed, matching its disabled look.
                if (position == 0) {
                    return;
                }
                // The slot's current time string seeds the picker.
                showTimePickDialog(true, position, mAdapter.getItem(position).startTime.getTimeString());
            } else if (view.getId() == R.id.tv_end_time) {
                // The last slot's end time cannot be changed either.
                if (position == mAdapter.getData().size() - 1) {
                    return;
                }
                showTimePickDialog(false, position, mAdapter.getItem(position).endTime.getTimeString());
            } else if (view.getId() == R.id.iv_ques) {
                // The help icon shows a charge tip or a discharge tip depending on the slot's
                // policy; for any other policy the tap does nothing.
                if (mAdapter.getItem(position).isChargePolicy()) {
                    new EmsConfirmTipDialog(this)
                            .setContent(getString(R.string.local_time_base_charge_soc_tip))
                            .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_confirm), view1 -> {
                            })
                            .show();
                } else if (mAdapter.getItem(position).isDisChargePolicy()) {
                    new EmsConfirmTipDialog(this)
                            .setContent(getString(R.string.local_time_base_discharge_soc_tip))
                            .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_confirm), view1 -> {
                            })
                            .show();
                }
            }
        });
        mViewBinding.layoutTimeBase.rvTime.setAdapter(mAdapter);
        // A vertical LinearLayoutManager lays the slots out top to bottom in list order.
        mViewBinding.layoutTimeBase.rvTime.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutTimeBase.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the last included, gets a 10dp bottom gap converted to pixels for the
                // screen density.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });
    }

    /**
     * Adapters for the export-limit and demand-control time-slot sections. The observer refills
     * them on each redraw with InfoItem rows built from the model.
     */
    private InfoAdapter timeShavingExportLimitAdapter;
    private InfoAdapter timeShavingDemandControlAdapter;

    private void initTimeShavingView() {
        timeShavingExportLimitAdapter = new InfoAdapter();
        // Both time-slot lists get vertical layouts and empty InfoAdapter instances here; their
        // rows arrive with the first redraw.
        mViewBinding.layoutPriorityPolicy.rvTimeShavingExportLimit.setAdapter(timeShavingExportLimitAdapter);
        mViewBinding.layoutPriorityPolicy.rvTimeShavingExportLimit.setLayoutManager(new LinearLayoutManager(this));

        timeShavingDemandControlAdapter = new InfoAdapter();
        mViewBinding.layoutPriorityPolicy.rvTimeShavingDemandControl.setAdapter(timeShavingDemandControlAdapter);
        mViewBinding.layoutPriorityPolicy.rvTimeShavingDemandControl.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The time-base slot list. It is built in initTimeBaseView and read by the observer, by its
     * own bind code to find the last row, and by the click handler.
     */
    private BaseQuickAdapter<TimeBasePeriod, BaseViewHolder> mAdapter;

    private void showTimePickDialog(boolean isStart, int position, String time) {
        TimePickerView mHourOrMinView = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
        // The picker is set up for hours and minutes with the "HH:mm" pattern and starts at the
        // given time.
        ViewUtils.alertTimerPicker(mContext, mHourOrMinView, "HH:mm", time, null, time1 -> {
            // The picker answers in HH:mm, so splitting on ':' gives the hour and the minute. For
            // example, "07:30" becomes 7 and 30 through Integer.parseInt. isStart tells editTime
            // which end of the slot at position changes.
            String[] times = time1.split(":");
            mViewModel.editTime(isStart, position, Integer.parseInt(times[0]), Integer.parseInt(times[1]));
        });
    }

    /**
     * Formats bounds as a bracketed label. For example, "0" and "100" give "[0-100]", and a
     * negative minimum gives "[-10-10]" because the dash is literal.
     */
    public String getRange(String min, String max) {
        return String.format("[%s-%s]", min, max);
    }

    /**
     * Validates the model in a fixed order: name, battery protection, demand control, export
     * limit, the two time-slot checks, backup SOC, then each time-base slot. It stops at the first
     * failure, and only a fully valid model returns true.
     */
    private boolean checkData() {
        TemplateModel templateModel = mViewModel.getTemplateModel();
        // Counts the trimmed name. Lengths from 2 to 40 pass; for example, one character or 41
        // characters fail.
        if (templateModel.templateName.length() < 2 || templateModel.templateName.length() > 40) {
            ToastUtils.showShort(R.string.local_error_policy_name);
            return false;
        }
        // The limits are checked only while their feature switch is on, so a hidden field's stale
        // text never blocks a save.
        if (templateModel.enableBatteryProtect) {
            if (Utils.isIllegalParam(this, templateModel.chargeLimit, mViewBinding.layoutPriorityPolicy.layoutChargeLimit.tvTip,
                    Double.parseDouble(TemplateModel.getChargeLimitMin()), Double.parseDouble(TemplateModel.getChargeLimitMax()))) {
                return false;
            }
            if (Utils.isIllegalParam(this, templateModel.dischargeLimit, mViewBinding.layoutPriorityPolicy.layoutDischargeLimit.tvTip,
                    Double.parseDouble(TemplateModel.getDischargeLimitMin(mViewModel.isWithCm2)), Double.parseDouble(TemplateModel.getDischargeLimitMax(mViewModel.isWithCm2)))) {
                return false;
            }
            if (TemplateModel.withRechargePower()) {
                if (Utils.isIllegalParam(this, templateModel.rechargePower, mViewBinding.layoutPriorityPolicy.layoutRechargePower.tvTip,
                        Double.parseDouble(TemplateModel.getRechargePowerMin()), Double.parseDouble(TemplateModel.getRechargePowerMax()))) {
                    return false;
                }
            }
        }
        if (templateModel.enableDemandControl) {
            if (TemplateModel.withDemandControlMode()) {
                // This check passes no range, only the display name looked up for the stored mode
                // and the mode's label string.
                if (Utils.isIllegalParam(this, ValueBean.getSelectValue(AddPolicyTemplateViewModel.getDemandControlModeList(), templateModel.demandControlMode).getName(), getString(R.string.local_demand_control_mode))) {
                    return false;
                }
                // In mode-select devices the current or the power limit is checked according to
                // the mode. Both use the demand-limit label string, and a mode that is neither
                // skips both checks.
                if (templateModel.isDemandControlCurrentMode()) {
                    if (Utils.isIllegalParam(this, templateModel.demandControlCurrent, getString(R.string.local_demand_control_limit),
                            Double.parseDouble(TemplateModel.getDemandControlCurrentMin()), Double.parseDouble(TemplateModel.getDemandControlCurrentMax()))) {
                        return false;
                    }
                } else if (templateModel.isDemandControlPowerMode()) {
                    if (Utils.isIllegalParam(this, templateModel.demandControlLimit, getString(R.string.local_demand_control_limit),
                            Double.parseDouble(TemplateModel.getDemandControlLimitMin()), Double.parseDouble(TemplateModel.getDemandControlLimitMax()))) {
                        return false;
                    }
                }
            } else {
                // Without mode selection the kW limit is always checked, labelled by the row's own
                // title view.
                if (Utils.isIllegalParam(this, templateModel.demandControlLimit, mViewBinding.layoutPriorityPolicy.layoutDemandLimit.tvTip,
                        Double.parseDouble(TemplateModel.getDemandControlLimitMin()), Double.parseDouble(TemplateModel.getDemandControlLimitMax()))) {
                    return false;
                }
            }
            if (TemplateModel.withDemandSoc()) {
                if (Utils.isIllegalParam(this, templateModel.demandSoc, mViewBinding.layoutPriorityPolicy.layoutDemandSoc.tvTip,
                        Double.parseDouble(TemplateModel.getDemandSocMin()), Double.parseDouble(TemplateModel.getDemandSocMax()))) {
                    return false;
                }
            }
        }
        if (TemplateModel.withAntiControl()) {
            // Export values are checked only when export control is supported and enabled. Power
            // mode is tested first, so phase-current mode is checked only when power mode is
            // false.
            if (templateModel.enableExport) {
                if (Utils.isIllegalParam(this, ValueBean.getSelectValue(mViewModel.getExportLimitMode(this), templateModel.exportLimitMode).getName(), getString(R.string.local_export_limit_mode))) {
                    return false;
                }
                if (templateModel.isPowerMode()) {
                    if (Utils.isIllegalParam(this, templateModel.powerLimit, mViewBinding.layoutPriorityPolicy.layoutPowerLimit.tvTip,
                            Double.parseDouble(TemplateModel.getPowerLimitMin()), Double.parseDouble(TemplateModel.getPowerLimitMax()))) {
                        return false;
                    }
                } else if (templateModel.isPhaseCurrentMode()) {
                    if (Utils.isIllegalParam(this, templateModel.currLimit, mViewBinding.layoutPriorityPolicy.layoutCurrLimit.tvTip,
                            Double.parseDouble(templateModel.getCurrLimitMin()), Double.parseDouble(templateModel.getCurrLimitMax()))) {
                        return false;
                    }
                }
            }
        }
        // The time-slot sections are checked before backup SOC and the time-base rows, so their
        // errors show first.
        if (!checkTimeShavingData(templateModel)) {
            return false;
        }
        if (!checkTimeShavingDemandControlData(templateModel)) {
            return false;
        }
        if (templateModel.enableBackupBattery) {
            if (Utils.isIllegalParam(this, templateModel.backupSoc, mViewBinding.layoutPriorityPolicy.layoutBackupSoc.tvTip,
                    Double.parseDouble(TemplateModel.getBackupSocMin()), Double.parseDouble(TemplateModel.getBackupSocMax()))) {
                return false;
            }
        }
        for (TimeBasePeriod timeBasePeriod : templateModel.timeBasePeriodList) {
            // A slot without a policy fails before any power check.
            if (TextUtils.isEmpty(timeBasePeriod.policy)) {
                ToastUtils.showShort(R.string.local_please_select_policy);
                return false;
            }
            // Only "chg" and "dischg" slots need power; "standby" and any other policy skip both
            // the power and the SOC checks.
            if ("chg".equals(timeBasePeriod.policy) || "dischg".equals(timeBasePeriod.policy)) {
                if (TextUtils.isEmpty(timeBasePeriod.power)) {
                    ToastUtils.showShort(getString(R.string.local_please_input_time_base_power));
                    return false;
                }
                // A lone "." is rejected by hand because Double.parseDouble cannot parse it.
                // Bounds are inclusive; for example, with a maximum of "10", the power "10" passes
                // and "10.5" fails.
                if (".".equals(timeBasePeriod.power)
                        || Double.parseDouble(timeBasePeriod.power) > Double.parseDouble(templateModel.getPeriodPowerMax())
                        || Double.parseDouble(timeBasePeriod.power) < Double.parseDouble(templateModel.getPeriodPowerMin())) {
                    ToastUtils.showShort(getString(R.string.local_time_base_power_error));
                    return false;
                }
                // The SOC check runs only when the device supports time-base SOC and the switch is
                // on, which matches when the SOC row is visible. An empty SOC fails before any
                // parsing.
                if (TemplateModel.withTimeBaseSoc() && templateModel.timeShareSocEnable) {
                    if (TextUtils.isEmpty(timeBasePeriod.soc) || Double.parseDouble(timeBasePeriod.soc) > Double.parseDouble(templateModel.getPeriodSocMax())
                            || Double.parseDouble(timeBasePeriod.soc) < Double.parseDouble(templateModel.getPeriodSocMin())) {
                        ToastUtils.showShort(getString(R.string.local_time_base_soc_error));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks the time-of-use export-limit slots. It passes right away when the feature is
     * unsupported or switched off, but an enabled list with no slots fails.
     */
    private boolean checkTimeShavingData(TemplateModel templateModel) {
        if (!TemplateModel.isSupportTimeOfUseExportLimit() || !templateModel.selfUseAntiTimeShavingEnable.isEnable()) {
            return true;
        }
        if (templateModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.local_add_setting);
            return false;
        }
        for (int beanIndex = 0; beanIndex < templateModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.size(); beanIndex++) {
            TimeShavingExportLimitEmsValue.ExportLimitTimeBean exportLimitTimeBean = templateModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.get(beanIndex);
            // A slot's start must be strictly earlier than its end on the same day. For example,
            // 08:30 to 08:45 passes, while 08:30 to 08:30 and 22:00 to 02:00 both fail.
            if (exportLimitTimeBean.getStartHour() > exportLimitTimeBean.getEndHour()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }
            if (exportLimitTimeBean.getStartHour() == exportLimitTimeBean.getEndHour() && exportLimitTimeBean.getStartMin() >= exportLimitTimeBean.getEndMin()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }
            // Messages number slots from 1, so the first slot is reported as 1.
            if (TextUtils.isEmpty(exportLimitTimeBean.ctrlValue.getValue())) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_set_power, beanIndex + 1));
                return false;
            }
            // Each slot's value is compared with its own min and max. Both bounds are inclusive.
            if (Double.parseDouble(exportLimitTimeBean.ctrlValue.getValue()) > Double.parseDouble(exportLimitTimeBean.ctrlValue.getMax())
                    || Double.parseDouble(exportLimitTimeBean.ctrlValue.getValue()) < Double.parseDouble(exportLimitTimeBean.ctrlValue.getMin())) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_power_limit, beanIndex + 1));
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the time-shaving demand-control slots. The first loop validates each slot's times,
     * mode and values; the second loop rejects any two slots that overlap on a weekday they share.
     */
    private boolean checkTimeShavingDemandControlData(TemplateModel templateModel) {
        if (!TemplateModel.isSupportTimeShavingDemandControl() || !templateModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
            return true;
        }
        if (templateModel.timeShavingDemandControlValue.demandControlBeanList.isEmpty()) {
            ToastUtils.showShort(R.string.local_add_setting);
            return false;
        }
        for (int beanIndex = 0; beanIndex < templateModel.timeShavingDemandControlValue.demandControlBeanList.size(); beanIndex++) {
            TimeShavingDemandControlValue.DemandControlBean demandControlBean = templateModel.timeShavingDemandControlValue.demandControlBeanList.get(beanIndex);
            if (demandControlBean.getStartHour() > demandControlBean.getEndHour()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }
            if (demandControlBean.getStartHour() == demandControlBean.getEndHour() && demandControlBean.getStartMin() >= demandControlBean.getEndMin()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            }
            // The mode check uses the slot's own value list and label, with no range.
            if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), ValueBean.getSelectValue(demandControlBean.demandControlMode.getValueList(), demandControlBean.demandControlMode.getValue()).getName(), demandControlBean.demandControlMode.name)) {
                return false;
            }
            // Power mode checks the limit and current mode checks the amps value; a slot in
            // neither mode skips both.
            if (demandControlBean.isDemandControlPowerMode()) {
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), demandControlBean.demandControlLimit.getValue(), demandControlBean.demandControlLimit.name,
                        Double.parseDouble(demandControlBean.demandControlLimit.getMin()), Double.parseDouble(demandControlBean.demandControlLimit.getMax()))) {
                    return false;
                }
            } else if (demandControlBean.isDemandControlCurrentMode()) {
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), demandControlBean.demandControlCurrent.getValue(), demandControlBean.demandControlCurrent.name,
                        Double.parseDouble(demandControlBean.demandControlCurrent.getMin()), Double.parseDouble(demandControlBean.demandControlCurrent.getMax()))) {
                    return false;
                }
            }
            // SOC is checked for every slot, whatever its mode.
            if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), demandControlBean.demandSoc.getValue(), demandControlBean.demandSoc.name,
                    Double.parseDouble(demandControlBean.demandSoc.getMin()), Double.parseDouble(demandControlBean.demandSoc.getMax()))) {
                return false;
            }
        }
        // Locale.US keeps the "HH:mm" parsing the same on any device locale; the annotation
        // silences the lint warning for SimpleDateFormat.
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("HH:mm", Locale.US);
        // Visits every ordered pair of different slots, so each pair is compared twice; for n
        // slots this is n*(n-1) comparisons.
        for (int beanIndex1 = 0; beanIndex1 < templateModel.timeShavingDemandControlValue.demandControlBeanList.size(); beanIndex1++) {
            for (int beanIndex2 = 0; beanIndex2 < templateModel.timeShavingDemandControlValue.demandControlBeanList.size(); beanIndex2++) {
                if (beanIndex1 == beanIndex2) {
                    continue;
                }
                TimeShavingDemandControlValue.DemandControlBean newBean = templateModel.timeShavingDemandControlValue.demandControlBeanList.get(beanIndex1);
                TimeShavingDemandControlValue.DemandControlBean oldBean = templateModel.timeShavingDemandControlValue.demandControlBeanList.get(beanIndex2);
                // Bits 0 to 6 of weekCycle are tested. For example, cycles with bits {0,2} and {2}
                // share bit 2, so their times are compared. Cycles with no shared bit are never
                // compared. The time comparison does not depend on weekNum, so one shared bit is
                // enough.
                for (int weekNum = 0; weekNum < 7; weekNum++) {
                    if (Utils.isBitOne(newBean.getWeekCycle(), weekNum) && Utils.isBitOne(oldBean.getWeekCycle(), weekNum)) {
                        // TimeUtils.getDate parses each "HH:mm" string with df and adds an offset
                        // of 0 minutes, so only the time of day is compared. Any overlap reported
                        // by Utils.isOverlapping fails validation.
                        if (Utils.isOverlapping(TimeUtils.getDate(newBean.getSetStartTime(), df, 0, 60 * 1000),
                                TimeUtils.getDate(newBean.getSetEndTime(), df, 0, 60 * 1000),
                                TimeUtils.getDate(oldBean.getSetStartTime(), df, 0, 60 * 1000),
                                TimeUtils.getDate(oldBean.getSetEndTime(), df, 0, 60 * 1000))) {
                            ToastUtils.showShort(R.string.local_same_time);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }
}
