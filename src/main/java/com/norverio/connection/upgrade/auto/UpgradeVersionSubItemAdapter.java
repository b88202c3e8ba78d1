/*
 * Binds one firmware entry: current and latest version lines, plus a title made of the firmware
 * name, the battery serial in parentheses when present, and a red "not latest" suffix.
 */
package com.norverio.connection.upgrade.auto;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.upgrade.response.NeedUpgradeInfoListBean;

public class UpgradeVersionSubItemAdapter extends BaseQuickAdapter<NeedUpgradeInfoListBean, BaseViewHolder> {

    public UpgradeVersionSubItemAdapter() {
        super(R.layout.local_item_upgrade_version_sub_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, NeedUpgradeInfoListBean data) {
        holder.setText(R.id.tv_now_version, getContext().getString(R.string.local_cur_firmware_version) + ": " + data.getNowVersionNo());
        holder.setText(R.id.tv_new_version, getContext().getString(R.string.local_latest_version) + ": " + data.getNewVersionNo());
        // The suffix always carries a leading space and parentheses, and setTitle colors exactly
        // this part.
        String needUpgradeTip = " (" + getContext().getString(R.string.local_not_latest_version) + ")";
        if (!TextUtils.isEmpty(data.getBatSn())) {
            // Null names or versions show up as the text "null", because they are joined by string
            // concatenation.
            setTitle(holder, data.getFirmwareName() + "(" + data.getBatSn() + ")", needUpgradeTip);
        } else {
            setTitle(holder, data.getFirmwareName(), needUpgradeTip);
        }
    }

    /**
     * The red span runs from the end of title to the end of the text, so only the suffix is
     * colored. For example, a title "BMS(B1)" of length 7 with a 13-character suffix colors
     * positions 7 to 20.
     */
    private void setTitle(BaseViewHolder holder, String title, String needUpgradeTip) {
        CharSequence charSequence = title + needUpgradeTip;
        SpannableString spannableString = new SpannableString(charSequence);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_red_num));
        spannableString.setSpan(redSpan, title.length(), charSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_title, spannableString);
    }
}
