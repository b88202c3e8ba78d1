/*
 * Registers four row providers and chooses one for each position by the item's own type code. Each
 * provider's getItemViewType must equal one of the PersonalInfoItem type constants, or that row
 * has no provider.
 */
package com.norverio.login.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class PersonalInfoAdapter extends BaseProviderMultiAdapter<PersonalInfoItem> {

    public PersonalInfoAdapter() {
        addItemProvider(new UserHeadProvider());
        addItemProvider(new ContentActionProvider());
        addItemProvider(new DividerProvider());
        addItemProvider(new ContentCopyProvider());
    }

    @Override
    protected int getItemType(List<? extends PersonalInfoItem> list, int position) {
        return list.get(position).getItemType();
    }
}
