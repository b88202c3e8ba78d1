/*
 * Reuses the SelfConsumptionProvider card and view model; a separate item type lets the adapter
 * bind these items apart from the first-level self-consumption card's items.
 */
package com.norverio.analysis.adapter;

import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 二级流程自发自用: the self-consumption card fed by the secondary request.
 */
public class SecSelfConsumptionProvider extends SelfConsumptionProvider {

    public SecSelfConsumptionProvider(TabAnalysisViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_SELF_CONSUMPTION_SEC;
    }
}
