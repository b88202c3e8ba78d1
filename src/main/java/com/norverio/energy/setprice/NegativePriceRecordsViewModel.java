/*
 * Loads the selected plant's negative-price records for the selected device, one page at a time,
 * and publishes the growing list through negativePriceList. A refresh asks for page 1 and replaces
 * the list once the reply arrives, while a load-more asks for the page after the last one loaded
 * and appends to it. lceState moves through loading, error, content and no-more as each request
 * goes. recordType picks which records are fetched and starts at 1.
 */
package com.norverio.energy.setprice;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.NegativePriceListBean;
import com.norverio.common.net.response.NegativePriceRecordsBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NegativePriceRecordsViewModel extends BaseViewModel {

    /**
     * Stays true until the first successful response, then stays false.
     */
    public boolean isFirst = true;

    public int recordType;

    /**
     * Number of the last page loaded. It changes only on success, so a failed load-more asks for
     * the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public MutableLiveData<List<NegativePriceListBean>> negativePriceList = new MutableLiveData<>();

    /**
     * Pages build up here. The LiveData is given this same list instance after each reply.
     */
    private List<NegativePriceListBean> mNegativePriceList = new ArrayList<>();

    public NegativePriceRecordsViewModel() {
        recordType = 1;
    }

    public void getNegativePriceRecordList(boolean isLoadMore) {
        PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        String selectDeviceSn = Injection.shareData().getSelectDeviceSn().getValue();
        // Example: after pages 1 and 2 have loaded, pageNo is 2, so a load-more asks for page 3
        // and a refresh asks for page 1.
        int pageNo1 = isLoadMore ? this.pageNo + 1 : 1;
        NetManager.getInstance().getNegativePriceRecordList(plantInfo.getPlantUid(), selectDeviceSn, recordType, pageNo1, pageSize).startSub(new XYObserver<NegativePriceRecordsBean>() {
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
            public void onSuccess(NegativePriceRecordsBean data) {
                lceState.showContent();

                isFirst = false;
                // A refresh clears the old pages only once the new first page has arrived.
                if (!isLoadMore) {
                    mNegativePriceList.clear();
                }
                if (data != null) {
                    mNegativePriceList.addAll(data.getList());
                }
                // Makes the same choice as pageNo1 above, so pageNo moves only when a page has
                // actually arrived.
                pageNo = isLoadMore ? pageNo + 1 : 1;
                // A null body is handled like a last page.
                if (data == null || !data.isHasNextPage()) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
                negativePriceList.setValue(mNegativePriceList);
            }
        });
    }

}
