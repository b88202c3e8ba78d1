package com.norverio.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.message.R;
import com.norverio.message.data.MessageStyleType;
import com.norverio.message.data.MessageUtils;

/**
 * Grouped low-energy notice for styleType 14. It shows a count and summary text rather than a
 * single device.
 */
public class LowEnergyAbnormalProvider extends BaseItemProvider<MessageInfoBean> {

    @Override
    public int getLayoutId() {
        return R.layout.message_item_low_energy_abnormal;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfoBean item) {
        View viewReadStatus =  helper.findView(R.id.view_unread);

        helper.setText(R.id.tv_title, item.getMessageTitle());
        helper.setText(R.id.tv_num, item.getCount());
        helper.setText(R.id.tv_content, item.getMessageContent());
        helper.setText(R.id.tv_date_time, item.getCreateDate());
        // Any status other than 1 shows the dot; INVISIBLE keeps its layout space, so the text
        // does not move.
        if(item.getReadStatus()==1){
            viewReadStatus.setVisibility(View.INVISIBLE);
        }else{
            viewReadStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, MessageInfoBean data, int position) {
        super.onClick(helper, view, data, position);
        MessageUtils.goMessageDetailPage(getContext(), data);
    }

    @Override
    public int getItemViewType() {
        return MessageStyleType.LOW_ENERGY_ABNORMAL_NOT_OWNER;
    }
}
