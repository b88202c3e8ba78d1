/*
 * Binds the same editable numeric row as the other home edit item, with a label, unit and optional
 * range, but uses its own layout and view type. A read-only item shows a disabled field, while an
 * editable item with an editCallback mirrors each trimmed change into item.content and the
 * callback, and tags the watcher so it is removed before the next bind.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemOneEditHomeBinding;

public class HomeEditWhiteItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_one_edit_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemOneEditHomeBinding binding = LocalLayoutItemOneEditHomeBinding.bind(helper.itemView);
        // Removing the old watcher before setText stops this item's content from reaching the
        // watcher of the row this view showed before.
        if (binding.etContent.getTag() instanceof TextWatcher) {
            binding.etContent.removeTextChangedListener((TextWatcher) binding.etContent.getTag());
        }

        // When canEdit() is false the field is disabled, the range is hidden and no watcher is
        // added.
        if (!item.canEdit()) {
            binding.tvTip.setText(item.tip);
            binding.etContent.setEnabled(false);
            binding.etContent.setText(item.content);
            binding.tvUnit.setText(item.unit);
            binding.tvRange.setVisibility(View.GONE);
        } else {
            binding.etContent.setEnabled(true);

            // Signed decimal input applies only when negativeInput is true; otherwise the input
            // type is left as it already is.
            if (item.negativeInput) {
                binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            binding.tvTip.setText(item.tip);
            binding.etContent.setText(item.content);
            binding.tvRange.setText(item.range);
            binding.tvUnit.setText(item.unit);
            // The range is hidden when it is empty and shown otherwise.
            binding.tvRange.setVisibility(TextUtils.isEmpty(item.range) ? View.GONE : View.VISIBLE);
            // pointNum limits the number of decimal places the field will accept.
            binding.etContent.setPointNum(getContext(), item.pointNum);
            // The keyboard action moves focus down to the next view, if one exists, and is always
            // reported as handled.
            binding.etContent.setOnEditorActionListener((v, actionId, event) -> {
                View nextView = v.focusSearch(View.FOCUS_DOWN);
                if (null != nextView) {
                    nextView.requestFocus(View.FOCUS_DOWN);
                }
                return true;
            });

            // No editCallback means no watcher, so edits stay in the view and never reach
            // item.content.
            if (item.editCallback != null) {
                MyTextWatcher textWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        // item.content is updated before the callback, so a rebind shows what was
                        // typed and the callback receives the same trimmed text.
                        item.content = s.toString().trim();
                        item.editCallback.action(s.toString().trim());
                    }
                };
                binding.etContent.addTextChangedListener(textWatcher);
                // The tag lets the next bind of this recycled view find and remove this watcher.
                binding.etContent.setTag(textWatcher);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_HOME_EDIT_WHITE;
    }
}
