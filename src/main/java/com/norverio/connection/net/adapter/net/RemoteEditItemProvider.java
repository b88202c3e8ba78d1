/*
 * Binds an editable parameter row and keeps the bean's actual value in step with what is typed.
 * Each bind swaps the text watcher stored in the EditText's tag for one tied to the new item, so a
 * recycled field writes only to the item it now shows.
 */
package com.norverio.connection.net.adapter.net;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.MenuMetaListBean;

/**
 * A parameter typed in: title, value, unit and range; the typed text is the parameter's new actual
 * value. readOnly locks the field.
 */
public class RemoteEditItemProvider extends BaseItemProvider<MenuMetaListBean> {

    /**
     * Set for the whole adapter; when true, every row's field is disabled whatever the item says.
     */
    private final boolean readOnly;

    public RemoteEditItemProvider(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public int getItemViewType() {
        return RemoteItemAdapter.ITEM_EDIT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_one_edit;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MenuMetaListBean item) {
        helper.setText(R.id.tv_tip, item.getTitle())
                .setText(R.id.tv_unit, item.getUnit())
                .setText(R.id.tv_range, item.getRangeDes());
        EditText editText = helper.getView(R.id.et_content);
        // The watcher of the item this view showed before is removed first.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // Neither the old watcher nor the new one is attached during this setText, so loading the
        // value writes nothing back into any item.
        editText.setText(item.getActualVal());
        editText.setHint(item.getDefaultPrompt());
        editText.setEnabled(!readOnly && !item.readOnly());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores trimmed text, so typing " 12 " sets "12", and an emptied field stores an
                // empty string.
                item.setActualVal(s.toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        // The tag keeps the watcher so that the next bind of this view can find it and remove it.
        editText.setTag(watcher);
    }
}
