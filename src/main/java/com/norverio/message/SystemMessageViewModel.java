/*
 * Holds paging, tab and filter state for the system message list and performs its network calls.
 * screenModel is the one shared filter object: setStatus and setFilterData change it in place and
 * post it through messageScreen, which the activity observes in order to reload.
 * getSystemMessageList fetches a page with those filters, keeps only the listed style types in
 * mMessageList and posts that list. getMsgListStatistics fetches the counts with the same filters,
 * and markPrivateMsgAsReadOrDel sends a status change and ignores a successful result.
 */
package com.norverio.message;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.MessageCountBean;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.common.net.response.MessageListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.message.data.MessageScreenModel;
import com.norverio.message.data.MessageStyleType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageViewModel extends BaseViewModel {
    public boolean isFirst = true;
    /**
     * Last page loaded successfully; starts at 1 and changes only in onSuccess.
     */
    private int pageNo = 1;
    /**
     * Page size sent to the server and also used as the end-of-data threshold.
     */
    private int pageSize = 10;
    /**
     * -100 matches none of the tab values -1, 0 and 1, so the first switchTab call is never
     * skipped.
     */
    public int currentType = -100;
    public MutableLiveData<MessageScreenModel> messageScreen = new MutableLiveData<>();
    public MessageScreenModel screenModel = new MessageScreenModel();
    public MutableLiveData<List<MessageInfoBean>> messageList = new MutableLiveData<>();
    /**
     * Accumulates rows across pages and is cleared only when a page-1 request succeeds.
     */
    public List<MessageInfoBean> mMessageList = new ArrayList<>();
    public MutableLiveData<MessageCountBean> messageCountBean = new MutableLiveData<>();
    /**
     * Written by the list activity from the login permissions.
     */
    public boolean enableCardCharge;//iotCard:charge  是否启用卡充值功能

    /**
     * Copies field by field into the existing screenModel instead of replacing it. This keeps
     * changeStatus and messageType across a filter change, and the dialog, which is handed this
     * same object, sees the current values next time.
     */
    public void setFilterData(MessageScreenModel screenModel) {
        this.screenModel.searchKey = screenModel.searchKey;
        this.screenModel.queryStartDate = screenModel.queryStartDate;
        this.screenModel.queryEndDate = screenModel.queryEndDate;
        this.screenModel.startYear = screenModel.startYear;
        this.screenModel.startMonth = screenModel.startMonth;
        this.screenModel.startDay = screenModel.startDay;
        this.screenModel.endYear = screenModel.endYear;
        this.screenModel.endMonth = screenModel.endMonth;
        this.screenModel.endDay = screenModel.endDay;
        this.screenModel.hasFilter = screenModel.hasFilter;
        messageScreen.setValue(this.screenModel);
    }

    /**
     * null stands for all statuses; the reload happens in the activity's messageScreen observer,
     * not here.
     */
    public void setStatus(Integer type) {
        this.screenModel.changeStatus = type;
        messageScreen.setValue(this.screenModel);
    }

    public void getSystemMessageList(boolean isLoadMore){
        // A refresh always requests page 1; a load-more requests pageNo + 1 without changing
        // pageNo until it succeeds.
        NetManager.getInstance().getPrivateMsgList(isLoadMore ? pageNo + 1 : 1,pageSize,screenModel.messageType, screenModel.changeStatus, screenModel.queryStartDate, screenModel.queryEndDate, screenModel.searchKey).startSub(new XYObserver<MessageListBean>() {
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
            public void onSuccess(MessageListBean messageListBean) {
                // showContent runs before the end-of-data check below, so a full page emits
                // content twice and a short page emits content and then no-more.
                lceState.showContent();
                isFirst = false;
                if (messageListBean != null) {
                    // Example: with pageNo 2, a successful load-more sets it to 3, and a
                    // successful refresh sets it back to 1.
                    pageNo = isLoadMore ? pageNo + 1 : 1;
                    if (!isLoadMore) mMessageList.clear();
                    if(messageListBean.getData() != null){
                        List<MessageInfoBean> data = messageListBean.getData();
                        if (data != null && !data.isEmpty()) {
                            for (MessageInfoBean messageBean : data) {
                                // Rows with any other style type are dropped, so a page can add
                                // fewer than pageSize rows to the list.
                                if (messageBean.getStyleType() == MessageStyleType.GENERAL || messageBean.getStyleType() == MessageStyleType.ALARM || messageBean.getStyleType() == MessageStyleType.SYSTEM_DEFAULT || messageBean.getStyleType() == MessageStyleType.SYSTEM_WITH_DETAIL || messageBean.getStyleType() == MessageStyleType.REPORT || messageBean.getStyleType() == MessageStyleType.ACTIVITY || messageBean.getStyleType() == MessageStyleType.DEVICE_OFFLINE || messageBean.getStyleType() == MessageStyleType.GENERATION_ANOMALY || messageBean.getStyleType() == MessageStyleType.LOW_VOLTAGE_WARNING || messageBean.getStyleType() == MessageStyleType.CARD_EXPIRATION_1 || messageBean.getStyleType() == MessageStyleType.CARD_EXPIRATION_2|| messageBean.getStyleType() == MessageStyleType.LOW_ENERGY_ABNORMAL_NOT_OWNER || messageBean.getStyleType() == MessageStyleType.BATTERY_LOW_VOLT_ABNORMAL_NOT_OWNER || messageBean.getStyleType() == MessageStyleType.DEVICE_OFFLINE_NOT_OWNER || messageBean.getStyleType() == MessageStyleType.PEAK_POWER_EXCEEDS_UPPER_LIMIT || messageBean.getStyleType() == MessageStyleType.SELL_ELECTRICITY_NEGATIVE_PRICE || messageBean.getStyleType() == MessageStyleType.PEAK_POWER_REPORT || messageBean.getStyleType() == MessageStyleType.MONTHLY_ELECTRICITY_REPORT || messageBean.getStyleType() == MessageStyleType.THE_PEAK_POWER_TOO_HIGH) {

                                    mMessageList.add(messageBean);
                                }
                            }
                        }

                        // Checks the unfiltered page size: with pageSize 10, a page of 10 with 4
                        // rows dropped still counts as full, while a page of 7 triggers
                        // showNoMore. When data is null neither state is sent, but the list is
                        // still posted.
                        if (messageListBean.getData().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }

                    // Posts the same mMessageList instance on every success, so observers receive
                    // all pages loaded so far.
                    messageList.setValue(mMessageList);
                }
            }
        });
    }

    public void getMsgListStatistics() {
        // Uses the same filters as the list but no paging; a failure leaves the previous counts in
        // place and never touches lceState.
        NetManager.getInstance().getMsgListStatistics(screenModel.messageType, screenModel.changeStatus, screenModel.queryStartDate, screenModel.queryEndDate, screenModel.searchKey).startSub(new XYObserver<MessageCountBean>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(MessageCountBean messageBean) {
                messageCountBean.setValue(messageBean);
            }
        });
    }

    public void markPrivateMsgAsReadOrDel(int messageStatus, int messageType, String messageId) {
        // The fourth argument is always null, and a successful result does nothing.
        NetManager.getInstance().markPrivateMsgAsReadOrDel(messageStatus, messageType, messageId, null).startSub(new XYObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }

}
