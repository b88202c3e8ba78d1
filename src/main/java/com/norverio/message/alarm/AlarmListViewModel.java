/*
 * Loads alarm messages page by page and publishes the accumulated list through
 * alarMessageListLiveData. The filter comes from an
 * InstallerAlarmMessageListViewModel.ScreenModel, together with the plantUid and deviceSn set on
 * this view model. Each call to userAlarmPage sends one request, and its observer drives lceState
 * and ldState while the request runs. On success it either replaces or extends the list and
 * updates pageNo. The page counter and the list persist across calls, so a load-more continues
 * from the last page that succeeded.
 */
package com.norverio.message.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.UserAlarmPageResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.room.message.alarm.AlarmMessageBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AlarmListViewModel extends BaseViewModel {

    public int enterType;
    public String plantUid;
    public String deviceSn;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Records whether the request in flight is a load-more. It is set before the request starts
     * and is never reset here.
     */
    public boolean mLoadMore = false;
    private final List<AlarmMessageBean> alarmMessageBeanList = new ArrayList<>();
    private final MutableLiveData<List<AlarmMessageBean>> _alarmMessageList = new MutableLiveData<>();
    public LiveData<List<AlarmMessageBean>> alarMessageListLiveData = _alarmMessageList;

    /**
     * Sends one page request and, only on success, moves the shared page counter and list.
     */
    public void userAlarmPage(InstallerAlarmMessageListViewModel.ScreenModel screenModel,boolean pullRefresh, boolean pullLoadMore) {
        mLoadMore = pullLoadMore;
        // Load-more asks for the page after the last successful one, and anything else asks for
        // page 1. With pageNo at 3, a load-more requests page 4. Because pageNo is only advanced
        // in onSuccess, a failed load-more asks for page 4 again next time.
        NetManager.getInstance().userAlarmPage(pullLoadMore ? 1 + pageNo : 1, pageSize, screenModel.getAlarmDeviceTypeString(), screenModel.alarmDeviceTypeList, screenModel.batteryType
                , screenModel.alarmCommonState, screenModel.alarmLevel, screenModel.searchKey, plantUid, deviceSn, screenModel.getQueryStartDate(), screenModel.getQueryEndDate())
                .startSub(new XYObserver<UserAlarmPageResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                        // Only a load started neither by pull refresh nor by pull load-more shows
                        // the blocking loading dialog.
                        if (!pullRefresh && !pullLoadMore) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        lceState.showContent();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserAlarmPageResponse response) {
                        // A refresh replaces the list and a load-more appends to it. The same list
                        // object is pushed to the LiveData each time.
                        pageNo = pullLoadMore ? 1 + pageNo : 1;
                        if (!pullLoadMore) {
                            alarmMessageBeanList.clear();
                        }
                        alarmMessageBeanList.addAll(response.getList());
                        _alarmMessageList.setValue(alarmMessageBeanList);
                        // A short page ends paging. With 7 items against a pageSize of 10 it
                        // reports no more data. A full page of 10 leaves load-more open, even if
                        // the next page turns out empty.
                        if (response.getList().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
    }
}
