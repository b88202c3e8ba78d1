package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;

/**
 * 充电次数
 */
public class PilesChargeNumAnalysisProvider extends CommonAnalysisProvider {

    public PilesChargeNumAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return 13;
    }
}
