/*
 * Maps TYPE_ENERGY_METER_PARAMETER onto the shared one-day line chart card; drawing, date stepping
 * and range cropping are all inherited from LineChartAnalysisProvider.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 电表曲线
 */
public class EnergyMeterAnalysisProvider extends LineChartAnalysisProvider {

    public EnergyMeterAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_ENERGY_METER_PARAMETER;
    }
}
