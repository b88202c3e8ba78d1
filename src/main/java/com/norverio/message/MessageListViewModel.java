/*
 * Keeps one growing list of a category's messages. getMessageList(false) reloads from the first
 * page and getMessageList(true) appends the next page; pageNo records the last page that loaded,
 * and messageList publishes the result. setAllMessageRead asks the server to mark the category
 * read and, on success, broadcasts MessageReadEvent. categoryType must be set before either call.
 */
package com.norverio.message;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.common.net.response.MessageListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.message.data.MessageStatusType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the messages of one category (categoryType, e.g. activity or service messages) and marks
 * them all read.
 */
public class MessageListViewModel extends BaseViewModel {
    public int categoryType;
    public boolean isFirst = true;
    public MutableLiveData<List<MessageInfoBean>> messageList = new MutableLiveData<>();
    /**
     * This is the list handed to messageList: it is cleared on a refresh, appended to on
     * load-more, and the same object is posted each time.
     */
    private final List<MessageInfoBean> mMessageList = new ArrayList<>();
    private int pageNo = 1;
    private final int pageSize = 10;

    public void getMessageList(boolean isLoadMore) {
        // A refresh asks for page 1 and a load-more for the page after the last loaded one.
        NetManager.getInstance().getPrivateMsgList(isLoadMore ? pageNo + 1 : 1, pageSize, categoryType, null, null, null, null)
                .startSub(new XYObserver<MessageListBean>() {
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
                        lceState.showContent();
                        isFirst = false;
                        // pageNo moves only on success, so a failed load-more asks for the same
                        // page again. Example: after a refresh pageNo is 1; a load-more requests
                        // page 2 and, on success, sets pageNo to 2; if it fails, pageNo stays 1.
                        pageNo = isLoadMore ? pageNo + 1 : 1;
                        if (!isLoadMore) {
                            mMessageList.clear();
                        }
                        List<MessageInfoBean> data = messageListBean == null ? null : messageListBean.getData();
                        if (data != null) {
                            mMessageList.addAll(data);
                        }
                        // A missing or short page ends paging. With pageSize 10, a page of 7
                        // messages or a page with no data list both trigger showNoMore.
                        if (data == null || data.size() < pageSize) {
                            lceState.showNoMore();
                        }
                        messageList.setValue(mMessageList);
                    }
                });
    }

    /**
     * Marks every message of this category read; MessageReadEvent then reloads the list and the
     * category badges.
     */
    public void setAllMessageRead() {
        NetManager.getInstance().markPrivateMsgAsReadOrDel(MessageStatusType.READ, categoryType, null, null)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        EventBusUtil.postEvent(new MessageReadEvent());
                    }
                });
    }
}
