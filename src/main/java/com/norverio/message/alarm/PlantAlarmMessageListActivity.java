/*
 * Shows one plant's alarms in a paged list with pull to refresh and load-more. initView reads the
 * plant uid, builds the list, the empty view and the refresh controls, then loads page one. Every
 * load goes through getAlarmList, which keeps all loaded rows in alarmList and uses pageNo for the
 * last page that loaded. The status layout is used only while the list is empty; once rows exist,
 * progress shows in the refresh header and footer.
 */
package com.norverio.message.alarm;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.room.message.alarm.AlarmMessageBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.R;
import com.norverio.message.alarm.adapter.AlarmMessageAdapter;
import com.norverio.message.databinding.MessageActivityAlarmMessageListBinding;
import com.norverio.message.databinding.MessageLayoutNoDataBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The alarms of one plant ("plant_uid"), counted by plant (countType 2), page by page; a row
 * opens the alarm's details.
 */
public class PlantAlarmMessageListActivity extends BaseActivity {
    /**
     * A page shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;
    private MessageActivityAlarmMessageListBinding mViewBinding;
    private final AlarmMessageAdapter mAdapter = new AlarmMessageAdapter();
    /**
     * All rows loaded so far; the adapter gets a copy, not this list.
     */
    private final List<AlarmMessageBean> alarmList = new ArrayList<>();
    private String plantUid;
    private int pageNo = 1;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityAlarmMessageListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_alarm_message);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.rvMessage.setAdapter(mAdapter);
        mViewBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this view when the list it holds is empty, for example after a refresh
        // that returns no alarms.
        MessageLayoutNoDataBinding noDataBinding = MessageLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.ivIcon.setImageResource(R.mipmap.message_icon_no_alarm);
        noDataBinding.tvTip.setText(getString(R.string.common_message_no_alarm_message));
        mAdapter.setEmptyView(noDataBinding.getRoot());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AlarmMessageBean bean = mAdapter.getItem(position);
            // The row's alarm ID, device type and ignore flag are passed to the detail screen.
            RouteUtil.forwardAlarmDetailActivity(bean.getAlarmID(), bean.getDeviceType(), 0, bean.isShowIgnoreWarning());
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getAlarmList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getAlarmList(true));
        // Tapping the status layout, for example after an error, retries from the first page.
        mViewBinding.layoutStatus.setClickListener((loadStatus, view) -> {
            getAlarmList(false);
            return null;
        });
        getAlarmList(false);
    }

    private void getAlarmList(boolean loadMore) {
        // A refresh asks for page 1 and a load-more for pageNo + 1; the plant uid limits the
        // results to this plant.
        NetManager.getInstance().getUserAlarmList(loadMore ? pageNo + 1 : 1, PAGE_SIZE, -1, -1, "", 2, plantUid, "")
                .startSub(new XYObserver<List<AlarmMessageBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Only an empty list gets the full-page loading state, so a refresh with
                        // rows on screen keeps them visible while it loads.
                        if (alarmList.isEmpty()) {
                            mViewBinding.layoutStatus.showLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        if (alarmList.isEmpty()) {
                            mViewBinding.layoutStatus.showError();
                        }
                        // Both the refresh and the load-more indicators are stopped as failed,
                        // whichever one started this request; rows already loaded stay.
                        mViewBinding.smartRefreshLayout.finishRefresh(false);
                        mViewBinding.smartRefreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(List<AlarmMessageBean> beans) {
                        // pageNo moves only on success, so a failed load-more retries the same
                        // page.
                        pageNo = loadMore ? pageNo + 1 : 1;
                        if (!loadMore) {
                            alarmList.clear();
                        }
                        alarmList.addAll(beans);
                        // A new list is passed, so the adapter holds its own copy.
                        mAdapter.setList(new ArrayList<>(alarmList));
                        mViewBinding.layoutStatus.showContent();
                        mViewBinding.smartRefreshLayout.finishRefresh();
                        // Example: 23 alarms arrive in pages of 10, 10 and 3; the third page is
                        // short, so the footer switches to no more data. With exactly 10 alarms,
                        // the next load-more returns 0 rows and ends paging the same way.
                        if (beans.size() < PAGE_SIZE) {
                            mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mViewBinding.smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
