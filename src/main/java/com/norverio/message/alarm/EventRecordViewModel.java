/*
 * Fetches the event records of one alarm page by page and publishes the accumulated list through
 * eventRecordListLiveData. It uses the alarmId, alarmDeviceType and alarmDeviceSubType set on it
 * by its caller. Each response item is copied into an EventRecordModel, so the list only carries
 * the three displayed fields. lceState reports loading, error, content and no-more. isFirst turns
 * false on the first success, so the activity can switch from its status layout to its refresh
 * layout.
 */
package com.norverio.message.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetAlarmEventListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EventRecordViewModel extends BaseViewModel {
    public String alarmId;
    public int alarmDeviceType;
    public int alarmDeviceSubType;
    public boolean isFirst = true;
    private final List<EventRecordModel> eventRecordModelList = new ArrayList<>();
    private final MutableLiveData<List<EventRecordModel>> _eventRecordList = new MutableLiveData<>();
    public LiveData<List<EventRecordModel>> eventRecordListLiveData = _eventRecordList;
    private int pageNo = 1;
    private int pageSize = 10;

    public void getAlarmRecord(boolean loadMore) {
        // Load-more asks for pageNo + 1, and anything else asks for page 1. pageNo changes only on
        // success: with pageNo at 2, a failed load-more leaves it at 2, and the next load-more
        // asks for page 3 again.
        NetManager.getInstance().getAlarmEventList(loadMore ? 1 + pageNo : 1, pageSize, alarmId, alarmDeviceType, alarmDeviceSubType)
                .startSub(new XYObserver<List<GetAlarmEventListResponse>>() {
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
                    public void onSuccess(List<GetAlarmEventListResponse> responses) {
                        // Content is reported before isFirst flips, so the activity's first-load
                        // branch sees it and shows the list.
                        lceState.showContent();
                        isFirst = false;
                        pageNo = loadMore ? 1 + pageNo : 1;
                        if (!loadMore) {
                            eventRecordModelList.clear();
                        }
                        // Response fields are passed in the constructor's order: info, number,
                        // time.
                        for (GetAlarmEventListResponse response : responses) {
                            eventRecordModelList.add(new EventRecordModel(response.getEventInfo(), response.getEventNo(), response.getEventTime()));
                        }
                        _eventRecordList.setValue(eventRecordModelList);
                        // The size check uses the raw response count. 10 items keeps load-more
                        // open, while 9 or fewer reports no more data.
                        if (responses.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
    }

    /**
     * Holds the three strings a row displays. It is package-private, so EventRecordActivity in the
     * same package can use it as the adapter's item type.
     */
    static final class EventRecordModel {
        public String eventInfo;
        public String eventNo;
        public String eventTime;

        public EventRecordModel(String eventInfo, String eventNo, String eventTime) {
            this.eventInfo = eventInfo;
            this.eventNo = eventNo;
            this.eventTime = eventTime;
        }
    }
}
