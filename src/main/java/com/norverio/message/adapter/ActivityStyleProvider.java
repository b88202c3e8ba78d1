package com.norverio.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.message.R;
import com.norverio.message.data.MessageStyleType;
import com.norverio.message.data.MessageUtils;

/**
 * Draws messages whose styleType is 5. This class is registered in MessageAdapter, and the value
 * from getItemViewType must match that styleType.
 */
public class ActivityStyleProvider extends BaseItemProvider<MessageInfoBean> {
    @Override
    public int getLayoutId() {
        return R.layout.message_item_message_activity_style;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfoBean item) {
        helper.setText(R.id.tv_time, item.getSendTime())
                .setText(R.id.tv_title, item.getMessageTitle())
                .setText(R.id.tv_content, item.getMessageContent());

        // Rows are recycled, so both branches are needed to reset the unread badge. Only status 0
        // counts as unread here; any other value removes the badge.
        if(item.getReadStatus()==0) {
            helper.setVisible(R.id.tv_unread,true);
        }else {
            helper.setGone(R.id.tv_unread,true);
        }

        // A null or empty URL skips Glide entirely and hides the picture, so the default icon is
        // never shown for it.
        if(!TextUtils.isEmpty(item.getImgUrl())){
            Glide.with(getContext())
                    .load(item.getImgUrl())
                    .placeholder(R.mipmap.message_icon_default)
                    .error(R.mipmap.message_icon_default)
                    .fallback(R.mipmap.message_icon_default)
                    .into((ImageView) helper.getView(R.id.iv_pic));
            helper.setVisible(R.id.iv_pic,true);
        }else {
            helper.setGone(R.id.iv_pic,true);
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, MessageInfoBean data, int position) {
        super.onClick(helper, view, data, position);
        MessageUtils.goMessageDetailPage(getContext(), data);
    }

    @Override
    public int getItemViewType() {
        return MessageStyleType.ACTIVITY;
    }
}
