/*
 * Lists a plant's report periods and opens the detail of those that have a report. The plant uid
 * from the intent goes into ReportRecordViewModel, which loads on refresh and load-more. Its list
 * LiveData feeds the adapter, and its state LiveData ends the refresh layout's animations. Each
 * row shows a time string and is enabled only when its period has a report.
 */
package com.norverio.message.report;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.R;
import com.norverio.message.databinding.MessageActivityEventRecordBinding;

/**
 * A plant's ("plant_uid") year and month reports; a finished report opens its details.
 */
public class ReportRecordActivity extends BaseActivity {
    private MessageActivityEventRecordBinding mViewBinding;
    private ReportRecordViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityEventRecordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The ViewModel can outlive a configuration change, but plantUid is still set again from
        // the intent on every initView.
        mViewModel = new ViewModelProvider(this).get(ReportRecordViewModel.class);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_plant_month_report);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        BaseQuickAdapter<ReportRecordViewModel.ReportRecord, BaseViewHolder> adapter =
                new BaseQuickAdapter<ReportRecordViewModel.ReportRecord, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, ReportRecordViewModel.ReportRecord item) {
                        holder.setText(android.R.id.text1, item.getTimeString(getContext()));
                        // The click listener also checks hasReport, so a row without a report
                        // never opens the detail screen.
                        holder.itemView.setEnabled(item.hasReport);
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            ReportRecordViewModel.ReportRecord record = adapter.getItem(position);
            if (record.hasReport) {
                // The detail screen gets plant, time and type rather than a report id, so it looks
                // the report up by those three.
                ARouter.getInstance().build("/message/ReportDetailActivity")
                        .withString("plant_uid", record.plantUid)
                        .withString("plant_report_time", record.time)
                        .withInt("plant_report_type", record.reportType)
                        .navigation();
            }
        });
        mViewBinding.rvMessage.setAdapter(adapter);
        mViewBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));

        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getPlantReportList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getPlantReportList(true));
        // Each emitted list replaces all rows through setList.
        mViewModel.reportRecordListLiveData.observe(this, adapter::setList);
        // 0 loading, 4 no more pages; anything else ends the running refresh or load-more.
        mViewModel.lceState.state.observe(this, status -> {
            // Status 4 ends the refresh and marks load-more as exhausted, so further pull-ups stop
            // requesting.
            if (status == 4) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (status != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        // The first load is requested directly, without showing the refresh animation.
        mViewModel.getPlantReportList(false);
    }
}
