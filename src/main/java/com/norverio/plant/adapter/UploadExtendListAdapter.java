/*
 * Binds one warranty-extension upload record per row: device SN, submission time, warranty period
 * and end date, and a status badge whose text, colour and background come from the helpers below.
 * A rejected record (status 2) shows the failure reason and a re-upload button that routes to the
 * upload screen with the record id. Any other status routes to the warranty detail for the device
 * SN. Approved records (status 1) show the new warranty figures and the old and new years; the
 * rest show the old figures and hide the new-year group.
 */
package com.norverio.plant.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PersonalDeviceRecordBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.utils.WarrantyUtils;

public class UploadExtendListAdapter extends BaseQuickAdapter<PersonalDeviceRecordBean, BaseViewHolder> {

    public UploadExtendListAdapter() {
        super(R.layout.plant_item_upload_extend_record_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonalDeviceRecordBean item) {
        ConstraintLayout clFailureReasons = holder.findView(R.id.cl_failure_reasons);
        TextView tvStatus = holder.findView(R.id.tv_status);
        TextView tvOldYear = holder.findView(R.id.tv_old_years);
        // tv_indate_time is filled here with the standard end date, but one of the promoteStatus
        // branches below always overwrites it.
        holder.setText(R.id.tv_sn, item.getDeviceSn())
                .setText(R.id.tv_warranty_period_title, getContext().getString(R.string.common_Warranty_Period) + ": ")
                .setText(R.id.tv_indate_time_title, getContext().getString(R.string.common_warranty_wxpiration_date) + ": ")
                .setText(R.id.tv_indate_time, item.getStandardWarrantyEnd())
                .setText(R.id.tv_add_time_title, getContext().getString(R.string.common_submission_time) + ": ")
                .setText(R.id.tv_add_time,item.getCreateTime());
        int promoteStatus = item.getPromoteStatus();
        tvStatus.setText(getStatus(getContext(), promoteStatus));
        tvStatus.setTextColor(getStatusTextColor(getContext(), promoteStatus));
        tvStatus.setBackgroundResource(getStatusBackground(getContext(), promoteStatus));
        if (promoteStatus == 2) {
            clFailureReasons.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_failure_reasons_title, getContext().getString(R.string.common_reason_for_failure) + ": ");
            holder.setText(R.id.tv_failure_reasons, item.getDescprition());
            holder.setText(R.id.tv_btn, getContext().getString(R.string.common_re_upload));
            // The whole layout_bg is the tap target; its listener is set again on every bind in
            // both branches, so a recycled row routes for its current record.
            ClickUtils.applySingleDebouncing(holder.findView(R.id.layout_bg), v -> {
                RouteUtil.forwardUploadExtendWarranty(2, item.getId());
            });

        } else {
            clFailureReasons.setVisibility(View.GONE);
            holder.setText(R.id.tv_btn, getContext().getString(R.string.common_view_warranty_details));
            ClickUtils.applySingleDebouncing(holder.findView(R.id.layout_bg), v -> {
                RouteUtil.forwardWarrantyDetail(item.getDeviceSn());
            });
        }
        // Only status 1 shows the new standard period and end date, with the unit WarrantyUtils
        // picks for that same period value.
        if (promoteStatus == 1) {
            holder.setText(R.id.tv_warranty_period, item.getStandardWarrantyPeriod() + WarrantyUtils.getWarrantyUnit(getContext(), item.getStandardWarrantyPeriod()));
            holder.setText(R.id.tv_indate_time, item.getStandardWarrantyEnd());
            holder.setVisible(R.id.cl_new_year, true);
            holder.setText(R.id.tv_old_years, item.getOldStandardWarrantyYear()).setText(R.id.tv_new_years, item.getStandardWarrantyYear());
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, striking
            // the old year count through.
            tvOldYear.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        } else {
            // Other statuses show the old period and end date, and setGone removes the new-year
            // group from layout.
            holder.setText(R.id.tv_warranty_period, item.getOldStandardWarrantyPeriod() + WarrantyUtils.getWarrantyUnit(getContext(), item.getOldStandardWarrantyPeriod()));
            holder.setText(R.id.tv_indate_time, item.getOldStandardWarrantyEnd());
            holder.setGone(R.id.cl_new_year, true);
        }

    }

    // 上传状态,0待审核,1通过,2被驳回
    public String getStatus(Context context, int status) {
        // Any value outside 0 to 2 yields an empty string, leaving the badge without text.
        switch (status) {
            case 0:
                return context.getString(R.string.common_pending_review);
            case 1:
                return context.getString(R.string.common_approved);
            case 2:
                return context.getString(R.string.common_rejected);
            default:
                return "";
        }
    }

    /**
     * Statuses 0, 1 and 2 each get their own colour; any other value falls back to the colour used
     * for 1.
     */
    public int getStatusTextColor(Context context, int status) {
        switch (status) {
            case 0:
                return ContextCompat.getColor(context, R.color.common_0076FE);
            case 1:
                return ContextCompat.getColor(context, R.color.common_009786);
            case 2:
                return ContextCompat.getColor(context, R.color.common_F53F3F);
            default:
                return ContextCompat.getColor(context, R.color.common_009786);
        }
    }

    /**
     * Returns a drawable resource id for the badge; unknown values fall back to the status 1
     * drawable.
     */
    public int getStatusBackground(Context context, int status) {
        switch (status) {
            case 0:
                return R.drawable.common_bg_no_check_tab_4;
            case 1:
                return R.drawable.common_bg_upgrade_success_tab_4;
            case 2:
                return R.drawable.common_bg_red_status_4;
            default:
                return R.drawable.common_bg_upgrade_success_tab_4;
        }
    }
}
