/*
 * Runs a step-by-step editor for a peak-shaving electricity price and saves it to the server. Step
 * screens write their input into one shared PeakingPriceModel through the setters. init() builds
 * the ordered step list, and last()/next() move an index over it, posting the current step code to
 * curStepLiveData. When next() is called on the final step it calls save(), which builds an
 * AddPowerPriceRequest and sends it as an add or an edit, either for a plant or for a template.
 * The outcome is reported through single-fire events. isFromInstaller must be set before init(),
 * and init() must run before last() or next().
 */
package com.norverio.energy.setprice.peaking;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.R;
import com.norverio.energy.setprice.common.ITaxFun;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ITaxFun lets the tax step read and replace the tax model, trigger navigation events
 * and get the button label through this object.
 */
public class PeakingPriceViewModel extends BaseViewModel implements ITaxFun {

    /**
     * Step codes posted to curStepLiveData; FINISH is posted when the user backs out before the
     * first step.
     */
    public static final int INPUT_PRICE_INFO = 1;
    public static final int INPUT_PRICE = 2;
    public static final int INPUT_TAX = 3;
    public static final int FINISH = -1;

    public String plantUid;
    public String priceSettingId;
    public boolean isFromInstaller;
    /**
     * These only notify observers; unlike last()/next(), firing them does not change curStep.
     */
    public SingleLiveEvent<Void> lastEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> nextEvent = new SingleLiveEvent<>();
    private final PeakingPriceModel peakingPriceModel = new PeakingPriceModel();
    /**
     * Starts out holding the same instance the setters mutate, so field setters change what
     * observers see without posting. Only the time setters re-post to trigger an update.
     */
    private final MutableLiveData<PeakingPriceModel> _peakingPriceModel = new MutableLiveData<>(peakingPriceModel);
    public LiveData<PeakingPriceModel> peakingPriceModelLiveData = _peakingPriceModel;
    public SingleLiveEvent<Void> addPriceSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> editPriceSuccessEvent = new SingleLiveEvent<>();
    /**
     * Because the list is static, every instance shares it, and each init() call clears and
     * rebuilds it.
     */
    private static final List<Integer> configList = new ArrayList<>();

    /**
     * Index into configList, not a step code; _curStep carries the code for that index.
     */
    private int curStep = 0;
    private final MutableLiveData<Integer> _curStep = new MutableLiveData<>();
    public LiveData<Integer> curStepLiveData = _curStep;

    /**
     * With isFromInstaller false the list is [1, 2, 3] and 1 is posted; with true it is just [2]
     * and 2 is posted, so installers skip the info and tax steps.
     */
    public void init() {
        configList.clear();
        if (!isFromInstaller) {
            configList.add(INPUT_PRICE_INFO);
        }
        configList.add(INPUT_PRICE);
        if (!isFromInstaller) {
            configList.add(INPUT_TAX);
        }
        curStep = 0;
        _curStep.setValue(configList.get(curStep));
    }

    /**
     * Decrements before checking, so from index 0 curStep becomes -1 and FINISH is posted. A later
     * next() then sees 0 as in range and moves back to the first step.
     */
    public void last() {
        curStep--;
        if (0 <= curStep && curStep < configList.size()) {
            _curStep.setValue(configList.get(curStep));
        } else {
            _curStep.setValue(FINISH);
        }
    }

