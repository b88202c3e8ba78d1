/*
 * Multi-type adapter for detail rows. It registers one provider per row style, passes each the
 * same unifiedBackground flag, and sends each item to the provider whose view type equals the
 * item's type.
 */
package com.norverio.common.adapter.detail;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class DetailInfoAdapter extends BaseProviderMultiAdapter<DetailItem> {

    public DetailInfoAdapter(boolean unifiedBackground) {
        // Fifteen providers are registered here, and DetailItem defines fifteen type constants.
        // Every provider gets the same background mode.
        addItemProvider(new StatusProvider(unifiedBackground));
        addItemProvider(new TextDisplayProvider(unifiedBackground));
        addItemProvider(new ActionTextProvider(unifiedBackground));
        addItemProvider(new TextCopyProvider(unifiedBackground));
        addItemProvider(new OneContentProvider(unifiedBackground));
        addItemProvider(new TwoContentProvider(unifiedBackground));
        addItemProvider(new ThreeContentProvider(unifiedBackground));
        addItemProvider(new FourContentProvider(unifiedBackground));
        addItemProvider(new DieselContentProvider(unifiedBackground));
        addItemProvider(new ActionSwitchProvider(unifiedBackground));
        addItemProvider(new EditContentProvider(unifiedBackground));
        addItemProvider(new TextDisplayWarrantyProvider(unifiedBackground));
        addItemProvider(new TextPasswordProvider(unifiedBackground));
        addItemProvider(new FiveContentProvider(unifiedBackground));
        addItemProvider(new FourTotalContentProvider(unifiedBackground));
    }

    @Override
    protected int getItemType(List<? extends DetailItem> data, int position) {
        // The type is fixed when the item is built by a DetailItem factory. For example,
        // textDisplay gives 2, so the provider that returns 2 from getItemViewType draws that row.
        return data.get(position).getItemType();
    }
}
