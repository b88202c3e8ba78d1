/*
 * Shows the device's event or error records in a paged list. The first page is read once, the
 * first time the fragment is both set up and visible, or on each pull-to-refresh. receive parses
 * every reply into one shared BleAcEventDataBean. The first reply replaces the list, while later
 * pages, requested by onLoadMore as the list scrolls to its end, are appended to the adapter.
 * Paging stops after page 20, when the bean reports an empty count of 5, or when a page body looks
 * blank.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.connection.ble.bean.AcDataBean.BleAcEventDataBean;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.BleAcAs1Param;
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

/**
 * 设备错误数据
 */
@ReceiveBinding
public class BleAcDeviceErrDataFragment extends BaseFragment<FragmentBleDeviceErrorDataLibBinding> implements IReceiveCallback {
    /**
     * Together these make getEventData read only once: initView sets isFirstVisible and the hint
     * sets isVisibleToUser, in whichever order they arrive.
     */
    private boolean isVisibleToUser;
    private boolean isFirstVisible;

    /**
     * Holds only the rows of the latest reply; each parse replaces its contents.
     */
    private List<BleErrorDataList> errorData = new ArrayList<>();
    /**
     * Created on the first reply and reused for every page; while it is null, onLoadMore does not
     * page.
     */
    private BleAcEventDataBean errorDataBean;
    private BleEventInfoAdapter bleEventInfoAdapter;
    /**
     * 1 for the first read; onLoadMore raises it before each page request, and readEventData
     * resets it.
     */
    private int pageNo = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        isFirstVisible = true;
        mViewBinding.eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), mViewBinding.eventRecyclerview);
        mViewBinding.eventRecyclerview.setAdapter(bleEventInfoAdapter);
        mViewBinding.eventRecyclerview.addOnScrollListener(onScrollListener);
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // If this runs before initView, isFirstVisible is still false and nothing is read;
        // initView then reads, because isVisibleToUser is already set.
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        if (isVisibleToUser && isFirstVisible) {
            // Cleared first so later hints and initView calls do not read again; pull-to-refresh
            // calls readEventData directly instead.
            isFirstVisible = false;
            readEventData();
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            if (bean.isErrorCode()) {//错误码
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {//超时
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            switch (bean.getFunKey()) {
                case "AC_DEVICE_EVENT":
                    AppLog.d("BleAcAs1Param.AC_DEVICE_EVENT:" + bean.getData());
                    hideProgress();
                    if (null == errorDataBean) {
                        errorDataBean = new BleAcEventDataBean();
                    }
                    errorDataBean.setEventData(bean.getData());
                    setErrorData(errorDataBean);
                    break;
                case "AC_EVENT_WITH_PAGE":
                    AppLog.d("pape:" + pageNo + ",BleAcAs1Param.AC_EVENT_WITH_PAGE:" + bean.getData());
                    hideProgress();
                    // A page whose body after the six-character prefix starts with a long run of
                    // 'f' or '0' is taken as the end, and the list is left as it is.
                    if (bean.getData().substring(6).startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff")
                        || bean.getData().substring(6).startsWith("000000000000000000000000000000000000")) {
                        ToastUtils.showShort(R.string.local_no_more);
                        return;
                    }
                    // Pages past 20 are ignored.
                    if (null != errorDataBean && pageNo <= 20) {
                        errorDataBean.setEventData(bean.getData());
                        addGridEventDataMore(errorDataBean);
                    }
                    break;
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }


    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readEventData();
        });
    }

    // 读取错误数据
    private void readEventData() {
        showProgress();
        pageNo = 1;
        AppLog.d("pageNo0=" + pageNo);
        SendManager.getInstance().read(this, "AC_DEVICE_EVENT", "010324000032");
    }

    // 错误数据
    private void setErrorData(BleAcEventDataBean errorDataBean) {
        try {
            // An empty or missing row list shows the empty view in place of the list.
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

    private void notifyEventData(BleAcEventDataBean bleAcEventDataBean) {
        // Replaces rather than appends, so a refresh shows only the first reply's rows.
        errorData.clear();
        errorData.addAll(bleAcEventDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            /* 如果正在刷新就不加载 */
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                return;
            }
            // Runs 100 ms later on the fragment's handler.
            mHandler.postDelayed(new Runnable() {//0.1秒后加载更多
                @Override
                public void run() {
                    try {
                        if (errorDataBean != null) {
                            pageNo++;
                            AppLog.d("pageNo1=" + pageNo);
                            int num = errorDataBean.getEmptyNum();
                            AppLog.d("num=" + num);
                            // Paging stops when getEmptyNum() returns 5 or pageNo passes 20.
                            // AC_GET_EVENT_ARRAYs is indexed by the raised pageNo, so page 2 is
                            // the first one asked for here, and pageNo keeps rising on each scroll
                            // even after paging stops.
                            if (num != 5 && pageNo <= 20) {
                                showProgress();
                                SendManager.getInstance().read(BleAcDeviceErrDataFragment.this, "AC_EVENT_WITH_PAGE", BleAcAs1Param.AC_GET_EVENT_ARRAYs[pageNo]);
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

    private void addGridEventDataMore(BleAcEventDataBean errorData) {
        // errorData is refilled with just this page, and adapter.addAll appends it after the rows
        // already shown.
        this.errorData.clear();
        this.errorData.addAll(errorData.getDataLists());
        bleEventInfoAdapter.addAll(this.errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }
}
