/*
 * Backs the heat pump detail screen. It loads the device detail, switches the operating mode, sets
 * temperatures, powers the device on and off, and binds a third-party account with an OAuth2
 * token. The identity fields plantUid, deviceCode and brandId must be set before any call. The
 * detail load drives lceState, which controls whole-page loading, content and error. The other
 * actions use the ldState loading dialog. Mode switch, power on and power off each post their own
 * LiveData value and then reload the detail, so the screen refreshes through heatPumpDetailBean.
 * The temperature fields are read only when setTargetTemp builds its request.
 */
package com.norverio.plant.heat_pump;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.HeatPumpBoundEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.HeatPumpDetailBean;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;

import io.reactivex.disposables.Disposable;

public class HeatPumpDetailViewModel extends BaseViewModel {
    public String plantUid;
    public String deviceCode;
    public String brandId; // 第三方品牌id
    /**
     * Only bindByOauth2 reads this field, and passes it to the binding-device screen after a
     * successful bind.
     */
    public ThirdBrandBean thirdBrandBean;
    /**
     * The detail is delivered as a one-shot event, and a null response body is never posted.
     */
    public SingleLiveEvent<HeatPumpDetailBean> heatPumpDetailBean = new SingleLiveEvent<>();

    /**
     * This flag is cleared after the first successful detail load and is never set back to true in
     * this class.
     */
    public boolean isFirst = true;
    public MutableLiveData<Boolean> devicePowerOn = new MutableLiveData<>();
    public MutableLiveData<Boolean> devicePowerShutdown = new MutableLiveData<>();
    public MutableLiveData<String> deviceHeatMode = new MutableLiveData<>();

    public boolean isOpen = true;
    /**
     * setTargetTemp sends targetTemp and waterTemp exactly as they are at call time, so callers
     * update them first. No clamping to the min and max fields happens in this class.
     */
    public float targetTemp = 0;
    public float minTargetTemp = 0;
    public float maxTargetTemp = 100;
    public float waterTemp = 0;
    public int minWaterTemp = 0;
    public int maxWaterTemp = 100;
    /**
     * devicePowerOn and devicePowerShutdown send this field. deviceHeatMode and setTargetTemp take
     * a mode parameter instead and never write to this field.
     */
    public String heatModel; // "HEATING", "COOLING", "HOT_WATER", "HOT_WATER_HEATING", "HOT_WATER_COOLING"

    /**
     * 获取热泵详情
     */
    public void getHeatPumpDetail() {
        // This load reports through lceState rather than the dialog, so a failure switches the
        // whole page to its error view instead of showing a dialog.
        NetManager.getInstance().getHeatPumpDetail(plantUid, deviceCode, brandId)
                .startSub(new XYObserver<HeatPumpDetailBean>() {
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
                    public void onSuccess(HeatPumpDetailBean heatPumpDetailBean) {
                        // Content is shown while isFirst is still true, so anything that checks
                        // isFirst when reacting to this state still sees it as the first load.
                        lceState.showContent();
                        // The flag is cleared even when the body is null, in which case no detail
                        // is posted.
                        HeatPumpDetailViewModel.this.isFirst = false;
                        if (heatPumpDetailBean != null) {
                            HeatPumpDetailViewModel.this.heatPumpDetailBean.setValue(heatPumpDetailBean);
                        }
                    }
                });
    }

