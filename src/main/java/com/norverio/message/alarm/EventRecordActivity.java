/*
 * Lists the event records of a single alarm in a RecyclerView under a pull-to-refresh layout and a
 * status layout. The alarm is identified by the alarm_id, alarmDeviceType and alarmDeviceSubType
 * extras. initView copies the extras into EventRecordViewModel, builds an inline adapter, and
 * wires pull refresh to page 1 and pull load-more to the next page. It then observes the record
 * list and lceState, and finally requests page 1. Until the view model's first success (isFirst),
 * states drive the full-screen status layout; after that they only end the refresh and load-more
 * animations.
 */
package com.norverio.message.alarm;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.R;
import com.norverio.message.databinding.MessageActivityEventRecordBinding;
import com.norverio.message.databinding.MessageLayoutNoDataBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

public class EventRecordActivity extends BaseActivity {

    private MessageActivityEventRecordBinding mViewBinding;
    private EventRecordViewModel mViewModel;

    private BaseQuickAdapter<EventRecordViewModel.EventRecordModel, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityEventRecordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(EventRecordViewModel.class);
        // The extras must be copied before the request at the end of this method, since
        // getAlarmRecord sends them with every request. Missing device type extras fall back to 0.
        mViewModel.alarmId = getIntent().getStringExtra("alarm_id");
        mViewModel.alarmDeviceType = getIntent().getIntExtra("alarmDeviceType", 0);
        mViewModel.alarmDeviceSubType = getIntent().getIntExtra("alarmDeviceSubType", 0);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_message_alarm_event_record);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        initRecordView();
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Content ignores touches while a refresh or load-more is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);

        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getAlarmRecord(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getAlarmRecord(true));

        mViewModel.eventRecordListLiveData.observe(this, eventRecordModels -> {
            if (mAdapter != null) {
                // Replaces the adapter's data with the view model's full accumulated list on every
                // change.
                mAdapter.setList(eventRecordModels);
            }
        });

        // Tapping the status layout retries from page 1, for example after the first load failed.
        mViewBinding.layoutStatus.setClickListener((loadStatus, view) -> {
            mViewModel.getAlarmRecord(false);
            return null;
        });
        mViewModel.lceState.state.observe(this, status -> {
            // isFirst stays true until the first successful response, so a failed first load keeps
            // the error view and its retry.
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
                // Status 4 finishes the running gesture and marks that no more records follow.
                if (status.intValue() == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Status 0 leaves the animation running while the request is in flight. Unlike
                    // the alarm list, a finished refresh here does not scroll back to the top.
                    if (status.intValue() != 0) {
                        mViewBinding.smartRefreshLayout.finishRefresh();
                        mViewBinding.smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
        mViewModel.getAlarmRecord(false);
    }

    private void initRecordView() {
        // Binds each record into three included rows of message_item_event_record: event number,
        // time and info. Each row holds a tv_tip label and a tv_content value, and the label text
        // is a string resource followed by a colon and a space.
        mAdapter = new BaseQuickAdapter<EventRecordViewModel.EventRecordModel, BaseViewHolder>(R.layout.message_item_event_record) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, EventRecordViewModel.EventRecordModel alarmMessageBean) {
                View layoutEventNo = baseViewHolder.getView(R.id.layout_event_no);
                TextView tvTip = layoutEventNo.findViewById(R.id.tv_tip);
                tvTip.setText(getString(R.string.common_message_alarm_event_no) + ": ");
                TextView tvContent = layoutEventNo.findViewById(R.id.tv_content);
                tvContent.setText(alarmMessageBean.eventNo);
                View layoutEventTime = baseViewHolder.getView(R.id.layout_event_time);
                // The tv_tip and tv_content ids repeat in every included row, so each lookup is
                // scoped to its row's root view rather than to the whole holder.
                tvTip = layoutEventTime.findViewById(R.id.tv_tip);
                tvTip.setText(getString(R.string.common_message_alarm_event_time) + ": ");
                tvContent = layoutEventTime.findViewById(R.id.tv_content);
                tvContent.setText(alarmMessageBean.eventTime);
                // Only the time row gets this background. It is set on every bind, so recycled
                // holders look the same.
                layoutEventTime.setBackgroundResource(R.drawable.common_bg_info_list);
                View layoutEventInfo = baseViewHolder.getView(R.id.layout_event_info);
                tvTip = layoutEventInfo.findViewById(R.id.tv_tip);
                tvTip.setText(getString(R.string.common_message_alarm_event_info) + ": ");
                tvContent = layoutEventInfo.findViewById(R.id.tv_content);
                tvContent.setText(alarmMessageBean.eventInfo);
            }
        };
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
        // Shown by the adapter in place of the list when there are no records, with its own icon
        // and text.
        MessageLayoutNoDataBinding noDataBinding = MessageLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.ivIcon.setImageResource(R.mipmap.message_icon_no_message);
        noDataBinding.tvTip.setText(getString(R.string.common_message_alarm_no_event_record));
        mAdapter.setEmptyView(noDataBinding.getRoot());
    }
}
