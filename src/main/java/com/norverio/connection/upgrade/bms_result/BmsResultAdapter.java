/*
 * Binds each BmsResultItem to one local_item_bms_upgrade_result row. It fills four text views and
 * sets bold or normal type on all four from the item's title flag.
 */
package com.norverio.connection.upgrade.bms_result;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * The BMS upgrade result table; the header row is shown in bold.
 */
public class BmsResultAdapter extends BaseQuickAdapter<BmsResultItem, BaseViewHolder> {

    public BmsResultAdapter() {
        super(R.layout.local_item_bms_upgrade_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BmsResultItem item) {
        holder.setText(R.id.tv_sn, item.sn)
                .setText(R.id.tv_version_before, item.versionBefore)
                .setText(R.id.tv_version_after, item.versionAfter)
                .setText(R.id.tv_pair, item.pair);
        // The style is set on every bind, not just for the header, because rows are recycled. A
        // header view reused for a unit row would otherwise stay bold.
        int style = item.title ? Typeface.BOLD : Typeface.NORMAL;
        for (int id : new int[]{R.id.tv_sn, R.id.tv_version_before, R.id.tv_version_after, R.id.tv_pair}) {
            ((TextView) holder.getView(id)).setTypeface(null, style);
        }
    }
}
