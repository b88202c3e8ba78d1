/*
 * Draws one row of an equivalent-hours ranking: plant name, hours text, plant image, a rank badge,
 * and a bar whose length is the hours as a share of 8, capped at the full track width. The bar
 * width needs the track's measured width, so it is set in a runnable posted to run after layout.
 * Tapping a row stores the plant's uid in shared data and then forwards to a main route.
 */
package com.norverio.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.EquivalentHourRankBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.main.R;

public class HourlyRankItemAdapter extends BaseQuickAdapter<EquivalentHourRankBean, BaseViewHolder> {

    /**
     * Last measured width of the gray track. It is written inside the posted runnable and shared
     * by all rows.
     */
    private int grayBgWidth;
    /**
     * Number of hours that fills the bar completely.
     */
    private float totalHours = 8f;

    public HourlyRankItemAdapter() {
        super(R.layout.main_item_hourly_rank);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EquivalentHourRankBean item) {
        ImageView ivRank = helper.findView(R.id.iv_rank);
        TextView tvRank = helper.findView(R.id.tv_rank);
        View viewGrayBg = helper.findView(R.id.view_gray_bg);
        View viewTimeBg = helper.findView(R.id.view_time_bg);
        ViewGroup.LayoutParams layoutParams = viewTimeBg.getLayoutParams();
        // Posting defers the work until the gray view has been laid out, when getWidth returns its
        // real size instead of 0.
        viewGrayBg.post(new Runnable() {
            @Override
            public void run() {
                grayBgWidth = viewGrayBg.getWidth();
                if (item.getEquivalentHours() > 0) {
                    // For example, 6 hours gives 0.75, so a 400 px track gets a 300 px bar; 10
                    // hours gives 1.25, which is capped at 400 px.
                    float showPercent = item.getEquivalentHours() / totalHours;
                    if (showPercent > 1) {
                        layoutParams.width = grayBgWidth;
                    } else {
                        layoutParams.width = (int) (grayBgWidth * showPercent);
                    }
                    viewTimeBg.setLayoutParams(layoutParams);
                    viewTimeBg.setVisibility(View.VISIBLE);
                } else {
                    viewTimeBg.setVisibility(View.GONE);
                }
            }
        });
        helper.setText(R.id.tv_plant_name, item.getPlantName())
                .setText(R.id.tv_time, item.getEquivalentHours() + "h");
        GlideUtil.loadImage(getContext(), item.getPlantPic(), R.mipmap.common_icon_home_plant, helper.findView(R.id.iv_plant), 4);
        // The badge reflects the item's index in the adapter data, so the list is expected to
        // arrive in rank order.
        int position = getItemPosition(item);
        tvRank.setVisibility(View.GONE);
        if (position == 0) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.common_hourly_rank_1);
        } else if (position == 1) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.common_hourly_rank_2);
        } else if (position == 2) {
            ivRank.setVisibility(View.VISIBLE);
            ivRank.setImageResource(R.mipmap.common_hourly_rank_3);
        } else {
            // From the fourth row on, the image is made INVISIBLE so it keeps its space, and the
            // number shows instead; for example, index 3 shows "4".
            ivRank.setVisibility(View.INVISIBLE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(String.valueOf(position + 1));
        }
        ClickUtils.applySingleDebouncing(helper.findView(R.id.cl_root), (view) -> {
            Injection.shareData().setSelectPlantUid(item.getPlantUid());
            RouteUtil.forwardMainC();
        });
    }
}
