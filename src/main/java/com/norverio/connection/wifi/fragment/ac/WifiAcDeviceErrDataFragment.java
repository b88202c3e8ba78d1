/*
 * Shows the device's event history over Wi‑Fi in a RecyclerView, with pull-to-refresh and paging
 * on scroll. The first page is requested once, when the view exists and the fragment is visible,
 * and pull-to-refresh requests it again with pageNo reset to 1. Scrolling to the end requests the
 * next page, using the entry of BleAcAs1Param.AC_GET_EVENT_ARRAYs at pageNo, up to page 20.
 * Replies arrive as WifiNotifyDataEvent on the main thread. A first-page reply replaces the list
 * and a page reply appends to it; one reused BleAcEventDataBean parses each reply.
 */
package com.norverio.connection.wifi.fragment.ac;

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
 * 描述：微逆历史事件记录
 */
public class WifiAcDeviceErrDataFragment extends BaseFragment<FragmentBleDeviceErrorDataLibBinding> {
    /**
     * Created on the first first-page reply and reused afterwards; load-more does nothing while it
     * is null.
     */
    private BleAcEventDataBean errorDataBean;
    private List<BleErrorDataList> errorData = new ArrayList<>();
    private BleEventInfoAdapter bleEventInfoAdapter;
    private boolean isVisibleToUser;
    /**
     * Makes the initial read happen once; it is cleared when that read is sent.
     */
    private boolean isFirstVisible;
    /**
     * Page 1 is the first-page read; later pages index AC_GET_EVENT_ARRAYs.
     */
    private int pageNo = 1;

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // No paging while a pull-to-refresh is running.
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                return;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (errorDataBean != null) {
                            // Incremented before the limit check; for example, pageNo 20 becomes
                            // 21 and stops without sending a request.
                            pageNo++;
                            AppLog.d("pageNo1=" + pageNo);
                            int num = errorDataBean.getEmptyNum();
                            AppLog.d("num=" + num);
                            // An empty count of 5 from the last parsed reply also ends paging.
                            if (num == 5 || pageNo > 20) {
                                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                                ToastUtils.showShort(R.string.local_no_more);
                                return;
                            }
                            showProgress();
                            WifiDataController.getInstance().sendWifiInstructions("AC_EVENT_WITH_PAGE", BleAcAs1Param.AC_GET_EVENT_ARRAYs[pageNo]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isFirstVisible = true;
        mViewBinding.eventRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(getActivity(), mViewBinding.eventRecyclerview);
        mViewBinding.eventRecyclerview.setAdapter(bleEventInfoAdapter);
        mViewBinding.eventRecyclerview.addOnScrollListener(onScrollListener);
        // Reads only if setUserVisibleHint has already reported the fragment visible; otherwise a
        // later hint triggers the read.
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getEventData so that its check sees the new value.
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        // Needs both flags. isFirstVisible is false until initView sets it, so a hint arriving
        // earlier does not read.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent dataEvent) {
        try {
            if (dataEvent.getDataType().equals("AC_DEVICE_EVENT")) {
                AppLog.d("BleAcAs1Param.AC_DEVICE_EVENT:" + dataEvent.getData());
                hideProgress();
                if (errorDataBean == null) {
                    errorDataBean = new BleAcEventDataBean();
                }
                errorDataBean.setEventData(dataEvent.getData());
                setErrorData(errorDataBean);
            } else if (dataEvent.getDataType().equals("AC_EVENT_WITH_PAGE")) {
                AppLog.d("pape:" + pageNo + ",BleAcAs1Param.AC_EVENT_WITH_PAGE:" + dataEvent.getData());
                hideProgress();
                // Data whose part after the first six characters starts with a long run of f is
                // treated as an empty page, and the list is left unchanged.
                if (dataEvent.getData().substring(6).startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff")) {
                    ToastUtils.showShort(R.string.local_no_more);
                    return;
                }
                // Replies after the 20-page limit are dropped.
                if (errorDataBean == null || pageNo > 20) {
                    return;
                }
                errorDataBean.setEventData(dataEvent.getData());
                addGridEventDataMore(errorDataBean);
            }
            if (dataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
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

    private void readEventData() {
        showProgress();
        // Resets paging so that the next load-more asks for page 2.
        pageNo = 1;
        AppLog.d("pageNo0=" + pageNo);
        //读取故障数据
        WifiDataController.getInstance().sendWifiInstructions("AC_DEVICE_EVENT", "010324000032");
    }

    private void setErrorData(BleAcEventDataBean errorDataBean) {
        try {
            if (errorDataBean == null || errorDataBean.getDataLists() == null || errorDataBean.getDataLists().isEmpty()) {
                mViewBinding.llNoData.setVisibility(View.VISIBLE);
                mViewBinding.eventRecyclerview.setVisibility(View.GONE);
            } else {
                mViewBinding.llNoData.setVisibility(View.GONE);
                mViewBinding.eventRecyclerview.setVisibility(View.VISIBLE);
            }
            // Runs in both branches, so a reply with an empty list still clears the old rows.
            notifyEventData(errorDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新数据
     */
    private void notifyEventData(BleAcEventDataBean errorDataBean) {
        // Rebuilds errorData from the bean, then gives it to the adapter as its whole data set.
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private void addGridEventDataMore(BleAcEventDataBean errorDataBean) {
        // errorData holds only the new page here, and the adapter appends it to its rows through
        // addAll.
        errorData.clear();
        errorData.addAll(errorDataBean.getDataLists());
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
