/*
 * Renders one alarm per row. The alarm name is always shown, and a first time row appears only
 * when a start time is present. The second row and the row styling depend on which of end, update
 * or no extra time the alarm carries. Rows are recycled, so every branch sets all colours, icons
 * and the background again, and no styling from a previous item carries over.
 */
package com.norverio.message.piles;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.AlarmListBean;
import com.norverio.message.R;

public class PilesAlarmMessageAdapter extends BaseQuickAdapter<AlarmListBean, BaseViewHolder> {
    public PilesAlarmMessageAdapter() {
        // Every row inflates message_item_piles_alarm_message. convert fills it for each item.
        super(R.layout.message_item_piles_alarm_message);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AlarmListBean item) {

        AppCompatTextView tvAlarm = helper.getView(R.id.tv_alarm);
        AppCompatTextView tvTime1 = helper.getView(R.id.tv_time1);
        AppCompatTextView tvTime2 = helper.getView(R.id.tv_time2);
        AppCompatTextView tvTime1Status = helper.getView(R.id.tv_time1_status);
        AppCompatTextView tvTime2Status = helper.getView(R.id.tv_time2_status);
        AppCompatImageView ivTime1 = helper.getView(R.id.iv_time1);
        AppCompatImageView ivTime2 = helper.getView(R.id.iv_time2);

        // Sets the same view as tvAlarm, through the helper.
        helper.setText(R.id.tv_alarm, item.getAlarmName());
        // isTrimEmpty treats null and whitespace-only text as absent, so a start time of " " hides
        // the first row.
        if (!StringUtils.isTrimEmpty(item.getAlarmStartTime())) {
            tvTime1.setText(item.getAlarmStartTime());
            tvTime1Status.setText(getContext().getString(R.string.common_start));
            tvTime1.setVisibility(View.VISIBLE);
            tvTime1Status.setVisibility(View.VISIBLE);
            ivTime1.setVisibility(View.VISIBLE);
        } else {
            tvTime1.setVisibility(View.GONE);
            tvTime1Status.setVisibility(View.GONE);
            ivTime1.setVisibility(View.GONE);
        }
        // The end time takes priority over the update time. An alarm with both shows the end time
        // with the end label and the muted styling.
        if (!StringUtils.isTrimEmpty(item.getAlarmEndTime())) {
            tvTime2.setText(item.getAlarmEndTime());
            tvTime2Status.setText(getContext().getString(R.string.common_end));
            tvTime2.setVisibility(View.VISIBLE);
            tvTime2Status.setVisibility(View.VISIBLE);
            ivTime2.setVisibility(View.VISIBLE);
            // Once an end time exists, texts, icons and background all switch to the muted set.
            tvTime1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_80191919));
            tvTime2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_80191919));
            tvTime1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_80191919));
            tvTime2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_80191919));
            tvAlarm.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_80191919));
            ivTime1.setImageResource(R.mipmap.message_icon_time_gray);
            ivTime2.setImageResource(R.mipmap.message_icon_time_gray);
            helper.getView(R.id.cl_item).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_text_color_primary_10));
        } else if (!StringUtils.isTrimEmpty(item.getAlarmUpdateTime())) {
            tvTime2.setText(item.getAlarmUpdateTime());
            tvTime2Status.setText(getContext().getString(R.string.common_upgrade));
            tvTime2.setVisibility(View.VISIBLE);
            tvTime2Status.setVisibility(View.VISIBLE);
            ivTime2.setVisibility(View.VISIBLE);
            tvTime1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_99191919));
            tvTime2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_99191919));
            tvTime1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_cc191919));
            tvTime2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_cc191919));
            tvAlarm.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100));
            ivTime1.setImageResource(R.mipmap.message_icon_time);
            ivTime2.setImageResource(R.mipmap.message_icon_time);
            helper.getView(R.id.cl_item).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            tvTime2.setVisibility(View.GONE);
            tvTime2Status.setVisibility(View.GONE);
            ivTime2.setVisibility(View.GONE);
            tvTime1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_99191919));
            tvTime2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_99191919));
            tvTime1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_cc191919));
            tvTime2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_color_cc191919));
            tvAlarm.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100));
            ivTime1.setImageResource(R.mipmap.message_icon_time);
            ivTime2.setImageResource(R.mipmap.message_icon_time);
            helper.getView(R.id.cl_item).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }
}
