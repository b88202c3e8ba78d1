/*
 * Shows ModeItem rows for the charger's remote settings and passes the view model to
 * WorkModeProvider so its rows can call back into it.
 */
package com.norverio.piles.workmode.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.piles.workmode.PileRemoteSetViewModel;

import java.util.List;

/**
 * Rows of the charger's remote settings, one provider per row type.
 */
public class ModeListAdapter extends BaseProviderMultiAdapter<ModeItem> {

    public ModeListAdapter(PileRemoteSetViewModel viewModel) {
        addItemProvider(new WorkModeProvider(viewModel));
    }

    /**
     * Each row's type comes from its own ModeItem and selects the registered provider of that
     * type.
     */
    @Override
    protected int getItemType(List<? extends ModeItem> list, int position) {
        return list.get(position).getItemType();
    }
}
