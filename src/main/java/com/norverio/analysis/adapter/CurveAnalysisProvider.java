package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;

/**
 * 曲线解析
 */
public class CurveAnalysisProvider extends LineChartAnalysisProvider {

    public CurveAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
