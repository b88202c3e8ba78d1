/*
 * Pages through the points-mall product list and merges each page into one list that is
 * republished through productList after every successful request. The same responses drive the
 * loading, error, content and no-more states of the screen.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PointProductBean;
import com.norverio.common.net.response.PointProductListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PointsMallViewModel extends BaseViewModel {

    public boolean isFirst = true;

    public MutableLiveData<List<PointProductBean>> productList = new MutableLiveData<>();

    /**
     * Last page loaded successfully; only onSuccess changes it, so a failed load-more leaves it as
     * is and the next attempt asks for the same page again.
     */
    private int pageNo = 1;

    private int pageSize = 10;

    private List<PointProductBean> mPointProductList = new ArrayList<>();

    public PointsMallViewModel() {
    }

    public void getProductList(boolean loadMore) {
        // Example: with pageNo 2, a load-more asks for page 3 and a refresh asks for page 1,
        // whatever pageNo holds.
        int currentPage = loadMore ? (pageNo + 1) : 1;
        NetManager.getInstance().getProductList(currentPage, pageSize).startSub(new XYObserver<PointProductListBean>() {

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
            public void onSuccess(PointProductListBean data) {
                lceState.showContent();
                isFirst = false;
                if (!loadMore) {
                    mPointProductList.clear();
                }
                if (data != null) {
                    mPointProductList.addAll(data.getList());
                }
                pageNo = loadMore ? (pageNo + 1) : 1;
                // A null body and a false next-page flag both end paging by showing the no-more
                // state.
                if (data == null || !data.isHasNextPage()) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
                // The same list instance is republished each time, so observers receive the merged
                // list rather than only the new page.
                productList.setValue(mPointProductList);
            }
        });
    }
}
