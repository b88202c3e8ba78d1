/*
 * Binds a one-column detail row: the base class's setBackground runs first, then the tip label and
 * a single content value are set from the DetailItem; getItemViewType ties this provider to
 * DetailItem.TYPE_ONE_CONTENT rows.
 */
package com.norverio.connection.net.adapter.detail;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

/**
 * 单列
 */
public class OneContentProvider extends BaseDetailItemProvider {

    public OneContentProvider(boolean isSupportOfDevice) {
        super(isSupportOfDevice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_one_content;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DetailItem item) {
        setBackground(helper, item);
        helper.setText(R.id.tv_tip, item.tip)
                .setText(R.id.tv_content_1, item.content1);
    }

    @Override
    public int getItemViewType() {
        // This must match the type the adapter gives one-content rows, or this layout is never
        // chosen.
        return DetailItem.TYPE_ONE_CONTENT;
    }
}
