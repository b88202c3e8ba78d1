/*
 * Renders the tappable content-action rows of SettingInfoAdapter: a tip on one side, a value on
 * the other, and a tap that runs the item's runnable.
 */
package com.norverio.main.my.setting.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.main.R;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 自定义节点
 */
class ContentActionProvider extends BaseSettingInfoProvider {

    @Override
    public int getItemViewType() {
        return SettingInfoItem.TYPE_CONTENT_ACTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_item_setting_info_content_action;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SettingInfoItem data) {
        holder.setText(R.id.tv_tip, data.tip1)
                .setText(R.id.tv_content, data.content1);

        // With no value text the guideline moves to 60% so the tip gets more width; with a value
        // it sits at 40%.
        Guideline guideline = holder.getView(R.id.guideline);
        if (TextUtils.isEmpty(data.content1)){
            guideline.setGuidelinePercent(0.6f);
        }else {
            guideline.setGuidelinePercent(0.4f);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, SettingInfoItem data, int position) {
        super.onClick(baseViewHolder, view, data, position);
        // Runs the row's own action, for example the getSettingRange call that the unit settings
        // screen sets up for each row.
        data.runnable.run();
    }
}
