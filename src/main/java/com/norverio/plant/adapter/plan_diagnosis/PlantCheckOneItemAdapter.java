/*
 * Binds the top level of the plant check list, where each row is a category with icon, tips, score
 * and a collapsible body. The expanded state is kept on the bean itself, so a tap flips it and
 * rebinds only that row, and the bind picks the arrow and body visibility from it. Each bind
 * builds a PlantCheckTwoItemAdapter that takes the category id as its parentId and fills it with
 * the category's check terms.
 */
package com.norverio.plant.adapter.plan_diagnosis;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantCheckDetailListListBean;
import com.norverio.common.net.response.PlantCheckResultListBean;
import com.norverio.common.net.response.PlantCheckTermDetailListBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class PlantCheckOneItemAdapter extends BaseQuickAdapter<PlantCheckDetailListListBean, BaseViewHolder> {
    public PlantCheckOneItemAdapter() {
        super(R.layout.plant_item_plant_check_one_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantCheckDetailListListBean item) {
        RecyclerView rvContent = helper.findView(R.id.rv_content);
        ImageView iv_down = helper.findView(R.id.iv_down);
        helper.setText(R.id.tv_name, item.getName());
        // Because the open flag lives on the data item rather than the view holder, it survives
        // scrolling and recycling.
        if (item.isOpen()) {
            iv_down.setImageResource(R.mipmap.common_ic_up);
            helper.setVisible(R.id.cl_data, true);
        } else {
            iv_down.setImageResource(R.mipmap.common_ic_down);
            helper.setGone(R.id.cl_data, true);
        }
        ClickUtils.applySingleDebouncing(helper.findView(R.id.cl_top), v -> {
            // Flips the flag and then rebinds this row through its current position, so the
            // open/closed branch above runs again and updates the arrow and body.
            item.setOpen(!item.isOpen());
            notifyItemChanged(getItemPosition(item));
        });
        GlideUtil.loadImage(getContext(), item.getIcon(), (ImageView) helper.findView(R.id.iv_icon));
        // Tips are hidden with GONE rather than INVISIBLE when empty or null, so they take no
        // space.
        if (!TextUtils.isEmpty(item.getTips())) {
            helper.setVisible(R.id.tv_tips, true);
            helper.setText(R.id.tv_tips, item.getTips());
        } else {
            helper.setGone(R.id.tv_tips, true);
        }
        helper.setText(R.id.tv_score, String.valueOf(item.getScore()));

        // The child adapter is rebuilt on every bind and receives the category id, which it uses,
        // for example the value 5, to choose its configuration-item layout.
        PlantCheckTwoItemAdapter adapter = new PlantCheckTwoItemAdapter(item.getId());
        rvContent.setAdapter(adapter);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setList(item.getPlantCheckTermDetailList());
    }

    private List<PlantCheckTermDetailListBean> getEffectiveList(PlantCheckDetailListListBean item) {
        List<PlantCheckTermDetailListBean> list = new ArrayList<>();
        if (item.getId() == 5) {
            list = item.getPlantCheckTermDetailList();
            return list;
        }

        List<PlantCheckTermDetailListBean> items = item.getPlantCheckTermDetailList();
        if (items == null || items.isEmpty()) {
            return list;
        }
        for (PlantCheckTermDetailListBean item1 : items) {
            List<PlantCheckResultListBean> plantCheckResultList = item1.getPlantCheckResultList();
            if (plantCheckResultList == null || plantCheckResultList.isEmpty()) {
                continue;
            }
            list.add(item1);
        }
        return list;
    }
}
