/*
 * Multi-type adapter for push settings: each bean's item type selects either the switch provider
 * or the text-input provider, both registered in the constructor.
 */
package com.norverio.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.common.net.response.PushSettingBean;

import java.util.List;

public class PushSettingAdapter extends BaseProviderMultiAdapter<PushSettingBean> {

    public PushSettingAdapter() {
        super();
        addItemProvider(new PushSwitchProvider());
        addItemProvider(new PushInputProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends PushSettingBean> data, int position) {
        return data.get(position).getItemType();
    }
}
