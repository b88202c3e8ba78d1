/*
 * Shows the smart-automation log as a paged list with pull-to-refresh, load-more and a button that
 * clears every entry. The activity builds the views, sends gestures to AutomatedLogListViewModel
 * and renders two LiveData streams from it. lceState drives a full-screen status layout until the
 * first successful load, and after that it only closes the refresh header and load-more footer.
 * smartAutoBeanList replaces the adapter's rows. initData requests the first page, and the delete
 * button asks for confirmation before the view model clears the log and reloads.
 */
package com.norverio.message;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.message.adapter.AutomatedLogAdapter;
import com.norverio.message.databinding.MessageActivityAutomatedLogListBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * 智能自动化日志
 */
public class AutomatedLogListActivity extends BaseActivity {

    private MessageActivityAutomatedLogListBinding mViewBinding;
    private AutomatedLogListViewModel mViewModel;

    private AutomatedLogAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityAutomatedLogListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AutomatedLogListViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_log));

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_iv_delete_normal);
        mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,v -> finish());
        // Deletion goes through a confirmation dialog, and only the confirm action calls the view
        // model. On success the view model shows a toast and reloads page one.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit,v -> {
            new TipDialog(AutomatedLogListActivity.this)
                    .setTitleText(getString(R.string.common_confirm_delete))
                    .setContent(getString(R.string.common_delete_tip))
                    .setConfirmString(getString(R.string.common_confirm), view -> {
                        mViewModel.deleteSmartAutoLog();
                        return true;
                    }).setCancelString(getString(R.string.common_cancel), view -> {
                        return true;
                    }).show();
        });

        mAdapter = new AutomatedLogAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        // When the adapter's list is empty, the adapter shows this no-data view in place of rows.
        CommonLayoutNoDataBinding commonLayoutNoDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        commonLayoutNoDataBinding.tvContent.setText(R.string.common_no_data);
        mAdapter.setEmptyView(commonLayoutNoDataBinding.getRoot());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Touches on the list are blocked while a refresh or load-more request is running, so rows
        // that are about to be replaced cannot be tapped mid-update.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pull-down reloads page one without a cursor, and pull-up asks for the rows after the
        // last loaded record.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getSmartAutoLogList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getSmartAutoLogList(true));

        // Tapping the error state retries by reloading the first page.
        mViewBinding.layoutStatus.setClickListener((v1, view1) -> {
            mViewModel.getSmartAutoLogList(false);
            return null;
        });
        // 0: loading, 1: content, 4: no more data
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst stays true until the first successful response, so a failed first load shows
            // the full-screen error with retry. After that, later failures only stop the refresh
            // indicators and leave the loaded rows on screen.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // Both the header and the footer are finished, because the state does not say
                // whether a refresh or a load-more produced it.
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // The view model posts its whole accumulated list, so the adapter replaces its rows
        // instead of appending to them.
        mViewModel.smartAutoBeanList.observe(this,list -> mAdapter.setList(list));
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getSmartAutoLogList(false);
    }
}
