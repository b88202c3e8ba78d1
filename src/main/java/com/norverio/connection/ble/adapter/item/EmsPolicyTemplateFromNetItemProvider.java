/*
 * Provider for INFO_EMS_POLICY_FROM_NET rows, drawn with the same template layout as the editable
 * template rows.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A cloud policy template offered for choosing: its name and whether it is the chosen one.
 */
public class EmsPolicyTemplateFromNetItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_policy_template;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        // templateModel must be set, since its name is read directly. The copy and delete buttons
        // are hidden and the select icon is shown. isSelect picks between the selected and
        // unselected drawables, so the caller changes the mark by updating isSelect and rebinding.
        helper.setText(R.id.tv_name, item.templateModel.templateName)
                .setGone(R.id.tv_copy, true)
                .setGone(R.id.tv_delete, true)
                .setGone(R.id.iv_select, false)
                .setImageResource(R.id.iv_select, item.isSelect ? R.drawable.local_icon_select_po : R.drawable.local_icon_unselect_po);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_POLICY_FROM_NET;
    }
}
