/*
 * Loads, edits and saves a device's PV-priority selling plan through NetManager, and checks plan
 * rows before a save. Each request shows the shared loading dialog when it starts and hides it
 * when it finishes. A successful fetch publishes the bean to pvPrioritySellPlanBean, a successful
 * switch change triggers a fresh fetch, and a successful save only shows a toast. The range check
 * reads the min and max power from the last fetched bean, so it depends on
 * getListPvPrioritySellPlan having succeeded first.
 */
package com.norverio.battery;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PvPrioritySellPlanBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PvPrioritySaleViewModel extends BaseViewModel {
    /**
     * Serial sent with every request in this class; nothing here sets it, so the caller must set
     * it before calling any of them.
     */
    public String deviceSn;

    public int pvPrioritySellSwitch;

    /**
     * Holds the last fetched plan; observers get it after each successful fetch, and
     * isParameterOutRange reads its power limits.
     */
    public MutableLiveData<PvPrioritySellPlanBean> pvPrioritySellPlanBean = new MutableLiveData<>();

    public void getListPvPrioritySellPlan() {
        NetManager.getInstance().getListPvPrioritySellPlan(deviceSn)
                .startSub(new XYObserver<PvPrioritySellPlanBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PvPrioritySellPlanBean bean) {
                        pvPrioritySellPlanBean.setValue(bean);
                    }
                });
    }

    public void editPrioritySellSwitch(int sellSwitch) {
        NetManager.getInstance().editPrioritySellSwitch(deviceSn, sellSwitch)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Refetches after a successful switch change, so observers get the plan as
                        // the server now holds it rather than a locally patched copy.
                        getListPvPrioritySellPlan();
                    }
                });
    }

    /**
     * planList is sent as an already-serialized string and is not checked here; validation is left
     * to the caller, e.g. via isParameterEmpty and isParameterOutRange.
     */
    public void savePvPrioritySellPlan(String planList) {
        NetManager.getInstance().savePvPrioritySellPlan(deviceSn, planList)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(R.string.common_save_success);
                    }
                });
    }

    /**
     * Returns true at the first row that lacks a start time, end time, strategy or at least one
     * weekday, or that lacks a power value when its strategy is anything but "0"; a null or empty
     * list returns false. Example: a row with strategy "1" and empty power returns true, while
     * strategy "0" with empty power passes.
     */
    public boolean isParameterEmpty(List<PvPrioritySellPlanBean.PlanListBean> planList) {

        if (planList != null) {
            for (PvPrioritySellPlanBean.PlanListBean bean : planList) {
                if (TextUtils.isEmpty(bean.getStartTime())
                        || TextUtils.isEmpty(bean.getEndTime())
                        || TextUtils.isEmpty(bean.getStrategy())
                        || TextUtils.isEmpty(bean.getStrategy())
                        || bean.getWeekDays() == null
                        || bean.getWeekDays().isEmpty()
                        || (!"0".equals(bean.getStrategy()) && TextUtils.isEmpty(bean.getPower()))
                ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true at the first row whose strategy isn't "0" and whose non-empty power falls below
     * minPower or above maxPower; the bounds are inclusive, so with min 0 and max 5, "5" passes
     * and "5.1" fails. Empty powers are skipped here because isParameterEmpty reports them, and a
     * non-numeric power or limit makes Double.parseDouble throw NumberFormatException.
     */
    public boolean isParameterOutRange(List<PvPrioritySellPlanBean.PlanListBean> planList) {

        if (planList != null) {
            PvPrioritySellPlanBean value = pvPrioritySellPlanBean.getValue();
            String maxPower = value.getMaxPower();
            String minPower = value.getMinPower();
            for (PvPrioritySellPlanBean.PlanListBean bean : planList) {
                if (!"0".equals(bean.getStrategy())) {
                    String power = bean.getPower();
                    if (!TextUtils.isEmpty(power)) {
                        if (Double.parseDouble(power) < Double.parseDouble(minPower)
                                || Double.parseDouble(power) > Double.parseDouble(maxPower)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
