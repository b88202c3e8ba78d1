/*
 * Binds a detail row with a label, an editable text, an optional tip icon and a required mark.
 * Edits reach the item's callback as trimmed text, and tapping the icon opens a dialog showing the
 * item's nameTip.
 */
package com.norverio.connection.net.adapter.detail;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;
import com.norverio.connection.widget.TipDialog;

public class EditContentProvider extends BaseDetailItemProvider {

    public EditContentProvider(boolean unifiedBackground) {
        super(unifiedBackground);
        // Registers the tip icon so taps on it reach onChildClick.
        addChildClickViewIds(R.id.iv_tip);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_edit_content;
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem detailItem) {
        setBackground(helper, detailItem);
        EditText editText = helper.getView(R.id.et_content);
        // A recycled EditText still carries, in its tag, the watcher of the row it showed before.
        // Removing it first stops the setText below from reporting this row's text to the old
        // row's callback, and keeps watchers from piling up.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        helper.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.et_content, detailItem.content1)
                .setVisible(R.id.iv_tip, !TextUtils.isEmpty(detailItem.nameTip))
                .setGone(R.id.tv_require, !detailItem.require);
        if (detailItem.callback != null) {
            final TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    detailItem.callback.act(s.toString().trim());
                }
            };
            // Added only after setText, so binding itself never fires the callback; the tag keeps
            // the watcher so the next bind can remove it.
            editText.addTextChangedListener(textWatcher);
            editText.setTag(textWatcher);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DetailItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (R.id.iv_tip == view.getId()) {
            new TipDialog(getContext())
                    .setTitle(getContext().getString(R.string.tips))
                    .setContent(data.nameTip)
                    .setConfirmString(getContext().getString(R.string.local_i_known), () -> {
                    })
                    .show();
        }
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_EDIT_CONTENT;
    }

}
