/*
 * Binds a labelled numeric input row with a unit and an optional range hint. When item.canEdit()
 * is false the field is disabled and only shows item.content. Otherwise, if editCallback is set,
 * each change writes the trimmed text back to item.content and passes it to editCallback, and the
 * watcher is kept in the view's tag so the next bind can remove it first.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemHomeEditBinding;

public class HomeEditItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_home_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemHomeEditBinding binding = LocalLayoutItemHomeEditBinding.bind(helper.itemView);

        // The previous watcher must go before any setText below; otherwise filling in this item's
        // content would send it to the last item's callback.
        if (binding.etContent.getTag() instanceof TextWatcher) {
            binding.etContent.removeTextChangedListener((TextWatcher) binding.etContent.getTag());
        }

        // The read-only branch attaches no watcher and hides the range.
        if (!item.canEdit()) {
            binding.tvTip.setText(item.tip);
            binding.etContent.setEnabled(false);
            binding.etContent.setText(item.content);
            binding.tvUnit.setText(item.unit);
            binding.tvRange.setVisibility(View.GONE);
        } else {
            binding.etContent.setEnabled(true);

            // Signed decimal input is turned on only when negativeInput is set; the input type is
            // not reset here when it is false.
            if (item.negativeInput) {
                binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            binding.tvTip.setText(item.tip);
            binding.etContent.setText(item.content);
            binding.tvRange.setText(item.range);
            binding.tvUnit.setText(item.unit);
            binding.tvRange.setVisibility(TextUtils.isEmpty(item.range) ? View.GONE : View.VISIBLE);
            // pointNum caps how many decimal places the field accepts.
            binding.etContent.setPointNum(getContext(), item.pointNum);
            // The keyboard action moves focus to the next view below, if any, and returns true so
            // the action counts as handled.
            binding.etContent.setOnEditorActionListener((v, actionId, event) -> {
                View nextView = v.focusSearch(View.FOCUS_DOWN);
                if (null != nextView) {
                    nextView.requestFocus(View.FOCUS_DOWN);
                }
                return true;
            });

            // Without an editCallback no watcher is attached, so typed text is not stored back
            // into item.content.
            if (item.editCallback != null) {
                MyTextWatcher textWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        // Keeping item.content current means a later rebind of this row shows what
                        // was typed, not the old value.
                        item.content = s.toString().trim();
                        item.editCallback.action(s.toString().trim());
                    }
                };
                binding.etContent.addTextChangedListener(textWatcher);
                // Tagged so the next bind of this recycled view can remove this exact watcher.
                binding.etContent.setTag(textWatcher);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_HOME_EDIT;
    }
}
