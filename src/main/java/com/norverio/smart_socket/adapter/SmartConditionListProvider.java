package com.norverio.smart_socket.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.smart_socket.data.AddSmartConditionBean;
import com.norverio.storage.R;

/**
 * 当前场景条件
 */
public class SmartConditionListProvider extends BaseItemProvider<AddSmartConditionBean> {

    @Override
    public int getItemViewType() {
        // Must match AddSmartConditionBean.TYPE_CONDITION items.
        return AddSmartConditionBean.TYPE_CONDITION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_item_smart_condition_list;
    }

    /**
     * The layout is static; nothing is bound from the item.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, AddSmartConditionBean deviceBean) {

    }
}
