/*
 * Binds an editable label/value row from InfoItem fields, including unit, range and decimal
 * settings. When canEdit() is false, the row shows as a faded, disabled field and binding stops
 * there. Editable items get a watcher only when editCallback exists. The watcher writes the
 * trimmed text back into item.content and passes it to the callback, and it is kept in the
 * EditText's tag so the next bind can detach it before setting new text.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEditBinding;

public class EditItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_edit;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_EDIT;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemEditBinding mBinding = LocalLayoutItemEditBinding.bind(helper.itemView);

        // Detaching first keeps the setText calls below from reporting this item's text to the
        // previous item's callback.
        if (mBinding.etContent.getTag() instanceof TextWatcher) {
            mBinding.etContent.removeTextChangedListener((TextWatcher) mBinding.etContent.getTag());
        }
        mBinding.tvUnit.setVisibility(item.showUnit ? View.VISIBLE : View.GONE);

        if (!item.canEdit()) {
            mBinding.tvTip.setText(item.tip);
            mBinding.etContent.setEnabled(false);
            mBinding.etContent.setText(item.content);
            mBinding.tvUnit.setText(item.unit);
            mBinding.tvRange.setVisibility(View.GONE);
            // Read-only rows are dimmed to 0.4 and return before any watcher is added, so nothing
            // is written back from them.
            mBinding.layoutContent.setAlpha(0.4f);
            return;
        }
        // Full opacity is restored because the recycled view may come from a read-only row.
        mBinding.layoutContent.setAlpha(1f);

        mBinding.etContent.setEnabled(true);
        if (item.negativeInput) {
            mBinding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        mBinding.tvTip.setText(item.tip);
        mBinding.etContent.setText(item.content);
        mBinding.tvRange.setText(item.range);
        mBinding.tvUnit.setText(item.unit);
        mBinding.tvRange.setVisibility(TextUtils.isEmpty(item.range) ? View.GONE : View.VISIBLE);
        mBinding.etContent.setPointNum(getContext(), item.pointNum);
        mBinding.etContent.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            View nextView = v.focusSearch(View.FOCUS_DOWN);
            if (null != nextView) {
                nextView.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });
        if (item.editCallback != null) {
            MyTextWatcher myTextWatcher = new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    // content is updated before the callback runs, so the callback sees the item
                    // already holding the new text; input " 12.5 " is stored and passed on as
                    // "12.5".
                    item.content = s.toString().trim();
                    item.editCallback.action(s.toString().trim());
                }
            };
            mBinding.etContent.addTextChangedListener(myTextWatcher);
            mBinding.etContent.setTag(myTextWatcher);
        }
    }
}
