package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A month row with a weekday policy (slot 1), a Saturday policy (slot 2) and a Sunday policy
 * (slot 3), each opened by its own callback.
 */
public class EmsPolicyMonthWeekSatSunItemProvider extends EmsPolicyDayItemProvider {

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_time, item.policyItem.getTimeString());
        bindSlot(helper, R.id.tv_policy_1, getContext().getString(R.string.common_weekday), item.policyItem.policy1, item.actionCallback);
        bindSlot(helper, R.id.tv_policy_2, getContext().getString(R.string.common_saturday), item.policyItem.policy2, item.actionCallback2);
        bindSlot(helper, R.id.tv_policy_3, getContext().getString(R.string.common_sunday), item.policyItem.policy3, item.actionCallback3);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_MONTH_WEEK_SAT_SUN;
    }
}
