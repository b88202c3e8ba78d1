package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;

/**
 * 充电统计
 */
public class PilesChargeAnalysisProvider extends CommonAnalysisProvider {

    public PilesChargeAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return 12;
    }
}
