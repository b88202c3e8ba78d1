/*
 * Tracks whether any message is unread, using per-category statistics fetched on demand.
 */
package com.norverio.plant.device;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.MsgStatisticsBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import java.util.List;

/**
 * Device tab: only the unread-message dot; the device list itself comes from InverterListViewModel.
 */
public class DeviceListViewModel extends BaseViewModel {

    /**
     * Stays unset until the first successful fetch; a null list leaves the previous value in
     * place.
     */
    public MutableLiveData<Boolean> hasUnreadMessage = new MutableLiveData<>();

    public void getMsgStatistics() {
        NetManager.getInstance().getMsgStatistics().startSub(new XYObserver<List<MsgStatisticsBean>>() {
            @Override
            public void onSuccess(List<MsgStatisticsBean> data) {
                if (data != null) {
                    int unreadCount = 0;
                    for (MsgStatisticsBean bean : data) {
                        // Unread per entry is total minus read, summed over all entries. For
                        // example, entries 5/3 and 2/2 give 2 + 0 = 2, so the result is true; an
                        // empty list gives 0, so false.
                        unreadCount += bean.getTotalNum() - bean.getReadNum();
                    }
                    hasUnreadMessage.setValue(unreadCount > 0);
                }
            }
        });
    }
}
