/*
 * Loads alarm messages page by page and keeps the accumulated list for the screen. getAlarmList
 * asks for page 1 on refresh or the next page on load-more. On success it replaces or extends the
 * list, posts it, and signals no-more when a page comes back short. The request callbacks also
 * move lceState between loading and content. plantUid and chargeDeviceSn must be set before the
 * first call, since every request reads them.
 */
package com.norverio.message.piles;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AlarmListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PilesAlarmMessageListViewModel extends BaseViewModel {
    public String plantUid;
    public String chargeDeviceSn;
    /**
     * One list instance is kept for the ViewModel's lifetime and posted on every success.
     * Observers receive the same object, mutated in place.
     */
    private final List<AlarmListBean> alarmMessageBeanList = new ArrayList<>();
    private final MutableLiveData<List<AlarmListBean>> _alarmMessageList = new MutableLiveData<>();
    public LiveData<List<AlarmListBean>> alarMessageListLiveData = _alarmMessageList;
    /**
     * Holds the last page that loaded successfully.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public void getAlarmList(boolean loadMore) {
        // pageNo advances only in onSuccess, so a failed load-more asks for the same page again
        // next time.
        NetManager.getInstance().alarmList(chargeDeviceSn, plantUid, loadMore ? pageNo + 1 : 1, pageSize)
                .startSub(new XYObserver<List<AlarmListBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        lceState.showContent();
                    }

                    @Override
                    public void onSuccess(List<AlarmListBean> alarmListBeans) {
                        // A refresh resets the count to 1, and load-more commits the page it just
                        // received.
                        pageNo = loadMore ? pageNo + 1 : 1;
                        // A refresh drops earlier pages, so a refresh that returns no items leaves
                        // an empty list and the empty view.
                        if (!loadMore) alarmMessageBeanList.clear();
                        alarmMessageBeanList.addAll(alarmListBeans);
                        _alarmMessageList.setValue(alarmMessageBeanList);
                        // A short page ends paging. For example, 7 items give showNoMore, while
                        // exactly 10 give showContent. In that case the next load-more may return
                        // 0 items, and 0 is below 10, which then signals no-more.
                        if (alarmListBeans.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
    }
}
