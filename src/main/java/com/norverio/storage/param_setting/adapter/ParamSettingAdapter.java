/*
 * Registers one provider per row type and routes each item to the provider whose view type equals
 * the item's type.
 */
package com.norverio.storage.param_setting.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class ParamSettingAdapter extends BaseProviderMultiAdapter<ParamListItem> {

    public ParamSettingAdapter() {
        addItemProvider(new CopyProvider());
        addItemProvider(new ActionProvider());
        addItemProvider(new AlarmMessageProvider());
        addItemProvider(new TimingChargeProvider());
        addItemProvider(new TitleProvider());
        addItemProvider(new ActionContentProvider());
        addItemProvider(new ActionContent2Provider());
        addItemProvider(new SwitchProvider());
        addItemProvider(new TipProvider());
    }

    /**
     * Uses the type stored in each item, so a type with no registered provider has nothing to
     * render it.
     */
    @Override
    protected int getItemType(List<? extends ParamListItem> list, int i) {
        return list.get(i).getItemType();
    }
}
