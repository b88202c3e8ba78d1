/*
 * Binds the load-analysis row of the chart list. It reads nothing from the ChartListItem and only
 * turns the whole row into a debounced tap target.
 */
package com.norverio.analysis.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;

/**
 * 负荷解析: entry row that opens the plant's load monitoring.
 */
public class AnalysisLoadItemProvider extends BaseChartItemProvider {
    private final TabAnalysisViewModel mViewModel;

    public AnalysisLoadItemProvider(TabAnalysisViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_LOAD_ANALYSIS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_load_analysis;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem item) {
        // plantUid is read when the row is tapped, not when it is bound, so a plant change in the
        // view model takes effect without a rebind. The second argument is always empty.
        ClickUtils.applySingleDebouncing(holder.itemView, v -> RouteUtil.forwardLoadMonitoring(mViewModel.plantUid, ""));
    }
}
