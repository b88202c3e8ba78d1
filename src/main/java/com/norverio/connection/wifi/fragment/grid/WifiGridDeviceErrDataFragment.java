/*
 * Loads the grid fault event log page by page over Wi-Fi. The first page is requested once, the
 * first time the fragment is both set up and visible; pull-to-refresh asks for page 1 again.
 * Reaching the end of the list schedules a request for the next page, unless the last parsed page
 * reported 5 empty entries or the 20-page limit has been passed. A first-page reply replaces the
 * list and toggles the empty view, and a next-page reply is appended. One BleErrorDataBean is
 * reused to parse every page.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataBean;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.WifiGridParam;
import com.norverio.connection.databinding.FragmentBleDeviceErrorDataLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.EndlessRecyclerOnScrollListener;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Grid模式下的设备故障记录
 */
public class WifiGridDeviceErrDataFragment extends BaseFragment<FragmentBleDeviceErrorDataLibBinding> {

    /**
     * Set to true in initView and cleared on the first load, so whichever comes last, initView or
     * the visibility hint, triggers that one load.
     */
    private boolean isFirstVisible;
    private boolean isVisibleToUser;
    private BleErrorDataBean errorDataBean;
    private List<BleErrorDataList> errorData = new ArrayList<>();
    private BleEventInfoAdapter bleEventInfoAdapter;
    /**
     * Holds the empty-entry count of the last parsed page; a value of 5 stops further paging.
     * Refresh resets it to 0.
     */
    private int num;
    /**
     * Used as the index into UDP_EVENT_MSGS, starting at 1 for the first page, and paging stops
     * past 20.
     */
    private int pageNo = 1;

    @Override
    public void initView(Bundle savedInstanceState) {


        EventBus.getDefault().register(this);
        isFirstVisible = true;
        mViewBinding.eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), mViewBinding.eventRecyclerview);
        mViewBinding.eventRecyclerview.setAdapter(bleEventInfoAdapter);
        mViewBinding.eventRecyclerview.addOnScrollListener(onScrollListener);

        // Covers the case where the fragment was already marked visible before its views existed.
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // If the hint arrives before initView, isFirstVisible is still false and nothing is sent;
        // initView then does the load.
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {

        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GRID_ERROREVENT")) {
                // Also stops the spinner that onLoadMore turns on while a page request is pending.
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                hideProgress();
                if (errorDataBean == null) {
                    errorDataBean = new BleErrorDataBean();
                }
                errorDataBean.parseData(event.getData());
                setErrorData(errorDataBean);
            } else if (event.getDataType().equals("UDP_GRID_ERROREVENT_MORE")) {
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                hideProgress();
                // Further pages are parsed only after a first-page bean exists and while pageNo is
                // within the 20-page limit.
                if (errorDataBean != null && pageNo <= 20) {
                    errorDataBean.parseData(event.getData());
                    addGridEventDataMore(errorDataBean);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dropped in favour of the progress indicator, and num is cleared
                // before page 1 is read again.
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                num = 0;
                readEventData();
            }
        });
    }

    private void readEventData() {
        // Resetting pageNo makes the next onLoadMore ask for page 2.
        pageNo = 1;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ERROREVENT", WifiGridParam.UDP_EVENT_MSGS[pageNo]);//故障记录
    }

    private void setErrorData(BleErrorDataBean bleErrorDataBean) {
        try {
            //返回的数据为空
            if (bleErrorDataBean == null || bleErrorDataBean.getDataLists() == null || bleErrorDataBean.getDataLists().isEmpty()) {
                mViewBinding.llNoData.setVisibility(View.VISIBLE);
                mViewBinding.eventRecyclerview.setVisibility(View.GONE);
            } else {
                mViewBinding.llNoData.setVisibility(View.GONE);
                mViewBinding.eventRecyclerview.setVisibility(View.VISIBLE);
            }
            notifyEventData(bleErrorDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void notifyEventData(BleErrorDataBean errorDataBean) {
        // errorData is a reused buffer, so the adapter's content is replaced by this page's
        // entries.
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // The spinner is on while a page request is pending, so this check keeps the same next
            // page from being requested twice.
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                return;
            }
            //延迟读取下一页故障记录
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        // Nothing is paged until a first-page reply has created the bean.
                        if (errorDataBean != null) {
                            // pageNo is increased before the check. For example, after page 1 it
                            // becomes 2; if page 1 held 5 empty entries, the toast is shown
                            // instead of a request.
                            pageNo = pageNo + 1;
                            num = errorDataBean.getEmptyNum();
                            AppLog.d("errorDataBean,pageNo = " + pageNo);
                            AppLog.d("errorDataBean,num = " + num);
                            // Stops when the last page held 5 empty entries or the page index
                            // passes 20.
                            if (num != 5 && pageNo <= 20) {
                                mViewBinding.swipeRefreshLayout.setRefreshing(true);
                                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ERROREVENT_MORE", WifiGridParam.UDP_EVENT_MSGS[pageNo]);
                            } else {
                                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.local_no_more);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 100);

        }
    };

    /**
     * Unlike notifyEventData, the adapter's addAll appends this page after the rows already shown.
     */
    private void addGridEventDataMore(BleErrorDataBean errorDataBean) {
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that no events arrive after destruction.
        EventBus.getDefault().unregister(this);
    }
}
