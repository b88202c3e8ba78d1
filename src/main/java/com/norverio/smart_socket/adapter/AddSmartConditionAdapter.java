/*
 * Mixes two row kinds in one list. getItemType returns each bean's own type, which must equal
 * TYPE_CONDITION or TYPE_TIPS from one of the two registered providers to pick that provider's
 * layout.
 */
package com.norverio.smart_socket.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.smart_socket.data.AddSmartConditionBean;

import java.util.List;

/**
 * 创建智能联动条件
 */
public class AddSmartConditionAdapter extends BaseProviderMultiAdapter<AddSmartConditionBean> {

    public AddSmartConditionAdapter(Activity context) {
        addItemProvider(new SmartConditionListProvider());
        addItemProvider(new AddSmartTipProvider());
    }

    @Override
    protected int getItemType(List<? extends AddSmartConditionBean> list, int i) {
        return list.get(i).getItemType();
    }
}
