/*
 * Renders one row of a multi-type custom price list that shows a cost name, the name of its
 * selected value, a highlighted background when the cost item is marked selected, and an optional
 * unit label. A tap on the whole row passes the cost item to the item's actionCallback. A tap on
 * the select area opens a bottom list dialog built from the item's value list, and picking an
 * entry passes that value to the item's selectCallback. The provider itself writes no field of the
 * item; all changes go through the two callbacks.
 */
package com.norverio.energy.setprice.custom.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.energy.R;

import java.util.ArrayList;
import java.util.List;

class SelectComoseProvider extends BaseCustomPriceProvider {

    public SelectComoseProvider() {
        // Registering layout_select as a child click view routes taps on it to onChildClick rather
        // than to onClick.
        addChildClickViewIds(R.id.layout_select);
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter matches this value against each item's type to choose this
        // provider.
        return CustomPriceInfoItem.TYPE_SELECT_COMPOSE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.energy_item_select_price_compose;
    }

    @Override
    public void convert(BaseViewHolder helper, CustomPriceInfoItem item) {
        // The shown selection comes from ValueBean.getSelectValue matching selectValue against
        // valueBeanList, and getName is called on that result directly.
        helper.setText(R.id.tv_name, item.costComposeListBean.getCostName())
                .setText(R.id.tv_select, ValueBean.getSelectValue(item.valueBeanList, item.selectValue).getName());

        if (item.costComposeListBean.isSelect()) {
            helper.setBackgroundResource(R.id.layout_bg, R.drawable.common_bg_white_stroke_main_color_8);
        } else {
            helper.setBackgroundResource(R.id.layout_bg, R.drawable.common_bg_white_8);
        }
        // A null or empty unit makes the unit view gone rather than blank, so it takes no space in
        // the row.
        if (!TextUtils.isEmpty(item.priceUnit)) {
            helper.setGone(R.id.tv_unit, false)
                    .setText(R.id.tv_unit, item.priceUnit);
        } else {
            helper.setGone(R.id.tv_unit, true);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, CustomPriceInfoItem data, int position) {
        super.onClick(helper, view, data, position);
        // With no actionCallback, a row tap does nothing beyond the base behaviour.
        if (data.actionCallback != null) {
            data.actionCallback.action(data.costComposeListBean);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, CustomPriceInfoItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (R.id.layout_select == view.getId()) {
            List<BottomListDialog.ItemList> itemList = new ArrayList<>();
            // The dialog gets one entry per value, in list order, and each lambda captures its own
            // valueBean so the right value is reported.
            for (ValueBean valueBean : data.valueBeanList) {
                itemList.add(new BottomListDialog.ItemList(valueBean.getName(), clickedItem -> {
                    if (data.selectCallback != null) {
                        data.selectCallback.action(valueBean);
                    }
                    return true;
                }));
            }

            BottomListDialog dialog = new BottomListDialog(getContext());
            dialog.setCancelString(getContext().getString(com.norverio.common.R.string.common_cancel), dialog::dismiss)
                    .setNewData(itemList)
                    .show();
        }
    }

}
