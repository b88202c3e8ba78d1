/*
 * Renders the peak-power-too-high rows of the multi-type message list. getItemViewType routes that
 * style code here, and getLayoutId picks the layout. convert fills the time, title and content,
 * and a tap opens the message detail page via MessageUtils.
 */
package com.norverio.message.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.message.R;
import com.norverio.message.data.MessageStyleType;
import com.norverio.message.data.MessageUtils;

public class ThePeakPowerTooHighStyleProvider extends BaseItemProvider<MessageInfoBean> {
    @Override
    public int getLayoutId() {
        return R.layout.message_item_peak_power_too_high_style;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MessageInfoBean messageInfoBean) {
        // The unread marker shows only when readStatus is 0.
        baseViewHolder.setText(R.id.tv_time, messageInfoBean.getSendTime())
                .setText(R.id.tv_title, messageInfoBean.getMessageTitle())
                .setText(R.id.tv_content, messageInfoBean.getMessageContent())
                .setVisible(R.id.tv_unread, messageInfoBean.getReadStatus()==0);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, MessageInfoBean data, int position) {
        super.onClick(helper, view, data, position);
        // The super call runs first, then the tapped bean goes to MessageUtils to open its detail
        // page.
        MessageUtils.goMessageDetailPage(getContext(), data);
    }

    @Override
    public int getItemViewType() {
        return MessageStyleType.THE_PEAK_POWER_TOO_HIGH;
    }
}
