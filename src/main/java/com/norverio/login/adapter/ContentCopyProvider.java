/*
 * Binds the copyable row of the personal info list: the tip, the content, and, when canCopy is
 * set, a copy button. A debounced click on the button copies the row's content text. A tap on the
 * row itself runs the item's action if one was assigned.
 */
package com.norverio.login.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.CommonUtils;
import com.norverio.login.R;

class ContentCopyProvider extends BasePersonalInfoProvider {
    @Override
    public int getItemViewType() {
        return PersonalInfoItem.TYPE_COPY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_item_personal_info_content_copy;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalInfoItem data) {
        helper.setText(R.id.tv_tip, data.tip)
                .setText(R.id.tv_content, data.content);

        if (data.canCopy) {
            // Visible and gone are both set explicitly because recycled views may keep the
            // previous row's state.
            helper.setVisible(R.id.tv_copy_content, true);
            ClickUtils.applySingleDebouncing(helper.findView(R.id.tv_copy_content), view -> CommonUtils.copyText(data.content));
        } else {
            helper.setGone(R.id.tv_copy_content, true);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, PersonalInfoItem data, int position) {
        super.onClick(helper, view, data, position);
        // contentCopy never sets action, so this runs only if a caller assigned the public field
        // afterwards.
        if(data.action != null){
            data.action.run();
        }
    }
}
