/*
 * Holds the state of the battery mode screen and runs each of its settings requests through
 * NetManager, publishing results as LiveData the screen observes. The screen sets deviceSn,
 * moduleSn, plantUid and chargerSn first, since the requests read those fields when they are
 * built. Most requests show the shared loading dialog while running. On success each one updates
 * its own LiveData and then re-reads the selected plant, reloads the work mode or fires
 * refreshDataEvent. Plain-string server replies choose between updating a switch and opening a
 * TipDialog on the top activity.
 */
package com.norverio.battery;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BatteryModeInfoBean;
import com.norverio.common.net.response.ChargerWorkPlanBean;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.TipDialog;

import io.reactivex.disposables.Disposable;

/**
 * 电池模式
 */
public class BatteryModeViewModel extends BaseViewModel {
    /**
     * These identifiers are read when each request is built, so they must be set before the call
     * that needs them; changing them later does not affect a request already sent.
     */
    public String deviceSn;
    public String moduleSn;
    public String plantUid;
    /**
     * Only getChargerSnChargePlanData reads this serial.
     */
    public String chargerSn;
    /**
     * Starts true and becomes false after the first successful work-mode load; nothing in this
     * class sets it back to true.
     */
    public boolean isFirst = true;
    /**
     * Holds the argument of the latest getPlantDeviceWorkMode call; plantSavingCheck passes true
     * after a saving change succeeds.
     */
    public boolean isRefresh = false;

    public MutableLiveData<Boolean> isNegativePriceOn = new MutableLiveData<>(); //负电价开启
    public MutableLiveData<Boolean> isSeducePvOn = new MutableLiveData<>(); //引电即时开启
    /**
     * Starts as false so observers get a definite value before any switch; the other switch
     * LiveData start with no value.
     */
    public MutableLiveData<Boolean> isOutagePlanOn = new MutableLiveData<>(false); //停电计划
    /**
     * Carries the raw optResult string from checkPlantAiSavingSetting, and is left unchanged when
     * that response is null.
     */
    public MutableLiveData<String> optResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSavingPlanOn = new MutableLiveData<>(); //节能计划开启
    public MutableLiveData<BatteryModeInfoBean> batteryModeInfo = new MutableLiveData<>();
    public MutableLiveData<ChargerWorkPlanBean> chargerWorkPlan = new MutableLiveData<>();
    /**
     * Fires with no payload after an outage plan switch, add, edit or delete succeeds, so the
     * screen can reload its data.
     */
    public SingleLiveEvent<Void> refreshDataEvent = new SingleLiveEvent<>();

    /**
     * These setters wrap MutableLiveData.setValue, which must run on the main thread; the request
     * callbacks below call them from onSuccess.
     */
    public void setNegativePriceOn(boolean negativePriceOn) {
        isNegativePriceOn.setValue(negativePriceOn);
    }

    public void setSeducePvOn(boolean seducePvOn) {
        isSeducePvOn.setValue(seducePvOn);
    }

    public void setSavingPlanOn(boolean savingPlanOn) {
        isSavingPlanOn.setValue(savingPlanOn);
    }

    public Boolean mIsOutagePlanOn;

    public BatteryModeInfoBean mBatteryModeInfo = null;

