/*
 * Reuses the LineChartAnalysisProvider card unchanged and only claims TYPE_CURVE_ANALYSIS, so
 * items of that type are drawn by the shared line-chart code.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 曲线解析
 */
public class CurveAnalysisProvider extends LineChartAnalysisProvider {

    public CurveAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_CURVE_ANALYSIS;
    }
}
