/*
 * Holds the editable state of one price setting and performs its network calls. getData loads the
 * timeslot names first and then the setting detail. It keeps the raw response in previousRequest
 * and derives a PriceDetailModel from it, which the activity both reads and mutates. checkData and
 * save must run after a successful getData, since both read previousRequest's kind. save sends
 * either the peak-shaving fields or a request built from the node list, and copies the remaining
 * fields from previousRequest.
 */
package com.norverio.energy.setprice;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.utils.Utils;
import com.norverio.energy.databinding.EnergyActivityEditPriceBinding;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EditPriceViewModel extends BaseViewModel {

    /**
     * This holds the last loaded setting; save copies its kind, direction, names and tax fields
     * into each new request.
     */
    private AddPowerPriceRequest previousRequest;
    /**
     * Filled by the first call in getData and used to turn the detail response into list nodes.
     */
    private List<PeriodTypeModel> periodTypeModelList;
    /**
     * This model is replaced by a new instance on each successful load. The setters mutate
     * whichever instance is current, which is why the activity fetches it through
     * getPriceDetailModel instead of caching it.
     */
    private PriceDetailViewModel.PriceDetailModel priceDetailModel = new PriceDetailViewModel.PriceDetailModel();
    private final MutableLiveData<PriceDetailViewModel.PriceDetailModel> _priceDetailModel = new MutableLiveData<>();

    public LiveData<PriceDetailViewModel.PriceDetailModel> priceDetailModelLiveData = _priceDetailModel;

    public String plantUid;
    public String priceSettingId;

    public SingleLiveEvent<Void> editSuccessEvent = new SingleLiveEvent<>();

    public PriceDetailViewModel.PriceDetailModel getPriceDetailModel() {
        return priceDetailModel;
    }

    /**
     * The price setters update the model without emitting, so the form isn't redrawn while the
     * user types.
     */
    public void setFixedPrice(String fixedPrice) {
        priceDetailModel.fixedPrice = fixedPrice;
    }

    public void setPeakingPowerPrice(String peakingPowerPrice) {
        priceDetailModel.peakingPowerPrice = peakingPowerPrice;
    }

    public void setTransmissionPrice(String transmissionPrice) {
        priceDetailModel.transmissionPrice = transmissionPrice;
    }

    /**
     * The low window is kept as the complement of the high one: its start is the high end and its
     * end is the high start. So high 08:00-18:00 yields low 18:00-08:00, and the emit afterwards
     * redraws both time labels.
     */
    public void setTimeHigh(String startTime, String end) {
        priceDetailModel.startTimeHigh = startTime;
        priceDetailModel.endTimeHigh = end;
        priceDetailModel.startTimeLow = end;
        priceDetailModel.endTimeLow = startTime;
        _priceDetailModel.setValue(priceDetailModel);
    }

    /**
     * The same rule applies in reverse, so setting low 22:00-06:00 yields high 06:00-22:00.
     */
    public void setTimeLow(String startTime, String end) {
        priceDetailModel.startTimeLow = startTime;
        priceDetailModel.endTimeLow = end;
        priceDetailModel.startTimeHigh = end;
        priceDetailModel.endTimeHigh = startTime;
        _priceDetailModel.setValue(priceDetailModel);
    }

    public void getData() {
        // flatMap chains the two calls, so the detail request starts only after the timeslot names
        // arrive and periodTypeModelList is set. A failure in either call reaches onFailure.
        NetManager.getInstance().getTimeslotNames()
                .flatMap(periodTypeModels -> {
                    this.periodTypeModelList = periodTypeModels;
                    return NetManager.getInstance().getPriceSettingsDetail(plantUid, priceSettingId);
                })
                .subscribe(new LambdaObserver<>(new XYObserver<AddPowerPriceRequest>() {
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
                    public void onSuccess(AddPowerPriceRequest response) {
                        lceState.showContent();
                        previousRequest = response;
                        // A fresh model discards any unsaved edits left from a previous load or
                        // retry.
                        priceDetailModel = new PriceDetailViewModel.PriceDetailModel();
                        priceDetailModel.nodeList = EnergyUtils.requestToNode(response, periodTypeModelList);
                        priceDetailModel.addPowerPriceRequest = response;
                        priceDetailModel.fixedPrice = response.getFixCost();
                        priceDetailModel.transmissionPrice = response.getTransferPrice();
                        priceDetailModel.peakingPowerPrice = response.getPeakPowerPrice();
                        // Timeslot type 1 fills the high window, and any other type fills the low
                        // one. If a type repeats, the last entry wins, and a missing list leaves
                        // the times unset.
                        if (response.getPeakShavingTimeslotBeans() != null) {
                            for (AddPowerPriceRequest.PeakShavingTimeslot timeslot : response.getPeakShavingTimeslotBeans()) {
                                if (timeslot.type == 1) {
                                    priceDetailModel.startTimeHigh = timeslot.beginTime;
                                    priceDetailModel.endTimeHigh = timeslot.endTime;
                                } else {
                                    priceDetailModel.startTimeLow = timeslot.beginTime;
                                    priceDetailModel.endTimeLow = timeslot.endTime;
                                }
                            }
                        }
                        _priceDetailModel.setValue(priceDetailModel);
                    }
                }));
    }

    public boolean checkData(EnergyActivityEditPriceBinding viewBinding) {
        // Validation applies only to peak-shaving settings, and other kinds pass without checks.
        // Fields are checked in form order with their matching tip view passed along, and the
        // first illegal one stops the check.
        if ("PEAK_SHAVING_PRICE".equals(this.previousRequest.getKind())) {
            if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), priceDetailModel.fixedPrice, viewBinding.layoutPeaking.tvFixedPriceTip)) {
                return false;
            }
            if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), priceDetailModel.transmissionPrice, viewBinding.layoutPeaking.tvTransmissionPriceTip)) {
                return false;
            }
            if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), priceDetailModel.peakingPowerPrice, viewBinding.layoutPeaking.tvPeakingPowerPriceTip)) {
                return false;
            }
        }
        return true;
    }

    public void save() {
        AddPowerPriceRequest request;
        // Blank prices are sent as "0". The high slot goes out first with type and sort 1, and the
        // low slot with type and sort 2, which matches getData reading type 1 as high.
        if ("PEAK_SHAVING_PRICE".equals(this.previousRequest.getKind())) {
            request = new AddPowerPriceRequest();
            request.setFixCost(TextUtils.isEmpty(priceDetailModel.fixedPrice) ? "0" : priceDetailModel.fixedPrice);
            request.setTransferPrice(TextUtils.isEmpty(priceDetailModel.transmissionPrice) ? "0" : priceDetailModel.transmissionPrice);
            request.setPeakPowerPrice(TextUtils.isEmpty(priceDetailModel.peakingPowerPrice) ? "0" : priceDetailModel.peakingPowerPrice);
            List<AddPowerPriceRequest.PeakShavingTimeslot> timeslotBeans = new ArrayList<>();
            AddPowerPriceRequest.PeakShavingTimeslot timeHigh = new AddPowerPriceRequest.PeakShavingTimeslot();
            timeHigh.beginTime = priceDetailModel.startTimeHigh;
            timeHigh.endTime = priceDetailModel.endTimeHigh;
            timeHigh.type = 1;
            timeHigh.sort = 1;
            timeslotBeans.add(timeHigh);
            AddPowerPriceRequest.PeakShavingTimeslot timeLow = new AddPowerPriceRequest.PeakShavingTimeslot();
            timeLow.beginTime = priceDetailModel.startTimeLow;
            timeLow.endTime = priceDetailModel.endTimeLow;
            timeLow.type = 2;
            timeLow.sort = 2;
            timeslotBeans.add(timeLow);
            request.setPeakShavingTimeslotBeans(timeslotBeans);
        } else {
            // Other kinds rebuild the request from the edited node list.
            request = EnergyUtils.createRequest(priceDetailModel.nodeList);
        }
        // Fields not edited on this screen are copied from the loaded setting, and only the price
        // mode comes from EnergyUtils' current value.
        request.setDirection(this.previousRequest.getDirection());
        request.setKind(this.previousRequest.getKind());
        request.setGridProviderName(this.previousRequest.getGridProviderName());
        request.setName(this.previousRequest.getName());
        request.setPriceMode(EnergyUtils.getCurPriceMode());
        request.setTaxPrice(this.previousRequest.getTaxPrice());
        request.setTaxPercentage(this.previousRequest.getTaxPercentage());
        request.setTaxType(this.previousRequest.getTaxType());
        request.setTaxDirection(this.previousRequest.getTaxDirection());
        request.setTaxFormula(this.previousRequest.getTaxFormula());
        // The loading dialog is shown on start and hidden in onFinish. Only success fires
        // editSuccessEvent, which the activity turns into an event-bus post followed by finish.
        NetManager.getInstance().editPriceSettings(priceSettingId, plantUid, request).startSub(new XYObserver<Object>() {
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
                    public void onSuccess(Object baseResponse) {
                        editSuccessEvent.call();
                    }
                });
    }


}
