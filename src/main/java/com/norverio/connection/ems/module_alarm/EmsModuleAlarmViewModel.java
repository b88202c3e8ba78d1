/*
 * Loads alarm rows into the model from two sources. When a cloud serial is set, getDataFromNet
 * fetches pages of alarm events with pageNo and pageSize and either replaces or extends the
 * model's alarmList. It reports no-more data when a page comes back short. Otherwise getReadCmd
 * builds device read commands for the time and the two alarm words. parseReadData matches each
 * reply by its key and rebuilds the list when the alarm reply arrives.
 */
package com.norverio.connection.ems.module_alarm;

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

public class EmsModuleAlarmViewModel extends BaseSendViewModel<EmsModuleAlarmModel> {

    /**
     * pageNo is the last page loaded and moves only on a successful reply, so a failed load-more
     * retries the same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getDataFromNet(boolean nextPage) {
        // The blocking dialog is shown only for a first-page load; load-more relies on the list
        // footer instead.
        if (!nextPage) {
            loadingDialogState.showLoadingDialog();
        }
        // A next-page request asks for pageNo + 1; a fresh load always asks for page 1. For
        // example, after page 2 a load-more requests page 3.
        EmsNetUtils.getModuleAlarmEventList(EmsDataManager.getInstance().getCloudEmsSn(), nextPage ? pageNo + 1 : 1, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                        pageNo = nextPage ? pageNo + 1 : 1;
                        // A first-page reply replaces the list and a next-page reply appends to
                        // it.
                        if (!nextPage) {
                            dataModel.alarmList.clear();
                        }

                        for (GetModuleAlarmEventListResponse bean : baseResponse.getData()) {
                            EmsModuleAlarmModel.AlarmInfo alarmInfo = new EmsModuleAlarmModel.AlarmInfo();
                            alarmInfo.code = bean.getEventNo();
                            alarmInfo.time = bean.getEventTime();
                            alarmInfo.content = bean.getEventInfo();
                            dataModel.alarmList.add(alarmInfo);
                        }
                        // A short page marks the end. For example, 7 rows with pageSize 10 shows
                        // no-more. A full page of 10 shows content, so one more load-more is
                        // allowed, and it reports no-more if it comes back empty.
                        if (baseResponse.getData().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                        // Publishing the model makes the fragment rebind the adapter with the
                        // updated alarmList.
                        _dataModel.setValue(dataModel);
                    } else {
                        lceState.showError();
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    // On a request failure the page number is left unchanged and a generic
                    // data-error toast is shown.
                    lceState.showError();
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(SendDataBean.atCmdBean("time", AtStringCmd.readDefault(EmsParam.AT_EMS_TIME)));
        // The keys "time" and "ems_alarm_info" must match the ones parseReadData checks, or the
        // replies are ignored.
        list.add(SendDataBean.emsReadDataId("ems_alarm_info", DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(), dataModel.emsAlarmInfo, dataModel.emsAlarmInfo1)));
        return list;
    }


    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if ("time".equals(receiveDataBean.getFunKey())) {
            // The time is only stored here. Rows are rebuilt only on the alarm reply, so they
            // carry whatever time value is stored at that moment.
            dataModel.systemTime.setValue(receiveDataBean.getData());

        } else if ("ems_alarm_info".equals(receiveDataBean.getFunKey())) {
            parseIdData(receiveDataBean.getReadingDeviceBean(), dataModel.emsAlarmInfo, dataModel.emsAlarmInfo1);
            // Both alarm words are parsed first, then decoded into rows and pushed to the screen
            // with refreshData.
            dataModel.refreshRealTimeAlarmInfo();
            refreshData();
        }
    }
}
