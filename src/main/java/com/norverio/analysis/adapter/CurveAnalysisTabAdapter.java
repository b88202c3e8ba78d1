/*
 * Keeps the selection apart from the adapter's data list and checks membership on each bind, so
 * which chips light up depends on ParamBean equality.
 */
package com.norverio.analysis.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.common.data.analysis.ParamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameter chips under a line chart: a selected parameter shows its series colour, an
 * unselected one is greyed.
 */
public class CurveAnalysisTabAdapter extends BaseQuickAdapter<ParamBean, BaseViewHolder> {
    private List<ParamBean> selectParamList = new ArrayList<>();

    public CurveAnalysisTabAdapter() {
        super(R.layout.analysis_item_curve_tab);
    }

    public void setSelectParamList(List<ParamBean> selectParamList) {
        // A null selection becomes an empty list, so contains is never called on null. A non-null
        // list is kept as given, so later edits to it appear after the next redraw.
        this.selectParamList = selectParamList == null ? new ArrayList<>() : selectParamList;
        // Any row's selected state may have changed, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ParamBean item) {
        boolean selected = selectParamList.contains(item);
        // A selected parameter whose colour resource is 0 falls back to grey, the same as an
        // unselected one, so getColor is never given 0.
        int color = selected && item.getColorRes() != 0 ? ContextCompat.getColor(getContext(), item.getColorRes())
                : ContextCompat.getColor(getContext(), R.color.common_bt_disable);
        // A selected chip has black text, with its series colour only on the swatch. An unselected
        // chip has grey text and a grey swatch.
        holder.setText(R.id.tv_name, item.getTagName())
                .setTextColor(R.id.tv_name, selected ? ContextCompat.getColor(getContext(), R.color.common_black) : color)
                .setBackgroundColor(R.id.iv_color, color);
    }
}
