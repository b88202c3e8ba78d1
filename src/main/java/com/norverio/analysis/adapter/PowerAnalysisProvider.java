/*
 * Power analysis card drawn by LineChartAnalysisProvider with the shared view model; the item type
 * alone ties it to power analysis items.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 功率分析
 */
public class PowerAnalysisProvider extends LineChartAnalysisProvider {

    public PowerAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_POWER_ANALYSIS;
    }
}
