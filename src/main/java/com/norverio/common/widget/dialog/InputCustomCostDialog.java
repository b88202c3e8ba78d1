/*
 * Shows a form with a text field and up to two choice rows, whose options come from ValueBean
 * lists supplied by the caller and are picked through a BottomListDialog. Choosing an option named
 * "/kWh" in the first row shows the second row, and any other choice hides it. Confirm checks that
 * the text and the first choice are filled, and in the ICallback2 variant also the second choice
 * while its title is visible. It then passes the trimmed text and the chosen beans to the caller
 * and dismisses. The setters return this for chaining and use the view binding, so the binding
 * must already be built.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogInputCustomCostSelectBinding;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

import java.util.ArrayList;
import java.util.List;

public class InputCustomCostDialog extends BaseViewBindingDialog<CommonDialogInputCustomCostSelectBinding> {

    /**
     * Options for the first row, copied from the list given to setSelectItemList and refilled on
     * each call.
     */
    private final List<ValueBean> itemList = new ArrayList<>();
    private final List<ValueBean> itemList2 = new ArrayList<>();
    private ICallback callback;
    /**
     * Current first-row choice, set by setSelectValue or by tapping a picker entry; null until
     * then.
     */
    private ValueBean selectValue;
    private ValueBean selectValue2;

    public InputCustomCostDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();

        setMargin(50);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutSelect, v -> showSelectDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSelect2, v -> showSelectDialog2());
    }

    public InputCustomCostDialog setTitleString(String titleString) {
        mViewBinding.tvTitle.setText(titleString);
        return this;
    }

    public InputCustomCostDialog setContentTitle(String titleString) {
        mViewBinding.tvContentTitle.setText(titleString);
        return this;
    }

    public InputCustomCostDialog setSelectTitle(String titleString) {
        mViewBinding.tvSelectTitle.setText(titleString);
        return this;
    }

    public InputCustomCostDialog setSelectTitle2(String titleString) {
        mViewBinding.tvSelectTitle2.setText(titleString);
        return this;
    }

    public InputCustomCostDialog setConfirmString(String confirmString, ICallback callback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (callback != null) {
                // Validation runs only when a callback is given; with a null callback the button
                // does nothing, not even dismiss.
                if (TextUtils.isEmpty(mViewBinding.etContent.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_input) + " " + mViewBinding.tvContentTitle.getText());
                    return;
                }
                // Checks the label shown on screen rather than selectValue, so an option with an
                // empty name counts as not picked.
                if (TextUtils.isEmpty(mViewBinding.tvSelectContent.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_input) + " " + mViewBinding.tvSelectTitle.getText());
                    return;
                }
                // The text is trimmed again here, so leading and trailing spaces never reach the
                // caller.
                callback.onInput(mViewBinding.etContent.getText().toString().trim(), selectValue);
                dismiss();
            }
        });
        return this;
    }

    public InputCustomCostDialog setConfirmString2(String confirmString, ICallback2 callback) {
        mViewBinding.tvConfirm.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (callback != null) {
                if (TextUtils.isEmpty(mViewBinding.etContent.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_input) + " " + mViewBinding.tvContentTitle.getText());
                    return;
                }
                if (TextUtils.isEmpty(mViewBinding.tvSelectContent.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_input) + " " + mViewBinding.tvSelectTitle.getText());
                    return;
                }
                // The second choice is required only while its title is visible, and
                // refreshSelectData makes it visible only when the first choice is named "/kWh".
                if (mViewBinding.tvSelectTitle2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mViewBinding.tvSelectContent2.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_input) + " " + mViewBinding.tvSelectTitle2.getText());
                    return;
                }
                callback.onInput2(mViewBinding.etContent.getText().toString().trim(), selectValue, selectValue2);
                dismiss();
            }
        });
        return this;
    }

    public InputCustomCostDialog setCancelString(String cancelString) {
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> dismiss());
        return this;
    }

    /**
     * Copies the entries, so later changes to the caller's list are not seen here; a null list
     * makes addAll throw.
     */
    public InputCustomCostDialog setSelectItemList(List<ValueBean> list) {
        itemList.clear();
        itemList.addAll(list);
        return this;
    }

    public InputCustomCostDialog setSelectItemList2(List<ValueBean> list) {
        itemList2.clear();
        itemList2.addAll(list);
        return this;
    }

    /**
     * A null argument is ignored and keeps any earlier choice instead of clearing it.
     */
    public InputCustomCostDialog setSelectValue(ValueBean selectValue) {
        if (selectValue != null) {
            this.selectValue = selectValue;
            refreshSelectData();
        }
        return this;
    }

    public InputCustomCostDialog setSelectValue2(ValueBean selectValue) {
        if (selectValue != null) {
            this.selectValue2 = selectValue;
            refreshSelectData2();
        }
        return this;
    }

    public InputCustomCostDialog setInputContent(String content) {
        mViewBinding.etContent.setText(content);
        return this;
    }

    private void refreshSelectData() {
        if (selectValue != null) {
            mViewBinding.tvSelectContent.setText(selectValue.getName());
            // Exact string match: a choice named "/kWh" shows the second title and row, and any
            // other name hides both.
            if (!TextUtils.isEmpty(selectValue.getName()) && selectValue.getName().equals("/kWh")) {
                mViewBinding.tvSelectTitle2.setVisibility(View.VISIBLE);
                mViewBinding.layoutSelect2.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvSelectTitle2.setVisibility(View.GONE);
                mViewBinding.layoutSelect2.setVisibility(View.GONE);
            }
        }
    }

    private void refreshSelectData2() {
        if (selectValue2 != null) {
            mViewBinding.tvSelectContent2.setText(selectValue2.getName());
        }
    }

    public interface ICallback {

        void onInput(String content, ValueBean selectValue);
    }

    public interface ICallback2 {

        void onInput2(String content, ValueBean selectValue, ValueBean selectValue2);
    }

    private void showSelectDialog() {
        List<BottomListDialog.ItemList> mList = new ArrayList<>();
        for (ValueBean item : itemList) {
            // Each entry's lambda captures its own ValueBean, so tapping it stores that bean and
            // refreshes the label and the second row's visibility.
            mList.add(new BottomListDialog.ItemList(item.getName(), data -> {
                selectValue = item;
                refreshSelectData();
                return true;
            }));
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        // Cancel closes only the picker and leaves this dialog open.
        dialog.setCancelString(getContext().getString(R.string.common_cancel), () -> dialog.dismiss())
                .setNewData(mList)
                .show();
    }

    private void showSelectDialog2() {
        List<BottomListDialog.ItemList> mList = new ArrayList<>();
        for (ValueBean item : itemList2) {
            // Same as the first picker, but it sets selectValue2 and only refreshes the second
            // label, without changing which rows are visible.
            mList.add(new BottomListDialog.ItemList(item.getName(), data -> {
                selectValue2 = item;
                refreshSelectData2();
                return true;
            }));
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getContext().getString(R.string.common_cancel), () -> dialog.dismiss())
                .setNewData(mList)
                .show();
    }
}
