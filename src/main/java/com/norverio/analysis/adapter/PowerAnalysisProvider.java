package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;

/**
 * 功率分析
 */
public class PowerAnalysisProvider extends LineChartAnalysisProvider {

    public PowerAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return 5;
    }
}
