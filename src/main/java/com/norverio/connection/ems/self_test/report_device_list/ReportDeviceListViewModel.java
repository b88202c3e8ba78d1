/*
 * Holds one result row per self-test device and fills in each row's state from one of two sources:
 * a cloud query, or per-device register replies read locally. init builds the rows,
 * getReadStatusSnList gives the serials to ask for, and getStatusFromNet or parseStatus write
 * states into the rows by serial. The rows live in one list object that the LiveData holds from
 * the start, and each update re-posts that same object so observers redraw. A cloud query that
 * fails sets readStatusEvent to true and leaves the rows unchanged.
 */
package com.norverio.connection.ems.self_test.report_device_list;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceStatusResponse;
import com.norverio.connection.ems.self_test.test_result.SelfTestResultViewModel.ResultItem;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Devices that have self-test reports, with their test state. readStatusEvent asks for the next
 * state read: true after a failed read (read again later), false to read now.
 */
public class ReportDeviceListViewModel extends BaseConnectionViewModel {
    /**
     * Changed in place and never replaced, so it is the very list observers hold; they see changes
     * only after setValue re-posts it.
     */
    private final List<ResultItem> resultItems = new ArrayList<>();
    private final MutableLiveData<List<ResultItem>> _resultItems = new MutableLiveData<>(resultItems);
    public final LiveData<List<ResultItem>> resultItemsLiveData = _resultItems;
    public final SingleLiveEvent<Boolean> readStatusEvent = new SingleLiveEvent<>();

    /**
     * True only when the cloud EMS serial is neither null nor empty, as TextUtils.isEmpty judges
     * it.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void init(List<EmsDeviceBean> deviceList) {
        // Clearing first makes a second init replace the rows rather than add to them; a null list
        // leaves no rows, and every new row starts with no status.
        resultItems.clear();
        if (deviceList != null) {
            for (EmsDeviceBean bean : deviceList) {
                ResultItem item = new ResultItem();
                item.deviceBean = bean;
                resultItems.add(item);
            }
        }
        // Posted even when the list is empty, so the view shows the cleared state.
        _resultItems.setValue(resultItems);
    }

    /**
     * The devices whose state is still to be read: all listed ones.
     */
    public List<String> getReadStatusSnList() {
        List<String> snList = new ArrayList<>();
        for (ResultItem item : resultItems) {
            // One serial per row, in row order, with duplicates kept.
            snList.add(item.deviceBean.getSn());
        }
        return snList;
    }

    public void getStatusFromNet(List<String> snList) {
        EmsNetUtils.listSelfCheckDeviceStatus(snList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only error code "0" with non-null data counts as success; any other reply,
                    // or a thrown error, asks for a later read by setting true.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        for (ListSelfCheckDeviceStatusResponse status : response.getData()) {
                            // Serials that match no row are ignored by setStatus.
                            setStatus(status.getDeviceSn(), status.getState());
                        }
                        // Posted once, after every status in the reply has been written.
                        _resultItems.setValue(resultItems);
                    } else {
                        readStatusEvent.setValue(true);
                    }
                }, throwable -> readStatusEvent.setValue(true));
    }

    /**
     * Per-device replies of the state read (register 0x112F).
     */
    public void parseStatus(List<EmsMultiSnRespDataBean> beans) {
        for (EmsMultiSnRespDataBean bean : beans) {
            // Replies flagged as errors leave that row's state as it was.
            if (!bean.error) {
                // The first six characters are skipped, and the next four hex characters are the
                // register value that LocalUtils turns into the status text.
                setStatus(bean.sn, LocalUtils.unit16TO10_int(bean.recData.substring(6, 10)));
            }
        }
        _resultItems.setValue(resultItems);
    }

    /**
     * Only the first row with a matching serial is updated; a serial with no row changes nothing.
     */
    private void setStatus(String sn, String status) {
        for (ResultItem item : resultItems) {
            if (item.deviceBean.getSn().equals(sn)) {
                item.status = status;
                return;
            }
        }
    }
}
