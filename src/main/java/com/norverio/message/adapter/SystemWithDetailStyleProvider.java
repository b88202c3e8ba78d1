/*
 * Draws a system message row that has a detail page, using the same layout, fields and tap
 * handling as the other three message providers.
 */
package com.norverio.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.message.R;
import com.norverio.message.data.MessageStyleType;
import com.norverio.message.data.MessageUtils;

/**
 * Row for system messages with a detail page (styleType 3): send time, title, content and the unread badge.
 */
public class SystemWithDetailStyleProvider extends BaseItemProvider<MessageInfoBean> {

    @Override
    public int getLayoutId() {
        return R.layout.message_item_message_style;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfoBean item) {
        // Time, title and content are set as received; the unread mark is visible for readStatus 0
        // and invisible otherwise.
        helper.setText(R.id.tv_time, item.getSendTime())
                .setText(R.id.tv_title, item.getMessageTitle())
                .setText(R.id.tv_content, item.getMessageContent())
                .setVisible(R.id.tv_unread, item.getReadStatus() == 0);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, MessageInfoBean data, int position) {
        // The message goes to MessageUtils after the superclass's own click handling.
        super.onClick(helper, view, data, position);
        MessageUtils.goMessageDetailPage(getContext(), data);
    }

    @Override
    public int getItemViewType() {
        // This constant links the provider to the items that report the same type.
        return MessageStyleType.SYSTEM_WITH_DETAIL;
    }
}
