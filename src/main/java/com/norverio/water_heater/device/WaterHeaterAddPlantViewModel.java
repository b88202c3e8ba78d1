/*
 * Holds the plan screen's identifiers and sends the boost time save request. The loading dialog
 * shows while the request runs; on success the top activity closes and the change is announced.
 */
package com.norverio.water_heater.device;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.SaveEddiTimeEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class WaterHeaterAddPlantViewModel extends BaseViewModel {

    /**
     * Filled from intent extras by WaterHeaterAddPlantActivity.initData before any save.
     */
    public String deviceSn;
    //进入类型，1：新增计划，2点击修改计划
    public int enterType;

    public int heaterNum;

    public String slot;

    /** 保存热水器Boost计划的开始时间、持续时间和生效星期 */
    public void saveEddiBoostTime(String slot, String startTime, String duration, String effectiveWeek) {
        // Uses the slot argument rather than the slot field, though the activity passes the field;
        // deviceSn comes from the field. Times are four-digit strings without colons, and
        // effectiveWeek is the per-day "1"/"0" string.
        NetManager.getInstance().saveEddiBoostTime(
                        deviceSn,
                        slot,
                        startTime,
                        duration,
                        effectiveWeek)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // SaveEddiTimeEvent carries enterType so subscribers can tell a new plan
                        // from an edit.
                        ActivityUtils.getTopActivity().finish();
                        EventBusUtil.postEvent(new SaveEddiTimeEvent(enterType));
                    }
                });
    }
}
