/*
 * Loads plant check records page by page and keeps them in one growing list that is published
 * again after each successful response. A refresh asks for page 1 and clears the list first; a
 * load asks for the next page and appends to it. lceState reports loading, error, content and
 * no-more states to the screen, and isFirst tells the screen whether the first page has loaded
 * yet.
 */
package com.norverio.plant.diagnosis.plant;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantCheckListBean;
import com.norverio.common.net.response.PlantCheckListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PlantDiagnosisRecordViewModel extends BaseViewModel {
    public String plantUid;
    /**
     * Last page that loaded; only onSuccess moves it forward, so a failed load-more asks for the
     * same page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public boolean isFirst = true;
    private final List<GetPlantCheckListBean> plantCheckListBeanList = new ArrayList<>();
    private final MutableLiveData<List<GetPlantCheckListBean>> _plantCheckListBeanList = new MutableLiveData<>();
    public LiveData<List<GetPlantCheckListBean>> plantCheckListLiveData = _plantCheckListBeanList;

    public void getRecord(boolean isLoad) {
        // E.g. with pageNo 2, a load asks for page 3 and a refresh asks for page 1.
        int page = isLoad ? pageNo + 1 : 1;
        NetManager.getInstance().getPlantCheckList(page, pageSize, plantUid)
                .startSub(new XYObserver<PlantCheckListBean>() {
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
                    public void onSuccess(PlantCheckListBean bean) {
                        lceState.showContent();
                        // From here on the screen treats states as refresh and load-more results
                        // instead of full-page status.
                        isFirst = false;
                        pageNo = page;
                        if (!isLoad) {
                            plantCheckListBeanList.clear();
                        }
                        if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                            plantCheckListBeanList.addAll(bean.getList());
                        }
                        // A short or missing page ends paging: with pageSize 20, a page of 13
                        // means no more; a last page of exactly 20 needs one more request that
                        // comes back empty.
                        if (bean == null || bean.getList() == null || bean.getList().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                        // The same list instance is published each time.
                        _plantCheckListBeanList.setValue(plantCheckListBeanList);
                    }
                });
    }

}
