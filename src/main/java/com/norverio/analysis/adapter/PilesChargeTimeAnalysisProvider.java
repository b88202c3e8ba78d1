package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;

/**
 * 充电时长
 */
public class PilesChargeTimeAnalysisProvider extends CommonAnalysisProvider {

    public PilesChargeTimeAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return 14;
    }
}
