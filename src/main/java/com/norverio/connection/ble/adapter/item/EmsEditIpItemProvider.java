/*
 * Binds an edit row. Read-only items show tip and content in a disabled field with the disabled
 * background and return early. Editable ones get a normal background, a hint built from the shared
 * "please input" string and the tip, a focus-moving keyboard action, and a watcher that stores
 * trimmed text in data.content and passes it to editCallback. The watcher is kept in the field's
 * tag so the next bind of a recycled row can remove it first.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutEmsEditIpBinding;

public class EmsEditIpItemProvider extends BaseInfoItemProvider {


    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_edit_ip;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {

        LocalLayoutEmsEditIpBinding mLayoutBinding = LocalLayoutEmsEditIpBinding.bind(helper.itemView);

        // Detach the old watcher before setText, or filling in this item's content would be
        // reported through the previous item's callback.
        if (mLayoutBinding.etContent.getTag() instanceof TextWatcher) {
            mLayoutBinding.etContent.removeTextChangedListener((TextWatcher) mLayoutBinding.etContent.getTag());
        }

        if (!data.canEdit()) {
            mLayoutBinding.tvTip.setText(data.tip);
            mLayoutBinding.etContent.setEnabled(false);
            mLayoutBinding.etContent.setText(data.content);
            mLayoutBinding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react_disable_home);
            return;
        }

        mLayoutBinding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react);

        mLayoutBinding.etContent.setEnabled(true);

        mLayoutBinding.tvTip.setText(data.tip);
        mLayoutBinding.etContent.setText(data.content);
        // For a tip such as "Port", the hint reads the localized prompt, then a space, then
        // "Port".
        mLayoutBinding.etContent.setHint(context.getString(R.string.local_please_input) + " " + data.tip);

        // Any keyboard action moves focus to the next view below and is consumed by returning
        // true.
        mLayoutBinding.etContent.setOnEditorActionListener((v, actionId, event) -> {
            View view = v.focusSearch(View.FOCUS_DOWN);
            if (view != null) {
                view.requestFocus(View.FOCUS_DOWN);
            }
            return true;
        });

        if (data.editCallback != null) {
            MyTextWatcher callback = new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    data.content = editable.toString().trim();
                    data.editCallback.action(editable.toString().trim());
                }
            };
            // The tag holds this watcher so the next convert can find and remove it.
            mLayoutBinding.etContent.addTextChangedListener(callback);
            mLayoutBinding.etContent.setTag(callback);
        }

    }

    private boolean flag = false;

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_ITEM_EDIT_IP;
    }
}
