/*
 * Gives LineChartAnalysisProvider's one-day line chart card the TYPE_FIRE_CONTROL_PARAMETER item
 * type; the constructor only forwards the view model that the base class fetches through.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 控制柜参数曲线
 */
public class FireControlParameterProvider extends LineChartAnalysisProvider {

    public FireControlParameterProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_FIRE_CONTROL_PARAMETER;
    }
}
