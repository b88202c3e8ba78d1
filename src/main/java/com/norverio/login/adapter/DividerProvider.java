/*
 * Row provider for divider items of the personal-info list. It registers under TYPE_DIVIDER and
 * sizes the gap view from the item's dp value each time a row is bound.
 */
package com.norverio.login.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.login.R;

/**
 * An empty gap of the item's height in dp between groups of rows.
 */
class DividerProvider extends BasePersonalInfoProvider {
    @Override
    public int getItemViewType() {
        return PersonalInfoItem.TYPE_DIVIDER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_item_personal_info_divider;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalInfoItem data) {
        View divider = helper.getView(R.id.v_divider);
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        // Set on every bind because a recycled row keeps the height of the item it last showed; 12
        // dp at density 3 becomes 36 px.
        params.height = SizeUtils.dp2px(data.dp);
        divider.setLayoutParams(params);
    }
}
