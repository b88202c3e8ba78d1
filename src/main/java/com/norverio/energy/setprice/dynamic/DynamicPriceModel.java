/*
 * Backs a view that lists dynamic price settings and saves the chosen one as a price template.
 * getData requests the list for the current price direction and publishes it through
 * dynamicPriceBeanListLiveData. save turns the picked setting's id into a template request, which
 * is added when priceSettingId is empty and edited otherwise. Each request shows the shared
 * loading dialog while it runs, and success is reported through one of two single-shot events so
 * an observer reacts once per save.
 */
package com.norverio.energy.setprice.dynamic;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.DynamicPriceBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DynamicPriceModel extends BaseViewModel {
    public boolean isOnlySelect;
    public String plantUid;
    /**
     * Id of an existing template to edit; when it is null or empty, saving creates a new template
     * instead.
     */
    public String priceSettingId;
    /**
     * Fired once after a new template is created; editPriceSuccessEvent below is the counterpart
     * fired after an edit.
     */
    public SingleLiveEvent<Void> addPriceSuccessEvent = new SingleLiveEvent<Void>();
    public SingleLiveEvent<Void> editPriceSuccessEvent = new SingleLiveEvent<Void>();

    /**
     * Kept private so only this model writes the list, while observers read it through the
     * read-only LiveData below.
     */
    private final MutableLiveData<List<DynamicPriceBean>> _dynamicPriceBeanList = new MutableLiveData<List<DynamicPriceBean>>();
    public LiveData<List<DynamicPriceBean>> dynamicPriceBeanListLiveData = _dynamicPriceBeanList;


    public void getData(){

        // The list is filtered by the price direction currently held in EnergyUtils, so the result
        // depends on that value at call time.
        NetManager.getInstance().getDynamicPriceSettingList(EnergyUtils.getCurPriceDirection())
                .startSub(new XYObserver<List<DynamicPriceBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The dialog opened here is closed in onFinish, so it spans the whole
                        // request.
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<DynamicPriceBean> datas) {
                        // Only a successful response replaces the list; otherwise the previous
                        // value stays published.
                        _dynamicPriceBeanList.setValue(datas);
                    }
                });

    }

    /**
     * Every save goes down the template path; id is the dynamic price setting picked from the
     * list.
     */
    public void save(String id){
        saveForInstaller(id);
    }

    /**
     * Apart from the picked id, every request field comes from values held in EnergyUtils, not
     * from this model.
     */
    private void saveForInstaller(String id){
        AddPowerPriceRequest request = new AddPowerPriceRequest();
        request.setName(EnergyUtils.getPriceName());
        request.setGridProviderName(EnergyUtils.getGridOperator());
        request.setKind("DYNAMIC_PRICE");
        request.setDirection(EnergyUtils.getCurPriceDirection());
        request.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
        request.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());
        // Status is sent as 1 when the template is enabled and 0 otherwise.
        request.setStatus(EnergyUtils.isTemplateEnable() ? 1 : 0);
        request.setSettingsDynamicPriceId(id);
        request.setPriceMode(EnergyUtils.getCurPriceMode());
        // TextUtils.isEmpty treats both null and "" as empty, so either value selects the add
        // branch and any other value selects edit.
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


}
