/*
 * Loads and changes a plant's price settings for SetPowerPriceActivity and exposes the results as
 * LiveData. getSettingPriceInfo runs two requests in a chain. It parses the settings list into one
 * shared SetPowerModel and publishes it, then fetches plant info, derives the currency from it and
 * publishes the same model again, driving lceState along the way. setCurrency saves a currency on
 * the server before publishing it. getDynamicPriceSettingsDetail turns a detail response into a
 * one-shot DynamicPriceSetModel event, and the review status has its own independent LiveData.
 */
package com.norverio.energy.setprice;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.response.pricesetting.GetPriceSettingsBean;
import com.norverio.common.net.response.pricesetting.PlantPriceReviewBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SetPowerPriceViewModel extends BaseViewModel {

    public String plantUid;

    /**
     * A single-delivery event, so the activity navigates once per successful detail fetch rather
     * than again when it re-observes.
     */
    public SingleLiveEvent<DynamicPriceSetModel> getDynamicPriceDetailSuccessEvent = new SingleLiveEvent<>();

    /**
     * One model instance is reused and republished for the life of the view model, so fields from
     * earlier loads persist unless a later load overwrites them.
     */
    private final SetPowerModel setPowerModel = new SetPowerModel();
    private final MutableLiveData<SetPowerModel> _setPowerModel = new MutableLiveData<>();
    public MutableLiveData<PlantPriceReviewBean> plantPriceReviewBean = new MutableLiveData<>();
    public LiveData<SetPowerModel> setPowerModelLiveData = _setPowerModel;

    /**
     * Set to false on the first successful settings load and never set back, so the activity stops
     * using the full-page status views after that.
     */
    public boolean isFirst = true;

    public void getSettingPriceInfo() {
        NetManager.getInstance().getPriceSettings(plantUid)
                .flatMap(getPriceSettingsBeans -> {
                    setPowerModel.parseData(getPriceSettingsBeans);
                    _setPowerModel.setValue(setPowerModel);
                    return NetManager.getInstance().getPlantInfo(plantUid);
                })
                .subscribe(new LambdaObserver<>(new XYObserver<PlantBasicInfo>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Emits state 0, which the activity shows as the full-page loader until
                        // the first success.
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A failure in either request of the chain lands here, so the settings may
                        // already be published while the state still reports an error.
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(PlantBasicInfo plantBasicInfo) {
                        lceState.showContent();
                        isFirst = false;
                        // An empty currency name from plant info becomes a null currency. For
                        // example, an empty name leads the activity to show the "set currency" tip
                        // dialog on a row tap. Otherwise the name and label are copied into a new
                        // Currency.
                        if (!TextUtils.isEmpty(plantBasicInfo.getCurrencyName())) {
                            Currency currency = new Currency();
                            currency.setCurrencyName(plantBasicInfo.getCurrencyName());
                            currency.setCurrencyLabel(plantBasicInfo.getCurrency());
                            setPowerModel.currency = currency;
                        } else {
                            setPowerModel.currency = null;
                        }
                        // The second publish, now carrying the currency.
                        _setPowerModel.setValue(setPowerModel);
                        // 设置当前选择的plantInfo
                        Injection.shareData().setSelectPlantInfo(plantBasicInfo);
                    }
                }));
    }

    public void getPlantPriceReviewStatus() {
        NetManager.getInstance().getPlantPriceReviewStatus(plantUid)
                .startSub(new XYObserver<PlantPriceReviewBean>(false) {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(PlantPriceReviewBean plantPriceReviewBean) {
                        // Qualified with the class name because the parameter has the same name as
                        // the field.
                        SetPowerPriceViewModel.this.plantPriceReviewBean.setValue(plantPriceReviewBean);
                    }
                });
    }

    /**
     * The local currency is replaced and republished only in onSuccess, so a failed save leaves
     * the previous currency on screen. The loading dialog covers the request from start to finish.
     */
    public void setCurrency(Currency currency) {
        NetManager.getInstance().editCurrency(plantUid,
                        currency.getLabel(),
                        currency.getCurrencyName())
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
                        setPowerModel.currency = currency;
                        _setPowerModel.setValue(setPowerModel);
                    }
                });
    }

    public void getDynamicPriceSettingsDetail(String id) {
        NetManager.getInstance().getPriceSettingsDetail(plantUid, id)
                .subscribe(new LambdaObserver<>(new XYObserver<AddPowerPriceRequest>() {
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
                    public void onSuccess(AddPowerPriceRequest addPowerPriceRequest) {
                        DynamicPriceSetModel dynamicPriceSetModel = new DynamicPriceSetModel();
                        dynamicPriceSetModel.settingsDynamicPriceId = addPowerPriceRequest.getDynamicPrice().getId();
                        // Only the value 1 counts as all areas; every other value gives false.
                        dynamicPriceSetModel.allArea = addPowerPriceRequest.getDynamicPrice().getAllArea() == 1;
                        dynamicPriceSetModel.provinceCode = addPowerPriceRequest.getDynamicPrice().getProvinceCode();
                        // priceSettingId comes from the top-level record, while the dynamic price
                        // id comes from its nested dynamic price.
                        dynamicPriceSetModel.priceSettingId = addPowerPriceRequest.getId();
                        getDynamicPriceDetailSuccessEvent.setValue(dynamicPriceSetModel);
                    }
                }));
    }

    public static final class DynamicPriceSetModel {
        public String priceSettingId;
        public String settingsDynamicPriceId;
        public boolean allArea;
        public String provinceCode;
    }

    /**
     * A flat snapshot of one purchase (IMPORT) setting and one sell setting, plus the plant
     * currency. In the activity, an auth value of 0 means the user may not edit that side and the
     * matching message is shown.
     */
    public final static class SetPowerModel {

        public Currency currency;

        public String setImportType;
        public String importId;
        public int isImportAuth;
        public String importMessage;

        public int importPriceMode;
        public String importPriceModeName;

        public String setExportType;
        public String exportId;
        public int isExportAuth;
        public String exportMessage;

        public int exportPriceMode;
        public String exportPriceModeName;

        /**
         * Entries whose direction is "IMPORT" fill the import fields, and every other direction,
         * including null, fills the export fields. With duplicates, the last entry wins. A null
         * list, or a list missing one side, keeps that side's values from the previous load.
         */
        public void parseData(List<GetPriceSettingsBean> getPriceSettingsBeans) {
            if (getPriceSettingsBeans != null) {
                for (GetPriceSettingsBean getPriceSettingsBean : getPriceSettingsBeans) {
                    if ("IMPORT".equals(getPriceSettingsBean.getDirection())) {
                        this.setImportType = getPriceSettingsBean.getKind();
                        this.importId = getPriceSettingsBean.getId();
                        this.isImportAuth = getPriceSettingsBean.getIsAuth();
                        this.importMessage = getPriceSettingsBean.getMessage();
                        this.importPriceMode = getPriceSettingsBean.getPriceMode();
                        this.importPriceModeName = getPriceSettingsBean.getPriceModeName();
                    } else {
                        this.setExportType = getPriceSettingsBean.getKind();
                        this.exportId = getPriceSettingsBean.getId();
                        this.isExportAuth = getPriceSettingsBean.getIsAuth();
                        this.exportMessage = getPriceSettingsBean.getMessage();
                        this.exportPriceMode = getPriceSettingsBean.getPriceMode();
                        this.exportPriceModeName = getPriceSettingsBean.getPriceModeName();
                    }
                }
            }
        }
    }
}
