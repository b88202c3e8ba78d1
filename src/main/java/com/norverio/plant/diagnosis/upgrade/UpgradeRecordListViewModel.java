/*
 * Loads upgrade records for upgradeSn page by page and keeps them in one growing list published
 * through recordList. pageNo is the last page loaded successfully and pageSize is 10. A load-more
 * asks for pageNo + 1, while a refresh asks for page 1 and clears the list. lceState reports
 * loading, content, error and no-more to the activity, and isFirst turns false on the first
 * success.
 */
package com.norverio.plant.diagnosis.upgrade;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.UpgradeRecordListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UpgradeRecordListViewModel extends BaseViewModel {

    public String upgradeSn;
    public boolean isFirst = true;

    private int pageNo = 1;
    private int pageSize = 10;

    public MutableLiveData<List<UpgradeRecordListBean>> recordList = new MutableLiveData<>();

    private List<UpgradeRecordListBean> mRecordList = new ArrayList<>();

    public void getUpgradeRecordList(boolean isLoadMore) {
        // pageNo only advances when a reply succeeds, so a failed load-more asks for the same page
        // again next time.
        NetManager.getInstance().getUpgradeRecordList((isLoadMore ? pageNo + 1 : 1), pageSize, upgradeSn).
                startSub(new XYObserver<List<UpgradeRecordListBean>>() {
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
                    public void onSuccess(List<UpgradeRecordListBean> data) {
                        lceState.showContent();
                        isFirst = false;
                        // A refresh clears the stored records only once its reply arrives, so the
                        // old list stays visible during the request.
                        if (!isLoadMore) {
                            mRecordList.clear();
                        }
                        if (data != null) {
                            mRecordList.addAll(data);
                        }
                        pageNo = isLoadMore ? pageNo + 1 : 1;
                        // A short page ends paging: with pageSize 10, replies of 10 and then 3
                        // items leave pageNo at 2, 13 records and a no-more state. A null reply
                        // also counts as no more.
                        if (data == null || data.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }

                        // The same list instance is posted after every page rather than a new
                        // copy.
                        recordList.setValue(mRecordList);
                    }
                });
    }
}
