/*
 * Binds the "content with action" row of the personal info list. It shows the tip and content, an
 * optional extra-info line, and an icon that appears only when the item carries an action. Tapping
 * the row runs that action. Rows built by contentAction and emailAction both reach this provider
 * through TYPE_CONTENT_ACTION.
 */
package com.norverio.login.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.login.R;

class ContentActionProvider extends BasePersonalInfoProvider {
    @Override
    public int getItemViewType() {
        return PersonalInfoItem.TYPE_CONTENT_ACTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_item_personal_info_content_action;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalInfoItem data) {
        helper.setText(R.id.tv_tip, data.tip)
                .setText(R.id.tv_content, data.content);

        // Rows are recycled, so both branches set the visibility explicitly. A null or empty
        // extraInfo hides the line, and only emailAction fills extraInfo.
        if(TextUtils.isEmpty(data.extraInfo)){
            helper.setGone(R.id.tv_extra_info, true);
        }else {
            helper.setGone(R.id.tv_extra_info, false)
                    .setText(R.id.tv_extra_info, data.extraInfo);
        }

        // The icon signals a tappable row, so it follows the same null check that onClick uses.
        if(data.action == null){
            helper.setGone(R.id.plantAppcompatimageview9, true);
        }else {
            helper.setGone(R.id.plantAppcompatimageview9, false);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, PersonalInfoItem data, int position) {
        super.onClick(helper, view, data, position);
        // With no action the tap does nothing beyond the base handling.
        if(data.action != null){
            data.action.run();
        }
    }
}
