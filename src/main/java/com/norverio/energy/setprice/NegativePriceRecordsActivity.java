/*
 * Shows a paged list of negative price records with pull-to-refresh and load-more. The record type
 * comes from the enterType extra, defaulting to 1, and initData sets it on the view model before
 * the first request. Requests go through getNegativePriceRecordList, passing false for a reload
 * and true for the next page. The adapter shows whatever list the view model publishes.
 */
package com.norverio.energy.setprice;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.adapter.PriceRecordsAdapter;
import com.norverio.energy.databinding.EnergyActivityNegativePriceRecordsBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

public class NegativePriceRecordsActivity extends BaseActivity {

    private EnergyActivityNegativePriceRecordsBinding mViewBinding;
    private NegativePriceRecordsViewModel mViewModel;
    private PriceRecordsAdapter priceRecordsAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityNegativePriceRecordsBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(NegativePriceRecordsViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_Records));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Content is disabled while refreshing or loading more, so the list can't be scrolled or
        // tapped during an update.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pulling down reloads with false, and scrolling past the end asks for more with true.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getNegativePriceRecordList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getNegativePriceRecordList(true));
        priceRecordsAdapter = new PriceRecordsAdapter();
        mViewBinding.rvContent.setAdapter(priceRecordsAdapter);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row gets a 12 dp bottom gap.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        // The adapter shows this no-data view when the published list is empty.
        priceRecordsAdapter.setEmptyView(CommonLayoutNoDataBinding.inflate(getLayoutInflater()).getRoot());
        // Retrying from the status layout repeats the reload with false.
        mViewBinding.layoutStatus.setClickListener((integer, o) -> {
            mViewModel.getNegativePriceRecordList(false);
            return null;
        });
        // While isFirst is set, the state drives the full-screen status layout. Afterwards it only
        // ends the refresh and load-more indicators. State 4 ends both with the no-more-data flag,
        // 0 leaves them running, and any other value ends them normally.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
                return;
            }
            if (state == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        // setList replaces the whole adapter list on each emission rather than appending to it.
        mViewModel.negativePriceList.observe(this, recordList -> {
            priceRecordsAdapter.setList(recordList);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The record type is set before the first request, so that request already uses it.
        mViewModel.recordType = getIntent().getIntExtra("enterType", 1);
        mViewModel.getNegativePriceRecordList(false);
    }
}
