package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A policy template with its copy (actionCallback) and delete (actionCallback2) buttons; a tap on
 * the row itself is left to the adapter's item click, which opens the template.
 */
public class EmsPolicyTemplateItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_policy_template;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_name, item.templateModel.templateName)
                .setGone(R.id.iv_select, true)
                .setGone(R.id.tv_copy, false)
                .setGone(R.id.tv_delete, false);
        ClickUtils.applySingleDebouncing(helper.getView(R.id.tv_copy), v -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
        ClickUtils.applySingleDebouncing(helper.getView(R.id.tv_delete), v -> {
            if (item.actionCallback2 != null) {
                item.actionCallback2.action(null);
            }
        });
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_TEMPLATE;
    }
}
