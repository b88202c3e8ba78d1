/*
 * Shows one battery cluster of an inverter as a list: a header node with cluster details, then one
 * node per battery pack. The plant, inverter and cluster serials come from the intent into the
 * view model. getData results arrive through batteryNodeListLiveData. When the cluster has
 * history, the title bar's end text opens the historical battery screen with the same three keys.
 * lceState drives the full-page status layout until the first success, and afterwards it ends
 * pull-to-refresh or load-more.
 */
package com.norverio.battery;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.battery.adapter.BatteryNodeAdapter;
import com.norverio.battery.databinding.BatteryActivityBatteryClusterBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

public class BatteryClusterActivity extends BaseActivity {

    private BatteryActivityBatteryClusterBinding mViewBinding;
    private BatteryClusterViewModel mViewModel;
    private BatteryNodeAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityBatteryClusterBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BatteryClusterViewModel.class);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.inverterSn = getIntent().getStringExtra("inverter_sn");
        mViewModel.clusterSn = getIntent().getStringExtra("cluster_sn");
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_battery_cluster));
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Created with no data; content only arrives through setList in the LiveData observer.
        mAdapter = new BatteryNodeAdapter(null);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.setAdapter(mAdapter);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 7dp gap below every item.
                outRect.set(0, 0, 0, SizeUtils.dp2px(7.0F));
            }
        });

        //电池节点数据
        mViewModel.batteryNodeListLiveData.observe(this, infoBeans -> {
            if (mAdapter != null) {
                mAdapter.setList(infoBeans);
                // getData sets isHistory before it posts the list, so the flag matches this result
                // whenever a matching cluster was found.
                if (mViewModel.isHistory){
                    mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
                    mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                    mViewBinding.layoutTitle.tvEnd.setText(getString(R.string.common_historical_battery));
                    // The click listener is attached again on each update, and it reads the
                    // serials from the view model at click time.
                    ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
                        RouteUtil.forwardHistoryBattery(mViewModel.plantUid,mViewModel.inverterSn,mViewModel.clusterSn);
                    });
                } else {
                    mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
                }
            }
        });


        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        //刷新
        mViewBinding.smartRefreshLayout.setOnRefreshListener(layout -> {
            // Pull-to-refresh reloads the whole cluster, with no dialog.
            mViewModel.getData();
        });
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getData();
            return null;
        });
        // 0: loading, 1: content, 4: no more data, other: error
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // State 4 finishes both the refresh and the load-more and marks that no more data
                // remains.
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) { // 刷新或者加载更多结束
                    // Scrolls back to the top only when a pull-to-refresh is ending; this is
                    // checked before finishRefresh, and a load-more finish keeps the scroll
                    // position.
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // Initial load; the status layout shows loading because isFirst is still true.
        mViewModel.getData();
    }
}
