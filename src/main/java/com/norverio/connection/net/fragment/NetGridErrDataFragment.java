/*
 * Shows a device's event records page by page in a list, loading the first page once the fragment
 * is both created and visible. The page counter pageNo is used by three paths: the first load,
 * pull-to-refresh, which resets it to 1, and scroll-to-end loading, which increments it. The
 * presenter's callbacks then replace or append rows. They also roll the counter back when a page
 * fails or comes back empty.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleDeviceErrorDataLibBinding;
import com.norverio.connection.net.presenter.NetGridErrPresenter;
import com.norverio.connection.net.view.INetGridErrView;
import com.norverio.connection.widget.EndlessRecyclerOnScrollListener;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NetGridErrDataFragment extends BaseFragment<FragmentBleDeviceErrorDataLibBinding> implements INetGridErrView {
    private BleEventInfoAdapter eventInfoAdapter;

    /**
     * Cleared after the first load so later visibility changes don't reload; it is set in
     * initView, so the first load runs at whichever comes last, initView or a visible hint.
     */
    private boolean isFirstVisible;
    private int pageNo = 1;
    private NetGridErrPresenter netGridErrPresenter;

    private boolean isVisibleToUser;

    /**
     * Fetches the next page 100 ms after the list end is reached, skipping while a refresh runs;
     * the listener is attached only after a non-empty page.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                return;
            }
            pageNo++;
            mHandler.postDelayed(() -> {
                try {
                    readEventData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 100);

        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        isFirstVisible = true;
        mViewBinding.eventRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        eventInfoAdapter = new BleEventInfoAdapter(mContext, mViewBinding.eventRecyclerview);
        mViewBinding.eventRecyclerview.setAdapter(eventInfoAdapter);
        getEventData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getEventData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getEventData(){
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readEventData();
        }
    }

    @Override
    public void setListener() {
        // Hides the spinner at once and restarts from page 1; the start callback shows it again
        // while the request runs.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            pageNo = 1;
            readEventData();
        });
    }

    private void readEventData() {
        if(netGridErrPresenter == null){
            netGridErrPresenter = new NetGridErrPresenter(this);
        }
        netGridErrPresenter.getDeviceEventInfo(pageNo);
    }

    @Override
    public void getDeviceEventInfoStart() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceEventInfoFailed(String err) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // Undoes the increment from onLoadMore so the next scroll retries the same page; page 1 is
        // never lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        if (err == null || err.isEmpty()) {
            ToastUtils.showShort(R.string.local_no_more);
        } else {
            ToastUtils.showShort(err);
        }

    }

    @Override
    public void getDeviceEventInfoSuccess(List<BleErrorDataList> dataListBeans) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (dataListBeans != null && !dataListBeans.isEmpty()) {
            if (pageNo == 1) {
                eventInfoAdapter.setData(dataListBeans);
            } else {
                eventInfoAdapter.addAll(dataListBeans);
            }
            // Removing before adding keeps the listener attached only once across repeated
            // successes.
            mViewBinding.eventRecyclerview.removeOnScrollListener(onScrollListener);
            mViewBinding.eventRecyclerview.addOnScrollListener(onScrollListener);
            mViewBinding.llNoData.setVisibility(View.GONE);
            mViewBinding.eventRecyclerview.setVisibility(View.VISIBLE);
        } else {
            // An empty page detaches the listener, so no more pages load until a non-empty result
            // reattaches it. The failure call then rolls pageNo back and shows the no-more toast;
            // for example, an empty page 3 leaves pageNo at 2.
            mViewBinding.eventRecyclerview.removeOnScrollListener(onScrollListener);
            if (pageNo == 1) {
                eventInfoAdapter.setData(new ArrayList<>());
                mViewBinding.llNoData.setVisibility(View.VISIBLE);
                mViewBinding.eventRecyclerview.setVisibility(View.GONE);
            }
            getDeviceEventInfoFailed(null);
        }
    }


}
