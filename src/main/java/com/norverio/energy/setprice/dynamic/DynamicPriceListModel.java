/*
 * Holds the dynamic price screen's parameters and LiveData and sends its network requests through
 * NetManager. The activity fills the public fields from intent extras before any request runs.
 * getLatestDynamicPrice loads the full extend data (remark, days, extend info) and drives
 * lceState; when an area is needed and none is known, it first loads the configured areas, selects
 * the first and then loads prices for that province. getLatestDynamicPrice1 reloads only the day
 * list behind a loading dialog. getDynamicPriceSettingsDetail fills powerPrice, and deletePrice
 * fires deletePriceSuccessEvent on success.
 */
package com.norverio.energy.setprice.dynamic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.DynamicPriceExtendBean;
import com.norverio.common.net.response.DynamicPriceItemBean;
import com.norverio.common.net.response.SuitAreaBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DynamicPriceListModel extends BaseViewModel {
    public String plantUid;
    public String settingsDynamicPriceId;
    public String priceSettingId;
    public String templateId;   // 电价模板id
    public boolean isAllArea;
    public boolean showTaxRate;
    /**
     * Sent as the province filter in both price requests, and replaced by setSelectArea.
     */
    public String provinceCode = "";
    /**
     * 是否需要去请求区域信息
     */
    public boolean needGetArea = true;
    public boolean onlyView = false;
    /**
     * Set by the activity from the powerPrice response.
     */
    public AddPowerPriceRequest.DynamicPriceBean dynamicPriceBean;   //  从详情接口中存储
    /**
     * Set by the activity from the powerPrice response, and passed to the tax-rate edit screen.
     */
    public String currency;
    /**
     * 地区
     */
    private final MutableLiveData<SuitAreaBean> _suitAreaBean =
            new MutableLiveData<>();
    public LiveData<SuitAreaBean> suitAreaBean = _suitAreaBean;

    /**
     * 动态电价的列表
     */
    private final MutableLiveData<List<DynamicPriceItemBean>> _dynamicPriceList = new MutableLiveData<>();
    public LiveData<List<DynamicPriceItemBean>> dynamicPriceList = _dynamicPriceList;

    public MutableLiveData<AddPowerPriceRequest> powerPrice = new MutableLiveData<>();  //  电价信息数据

    public MutableLiveData<DynamicPriceExtendBean> dynamicPriceExtendBean = new MutableLiveData<>();
    /**
     * Filled once by the area request in getLatestDynamicPrice; while it is non-empty the area
     * request is skipped.
     */
    private final List<SuitAreaBean> areaBeanList = new ArrayList<>();
    /**
     * 删除电价成功的回调
     */
    public SingleLiveEvent<Void> deletePriceSuccessEvent = new SingleLiveEvent<>();
    /**
     * Cleared on the first successful getLatestDynamicPrice, after which the activity stops
     * switching the status layout.
     */
    public boolean isFirst = true;
    /**
     * 获取动态电价详情
     */
    public void getDynamicPriceSettingsDetail(String priceSettingId) {
        // The only result handling here is that the response is pushed to powerPrice, which the
        // activity observes.
        NetManager.getInstance().getPriceSettingsDetail(plantUid,priceSettingId).subscribe(new LambdaObserver<AddPowerPriceRequest>(new XYObserver<AddPowerPriceRequest>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override  
            public void onSuccess(AddPowerPriceRequest addPowerPriceRequest) {
                powerPrice.setValue(addPowerPriceRequest);
            }
        }));
    }

    public void getLatestDynamicPrice() {
        // 获取最新电价配置的动态电价列表
        Observable<DynamicPriceExtendBean> s1 = NetManager.getInstance().getLatestDynamicPriceExtend(priceSettingId, settingsDynamicPriceId, provinceCode, plantUid);
        Observable<DynamicPriceExtendBean> s2;
        // Fetches areas only when the province is not fixed, the screen is not all-area and no
        // areas are known yet, so later refreshes reuse the selected province.
        if (needGetArea && !isAllArea && areaBeanList.isEmpty()) {
            // 获取已配置电价的电网信息
            s2 = NetManager.getInstance().getDynamicPriceSettingArea(settingsDynamicPriceId)
                    .flatMap(areaBeans -> {
                        areaBeanList.clear();
                        areaBeanList.addAll(areaBeans);
                        // Selects the first area before building the price request, so that
                        // request reads the updated provinceCode and not the empty one.
                        SuitAreaBean areaBean = areaBeanList.get(0);
                        setSelectArea(areaBean);
                        return NetManager.getInstance().getLatestDynamicPriceExtend(priceSettingId, settingsDynamicPriceId, provinceCode, plantUid);
                    });
        } else {
            // 走正常逻辑
            s2 = s1;
        }
        s2.subscribe(new LambdaObserver<>(new XYObserver<DynamicPriceExtendBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // Loading, error and content states feed the activity's status layout and the end
                // of its pull-to-refresh.
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                lceState.showError();
            }

            @Override
            public void onSuccess(DynamicPriceExtendBean data) {
                lceState.showContent();
                // isFirst is cleared before the data is set, so an error from any later load no
                // longer replaces the content.
                isFirst = false;
                dynamicPriceExtendBean.setValue(data);
            }
        }));
    }

    /**
     * Uses a different endpoint from getLatestDynamicPrice that returns only the day list, and
     * shows a loading dialog instead of changing lceState.
     */
    public void getLatestDynamicPrice1() {
        // 获取最新电价配置的动态电价列表
        NetManager.getInstance().getLatestDynamicPrice(priceSettingId, settingsDynamicPriceId, provinceCode, plantUid)
                .startSub(new XYObserver<List<DynamicPriceItemBean>>() {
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
                    public void onSuccess(List<DynamicPriceItemBean> data) {
                        _dynamicPriceList.setValue(data);
                    }
                });
    }


    public List<SuitAreaBean> getAreaBeanList() {
        return areaBeanList;
    }

    /**
     * Updates the province used by later requests and the area name shown by the activity.
     */
    public void setSelectArea(SuitAreaBean areaBean) {
        provinceCode = areaBean.provinceCode;
        _suitAreaBean.setValue(areaBean);
    }

    /**
     * 删除电价
     */
    public void deletePrice() {
        // Deletes the setting identified by priceSettingId; only success fires
        // deletePriceSuccessEvent.
        NetManager.getInstance().deletePriceSettings(priceSettingId)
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
                    public void onSuccess(Object data) {
                        deletePriceSuccessEvent.call();
                    }
                });
    }
}
