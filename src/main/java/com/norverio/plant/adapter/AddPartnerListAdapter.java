package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.common.net.response.InstallerDeveloperBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Renders InstallerDeveloperBean entries through two item providers, choosing one for each
 * position by that bean's getItemType value, which must match the type a registered provider
 * declares.
 */
public class AddPartnerListAdapter extends BaseProviderMultiAdapter<InstallerDeveloperBean> {
    public AddPartnerListAdapter() {

        //添加模块
        addItemProvider(new DeveloperListProvider());
        addItemProvider(new PartnerListProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends InstallerDeveloperBean> data, int position) {
        return data.get(position).getItemType();
    }
}
