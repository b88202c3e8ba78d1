/*
 * Multi-type adapter with one registered provider, ContentActionProvider; the type each item
 * reports decides which provider draws its row.
 */
package com.norverio.main.my.setting.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Settings list; each row's item type picks its provider.
 */
public class SettingInfoAdapter extends BaseProviderMultiAdapter<SettingInfoItem> {

    public SettingInfoAdapter() {
        super();
        addItemProvider(new ContentActionProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends SettingInfoItem> data, int position) {
        // Returns the item's own type, fixed when the item was built.
        return data.get(position).getItemType();
    }
}
