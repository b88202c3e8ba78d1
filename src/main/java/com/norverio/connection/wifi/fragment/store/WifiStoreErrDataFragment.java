/*
 * Shows the store device's error and event records in a RecyclerView and loads them over WiFi. The
 * first load runs once, whichever of initView and setUserVisibleHint(true) comes second. Some H2
 * devices first send BMS errors, which fill the list before the device event read. Device events
 * either replace the list or are appended to it. Scrolling to the end requests further pages, up
 * to page 20, and each page reply is appended. All replies arrive as WifiNotifyDataEvent on the
 * main thread.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreEventDataBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleDeviceErrorDataLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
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
 * 电池错误消息
 */
public class WifiStoreErrDataFragment extends BaseFragment<FragmentBleDeviceErrorDataLibBinding> {

    /**
     * Last value passed to setUserVisibleHint; loading starts only while it is true.
     */
    private boolean isVisibleToUser;
    /**
     * Set true in initView, so a visibility hint that arrives before the view exists does not load
     * through a null adapter. It is cleared after the first load.
     */
    private boolean isFirstVisible;
    private List<BleErrorDataList> errorData = new ArrayList<>();
    private BleEventInfoAdapter bleEventInfoAdapter;
    /**
     * Created by the first BMS or event reply and reused to parse every later reply. While it is
     * null, paging does nothing.
     */
    private BleStoreEventDataBean errorDataBean;
    /**
     * Reset to 1 by readEventData and raised by onLoadMore before each page request, so the next
     * request uses index 2.
     */
    private int pageNo = 1;
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Ignores the scroll-end callback while a pull-to-refresh is running, so paging does
            // not mix with a full reload.
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                return;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (errorDataBean != null) {
                            pageNo++;
                            AppLog.d("pageNo1=" + pageNo);
                            int num = errorDataBean.getEmptyNum();
                            AppLog.d("num=" + num);
                            // Stops when the parsed data reports an empty count of 5 or after page
                            // 20. pageNo has already been incremented, so it is 21 on the stop
                            // after page 20.
                            if (num != 5 && pageNo <= 20) {//最多20页
                                showProgress();
                                WifiDataController.getInstance().sendWifiInstructions("STORE_EVENT_WITH_PAGE", BleStoreParam.STORE_GET_EVENT_ARRAYs[pageNo]);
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

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        isFirstVisible = true;
        mViewBinding.eventRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        bleEventInfoAdapter = new BleEventInfoAdapter(mContext, mViewBinding.eventRecyclerview);
        mViewBinding.eventRecyclerview.setAdapter(bleEventInfoAdapter);
        mViewBinding.eventRecyclerview.addOnScrollListener(onScrollListener);

        // Loads at once only if the visibility hint already arrived as true; otherwise
        // setUserVisibleHint starts the load later.
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData() {
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                readBmsError();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {

            if (event.getDataType().equals("STORE_BMS_EVENT")) {

                //电池错误消息
                if (errorDataBean == null) {
                    errorDataBean = new BleStoreEventDataBean();
                }
                // BMS errors replace the list, and the device event read follows, so its reply is
                // appended to these rows.
                setErrorData(errorDataBean.setBmsErrorData(event.getData(), DeviceTypeUtil.isStoreH2()));
                readEventData();

            } else if (event.getDataType().equals("STORE_DEVICE_EVENT")) {
                AppLog.d("BleStoreH1Param.STORE_DEVICE_EVENT:" + event.getData());
                hideProgress();
                if (errorDataBean == null) {
                    errorDataBean = new BleStoreEventDataBean();
                }
                // Appends when rows already exist, such as BMS errors on H2; otherwise it replaces
                // the list and shows the empty view if there are no events.
                if (bleEventInfoAdapter != null && bleEventInfoAdapter.getData().size() > 0) {
                    addGridEventDataMore(errorDataBean.setEventData(event.getData()));
                } else {
                    setErrorData(errorDataBean.setEventData(event.getData()));
                }

            } else if (event.getDataType().equals("STORE_EVENT_WITH_PAGE")) {//分页查询
                AppLog.d("pape:" + pageNo + ",BleStoreH1Param.STORE_EVENT_WITH_PAGE:" + event.getData());
                hideProgress();
                // A page whose data after the first six characters starts with this run of f
                // characters counts as the end, and nothing is added.
                if (event.getData().substring(6).startsWith("ffffffffffffffffffffffffffffffffffffffffffffffffffffff")) {
                    ToastUtils.showShort(R.string.local_no_more);
                    return;
                }
                // Only pages up to 20 are appended, the same limit that onLoadMore uses.
                if (errorDataBean != null && pageNo <= 20) {
                    addGridEventDataMore(errorDataBean.setEventData(event.getData()));
                }
            }
            // Checked for every event so that a time-out from any command closes the progress
            // dialog.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception ex) {
            AppLog.d(ex.toString());
            hideProgress();
        }


    }


    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            // Refresh skips the isFirstVisible check and always reloads from scratch.
            readBmsError();
        });
    }

    private void readBmsError() {
        // Clears the old rows first, so a refresh never leaves earlier entries above the new ones.
        bleEventInfoAdapter.setData(new ArrayList<>());
        bleEventInfoAdapter.notifyDataSetChanged();
        // Only H2 devices whose serial number fails isGridSnFromH2 read the BMS register first;
        // the others go straight to device events.
        if (DeviceTypeUtil.isStoreH2() && !DeviceTypeUtil.isGridSnFromH2(WifiDataController.getInstance().getStoreDeviceInfoBean().getSN())) {
            WifiDataController.getInstance().sendWifiInstructions("STORE_BMS_EVENT", "01034000000F");
        } else {
            readEventData();
        }
    }

    private void readEventData() {
        showProgress();
        pageNo = 1;
        AppLog.d("pageNo0=" + pageNo);
        WifiDataController.getInstance().sendWifiInstructions("STORE_DEVICE_EVENT", "010324000032");
    }

    /**
     * On null or empty data it shows the no-data view and returns without touching the adapter.
     */
    private void setErrorData(List<BleErrorDataList> data) {
        try {
            if (errorDataBean == null || data == null || data.isEmpty()) {
                mViewBinding.llNoData.setVisibility(View.VISIBLE);
                mViewBinding.eventRecyclerview.setVisibility(View.GONE);
                return;
            } else {
                mViewBinding.llNoData.setVisibility(View.GONE);
                mViewBinding.eventRecyclerview.setVisibility(View.VISIBLE);
            }
            notifyEventData(data);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void notifyEventData(List<BleErrorDataList> data) {
        // errorData is reused for every batch, so after any call it holds only the latest batch.
        errorData.clear();
        errorData.addAll(data);
        bleEventInfoAdapter.setData(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    private void addGridEventDataMore(List<BleErrorDataList> data) {
        errorData.clear();
        errorData.addAll(data);
        // Hands only the newest batch to the adapter, which adds it after the rows it already has.
        bleEventInfoAdapter.addAll(errorData);
        bleEventInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in initView.
        EventBus.getDefault().unregister(this);
    }
}
