/*
 * Binds MarkerDataModel rows into the chart marker's list, one "name: value unit" line each.
 * Numeric values are first reformatted with Utils.convertByPattern, and an empty value shows "--"
 * with no unit. An oval swatch in the bean's colour is shown only when the bean asks for it. In
 * portrait the text size depends on whether the language is Chinese.
 */
package com.norverio.common.widget.mpchart;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.connection.utils.Utils;

import java.util.List;

public class ChartMarkListAdapter extends BaseQuickAdapter<MarkerDataModel, BaseViewHolder> {
    public ChartMarkListAdapter(List<MarkerDataModel> data) {
        super(R.layout.common_item_chart_mark_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkerDataModel bean) {

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvName = helper.getView(R.id.tv_name);

        // The size is set only in portrait; landscape keeps the size from the layout.
        if (ScreenUtils.isPortrait()) {
            if (EnvironmentUtils.isChineseLanguage()) {
                tvName.setTextSize(10f);
            } else {
                tvName.setTextSize(9f);
            }
        }

        String value = bean.getValue();
        // Only strings that pass isNumeric are reformatted; other text is shown as given.
        if (Utils.isNumeric(value)){
            value = Utils.convertByPattern(value);
        }
        // Checked after conversion, so an empty value with name "A" shows "A: --" without the
        // unit.
        if (TextUtils.isEmpty(value)) {
            tvName.setText(String.format("%s: --",  bean.getName()));
        } else {
            tvName.setText(String.format("%s: %s%s",  bean.getName(), value, bean.getUnit()));
        }

        // Set on every bind because rows are recycled and a reused row may have had the opposite
        // state.
        ivIcon.setVisibility(bean.isShowColor() ? View.VISIBLE: View.GONE);
        if (bean.isShowColor()){
            // A new oval filled with the bean's colour is built each bind and used as the icon.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(bean.getColor());
            gd.setShape(GradientDrawable.OVAL);


            ivIcon.setImageDrawable(gd);

        }

    }
}
