/*
 * Renders each boost plan as a row with a formatted start time, a duration and a nested grid of
 * the days it runs on. Any day chip in a row opens the add/edit plan screen. That route carries
 * the adapter's device serial and heater number, plus the row's slot and plan bean. Only iv_delete
 * is registered for child clicks, so the owner handles deletion through the adapter's child-click
 * listener.
 */
package com.norverio.water_heater.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommonWeekBean;
import com.norverio.common.net.response.PlanBoostTimeBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.storage.R;
import com.norverio.water_heater.util.WaterHeaterUtil;

import java.util.List;

public class WaterHeaterPlantAdapter extends BaseQuickAdapter<PlanBoostTimeBean, BaseViewHolder> {

    /**
     * Public and mutable; each click reads the current values, so a change applies to later taps.
     */
    public String deviceSn;
    public int heaterNum;

    public WaterHeaterPlantAdapter(String deviceSn,int heaterNum) {
        super(R.layout.storage_item_water_heater_plant);

        addChildClickViewIds(R.id.iv_delete);

        this.deviceSn = deviceSn;
        this.heaterNum = heaterNum;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanBoostTimeBean planBoostTimeBean) {
        RecyclerView rvContent = holder.findView(R.id.rv_content);

        String startTime = planBoostTimeBean.getStartTime();
        // The first two and last two characters are taken as hour and minute, so both "0630" and
        // "06:30" display as "06:30". An empty value leaves whatever text the recycled view last
        // showed.
        if (!TextUtils.isEmpty(startTime)) {
            String hour = startTime.substring(0, 2);
            String min = startTime.substring(startTime.length() - 2);
            holder.setText(R.id.tv_start_time, getContext().getString(R.string.common_start) + " " + hour + ":" + min);
        }

        String duration = planBoostTimeBean.getDuration();
        if (!TextUtils.isEmpty(duration)) {
            String hour = duration.substring(0, 2);
            String min = duration.substring(duration.length() - 2);
            holder.setText(R.id.tv_end_time, getContext().getString(R.string.common_duration) + " " + hour + ":" + min);
        }

        // A fresh inner adapter and layout manager are built on every bind, with four chips per
        // grid row. Nested scrolling is off so the inner grid does not scroll on its own inside
        // the outer list.
        HeaterWorkWeekAdapter mWeekAdapter = new HeaterWorkWeekAdapter();
        rvContent.setAdapter(mWeekAdapter);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvContent.setHasFixedSize(true);
        rvContent.setNestedScrollingEnabled(false);
        mWeekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping any day chip opens the plan screen with entry type 2 and this row's
                // plan, rather than toggling the day.
                RouteUtil.forwardWaterHeaterAddPlant(
                        2,
                        deviceSn,
                        heaterNum,
                        planBoostTimeBean.getSlot(),
                        planBoostTimeBean
                );
            }
        });
        // WaterHeaterUtil expands the plan's effective-week value into day beans whose selected
        // flags drive the chip styling.
        List<CommonWeekBean> weekList = WaterHeaterUtil.getWeekList(getContext(), planBoostTimeBean.getEffectiveWeek());
        mWeekAdapter.setList(weekList);
    }
}
