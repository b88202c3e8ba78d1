/*
 * Loads a paged list of price-setting templates from the network, filtered by `searchKey` and the
 * current price direction, turns each response into a `PriceModel` and publishes the growing list
 * through `priceModelListLiveData`. `getData(false)` reloads from page 1 and replaces the list,
 * while `getData(true)` asks for the page after `pageNo` and appends to it. The request callbacks
 * drive the inherited `lceState` and `ldState`.
 */
package com.norverio.energy.setprice.company;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.pricesetting.DistributorTemplatesListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class InstallerSetPriceListViewModel extends BaseViewModel {

    /**
     * Row shape shown for one template; `open` is true only when the response status equals 1.
     */
    public static final class PriceModel {
        public String id;
        public String name;
        public boolean open;
        public int useCount;
    }

    /**
     * The one backing list is changed in place and the same instance is posted again after every
     * load, so observers always receive the same reference.
     */
    private final List<PriceModel> priceModelList = new ArrayList<>();
    private final MutableLiveData<List<PriceModel>> _priceModelList = new MutableLiveData<>();
    public  LiveData<List<PriceModel>> priceModelListLiveData = _priceModelList;

    public boolean isFirst = true;

    /**
     * Last page loaded successfully; it moves only in `onSuccess`, so a failed load-more repeats
     * the same page next time.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public String searchKey = "";

    /**
     * Example: with pages 1 and 2 loaded, `pageNo` is 2, so `getData(true)` requests page 3 and
     * sets `pageNo` to 3 on success; `getData(false)` requests page 1 and resets `pageNo` to 1.
     */
    public void getData(boolean loadMore) {
        NetManager.getInstance()
                .getDistributorPriceSettingsTemplatesList(loadMore ? pageNo + 1 : 1, pageSize, EnergyUtils.getCurPriceDirection(), searchKey)
                .startSub(new XYObserver<List<DistributorTemplatesListResponse>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(List<DistributorTemplatesListResponse> bean) {
                        lceState.showContent();
                        isFirst = false;

                        pageNo = loadMore ? pageNo + 1 : 1;
                        // Only a refresh drops earlier rows; load-more keeps them and appends.
                        if (!loadMore) priceModelList.clear();
                        for (DistributorTemplatesListResponse item : bean) {
                            PriceModel model = new PriceModel();
                            model.id = item.getId();
                            model.name = item.getName();
                            model.useCount = item.getCount();
                            model.open = item.getStatus() == 1;
                            priceModelList.add(model);
                        }
                        _priceModelList.setValue(priceModelList);

                        // A short page marks the end. Example: 7 rows with `pageSize` 10 shows
                        // no-more. Exactly 10 rows shows content, so a further load-more may
                        // return an empty page before no-more appears.
                        if (bean.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
    }
}
