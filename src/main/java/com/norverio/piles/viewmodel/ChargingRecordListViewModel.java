/*
 * Requests a bill built from chosen charge records. The view model shows and hides the loading
 * dialog through ldState around the request, and on success it routes to the bill detail screen
 * with the response.
 */
package com.norverio.piles.viewmodel;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GenerateChargeBillBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;

import io.reactivex.disposables.Disposable;

public class ChargingRecordListViewModel extends BaseViewModel {
    public String licensePlate;

    /**
     * Every argument is passed through to the request unchanged and in the same order;
     * chargerRecordIds is a single string.
     */
    public void generateBillFromCharge(String chargerRecordIds, String company, String licensePlate, String unitPrice, String currencyLabel, String dataTime) {
        NetManager.getInstance().generateBillFromCharge(chargerRecordIds, company, licensePlate, unitPrice, currencyLabel, dataTime)
                .startSub(new XYObserver<GenerateChargeBillBean>() {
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
                    public void onSuccess(GenerateChargeBillBean response) {
                        // The response object is handed to the detail route as is.
                        RouteUtil.forwardChargingBillDetail(response);
                    }
                });
    }
}
