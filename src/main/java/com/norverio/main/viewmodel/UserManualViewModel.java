/*
 * Loads user manuals page by page and turns each one into a clickable settings row, published
 * through userManualLiveData while lceState reports loading, error, content or end of list. A
 * refresh requests page 1 and replaces the collected rows. A load-more requests the page after the
 * last successful one and appends to the rows.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.web.WebViewFullActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.UserManualBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.widget.PdfViewerActivity;
import com.norverio.main.my.setting.adapter.SettingInfoItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserManualViewModel extends BaseViewModel {

    private final static int PAGE_SIZE = 20;

    /**
     * Static, so the value is shared by every instance and outlives any one view model. It changes
     * only when a page loads successfully.
     */
    private static int pageNo = 1;

    /**
     * Becomes false after the first successful load. A failed first load leaves it true.
     */
    public boolean isFirst = true;

    private final List<SettingInfoItem> userManualList = new ArrayList<>();
    private final MutableLiveData<List<SettingInfoItem>> _userManualList = new MutableLiveData<>();
    public LiveData<List<SettingInfoItem>> userManualLiveData = _userManualList;

    public void getUserManualList(boolean isLoadMore) {
        // After pages 1 and 2 have loaded, pageNo is 2, so a load-more asks for page 3. A refresh
        // always asks for page 1, and pageNo resets to 1 only on success.
        NetManager.getInstance().getUserManualList(isLoadMore ? pageNo + 1 : 1, PAGE_SIZE).startSub(new XYObserver<List<UserManualBean>>() {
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
            public void onSuccess(List<UserManualBean> userManualBeanList) {
                lceState.showContent();
                isFirst = false;
                pageNo = isLoadMore ? pageNo + 1 : 1;
                if (!isLoadMore) {
                    userManualList.clear();
                }
                for (UserManualBean userManualBean : userManualBeanList) {
                    userManualList.add(SettingInfoItem.contentAction(userManualBean.getTitle(), "", () -> {
                        //根据后缀名判断是pdf还是其它
                        if (userManualBean.getUrl().toLowerCase().contains(".pdf")) {
                            PdfViewerActivity.launch(ActivityUtils.getTopActivity(), userManualBean.getTitle(), userManualBean.getUrl());
                        } else {
                            WebViewFullActivity.launch(ActivityUtils.getTopActivity(), userManualBean.getUrl());
                        }
                    }));
                }
                _userManualList.setValue(userManualList);
                // A page with fewer than 20 items is treated as the last one. A final page of
                // exactly 20 shows content instead, so the next load-more returns an empty page
                // and then reports no more.
                if (userManualBeanList.size() < PAGE_SIZE) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
            }
        });
    }
}
