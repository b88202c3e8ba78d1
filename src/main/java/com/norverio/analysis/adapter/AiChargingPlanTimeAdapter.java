/*
 * Shows an EV charger's schedule plans, one row each, with the time span, direction, power, energy
 * unit and scheduling reason. The plan's status picks which of three indicators is visible and how
 * the reason label is styled. Rows are recycled, so each bind first hides all three indicators and
 * then shows only the one matching the status.
 */
package com.norverio.analysis.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.common.net.response.EvChargerScheduleBean;

public class AiChargingPlanTimeAdapter extends BaseQuickAdapter<EvChargerScheduleBean.PlanListBean, BaseViewHolder> {


    public AiChargingPlanTimeAdapter() {
        super(R.layout.analysis_item_ai_charging_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvChargerScheduleBean.PlanListBean item) {
        // The span is split over two lines as "start-" and "end".
        helper.setText(R.id.tv_time, item.getStartTime() + "-\n" + item.getEndTime())
                .setText(R.id.tv_charge_status, item.getDirection())
                .setText(R.id.tv_charge_power, item.getPower())
                .setText(R.id.tv_charge_power_unit, item.getUnitOfEnergy())
                .setText(R.id.tv_tips, item.getScheduleReason());
        String scheduleStatus = item.getScheduleStatus();
        ImageView ivSaving = helper.findView(R.id.iv_ai_saving);
        TextView tvStatus = helper.findView(R.id.tv_status);
        TextView tvTips = helper.findView(R.id.tv_tips);
        View vExecution = helper.findView(R.id.ll_execution);
        // Reset on every bind because a recycled row may still show the indicator from a previous
        // plan.
        ivSaving.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        vExecution.setVisibility(View.GONE);
        // String comparison is null-safe. Any other status, including null, leaves all three
        // indicators hidden and does not touch the tip label's background or colour.
        if ("DONE".equals(scheduleStatus)) {
            // 已完成
            ivSaving.setVisibility(View.VISIBLE);
            // The green tip style marks finished plans, alongside the saving icon.
            tvTips.setBackground(getContext().getDrawable(R.drawable.analysis_shape_ai_plan_tips_bg));
            tvTips.setTextColor(ContextCompat.getColor(getContext(), R.color.common_2C9069));
        } else if ("EXECUTING".equals(scheduleStatus)) {
            // 执行中
            vExecution.setVisibility(View.VISIBLE);
            tvTips.setBackground(getContext().getDrawable(R.drawable.analysis_shape_ai_plan_ing_tips_bg));
            tvTips.setTextColor(ContextCompat.getColor(getContext(), R.color.common_2E5395));
        } else if ("SCHEDULED".equals(scheduleStatus)) {
            // 待执行
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(getContext().getString(R.string.common_pending_execution));
            tvTips.setBackground(getContext().getDrawable(R.drawable.analysis_shape_ai_plan_wait_tips_bg));
            tvTips.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
        }else if ("FAILED".equals(scheduleStatus)) {
            // 执行失败
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(getContext().getString(R.string.common_execution_failed));
            tvTips.setBackground(getContext().getDrawable(R.drawable.analysis_shape_ai_plan_wait_tips_bg));
            tvTips.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
        }else if ("EXPIRED".equals(scheduleStatus)) {
            // 已过期未执行
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(getContext().getString(R.string.common_expired_not_executed));
            tvTips.setBackground(getContext().getDrawable(R.drawable.analysis_shape_ai_plan_wait_tips_bg));
            tvTips.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
        }
    }
}