    /**
     * 热泵切换采暖/制冷操作模式
     */
    public void deviceHeatMode(String heatModel) {
        // The heatModel parameter hides the field with the same name, so the field keeps its old
        // value. The new mode is reported only through the deviceHeatMode LiveData.
        NetManager.getInstance().deviceHeatMode(plantUid, deviceCode, heatModel)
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
                    public void onSuccess(Object object) {
                        // The requested mode is posted first and the detail is reloaded
                        // afterwards, so observers learn the new mode before the refreshed detail
                        // arrives.
                        deviceHeatMode.setValue(heatModel);
                        getHeatPumpDetail();
                    }
                });
    }

    /**
     * 设置热泵温度
     */
    public void setTargetTemp(String heatModel, boolean showLoading) {
        // The mode decides which of the three strings are filled, and the others are sent as null.
        // Heating modes use targetTemperature and cooling modes use targetTemp. For example,
        // "HOT_WATER_COOLING" with targetTemp 22.5 and waterTemp 50 sends targetTemp "22.5",
        // targetTemperature null and hotWaterTemp "50.0". An unmatched mode sends all three as
        // null. The local targetTemp hides the field, which is why the field is read through this.
        String targetTemp = null;
        String hotWaterTemp = null;
        String targetTemperature = null;
        if ("HOT_WATER".equals(heatModel)) {
            hotWaterTemp = String.valueOf(waterTemp);
        } else if ("HEATING".equals(heatModel)) {
            targetTemperature = String.valueOf(this.targetTemp);
        } else if ("COOLING".equals(heatModel)) {
            targetTemp = String.valueOf(this.targetTemp);
        } else if ("HOT_WATER_HEATING".equals(heatModel)) {
            targetTemperature = String.valueOf(this.targetTemp);
            hotWaterTemp = String.valueOf(waterTemp);
        } else if ("HOT_WATER_COOLING".equals(heatModel)) {
            targetTemp = String.valueOf(this.targetTemp);
            hotWaterTemp = String.valueOf(waterTemp);
        }

        NetManager.getInstance().setTargetTemp(plantUid, deviceCode,heatModel,
                targetTemp, targetTemperature,hotWaterTemp)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // onStart and onFinish check the same flag, so the dialog is either both
                        // shown and hidden or never shown. Passing false lets a caller send the
                        // value without a dialog.
                        if(showLoading) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(showLoading) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {
                        // Success is only logged: unlike the other actions, the detail is not
                        // reloaded here.
                        AppLog.d("jason", "setTargetTemp成功==");
                    }
                });
    }

    /**
     * 热泵开机
     */
    public void devicePowerOn() {
        // The mode comes from the heatModel field, so it must be set before this call.
        NetManager.getInstance().devicePowerOn(plantUid, deviceCode, heatModel)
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
                    public void onSuccess(Object object) {
                        devicePowerOn.setValue(true);
                        getHeatPumpDetail();
                    }
                });

    }

    /**
     * 热泵关机
     */
    public void devicePowerShutdown() {
        // Shutdown also sends the heatModel field, and on success posts its event and reloads the
        // detail in the same order as power on.
        NetManager.getInstance().devicePowerShutdown(plantUid, deviceCode, heatModel)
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
                    public void onSuccess(Object object) {
                        devicePowerShutdown.setValue(true);
                        getHeatPumpDetail();
                    }
                });
    }

    /**
     * 绑定oauth2 Token
     * @param oauth2Token oauth2 Token
     */
    public void bindByOauth2(String oauth2Token) {
        // The brandId field is used here as the brand identifier, alongside plantUid and the
        // token.
        NetManager.getInstance().bindByOauth2(plantUid, brandId, oauth2Token)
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
                        // The bound event is posted before navigating, so subscribers such as the
                        // brand list can reload before this screen finishes.
                        EventBusUtil.postEvent(new HeatPumpBoundEvent());
                        RouteUtil.forwardBindingDevice(plantUid, thirdBrandBean);
                        ActivityUtils.getTopActivity().finish();
                    }
                });

    }

    /**
     * 判断是否是热水泵 "HOT_WATER", "HEATING", "HOT_WATER_HEATING"
     */
    public boolean isHotView(String heatModel) {
        // "COOLING", "HOT_WATER_COOLING", null and any other string all return false.
        return "HOT_WATER".equals(heatModel)
                || "HEATING".equals(heatModel)
                || "HOT_WATER_HEATING".equals(heatModel);
    }
}
