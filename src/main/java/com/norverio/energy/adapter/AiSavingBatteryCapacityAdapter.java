/*
 * Binds one row per BatteryCapacitySnBean and writes every edit back into that bean, then notifies
 * a listener. The screen can then ask isAllCapacityInput and isAllCapacityCorrect whether to go
 * on, and read getBatteryCapacityJsonStr to submit. Each edit text's tag holds the watcher from
 * its last bind, so a recycled row drops that watcher before it shows another bean.
 */
package com.norverio.energy.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.net.response.BatteryCapacitySnBean;
import com.norverio.energy.R;

/**
 * One battery capacity input per device serial. The typed value is kept in the bean, so it
 * survives rebinding and a new adapter over the same list.
 */
public class AiSavingBatteryCapacityAdapter extends BaseQuickAdapter<BatteryCapacitySnBean, BaseViewHolder> {
    private final Context context;
    private OnCapacityChangeListening onCapacityChangeListening;

    public AiSavingBatteryCapacityAdapter(Context context) {
        super(R.layout.energy_item_battery_capacity);
        this.context = context;
    }

    public void setOnCapacityChangeListening(OnCapacityChangeListening onCapacityChangeListening) {
        this.onCapacityChangeListening = onCapacityChangeListening;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BatteryCapacitySnBean bean) {
        EditText etCapacity = baseViewHolder.getView(R.id.et_capacity);
        // Without removing the old watcher, a recycled row would keep writing into the bean it
        // showed before.
        if (etCapacity.getTag() instanceof TextWatcher) {
            etCapacity.removeTextChangedListener((TextWatcher) etCapacity.getTag());
        }
        // A single device needs no serial to tell it apart.
        baseViewHolder.setText(R.id.tv_sn, bean.deviceSn)
                .setGone(R.id.tv_sn, bean.isSingleSn)
                .setText(R.id.tv_range, "[" + bean.miniCapacity + "~" + bean.maxCapacity + "]");
        // The text is set before the new watcher is attached, so loading the stored value neither
        // overwrites a bean nor fires the listener.
        etCapacity.setText(bean.capacity);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is stored trimmed, so "  12 " is kept as "12" and whitespace alone
                // counts as not entered.
                bean.capacity = s.toString().trim();
                // This fires on every keystroke, after the bean is updated, so the listener
                // already sees the new value.
                if (onCapacityChangeListening != null) {
                    onCapacityChangeListening.onCapacityChange();
                }
            }
        };
        etCapacity.addTextChangedListener(textWatcher);
        // The tag is how the next bind of this view finds this watcher to remove it.
        etCapacity.setTag(textWatcher);
    }

    /**
     * Returns true for an empty list as well.
     */
    public boolean isAllCapacityInput() {
        for (BatteryCapacitySnBean bean : getData()) {
            if (TextUtils.isEmpty(bean.capacity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every capacity must be a number within its serial's inclusive min/max.
     */
    public boolean isAllCapacityCorrect() {
        for (BatteryCapacitySnBean bean : getData()) {
            try {
                // A null capacity throws NullPointerException and text such as "abc" throws
                // NumberFormatException; both count as wrong. With a range of 5 to 20, "20" passes
                // and "20.5" fails.
                double capacity = Double.parseDouble(bean.capacity);
                if (capacity < bean.miniCapacity || capacity > bean.maxCapacity) {
                    return false;
                }
            } catch (NullPointerException | NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * For example [{"deviceSn":"SN1","capacity":"10"}].
     */
    public String getBatteryCapacityJsonStr() {
        JsonArray array = new JsonArray();
        for (BatteryCapacitySnBean bean : getData()) {
            JsonObject item = new JsonObject();
            item.addProperty("deviceSn", bean.deviceSn);
            item.addProperty("capacity", bean.capacity);
            array.add(item);
        }
        return array.toString();
    }

    public interface OnCapacityChangeListening {
        void onCapacityChange();
    }
}
