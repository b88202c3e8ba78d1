/*
 * Base for the detail row providers: subclasses call setBackground from convert to style layout_bg
 * and enforce a minimum height.
 */
package com.norverio.connection.net.adapter.detail;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

public abstract class BaseDetailItemProvider extends BaseItemProvider<DetailItem> {

    private final boolean unifiedBackground;

    public BaseDetailItemProvider(boolean unifiedBackground) {
        this.unifiedBackground = unifiedBackground;
    }

    protected void setBackground(BaseViewHolder helper, DetailItem detailItem) {
        // Unified mode ignores bgRes and stripes rows by adapter position: position 0 gets the
        // translucent color, 1 the list drawable, 2 the color again.
        if (unifiedBackground) {
            helper.setBackgroundResource(R.id.layout_bg, helper.getBindingAdapterPosition() % 2 == 0 ? R.color.common_translucent : R.drawable.common_bg_info_list);
        } else if (detailItem.bgRes != 0) {
            helper.setBackgroundResource(R.id.layout_bg, detailItem.bgRes);
        } else {
            helper.setBackgroundColor(R.id.layout_bg, Color.TRANSPARENT);
        }
        if (detailItem.minHeight > 0) {
            // Posted so the measured height is known after layout; a row shorter than minHeight is
            // given that height and the adapter is refreshed.
            helper.getView(R.id.layout_bg).post(() -> {
                if (helper.getView(R.id.layout_bg).getMeasuredHeight() < detailItem.minHeight) {
                    helper.getView(R.id.layout_bg).getLayoutParams().height = detailItem.minHeight;
                    getAdapter().notifyDataSetChanged();
                }
            });
        }
    }
}
