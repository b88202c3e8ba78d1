/*
 * Draws a push setting as a title with an editable value and writes every edit straight back into
 * the bean. Recycled rows keep their EditText, so the watcher attached for the previous item is
 * stored in the view's tag and removed before rebinding.
 */
package com.norverio.main.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PushSettingBean;
import com.norverio.main.R;

public class PushInputProvider extends BaseItemProvider<PushSettingBean> {

    @Override
    public int getItemViewType() {
        return PushSettingBean.TYPE_PUSH_INPUT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_item_push_input;
    }

    @Override
    public void convert(BaseViewHolder helper, final PushSettingBean item) {
        final EditText editText = helper.findView(R.id.et_content);
        // Without this removal, setting the new text below would fire the old watcher and write
        // this row's value into the previously bound item.
        Object oldWatcher = editText.getTag(R.id.et_content);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.tv_title, item.getSettingsName());
        // The text is set before the new watcher is attached, so binding does not count as an
        // edit.
        helper.setText(R.id.et_content, item.getSettingsValue());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setSettingsValue(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_content, watcher);
    }
}
