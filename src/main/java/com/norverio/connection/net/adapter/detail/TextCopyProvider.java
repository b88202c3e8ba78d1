/*
 * Binds a read-only detail row with a label and a content text, plus a copy button that puts the
 * content on the clipboard.
 */
package com.norverio.connection.net.adapter.detail;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norverio.connection.utils.UnitUtils;

public class TextCopyProvider extends BaseDetailItemProvider {

    public TextCopyProvider(boolean unifiedBackground) {
        super(unifiedBackground);
        // Registers the copy button so its taps reach onChildClick.
        addChildClickViewIds(R.id.tv_copy_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_text_copy;
    }

    @Override
    public void convert(BaseViewHolder holder, DetailItem detailItem) {
        setBackground(holder, detailItem);

        // The shown text goes through UnitUtils.getDefaultString, and the copy button is gone when
        // the content is empty or that default string, so only real content can be copied.
        holder.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_content, UnitUtils.getDefaultString(detailItem.content1))
                .setGone(R.id.tv_copy_content, UnitUtils.isEmptyOrDefaultString(detailItem.content1));
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DetailItem data, int position) {
        super.onChildClick(helper, view, data, position);
        int viewId = view.getId();
        if (viewId == R.id.tv_copy_content) {
            // Copies the raw content1, not the displayed text.
            ClipboardUtils.copyText(data.content1);
        }
    }

    @Override
    public int getItemViewType() {
        // TYPE_TEXT_COPY must stay unique among providers in the same adapter.
        return DetailItem.TYPE_TEXT_COPY;
    }
}
