/*
 * Shows a bottom list of ItemData rows and ticks each row whose value matches selectValue.
 * setSelectValue sets the tick from outside and scrolls to the first match. A tap stores the row's
 * value as the new choice, redraws, passes the item to the callback and then closes the dialog
 * whatever the callback does. The title and the cancel row start hidden, and setCancelString shows
 * the cancel row.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogSingleSelectBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.data.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * One choice out of a list at the bottom. The row whose value equals the current value is ticked;
 * tapping a row hands its ItemData to the callback and closes the dialog.
 */
public class SingleSelectDialog extends BaseViewBindingDialog<CommonDialogSingleSelectBinding> {

    private BaseQuickAdapter<ItemData, BaseViewHolder> mAdapter;
    /**
     * Compared with TextUtils.equals, so null matches rows whose value is null. Every row with an
     * equal value is ticked, not only the first.
     */
    private String selectValue;
    private ICallback callback;

    public SingleSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BaseQuickAdapter<ItemData, BaseViewHolder>(R.layout.common_item_dlalog_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ItemData item) {
                holder.setText(R.id.tv_content, item.name)
                        .setVisible(R.id.iv_select, TextUtils.equals(item.value, selectValue));
            }
        };
        // Unlike the action lists, a tap always dismisses: the callback has no way to keep the
        // dialog open.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemData item = mAdapter.getItem(position);
            selectValue = item.value;
            // The list is redrawn before dismissing, so the tick moves to the tapped row as the
            // dialog closes.
            mAdapter.notifyDataSetChanged();
            if (callback != null) {
                callback.onSelect(item);
            }
            dismiss();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.tvTitle.setVisibility(View.GONE);
        mViewBinding.tvCancel.setVisibility(View.GONE);
        setGravity(Gravity.BOTTOM);
        setMargin(12);
    }

    public SingleSelectDialog setNewData(List<ItemData> data) {
        // Null gives an empty list. The copy keeps later edits of the caller's list out of the
        // adapter.
        mAdapter.setList(data == null ? new ArrayList<>() : new ArrayList<>(data));
        return this;
    }

    /**
     * Ticks the row with this value and scrolls to it.
     */
    public SingleSelectDialog setSelectValue(String value) {
        selectValue = value;
        mAdapter.notifyDataSetChanged();
        // Scrolls only to the first matching row, and with no match the list stays where it is.
        // The tick itself comes from the redraw above.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (TextUtils.equals(mAdapter.getItem(i).value, value)) {
                mViewBinding.rvContent.scrollToPosition(i);
                break;
            }
        }
        return this;
    }

    /**
     * Shows the cancel row, which runs the runnable; closing is left to it.
     */
    public SingleSelectDialog setCancelString(String cancelString, Runnable runnable) {
        mViewBinding.tvCancel.setText(cancelString);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        // Closing is left to the runnable. A null runnable makes the row do nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        return this;
    }

    public SingleSelectDialog setOnCallback(ICallback callback) {
        // Read when a row is tapped, so it can be set after setNewData or left null.
        this.callback = callback;
        return this;
    }

    public interface ICallback {
        void onSelect(ItemData data);
    }
}
