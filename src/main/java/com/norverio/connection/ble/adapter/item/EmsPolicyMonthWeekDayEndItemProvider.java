/*
 * Provider that reuses its parent's layout and bindSlot to fill two labelled slots. The parent's
 * single-slot convert is replaced.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A month row with a weekday policy (slot 1, actionCallback) and a weekend policy (slot 2,
 * actionCallback2).
 */
public class EmsPolicyMonthWeekDayEndItemProvider extends EmsPolicyDayItemProvider {

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_time, item.policyItem.getTimeString());
        // The label comes from string resources, so the slot reads e.g. "Weekday: <policy name>",
        // or "Weekday: --" when none is set.
        bindSlot(helper, R.id.tv_policy_1, getContext().getString(R.string.common_weekday), item.policyItem.policy1, item.actionCallback);
        bindSlot(helper, R.id.tv_policy_2, getContext().getString(R.string.common_weekend), item.policyItem.policy2, item.actionCallback2);
        // bindSlot makes the slots it binds visible, so the third slot must be hidden explicitly
        // on each bind.
        helper.setGone(R.id.tv_policy_3, true);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_MONTH_WEEKDAY_END;
    }
}
