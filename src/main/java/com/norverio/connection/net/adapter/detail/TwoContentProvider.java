/*
 * Binds a two-column detail row: the base class's setBackground runs first, then the tip label and
 * two content values are set side by side; getItemViewType ties this provider to
 * DetailItem.TYPE_TWO_CONTENT rows.
 */
package com.norverio.connection.net.adapter.detail;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

/**
 * 双列
 */
public class TwoContentProvider extends BaseDetailItemProvider {

    public TwoContentProvider(boolean isSupportOfDevice) {
        super(isSupportOfDevice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_two_content;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DetailItem item) {
        setBackground(helper, item);
        // Both contents are set exactly as the item holds them, with no default substituted.
        helper.setText(R.id.tv_tip, item.tip)
                .setText(R.id.tv_content_1, item.content1)
                .setText(R.id.tv_content_2, item.content2);
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_TWO_CONTENT;
    }
}
