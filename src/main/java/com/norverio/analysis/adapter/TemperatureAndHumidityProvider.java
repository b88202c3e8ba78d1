package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;

/**
 * 温湿度曲线
 */
public class TemperatureAndHumidityProvider extends LineChartAnalysisProvider {

    public TemperatureAndHumidityProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return 27;
    }
}
