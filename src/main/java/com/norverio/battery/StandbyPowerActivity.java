/*
 * Shows a device's backup-power statistics and a paged list of backup records, with
 * pull-to-refresh and load-more. The plant uid and device serial from the intent are stored in the
 * view model. A refresh fetches both the statistics and the first page, while load-more asks for
 * the next page. The view model's lceState decides when the refresh layout stops its spinners, and
 * the statistics and record LiveData fill the header and the list.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.databinding.BatteryActivityStandbyPowerBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.BackUpRecord;
import com.norverio.common.utils.ClickUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

public class StandbyPowerActivity extends BaseActivity {
    private BatteryActivityStandbyPowerBinding mViewBinding;
    private StandbyPowerViewModel mViewModel;
    private BaseQuickAdapter<BackUpRecord, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityStandbyPowerBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(StandbyPowerViewModel.class);
        // Set before autoRefresh below fires, since every request sends both values.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_start_title_3);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Must run before the records observer is registered, because that observer ignores
        // updates while mAdapter is null.
        initTimeView();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Content is locked during refresh and load-more, so the list can't be scrolled or tapped
        // while pages change.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getBackupStatistics();
            mViewModel.getBackUpList(false);
        });
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this)); //加载更多脚
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getBackUpList(true));
        // Starts the first load by triggering the refresh listener, so no separate initial fetch
        // is needed.
        mViewBinding.smartRefreshLayout.autoRefresh();
        mViewModel.lceState.state.observe(this, lceState -> {
            // 4 ends both spinners in no-more-data mode, 0 leaves them running, and any other
            // value ends them normally.
            if (lceState == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (lceState != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        mViewModel.backUpStatisticsLiveData.observe(this, backUpStatistics -> {
            if (backUpStatistics != null) {
                // The header block only becomes visible once statistics arrive.
                mViewBinding.llMainInfo.setVisibility(View.VISIBLE);
                mViewBinding.tvOccurrenceTimes.setText(backUpStatistics.occurrenceTimes);
                mViewBinding.tvDuration.setText(backUpStatistics.duration);
                mViewBinding.tvDurationUnit.setText(backUpStatistics.durationUnit);
                mViewBinding.tvMaxDuration.setText(backUpStatistics.maximumDuration);
                mViewBinding.tvMaxDurationUnit.setText(backUpStatistics.maxDurationUnit);
            }
        });
        mViewModel.backUpRecordsLiveData.observe(this, records -> {
            if (mAdapter != null) {
                // An empty result hides the list view.
                mViewBinding.rvStandbyList.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
                mAdapter.setList(records);
            }
        });
    }


    private void initTimeView() {
        mAdapter = new BaseQuickAdapter<BackUpRecord, BaseViewHolder>(R.layout.battery_item_standby_power) {
            @Override
            protected void convert(BaseViewHolder holder, BackUpRecord item) {
                // Rows alternate backgrounds by adapter position: even positions get the
                // translucent color and odd ones the list background drawable, e.g. row 0 is
                // translucent and row 1 uses the drawable.
                holder.setText(R.id.tv_date, item.getStartTime() + " - " + item.getEndTime())
                        .setText(R.id.tv_duration, item.getDuration() + getString(R.string.common_unit_min))
                        .setBackgroundResource(R.id.layout_bg, holder.getBindingAdapterPosition() % 2 == 0
                                ? R.color.common_translucent : R.drawable.common_bg_info_list);
            }
        };
        mViewBinding.rvStandbyList.setAdapter(mAdapter);
        mViewBinding.rvStandbyList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvStandbyList.setHasFixedSize(true);
    }
}
