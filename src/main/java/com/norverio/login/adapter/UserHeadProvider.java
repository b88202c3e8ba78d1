/*
 * Row provider for the user-head item of the personal-info list. It loads the head from the item's
 * URL with the item's default picture through GlideUtil. A click runs the item's action when it
 * has one.
 */
package com.norverio.login.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.GlideUtil;
import com.norverio.login.R;

class UserHeadProvider extends BasePersonalInfoProvider {
    @Override
    public int getItemViewType() {
        return PersonalInfoItem.TYPE_USER_HEAD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_item_personal_info_user_head;
    }

    /**
     * The role's default picture stands in while the head loads or when there is none.
     */
    @Override
    public void convert(BaseViewHolder helper, PersonalInfoItem data) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideUtil.loadRoundImage(getContext(), data.headUrl, data.defaultHead, ivHead);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, PersonalInfoItem data, int position) {
        super.onClick(helper, view, data, position);
        // An item without an action only gets the base click handling.
        if (data.action != null) {
            data.action.run();
        }
    }
}
