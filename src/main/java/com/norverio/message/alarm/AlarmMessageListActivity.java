/*
 * Shows the user's alarm messages in a RecyclerView inside a pull-to-refresh layout and a status
 * layout, backed by AlarmMessageListViewModel. initView builds the list and wires pull refresh to
 * fetch page 1 and pull load-more to fetch the next page. It feeds the view model's list LiveData
 * into the adapter, then requests the first page. Until the first successful load (isFirst),
 * lceState drives the full-screen status layout. After that, lceState only finishes the refresh
 * and load-more animations.
 */
package com.norverio.message.alarm;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.R;
import com.norverio.message.alarm.adapter.AlarmMessageAdapter;
import com.norverio.message.databinding.MessageActivityAlarmMessageListBinding;
import com.norverio.message.databinding.MessageLayoutNoDataBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

public class AlarmMessageListActivity extends BaseActivity {

    private MessageActivityAlarmMessageListBinding mViewBinding;
    private AlarmMessageListViewModel mViewModel;
    private AlarmMessageAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityAlarmMessageListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AlarmMessageListViewModel.class);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_alarm_message);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        initMessageView();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Content ignores touches while a refresh or load-more runs, so the list can't be scrolled
        // or tapped while its data is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getAlarmList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getAlarmList(true));

        mViewModel.alarMessageListLiveData.observe(this, alarmMessageBeans -> {
            if (mAdapter != null) {
                // The adapter is created in initMessageView before this observer is registered,
                // which keeps this branch reachable on every update.
                mAdapter.setList(alarmMessageBeans);
            }
        });

        // Tapping the status layout, for example after a first-load error, retries from page 1.
        mViewBinding.layoutStatus.setClickListener((loadStatus, view) -> {
            mViewModel.getAlarmList(false);
            return null;
        });

        mViewModel.lceState.state.observe(this, status -> {
            // isFirst stays true until the view model's first successful response, so a failing
            // first load keeps the status layout's error view and its retry.
            if (mViewModel.isFirst) {
                // 第一次加载页面时，使用状态布局切换加载、内容和错误状态
                if (status.intValue() == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == status.intValue()) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // Status 4 finishes whichever gesture is running and marks that no more data
                // follows.
                if (status.intValue() == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Status 0 is left alone, so the pull animation keeps running while the
                    // request is in flight. Any other status ends it.
                    if (status.intValue() != 0) {
                        // Only a pull refresh jumps back to the top, because the list now holds
                        // page 1 again. A load-more keeps the scroll position.
                        if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                            mViewBinding.rvMessage.scrollToPosition(0);
                        }
                        mViewBinding.smartRefreshLayout.finishRefresh();
                        mViewBinding.smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
        // This initial request for page 1 runs while isFirst is true, so its progress shows in the
        // status layout.
        mViewModel.getAlarmList(false);
    }

    private void initMessageView() {
        mAdapter = new AlarmMessageAdapter();
        mViewBinding.rvMessage.setAdapter(mAdapter);
        mViewBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvMessage.setHasFixedSize(true);
        // Adds a 10 dp gap below every item.
        mViewBinding.rvMessage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Registered as the adapter's empty view, with an alarm-specific icon and text.
        MessageLayoutNoDataBinding noDataBinding = MessageLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.ivIcon.setImageResource(R.mipmap.message_icon_no_alarm);
        noDataBinding.tvTip.setText(getString(R.string.common_message_no_alarm_message));
        mAdapter.setEmptyView(noDataBinding.getRoot());

    }
}
