/*
 * Shows one firmware entry that needs upgrading: current and latest versions with their labels,
 * and a title. The title is the firmware name, followed by the battery SN in parentheses when
 * present, then a red suffix built from common_not_latest_version.
 */
package com.norverio.plant.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.NeedUpgradeInfoListBean;
import com.norverio.plant.R;

public class UpgradeVersionSubItemAdapter extends BaseQuickAdapter<NeedUpgradeInfoListBean, BaseViewHolder> {

    public UpgradeVersionSubItemAdapter() {
        super(R.layout.plant_item_upgrade_version_sub_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, NeedUpgradeInfoListBean item) {
        holder.setText(R.id.tv_now_version, getContext().getString(R.string.common_storage_cur_version) + ": " + item.getNowVersionNo());
        holder.setText(R.id.tv_new_version, getContext().getString(R.string.local_latest_version) + ": " + item.getNewVersionNo());
        String versionText = " (" + getContext().getString(R.string.common_not_latest_version) + ")";
        // A null or empty batSn leaves just the firmware name as the title.
        if (!TextUtils.isEmpty(item.getBatSn())) {
            setTitle(holder, item.getFirmwareName() + "(" + item.getBatSn() + ")", versionText);
        } else {
            setTitle(holder, item.getFirmwareName(), versionText);
        }

    }

    private void setTitle(BaseViewHolder holder, String title, String versionText) {
        String fullTitle = title + versionText;
        SpannableString spannableString = new SpannableString(fullTitle);
        // Only the suffix is coloured. For the title "BMS(123)" (8 chars) plus a 10-char suffix,
        // the span runs from index 8 up to 18.
        int startIndex = title.length();
        int endIndex = fullTitle.length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_F53F3F)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_title, spannableString);
    }
}
