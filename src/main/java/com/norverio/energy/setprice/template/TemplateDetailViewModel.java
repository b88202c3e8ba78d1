/*
 * Loads one price template for display and keeps a single mutable TemplateDetailModel, which the
 * detail screen and the later tax-rate and dynamic-price steps all fill in. getData first fetches
 * timeslot names and stores them, then fetches the template detail and converts it into list nodes
 * using those names, so the two requests always run in that order. The setters change parts of the
 * same model object and post it again. save sends the gathered grid and electricity tax values,
 * plus province and apiKey, to apply the template. lceState drives the page status while loading,
 * and ldState shows a blocking dialog around save and the default-settings lookup.
 */
package com.norverio.energy.setprice.template;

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

public class TemplateDetailViewModel extends BaseViewModel {

    public String templateId;
    public String plantUid;
    public String priceSettingId;

    /**
     * Timeslot names from the first request in getData, kept for the node conversion after the
     * second one; null until that first request has answered.
     */
    private List<PeriodTypeModel> periodTypeModelList;
    /**
     * One instance for the whole life of the view model; every update changes it in place and
     * posts the same reference, so observers always see the latest fields and never a separate
     * snapshot.
     */
    private final TemplateDetailModel templateDetailModel = new TemplateDetailModel();
    private final MutableLiveData<TemplateDetailModel> _templateDetailModel = new MutableLiveData<>();
    public LiveData<TemplateDetailModel> templateDetailModelLiveData = _templateDetailModel;
    public SingleLiveEvent<Void> useTemplateSuccessEvent = new SingleLiveEvent<>();
    /**
     * Stays true until the first successful load; the activity reads it to decide whether the
     * full-page status view still reacts to state changes.
     */
    public boolean isFirst = true;

    public void getData() {
        NetManager.getInstance().getTimeslotNames()
                .flatMap(periodTypeModelList -> {
                    this.periodTypeModelList = periodTypeModelList;
                    return NetManager.getInstance().getPriceSettingsTemplatesDetail(templateId, 1);
                }).subscribe(new LambdaObserver<>(new XYObserver<AddPowerPriceRequest>() {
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
                    public void onSuccess(AddPowerPriceRequest detailBean) {
                        // Clears isFirst so that later refreshes no longer drive the full-page
                        // status view.
                        lceState.showContent();
                        isFirst = false;
                        // Overwrites fields on the shared model while leaving provinceCode,
                        // apiKey, both tax models and the cached default settings untouched, so
                        // values set by earlier steps survive a refresh.
                        templateDetailModel.operator = detailBean.getGridProviderName();
                        templateDetailModel.name = detailBean.getName();
                        templateDetailModel.createDate = detailBean.getCreateDate();
                        templateDetailModel.creator = detailBean.getOwnerName();
                        templateDetailModel.updateDate = detailBean.getUpdatedDate();
                        templateDetailModel.currency = detailBean.getCurrency();
                        templateDetailModel.kind = detailBean.getKind();
                        templateDetailModel.addPowerPriceRequest = detailBean;
                        templateDetailModel.customPriceDynamicPriceBean = detailBean.getDynamicPrice();
                        templateDetailModel.priceMode = detailBean.getPriceMode();
                        templateDetailModel.priceRatio = detailBean.getPriceRatio();
                        // Builds the display nodes from the response, the saved timeslot names and
                        // the response's own currency.
                        templateDetailModel.nodeList = EnergyUtils.requestToNode(detailBean, periodTypeModelList, detailBean.getCurrency());
                        _templateDetailModel.setValue(templateDetailModel);
                    }
                }));
    }

    public TemplateDetailModel getTemplateDetailModel() {
        return templateDetailModel;
    }


    /**
     * The two tax models start as fresh empty instances, so save can read their fields even if
     * setTaxRate was never called.
     */
    public static final class TemplateDetailModel {
        public GetDefaultPriceComposeSettingsBean defaultPriceComposeSettingsBean;
        public TaxRateInfoViewModel.TaxRateInfoModel gridTaxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
        public TaxRateInfoViewModel.TaxRateInfoModel elecTaxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
        public String provinceCode;
        public String apiKey;
        public String currency;
        public String name;
        public String createDate;
        public String updateDate;
        public String creator;
        public String operator;
        public String kind;
        public AddPowerPriceRequest addPowerPriceRequest;
        public AddPowerPriceRequest.DynamicPriceBean customPriceDynamicPriceBean;
        public List<BaseNode> nodeList;
        public int priceMode;
        public String priceRatio;
    }


    /**
     * Sends everything gathered so far, and any field that setTaxRate or setDynamicPriceInfo never
     * set goes out at its default, for example provinceCode and apiKey as null. Success is
     * reported only through useTemplateSuccessEvent.
     */
    public void save() {
        NetManager.getInstance().useCustomPriceTemplate(plantUid, templateId, templateDetailModel.provinceCode,
                templateDetailModel.gridTaxRateInfoModel.taxRateType, templateDetailModel.gridTaxRateInfoModel.percent, templateDetailModel.gridTaxRateInfoModel.directionType, templateDetailModel.gridTaxRateInfoModel.price,
                templateDetailModel.elecTaxRateInfoModel.taxRateType, templateDetailModel.elecTaxRateInfoModel.percent, templateDetailModel.elecTaxRateInfoModel.directionType, templateDetailModel.elecTaxRateInfoModel.price,
                templateDetailModel.apiKey)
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
                    public void onSuccess(Object response) {
                        useTemplateSuccessEvent.call();
                    }
                });
    }

    /**
     * Replaces the whole grid or electricity tax model with the caller's own instance, not a copy,
     * then posts the shared model again.
     */
    public void setTaxRate(boolean isGrid, TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel) {
        if (isGrid) {
            templateDetailModel.gridTaxRateInfoModel = taxRateInfoModel;
        } else {
            templateDetailModel.elecTaxRateInfoModel = taxRateInfoModel;
        }
        _templateDetailModel.setValue(templateDetailModel);
    }

    /**
     * Stores the province and apiKey that save reads later, then posts the model again, which also
     * makes the activity rebuild its lists.
     */
    public void setDynamicPriceInfo(String provinceCode, String apiKey) {
        templateDetailModel.provinceCode = provinceCode;
        templateDetailModel.apiKey = apiKey;
        _templateDetailModel.setValue(templateDetailModel);
    }

    /**
     * Caches the defaults on the model: the first call fetches and stores them, and later calls
     * answer at once from the cache with no request or dialog. A null callback still fills the
     * cache. If the request fails, nothing is cached and the callback is not called, so the next
     * call tries again.
     */
    public void getDefaultPriceComposeSettings(ICallback<GetDefaultPriceComposeSettingsBean> callback) {
        if (templateDetailModel.defaultPriceComposeSettingsBean != null) {
            if (callback != null) {
                callback.action(templateDetailModel.defaultPriceComposeSettingsBean);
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
                    public void onSuccess(GetDefaultPriceComposeSettingsBean response) {
                        templateDetailModel.defaultPriceComposeSettingsBean = response;
                        if (callback != null) {
                            callback.action(response);
                        }
                    }
                });
    }

}
