/*
 * Shows a paged list of battery records for the currently selected plant, with pull-to-refresh,
 * load-more and a retry status layout. initView gets the view model and wires refresh, load-more
 * and retry to getBatteryListData: false reloads from page one, true fetches the next page. It
 * also observes two streams: the load state, which drives either the full-screen status layout or
 * the refresh header and footer, and the battery list, which is pushed into the adapter. initData
 * then starts the first load, after the observers exist. Tapping a row opens the detail screen for
 * that row's serial number.
 */
package com.norverio.battery;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.battery.adapter.BatteryHistoryListAdapter;
import com.norverio.battery.databinding.BatteryActivityHistoryBatteryBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

public class HistoricalBatteryActivity extends BaseActivity {

    private BatteryActivityHistoryBatteryBinding mViewBinding;
    private BatteryHistoryListAdapter mAdapter;
    private HistoricalBatteryViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityHistoryBatteryBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ViewModelProvider(this) returns the same instance across configuration changes, so
        // paging position and the accumulated list survive a rotation.
        mViewModel = new ViewModelProvider(this).get(HistoricalBatteryViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_historical_battery));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Blocking the content while a refresh or load-more runs keeps the user from scrolling or
        // tapping rows that are about to be replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);

        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getBatteryListData(false);
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getBatteryListData(true);
        });

        mViewBinding.layoutStatus.setClickListener((status, v) -> {
            mViewModel.getBatteryListData(false);
            return null;
        });


        //监听数据加载状态
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst stays true until the first successful response. Until then the full-screen
            // status layout shows loading for 0, content for 1 and error for anything else. After
            // that only the refresh layout reacts.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // 4 is posted when a page came back shorter than the page size. Both finish calls
                // are made because the same state can answer either a pull-to-refresh or a
                // load-more.
                if (state == 4) { //没有更多数据
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    // Only a pull-to-refresh replaces the list from page one, so only then is the
                    // view scrolled back to the top. This is checked before finishRefresh clears
                    // the refreshing flag.
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }

        });

        mAdapter = new BatteryHistoryListAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Uses the sn copied from the response's battery serial in HistoricalBatteryViewModel.
            RouteUtil.forwardBatteryDetail(mAdapter.getItem(position).sn);
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 15dp gap below every row, including the last one.
                outRect.set(0, 0, 0, DpUtil.dp2px(15f));
            }
        });
        // The adapter shows this layout whenever the list it holds is empty.
        mAdapter.setEmptyView(CommonLayoutNoDataBinding.inflate(getLayoutInflater()).getRoot());

        //设置历史电池数据集合
        mViewModel.batteryListLiveData.observe(this, batteryList -> {
            if (mAdapter != null) {
                // The view model publishes the same list instance on every page, so setList
                // receives the whole accumulated list, not just the new page.
                mAdapter.setList(batteryList);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load asks for page one, with the observers registered in initView already in
        // place.
        mViewModel.getBatteryListData(false);
    }
}
