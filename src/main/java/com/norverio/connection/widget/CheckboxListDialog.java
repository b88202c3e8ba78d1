/*
 * A Dialog that builds one CheckBox for each non-null item in setData, keeping boxes index-aligned
 * with data so that null slots stay null. Confirm copies the boxes into a boolean array for the
 * listener and does not close the dialog. Cancel and select-all both start hidden until their
 * setters turn them on. Select-all copies its own state to every box. Each box's change listener
 * undoes a check that pushes the checked count over maxChecked.
 */
package com.norverio.connection.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.listener.OnCheckedChangedListener;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * A titled list of check boxes. Confirm hands back the checked state of every item, in the order
 * of the items given (null items are not shown and come back unchecked). Checking more than the
 * maximum shows the given toast and undoes the check.
 */
public class CheckboxListDialog extends Dialog {
    private final TextView tvTitle;
    private final LinearLayout llItems;
    private final CheckBox cbSelectAll;
    private final TextView tvCancel;
    private String[] data = new String[0];
    private CheckBox[] boxes = new CheckBox[0];
    private String maxCheckedToast;
    /**
     * Integer.MAX_VALUE means there is no limit until setMaxCheckedToast sets one.
     */
    private int maxChecked = Integer.MAX_VALUE;
    private OnCheckedChangedListener listener;

    public CheckboxListDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.view_checkbox_list_dialog_lib);
        tvTitle = findViewById(R.id.tv_title);
        llItems = findViewById(R.id.ll_items);
        cbSelectAll = findViewById(R.id.cb_select_all);
        tvCancel = findViewById(R.id.tv_cancel);
        cbSelectAll.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        cbSelectAll.setOnClickListener(v -> {
            for (CheckBox box : boxes) {
                if (box != null) {
                    // Each setChecked fires that box's limit listener. For example, select-all
                    // with a limit of 2 over 5 unchecked items leaves the first two checked and
                    // undoes the other three, showing the toast three times.
                    box.setChecked(cbSelectAll.isChecked());
                }
            }
        });
        tvCancel.setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // There is one slot per item given, null items included, and those slots stay false.
            boolean[] result = new boolean[data.length];
            for (int i = 0; i < data.length; i++) {
                result[i] = boxes[i] != null && boxes[i].isChecked();
            }
            if (listener != null) {
                listener.onChanged(result);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Set in onStart so the 85% width is applied on every show; for example, 1080 px gives
            // 918 px.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    public void setCancelShow(boolean show) {
        tvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setNeedSelectAll(boolean need) {
        cbSelectAll.setVisibility(need ? View.VISIBLE : View.GONE);
    }

    public void setMaxCheckedToast(String toast, int max) {
        this.maxCheckedToast = toast;
        this.maxChecked = max;
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The items as given to setData.
     */
    public String[] getData() {
        return data;
    }

    public void setData(String[] items, boolean[] checkedItems) {
        data = items != null ? items : new String[0];
        boxes = new CheckBox[data.length];
        llItems.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            if (data[i] == null) {
                continue;
            }
            CheckBox box = new CheckBox(getContext());
            box.setText(data[i]);
            // A missing or short checkedItems leaves the remaining items unchecked, so 3 items
            // with {true} check only the first. The initial state is set before the limit listener
            // is attached, so initial checks over the limit are kept.
            box.setChecked(checkedItems != null && i < checkedItems.length && checkedItems[i]);
            box.setOnCheckedChangeListener((button, isChecked) -> {
                // The count already includes this box. With a max of 2, a third check brings the
                // count to 3 and is undone. The undo fires this listener again with isChecked
                // false, which does nothing.
                if (isChecked && checkedCount() > maxChecked) {
                    button.setChecked(false);
                    ToastUtils.showShort(maxCheckedToast);
                }
            });
            boxes[i] = box;
            llItems.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private int checkedCount() {
        int count = 0;
        for (CheckBox box : boxes) {
            if (box != null && box.isChecked()) {
                count++;
            }
        }
        return count;
    }
}
