/*
 * Shows the user's submission records as a paged list with pull-to-refresh and load-more, backed
 * by UploadExtendRecordViewModel. The initial load, each refresh, each retry and each new intent
 * ask the view model for page 1, and load-more asks for the next page. A single observer on
 * lceState drives the full-page status layout until the first success and the refresh layout's
 * finish calls after it. recordList updates the adapter.
 */
package com.norverio.plant.warranty;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.AppLog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.UploadExtendListAdapter;
import com.norverio.plant.databinding.PlantActivityUploadExtendRecordBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

public class UploadExtendRecordActivity extends BaseActivity {
    private PlantActivityUploadExtendRecordBinding mViewBinding;
    private UploadExtendRecordViewModel mViewModel;
    private UploadExtendListAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityUploadExtendRecordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLog.d("morgan","UploadExtendRecordActivity==onNewIntent");
        // A new intent for an existing instance reloads from page 1.
        mViewModel.getPagePersonalDeviceBean(false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so the view model and its paging state outlive configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(UploadExtendRecordViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_submission_records));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,v -> finish());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Touches on the content are blocked while a refresh or load-more is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getPagePersonalDeviceBean(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getPagePersonalDeviceBean(true));

        mAdapter = new UploadExtendListAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 12 dp below each item as row spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.tvContent.setText(R.string.common_no_data);
        // The adapter shows this view when its list is empty.
        mAdapter.setEmptyView(noDataBinding.getRoot());

        // Tapping the status layout, for example on its error view, retries from page 1.
        mViewBinding.layoutStatus.setClickListener((status, tag) -> {
            mViewModel.getPagePersonalDeviceBean(false);
            return null;
        });
        // 0: loading, 1: content, 4: no more data
        mViewModel.lceState.state.observe(this, status -> {
            // Before the first success the full-page status layout shows the state: 0 shows
            // loading, 1 shows content, and any other value shows the error layout.
            if (mViewModel.isFirst) {
                if (status.intValue() == 0) {//首次加载，显示默认布局状态
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == status.intValue()) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // After a success, 4 ends both refresh and load-more and marks no more data, any
                // other nonzero value just ends them, and 0 leaves the spinner running.
                if(status.intValue()==4){
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else if(status.intValue()!=0){//刷新或加载更多，之前请求过数据，显示刷新布局
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });

        mViewModel.recordList.observe(this,recordList -> {
            if (recordList != null) {
                // The view model posts its accumulated list each time, so setList receives every
                // loaded record, not just the latest page.
                mAdapter.setList(recordList);
            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load of page 1, shown through the status layout while isFirst is true.
        mViewModel.getPagePersonalDeviceBean(false);
    }
}
