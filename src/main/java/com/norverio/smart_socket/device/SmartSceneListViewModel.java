/*
 * Loads a plant's smart scenes one page at a time and publishes the growing list for the scene
 * list screen. Each request reports loading, error, content or no-more through lceState. pageNo
 * remembers the last page that loaded, so load-more asks for the next page and refresh starts
 * again at 1. Rows build up in one private list, which is posted whole to smartSceneList after
 * each success.
 */
package com.norverio.smart_socket.device;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.SmartAutoSceneBean;
import com.norverio.common.net.response.SmartSceneInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SmartSceneListViewModel extends BaseViewModel {

    /**
     * Must be set before any request, since both calls send it to the server.
     */
    public String plantUid;
    /**
     * Cleared on the first success only, and never set back, so later failures do not return the
     * screen to full-page mode.
     */
    public boolean isFirst = true;
    /**
     * Changes only in onSuccess, so a failed load-more leaves it as is and the next attempt
     * requests the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public MutableLiveData<List<SmartSceneInfoBean>> smartSceneList = new MutableLiveData<>();

    /**
     * Holds every row loaded since the last refresh, and it is the same object that each update of
     * smartSceneList carries.
     */
    private List<SmartSceneInfoBean> mSmartSceneList = new ArrayList<>();

    public void getSmartAutoSceneList(boolean isLoadMore) {
        // Example: after pages 1 and 2 have loaded, pageNo is 2, so load-more asks for page 3,
        // while refresh asks for page 1 with 20 rows per page.
        NetManager.getInstance().getSmartAutoSceneList(plantUid,
                        isLoadMore ? pageNo + 1 : 1, pageSize)
                .startSub(new XYObserver<SmartAutoSceneBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(SmartAutoSceneBean smartAutoSceneBean) {
                        // Content is reported before isFirst is cleared, and the final content or
                        // no-more state follows below.
                        lceState.showContent();
                        isFirst = false;
                        // A refresh drops the rows it had gathered, and load-more keeps them and
                        // appends the new page.
                        if (!isLoadMore) {
                            mSmartSceneList.clear();
                        }
                        if (smartAutoSceneBean != null) {
                            mSmartSceneList.addAll(smartAutoSceneBean.getList());
                        }
                        // Example: a load-more that succeeds with pageNo at 2 leaves it at 3, and
                        // a refresh sets it back to 1.
                        pageNo = isLoadMore ? pageNo + 1 : 1;
                        // A null body or a page shorter than pageSize ends the paging: 7 rows
                        // gives no-more. A full page of 20 keeps load-more enabled, so the next
                        // page may come back empty and then report no-more.
                        if (smartAutoSceneBean == null
                                || smartAutoSceneBean.getList().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                        smartSceneList.setValue(mSmartSceneList);
                    }
                });
    }

    /**
     * Sends the status change for one scene under plantUid and leaves the list and lceState
     * unchanged.
     */
    public void switchSceneStatus(String id, int status, int position) {
        NetManager.getInstance().switchSceneStatus(plantUid, id, status)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Object o) {
                    }
                });
    }
}
