/*
 * Shows price conditions, each with a switch, an allowed price range, a currency label and an
 * editable price. minPrice, maxPrice and currency are shared by all rows and read at bind time, so
 * their setters take effect on rows bound afterwards. Each bind detaches the previous text
 * watcher, fills the fields, then attaches a new watcher that writes every edit back into the
 * bound item.
 */
package com.norverio.smart_socket.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.common.utils.AppLog;
import com.norverio.storage.R;

public class SmartPriceItemAdapter extends BaseQuickAdapter<SmartAutoSceneListBean, BaseViewHolder> {
    /**
     * The range bounds only make up the "[min~max]" label. Nothing here checks the typed price
     * against them.
     */
    public String minPrice = "-100";
    public String maxPrice = "100";

    public String currency;

    public SmartPriceItemAdapter() {
        super(R.layout.storage_item_smart_device_price);
        addChildClickViewIds(R.id.iv_switch);
    }


    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;

    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;

    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartAutoSceneListBean item) {
        ImageView ivSwitch = helper.findView(R.id.iv_switch);
        View clSetting = helper.findView(R.id.cl_price);
        EditText editText = helper.findView(R.id.et_price);
        // The watcher is kept in the EditText's tag. Removing it before setText stops the new text
        // from being written into the item this view showed before.
        Object oldWatcher = editText.getTag(R.id.et_price);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_range, "[" + minPrice + "~" + maxPrice + "]")
                .setText(R.id.tv_currency, currency);
        // Text that is not a number is shown as it is. Zero shows as a blank field.
        if (TextUtils.isEmpty(item.getConditionVal()) || isZero(item.getConditionVal())) {
            helper.setText(R.id.et_price, "");
        } else {
            helper.setText(R.id.et_price, item.getConditionVal());

        }
        if (item.isSelected()) {
            ivSwitch.setBackgroundResource(R.mipmap.common_switch_open_blue);
            clSetting.setVisibility(View.VISIBLE);
            // For selected rows the raw value overrides the blanking above, so "0" is shown as "0"
            // when selected and as an empty field when not.
            helper.setText(R.id.et_price, item.getConditionVal());
        } else {
            ivSwitch.setBackgroundResource(R.mipmap.common_switch_off_blue);
            clSetting.setVisibility(View.GONE);
        }
        // The previous watcher is replaced on every bind.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int after, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppLog.d("jason", "afterTextChanged==" + s.toString());
                // Each keystroke stores the whole current text, including an empty string, as the
                // item's condition value.
                item.setConditionVal(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_price, watcher);

    }

    /**
     * Returns true for any text that parses to zero, such as "0", "0.00" or "-0". Text that does
     * not parse, such as "abc", returns false.
     */
    private static boolean isZero(String value) {
        try {
            return Double.parseDouble(value) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
