/*
 * Draws a row that shows a chosen value as text, with an arrow and a tap that goes to the item's
 * actionCallback, and optionally a percent field below it. The row's editability comes from
 * actionCallback and the percent field's from inputCallback, so the two can differ. The percent
 * field uses the same watcher kept in its tag as the other price rows, so recycled rows do not mix
 * up their callbacks.
 */
package com.norverio.energy.setprice.custom.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.energy.R;

import org.jetbrains.annotations.NotNull;

class PriceSelectProvider extends BaseCustomPriceProvider {

    public PriceSelectProvider() {
        super();
        addChildClickViewIds(R.id.layout_select);
    }

    @Override
    public int getItemViewType() {
        return CustomPriceInfoItem.TYPE_PRICE_SELECT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.energy_item_price_select;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CustomPriceInfoItem infoItem) {
        holder.setText(R.id.tv_name, infoItem.costComposeListBean.getCostName())
                .setText(R.id.tv_value, infoItem.selectValue);
        TextView textView = holder.getView(R.id.tv_value);
        // An empty value shows either a please-select or a please-input hint, chosen by the item's
        // selectHint.
        textView.setHint(infoItem.selectHint ? R.string.common_login_please_select : R.string.common_login_please_input);
        // Without an action callback the row is disabled, dimmed, has no arrow, and is skipped by
        // checkData.
        infoItem.canEdit = infoItem.actionCallback != null;
        holder.getView(R.id.layout_bg).setEnabled(infoItem.canEdit);
        holder.setVisible(R.id.iv_next, infoItem.canEdit);
        holder.getView(R.id.layout_bg).setAlpha(infoItem.canEdit ? 1f : 0.55f);

        // The percent field appears only for items built by selectPrice2 with showAddPercent set;
        // otherwise it is removed from layout.
        if (infoItem.showAddPercent) {
            holder.setVisible(R.id.ll_percent_data, true);
            boolean percentEditable = infoItem.inputCallback != null;
            holder.getView(R.id.ll_percent_data).setAlpha(percentEditable ? 1f : 0.55f);
            EditText editText = holder.getView(R.id.et_content);
            editText.setEnabled(percentEditable);
            // Remove, set, then add, so showing priceRatio fires no callback.
            if (editText.getTag() instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
            }
            editText.setText(infoItem.priceRatio);
            if (infoItem.inputCallback != null) {
                MyTextWatcher watcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        infoItem.inputCallback.action(s.toString().trim());
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);
            }
        } else {
            holder.setGone(R.id.ll_percent_data, true);
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, CustomPriceInfoItem data, int position) {
        super.onChildClick(helper, view, data, position);
        // The tap passes the cost entry so the handler can open its own picker and later rebuild
        // the row with the new value.
        if (R.id.layout_select == view.getId()) {
            if (data.actionCallback != null) {
                data.actionCallback.action(data.costComposeListBean);
            }
        }
    }
}
