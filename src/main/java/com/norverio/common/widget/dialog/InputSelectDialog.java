/*
 * Combines a text field with a picker row. Tapping the row opens a BottomListDialog built from the
 * items given to setSelectItemList, and choosing one stores it in selectValue and shows its name.
 * On confirm, both the text and the picked label must be filled, otherwise a toast names the
 * missing field. When both are filled, the trimmed text and selectValue go to ICallback and the
 * dialog closes. The item list is read when the row is tapped, so setSelectItemList must run
 * before then.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogInputSelectBinding;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

import java.util.ArrayList;
import java.util.List;

public class InputSelectDialog extends BaseViewBindingDialog<CommonDialogInputSelectBinding> {

    private ICallback callback;

    /**
     * Holds a copy of the caller's list, so later changes to that list do not reach the picker
     * until setSelectItemList is called again.
     */
    private final List<ValueBean> itemList = new ArrayList<>();
    private ValueBean selectValue;

    public InputSelectDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSelect, v -> {
            showSelectDialog();
        });
    }

    public InputSelectDialog setTitleString(String titleString) {
        mViewBinding.tvTitle.setText(titleString);
        return this;
    }

    public InputSelectDialog setContentTitle(String titleString) {
        mViewBinding.tvContentTitle.setText(titleString);
        return this;
    }

    public InputSelectDialog setSelectTitle(String titleString) {
        mViewBinding.tvSelectTitle.setText(titleString);
        return this;
    }

    /**
     * The toast text is the common please-input string, a space, then the field's title as set by
     * setContentTitle or setSelectTitle. The selection is checked through tvSelectContent's text,
     * and in this class only refreshSelectData writes that text. With a null callback the click
     * does nothing.
     */
    public InputSelectDialog setConfirmString(String confirmString, ICallback callback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (callback != null) {
                if (TextUtils.isEmpty(mViewBinding.etContent.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_input) + " " + mViewBinding.tvContentTitle.getText());
                    return;
                }
                if (TextUtils.isEmpty(mViewBinding.tvSelectContent.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_input) + " " + mViewBinding.tvSelectTitle.getText());
                    return;
                }
                callback.onInput(mViewBinding.etContent.getText().toString().trim(), selectValue);
                dismiss();
            }
        });
        return this;
    }

    public InputSelectDialog setSelectItemList(List<ValueBean> valueBeanList) {
        this.itemList.clear();
        // ArrayList.addAll throws NullPointerException on a null list, so pass an empty list to
        // clear the choices.
        this.itemList.addAll(valueBeanList);
        return this;
    }

    /**
     * A null argument is ignored, which leaves any earlier selection and its label in place.
     */
    public InputSelectDialog setSelectValue(ValueBean valueBean) {
        if (valueBean != null) {
            this.selectValue = valueBean;
            refreshSelectData();
        }
        return this;
    }

    public InputSelectDialog setInputContent(String s) {
        mViewBinding.etContent.setText(s);
        return this;
    }

    /**
     * Skipping a null selection keeps whatever label text the view already had.
     */
    private void refreshSelectData() {
        if (selectValue != null) {
            mViewBinding.tvSelectContent.setText(selectValue.getName());
        }
    }


    /**
     * Each tap builds a fresh BottomListDialog, and with an empty itemList it shows only its
     * cancel button. Each entry's lambda captures its own ValueBean, so choosing the third entry
     * sets selectValue to the third bean in itemList.
     */
    private void showSelectDialog() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        for (ValueBean valueBean : itemList) {
            list.add(new BottomListDialog.ItemList(valueBean.getName(), s -> {
                this.selectValue = valueBean;
                refreshSelectData();
                return true;
            }));
        }
        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog.setCancelString(getContext().getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(list)
                .show();
    }

    public InputSelectDialog setCancelString(String cancelString) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
        });
        return this;
    }

    public interface ICallback {

        void onInput(String input, ValueBean selectValue);
    }

}
