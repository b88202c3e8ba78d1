/*
 * Shows one plant report as a list of comparison sections. initView sets up the title bar and the
 * list, turns off pull-to-refresh and load-more, and calls load, which fetches the report using
 * the intent extras. The status layout shows loading, error or content, and tapping it reloads. On
 * success each series becomes an item of type 3: the PV section always, and the consumption
 * section only when load is enabled.
 */
package com.norverio.message.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantReportResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.R;
import com.norverio.message.databinding.MessageActivityEventRecordBinding;
import com.norverio.message.report.adapter.ComparisonPredictionProvider;
import com.norverio.message.report.adapter.ReportDetailItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * One plant report, found by "report_id" or else by "plant_uid", "plant_report_time" and
 * "plant_report_type": the PV energy comparison and forecast, and the consumption one when the
 * plant measures its load.
 */
public class ReportDetailActivity extends BaseActivity {
    private MessageActivityEventRecordBinding mViewBinding;
    /**
     * The adapter picks a provider by each item's itemType. Only ComparisonPredictionProvider is
     * registered, so the type 3 set in comparison must be the type that provider handles.
     */
    private final BaseProviderMultiAdapter<ReportDetailItem> mAdapter = new BaseProviderMultiAdapter<ReportDetailItem>() {
        {
            addItemProvider(new ComparisonPredictionProvider());
        }

        @Override
        protected int getItemType(List<? extends ReportDetailItem> data, int position) {
            return data.get(position).itemType;
        }
    };

    @Override
    protected View getViewBinding() {
        // mViewBinding is only assigned here, so initView relies on this having run first.
        mViewBinding = MessageActivityEventRecordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_plant_month_report);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mViewBinding.rvMessage.setAdapter(mAdapter);
        mViewBinding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures are off because the report is a single result; reloading happens only
        // through the status layout's click.
        mViewBinding.smartRefreshLayout.setEnableRefresh(false);
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false);
        // The listener must return a value, hence null; each tap simply refetches.
        mViewBinding.layoutStatus.setClickListener((loadStatus, view) -> {
            load();
            return null;
        });
        load();
    }

    private void load() {
        // The extras are read again on every call, so a retry sends the same query. A missing
        // plant_report_type is sent as 0, and missing string extras are passed as null.
        NetManager.getInstance().getPlantReport(getIntent().getStringExtra("report_id"), getIntent().getStringExtra("plant_uid"),
                getIntent().getStringExtra("plant_report_time"), getIntent().getIntExtra("plant_report_type", 0))
                .startSub(new XYObserver<GetPlantReportResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        mViewBinding.layoutStatus.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        mViewBinding.layoutStatus.showError();
                    }

                    @Override
                    public void onSuccess(GetPlantReportResponse report) {
                        // Without a plant name the title keeps the generic month-report string.
                        // Otherwise name and time are joined by one space; for example, name "A"
                        // and time "202405" give "A 202405".
                        if (!TextUtils.isEmpty(report.getPlantName())) {
                            mViewBinding.layoutTitle.tvTitle.setText(report.getPlantName() + " " + report.getTime());
                        }
                        List<ReportDetailItem> items = new ArrayList<>();
                        items.add(comparison(report.getTime(), true, report.getPvEnergyLastMonth(), report.getPvEnergyThis(), report.getPvEnergyOneMonthsLater()));
                        // The list therefore holds one item, or two when the plant measures its
                        // load.
                        if (report.isEnableLoad()) {
                            items.add(comparison(report.getTime(), false, report.getLoadLastMonth(), report.getLoadThis(), report.getLoadOneMonthsLater()));
                        }
                        // setList replaces the whole list, so a reload never duplicates sections.
                        mAdapter.setList(items);
                        mViewBinding.layoutStatus.showContent();
                    }
                });
    }

    /**
     * Wraps one series in an item of type 3, the value getItemType reads back. pvEnergy true marks
     * the PV series and false marks consumption.
     */
    private static ReportDetailItem comparison(String time, boolean pvEnergy, String lastMonth, String curMonth, String oneMonthsLater) {
        ReportDetailItem item = new ReportDetailItem(3);
        item.comparisonPredicationBean = new ReportDetailItem.ComparisonPredicationBean(time, pvEnergy, lastMonth, curMonth, oneMonthsLater);
        return item;
    }
}
