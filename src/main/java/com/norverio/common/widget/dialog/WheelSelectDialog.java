/*
 * Shows a bottom-anchored picker over a list of strings, with cancel and confirm buttons that each
 * close the dialog before running their own callback. initView styles the wheel and sets an array
 * adapter. setDataList loads the strings and preselects one. Confirm reads the wheel's current
 * selection as a String and passes it to IConfirmCallback.onTimeSelect.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogWheelSelectBinding;
import com.norverio.common.utils.ClickUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class WheelSelectDialog extends BaseViewBindingDialog<CommonDialogWheelSelectBinding> {

    public WheelSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();

        initWheelView();

        setGravity(Gravity.BOTTOM);
        setMargin(12);
    }

    public WheelSelectDialog setTitleString(String title) {
        mViewBinding.tvTitle.setText(title);

        return this;
    }

    public WheelSelectDialog setCancelString(String cancel, Runnable runnable) {
        mViewBinding.tvCancel.setText(cancel);

        // The dialog dismisses first, so the runnable runs after it is closed. With a null
        // runnable, cancel just closes the dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            dismiss();

            if (runnable != null) {
                runnable.run();
            }
        });

        return this;
    }

    public WheelSelectDialog setConfirmString(String confirm, IConfirmCallback callback) {
        mViewBinding.tvConfirm.setText(confirm);

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            dismiss();

            if (callback != null) {
                // The cast works because the wheel's data comes from the List<String> passed to
                // setDataList.
                callback.onTimeSelect((String) mViewBinding.wheelViewSelect.getSelectionItem());
            }
        });

        return this;
    }

    private void initWheelView() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.TRANSPARENT;
        style.textColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_30);
        style.selectedTextColor = ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100);
        style.selectedTextSize = 18;
        style.textSize = 16;

        mViewBinding.wheelViewSelect.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        mViewBinding.wheelViewSelect.setWheelSize(5);
        mViewBinding.wheelViewSelect.setStyle(style);
    }

    public WheelSelectDialog setDataList(List<String> list, String selectItem) {
        int selectIndex = -1;
        int i = 0;

        // A linear search finds the first element equal to selectItem. With ["a","b","b"] and "b"
        // the index is 1. A null or missing selectItem leaves the index at -1, and a null element
        // in the list throws here.
        while (i < list.size()) {
            if (list.get(i).equals(selectItem)) {
                selectIndex = i;
                break;
            }

            i++;
        }

        // The data is set before the selection, so the index refers to the new list.
        mViewBinding.wheelViewSelect.setWheelData(list);
        mViewBinding.wheelViewSelect.setSelection(selectIndex);

        return this;
    }

    public interface IConfirmCallback {

        void onTimeSelect(String item);

    }

}
