package com.norverio.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.message.R;
import com.norverio.message.data.MessageStyleType;
import com.norverio.message.data.MessageUtils;

/**
 * Row for styleType 20, showing the send time, title and content.
 */
public class PeakPowerReportStyleProvider extends BaseItemProvider<MessageInfoBean> {

    @Override
    public int getLayoutId() {
        return R.layout.message_item_peak_power_report_style;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfoBean item) {
        // Only status 0 shows the badge. Otherwise setVisible makes it INVISIBLE rather than GONE,
        // so the row keeps the badge's space.
        helper.setText(R.id.tv_time, item.getSendTime())
                .setText(R.id.tv_title, item.getMessageTitle())
                .setText(R.id.tv_content, item.getMessageContent())
                .setVisible(R.id.tv_unread,item.getReadStatus()==0);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, MessageInfoBean data, int position) {
        super.onClick(helper, view, data, position);
        MessageUtils.goMessageDetailPage(getContext(), data);
    }

    @Override
    public int getItemViewType() {
        return MessageStyleType.PEAK_POWER_REPORT;
    }

}
