package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 电量对比: the storage plant's comparison, same card and periods as the current comparison.
 */
public class EnergyComparatorProvider extends ElectricComparatorProvider {

    public EnergyComparatorProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_ENERGY_COMPARATOR;
    }
}
