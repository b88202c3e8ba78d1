/*
 * Holds the state of a tax-rate settings screen and makes its network calls. The caller fills the
 * public id fields (plantUid, priceSettingId, templateId, provinceCode, kind) before calling any
 * request. getDynamicPriceSettingsDetail reads an existing setting into priceDetail. save applies
 * a template and then fires useTemplateSuccessEvent. editTaxPriceSetting updates an existing
 * setting, posts EditTaxRateEvent and closes the top activity. Each request shows the shared
 * loading dialog through ldState when it starts and hides it when it finishes, and the two name
 * helpers turn integer type codes into localized labels.
 */
package com.norverio.energy.setprice.template;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.R;
import com.norverio.energy.event.EditTaxRateEvent;

import io.reactivex.disposables.Disposable;

public class TaxRateSettingViewModel extends BaseViewModel {

    public String templateId;
    public String plantUid;
    public String priceSettingId;
    public String provinceCode;
    public String kind;
    public String currency;
    public boolean isEditTaxRate;

    /**
     * Selected tax-rate, direction and formula codes, pushed by the setters below through
     * setValue, so those setters must be called on the main thread.
     */
    public MutableLiveData<Integer> taxRateType = new MutableLiveData<>();
    public MutableLiveData<Integer> directionType = new MutableLiveData<>();
    public MutableLiveData<Integer> calculationFormulaType = new MutableLiveData<>();

    /**
     * Raised once for each successful save call, with no payload.
     */
    public SingleLiveEvent<Void> useTemplateSuccessEvent = new SingleLiveEvent<>();

    /**
     * Filled only by getDynamicPriceSettingsDetail, with the setting stored on the server.
     */
    public MutableLiveData<AddPowerPriceRequest> priceDetail = new MutableLiveData<>();

    public void setTaxRateType(int servTaxRateType) {
        taxRateType.setValue(servTaxRateType);
    }

    public void setDirectionType(int servDirectionType) {
        directionType.setValue(servDirectionType);
    }

    public void setCalculationFormulaType(int servFormulaType) {
        calculationFormulaType.setValue(servFormulaType);
    }

    /**
     * Passed unchanged to useTemplate by save, so it stays null unless a caller assigns it first.
     */
    public String apiKey = null;


    /**
     * Without both plantUid and priceSettingId there is nothing to look up, so it returns before
     * any request or loading dialog, and priceDetail keeps its previous value.
     */
    public void getDynamicPriceSettingsDetail() {
        if (TextUtils.isEmpty(plantUid) || TextUtils.isEmpty(priceSettingId)) {
            return;
        }
        NetManager.getInstance().getPriceSettingsDetail(plantUid, priceSettingId)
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
                    public void onSuccess(AddPowerPriceRequest dynamicPriceHomeSettingsResponse) {
                        priceDetail.setValue(dynamicPriceHomeSettingsResponse);
                    }
                }));
    }

    /**
     * Applies templateId to plantUid with the given grid tax values; gridPercent and gridPrice are
     * sent as the raw strings the caller provides, and the last three arguments are always null.
     * Success is reported only through useTemplateSuccessEvent.
     */
    public void save(int gridTaxRateType, String gridPercent, int gridDirectionType, String gridPrice, int calculationFormulaType) {
        NetManager.getInstance().useTemplate(plantUid, templateId, provinceCode, kind, gridTaxRateType,
                gridPercent, gridDirectionType, gridPrice, apiKey, calculationFormulaType, null, null, null)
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
     * Edits the existing setting named by priceSettingId instead of applying a template, and
     * calculationFormulaType is boxed so it can be passed as null. On success it posts
     * EditTaxRateEvent for listeners elsewhere, then finishes whichever activity ActivityUtils
     * reports as topmost.
     */
    public void editTaxPriceSetting(int gridTaxRateType, String gridPercent, int gridDirectionType, String gridPrice, Integer calculationFormulaType) {
        NetManager.getInstance().editTaxPriceSetting(plantUid, priceSettingId, gridTaxRateType, gridPercent, gridDirectionType, gridPrice, calculationFormulaType)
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
                        EventBusUtil.postEvent(new EditTaxRateEvent());
                        ActivityUtils.getTopActivity().finish();
                    }
                });
    }



    /**
     * Maps 0 to none, 1 to fixed tax, 2 to percentage and 3 to percentage plus fixed tax; any
     * other code, for example 4, returns an empty string.
     */
    public String getTaxRateNameByType(Context context, int type) {
        String typeName = "";
        switch (type) {
            case 0:
                typeName = context.getString(R.string.common_none);
                break;
            case 1:
                typeName = context.getString(R.string.common_fixed_tax);
                break;
            case 2:
                typeName = context.getString(R.string.common_percentage);
                break;
            case 3:
                typeName = context.getString(R.string.common_percentage_and_fixed_tax);
                break;
        }
        return typeName;
    }

    /**
     * 0 gives the decrease label prefixed with "- ", and 1 gives the increase label prefixed with
     * "+ "; any other value gives an empty string.
     */
    public String getDirectionNameByType(Context context, int type) {
        String typeName = "";
        switch (type) {
            case 0:
                typeName = "- " + context.getString(R.string.common_decrease);
                break;
            case 1:
                typeName = "+ " + context.getString(R.string.common_increase);
                break;
        }
        return typeName;
    }



}
