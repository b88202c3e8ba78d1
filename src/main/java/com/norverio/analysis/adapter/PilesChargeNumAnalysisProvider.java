/*
 * Charge count card that reuses the CommonAnalysisProvider layout and binding with the shared view
 * model; only the item type it answers for differs.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 充电次数
 */
public class PilesChargeNumAnalysisProvider extends CommonAnalysisProvider {

    public PilesChargeNumAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_CHARGE_NUMBER_STATISTICS;
    }
}
