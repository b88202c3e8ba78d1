/*
 * Loads one saved electricity price setting for a plant and turns it into a PriceDetailModel that
 * the screen observes through priceDetailModelLiveData. getData chains two requests: it fetches
 * timeslot names first and keeps them, then fetches the price detail and copies its prices,
 * peak-shaving times and tax fields into a fresh model. deletePrice removes the setting by
 * priceSettingId and signals success through a one-shot event. Default price-compose settings are
 * fetched on demand and cached on the current model, so later calls answer straight from the
 * cache. plantUid and priceSettingId must be set before any of these calls.
 */
package com.norverio.energy.setprice;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.common.base.ICallback;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PriceDetailViewModel extends BaseViewModel {

    /**
     * Both ids are read when each request is built, so the caller must set them before getData,
     * deletePrice or getDefaultPriceComposeSettings.
     */
    public String plantUid;
    public String priceSettingId;

    /**
     * Replaced as a whole on every successful load; the helper getters read this field, so before
     * the first load they see a default AddPowerPriceRequest.
     */
    public PriceDetailModel priceDetailModel = new PriceDetailModel();

    private final MutableLiveData<PriceDetailModel> _priceDetailModel = new MutableLiveData<>();

    /**
     * Read-only view of the private MutableLiveData, so only this ViewModel can publish a model.
     */
    public LiveData<PriceDetailModel> priceDetailModelLiveData = _priceDetailModel;

    /**
     * Fires once per successful delete; a failed delete fires nothing.
     */
    public SingleLiveEvent<Void> deletePriceSuccessEvent = new SingleLiveEvent<>();

    /**
     * Written by the first request in getData and read in onSuccess of the second, so it holds the
     * names from the latest load.
     */
    private List<PeriodTypeModel> periodTypeModelList;

    // 标识是否首次加载
    public boolean isFirst = true;

    public void getData() {
        NetManager.getInstance().getTimeslotNames()
                .flatMap(periodTypeModelList -> {
                    // Stored before the detail request is returned, so it is already set when
                    // onSuccess passes it to requestToNode.
                    PriceDetailViewModel.this.periodTypeModelList = periodTypeModelList;
                    return NetManager.getInstance().getPriceSettingsDetail(plantUid, priceSettingId);
                })
                .subscribe(new LambdaObserver(new XYObserver<AddPowerPriceRequest>() {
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
                    public void onSuccess(AddPowerPriceRequest addPowerPriceRequest) {
                        lceState.showContent();
                        // Cleared only on success; after a failure it stays true.
                        isFirst = false;
                        // A new model is built instead of updating the old one, so a cached
                        // defaultPriceComposeSettingsBean is dropped and
                        // getDefaultPriceComposeSettings will fetch again.
                        priceDetailModel = new PriceDetailModel();
                        priceDetailModel.nodeList = EnergyUtils.requestToNode(addPowerPriceRequest, periodTypeModelList);
                        // True only when the template id is neither null nor empty.
                        priceDetailModel.useTemplate = !TextUtils.isEmpty(addPowerPriceRequest.getTemplateId());
                        priceDetailModel.addPowerPriceRequest = addPowerPriceRequest;

                        priceDetailModel.fixedPrice = addPowerPriceRequest.getFixCost();
                        priceDetailModel.currency = addPowerPriceRequest.getCurrency();
                        priceDetailModel.transmissionPrice = addPowerPriceRequest.getTransferPrice();
                        priceDetailModel.peakingPowerPrice = addPowerPriceRequest.getPeakPowerPrice();
                        // With no timeslot list the four time fields keep their default empty
                        // strings.
                        if (addPowerPriceRequest.getPeakShavingTimeslotBeans() != null) {
                            for (AddPowerPriceRequest.PeakShavingTimeslot peakShavingTimeslot : addPowerPriceRequest.getPeakShavingTimeslotBeans()) {
                                // Type 1 fills the high times and every other type fills the low
                                // times; if two entries share a kind, the later one wins.
                                if (peakShavingTimeslot.type == 1) {
                                    priceDetailModel.startTimeHigh = peakShavingTimeslot.beginTime;
                                    priceDetailModel.endTimeHigh = peakShavingTimeslot.endTime;
                                } else {
                                    priceDetailModel.startTimeLow = peakShavingTimeslot.beginTime;
                                    priceDetailModel.endTimeLow = peakShavingTimeslot.endTime;
                                }
                            }
                        }

                        priceDetailModel.taxRateInfoModel.kind = addPowerPriceRequest.getKind();
                        priceDetailModel.taxRateInfoModel.currency = addPowerPriceRequest.getCurrency();
                        priceDetailModel.taxRateInfoModel.price = addPowerPriceRequest.getTaxPrice();
                        priceDetailModel.taxRateInfoModel.percent = addPowerPriceRequest.getTaxPercentage();
                        priceDetailModel.taxRateInfoModel.directionType = addPowerPriceRequest.getTaxDirection();
                        priceDetailModel.taxRateInfoModel.taxRateType = addPowerPriceRequest.getTaxType();
                        priceDetailModel.taxRateInfoModel.taxFormula = addPowerPriceRequest.getTaxFormula();
                        priceDetailModel.taxRateInfoModel.formulaDescription = addPowerPriceRequest.getFormulaDescription();
                        // Published only after every field is filled, so observers never see a
                        // half-built model.
                        _priceDetailModel.setValue(priceDetailModel);
                    }
                }));

    }

    /**
     * The loading dialog is hidden in onFinish, so it closes whether the delete succeeds or fails.
     */
    public void deletePrice() {
        NetManager.getInstance().deletePriceSettings(priceSettingId).startSub(new XYObserver<Object>() {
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
                deletePriceSuccessEvent.call();
            }
        });
    }

    public boolean isFixedPrice() {
        // Compares the stored price mode with 2; before a load this reads the mode of the default
        // request.
        return 2 == priceDetailModel.addPowerPriceRequest.getPriceMode().intValue();
    }

    public int getPriceMode() {
        return priceDetailModel.addPowerPriceRequest.getPriceMode();
    }

    public AddPowerPriceRequest getAddPowerPriceRequest() {
        return priceDetailModel.addPowerPriceRequest;
    }

    /**
     * Answers from the cache when present; otherwise fetches, caches and then calls back. A null
     * callback is allowed and the fetch still fills the cache. On failure the callback is not
     * called and the cache stays null, so the next call retries.
     */
    public void getDefaultPriceComposeSettings(ICallback<GetDefaultPriceComposeSettingsBean> callback) {
        if (priceDetailModel.defaultPriceComposeSettingsBean != null) {
            if (callback != null) {
                callback.action(priceDetailModel.defaultPriceComposeSettingsBean);
            }
            return;
        }
        NetManager.getInstance().getDefaultPriceComposeSettings(plantUid, 1)
                .startSub(new XYObserver<GetDefaultPriceComposeSettingsBean>() {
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
                    public void onSuccess(GetDefaultPriceComposeSettingsBean getDefaultPriceComposeSettingsBean) {
                        // Cached on the current model, so a later getData, which builds a new
                        // model, clears it.
                        priceDetailModel.defaultPriceComposeSettingsBean = getDefaultPriceComposeSettingsBean;
                        if (callback != null) {
                            callback.action(getDefaultPriceComposeSettingsBean);
                        }

                    }
                });
    }

    /**
     * Flat holder for the detail screen; the string fields start as empty strings so views can
     * bind before any data arrives.
     */
    public static final class PriceDetailModel {

        public AddPowerPriceRequest addPowerPriceRequest = new AddPowerPriceRequest();

        public List<BaseNode> nodeList;

        public boolean useTemplate;

        public String fixedPrice = "";
        public String currency = "";
        public String transmissionPrice = "";
        public String peakingPowerPrice = "";
        public String startTimeHigh = "";
        public String endTimeHigh = "";
        public String startTimeLow = "";
        public String endTimeLow = "";
        public TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
        public GetDefaultPriceComposeSettingsBean defaultPriceComposeSettingsBean;
    }
}
