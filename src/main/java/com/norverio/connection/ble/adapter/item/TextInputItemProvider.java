/*
 * Binds a row with a tip, a text field and an optional range hint to an InfoItem. Read-only items
 * get a disabled field showing data.content. Editable items get a number-class field whose edits
 * are trimmed, stored back in data.content and passed to editCallback. Each added TextWatcher is
 * kept in the field's tag so the next bind of this recycled row can remove it before setText,
 * which would otherwise report the new item's text as an edit of the old one.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemTextInputBinding;

public class TextInputItemProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_text_input;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemTextInputBinding binding = LocalLayoutItemTextInputBinding.bind(helper.itemView);
        if (binding.etContent.getTag() instanceof TextWatcher)
            binding.etContent.removeTextChangedListener((TextWatcher) binding.etContent.getTag());

        if (!data.canEdit()) {
            binding.tvTip.setText(data.tip);
            binding.etContent.setEnabled(false);
            binding.etContent.setText(data.content);
            binding.tvDes.setText(data.range);
            binding.tvDes.setVisibility(TextUtils.isEmpty(data.range) ? View.GONE : View.VISIBLE);
            return;
        }

        binding.etContent.setEnabled(true);
        binding.tvTip.setText(data.tip);
        binding.etContent.setText(data.content);
        // The input type is set only on the editable path; read-only items keep whatever type the
        // view already had.
        binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.tvDes.setText(data.range);
        binding.tvDes.setVisibility(TextUtils.isEmpty(data.range) ? View.GONE : View.VISIBLE);
        // The editor action moves focus to the next view below, if one exists, and returns true so
        // the action counts as handled.
        binding.etContent.setOnEditorActionListener((v, actionId, event) -> {
            View view = v.focusSearch(View.FOCUS_DOWN);
            if (view != null) {
                view.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });

        if (data.editCallback != null) {
            TextWatcher textWatcher = new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    // The text is trimmed for both uses: an entry of " 12 " stores and reports
                    // "12".
                    data.content = s.toString().trim();
                    data.editCallback.action(s.toString().trim());
                }
            };
            binding.etContent.addTextChangedListener(textWatcher);
            // The tag is replaced only when a watcher is added. With no editCallback the old tag
            // remains, but its watcher was already removed at the top of convert.
            binding.etContent.setTag(textWatcher);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_TEXT_INPUT;
    }
}
