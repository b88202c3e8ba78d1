/*
 * Supplies module alarms from two sources: paged cloud requests when a cloud serial is set, and
 * two device reads otherwise. Cloud results are appended to the model's alarm list and published
 * through _dataModel, and lceState tells the screen whether more pages exist. Device replies are
 * matched by key, and the alarm reply triggers decoding of the bitmask together with the stored
 * time.
 */
package com.norverio.connection.sep.module_alarm;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetModuleAlarmEventListResponse;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModuleAlarmViewModel extends BaseSendViewModel<ModuleAlarmModel> {

    /**
     * Last page loaded successfully. It changes only in the success branch, so a failed load-more
     * retries the same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getDataFromNet(boolean isLoadMore) {
        if (!isLoadMore) {
            // Only a fresh first-page load shows the dialog; load-more relies on the list footer
            // instead.
            loadingDialogState.showLoadingDialog();
        }
        EmsNetUtils.getModuleAlarmEventList(EmsDataManager.getInstance().getCloudEmsSn(), isLoadMore?pageNo+1:1, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code()) && null != response.getData()) {
                        pageNo = isLoadMore?pageNo+1:1;
                        if (!isLoadMore) {
                            // A first-page load replaces the list, while load-more appends to it.
                            dataModel.alarmList.clear();
                        }
                        for (GetModuleAlarmEventListResponse item : response.getData()) {
                            ModuleAlarmModel.AlarmInfo info = new ModuleAlarmModel.AlarmInfo();
                            info.code = item.getEventNo();
                            info.time = item.getEventTime();
                            info.content = item.getEventInfo();
                            dataModel.alarmList.add(info);
                        }
                        // A short page ends paging. With pageSize 10, a page of 7 shows no more,
                        // while a full page of 10 allows another request, which may come back
                        // empty.
                        if (response.getData().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                        _dataModel.setValue(dataModel);
                    } else {
                        // A non-zero code or missing data leaves both the list and pageNo
                        // untouched.
                        lceState.showError();
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The keys "time" and "ems_alarm_info" must match those checked in parseReadData. The time
        // read is listed first because the decoding below needs a time already stored.
        list.add(SendDataBean.atCmdBean("time", AtStringCmd.readDefault(EmsParam.AT_EMS_TIME)));
        list.add(SendDataBean.emsReadDataId("ems_alarm_info", DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(), dataModel.emsAlarmInfo)));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if ("time".equals(receiveDataBean.getFunKey())) {
            dataModel.systemTime.setValue(receiveDataBean.getData());
        } else if ("ems_alarm_info".equals(receiveDataBean.getFunKey())) {
            parseIdData(receiveDataBean.getReadingDeviceBean(), dataModel.emsAlarmInfo);
            // Decoding uses whatever systemTime holds at this point; if it is still empty, the
            // rebuilt list is empty.
            dataModel.refreshRealTimeAlarmInfo();
            refreshData();
        }
    }
}
