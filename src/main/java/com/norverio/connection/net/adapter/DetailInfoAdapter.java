/*
 * Multi-type RecyclerView adapter for DetailItem rows. Each provider registered in the constructor
 * renders one kind of row, and getItemType picks the provider from the type the item itself
 * reports. The isLocal flag is passed unchanged to every provider, so one adapter instance renders
 * all rows in either local or remote mode.
 */
package com.norverio.connection.net.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.connection.net.adapter.detail.ActionSwitchProvider;
import com.norverio.connection.net.adapter.detail.ActionTextProvider;
import com.norverio.connection.net.adapter.detail.DieselContentProvider;
import com.norverio.connection.net.adapter.detail.EditContentProvider;
import com.norverio.connection.net.adapter.detail.FourContentProvider;
import com.norverio.connection.net.adapter.detail.OneContentProvider;
import com.norverio.connection.net.adapter.detail.StatusProvider;
import com.norverio.connection.net.adapter.detail.TextCopyProvider;
import com.norverio.connection.net.adapter.detail.TextDisplayProvider;
import com.norverio.connection.net.adapter.detail.TextDisplayWarrantyProvider;
import com.norverio.connection.net.adapter.detail.TextPasswordProvider;
import com.norverio.connection.net.adapter.detail.ThreeContentProvider;
import com.norverio.connection.net.adapter.detail.TwoContentProvider;
import com.norverio.connection.net.bean.DetailItem;

import java.util.List;

public class DetailInfoAdapter extends BaseProviderMultiAdapter<DetailItem> {
    /**
     * Every item type that can appear in the list needs one of these providers registered with the
     * matching type. Add a provider here whenever a new DetailItem type is introduced.
     */
    public DetailInfoAdapter(boolean isLocal) {
        super();
        addItemProvider(new StatusProvider(isLocal));
        addItemProvider(new TextDisplayProvider(isLocal));
        addItemProvider(new ActionTextProvider(isLocal));
        addItemProvider(new TextCopyProvider(isLocal));
        addItemProvider(new OneContentProvider(isLocal));
        addItemProvider(new TwoContentProvider(isLocal));
        addItemProvider(new ThreeContentProvider(isLocal));
        addItemProvider(new FourContentProvider(isLocal));
        addItemProvider(new DieselContentProvider(isLocal));
        addItemProvider(new ActionSwitchProvider(isLocal));
        addItemProvider(new EditContentProvider(isLocal));
        addItemProvider(new TextDisplayWarrantyProvider(isLocal));
        addItemProvider(new TextPasswordProvider(isLocal));

    }

    @Override
    protected int getItemType(List<? extends DetailItem> list, int position) {
        // The view type comes straight from the item, so the adapter adds no mapping of its own.
        return list.get(position).getItemType();
    }


}
