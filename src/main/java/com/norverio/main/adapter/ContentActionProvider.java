/*
 * Renders personal-info rows of the content-action kind in a multi-type list. convert fills the
 * tip and content text, shows the extra-info line only when it has text, and shows the trailing
 * icon only when the row has an action. onClick runs that same action, so the icon and the click
 * behaviour stay in step.
 */
package com.norverio.main.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.main.R;

class ContentActionProvider extends BaseItemProvider<PersonalInfoItem> {

    @Override
    public int getItemViewType() {
        return PersonalInfoItem.TYPE_CONTENT_ACTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_item_personal_info_content_action;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalInfoItem item) {
        helper.setText(R.id.tv_tip, item.tip)
                .setText(R.id.tv_content, item.content);
        if (TextUtils.isEmpty(item.extraInfo)) {
            helper.setGone(R.id.tv_extra_info, true);
        } else {
            helper.setGone(R.id.tv_extra_info, false)
                    .setText(R.id.tv_extra_info, item.extraInfo);
        }
        // A null action hides the icon; onClick then does nothing for this row.
        if (item.action == null) {
            helper.setGone(R.id.plantAppcompatimageview9, true);
        } else {
            helper.setGone(R.id.plantAppcompatimageview9, false);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, PersonalInfoItem data, int position) {
        super.onClick(helper, view, data, position);
        if (data.action != null) {
            data.action.run();
        }
    }
}
