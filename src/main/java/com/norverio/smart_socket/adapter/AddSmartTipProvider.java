/*
 * Supplies the layout for TYPE_TIPS rows in the condition list. convert binds nothing, so the row
 * shows only the layout's fixed tip content.
 */
package com.norverio.smart_socket.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.smart_socket.data.AddSmartConditionBean;
import com.norverio.storage.R;

/**
 * 创建智能联动条件
 */
public class AddSmartTipProvider extends BaseItemProvider<AddSmartConditionBean> {

    @Override
    public int getItemViewType() {
        return AddSmartConditionBean.TYPE_TIPS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_item_smart_condition_tips;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AddSmartConditionBean deviceBean) {

    }
}
