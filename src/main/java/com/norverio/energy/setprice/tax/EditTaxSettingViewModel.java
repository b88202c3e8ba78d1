/*
 * Holds the state for editing a price setting's tax info and sends that edit to the server. As the
 * ITaxFun, it turns the back and next actions into one-shot events that the activity observes. The
 * activity must set plantUid and priceSettingId before editTaxPriceSetting runs.
 * editTaxPriceSetting sends the current model's fields, shows the loading state while the request
 * runs, and fires editSuccessEvent once the server accepts.
 */
package com.norverio.energy.setprice.tax;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.R;
import com.norverio.energy.setprice.common.ITaxFun;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;

import io.reactivex.disposables.Disposable;

/**
 * @Description: 编辑税费/费率设置
 */
public class EditTaxSettingViewModel extends BaseViewModel implements ITaxFun {

    /**
     * Written directly by the activity from intent extras and sent unchanged in
     * editTaxPriceSetting.
     */
    public String plantUid;
    public String priceSettingId;
    /**
     * Payload-free events raised with call(). The activity observes each one to close, confirm or
     * finish.
     */
    public SingleLiveEvent<Void> lastEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> editSuccessEvent = new SingleLiveEvent<>();
    /**
     * Starts as a new empty model, so getTaxInfo has a value even when the activity received no
     * tax info.
     */
    private TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();

    @Override
    public void lastEvent() {
        lastEvent.call();
    }

    @Override
    public void nextEvent() {
        // Does not save directly; it raises saveEvent so the activity can ask for confirmation
        // first.
        saveEvent.call();
    }

    @Override
    public void setTaxInfo(TaxRateInfoViewModel.TaxRateInfoModel taxRateInfo) {
        this.taxRateInfoModel = taxRateInfo;
    }

    @Override
    public TaxRateInfoViewModel.TaxRateInfoModel getTaxInfo() {
        return taxRateInfoModel;
    }

    @Override
    public String getNextBtnString() {
        // The view model holds no context, so the label is read through whichever activity is
        // currently on top.
        return ActivityUtils.getTopActivity().getString(R.string.common_save);
    }

    @Override
    public String getPlantUid() {
        return "";
    }

    @Override
    public String getPriceSettingId() {
        return "";
    }

    public void editTaxPriceSetting() {
        // The five tax fields are read from taxRateInfoModel at the moment of the call, so edits
        // made before confirming are included. Only the start, finish and success callbacks are
        // overridden here.
        NetManager.getInstance().editTaxPriceSetting(plantUid, priceSettingId, taxRateInfoModel.taxRateType,
                        taxRateInfoModel.percent, taxRateInfoModel.directionType, taxRateInfoModel.price, taxRateInfoModel.taxFormula)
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
                        // The activity reacts by posting EditTaxRateEvent and finishing.
                        editSuccessEvent.call();
                    }
                });
    }
}
