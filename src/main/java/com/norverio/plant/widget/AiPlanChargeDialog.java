/*
 * A dialog that collects an AI charging plan for one EV charger: the vehicle (picked through the
 * car management route), its battery capacity, the current SoC and the planned usage time.
 * planConfig is state shared by several methods. setPlanConfig replaces it and prefills the
 * fields, setCarData overwrites its car fields, and confirm reads carId and
 * planUsageTimeOffsetMinute from it. Confirm checks every field and the minimum lead time, then
 * sends the save request. On success the dialog closes and the listener is called.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.common.widget.dialog.TimePickerDialog;
import com.norverio.plant.R;
import com.norverio.plant.charging_pile.ChargingPilePageViewModel;
import com.norverio.plant.databinding.PlantAiPlanChargeDialogBinding;

import io.reactivex.disposables.Disposable;

public class AiPlanChargeDialog extends BaseViewBindingDialog<PlantAiPlanChargeDialogBinding> {
    public Context mContext;
    /**
     * Starts as an empty model, so without setPlanConfig the confirm check uses that model's
     * default offset and carId.
     */
    public ChargingPilePageViewModel.AiPlanCarConfigModel planConfig = new ChargingPilePageViewModel.AiPlanCarConfigModel();
    public String chargerSn;
    public String plantUid;
    private OnSaveAIPlanListener onSaveAIPlanListener;

    public AiPlanChargeDialog(Context context, String plantUid, String chargerSn) {
        super(context);
        this.mContext = context;
        this.plantUid = plantUid;
        this.chargerSn = chargerSn;
        // The handlers are bound in the constructor after super, which relies on mViewBinding
        // already existing at that point.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCarNum, v -> {
            RouteUtil.forwardCarManagement(plantUid, chargerSn, planConfig.licensePlate);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvPlanTime, v -> {
            TimePickerDialog timePickerDialog = new TimePickerDialog(mContext);
            timePickerDialog.setTitleString(mContext.getString(R.string.common_piles_choose_time))
                    .setCancelString(mContext.getString(R.string.common_cancel), () -> {
                        timePickerDialog.dismiss();
                    })
                    .setConfirmString(mContext.getString(R.string.common_confirm), (year, month, day, hour, minute) -> {
                        // Each %s inserts the picker value unpadded. This text is what
                        // TimeUtil.dateStrToStamp parses on confirm.
                        String time = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
                        mViewBinding.tvPlanTime.setText(time);
                        timePickerDialog.dismiss();
                    }).show();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            //数据有效性校验
            if (TextUtils.isEmpty(mViewBinding.tvCarNum.getText().toString())) {
                ToastUtils.show(getContext().getString(R.string.common_please_enter_license_number));
                return;
            }
            String batteryCapacity = mViewBinding.etBatteryCapacity.getText().toString();
            if (TextUtils.isEmpty(batteryCapacity)) {
                ToastUtils.show(getContext().getString(R.string.common_please_input) + " " + getContext().getString(R.string.common_vehicle_battery_capacity));
                return;
            }
            String batterySoc = mViewBinding.etBatterySoc.getText().toString();
            if (TextUtils.isEmpty(batterySoc)) {
                ToastUtils.show(getContext().getString(R.string.common_please_input) + " " + getContext().getString(R.string.common_current_vehicle_soc));
                return;
            }
            String planTime = mViewBinding.tvPlanTime.getText().toString();
            if (TextUtils.isEmpty(planTime)) {
                ToastUtils.show(getContext().getString(R.string.common_please_input) + " " + getContext().getString(R.string.common_scheduled_vehicle_usage_time));
                return;
            }
            long minutes = planConfig.planUsageTimeOffsetMinute;
            // Whole minutes until the planned time, with integer division truncating toward zero.
            long between = (TimeUtil.dateStrToStamp(planTime) - System.currentTimeMillis()) / (1000 * 60);
            // The -1 allows one minute lost to truncation. E.g. with an offset of 30, a time 29.5
            // minutes ahead gives 29, which passes, while 28.9 minutes gives 28, which is
            // rejected. A time in the past gives a negative value and is rejected when the offset
            // is 0 or more.
            if (between < minutes - 1) {
                ToastUtils.show(getContext().getString(R.string.common_plan_use_time_must_minutes, String.valueOf(minutes)));
                return;
            }
            //保存
            saveEvChargerAiPlanSetting(planConfig.carId, chargerSn, batteryCapacity, batterySoc, planTime);
        });
    }

    public void setOnSaveAIPlanListener(AiPlanChargeDialog.OnSaveAIPlanListener onSaveAIPlanListener) {
        this.onSaveAIPlanListener = onSaveAIPlanListener;
    }

    public void setPlanConfig(ChargingPilePageViewModel.AiPlanCarConfigModel planConfig) {
        // Holds the caller's object, so a later setCarData changes that object too.
        this.planConfig = planConfig;
        mViewBinding.tvCarNum.setText(planConfig.licensePlate);
        mViewBinding.etBatteryCapacity.setText(planConfig.carBatCapacity);
        // An expired setting (aiPlanSettingExpired == 1) prefills only the plate and capacity,
        // leaving SoC and time empty for fresh input.
        if (planConfig.aiPlanSettingExpired != 1) {//未过期的数据才显示
            mViewBinding.etBatterySoc.setText(planConfig.carStartSoc);
            mViewBinding.tvPlanTime.setText(planConfig.planUsageTime);
        }
    }

    public interface OnSaveAIPlanListener {
        void onSaveAIPlan();
    }

    public void setCarData(String carId, String licensePlate, String carBatCapacity) {
        // The model is updated only when present, but the two text views are always updated.
        if (planConfig != null) {
            planConfig.carId = carId;
            planConfig.licensePlate = licensePlate;
            planConfig.carBatCapacity = carBatCapacity;
        }
        mViewBinding.tvCarNum.setText(licensePlate);
        mViewBinding.etBatteryCapacity.setText(carBatCapacity);
    }

    public void saveEvChargerAiPlanSetting(String carId, String chargerSn, String carBatCapacity, String carStartSoc, String planUsageTime) {
        NetManager.getInstance().saveEvChargerAiPlanSetting(carId, chargerSn, carBatCapacity, carStartSoc, planUsageTime)
                .startSub(new XYObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The loading dialog goes on the top activity. Any failure, such as a top
                        // activity that is not a BaseActivity, is swallowed and the request
                        // continues without it.
                        try {
                            ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The dialog closes before the listener runs.
                        AiPlanChargeDialog.this.dismiss();
                        if (onSaveAIPlanListener != null) {
                            onSaveAIPlanListener.onSaveAIPlan();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(40);
    }
}
