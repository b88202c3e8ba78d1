/*
 * Charge duration card that reuses the CommonAnalysisProvider layout and binding with the shared
 * view model; only the item type it answers for differs.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 充电时长
 */
public class PilesChargeTimeAnalysisProvider extends CommonAnalysisProvider {

    public PilesChargeTimeAnalysisProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_CHARGE_TIME_STATISTICS;
    }
}
