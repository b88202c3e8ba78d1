/*
 * Collects a text entry and one or two list selections. Each picker row opens a BottomListDialog
 * over its own item list, stores the chosen ValueBean in selectValue or selectValue2 and shows its
 * name. The second row appears only after setSelectTitle2 receives a non-empty title.
 * setConfirmString checks the text and the first selection and reports to ICallback, while
 * setConfirmString2 also requires the second selection and reports to ICallback2. Both attach to
 * the same tvConfirm view. Each item list is read when its row is tapped, so it must be set before
 * then.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogInputSelect2Binding;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

import java.util.ArrayList;
import java.util.List;

public class InputSelectDialog2 extends BaseViewBindingDialog<CommonDialogInputSelect2Binding> {

    private ICallback callback;

    private final List<ValueBean> itemList = new ArrayList<>();
    /**
     * Backs the second picker and is kept apart from itemList so the two rows can offer different
     * choices.
     */
    private final List<ValueBean> itemList2 = new ArrayList<>();
    private ValueBean selectValue;
    private ValueBean selectValue2;

    public InputSelectDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(50);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSelect, v -> {
            showSelectDialog();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSelect2, v -> {
            showSelectDialog2();
        });
    }

    public InputSelectDialog2 setTitleString(String titleString) {
        mViewBinding.tvTitle.setText(titleString);
        return this;
    }

    public InputSelectDialog2 setContentTitle(String titleString) {
        mViewBinding.tvContentTitle.setText(titleString);
        return this;
    }

    public InputSelectDialog2 setSelectTitle(String titleString) {
        mViewBinding.tvSelectTitle.setText(titleString);
        return this;
    }

    /**
     * The title text is always set, but visibility changes only for a non-empty title. An empty
     * title leaves the row and its title as the layout or an earlier call left them.
     */
    public InputSelectDialog2 setSelectTitle2(String titleString) {
        mViewBinding.tvSelectTitle2.setText(titleString);
        if (!TextUtils.isEmpty(titleString)) {
            mViewBinding.tvSelectTitle2.setVisibility(View.VISIBLE);
            mViewBinding.layoutSelect2.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Validates only the text and the first selection, which suits the one-picker layout, and any
     * second selection is not passed on. A failed check shows the please-input string plus the
     * missing field's title and keeps the dialog open.
     */
    public InputSelectDialog2 setConfirmString(String confirmString, ICallback callback) {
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

    /**
     * Checks run in this order: text, first selection, second selection. The first empty one
     * produces the toast, so with text filled and nothing picked the toast names the first select
     * title. Selections are checked through their label text, which only the two refresh methods
     * write. Because this binds tvConfirm just as setConfirmString does, a dialog is set up with
     * one of the two.
     */
    public InputSelectDialog2 setConfirmString2(String confirmString, ICallback2 callback) {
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
                if (TextUtils.isEmpty(mViewBinding.tvSelectContent2.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_input) + " " + mViewBinding.tvSelectTitle2.getText());
                    return;
                }
                callback.onInput2(mViewBinding.etContent.getText().toString().trim(), selectValue, selectValue2);
                dismiss();
            }
        });
        return this;
    }

    public InputSelectDialog2 setSelectItemList(List<ValueBean> valueBeanList) {
        this.itemList.clear();
        this.itemList.addAll(valueBeanList);
        return this;
    }

    /**
     * Copies the list the same way setSelectItemList does, and a null argument makes addAll throw.
     */
    public InputSelectDialog2 setSelectItemList2(List<ValueBean> valueBeanList) {
        this.itemList2.clear();
        this.itemList2.addAll(valueBeanList);
        return this;
    }

    public InputSelectDialog2 setSelectValue(ValueBean valueBean) {
        if (valueBean != null) {
            this.selectValue = valueBean;
            refreshSelectData();
        }
        return this;
    }

    /**
     * A null argument is ignored and the earlier second selection stays.
     */
    public InputSelectDialog2 setSelectValue2(ValueBean valueBean) {
        if (valueBean != null) {
            this.selectValue2 = valueBean;
            refreshSelectData2();
        }
        return this;
    }

    public InputSelectDialog2 setInputContent(String s) {
        mViewBinding.etContent.setText(s);
        return this;
    }

    /**
     * Leaves the label untouched while nothing is selected.
     */
    private void refreshSelectData() {
        if (selectValue != null) {
            mViewBinding.tvSelectContent.setText(selectValue.getName());
        }
    }

    private void refreshSelectData2() {
        if (selectValue2 != null) {
            mViewBinding.tvSelectContent2.setText(selectValue2.getName());
        }
    }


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

    /**
     * Works like showSelectDialog but reads itemList2 and writes selectValue2, so a pick in one
     * row never changes the other.
     */
    private void showSelectDialog2() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        for (ValueBean valueBean : itemList2) {
            list.add(new BottomListDialog.ItemList(valueBean.getName(), s -> {
                this.selectValue2 = valueBean;
                refreshSelectData2();
                return true;
            }));
        }
        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog.setCancelString(getContext().getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(list)
                .show();
    }

    /**
     * The cancel button only closes this dialog and reports nothing to either callback.
     */
    public InputSelectDialog2 setCancelString(String cancelString) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
        });
        return this;
    }

    public interface ICallback {
        void onInput(String content, ValueBean selectValue);
    }

    /**
     * Used by setConfirmString2 and called only after both selection labels hold text.
     */
    public interface ICallback2 {
        void onInput2(String content, ValueBean selectValue, ValueBean selectValue2);
    }

}
