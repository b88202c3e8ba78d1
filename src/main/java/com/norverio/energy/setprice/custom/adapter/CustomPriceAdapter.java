/*
 * Multi-type list for custom price rows: five providers are registered, and each row is drawn by
 * the provider whose view type matches the item's type.
 */
package com.norverio.energy.setprice.custom.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CustomPriceAdapter extends BaseProviderMultiAdapter<CustomPriceInfoItem> {
    public CustomPriceAdapter() {
        super();
        addItemProvider(new InputComoseProvider());
        addItemProvider(new SelectComoseProvider());
        addItemProvider(new PriceInputProvider());
        addItemProvider(new PriceSelectProvider());
        addItemProvider(new PriceSelectInputProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends CustomPriceInfoItem> data, int position) {
        // The item's factory fixes this type when it builds the item.
        return data.get(position).getItemType();
    }
}
