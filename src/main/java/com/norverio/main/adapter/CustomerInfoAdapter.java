/*
 * Multi-type list adapter for PersonalInfoItem rows: each row's view type is the item's own type,
 * and rows are drawn by the registered content-action provider.
 */
package com.norverio.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class CustomerInfoAdapter extends BaseProviderMultiAdapter<PersonalInfoItem> {

    public CustomerInfoAdapter() {
        super();
        addItemProvider(new ContentActionProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends PersonalInfoItem> data, int position) {
        return data.get(position).getItemType();
    }
}
