/*
 * Shows one battery cluster and its batteries as a node list, for the inverter, plant and cluster
 * serials passed in the intent extras. initView copies those extras into the view model before
 * anything loads. It then sets up the list and a pull-to-refresh header with no load-more footer,
 * and calls getData at its end. Refresh and the status layout's retry call getData again, which
 * rebuilds the whole list. The load-state observer shows the status layout until the first
 * success, then only finishes the refresh header.
 */
package com.norverio.battery;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.battery.adapter.BatteryNodeAdapter;
import com.norverio.battery.databinding.BatteryActivityBatteryClusterBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

public class HistoryBatteryActivity extends BaseActivity {

    private BatteryActivityBatteryClusterBinding mViewBinding;
    private BatteryNodeAdapter mAdapter;
    private HistoryBatteryViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityBatteryClusterBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HistoryBatteryViewModel.class);
        // These must be set before getData runs. A missing extra stays null, and a null inverter
        // serial matches no device entry, which yields an empty list.
        mViewModel.inverterSn = getIntent().getStringExtra("inverter_sn");
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.clusterSn = getIntent().getStringExtra("cluster_sn");

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_historical_battery));
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        // The adapter starts without data; the node observer below fills it.
        mAdapter = new BatteryNodeAdapter(null);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 7dp gap below every node row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(7f));
            }
        });

        mViewModel.batteryNodeListLiveData.observe(this, batteryNodes -> {
            if (mAdapter != null) {
                mAdapter.setList(batteryNodes);
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // No footer or load-more listener is set, so getData is reached only through refresh,
        // retry and the call at the end of initView.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
        });

        mViewBinding.layoutStatus.setClickListener((status, v) -> {
            mViewModel.getData();
            return null;
        });

        //监听数据加载状态
        mViewModel.lceState.state.observe(this, state -> {
            // Until the first success, 0 shows loading, 1 shows content and any other state shows
            // the error layout, whose click retries.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state == 4) { //没有更多数据
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    // A refresh rebuilds the list from scratch, so the view is scrolled back to
                    // the first node before the header closes.
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }

        });

        // Loading starts only after both observers are registered, so the first state and the
        // first list are not missed.
        mViewModel.getData();

    }
}
