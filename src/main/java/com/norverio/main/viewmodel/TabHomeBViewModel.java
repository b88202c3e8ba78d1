/*
 * Fetches the home dashboard statistics and two side lists. getHomeStatisticsData chains five
 * requests in a fixed order (battery, energy, plant, device, then alarm counts), copies each
 * response into a statistics object and stores it through Injection.statistics() before the next
 * request starts. getToolsList and getHomeEquivalentHourRankList publish their responses unchanged
 * through LiveData. getMsgStatistics reduces per-category message counts to a single unread flag.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.statistics.AlarmStatisticsData;
import com.norverio.common.data.statistics.BatteryStatisticsData;
import com.norverio.common.data.statistics.EnergyStatisticsData;
import com.norverio.common.data.statistics.InverterStatisticsData;
import com.norverio.common.data.statistics.PlantStatisticsData;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.EquivalentHourRankBean;
import com.norverio.common.net.response.GetAlarmCountInfoResponse;
import com.norverio.common.net.response.GetHomeBatteryStatisticsDataResponse;
import com.norverio.common.net.response.GetHomeDeviceStatisticsDataResponse;
import com.norverio.common.net.response.GetHomeEneryStatisticsDataResponse;
import com.norverio.common.net.response.GetHomePlantStatisticsDataResponse;
import com.norverio.common.net.response.MsgStatisticsBean;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class TabHomeBViewModel extends BaseViewModel {

    /**
     * True when the unread counts summed over all message categories are positive.
     */
    public MutableLiveData<Boolean> hasUnreadMessage = new MutableLiveData<>();

    public MutableLiveData<List<ToolBean>> toolList = new MutableLiveData<>();
    /**
     * Both lists are replaced whole on each successful request, with no merging.
     */
    public MutableLiveData<List<EquivalentHourRankBean>> hourRankList = new MutableLiveData<>();

    public TabHomeBViewModel() {
    }

    /**
     * Each flatMap stage runs only after the previous response arrives, and an error in any
     * request ends the chain, so the stages before it have already stored their data and the later
     * stages are not run.
     */
    public void getHomeStatisticsData() {
        NetManager.getInstance().getHomeBatteryStatisticsData()
                .flatMap((Function<GetHomeBatteryStatisticsDataResponse, ObservableSource<GetHomeEneryStatisticsDataResponse>>) response -> {
                    BatteryStatisticsData batteryStatisticsData = new BatteryStatisticsData();
                    // Fields are copied one-to-one from the response; no totals or rates are
                    // computed here.
                    batteryStatisticsData.batteryNumTotal = response.getBatteryNumTotal();
                    batteryStatisticsData.batteryNumCharging = response.getBatteryNumCharging();
                    batteryStatisticsData.batteryNumFullyCharged = response.getBatteryNumFullyCharged();
                    batteryStatisticsData.batteryNumDischarge = response.getBatteryNumDischarge();
                    batteryStatisticsData.batteryNumStandby = response.getBatteryNumStandby();
                    batteryStatisticsData.batteryNumOffline = response.getBatteryNumOffline();
                    batteryStatisticsData.batteryOnlineRate = response.getBatteryOnlineRate();

                    // Stored before the energy request is issued, so a failure further down the
                    // chain does not prevent this battery snapshot from being saved.
                    Injection.statistics().setBatteryStatisticsData(batteryStatisticsData);

                    return NetManager.getInstance().getEnergyStatisticsData();
                })
                .flatMap((Function<GetHomeEneryStatisticsDataResponse, ObservableSource<GetHomePlantStatisticsDataResponse>>) response -> {
                    EnergyStatisticsData energyStatisticsData = new EnergyStatisticsData();
                    energyStatisticsData.totalPvEnergy = response.getTotalPvEnergy();
                    energyStatisticsData.todayPvEnergy = response.getTodayPvEnergy();
                    energyStatisticsData.monthPvEnergy = response.getMonthPvEnergy();
                    energyStatisticsData.yearPvEnergy = response.getYearPvEnergy();

                    Injection.statistics().setEnergyStatisticsData(energyStatisticsData);
                    return NetManager.getInstance().getHomePlantStatisticsData();
                })
                .flatMap((Function<GetHomePlantStatisticsDataResponse, ObservableSource<GetHomeDeviceStatisticsDataResponse>>) response -> {
                    PlantStatisticsData plantStatisticsData = new PlantStatisticsData();
                    plantStatisticsData.plantNumTotal = response.getPlantNumTotal();
                    plantStatisticsData.plantNumNormal = response.getPlantNumNormal();
                    plantStatisticsData.plantNumAlarm = response.getPlantNumAlarm();
                    plantStatisticsData.plantNumOffline = response.getPlantNumOffline();
                    plantStatisticsData.plantNumNotMonitor = response.getPlantNumNotMonitor();
                    plantStatisticsData.plantNormalRate = response.getPlantNormalRate();
                    plantStatisticsData.plantTotalCapacity = response.getPlantTotalCapacity();

                    Injection.statistics().setPlantStatisticsData(plantStatisticsData);
                    return NetManager.getInstance().getHomeDeviceStatisticsData();
                })
                .flatMap((Function<GetHomeDeviceStatisticsDataResponse, ObservableSource<GetAlarmCountInfoResponse>>) response -> {
                    InverterStatisticsData inverterStatisticsData = new InverterStatisticsData();
                    inverterStatisticsData.deviceNumTotal = response.getDeviceNumTotal();
                    inverterStatisticsData.deviceNumNormal = response.getDeviceNumNormal();
                    inverterStatisticsData.deviceNumAlarm = response.getDeviceNumAlarm();
                    inverterStatisticsData.deviceNumOffline = response.getDeviceNumOffline();
                    inverterStatisticsData.deviceNumNotMonitor = response.getDeviceNumNotMonitor();
                    inverterStatisticsData.deviceNormalRate = response.getDeviceNormalRate();

                    Injection.statistics().setInverterStatisticsData(inverterStatisticsData);
                    // The alarm count request uses the fixed state argument 1, and its response
                    // goes to the observer below rather than to another flatMap stage.
                    return NetManager.getInstance().getAlarmLevelCountInState(1);
                })
                .subscribe(new LambdaObserver<>(new XYObserver<GetAlarmCountInfoResponse>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The screen switches to content here rather than in onSuccess, and this
                        // observer shows no error state.
                        lceState.showContent();
                    }

                    @Override
                    public void onSuccess(GetAlarmCountInfoResponse response) {
                        // A null alarm response skips the store, so the alarm statistics saved
                        // earlier stay unchanged.
                        if (response != null) {
                            AlarmStatisticsData alarmStatisticsData = new AlarmStatisticsData();
                            alarmStatisticsData.isShowAlarm = response.isShowFlag();
                            alarmStatisticsData.alarmUrgent = response.getUrgentAlarmNum();
                            alarmStatisticsData.alarmImportant = response.getImportantAlarmNum();
                            alarmStatisticsData.alarmGeneral = response.getGeneralAlarmNum();

                            Injection.statistics().setAlarmStatisticsData(alarmStatisticsData);
                        }
                    }
                }));
    }

    public void getToolsList() {
        // Requests the tool list with argument 1 and publishes it as is; the onStart and onFailure
        // overrides only call the base behaviour.
        NetManager.getInstance().getToolsList(1).startSub(new XYObserver<List<ToolBean>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(List<ToolBean> data) {
                toolList.setValue(data);
            }
        });
    }

    public void getMsgStatistics() {
        NetManager.getInstance().getMsgStatistics().startSub(new XYObserver<List<MsgStatisticsBean>>() {
            @Override
            public void onSuccess(List<MsgStatisticsBean> data) {
                // A null response skips the update, so hasUnreadMessage keeps its last value.
                if (data != null) {
                    // Example: categories with total 5 and read 3, and total 2 and read 2, sum to
                    // 2 + 0 = 2, so the flag becomes true; an empty list sums to 0 and gives
                    // false.
                    int unreadSum = 0;
                    for (MsgStatisticsBean bean : data) {
                        unreadSum += (bean.getTotalNum() - bean.getReadNum());
                    }
                    hasUnreadMessage.setValue(unreadSum > 0);
                }
            }
        });
    }

    public void getHomeEquivalentHourRankList(int type) {
        // The type argument is passed straight to the request, and the result list replaces
        // hourRankList's value.
        NetManager.getInstance().getHomeEquivalentHourRankList(type).startSub(new XYObserver<List<EquivalentHourRankBean>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(List<EquivalentHourRankBean> data) {
                hourRankList.setValue(data);
            }
        });
    }
}
