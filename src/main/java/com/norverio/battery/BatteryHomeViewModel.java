/*
 * Loads one device's battery information, turns the server response into a display model for the
 * battery home screen, and keeps that model fresh on a timer. getDeviceBatteryInfo reads deviceSn,
 * requests the data through NetManager, builds a BatteryModel and publishes it through
 * batteryModelLiveData, while lceState moves between loading, error and content. After each
 * success or failure the same request is queued on the main looper again after refreshInterval
 * seconds, but only while isUIVisible is true. startIntervalRefresh runs the request at once and
 * stopIntervalRefresh cancels any pending run. BatteryModel then derives colours, icons and text
 * from status and powerPercent for the view.
 */
package com.norverio.battery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BatteryGroupHealthBean;
import com.norverio.common.net.response.GetOneDeviceBatteryInfoResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BatteryHomeViewModel extends BaseViewModel {

    /**
     * Serial used as the request key. When it is null or empty, getDeviceBatteryInfo publishes "no
     * battery" instead of requesting, and no further refresh is queued.
     */
    public String deviceSn;
    /**
     * Starts true and becomes false after setNoBattery or a successful load; a failed request
     * leaves it unchanged.
     */
    public boolean isFirst = true;
    /**
     * Bound to the main looper, so every queued run of the request starts on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Writable holder kept private; the public field below exposes the same object read-only. A
     * null value means there is no battery to show.
     */
    private final MutableLiveData<BatteryModel> _batteryModel = new MutableLiveData<>();
    public LiveData<BatteryModel> batteryModelLiveData = _batteryModel;
    /**
     * Delay in seconds; refreshFlowData multiplies it by 1000, so 60 becomes a 60000 ms delay. A
     * value of 0 or less disables both the immediate start and the delayed repost.
     */
    private long refreshInterval = 60L;
    /**
     * A single fixed instance, so removeCallbacks can find and cancel exactly what post or
     * postDelayed queued.
     */
    private final Runnable runnable = this::getDeviceBatteryInfo;
    /**
     * Gate for rescheduling: when it is false, a finished request queues nothing, and the loop
     * stays stopped until startIntervalRefresh is called.
     */
    public boolean isUIVisible;
    /**
     * Publishes null, marks the first load done and shows content, so the screen shows the empty
     * state rather than a spinner or an error. It uses setValue, so it must run on the main
     * thread.
     */
    public void setNoBattery(){
        _batteryModel.setValue(null);
        isFirst = false;
        lceState.showContent();
    }
    /**
     * One pass of the refresh loop: request, map, publish, then reschedule through refreshFlowData
     * from both the success and the failure callback.
     */
    public void getDeviceBatteryInfo() {
        if (TextUtils.isEmpty(deviceSn)) {
            setNoBattery();
            return;
        }
        NetManager.getInstance().getOneDeviceBatteryInfo(deviceSn)
                .startSub(new XYObserver<GetOneDeviceBatteryInfoResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A failure also queues the next attempt, so a visible screen keeps
                        // retrying every refreshInterval seconds.
                        lceState.showError();
                        refreshFlowData(refreshInterval);
                    }

                    @Override
                    public void onSuccess(GetOneDeviceBatteryInfoResponse data) {
                        lceState.showContent();
                        // Cleared only here and in setNoBattery, so it stays true until the first
                        // time data or the empty state has been shown.
                        isFirst = false;

                        // A fresh model is built on every response, so no value from an earlier
                        // response carries over into the new one.
                        BatteryModel batteryModel = new BatteryModel();
                        batteryModel.status = data.getRunningState();
                        batteryModel.batSoh = data.getBatSoh();
                        batteryModel.batCapacity = data.getBatCapacity();
                        batteryModel.batVoltage = data.getBatVoltage();
                        batteryModel.batCurrent = data.getBatCurrent();
                        batteryModel.batPower = data.getBatPower();
                        batteryModel.remainPower = data.getUsableBatCapacity();
                        batteryModel.remainPowerUnit = data.getUnitOfCapacity();
                        batteryModel.powerPercent = Float.parseFloat(data.getBatEnergyPercent());
                        batteryModel.powerPercentString = data.getBatEnergyPercent();
                        batteryModel.batteryWorkTime = data.getBatteryWorkTime();
                        batteryModel.aiSavingSwitch = data.getAiSavingSwitch();
                        batteryModel.userMode = data.getUserMode();
                        batteryModel.userModeName = data.getUserModeName();
                        batteryModel.updateTime = data.getUpdateDate();
                        batteryModel.batTemperature = data.getBatTemperature();
                        batteryModel.batTemperatureUnit = data.getUnitOfTemperature();
                        batteryModel.calculateTips = data.getCalculateTips();
                        batteryModel.batteryNum = data.getBatteryQuantity();
                        batteryModel.deviceSn = data.getDeviceSn();
                        batteryModel.solutionUrl = data.getSolutioUrl();
                        // Integer flags become booleans by comparison with 1; 0, 2 or any other
                        // value gives false.
                        batteryModel.factory = data.getFactory() == 1;
                        batteryModel.isHighVolt = data.getIsHighVolt() == 1;
                        batteryModel.isParallel = data.getIsParallel() == 1;
                        batteryModel.isRealGroup = data.getIsRealGroup() == 1;
                        // Calling equals on the literal keeps a null brand from throwing; null or
                        // any text other than "2" gives false.
                        batteryModel.isAcidBattery = "2".equals(data.getBatteryBrand());
                        batteryModel.enableBatteryQuantity = data.getEnableBatteryQuantity() == 1;
                        batteryModel.enableAnalyse = data.getEnableAnalyse() == 1;
                        batteryModel.queryBatByPlant = data.getQueryBatByPlant();
                        batteryModel.showNewBatteryFlag = data.getShowNewBatteryFlag();
                        batteryModel.enablePolicySetting = data.getUseDeviceStrategy() == 1;
                        batteryModel.showHeating = data.getShowHeating();
                        batteryModel.b3BatteryOldProtocol = data.getB3BatteryOldProtocol() == 1;
                        batteryModel.showBatCapacity = data.getShowBatCapacity();
                        batteryModel.canModifyBatCapacity = data.getCanModifyBatCapacity();
                        // The server sends a hide flag, so it is inverted here: hideStrategyConfig
                        // true means showWorkMode false.
                        batteryModel.showWorkMode = !data.isHideStrategyConfig();
                        batteryModel.showBatSoc = data.getShowBatSoc();
                        batteryModel.invTypeCode = data.getInvTypeCode();
                        // Status 4 is the state that getStatusString shows as offline. The values
                        // copied above are overwritten here, so this block must stay after them:
                        // for example, a reported "85" percent becomes 0 and "0".
                        if (4 == batteryModel.status) {
                            batteryModel.powerPercent = 0;
                            batteryModel.powerPercentString = "0";
                            batteryModel.remainPower = "0";//离线
                        }

                        // A null list is skipped, and the model keeps its empty list; each entry
                        // is copied into the shared bean type in server order.
                        List<GetOneDeviceBatteryInfoResponse.BatteryGroupHealthBean> list = data.getBatteryGroupHealthList();
                        if (list != null) {
                            for (GetOneDeviceBatteryInfoResponse.BatteryGroupHealthBean dataBean : list) {
                                BatteryGroupHealthBean healthBean = new BatteryGroupHealthBean(
                                        dataBean.getBatSoh(), dataBean.getBatSohName(),
                                        dataBean.getGroupIndex(), dataBean.getGroupName()
                                );
                                batteryModel.batteryGroupHealthList.add(healthBean);
                            }
                        }
                        List<GetOneDeviceBatteryInfoResponse.BaseBatteryBtnBeanListBean> baseBatteryBtnBeanListBeans = data.getBaseBatteryBtnBeanList();

                        if (baseBatteryBtnBeanListBeans != null) {
                            for (GetOneDeviceBatteryInfoResponse.BaseBatteryBtnBeanListBean baseBatteryBtnBeanListBean : baseBatteryBtnBeanListBeans) {
                                // Value and unit are blanked to "--" and "" when the device is
                                // offline, so stale readings are not shown next to an offline
                                // state.
                                BatteryInfoItem item = new BatteryInfoItem(baseBatteryBtnBeanListBean.getType(), baseBatteryBtnBeanListBean.getIcon(), baseBatteryBtnBeanListBean.getName(),
                                        4 == data.getRunningState() ? "--" : baseBatteryBtnBeanListBean.getValue(),
                                        4 == data.getRunningState() ? "" : baseBatteryBtnBeanListBean.getUnit(), baseBatteryBtnBeanListBean.getTips()
                                );
                                batteryModel.batteryInfoItemList.add(item);
                            }
                        }
                        List<GetOneDeviceBatteryInfoResponse.BatteryBtnBean> batteryBtnBeans = data.getBatteryBtnBeanIconList();
                        if (batteryBtnBeans != null) {
                            // Each group is checked against its own running state, not the
                            // device's, so one offline group shows "--" while the others keep
                            // their values.
                            for (GetOneDeviceBatteryInfoResponse.BatteryBtnBean batteryBtnBean : batteryBtnBeans) {
                                List<GetOneDeviceBatteryInfoResponse.BaseBatteryBtnBeanListBean> baseBatteryBtnBeanListBeanList = batteryBtnBean.getBaseBatteryBtnBeanList();
                                List<BatteryInfoItem> itemList = new ArrayList<>();
                                if (baseBatteryBtnBeanListBeanList != null) {
                                    for (GetOneDeviceBatteryInfoResponse.BaseBatteryBtnBeanListBean baseBatteryBtnBeanListBean : baseBatteryBtnBeanListBeanList) {
                                        BatteryInfoItem item = new BatteryInfoItem(baseBatteryBtnBeanListBean.getType(), baseBatteryBtnBeanListBean.getIcon(), baseBatteryBtnBeanListBean.getName(),
                                                4 == batteryBtnBean.getRunningState() ? "--" : baseBatteryBtnBeanListBean.getValue(),
                                                4 == batteryBtnBean.getRunningState() ? "" : baseBatteryBtnBeanListBean.getUnit(), baseBatteryBtnBeanListBean.getTips()
                                        );
                                        itemList.add(item);
                                    }
                                }
                                // For an offline group, percent and usable capacity are both
                                // forced to "0", the same as the device-level override above.
                                BatteryBtnItem batteryBtnItem = new BatteryBtnItem(batteryBtnBean.getRunningState() == 4 ? "0" : batteryBtnBean.getBatEnergyPercent(),
                                        batteryBtnBean.getBatteryBrand(), batteryBtnBean.getBatteryName(), batteryBtnBean.getBatteryWorkTime(),
                                        batteryBtnBean.getRunningState(), batteryBtnBean.getShowHeating(), batteryBtnBean.getRunningState() == 4 ? "0" : batteryBtnBean.getUsableBatCapacity(),
                                        batteryBtnBean.getUnitOfCapacity(), itemList);
                                batteryModel.batteryBtnBeanIconList.add(batteryBtnItem);
                            }
                        }
                        // Published before the next run is scheduled, so observers receive this
                        // model before any later response can replace it.
                        _batteryModel.setValue(batteryModel);
                        refreshFlowData(refreshInterval);
                    }
                });
    }

    /**
     * Does nothing when the UI is hidden, which is what ends the loop; a positive delay queues the
     * request again.
     */
    private void refreshFlowData(long second) {
        if (!isUIVisible) return;
        // Any pending run is removed first, so a callback and an earlier start can never leave two
        // timers queued at once.
        stopIntervalRefresh();
        if (second > 0) {
            mainHandler.postDelayed(runnable, second * 1000);
        }
    }

    /**
     * Cancels any pending run, then queues the request at once rather than after the delay, so
     * showing the screen refreshes straight away.
     */
    public void startIntervalRefresh() {
        stopIntervalRefresh();
        if (refreshInterval > 0) {
            mainHandler.post(runnable);
        }
    }

    /**
     * Cancels only a queued run; a request already in flight still finishes and may schedule
     * another if isUIVisible is still true.
     */
    public void stopIntervalRefresh() {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * False both when no model has been published and when the last model has a status other than
     * 4.
     */
    public boolean isBatteryOffline() {
        return _batteryModel.getValue() != null
                && 4 == _batteryModel.getValue().status;
    }


    /**
     * Returns the list held by the current model, not a copy, so changing it changes the published
     * model.
     */
    public List<BatteryGroupHealthBean> getBatteryHealthList() {
        return _batteryModel.getValue().batteryGroupHealthList;
    }

    /**
     * Display model filled from one response. Status 4 takes priority in every getter below, and
     * otherwise powerPercent picks one of three bands.
     */
    public static final class BatteryModel {
        public boolean factory, isHighVolt, isParallel, isAcidBattery, isRealGroup,
                enablePolicySetting, b3BatteryOldProtocol,enableBatteryQuantity, enableAnalyse;
        public int batteryNum, queryBatByPlant, showNewBatteryFlag, showHeating, showBatCapacity, canModifyBatCapacity,showBatSoc,
                status;
        public String batSoh, batteryWorkTime, batCapacity, batVoltage, batCurrent, batPower,
                remainPower, remainPowerUnit, updateTime,
                batTemperature, batTemperatureUnit, calculateTips, deviceSn, solutionUrl;
        public float powerPercent;//电量，百分比
        public String powerPercentString; //电量，百分比,
        public int aiSavingSwitch, userMode,invTypeCode;
        public String userModeName;
        public boolean showWorkMode;
        /**
         * These lists start empty, so a response without the matching list leaves an empty list
         * rather than null.
         */
        public List<BatteryInfoItem> batteryInfoItemList = new ArrayList<>();
        public List<BatteryGroupHealthBean> batteryGroupHealthList = new ArrayList<>();
        public List<BatteryBtnItem> batteryBtnBeanIconList = new ArrayList<>();

        public int getShowBatCapacity() {
            return showBatCapacity;
        }

        public void setShowBatCapacity(int showBatCapacity) {
            this.showBatCapacity = showBatCapacity;
        }

        /**
         * Bands: 80 and above, above 30 up to 80, and 30 or below. For example 80 gives green,
         * 30.5 gives yellow, and 30 gives red.
         */
        public int getBatteryBg() {
            if (4 == status) {
                return R.mipmap.battery_bg_gray;
            } else if (powerPercent >= 80) {
                return R.mipmap.battery_bg_green;
            } else if (powerPercent > 30) {
                return R.mipmap.battery_bg_yellow;
            } else {
                return R.mipmap.battery_bg_red;
            }
        }

        public int getBatteryStatusStartColor(Context context) {
            if (4 == status) {
                return ContextCompat.getColor(context, R.color.common_home_battery_gray);
            } else if (powerPercent >= 80) {
                return ContextCompat.getColor(context, R.color.common_home_battery_green_start);
            } else if (powerPercent > 30) {
                return ContextCompat.getColor(context, R.color.common_home_battery_yellow_start);
            } else {
                return ContextCompat.getColor(context, R.color.common_home_battery_red_start);
            }
        }

        public int getBatteryStatusColor(Context context) {
            if (4 == status) {
                return ContextCompat.getColor(context, R.color.common_home_battery_gray);
            } else if (powerPercent >= 80) {
                return ContextCompat.getColor(context, R.color.common_home_battery_green);
            } else if (powerPercent > 30) {
                return ContextCompat.getColor(context, R.color.common_home_battery_yellow);
            } else {
                return ContextCompat.getColor(context, R.color.common_home_battery_red);
            }
        }

        public int getBatteryStatusGradientColor(Context context) {
            if (4 == status) {
                return ContextCompat.getColor(context, R.color.common_home_battery_gray);
            } else if (powerPercent >= 80) {
                return ContextCompat.getColor(context, R.color.common_home_battery_gradient_green);
            } else if (powerPercent > 30) {
                return ContextCompat.getColor(context, R.color.common_home_battery_gradient_yellow);
            } else {
                return ContextCompat.getColor(context, R.color.common_home_battery_gradient_red);
            }
        }

        /**
         * Offline returns 0, which as an Android colour int is fully transparent, so no shadow is
         * drawn.
         */
        public int getBatteryStatusShadowColor(Context context) {
            if (4 == status) {
                return 0;
            } else if (powerPercent >= 80) {
                return ContextCompat.getColor(context, R.color.common_home_battery_green_shadow);
            } else if (powerPercent > 30) {
                return ContextCompat.getColor(context, R.color.common_home_battery_yellow_shadow);
            } else {
                return ContextCompat.getColor(context, R.color.common_home_battery_red_shadow);
            }
        }

        /**
         * Empty unless the work time is numeric and the status is 1 or 2, which pick the charge or
         * discharge text with the formatted minutes inserted.
         */
        public String getChargeTip(Context context) {
            if (UnitUtils.isNumeric(batteryWorkTime)) {
                if (1 == status) {
                    return context.getString(R.string.common_battery_charge_tip,changeTime(context, batteryWorkTime));
                } else if (2 == status) {
                    return context.getString(R.string.common_battery_discharge_tip,changeTime(context, batteryWorkTime));
                }
            }
            return "";
        }

        /**
         * Converts whole minutes to text using singular words for 1 and plural words above 1. For
         * example, 125 gives " 2 hours 5 minutes" and 60 gives " 1 hour".
         */
        private String changeTime(Context context, String time) {
            int mTime = Integer.parseInt(time);

            final StringBuilder stringBuffer = new StringBuilder();
            if (mTime >= 60) {
                // The leftover minutes are appended first; a remainder of 0 adds nothing, so whole
                // hours show no minutes part.
                final int min = mTime % 60;
                if (min != 0) {
                    if(min > 1) {
                        stringBuffer.append(" ").append(min).append(" ").append(context.getString(R.string.common_minutes));
                    }else {
                        stringBuffer.append(" ").append(min).append(" ").append(context.getString(R.string.common_unit_min));
                    }
                }
                // The hour part is inserted at the front after the minutes are built, so the hours
                // always come before the minutes in the output.
                final int hour = mTime / 60;
                if(hour > 1){
                    stringBuffer.insert(0, " " + hour + " " + context.getString(R.string.common_hours));
                }else {
                    stringBuffer.insert(0," " + hour + " " + context.getString(R.string.common_unit_hour));
                }
            } else {
                // Below 60 the remainder is the full value, and there is no leading space. For
                // example, 45 gives "45 minutes" and 0 gives an empty string.
                final int min = mTime % 60;
                if (min != 0) {
                    if(min > 1){
                        stringBuffer.append(min).append(" ").append(context.getString(R.string.common_minutes));
                    }else {
                        stringBuffer.append(min).append(" ").append(context.getString(R.string.common_unit_min));
                    }
                }
            }

            return stringBuffer.toString();
        }


        /**
         * Offline is checked first, then charging (status 1), which shows regardless of charge
         * level. Only other states fall through to the percentage bands.
         */
        public int getBatteryStatusIcon() {
            if (4 == status) {
                return R.mipmap.battery_icon_sorry;
            } else if (1 == status) {
                return R.mipmap.battery_icon_charging;
            }
            if (powerPercent >= 80) {
                return R.mipmap.battery_icon_smile;
            } else if (powerPercent > 30) {
                return R.mipmap.battery_icon_normal;
            } else {
                return R.mipmap.battery_icon_hunger;
            }
        }

        /**
         * Maps 1 to 3 to charging, discharging and standby; status 4 and any unknown value both
         * give the offline text.
         */
        public String getStatusString(Context context) {
            switch (status) {
                case 1:
                    return context.getString(R.string.common_battery_charging);

                case 2:
                    return context.getString(R.string.common_battery_discharging);

                case 3:
                    return context.getString(R.string.common_battery_standby);

                case 4:
                    return context.getString(R.string.common_battery_offline);
            }
            return context.getString(R.string.common_battery_offline);
        }
    }

    /**
     * A labelled entry with an icon, a value and an action to run. enableAction defaults to true,
     * and only the five-argument constructor can change it.
     */
    public static final class BatterFunItem {
        public int iconRes;
        public String funName;
        public String value;
        public boolean enableAction = true;
        public Runnable action;

        public BatterFunItem(int iconRes, String funName, String value, Runnable action) {
            this.iconRes = iconRes;
            this.funName = funName;
            this.value = value;
            this.action = action;
        }

        public BatterFunItem(int iconRes, String funName, String value, boolean enableAction, Runnable action) {
            this.iconRes = iconRes;
            this.funName = funName;
            this.value = value;
            this.enableAction = enableAction;
            this.action = action;
        }
    }

    /**
     * One label and value row. When the source state is 4, the mapping above has already replaced
     * value with "--" and unit with "".
     */
    public static final class BatteryInfoItem {
        public String type;
        public String iconUrl;
        public String itemName;
        public String value;
        public String unit;
        public String tips;

        public BatteryInfoItem(String type, String iconUrl, String itemName, String value, String unit, String tips) {
            this.type = type;
            this.iconUrl = iconUrl;
            this.itemName = itemName;
            this.value = value;
            this.unit = unit;
            this.tips = tips;
        }
    }

    /**
     * One battery group as mapped above, holding its own running state and the rows built from
     * that group's entries.
     */
    public static final class BatteryBtnItem {
        public String batEnergyPercent;
        public String batteryBrand;
        public String batteryName;
        public String batteryWorkTime;
        public int runningState;

        public int showHeating;
        public String usableBatCapacity;

        public String unitOfCapacity;
        public List<BatteryInfoItem> baseBatteryBtnBeanList;

        /**
         * Stores the list reference it is given; the mapping above passes a new list for each
         * group.
         */
        public BatteryBtnItem(String batEnergyPercent, String batteryBrand,
                              String batteryName, String batteryWorkTime, int runningState,
                              int showHeating, String usableBatCapacity,
                              String unitOfCapacity, List<BatteryInfoItem> baseBatteryBtnBeanList) {
            this.batEnergyPercent = batEnergyPercent;
            this.batteryBrand = batteryBrand;
            this.batteryName = batteryName;
            this.batteryWorkTime = batteryWorkTime;
            this.runningState = runningState;
            this.showHeating = showHeating;
            this.usableBatCapacity = usableBatCapacity;
            this.unitOfCapacity = unitOfCapacity;
            this.baseBatteryBtnBeanList = baseBatteryBtnBeanList;
        }
    }
}
