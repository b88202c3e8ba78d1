/*
 * Binds each LegendNameBean to one analysis_item_tag_name row, setting the series name text and
 * the colour swatch.
 */
package com.norverio.analysis.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.common.data.analysis.LegendNameBean;

/**
 * Legend of a bar chart: a colour mark and the series name per entry.
 */
public class TagNameAdapter extends BaseQuickAdapter<LegendNameBean, BaseViewHolder> {

    public TagNameAdapter() {
        super(R.layout.analysis_item_tag_name);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LegendNameBean item) {
        // getColorRes gives a colour resource id, so it is resolved to a colour value through the
        // context before being used as the swatch background.
        holder.setText(R.id.tv_name, item.getName())
                .setBackgroundColor(R.id.iv_color, ContextCompat.getColor(getContext(), item.getColorRes()));
    }
}
