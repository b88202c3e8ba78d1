/*
 * Asks the user for a clean-up choice and a text entry. Tapping the type label opens a
 * BottomListDialog with two options, tagged 1 and 2; picking one stores it in cleanType and
 * updates the label. Confirm requires a chosen type and non-blank trimmed input, then passes both
 * to IInputCallback. The dialog closes only when that callback returns true.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogSmartSocketUnbundleBinding;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketUnBundleDialog extends BaseViewBindingDialog<CommonDialogSmartSocketUnbundleBinding> {
    /**
     * 0 means nothing is chosen yet; the picker sets only 1 (clear all data) or 2 (do not clear).
     */
    private int cleanType;

    public SmartSocketUnBundleDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(30f);

        ClickUtils.applySingleDebouncing(mViewBinding.tvType, view -> {
            showCleanType();
        });
    }

    private void showCleanType() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> itemListener =  (item) -> {
            // The tag is the int boxed into the ItemList below, so after the cast cleanType is 1
            // or 2.
            cleanType = (int) item.getTag();
            mViewBinding.tvType.setText(getCleanName(cleanType));
            return true;
        };
        list.add(new BottomListDialog.ItemList(getCleanName(1), 1, itemListener));
        list.add(new BottomListDialog.ItemList(getCleanName(2), 2, itemListener));

        // Turns the current choice into its list index. For example, cleanType 2 gives position 1,
        // and -1 is passed when nothing has been chosen.
        int position = -1;
        if (cleanType == 1) {
            position = 0;
        } else if (cleanType == 2) {
            position = 1;
        }
        // 显示
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getContext().getString(R.string.common_cancel), () -> dialog.dismiss())
                .setNewData(list)
                .setSelectPosition(position)
                .show();
    }

    private String getCleanName(int type) {
        // Any type other than 1 or 2 gets an empty name.
        String name = "";
        switch (type) {
            case 1:
                name = getContext().getString(R.string.common_clear_all_data);
                break;
            case 2:
                name = getContext().getString(R.string.common_do_not_clear_data);
                break;
        }
        return name;
    }

    public SmartSocketUnBundleDialog setTitleString(String titleStr) {
        mViewBinding.tvTitle.setText(titleStr);
        return this;
    }

    public SmartSocketUnBundleDialog setConfirmString(String confirmStr, IInputCallback callback) {
        mViewBinding.tvConfirm.setText(confirmStr);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // With a null callback, confirm does nothing, not even close the dialog.
            if(callback != null) {
                // Trimmed so input made only of spaces counts as empty, and the trimmed text is
                // what the callback receives.
                String input = mViewBinding.etContent.getText().toString().trim();
                // The type is checked before the input, so when both are missing only the toast
                // asking for a type appears.
                if (cleanType == 0) {
                    ToastUtils.show(getContext().getString(R.string.common_login_please_select));
                    return;
                }
                if(TextUtils.isEmpty(input)) {
                    ToastUtils.show(getContext().getString(R.string.common_plant_input_login_password));
                    return;
                }
                // 回调
                if (callback.onInput(cleanType, input)) {
                    dismiss();
                }
            }
        });
        return this;
    }

    public SmartSocketUnBundleDialog setHintString(String hintStr) {
        mViewBinding.etContent.setHint(hintStr);
        return this;
    }

    public SmartSocketUnBundleDialog setTipString(String tipStr) {
        if (!TextUtils.isEmpty(tipStr)) {
            mViewBinding.tvTip.setVisibility(View.VISIBLE);
            mViewBinding.tvTip.setText(tipStr);
        } else {
            mViewBinding.tvTip.setVisibility(View.GONE);
        }
        return this;
    }

    public SmartSocketUnBundleDialog setCancelString(String cancelStr) {
        mViewBinding.tvCancel.setText(cancelStr);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            dismiss();
        });
        return this;
    }

    public SmartSocketUnBundleDialog setPasswordStyle() {
        // Combines the text class with the password variation so the input is masked.
        mViewBinding.etContent.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return this;
    }

    public SmartSocketUnBundleDialog setContent(String content) {
        mViewBinding.etContent.setText(content);
        return this;
    }

    public interface IInputCallback {
        boolean onInput(int cleanType, String input);
    }

}
