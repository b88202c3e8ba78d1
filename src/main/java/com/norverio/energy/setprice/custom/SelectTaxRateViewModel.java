/*
 * Holds the single TaxRateInfoModel shared with the tax rate screen and saves it. Type, direction
 * and formula changes mutate the model and post it to LiveData so the screen redraws. Percent and
 * price are only written into it, because they come from the text inputs themselves. saveTaxInfo
 * sends the values to one of two endpoints chosen by isGridCostTax, shows a loading dialog around
 * the request, and on success posts an EditTaxRateEvent and closes the top activity.
 */
package com.norverio.energy.setprice.custom;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.event.EditTaxRateEvent;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;

import io.reactivex.disposables.Disposable;

public class SelectTaxRateViewModel extends BaseViewModel {

    /**
     * Starts as a default model until init replaces it. It is mutated in place and re-posted, so
     * observers receive the same instance every time.
     */
    private TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
    private final MutableLiveData<TaxRateInfoViewModel.TaxRateInfoModel> _taxRateInfoModel = new MutableLiveData<>();
    public LiveData<TaxRateInfoViewModel.TaxRateInfoModel> taxRateInfoModelLiveData = _taxRateInfoModel;

    /**
     * Set by the activity from intent extras; both must be non-empty for the screen to call
     * saveTaxInfo.
     */
    public String plantUid;
    public String priceSettingId;
    public boolean isGridCostTax;

    public TaxRateInfoViewModel.TaxRateInfoModel getTaxRateInfoModel() {
        return taxRateInfoModel;
    }

    public void init(TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel) {
        // A null model is ignored, keeping the default model and posting nothing.
        if (taxRateInfoModel == null) return;
        this.taxRateInfoModel = taxRateInfoModel;
        _taxRateInfoModel.setValue(taxRateInfoModel);
    }

    public void setTaxRateType(int taxRateType, boolean clearOther) {
        taxRateInfoModel.taxRateType = taxRateType;
        // When the type changes, percent and price become empty strings and the direction goes
        // back to 1, so values entered for the old type are not carried over.
        if (clearOther) {
            taxRateInfoModel.percent = "";
            taxRateInfoModel.price = "";
            taxRateInfoModel.directionType = 1;
        }
        _taxRateInfoModel.setValue(taxRateInfoModel);
    }

    public void setDirectionType(int directionType) {
        taxRateInfoModel.directionType = directionType;
        _taxRateInfoModel.setValue(taxRateInfoModel);
    }

    public void setTaxFormula(int taxFormula) {
        taxRateInfoModel.taxFormula = taxFormula;
        _taxRateInfoModel.setValue(taxRateInfoModel);
    }

    /**
     * No post here: posting would make the observer rewrite the input, firing its watcher and
     * calling this again without end.
     */
    public void setPercent(String percent) {
        taxRateInfoModel.percent = percent;
    }

    public void setPrice(String price) {
        taxRateInfoModel.price = price;
    }

    /**
     * Sends the plant and setting ids with the type, percent, direction and price; only the
     * endpoint differs between the two branches.
     */
    public void saveTaxInfo() {
        if (isGridCostTax) {
            NetManager.getInstance().editGridCostTaxPriceSetting(plantUid, priceSettingId,
                            taxRateInfoModel.taxRateType,
                            taxRateInfoModel.percent,
                            taxRateInfoModel.directionType,
                            taxRateInfoModel.price,
                            null)
                    .startSub(new XYObserver<Object>() {

                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            // The loading dialog opens when the subscription starts and closes in
                            // onFinish.
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // The event notifies subscribers that a tax rate was edited. The view
                            // model holds no activity reference, so it closes the screen through
                            // ActivityUtils.getTopActivity().
                            EventBusUtil.postEvent(new EditTaxRateEvent());
                            ActivityUtils.getTopActivity().finish();
                        }
                    });
            // Stops the regular endpoint from also being called for grid-cost tax.
            return;
        }

        NetManager.getInstance().editTaxPriceSetting(plantUid, priceSettingId,
                        taxRateInfoModel.taxRateType,
                        taxRateInfoModel.percent,
                        taxRateInfoModel.directionType,
                        taxRateInfoModel.price,
                        null)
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
                        EventBusUtil.postEvent(new EditTaxRateEvent());

                        ActivityUtils.getTopActivity().finish();
                    }
                });

    }
}
