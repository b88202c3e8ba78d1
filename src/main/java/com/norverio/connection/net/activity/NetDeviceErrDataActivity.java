/*
 * Shows a paged, pull-to-refresh list of fault records, titled from the "name" extra. The shared
 * pageNo drives the paging: it starts at 1, is reset on refresh, is raised by the end-of-list
 * scroll listener and is lowered again when a load fails. A first page replaces the adapter's data
 * and later pages are appended. The scroll listener stays attached only while pages keep arriving
 * non-empty, and the swipe spinner doubles as the in-flight flag that blocks extra loads.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleEventInfoAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityDeviceErrorDataLibBinding;
import com.norverio.connection.net.presenter.NetGridErrPresenter;
import com.norverio.connection.net.view.INetGridErrView;
import com.norverio.connection.widget.EndlessRecyclerOnScrollListener;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障信息
 */
public class NetDeviceErrDataActivity extends BaseActivity<ActivityDeviceErrorDataLibBinding>
        implements INetGridErrView {

    private String name;
    private NetGridErrPresenter netGridErrPresenter;
    private BleEventInfoAdapter eventInfoAdapter;
    /**
     * One-based page number sent with each request; paging arithmetic below keeps it at 1 or more.
     */
    private int pageNo = 1;

    public static void launch(Activity context, String name) {
        Intent intent = new Intent(context, NetDeviceErrDataActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        // A missing or empty extra leaves the title blank.
        mViewBinding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(name) ? "" : name);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.eventRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        eventInfoAdapter = new BleEventInfoAdapter(mContext, mViewBinding.eventRecyclerview);
        mViewBinding.eventRecyclerview.setAdapter(eventInfoAdapter);
        readEventData();
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            // Resetting to 1 before the read makes the success callback replace the list rather
            // than append to it.
            pageNo = 1;
            readEventData();
        });
        mViewBinding.layoutTitle.ivBack.setOnClickListener(view -> finish());
    }

    /**
     * 读取数据
     */
    private void readEventData() {
        if (netGridErrPresenter == null) {
            netGridErrPresenter = new NetGridErrPresenter(this);
        }
        netGridErrPresenter.getDeviceEventInfo(pageNo);
    }

    // region  -------------------  故障信息  ----------------

    @Override
    public void getDeviceEventInfoStart() {
        // The spinner stays on while a request runs; onLoadMore checks it to avoid overlapping
        // loads.
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceEventInfoFailed(String message) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // Undoes the increment from onLoadMore, so the next scroll asks for the same page again.
        // For example, a failed request for page 3 sets pageNo to 2, and the next load-more asks
        // for 3 again. Page 1 is never lowered.
        if (pageNo > 1) pageNo--;
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
            return;
        }
        // No message means the "no more" text is shown; an empty success also lands here.
        ToastUtils.showShort(R.string.local_no_more);
    }

    @Override
    public void getDeviceEventInfoSuccess(List<BleErrorDataList> s) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        if (s != null && !s.isEmpty()) {
            if (pageNo == 1) {
                eventInfoAdapter.setData(s);
            } else {
                eventInfoAdapter.addAll(s);
            }
            // The listener is removed before it is added, so repeated non-empty pages never
            // register it twice.
            mViewBinding.eventRecyclerview.removeOnScrollListener(onScrollListener);
            mViewBinding.eventRecyclerview.addOnScrollListener(onScrollListener);
            mViewBinding.llNoData.setVisibility(View.GONE);
            mViewBinding.eventRecyclerview.setVisibility(View.VISIBLE);
        } else {
            // An empty result ends paging: without the listener, scrolling no longer asks for
            // pages until a refresh brings back a non-empty first page.
            mViewBinding.eventRecyclerview.removeOnScrollListener(onScrollListener);
            // Only an empty first page clears the list and shows the no-data view; an empty later
            // page keeps the rows already loaded.
            if (pageNo == 1) {
                eventInfoAdapter.setData(new ArrayList<>());
                mViewBinding.llNoData.setVisibility(View.VISIBLE);
                mViewBinding.eventRecyclerview.setVisibility(View.GONE);
            }
            // Reuses the failure path to stop the spinner, step pageNo back and show "no more".
            // For example, an empty page 4 leaves pageNo at 3.
            getDeviceEventInfoFailed(null);
        }
    }
    // endregion

    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // Ignored while a request is running, so one pending load cannot raise pageNo twice.
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) return;
            pageNo++;
            // The read is posted 100 ms later on the base class handler, and any exception it
            // throws is printed rather than passed on.
            mHandler.postDelayed(() -> {
                try {
                    readEventData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 100L);
        }
    };
}
