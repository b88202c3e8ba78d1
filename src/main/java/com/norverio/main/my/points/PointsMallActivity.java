/*
 * Lists points-mall products in a two-column grid with pull-to-refresh and load-more paging. The
 * refresh and load-more gestures call getProductList with false for a fresh first page and true
 * for the next page. The view model publishes the resulting list through productList, which
 * replaces the adapter's data each time. One lceState drives two different UIs: while the view
 * model's isFirst flag is set, the full-screen status layout shows loading, content or error;
 * otherwise states only end the refresh and load-more animations.
 */
package com.norverio.main.my.points;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.SizeUtils;
import com.norverio.main.R;
import com.norverio.main.adapter.PointsMallAdapter;
import com.norverio.main.databinding.MainActivityPointsMallBinding;
import com.norverio.main.viewmodel.PointsMallViewModel;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * 积分商城
 */
public class PointsMallActivity extends BaseActivity {

    private MainActivityPointsMallBinding mViewBinding;
    private PointsMallViewModel mViewModel;
    private PointsMallAdapter pointsMallAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityPointsMallBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PointsMallViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_points_mall));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Blocks touches on the list while a refresh or load-more runs, so a second request cannot
        // be started mid-load.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getProductList(false);
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getProductList(true);
        });

        pointsMallAdapter = new PointsMallAdapter();
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        mViewBinding.rvContent.setAdapter(pointsMallAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, int position, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, position, parent);
                // Each cell gets 6dp on both sides and 12dp below; with two columns that gives
                // 12dp between columns and 6dp at the outer edges.
                outRect.set(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), SizeUtils.dp2px(12));
            }
        });

        // Retry from the status layout always reloads from the first page.
        mViewBinding.layoutStatus.setClickListener((retryButtonId, emptyButtonId) -> {
            mViewModel.getProductList(false);
            return null;
        });

        // 0: loading, 1: content, 4: no more data
        mViewModel.lceState.state.observe(this, state -> {
            // Full-screen status views are used only while isFirst is true; in that phase any
            // state other than 0 or 1, including 4, shows the error view.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // State 4 ends both animations and marks that no more data exists, so neither
                // gesture keeps offering further pages.
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // State 0 is skipped so the spinner keeps running during the request; any
                    // other state, success or failure, stops both animations.
                    if (state != 0) {
                        mViewBinding.smartRefreshLayout.finishRefresh();
                        mViewBinding.smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });

        mViewModel.productList.observe(this, productList -> {
            pointsMallAdapter.setList(productList);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getProductList(false);
    }
}
