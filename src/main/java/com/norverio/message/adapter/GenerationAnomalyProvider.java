package com.norverio.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.message.R;
import com.norverio.message.data.MessageStyleType;
import com.norverio.message.data.MessageUtils;

/**
 * Row for styleType 7. It uses the same layout and binding as DeviceOfflineProvider.
 */
public class GenerationAnomalyProvider extends BaseItemProvider<MessageInfoBean> {

    @Override
    public int getLayoutId() {
        return R.layout.message_item_system_message;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfoBean item) {
        View viewReadStatus =  helper.findView(R.id.view_unread);

        helper.setText(R.id.tv_title, item.getMessageTitle());
        helper.setText(R.id.tv_plant_name, item.getPlantName());
        helper.setText(R.id.tv_sn, item.getDeviceSn());
        helper.setText(R.id.tv_date_time, item.getCreateDate());
        // Only the label changes; tv_time shows occurTimeStr in both branches. Rows that
        // MessageAdapter sends here carry styleType 7, so they get the generic date label.
        if(item.getStyleType()==MessageStyleType.DEVICE_OFFLINE){
            helper.setText(R.id.tv_time_title, getContext().getString(R.string.common_plant_offline_time));
            helper.setText(R.id.tv_time, item.getOccurTimeStr());
        }else {
            helper.setText(R.id.tv_time_title, getContext().getString(R.string.common_date));
            helper.setText(R.id.tv_time, item.getOccurTimeStr());
        }

        // Any status other than 1 shows the dot; INVISIBLE keeps its space.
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
        return MessageStyleType.GENERATION_ANOMALY;
    }
}
