/*
 * Draws a price entry row whose text field shows the cost entry's unit price and reports edits
 * through the item's inputCallback. The row is editable only when that callback is set, otherwise
 * it is disabled and dimmed. Each text field keeps its current watcher in its tag so a recycled
 * field can drop the watcher of the row it showed before.
 */
package com.norverio.energy.setprice.custom.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.energy.R;

import org.jetbrains.annotations.NotNull;

class PriceInputProvider extends BaseCustomPriceProvider {

    @Override
    public int getItemViewType() {
        return CustomPriceInfoItem.TYPE_PRICE_INPUT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.energy_item_price_input;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull CustomPriceInfoItem infoItem) {
        holder.setText(R.id.tv_name, infoItem.costComposeListBean.getCostName())
                .setText(R.id.tv_unit, infoItem.costComposeListBean.getUnitTypeName())
                .setText(R.id.tv_price_unit, infoItem.priceUnit);

        // Editability is decided at bind time, and checkData reads this flag later to decide
        // whether to validate the row.
        infoItem.canEdit = infoItem.inputCallback != null;

        EditText editText = holder.getView(R.id.et_price);
        editText.setEnabled(infoItem.canEdit);
        holder.getView(R.id.layout_bg).setAlpha(infoItem.canEdit ? 1f : 0.55f);
        // The old watcher is removed before setText and the new one added after it, so filling in
        // the stored price neither reports to the previous row's callback nor echoes back into
        // this row's.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(infoItem.costComposeListBean.getUnitPrice());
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
    }
}
