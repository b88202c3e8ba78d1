/*
 * Lists device error events in pages over the device link. The first page is read once, when the
 * fragment is both initialised and visible to the user, and again on each pull-to-refresh.
 * Scrolling to the bottom asks for further pages with a short delay. Both kinds of reply arrive in
 * receive and are told apart by function key: "readErrorData" replaces the list, and
 * "UDP_GRID_ERROREVENT_MORE" appends to it. The shared errorDataBean parses every reply, and
 * pageNo indexes WifiGridParam.UDP_EVENT_MSGS to choose which page's command to send.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataBean;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.WifiGridParam;
import com.norverio.connection.databinding.FragmentBleDeviceErrorDataLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.EndlessRecyclerOnScrollListener;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleDeviceErrDataFragment extends BaseFragment<FragmentBleDeviceErrorDataLibBinding> implements IReceiveCallback {

    /**
     * Value from errorDataBean.getEmptyNum, read before each page request; a value of 5 stops
     * paging.
     */
    private int num;
    private boolean isVisibleToUser;
    /**
     * Starts false and is set true in initView. This way the first read happens only once both
     * initView has run and the visibility hint is true, whichever comes first.
     */
    private boolean isFirstVisible;
    private BleErrorDataBean errorDataBean;
    private List<BleErrorDataList> errorData = new ArrayList<>();
    /**
     * Index into UDP_EVENT_MSGS. It is reset to 1 for each first-page read and capped at 20 by the
     * load-more checks.
     */
    private int pageNo = 1;

    //Adapter
    private BleEventInfoAdapter bleEventInfoAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {

        //Initialized adapter
        isFirstVisible = true;
        mViewBinding.eventRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(mContext, mViewBinding.eventRecyclerview);
        mViewBinding.eventRecyclerview.setAdapter(bleEventInfoAdapter);
        mViewBinding.eventRecyclerview.addOnScrollListener(onScrollListener);
        // If the fragment is already visible, for example because setUserVisibleHint(true) came
        // before initView, this triggers the first read now.
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        // The visibility check runs first, so a hidden fragment never starts a read, even on the
        // initial pass.
        if (!isVisibleToUser) {
            return;
        }
        if (isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readEventData();
        });
    }

    //Read data
    private void readEventData() {
        // Paging restarts from the first page, so a later load-more requests UDP_EVENT_MSGS[2].
        pageNo = 1;
        showProgress();
        SendManager.getInstance().read(this, "readErrorData", WifiGridParam.UDP_EVENT_MSGS[pageNo]);
    }

    @Override
    public void receive(ReceiveDataBean strEvent) {
        try {
            if (strEvent.isErrorCode()) {
                hideProgress();
                return;
            } else if (strEvent.isTimeOut()) {
                //Request timed out
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // The function key given to SendManager.read decides which branch handles the reply.
            if (strEvent.getFunKey().equals("readErrorData")) {
                hideProgress();
                if (errorDataBean == null) {
                    errorDataBean = new BleErrorDataBean();
                }
                errorDataBean.parseData(strEvent.getData());
                setErrorData(errorDataBean);
            } else if (strEvent.getFunKey().equals("UDP_GRID_ERROREVENT_MORE")) {
                hideProgress();
                // The payload after its first six characters is compared with two fixed prefixes.
                // A match is taken to mean there are no further events, and nothing is appended.
                if (strEvent.getData().substring(6).startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff") || strEvent.getData().substring(6).startsWith("000000000000000000000000000000000000000")) {
                    ToastUtils.showShort(R.string.local_no_more);
                } else {
                    if (errorDataBean == null) {
                        return;
                    }
                    // More-pages replies that arrive after the 20-page limit are dropped.
                    if (pageNo > 20) {
                        return;
                    }
                    errorDataBean.parseData(strEvent.getData());
                    addGridEventDataMore(errorDataBean);
                }
            }
        } catch (Exception e) {
            hideProgress();
            e.printStackTrace();
        }
    }

    private void setErrorData(BleErrorDataBean errorDataBean) {
        try {
            // The empty-state view is shown when the bean or its list is null or empty.
            // notifyEventData still runs in that case, and its exceptions are caught here.
            if (errorDataBean == null || errorDataBean.getDataLists() == null || errorDataBean.getDataLists().isEmpty()) {
                mViewBinding.llNoData.setVisibility(View.VISIBLE);
                mViewBinding.eventRecyclerview.setVisibility(View.GONE);
            } else {
                mViewBinding.llNoData.setVisibility(View.GONE);
                mViewBinding.eventRecyclerview.setVisibility(View.VISIBLE);
            }
            notifyEventData(errorDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyEventData(BleErrorDataBean errorDataBean) {
        errorData.clear();
        // The adapter's contents are replaced with only the events from the latest first-page
        // parse.
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private void addGridEventDataMore(BleErrorDataBean dataBeans) {
        // errorData is reused as a buffer that holds only the newly parsed page, which the
        // adapter's addAll then receives.
        errorData.clear();
        errorData.addAll(dataBeans.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Monitor the sliding status of the RecyclerView
     * Determine whether you have reached the bottom
     * Get more data
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // A load-more during a swipe refresh is ignored, so it does not overlap the first-page
            // read.
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                return;
            }
            // short delay before requesting the next page
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (errorDataBean == null) {
                            return;
                        }
                        // pageNo is raised before the limit check. For example, after page 20 it
                        // becomes 21, the check stops paging, and UDP_EVENT_MSGS[21] is never
                        // used.
                        pageNo++;
                        num = errorDataBean.getEmptyNum();
                        AppLog.d("errorDataBean,pageNo = " + pageNo + ",num = " + num);
                        if (num == 5 || pageNo > 20) {
                            mViewBinding.swipeRefreshLayout.setRefreshing(false);
                            ToastUtils.showShort(R.string.local_no_more);
                            return;
                        }
                        // The "more" key sends this page's reply to the append branch of receive.
                        SendManager.getInstance().read(BleDeviceErrDataFragment.this, "UDP_GRID_ERROREVENT_MORE", WifiGridParam.UDP_EVENT_MSGS[pageNo]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        }
    };
}