    /**
     * On the final index this saves instead of advancing and leaves curStep unchanged. With the
     * installer list [2], curStep 0 gives 1 < 1 false, so the first next() saves directly.
     */
    public void next() {
        if (0 <= curStep + 1 && curStep + 1 < configList.size()) {
            _curStep.setValue(configList.get(++curStep));
        } else {
            save();
        }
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
    public void setTaxInfo(TaxRateInfoViewModel.TaxRateInfoModel it) {
        if (it == null) {
            peakingPriceModel.taxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
        } else {
            peakingPriceModel.taxRateInfoModel = it;
        }
    }

    @Override
    public TaxRateInfoViewModel.TaxRateInfoModel getTaxInfo() {
        return peakingPriceModel.taxRateInfoModel;
    }

    /**
     * Uses the same range test as next(), so the label reads "save" exactly when pressing next
     * would call save().
     */
    @Override
    public String getNextBtnString() {
        if (0 <= curStep + 1 && curStep + 1 < configList.size()) {
            return ActivityUtils.getTopActivity().getString(R.string.common_next_step);
        } else {
            return ActivityUtils.getTopActivity().getString(R.string.common_save);
        }
    }

    @Override
    public String getPlantUid() {
        return plantUid;
    }

    @Override
    public String getPriceSettingId() {
        return priceSettingId;
    }

    public void setPowerSupplierName(String powerSupplierName) {
        peakingPriceModel.powerSupplierName = powerSupplierName;
    }

    public void setPriceName(String priceName) {
        peakingPriceModel.priceName = priceName;
    }

    public void setFixedPrice(String price) {
        peakingPriceModel.fixedPrice = price;
    }

    public void setPeakingPowerPrice(String price) {
        peakingPriceModel.peakingPowerPrice = price;
    }

    public void setTransmissionPrice(String price) {
        peakingPriceModel.transmissionPrice = price;
    }

    /**
     * The low period is always the complement of the high one. For example, setTimeHigh("08:00",
     * "22:00") makes the low period 22:00–08:00. Posting the model lets observers redraw both
     * ranges.
     */
    public void setTimeHigh(String startTime, String endTime) {
        peakingPriceModel.startTimeHigh = startTime;
        peakingPriceModel.endTimeHigh = endTime;
        peakingPriceModel.startTimeLow = endTime;
        peakingPriceModel.endTimeLow = startTime;
        _peakingPriceModel.setValue(peakingPriceModel);
    }

    /**
     * Mirror of setTimeHigh: the high period becomes endTime to startTime of the given low period.
     */
    public void setTimeLow(String startTime, String endTime) {
        peakingPriceModel.startTimeLow = startTime;
        peakingPriceModel.endTimeLow = endTime;
        peakingPriceModel.startTimeHigh = endTime;
        peakingPriceModel.endTimeHigh = startTime;
        _peakingPriceModel.setValue(peakingPriceModel);
    }

    public PeakingPriceModel getPeakingPriceModel() {
        return peakingPriceModel;
    }

    /**
     * The save target depends on plantUid being empty, not on isFromInstaller, so the two flags
     * are checked independently.
     */
    public void save() {
        if (TextUtils.isEmpty(plantUid)) {
            saveForInstaller();
        } else {
            saveForEndUser();
        }
    }

    /**
     * Builds a plant price from the user-entered names and the tax model, plus currency, direction
     * and price mode read from EnergyUtils.
     */
    private void saveForEndUser() {
        AddPowerPriceRequest addPowerPriceRequest = new AddPowerPriceRequest();
        addPowerPriceRequest.setName(peakingPriceModel.priceName);
        addPowerPriceRequest.setGridProviderName(peakingPriceModel.powerSupplierName);
        addPowerPriceRequest.setDirection(EnergyUtils.getCurPriceDirection());
        addPowerPriceRequest.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
        addPowerPriceRequest.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());
        // taxRateInfoModel is non-null here because both the constructor and setTaxInfo always
        // assign an object.
        addPowerPriceRequest.setTaxType(peakingPriceModel.taxRateInfoModel.taxRateType);
        addPowerPriceRequest.setTaxDirection(peakingPriceModel.taxRateInfoModel.directionType);
        addPowerPriceRequest.setTaxPercentage(peakingPriceModel.taxRateInfoModel.percent);
        addPowerPriceRequest.setTaxPrice(peakingPriceModel.taxRateInfoModel.price);
        addPowerPriceRequest.setTaxFormula(peakingPriceModel.taxRateInfoModel.taxFormula);
        addPowerPriceRequest.setKind("PEAK_SHAVING_PRICE");
        // Empty price inputs are sent as "0"; for example, an untouched fixedPrice "" goes out as
        // "0".
        addPowerPriceRequest.setFixCost(TextUtils.isEmpty(peakingPriceModel.fixedPrice) ? "0" : peakingPriceModel.fixedPrice);
        addPowerPriceRequest.setTransferPrice(TextUtils.isEmpty(peakingPriceModel.transmissionPrice) ? "0" : peakingPriceModel.transmissionPrice);
        addPowerPriceRequest.setPeakPowerPrice(!TextUtils.isEmpty(peakingPriceModel.peakingPowerPrice) ? peakingPriceModel.peakingPowerPrice : "0");
        // Exactly two slots are sent: high as type/sort 1, then low as type/sort 2, taken from the
        // model times that the setters keep complementary.
        List<AddPowerPriceRequest.PeakShavingTimeslot> peakShavingTimeslotBeansTemp = new ArrayList<>();
        AddPowerPriceRequest.PeakShavingTimeslot peakShavingTimeslot = new AddPowerPriceRequest.PeakShavingTimeslot();
        peakShavingTimeslot.beginTime = peakingPriceModel.startTimeHigh;
        peakShavingTimeslot.endTime = peakingPriceModel.endTimeHigh;
        peakShavingTimeslot.type = 1;
        peakShavingTimeslot.sort = 1;
        peakShavingTimeslotBeansTemp.add(peakShavingTimeslot);
        AddPowerPriceRequest.PeakShavingTimeslot peakShavingTimeslot1 = new AddPowerPriceRequest.PeakShavingTimeslot();
        peakShavingTimeslot1.beginTime = peakingPriceModel.startTimeLow;
        peakShavingTimeslot1.endTime = peakingPriceModel.endTimeLow;
        peakShavingTimeslot1.type = 2;
        peakShavingTimeslot1.sort = 2;
        peakShavingTimeslotBeansTemp.add(peakShavingTimeslot1);
        addPowerPriceRequest.setPeakShavingTimeslotBeans(peakShavingTimeslotBeansTemp);
        addPowerPriceRequest.setPriceMode(EnergyUtils.getCurPriceMode());
        // An empty priceSettingId means a new price is added; otherwise the existing setting with
        // that id is edited.
        if (TextUtils.isEmpty(priceSettingId)) {
            NetManager.getInstance().addPriceSettings(plantUid, addPowerPriceRequest)
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            // The loading dialog is shown when the request subscribes and hidden
                            // in onFinish.
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object o) {
                            // Only success raises an event here; failures go to XYObserver's own
                            // handling and fire neither success event.
                            addPriceSuccessEvent.call();
                        }
                    });
        } else {
            // The edit path reports through editPriceSuccessEvent so observers can tell an edit
            // from an add.
            NetManager.getInstance().editPriceSettings(priceSettingId, plantUid, addPowerPriceRequest)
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
                            editPriceSuccessEvent.call();
                        }
                    });
        }
    }

    /**
     * Template variant: name and grid provider come from EnergyUtils rather than the model, status
     * is 1 or 0 from isTemplateEnable(), and no tax fields are set.
     */
    private void saveForInstaller() {
        AddPowerPriceRequest addPowerPriceRequest = new AddPowerPriceRequest();
        addPowerPriceRequest.setName(EnergyUtils.getPriceName());
        addPowerPriceRequest.setGridProviderName(EnergyUtils.getGridOperator());
        addPowerPriceRequest.setDirection(EnergyUtils.getCurPriceDirection());
        addPowerPriceRequest.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
        addPowerPriceRequest.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());
        addPowerPriceRequest.setStatus(EnergyUtils.isTemplateEnable() ? 1 : 0);
        addPowerPriceRequest.setKind("PEAK_SHAVING_PRICE");
        addPowerPriceRequest.setFixCost(TextUtils.isEmpty(peakingPriceModel.fixedPrice) ? "0" : peakingPriceModel.fixedPrice);
        addPowerPriceRequest.setTransferPrice(TextUtils.isEmpty(peakingPriceModel.transmissionPrice) ? "0" : peakingPriceModel.transmissionPrice);
        addPowerPriceRequest.setPeakPowerPrice(!TextUtils.isEmpty(peakingPriceModel.peakingPowerPrice) ? peakingPriceModel.peakingPowerPrice : "0");
        List<AddPowerPriceRequest.PeakShavingTimeslot> peakShavingTimeslotBeansTemp = new ArrayList<>();
        AddPowerPriceRequest.PeakShavingTimeslot peakShavingTimeslot = new AddPowerPriceRequest.PeakShavingTimeslot();
        peakShavingTimeslot.beginTime = peakingPriceModel.startTimeHigh;
        peakShavingTimeslot.endTime = peakingPriceModel.endTimeHigh;
        peakShavingTimeslot.type = 1;
        peakShavingTimeslot.sort = 1;
        peakShavingTimeslotBeansTemp.add(peakShavingTimeslot);
        AddPowerPriceRequest.PeakShavingTimeslot peakShavingTimeslot1 = new AddPowerPriceRequest.PeakShavingTimeslot();
        peakShavingTimeslot1.beginTime = peakingPriceModel.startTimeLow;
        peakShavingTimeslot1.endTime = peakingPriceModel.endTimeLow;
        peakShavingTimeslot1.type = 2;
        peakShavingTimeslot1.sort = 2;
        peakShavingTimeslotBeansTemp.add(peakShavingTimeslot1);
        addPowerPriceRequest.setPeakShavingTimeslotBeans(peakShavingTimeslotBeansTemp);
        addPowerPriceRequest.setPriceMode(EnergyUtils.getCurPriceMode());
        // Templates are added or edited without a plant id, keyed only by priceSettingId when
        // editing.
        if (TextUtils.isEmpty(priceSettingId)) {
            NetManager.getInstance().addTemplate(addPowerPriceRequest)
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
                            // Shares addPriceSuccessEvent with the plant path, so observers cannot
                            // tell from the event which endpoint was used.
                            addPriceSuccessEvent.call();
                        }
                    });
        } else {
            NetManager.getInstance().editTemplate(priceSettingId, addPowerPriceRequest)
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
                            editPriceSuccessEvent.call();
                        }
                    });
        }
    }

    /**
     * Holds all wizard input as strings. Default names come from the top activity's resources and
     * the currency label from EnergyUtils, read once at construction.
     */
    public static final class PeakingPriceModel {
        public String powerSupplierName = ActivityUtils.getTopActivity().getString(R.string.common_default_provider);
        public String priceName = ActivityUtils.getTopActivity().getString(R.string.common_default_rate);
        public String priceUnit = EnergyUtils.getCurPriceCurrencyLabel();
        public String fixedPrice = "";
        public String transmissionPrice = "";
        public String peakingPowerPrice = "";
        /**
         * The default high period 06:00–20:00 and low period 20:00–06:00 already satisfy the
         * complement rule the time setters keep.
         */
        public String startTimeHigh = "06:00";
        public String endTimeHigh = "20:00";
        public String startTimeLow = "20:00";
        public String endTimeLow = "06:00";
        public TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel;

        /**
         * The initial tax model is tagged with this price's currency and the peak-shaving kind,
         * matching the kind sent in the request.
         */
        public PeakingPriceModel() {
            taxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
            taxRateInfoModel.currency = priceUnit;
            taxRateInfoModel.kind = "PEAK_SHAVING_PRICE";
        }
    }
}
