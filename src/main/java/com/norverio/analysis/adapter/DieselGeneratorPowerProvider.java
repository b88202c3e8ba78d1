/*
 * The same line-chart card as LineChartAnalysisProvider, registered for TYPE_DIESEL_POWER_ANALYSIS
 * items; all other behaviour is inherited.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 柴发功率
 */
public class DieselGeneratorPowerProvider extends LineChartAnalysisProvider {

    public DieselGeneratorPowerProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_DIESEL_POWER_ANALYSIS;
    }
}
