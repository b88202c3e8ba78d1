/*
 * Holds the state of the fixed price setup flow: the entered names, price and tax info, plus a
 * cursor over a list of step constants. init builds the step list, with three steps for end users
 * and only the price step for installers. last and next move the cursor and publish the current
 * step or FINISH through curStepLiveData, and moving past the final step saves instead. Saving
 * sends an installer template request when plantUid is empty and a plant price setting otherwise,
 * creating or editing depending on priceSettingId, and reports success through single-shot events.
 * Implementing ITaxFun lets the tax step share this model.
 */
package com.norverio.energy.setprice.fixed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.R;
import com.norverio.energy.setprice.common.ITaxFun;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FixedPriceViewModel extends BaseViewModel implements ITaxFun {
    public static final int INPUT_PRICE_INFO = 1;
    public static final int INPUT_PRICE = 2;
    public static final int INPUT_TAX = 3;
    /**
     * Published when the cursor moves before the first step, telling the host to close.
     */
    public static final int FINISH = -1;
    public String plantUid;
    public String priceSettingId;
    public SingleLiveEvent<Void> lastEvent = new SingleLiveEvent<Void>();
    public SingleLiveEvent<Void> nextEvent = new SingleLiveEvent<Void>();
    /**
     * The LiveData below wraps this same instance. The setters change its fields in place without
     * setValue, so observers are not notified of edits, but getValue still returns the current
     * fields.
     */
    public FixedPriceModel fixedPriceModel = new FixedPriceModel();
    private final MutableLiveData<FixedPriceModel> _fixedPriceModel = new MutableLiveData<FixedPriceModel>(fixedPriceModel);
    public LiveData<FixedPriceModel> fixedPriceModelLiveData = _fixedPriceModel;
    public SingleLiveEvent<Void> addPriceSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> editPriceSuccessEvent = new SingleLiveEvent<>();

    public boolean isFromInstaller;
    /**
     * Static, so the step list is shared across every instance of this class; init clears and
     * rebuilds it each time it runs.
     */
    private final static List<Integer> configList = new ArrayList<>();
    /**
     * An index into configList, not a step constant.
     */
    private int curStep = 0;
    private final MutableLiveData<Integer> _curStep = new MutableLiveData<Integer>();
    public LiveData<Integer> curStepLiveData = _curStep;

    public void init() {
        configList.clear();

        if (!isFromInstaller)
            configList.add(INPUT_PRICE_INFO);

        configList.add(INPUT_PRICE);

        if (!isFromInstaller)
            configList.add(INPUT_TAX);

        curStep = 0;
        // For end users this publishes INPUT_PRICE_INFO; for installers it publishes INPUT_PRICE.
        _curStep.setValue(configList.get(curStep));
    }

    public void last() {
        // From index 0 the cursor goes to -1, which falls outside the list and publishes FINISH.
        curStep--;
        if (curStep < 0 || curStep >= configList.size())
            _curStep.setValue(FINISH);
        else
            _curStep.setValue(configList.get(curStep));
    }

    /**
     * Moves the cursor back without publishing. The host uses this after handing off to the tax
     * screen so the cursor points at the price step again.
     */
    public void lastCurStep() {
        curStep--;
    }

    public void next() {
        // When there is no next step the cursor stays put and save runs. For example, the
        // installer list [INPUT_PRICE] has size 1, so next at index 0 saves.
        if (curStep + 1 < 0 || curStep + 1 >= configList.size()) {
            save();
            return;
        }
        curStep++;
        _curStep.setValue(configList.get(curStep));
    }

    @Override
    public void lastEvent() {
        lastEvent.call();
    }

    @Override
    public void nextEvent() {
        nextEvent.call();
    }

    @Override
    public void setTaxInfo(TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel) {
        // A null argument becomes a fresh model, so building the request can still read tax
        // fields.
        if (taxRateInfoModel == null)
            fixedPriceModel.taxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
        else
            fixedPriceModel.taxRateInfoModel = taxRateInfoModel;
    }

    @Override
    public TaxRateInfoViewModel.TaxRateInfoModel getTaxInfo() {
        return fixedPriceModel.taxRateInfoModel;
    }

    @Override
    public String getNextBtnString() {
        // Uses the same bound as next, so the label reads Save exactly when a next tap would save.
        // For an end user on the price step, index 1 + 1 < 3, so it reads Next.
        if (curStep + 1 < 0 || curStep + 1 >= configList.size()) {
            // Strings come from whichever activity is on top at call time.
            return ActivityUtils.getTopActivity().getString(R.string.common_save);
        }
        return ActivityUtils.getTopActivity().getString(R.string.common_next_step);
    }

    @Override
    public String getPlantUid() {
        return plantUid;
    }

    @Override
    public String getPriceSettingId() {
        return priceSettingId;
    }

    public void setPowerSupplierName(String str) {
        fixedPriceModel.powerSupplierName = str;
    }

    public void setPriceName(String str) {
        fixedPriceModel.priceName = str;
    }

    public void setPrice(String str) {
        fixedPriceModel.price = str;
    }

    public void save() {
        // An empty plantUid selects the installer template path; otherwise the price setting
        // belongs to that plant.
        if (TextUtils.isEmpty(plantUid)) {
            saveForInstaller();
            return;
        }
        saveForEndUser();
    }

    /**
     * Serializes the end-user request as JSON for the tax screen. It is built fresh on each call,
     * so it reflects the latest edits.
     */
    public String getPriceRequestStr(){
        return GsonUtils.toJson(createAddPowerPriceRequest());
    }

    private void saveForEndUser() {
        AddPowerPriceRequest request = createAddPowerPriceRequest();
        // With no priceSettingId a new setting is added for the plant; otherwise that setting is
        // edited and the edit event fires instead.
        if (TextUtils.isEmpty(priceSettingId))
            NetManager.getInstance().addPriceSettings(plantUid, request)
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
                        public void onSuccess(Object datas) {
                            addPriceSuccessEvent.call();
                        }
                    });
        else
            NetManager.getInstance().editPriceSettings(priceSettingId, plantUid, request)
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
                        public void onSuccess(Object datas) {
                            editPriceSuccessEvent.call();
                        }
                    });
    }

    /**
     * Combines the entered names and price with currency, direction and mode from EnergyUtils. Tax
     * fields are read from taxRateInfoModel, which the constructor and setTaxInfo set to a
     * non-null value.
     */
    private AddPowerPriceRequest createAddPowerPriceRequest() {
        AddPowerPriceRequest request = new AddPowerPriceRequest();
        request.setName(fixedPriceModel.priceName);
        // An empty price is sent as "0"; a cleared field therefore saves a price of "0".
        request.setPrice(TextUtils.isEmpty(fixedPriceModel.price) ? "0" : fixedPriceModel.price);
        request.setGridProviderName(fixedPriceModel.powerSupplierName);
        request.setKind("FIXED");
        request.setDirection(EnergyUtils.getCurPriceDirection());
        request.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
        request.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());
        request.setTaxType(fixedPriceModel.taxRateInfoModel.taxRateType);
        request.setTaxDirection(fixedPriceModel.taxRateInfoModel.directionType);
        request.setTaxPercentage(fixedPriceModel.taxRateInfoModel.percent);
        request.setTaxPrice(fixedPriceModel.taxRateInfoModel.price);
        request.setPriceMode(EnergyUtils.getCurPriceMode());
        request.setTaxFormula(fixedPriceModel.taxRateInfoModel.taxFormula);
        return request;
    }

    /**
     * Installer templates take the name and provider from EnergyUtils instead of the entered
     * fields, carry an enabled status, and send no tax fields; only the price comes from this
     * model.
     */
    private void saveForInstaller() {
        AddPowerPriceRequest request = new AddPowerPriceRequest();
        request.setName(EnergyUtils.getPriceName());
        request.setPrice(TextUtils.isEmpty(fixedPriceModel.price) ? "0" : fixedPriceModel.price);
        request.setGridProviderName(EnergyUtils.getGridOperator());
        request.setKind("FIXED");
        request.setDirection(EnergyUtils.getCurPriceDirection());
        request.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
        request.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());
        request.setStatus(EnergyUtils.isTemplateEnable() ? 1 : 0);
        request.setPriceMode(EnergyUtils.getCurPriceMode());
        if (TextUtils.isEmpty(priceSettingId))
            NetManager.getInstance().addTemplate(request)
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
                        public void onSuccess(Object datas) {
                            addPriceSuccessEvent.call();
                        }
                    });
        else
            NetManager.getInstance().editTemplate(priceSettingId, request)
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
                        public void onSuccess(Object datas) {
                            editPriceSuccessEvent.call();
                        }
                    });
    }

    /**
     * The defaults are read from the top activity's resources and the current currency label when
     * an instance is created.
     */
    public static final class FixedPriceModel {
        public String powerSupplierName = ActivityUtils.getTopActivity().getString(R.string.common_default_provider);
        public String priceName = ActivityUtils.getTopActivity().getString(R.string.common_default_rate);
        public String price = "";
        public String priceUnit = EnergyUtils.getCurPriceCurrencyLabel();
        public TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel;

        /**
         * Tax info starts with the current currency label and kind FIXED, so the tax step has them
         * before anything is edited.
         */
        public FixedPriceModel() {
            taxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
            taxRateInfoModel.currency = priceUnit;
            taxRateInfoModel.kind = "FIXED";
        }
    }
}
