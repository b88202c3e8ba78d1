/*
 * Registers the one-day line chart card from LineChartAnalysisProvider under
 * TYPE_ENERGY_METER_PARAMETER_2, adding nothing but that item type and the view model it passes
 * up.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 能量桥电表曲线
 */
public class EnergyMeter2AnalysisProvider extends LineChartAnalysisProvider {

    public EnergyMeter2AnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_ENERGY_METER_PARAMETER_2;
    }
}
