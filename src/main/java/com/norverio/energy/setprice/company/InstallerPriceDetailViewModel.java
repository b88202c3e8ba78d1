/*
 * Loads and holds one price template's detail for both installer detail screens. getData first
 * fetches the timeslot names, keeps them, then fetches the template detail; on success it builds a
 * fresh PriceDetailModel (nodes, prices, high and low time ranges) and publishes it through
 * priceDetailModelLiveData, while lceState reports loading, content or error.
 * getDefaultPriceComposeSettings reads the current model, so it needs a successful getData first,
 * and caches the default settings inside that model.
 */
package com.norverio.energy.setprice.company;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.common.base.ICallback;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class InstallerPriceDetailViewModel extends BaseViewModel {

    public String templateId;
    public String priceRatio;
    /**
     * Set inside the flatMap before the detail request, so requestToNode in onSuccess can use the
     * timeslot names of the same load.
     */
    private List<PeriodTypeModel> periodTypeModelList;

    public static final class PriceDetailModel {
        public List<BaseNode> nodeList;
        /**
         * Starts non-null and empty so the model's fields have values before a response fills
         * them; onSuccess replaces it with the response.
         */
        public AddPowerPriceRequest addPowerPriceRequest = new AddPowerPriceRequest();
        public String fixedPrice = "";
        public String transmissionPrice = "";
        public String peakingPowerPrice = "";
        public String startTimeHigh = "";
        public String endTimeHigh = "";
        public String startTimeLow = "";
        public String endTimeLow = "";
        public GetDefaultPriceComposeSettingsBean defaultPriceComposeSettingsBean;
    }

    private final MutableLiveData<InstallerPriceDetailViewModel.PriceDetailModel> _priceDetailModel = new MutableLiveData<>();
    /**
     * Replaced by a new object on each successful load, which also drops any cached
     * defaultPriceComposeSettingsBean, so the next getDefaultPriceComposeSettings call fetches
     * again.
     */
    private InstallerPriceDetailViewModel.PriceDetailModel priceDetailModel;

    public LiveData<InstallerPriceDetailViewModel.PriceDetailModel> priceDetailModelLiveData = _priceDetailModel;
    public boolean isFirst = true;

    public void getData() {
        NetManager.getInstance().getTimeslotNames()
                .flatMap(periodTypeModels -> {
                    periodTypeModelList = periodTypeModels;
                    return NetManager.getInstance().getPriceSettingsTemplatesDetail(templateId, 0);
                })
                .subscribe(new LambdaObserver(new XYObserver<AddPowerPriceRequest>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // A failure in either request of the chain reaches onFailure and turns the
                        // state to error.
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
                        // From here on the screens stop switching their status layouts; later
                        // loads only refresh content and end pull-to-refresh.
                        isFirst = false;
                        priceDetailModel = new PriceDetailModel();
                        priceDetailModel.nodeList = EnergyUtils.requestToNode(response, periodTypeModelList);
                        priceDetailModel.addPowerPriceRequest = response;
                        priceRatio = response.getPriceRatio();
                        priceDetailModel.fixedPrice = response.getFixCost();
                        priceDetailModel.transmissionPrice = response.getTransferPrice();
                        priceDetailModel.peakingPowerPrice = response.getPeakPowerPrice();
                        // A null timeslot list leaves all four times as empty strings. Type 1
                        // fills the high range and every other type the low range; if several
                        // entries share a kind, the last one wins.
                        if (response.getPeakShavingTimeslotBeans() != null) {
                            for (AddPowerPriceRequest.PeakShavingTimeslot peakShavingTimeslot : response.getPeakShavingTimeslotBeans()) {
                                if (peakShavingTimeslot.type == 1) {
                                    priceDetailModel.startTimeHigh = peakShavingTimeslot.beginTime;
                                    priceDetailModel.endTimeHigh = peakShavingTimeslot.endTime;
                                } else {
                                    priceDetailModel.startTimeLow = peakShavingTimeslot.beginTime;
                                    priceDetailModel.endTimeLow = peakShavingTimeslot.endTime;
                                }
                            }
                        }

                        _priceDetailModel.setValue(priceDetailModel);
                    }
                }));
    }

    public void getDefaultPriceComposeSettings(ICallback<GetDefaultPriceComposeSettingsBean> resultCallback) {
        // Cached result: the callback runs at once and no request or loading dialog is made.
        // priceDetailModel is read without a null check, so this must only be called after getData
        // has succeeded.
        if (priceDetailModel.defaultPriceComposeSettingsBean != null) {
            if (resultCallback != null) {
                resultCallback.action(priceDetailModel.defaultPriceComposeSettingsBean);
            }
            return;
        }
        // The loading dialog is shown from onStart to onFinish; on failure nothing is cached and
        // the callback is never called.
        NetManager.getInstance()
                .getDefaultPriceComposeSettings("", 2)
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
                        // Caching happens even when resultCallback is null, so a later call can
                        // answer from the cache.
                        priceDetailModel.defaultPriceComposeSettingsBean = response;
                        if (resultCallback != null) {
                            resultCallback.action(response);
                        }
                    }
                });
    }
}
