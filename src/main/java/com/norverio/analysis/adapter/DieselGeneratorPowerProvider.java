package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;

/**
 * 柴发功率
 */
public class DieselGeneratorPowerProvider extends LineChartAnalysisProvider {

    public DieselGeneratorPowerProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return 30;
    }
}
