package com.norverio.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.VersionListBean;
import com.norverio.message.R;

/**
 * Single-layout list of version entries, showing a title and an unread badge.
 */
public class NewFunctionListAdapter extends BaseQuickAdapter<VersionListBean, BaseViewHolder> {
    public NewFunctionListAdapter() {
        super(R.layout.message_item_new_function_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionListBean item) {
        // Only status 0 shows the badge; otherwise it is made INVISIBLE and keeps its space.
        helper.setText(R.id.tv_title, item.getTitle())
                .setVisible(R.id.tv_unread,item.getReadStatus()==0);
    }
}
