package com.norverio.connection.ble.adapter.item;

import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.Policy;

/**
 * A schedule row with one policy slot: a weekday, or a month with one policy; a tap on the slot
 * runs actionCallback, which opens the policy choice for slot 1.
 */
public class EmsPolicyDayItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_policy_row;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_time, item.policyItem.getTimeString());
        bindSlot(helper, R.id.tv_policy_1, null, item.policyItem.policy1, item.actionCallback);
        helper.setGone(R.id.tv_policy_2, true).setGone(R.id.tv_policy_3, true);
    }

    /**
     * Shows a slot as "label: policy" (just the policy without a label; "--" while none is set).
     */
    protected void bindSlot(BaseViewHolder helper, int id, String label, Policy policy, ICallback<Void> callback) {
        TextView textView = helper.getView(id);
        String name = policy == null || policy.name == null ? "--" : policy.name;
        textView.setText(label == null ? name : label + ": " + name);
        helper.setGone(id, false);
        ClickUtils.applySingleDebouncing(textView, v -> {
            if (callback != null) {
                callback.action(null);
            }
        });
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_DAY_AND_MONTH_NONE;
    }
}
