/*
 * Charge statistics card that reuses the CommonAnalysisProvider layout and binding with the shared
 * view model; only the item type it serves is its own.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 充电统计
 */
public class PilesChargeAnalysisProvider extends CommonAnalysisProvider {

    public PilesChargeAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_CHARGE_STATISTICS;
    }
}
