/*
 * Draws one selectable option showing the name of the item's valueBean. When isSelect is true it
 * uses an accent outline, accent text and a tinted check icon; otherwise it uses a plain outline
 * with the icon hidden. A tap passes the option's value to timeCallback and does not change
 * isSelect, so the highlight moves only after the owner updates the flag and rebinds.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

public class ValueBeanSelectItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_VALUE_BEAN_SELECT;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_item_ems_wiring_type;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_name, item.valueBean.getName());
        if (item.isSelect) {
            helper.setBackgroundResource(R.id.layout_bg, R.drawable.shape_bg_white_stroke_react_accent)
                    .setTextColorRes(R.id.tv_name, R.color.local_color_accent).setVisible(R.id.iv_select,true);
            AppCompatImageView ivSelect = helper.getView(R.id.iv_select);
            // SRC_IN keeps the icon's shape but paints it entirely in the accent colour.
            ivSelect.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.local_color_accent), PorterDuff.Mode.SRC_IN));
        } else {
            helper.setBackgroundResource(R.id.layout_bg, R.drawable.shape_bg_white_stroke_react)
                    .setTextColorRes(R.id.tv_name, R.color.local_color_text).setVisible(R.id.iv_select,false);
        }
    }

    /**
     * Runs the superclass handling first, then sends the value only when a timeCallback is set.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, InfoItem data, int position) {
        super.onClick(helper, view, data, position);
        if (data.timeCallback != null) {
            data.timeCallback.action(data.valueBean.getValue());
        }
    }
}
