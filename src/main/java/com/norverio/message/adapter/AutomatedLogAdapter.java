package com.norverio.message.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.SmartAutoLogBean;
import com.norverio.message.R;

/**
 * Single-layout list of automation log entries. Each row shows the date header only when the entry
 * is flagged for it.
 */
public class AutomatedLogAdapter extends BaseQuickAdapter<SmartAutoLogBean, BaseViewHolder> {

    public AutomatedLogAdapter() {
        super(R.layout.message_item_automated_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartAutoLogBean item) {
        int  showMonth = item.getShowMonth();
        int  actionResult = item.getActionResult();

        TextView tvStatus = helper.findView(R.id.tv_status);

        helper.setText(R.id.tv_time, item.getYear() + "." + item.getMonth() + "." + item.getDay())
                .setText(R.id.tv_day, item.getWeekDay())
                .setText(R.id.tv_title,  item.getDeviceName() + " " + item.getAction())
                .setText(R.id.tv_time_minute, item.getTime());

        // Only showMonth 1 shows the header; every other value removes it from the layout.
        if (showMonth == 1) {
            helper.setVisible(R.id.cl_time, true);
        } else {
            helper.setGone(R.id.cl_time, true);
        }

        // Only actionResult 1 is shown as success in green. Any other value, including unknown
        // codes, reads as failed in red.
        if(actionResult==1){
            tvStatus.setText(getContext().getString(R.string.common_execution_successful));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.common_00AC6A));
        }else{
            tvStatus.setText(getContext().getString(R.string.common_execution_failed));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),R.color.common_F53F3F));
        }
    }
}
