/*
 * Binds a numeric edit row of the home info list to an InfoItem. It shows the label, unit, range
 * and an optional help icon, and locks the field when the item cannot be edited. Otherwise it sets
 * sign, length and decimal places, then wires a text watcher that writes trimmed input back into
 * the item and its edit callback. Because list rows are recycled, convert first detaches the
 * watcher left by the previous binding, which it finds in the edit field's tag.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEditNumHomeBinding;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

public class EditNumItemHomeProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_edit_num_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {

        LocalLayoutItemEditNumHomeBinding mLayoutBinding = LocalLayoutItemEditNumHomeBinding.bind(helper.itemView);

        // Remove the watcher from the row's previous binding before any setText below, so filling
        // in this item's content is not reported to another item's callback.
        if (mLayoutBinding.etContent.getTag() instanceof TextWatcher) {
            mLayoutBinding.etContent.removeTextChangedListener((TextWatcher) mLayoutBinding.etContent.getTag());
        }

        mLayoutBinding.tvTip.setVisibility((TextUtils.isEmpty(data.tip) || !data.isShowName) ? View.GONE : View.VISIBLE);
        mLayoutBinding.tvUnit.setVisibility(data.showUnit ? View.VISIBLE : View.GONE);

        // Reset to the editable background first, since a recycled row may still carry the
        // disabled one.
        mLayoutBinding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react_home);

        // Read-only rows show tip, content and unit in a disabled field with no range line, and
        // return before any listener or watcher is attached.
        if (!data.canEdit()) {
            mLayoutBinding.tvTip.setText(data.tip);
            mLayoutBinding.etContent.setEnabled(false);
            mLayoutBinding.etContent.setText(data.content);
            mLayoutBinding.tvUnit.setText(data.unit);
            mLayoutBinding.tvRange.setVisibility(View.GONE);
            mLayoutBinding.layoutEdit.setBackgroundResource(R.drawable.shape_bg_stroke_react_disable_home);
            return;
        }

        mLayoutBinding.etContent.setEnabled(true);


        if (data.negativeInput) {
            mLayoutBinding.etContent.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        }

        if (data.length > 0) {
            mLayoutBinding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.length)});
        }

        mLayoutBinding.tvTip.setText(data.tip);
        mLayoutBinding.etContent.setText(data.content);
        mLayoutBinding.tvRange.setText(data.range);
        mLayoutBinding.tvUnit.setText(data.unit);
        mLayoutBinding.tvRange.setVisibility(TextUtils.isEmpty(data.range) ? View.GONE : View.VISIBLE);
        mLayoutBinding.etContent.setPointNum(getContext(), data.pointNum);

        if (!TextUtils.isEmpty(data.tip2)) {
            mLayoutBinding.ivDes.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mLayoutBinding.ivDes, v -> {
                new EmsConfirmTipDialog(ActivityUtils.getTopActivity())
                        .setContent(data.tip2)
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_confirm), v1 -> {

                        }).show();
            });
        } else {
            mLayoutBinding.ivDes.setVisibility(View.GONE);
        }


        // Any keyboard action moves focus to the next focusable view below, and returning true
        // consumes the action.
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

                    // Text longer than data.length is cut back instead of reported, so with length
                    // 4, "12345" becomes "1234". Only text within the limit is trimmed of spaces,
                    // stored in data.content and passed to editCallback.
                    if (data.length > 0 && editable.length() > data.length) {
                        editable.delete(data.length, editable.length());
                    } else {
                        data.content = editable.toString().trim();
                        data.editCallback.action(editable.toString().trim());
                    }
                }
            };
            mLayoutBinding.etContent.addTextChangedListener(callback);
            // Keep the watcher in the tag so the next convert on this view can detach it.
            mLayoutBinding.etContent.setTag(callback);
        }

    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EDIT_NUM_ITEM_HOME;
    }
}
