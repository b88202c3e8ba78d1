/*
 * Binds a detail row that shows a tip and one content text, and lets each row tint its content
 * while other rows get back the layout's own colors. The base class's setBackground runs first,
 * then the two texts, then the color.
 */
package com.norverio.connection.net.adapter.detail;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

public class TextDisplayProvider extends BaseDetailItemProvider {

    public TextDisplayProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_text_display;
    }

    @Override
    public void convert(BaseViewHolder holder, DetailItem detailItem) {
        setBackground(holder, detailItem);

        holder.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_content, detailItem.content1);
        TextView content = holder.getView(R.id.tv_content);
        if (content.getTag(R.id.tv_content) == null) {
            // The layout's colors are cached once per view, keyed by the view's own id, before any
            // tint is applied, so a recycled view that showed a tinted row can be put back.
            content.setTag(R.id.tv_content, content.getTextColors());
        }
        // 0 means no color was set, so the layout's own text color is used.
        if (detailItem.contentColor != 0) {
            holder.setTextColor(R.id.tv_content, detailItem.contentColor);
        } else {
            content.setTextColor((ColorStateList) content.getTag(R.id.tv_content));
        }
    }

    @Override
    public int getItemViewType() {
        // TYPE_TEXT_DISPLAY must stay unique among providers in the same adapter.
        return DetailItem.TYPE_TEXT_DISPLAY;
    }
}