    /**
     * 设置负电价
     */
    public void editPlantNegativePriceStrategy(String plantUid, int status) {
        // Sends status to the server. The success branch treats 1 as on and any other value as
        // off.
        NetManager.getInstance().editPlantNegativePriceStrategy(plantUid, status).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object s) {
                // Only String replies are handled; a null body or any other type ends the callback
                // without changing state.
                if (s == null || !(s instanceof String)) {
                    return;
                }

                // On "success" the switch follows status: 1 sets it on and 0 or any other value
                // sets it off. The selected plant is then re-read so shared plant info matches. A
                // string outside the four handled ones is ignored.
                if ("success".equals(s)) {
                    if (status == 1) {
                        setNegativePriceOn(true);
                    } else {
                        setNegativePriceOn(false);
                    }

                    getPlantInfo();
                } else if ("networkError".equals(s)) {
                    showNetworkError();
                } else if ("notSupport".equals(s)) {
                    showNotSupport();
                } else if ("needPrice".equals(s)) {
                    // Passes the plantUid argument, not the field, so the price screen opens for
                    // the plant that was just edited.
                    showNeedPrice(plantUid);
                }
            }
        });
    }

    /**
     * 引电即时
     */
    public void editPlantReducePv(String plantUid, int status) {
        // Uses the same reply handling as the negative price request, but drives isSeducePvOn and
        // shows the PV price prompt for "needPrice".
        NetManager.getInstance().editPlantReducePv(plantUid, status).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object s) {
                if (s == null || !(s instanceof String)) {
                    return;
                }

                if ("success".equals(s)) {
                    if (status == 1) {
                        setSeducePvOn(true);
                    } else {
                        setSeducePvOn(false);
                    }

                    getPlantInfo();
                } else if ("networkError".equals(s)) {
                    showNetworkError();
                } else if ("notSupport".equals(s)) {
                    showNotSupport();
                } else if ("needPrice".equals(s)) {
                    showNeedPvPrice(plantUid);
                }
            }
        });
    }

    /**
     * The dialog helpers build a TipDialog on whichever activity is on top at call time. Here the
     * confirm button routes to the power price screen for the given plant.
     */
    private static void showNeedPrice(String plantUid) {
        new TipDialog(ActivityUtils.getTopActivity())
                .setContent(ActivityUtils.getTopActivity().getString(R.string.common_please_configure_dynamic_electricity_purchase))
                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_set_power_price), v -> {
                    RouteUtil.forwardSetPowerPrice(plantUid);
                    return true;
                })
                .show();
    }

    /**
     * Differs from showNeedPrice only in its message text.
     */
    private static void showNeedPvPrice(String plantUid) {
        new TipDialog(ActivityUtils.getTopActivity())
                .setContent(ActivityUtils.getTopActivity().getString(R.string.common_configure_dynamic_purchase_pricing))
                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_set_power_price), v -> {
                    RouteUtil.forwardSetPowerPrice(plantUid);
                    return true;
                })
                .show();
    }

    /**
     * This dialog and the next have only a confirm button and a fixed message; their confirm
     * handler just returns true.
     */
    private static void showNotSupport() {
        new TipDialog(ActivityUtils.getTopActivity())
                .setContent(ActivityUtils.getTopActivity().getString(R.string.common_Please_upgrade_firmware_try_again))
                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_ok), v -> true)
                .show();
    }

    private static void showNetworkError() {
        new TipDialog(ActivityUtils.getTopActivity())
                .setContent(ActivityUtils.getTopActivity().getString(R.string.common_Device_network_error_please_retry))
                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_ok), v -> true)
                .show();
    }


    /**
     * Re-fetches the plant currently selected in shared data, using that plant's own uid rather
     * than the plantUid field, and stores the reply back as the selection so its observers see the
     * update. It does nothing when no plant is selected.
     */
    public void getPlantInfo() {
        PlantBasicInfo mPlantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (mPlantBasicInfo != null) {
            NetManager.getInstance().getPlantInfo(mPlantBasicInfo.getPlantUid()).startSub(new XYObserver<PlantBasicInfo>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(PlantBasicInfo info) {
                    Injection.shareData().setSelectPlantInfo(info);
                }
            });
        }
    }

    /**
     * Drives the page state: loading on start, error on failure, content on success. On success it
     * also publishes the bean and clears isFirst.
     */
    public void getPlantDeviceWorkMode(boolean isRefresh) {
        this.isRefresh = isRefresh;
        NetManager.getInstance().getPlantDeviceWorkMode(plantUid, deviceSn, moduleSn)
                .startSub(new XYObserver<BatteryModeInfoBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(BatteryModeInfoBean batteryModeInfoBean) {
                        lceState.showContent();
                        batteryModeInfo.setValue(batteryModeInfoBean);
                        isFirst = false;
                    }
                });
    }

    /**
     * The same isNeedLoading flag is checked in onStart and onFinish, so the dialog is hidden only
     * when this call showed it; false gives a silent refresh.
     */
    public void getChargerSnChargePlanData(boolean isNeedLoading) {
        NetManager.getInstance().getChargerSnChargePlanData(this.chargerSn)
                .startSub(new XYObserver<ChargerWorkPlanBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        if (isNeedLoading) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isNeedLoading) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(ChargerWorkPlanBean chargerWorkPlanBean) {
                        chargerWorkPlan.setValue(chargerWorkPlanBean);
                    }
                });
    }

    //切换停电计划
    public void switchOutagePlan(boolean isChecked) {
        // Sends "1" for checked and "0" for unchecked. isOutagePlanOn changes only in onSuccess,
        // so after a failure it keeps its previous value.
        NetManager.getInstance().switchOutagePlan(this.plantUid, this.deviceSn, this.moduleSn,
                isChecked ? "1" : "0")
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
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The new state is stored before the refresh event fires, so a reload
                        // triggered by the event already sees it.
                        isOutagePlanOn.setValue(isChecked);
                        refreshDataEvent.call();
                    }
                });

    }

    //节能计划查询
    public void checkPlantAiSavingSetting() {
        NetManager.getInstance().checkPlantAiSavingSetting(this.plantUid)
                .startSub(new XYObserver<FunctionSetUpdate>() {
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
                    public void onSuccess(FunctionSetUpdate functionSetUpdate) {
                        // A null response leaves optResult unchanged.
                        if (functionSetUpdate != null) {
                            optResult.setValue(functionSetUpdate.getOptResult());
                        }
                    }
                });
    }

    //节能计划开启保存
    public void plantSavingCheck(boolean isSavingPlanOn) {
        // Both numeric arguments carry the same flag: true sends 1 and 1, false sends 0 and 0. The
        // last argument is always null here.
        NetManager.getInstance().plantSavingCheck(this.plantUid, isSavingPlanOn ? 1 : 0
                , isSavingPlanOn ? 1 : 0, null)
                .startSub(new XYObserver<FunctionSetUpdate>() {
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
                    public void onSuccess(FunctionSetUpdate status) {
                        // Only an optResult of "success" acts. Turning on opens the result screen
                        // and does not set isSavingPlanOn. Turning off sets it to false. Both
                        // paths then reload the work mode with isRefresh true.
                        if (StringUtils.equals(status.getOptResult(), "success")) {
                            if (isSavingPlanOn) {
                                RouteUtil.forwardAiSavingOpenResult(plantUid);
                            } else {
                                // Qualified with the outer class because the parameter
                                // isSavingPlanOn hides the LiveData field of the same name.
                                BatteryModeViewModel.this.isSavingPlanOn.setValue(false);
                            }
                            //节能执行成功，重新获取工作模式
                            getPlantDeviceWorkMode(true);
                        }
                    }
                });
    }


    //节能计划 天气开关
    public void switchWeatherFun(boolean isOpen) {
        // No loading dialog is shown for the weather call itself. On success it always re-runs
        // plantSavingCheck(true), so saving is switched on and, if that succeeds, the result
        // screen opens even when the plan was off before.
        NetManager.getInstance().updateWeatherSwitch(this.plantUid, isOpen).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Object o) {
                //天气打开关闭，再次调用节能开关
                plantSavingCheck(true);

            }
        });
    }

    /**
     * outagePlan is sent as given. Success only fires refreshDataEvent and leaves the reload to
     * the screen.
     */
    public void addOutagePlan(String outagePlan) {
        NetManager.getInstance().addOutagePlan(this.plantUid, this.deviceSn, this.moduleSn,outagePlan)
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
                        refreshDataEvent.call();
                    }
                });
    }

    /**
     * Works like addOutagePlan, but targets the existing plan named by outagePlanId.
     */
    public void editOutagePlan(String outagePlanId,String outagePlan) {
        NetManager.getInstance().editOutagePlan(this.plantUid, this.deviceSn, this.moduleSn,outagePlanId,outagePlan)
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
                        refreshDataEvent.call();
                    }
                });
    }

    /**
     * Removes the plan with outagePlanId; success fires refreshDataEvent just like add and edit.
     */
    public void deleteOutagePlan(String outagePlanId) {
        NetManager.getInstance().deleteOutagePlan(this.plantUid, this.deviceSn, this.moduleSn,outagePlanId)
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
                        refreshDataEvent.call();
                    }
                });
    }
}
