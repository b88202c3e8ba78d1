/*
 * Loads the automation log page by page and keeps the rows for the activity. getSmartAutoLogList
 * either restarts from page one with no cursor, or requests a further page together with
 * lastRecordTime, a cursor built from the last row received. Each success merges the rows into
 * mSmartAutoBeanList and republishes that list. lceState reports loading, content, error and
 * no-more, and isFirst tells the activity when to switch from the full-screen status layout to the
 * refresh indicators. deleteSmartAutoLog clears the log on the server and then reloads from page
 * one.
 */
package com.norverio.message;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.SmartAutoLogBean;
import com.norverio.common.net.response.SmartAutoLogPageBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AutomatedLogListViewModel extends BaseViewModel {

    /**
     * Cleared on the first successful load, and nothing in this class sets it back, so later
     * errors show only through the refresh indicators.
     */
    public boolean isFirst = true;

    /**
     * Cursor sent with each request; a refresh nulls it so that no cursor is sent.
     */
    public String lastRecordTime;
    private int pageNo = 1;
    private int pageSize = 10;

    //自动化日志列表
    public MutableLiveData<List<SmartAutoLogBean>> smartAutoBeanList = new MutableLiveData<>();
    /**
     * Backing list kept across pages; smartAutoBeanList is always given this same instance.
     */
    private List<SmartAutoLogBean> mSmartAutoBeanList = new ArrayList<>();

    public void getSmartAutoLogList(boolean loadMore) {

        if (!loadMore) {
            lastRecordTime = null;
        }
        // A refresh always asks for page 1, and a load-more asks for pageNo + 1 together with the
        // cursor.
        int no = loadMore ? (pageNo + 1) : 1;

        NetManager.getInstance().getSmartAutoLogList(lastRecordTime, no, pageSize).startSub(
                new XYObserver<SmartAutoLogPageBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(SmartAutoLogPageBean smartAutoLogPageBean) {

                        // Called while isFirst is still true, so the activity's observer switches
                        // the status layout to content before the next state is handled as a
                        // refresh-indicator update.
                        lceState.showContent();
                        isFirst = false;
                        // On a refresh the old rows are dropped only after the new page has
                        // arrived, so a failed refresh keeps the previous list.
                        if (!loadMore) {
                            mSmartAutoBeanList.clear();
                        }
                        if (smartAutoLogPageBean != null && smartAutoLogPageBean.getList() != null && !smartAutoLogPageBean.getList().isEmpty()) {
                            mSmartAutoBeanList.addAll(smartAutoLogPageBean.getList());

                            // the time of the last record is the cursor for the next page
                            int no = smartAutoLogPageBean.getList().size();
                            SmartAutoLogBean item = smartAutoLogPageBean.getList().get(no - 1);
                            // For example, a last item with year Y, month M, day D and time T
                            // gives the cursor "Y-M-D T". An empty page leaves the cursor as it
                            // was.
                            lastRecordTime = item.getYear() + "-" + item.getMonth() + "-"+ item.getDay() + " " + item.getTime();
                        }

                        // With pageSize 10, a page of 7 rows or a null list reports no more data.
                        // A full page of 10 reports content even if nothing follows; the next
                        // load-more then returns fewer rows and ends the paging.
                        if (smartAutoLogPageBean == null || smartAutoLogPageBean.getList() == null
                                || smartAutoLogPageBean.getList().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }

                        smartAutoBeanList.setValue(mSmartAutoBeanList);
                    }
                }
        );

    }

    /**
     * Removes the log entries on the server. On success it shows a toast and reloads page one,
     * which also resets the cursor.
     */
    public void deleteSmartAutoLog() {
        NetManager.getInstance().deleteSmartAutoSceneActionLog().startSub(
                new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(R.string.common_delete_success);
                        getSmartAutoLogList(false);
                    }
                }
        );
    }


}
