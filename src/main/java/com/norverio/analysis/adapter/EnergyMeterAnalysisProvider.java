package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;

/**
 * 电表曲线
 */
public class EnergyMeterAnalysisProvider extends LineChartAnalysisProvider {

    public EnergyMeterAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return 29;
    }
}
