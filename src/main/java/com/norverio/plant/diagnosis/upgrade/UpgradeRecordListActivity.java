/*
 * Shows a paged list of upgrade records for the serial passed in the upgradeSn extra. The view
 * model does the paging; this activity copies its record list into the adapter and uses its
 * lceState to drive two widgets. The status layout handles the state until the first page
 * succeeds, and the pull-to-refresh layout handles it after that. Pulling down reloads page one,
 * pulling up loads the next page, and tapping the status layout retries page one.
 */
package com.norverio.plant.diagnosis.upgrade;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.UpgradeRecordListAdapter;
import com.norverio.plant.databinding.PlantActivityUpgradeRecordListBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

public class UpgradeRecordListActivity extends BaseActivity {

    private PlantActivityUpgradeRecordListBinding mViewBinding;
    private UpgradeRecordListViewModel mViewModel;
    private UpgradeRecordListAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityUpgradeRecordListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is created here and must exist before initListening subscribes to it and
        // before initData sets upgradeSn and sends the first request.
        mViewModel = new ViewModelProvider(this).get(UpgradeRecordListViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_upgrade_records));
        initListening();
        // refresh
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Content is disabled while refreshing or loading more, so the list cannot be touched
        // while the view model replaces or appends records.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getUpgradeRecordList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getUpgradeRecordList(true));
        // recycler view
        mAdapter = new UpgradeRecordListAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 12dp gap below every item.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        // set state
        CommonLayoutNoDataBinding noDataLayout = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataLayout.tvContent.setText(com.norverio.analysis.R.string.common_no_data);
        // The adapter shows this no-data view whenever the list set on it is empty.
        mAdapter.setEmptyView(noDataLayout.getRoot());
        mViewBinding.layoutStatus.setClickListener((layoutState, view) -> {
            mViewModel.getUpgradeRecordList(false);
            return null;
        });
        // 0: loading, 1: content, 4: no more data
        mViewModel.lceState.state.observe(this, integer -> {
            // isFirst stays true until a page loads successfully, so a failing first load shows
            // the error layout, whose click retries. Any state other than 0 or 1 ends up there.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
                return;
            }
            // After the first success, state 4 closes both refresh and load-more in no-more-data
            // mode, any other non-zero state closes them normally, and 0 is ignored so the
            // indicator keeps running.
            if (integer == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (integer != 0) {
                if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                    // Scrolls back to the top only when a pull-down refresh finishes, because page
                    // one has replaced the list.
                    mViewBinding.rvContent.scrollToPosition(0);
                }
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // upgradeSn must be set before the first request, which sends it with each page query.
        mViewModel.upgradeSn = getIntent().getStringExtra("upgradeSn");
        mViewModel.getUpgradeRecordList(false);
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewModel.recordList.observe(this, upgradeRecordListBeans -> mAdapter.setList(upgradeRecordListBeans));
    }
}
