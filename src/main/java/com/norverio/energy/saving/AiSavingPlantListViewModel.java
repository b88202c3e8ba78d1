/*
 * Keeps a growing list of the user's plants, fetched page by page. The whole list is published
 * after each successful page, and no-more is flagged when a page comes back short.
 */
package com.norverio.energy.saving;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.UserSharePlantList;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the plants the user can enable AI saving on.
 */
public class AiSavingPlantListViewModel extends BaseViewModel {
    /**
     * Stays true until the first successful response, whether refresh or load-more.
     */
    public boolean isFirst = true;

    /**
     * The last page loaded successfully; starts at 1.
     */
    private int pageNo = 1;
    private final int pageSize = 10;
    /**
     * The same list instance is posted each time, so observers receive one growing list rather
     * than per-page copies.
     */
    private final List<PlantBean> plantList = new ArrayList<>();

    public MutableLiveData<List<PlantBean>> plantBeans = new MutableLiveData<>();

    /**
     * Refresh asks for page 1, load-more for the next page. pageNo moves only on success.
     */
    public void getUserSharePlantList(boolean loadMore) {
        NetManager.getInstance().getUserSharePlantList(loadMore ? pageNo + 1 : 1, pageSize)
                .startSub(new XYObserver<UserSharePlantList>() {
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
                    public void onSuccess(UserSharePlantList data) {
                        lceState.showContent();
                        isFirst = false;
                        // Example: with pageNo 2, load-more requested page 3 and now sets pageNo
                        // to 3; a refresh resets it to 1.
                        pageNo = loadMore ? pageNo + 1 : 1;
                        if (!loadMore) plantList.clear();
                        // A null response or a null list counts as an empty page, which also ends
                        // paging below.
                        List<PlantBean> page = data == null ? null : data.getList();
                        if (page != null) plantList.addAll(page);
                        plantBeans.setValue(plantList);
                        // A page shorter than pageSize, such as 7 items when pageSize is 10, marks
                        // the last page.
                        if (page == null || page.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
    }
}
