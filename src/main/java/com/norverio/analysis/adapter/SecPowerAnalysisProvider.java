/*
 * Second-level power card built on LineChartAnalysisProvider; its own item type keeps its items
 * apart from the first-level power analysis card's items.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 二级功率分析
 */
public class SecPowerAnalysisProvider extends LineChartAnalysisProvider {

    public SecPowerAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_POWER_ANALYSIS_SEC;
    }
}
