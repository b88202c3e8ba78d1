package com.norverio.smart_socket.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ConditionWeekBean;
import com.norverio.storage.R;

/**
 * 智能条件周期
 */
public class SmartConditionWeekAdapter extends BaseQuickAdapter<ConditionWeekBean, BaseViewHolder> {

    public SmartConditionWeekAdapter() {
        super(R.layout.storage_item_smart_condition_week);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConditionWeekBean sceneListBean) {
        TextView tvWeek = holder.findView(R.id.tv_week);

        // The selected state drives the week label's look through its state list.
        tvWeek.setSelected(sceneListBean.isSelecte());
        tvWeek.setText(sceneListBean.getName());
    }
}
