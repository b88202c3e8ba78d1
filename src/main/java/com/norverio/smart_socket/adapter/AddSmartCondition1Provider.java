/*
 * Supplies the layout for TYPE_ADD rows of the add-scene list. convert binds nothing, so the row
 * shows only the layout's own content and the item's data is ignored.
 */
package com.norverio.smart_socket.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.smart_socket.data.AddSmartSceneBean;
import com.norverio.storage.R;

/**
 * 添加智能场景
 */
public class AddSmartCondition1Provider extends BaseItemProvider<AddSmartSceneBean> {

    @Override
    public int getItemViewType() {
        return AddSmartSceneBean.TYPE_ADD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_item_add_smart_condition1;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AddSmartSceneBean deviceBean) {

    }
}
