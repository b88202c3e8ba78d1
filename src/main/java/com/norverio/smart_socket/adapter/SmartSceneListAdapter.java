/*
 * Mixes two row kinds in one list: scene rows and an add row. Each row kind comes from its own
 * provider, chosen by the bean's item type.
 */
package com.norverio.smart_socket.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.smart_socket.data.SmartSceneListBean;

import java.util.List;

public class SmartSceneListAdapter extends BaseProviderMultiAdapter<SmartSceneListBean> {

    public SmartSceneListAdapter(Activity activity) {
        super();
        addItemProvider(new SmartSceneProvider());
        addItemProvider(new SmartSceneAddProvider());
    }

    @Override
    protected int getItemType(List<? extends SmartSceneListBean> list, int i) {
        // The returned type is matched against each provider's getItemViewType, TYPE_SCENE or
        // TYPE_ADD, to pick the layout.
        return list.get(i).getItemType();
    }
}
