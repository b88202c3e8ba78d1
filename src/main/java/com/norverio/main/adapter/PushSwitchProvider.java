/*
 * Draws a push setting as a title, an optional remark, an optional help icon and an on/off switch
 * image. The value is the string "1" for on, and anything else counts as off. Tapping the switch
 * flips the value in the bean and asks the adapter to rebind the row, which redraws the image. The
 * help icon opens a dialog showing the setting's question-mark text.
 */
package com.norverio.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PushSettingBean;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;

public class PushSwitchProvider extends BaseItemProvider<PushSettingBean> {

    @Override
    public int getItemViewType() {
        return PushSettingBean.TYPE_PUSH_SWITCH;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_item_push_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, final PushSettingBean bean) {
        TextView tvContent = helper.findView(R.id.tv_content);
        final ImageView ivTip = helper.findView(R.id.iv_tip);
        final ImageView ivSwitch = helper.findView(R.id.iv_switch);
        helper.setText(R.id.tv_title, bean.getSettingsName());

        if (!TextUtils.isEmpty(bean.getRemark())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(bean.getRemark());
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // Only a value of exactly 1 shows the help icon and binds its click.
        if (bean.getIsShowQuestionMark() == 1) {
            ivTip.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(ivTip, view -> showTip(bean.getQuestionMark()));
        } else {
            ivTip.setVisibility(View.GONE);
        }

        if ("1".equals(bean.getSettingsValue())) {
            ivSwitch.setImageResource(R.mipmap.common_switch_open_blue);
        } else {
            ivSwitch.setImageResource(R.mipmap.common_switch_off_blue);
        }

        // The position is captured at bind time, so the later refresh targets the index from the
        // most recent bind.
        int index = getAdapter().getItemPosition(bean);
        ClickUtils.applySingleDebouncing(ivSwitch, view -> {
            // "1" becomes "0"; any other value, including null, becomes "1".
            if ("1".equals(bean.getSettingsValue())) {
                bean.setSettingsValue("0");
            } else {
                bean.setSettingsValue("1");
            }
            getAdapter().notifyItemChanged(index);
        });
    }

    private void showTip(String questionMark) {
        new TipDialog(getContext())
                .setContent(questionMark)
                .setConfirmString(getContext().getString(R.string.common_i_known), v -> {
                    return true;
                })
                .show();
    }
}
