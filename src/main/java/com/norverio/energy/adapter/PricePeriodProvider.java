/*
 * Binds a PRICE_PERIOD node to a row showing the period color, name and time ranges, plus a price
 * box. When editing is on, typed text is written straight back into the node's price, which
 * PriceNode.createTimeSplits later reads.
 */
package com.norverio.energy.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.UnitUtils;
import com.norverio.energy.R;
import com.norverio.energy.data.PeriodModel;

public class PricePeriodProvider extends BasePriceNodeProvider {

    public PricePeriodProvider(boolean canEdit) {
        super(canEdit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.energy_layout_price_period;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        EditText etPrice = baseViewHolder.getView(R.id.et_price);
        // Rows are recycled, so the watcher kept in the tag still points at the previously bound
        // node. Removing it before setText stops the new text from overwriting that node's price.
        if (etPrice.getTag() instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag());
        }
        PriceNode priceNode = (PriceNode) baseNode;
        StringBuilder stringBuilder = new StringBuilder();
        int color = Color.WHITE;
        String name = "";
        // Color and name come from the last period in the list, staying white and empty when the
        // list is empty. Ranges are joined by spaces, for example "08:00-12:00 14:00-18:00".
        for (PeriodModel periodModel : priceNode.periodModelList) {
            color = periodModel.color;
            name = periodModel.name;
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" ");

            }
            stringBuilder.append(periodModel.startHour < 10 ? "0" + periodModel.startHour : periodModel.startHour)
                    .append(":")
                    .append(periodModel.startMinute < 10 ? "0" + periodModel.startMinute : periodModel.startMinute)
                    .append("-")
                    .append(periodModel.endHour < 10 ? "0" + periodModel.endHour : periodModel.endHour)
                    .append(":")
                    .append(periodModel.endMinute < 10 ? "0" + periodModel.endMinute : periodModel.endMinute);
        }

        // In edit mode, a price that UnitUtils.isEqualZero reports as zero shows as an empty box.
        // Read-only rows show the stored text unchanged.
        baseViewHolder.setBackgroundColor(R.id.iv_icon, color)
                .setText(R.id.tv_status, name)
                .setText(R.id.tv_time, stringBuilder.toString())
                .setText(R.id.et_price, !canEdit || !UnitUtils.isEqualZero(priceNode.price) ? priceNode.price : "")
                .setEnabled(R.id.et_price, canEdit)
                .setText(R.id.tv_unit, priceNode.unit);

        if (canEdit) {
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stores the trimmed text as typed. An empty box leaves an empty price, which
                    // createPrice later sends as "0".
                    priceNode.price = editable.toString().trim();
                }
            };
            etPrice.addTextChangedListener(textWatcher);
            // Kept in the tag so the next bind of this view can find and remove it.
            etPrice.setTag(textWatcher);
            // The keyboard action moves focus to the next focusable view below, if there is one.
            // Returning true consumes the action.
            etPrice.setOnEditorActionListener((textView, i, keyEvent) -> {
                View next = textView.focusSearch(View.FOCUS_DOWN);
                if (next != null) {
                    next.requestFocus(View.FOCUS_DOWN);
                }
                return true;
            });
        }
    }

    /**
     * Makes the node adapter route PRICE_PERIOD nodes to this provider.
     */
    @Override
    public int getItemViewType() {
        return PriceNode.PRICE_PERIOD;
    }
}
