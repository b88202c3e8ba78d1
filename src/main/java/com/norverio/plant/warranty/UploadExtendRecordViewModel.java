/*
 * Loads the user's submission records page by page for UploadExtendRecordActivity, gathers them in
 * mRecordList and publishes that list through recordList. Each request reports loading, error,
 * content or no-more through lceState. isFirst becomes false after the first success, which moves
 * the screen from its status layout to the refresh layout's finish calls.
 */
package com.norverio.plant.warranty;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PagePersonalDeviceBean;
import com.norverio.common.net.response.PersonalDeviceRecordBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UploadExtendRecordViewModel extends BaseViewModel {
    public boolean isFirst = true;
    private int pageNo = 1;
    private int pageSize = 10;
    public MutableLiveData<List<PersonalDeviceRecordBean>> recordList = new MutableLiveData<>();
    private List<PersonalDeviceRecordBean> mRecordList=new ArrayList<>();

    public void getPagePersonalDeviceBean(boolean isLoadMore){
        // Refresh requests page 1 and load-more requests pageNo + 1; pageNo moves forward only on
        // success.
        NetManager.getInstance().getPersonalDevicePromotion(isLoadMore ? (pageNo + 1) : 1, pageSize).startSub(new XYObserver<PagePersonalDeviceBean>() {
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
            public void onSuccess(PagePersonalDeviceBean resultBean) {
                lceState.showContent();
                isFirst = false;
                if (!isLoadMore) {
                    mRecordList.clear();
                }
                // A null body adds nothing and is reported as no more data; on refresh the old
                // rows have already been cleared.
                if (resultBean != null) {
                    mRecordList.addAll(resultBean.getList());
                }
                pageNo = isLoadMore ? (pageNo + 1) : 1;
                // With pageSize 10, a page of 4 records reports no more, while a full page of 10
                // keeps load-more available.
                if (resultBean == null || resultBean.getList().size() < pageSize) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
                // Posted after lceState has been updated, so the list change follows the state
                // change.
                recordList.setValue(mRecordList);
            }
        });
    }

}
