package com.norverio.smart_socket.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.smart_socket.data.AddSmartSceneBean;
import com.norverio.storage.R;

/**
 * 当前场景条件
 */
public class SmartConditionProvider extends BaseItemProvider<AddSmartSceneBean> {

    @Override
    public int getItemViewType() {
        // Used for AddSmartSceneBean items of TYPE_CONDITION.
        return AddSmartSceneBean.TYPE_CONDITION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_item_smart_condition;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AddSmartSceneBean deviceBean) {

    }
}
