/*
 * Shows a paged, pull-to-refresh list of alarm messages for one device and plant. The device and
 * plant are read from the intent into the ViewModel before the first request. Refresh and
 * load-more gestures call the ViewModel's getAlarmList. The ViewModel's loading state drives when
 * the refresh layout stops its animations, and its list LiveData feeds the adapter. initView
 * relies on mViewBinding, which getViewBinding assigns.
 */
package com.norverio.message.piles;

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
import com.norverio.message.databinding.MessageLayoutNoDataBinding;
import com.norverio.message.databinding.MessagePilesAlarmListBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

public class PilesAlarmListActivity extends BaseActivity {

    private PilesAlarmMessageListViewModel mViewModel;
    private MessagePilesAlarmListBinding mViewBinding;
    private PilesAlarmMessageAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        // Kept in a field because initView and initMessageView reach every view through it.
        mViewBinding = MessagePilesAlarmListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity via ViewModelProvider, so the same instance survives
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(PilesAlarmMessageListViewModel.class);
        // Missing extras come through as null and are passed to the request unchanged.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.chargeDeviceSn = getIntent().getStringExtra("CHARGER_DEVICE_SN");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_alarm_message);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // Runs before the observers are registered, so mAdapter already exists when the first list
        // arrives.
        initMessageView();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                mViewModel.getAlarmList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                mViewModel.getAlarmList(true));
        // Starts the first load: this fires the refresh listener, which requests page 1.
        mViewBinding.smartRefreshLayout.autoRefresh();

        // 4: no more data, 0: loading
        mViewModel.lceState.state.observe(this, state -> {
            if (state.intValue() == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (state.intValue() != 0) {
                // Only a pull-down refresh resets the scroll. A finished load-more keeps the
                // position so newly appended rows stay in view.
                if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                    mViewBinding.rvMessage.scrollToPosition(0);
                }
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        mViewModel.alarMessageListLiveData.observe(this, messageList -> {
            // Guards against a list arriving before the adapter exists.
            if (mAdapter != null) {
                mAdapter.setList(messageList);
            }
        });
    }

    private void initMessageView() {
        mAdapter = new PilesAlarmMessageAdapter();
        mViewBinding.rvMessage.setAdapter(mAdapter);
        mViewBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvMessage.setHasFixedSize(true);
        mViewBinding.rvMessage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every item, including the last one.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Inflated without a parent and handed to the adapter, which shows it whenever the list is
        // empty.
        MessageLayoutNoDataBinding messageLayoutNoDataBinding = MessageLayoutNoDataBinding.inflate(getLayoutInflater());
        messageLayoutNoDataBinding.ivIcon.setImageResource(R.mipmap.message_icon_no_alarm);
        messageLayoutNoDataBinding.tvTip.setText(getString(R.string.common_message_no_alarm_message));
        mAdapter.setEmptyView(messageLayoutNoDataBinding.getRoot());
    }
}
