package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;

/**
 * 控制柜参数曲线
 */
public class FireControlParameterProvider extends LineChartAnalysisProvider {

    public FireControlParameterProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return 28;
    }
}
