package com.norverio.energy.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.norverio.common.utils.UnitUtils;

/**
 * Base of the price row providers. canEdit decides whether the price fields take input.
 */
public abstract class BasePriceNodeProvider extends BaseNodeProvider {
    protected final boolean canEdit;

    public BasePriceNodeProvider(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Shows a price; an editable zero price is shown empty. When editable, every change is written
     * back through the setter. The watcher of the previous bind is removed first.
     */
    protected void bindPrice(EditText etPrice, String price, PriceSetter setter) {
        if (etPrice.getTag() instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag());
        }
        etPrice.setText(!canEdit || !UnitUtils.isEqualZero(price) ? price : "");
        etPrice.setEnabled(canEdit);
        if (canEdit) {
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    setter.set(editable.toString().trim());
                }
            };
            etPrice.addTextChangedListener(textWatcher);
            etPrice.setTag(textWatcher);
        }
    }

    public interface PriceSetter {
        void set(String price);
    }
}
