/*
 * Fetches the user's alarm list page by page with fixed filter arguments and exposes the
 * accumulated pages through alarMessageListLiveData. It reports loading, error, content and
 * no-more states through lceState. isFirst turns false on the first successful response and stays
 * false. The activity reads isFirst to pick which view reacts to those states.
 */
package com.norverio.message.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.room.message.alarm.AlarmMessageBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AlarmMessageListViewModel extends BaseViewModel {
    public boolean isFirst = true;
    public String plantUid;
    private final List<AlarmMessageBean> alarmMessageBeanList = new ArrayList<>();
    private final MutableLiveData<List<AlarmMessageBean>> _alarmMessageList = new MutableLiveData<>();
    public LiveData<List<AlarmMessageBean>> alarMessageListLiveData = _alarmMessageList;
    private int pageNo = 1;
    private int pageSize = 10;

    public void getAlarmList(boolean loadMore) {
        // Load-more requests pageNo + 1, and anything else requests page 1. pageNo only moves in
        // onSuccess, so after a failed load-more the same page is requested again.
        NetManager.getInstance().getUserAlarmList(loadMore ? 1 + pageNo : 1, pageSize, -1, -1, "", 1, "", "")
                .startSub(new XYObserver<List<AlarmMessageBean>>() {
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
                    public void onSuccess(List<AlarmMessageBean> alarmMessageBeans) {
                        // showContent is issued while isFirst is still true, so the activity's
                        // first-load branch gets the content state before later states go to the
                        // refresh layout.
                        lceState.showContent();
                        isFirst = false;
                        pageNo = loadMore ? 1 + pageNo : 1;
                        if (!loadMore) {
                            alarmMessageBeanList.clear();
                        }
                        alarmMessageBeanList.addAll(alarmMessageBeans);
                        _alarmMessageList.setValue(alarmMessageBeanList);
                        // Fewer than pageSize items means the last page: 3 items out of 10 reports
                        // no more data.
                        if (alarmMessageBeans.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
    }
}
