/*
 * Mixes condition rows and an add row in one list. getItemType returns the bean's own type, which
 * has to match TYPE_CONDITION or TYPE_ADD from the two providers registered in the constructor.
 */
package com.norverio.smart_socket.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.smart_socket.data.AddSmartSceneBean;

import java.util.List;

/**
 * 创建智能场景
 */
public class AddSmartSceneAdapter extends BaseProviderMultiAdapter<AddSmartSceneBean> {

    public AddSmartSceneAdapter(Activity context) {
        addItemProvider(new SmartConditionProvider());
        addItemProvider(new AddSmartCondition1Provider());
    }

    @Override
    protected int getItemType(List<? extends AddSmartSceneBean> list, int i) {
        return list.get(i).getItemType();
    }
}
