/*
 * Holds the self-test rows and the list of SNs still to poll, and updates row statuses from a
 * cloud status query or from device command replies. One SelfTestResultModel instance is changed
 * in place and re-posted through LiveData after each change. readStatusEvent and resetSuccessEvent
 * carry the polling and retest signals the fragment observes. init must run before any status
 * update, because updates only match rows already in resultItems.
 */
package com.norverio.connection.ems.self_test.test_result;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceStatusResponse;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelfTestResultViewModel extends BaseConnectionViewModel {

    private final SelfTestResultModel selfTestResultModel = new SelfTestResultModel();
    /**
     * Starts with the model so observers get it at once; refreshData later posts the same
     * reference again.
     */
    private final MutableLiveData<SelfTestResultModel> _selfTestResultModel = new MutableLiveData<>(selfTestResultModel);
    public LiveData<SelfTestResultModel> selfTestResultViewModelLiveData = _selfTestResultModel;

    public SingleLiveEvent<String> resetSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> readStatusEvent = new SingleLiveEvent<>();

    public boolean isFromNet() {
        // Cloud mode applies whenever EmsDataManager holds a non-empty cloud EMS SN; otherwise the
        // command path is used.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void refreshData() {
        _selfTestResultModel.setValue(selfTestResultModel);
    }

    /**
     * Example: devices A, B and C with sendErrorSnList [B] give rows A init, B fail, C init, and A
     * and C are added to the poll list. The rows are replaced, but the poll list is appended to.
     */
    public void init(List<EmsDeviceBean> deviceBeanList, List<String> sendErrorSnList) {
        List<ResultItem> resultItems = new ArrayList<>();
        for (EmsDeviceBean item : deviceBeanList) {
            ResultItem resultItem = new ResultItem();
            resultItem.deviceBean = item;
            if (sendErrorSnList.contains(item.getSn())) {
                resultItem.status = ResultItem.STATUS_FAIL;
            } else {
                selfTestResultModel.readStatusSnList.add(item.getSn());
            }
            resultItems.add(resultItem);
        }
        selfTestResultModel.resultItems.clear();
        selfTestResultModel.resultItems.addAll(resultItems);
        refreshData();
    }

    public void getStatusFromNet(List<String> snList) {

        // The loading dialog shows on subscribe, the request runs on the io scheduler, and the
        // result is handled on the main thread.
        EmsNetUtils.listSelfCheckDeviceStatus(snList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(loadingDialogState::showLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            loadingDialogState.hideLoadingDialog();
                            // Only error code "0" updates rows. Each returned SN sets the status
                            // of the first row with an equal SN, unknown SNs are ignored, and the
                            // list refreshes only when data is non-null.
                            if ("0".equals(response.getError_code())) {
                                List<ListSelfCheckDeviceStatusResponse> data = response.getData();
                                if (data != null) {
                                    for (ListSelfCheckDeviceStatusResponse item : data) {
                                        for (ResultItem resultItem : selfTestResultModel.resultItems) {
                                            if (item.getDeviceSn().equals(resultItem.deviceBean.getSn())) {
                                                resultItem.status = item.getState();
                                                break;
                                            }
                                        }
                                    }
                                    refreshData();
                                }
                            }
                            // Set to true after success, rejection or failure, so the fragment
                            // always schedules the next poll five seconds later.
                            readStatusEvent.setValue(true);
                        }, throwable -> {
                            loadingDialogState.hideLoadingDialog();
                            readStatusEvent.setValue(true);
                        }
                );
    }

    public void parseStatus(List<EmsMultiSnRespDataBean> emsMultiSnRespDataBeans) {
        for (EmsMultiSnRespDataBean item : emsMultiSnRespDataBeans) {
            for (ResultItem resultItem : selfTestResultModel.resultItems) {
                if (item.sn.equals(resultItem.deviceBean.getSn())) {
                    // The status is taken from the characters at indices 6 to 9 of recData,
                    // converted by LocalUtils.unit16TO10_int. A recData shorter than 10 characters
                    // makes substring throw.
                    resultItem.status = LocalUtils.unit16TO10_int(item.recData.substring(6, 10));
                    break;
                }
            }
        }
        refreshData();
    }

    public void saveDeviceSelfCheck(String sn, String start_times) {
        EmsNetUtils.saveDeviceSelfCheck(sn, start_times)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(loadingDialogState::showLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            loadingDialogState.hideLoadingDialog();
                            if ("0".equals(response.getError_code())) {
                                // Only error code "0" reports the retest as done; the fragment
                                // then re-adds the SN to polling and reads at once.
                                resetSuccessEvent.setValue(sn);
                            }
                        }, throwable -> loadingDialogState.hideLoadingDialog()
                );
    }

    /**
     * A single slot that holds the SN of a command-path retest between the write and its
     * acknowledgement.
     */
    private String resetDeviceSnCache;

    public List<String> getReadStatusSnList() {
        // Returns the model's own list, not a copy, so later additions show up through this
        // reference.
        return selfTestResultModel.readStatusSnList;
    }

    public void setResetDeviceSnCache(String sn) {
        resetDeviceSnCache = sn;
    }

    public String getResetDeviceSnCache() {
        return resetDeviceSnCache;
    }

    public void addReadStatusSn(String sn) {
        // Null or empty SNs and SNs already listed are ignored, so retesting the same device twice
        // keeps one entry.
        if (!TextUtils.isEmpty(sn) && !selfTestResultModel.readStatusSnList.contains(sn)) {
            selfTestResultModel.readStatusSnList.add(sn);
        }
    }

    /**
     * resultItems backs the displayed rows, and readStatusSnList holds the SNs to poll; nothing in
     * this class removes SNs from it.
     */
    public static final class SelfTestResultModel {
        public List<ResultItem> resultItems = new ArrayList<>();
        public List<String> readStatusSnList = new ArrayList<>();
    }

    public static final class ResultItem {
        /**
         * Statuses are strings; any value other than these three counts as success through
         * isSuccess.
         */
        public static final String STATUS_INIT = "0";
        public static final String STATUS_TESTING = "1";
        public static final String STATUS_FAIL = "-1";
        public EmsDeviceBean deviceBean;
        /**
         * New rows start as init until a status is read.
         */
        public String status = STATUS_INIT;

        public boolean isTesting() {
            return STATUS_TESTING.equals(status);
        }

        public boolean isInit() {
            return STATUS_INIT.equals(status);
        }

        public boolean isFail() {
            return STATUS_FAIL.equals(status);
        }

        public boolean isSuccess() {
            // Example: a status of "2" is not fail, init or testing, so it returns true.
            return !isFail() && !isInit() && !isTesting();
        }
    }

}
