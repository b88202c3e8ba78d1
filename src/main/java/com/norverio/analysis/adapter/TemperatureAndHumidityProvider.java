/*
 * Temperature and humidity card drawn by LineChartAnalysisProvider with the shared view model;
 * only its item type sets it apart from the power line-chart cards.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 温湿度曲线
 */
public class TemperatureAndHumidityProvider extends LineChartAnalysisProvider {

    public TemperatureAndHumidityProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_TEMPERATURE_AND_HUMIDITY;
    }
}
