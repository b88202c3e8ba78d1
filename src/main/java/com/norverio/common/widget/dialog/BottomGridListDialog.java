/*
 * Shows a bottom dialog that lists actions as icon-and-name cells in a four-column grid. initView
 * builds the adapter and its tap handler and hides the title and the cancel row. setNewData fills
 * the grid, while setTitleString and setCancelString bring back the hidden views, so these setters
 * need initView to have run. A tap runs the item's ClickListener, and its return value decides
 * whether the dialog closes.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogBottomGridListBinding;
import com.norverio.common.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions shown as icons with names in a grid of four columns at the bottom. Tapping one runs its
 * action; the dialog closes when the action returns true.
 */
public class BottomGridListDialog extends BaseViewBindingDialog<CommonDialogBottomGridListBinding> {

    private static final int SPAN_COUNT = 4;
    private BaseQuickAdapter<ItemList, BaseViewHolder> mAdapter;

    public static final class ItemList {
        private final String itemName;
        private final int iconRes;
        private final ClickListener<ItemList> action;

        /**
         * A null action is allowed: tapping the item then simply closes the dialog.
         */
        public ItemList(String itemName, @DrawableRes int iconRes, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.iconRes = iconRes;
            this.action = action;
        }

        public String getItemName() {
            return itemName;
        }

        public int getIconRes() {
            return iconRes;
        }

        public ClickListener<ItemList> getAction() {
            return action;
        }
    }

    public BottomGridListDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BaseQuickAdapter<ItemList, BaseViewHolder>(R.layout.common_item_dialog_bottom_grid) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ItemList item) {
                // Each cell shows only the item's name and icon. The action is used only by the
                // click listener below.
                holder.setText(R.id.tv_name, item.getItemName())
                        .setImageResource(R.id.iv_icon, item.getIconRes());
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemList item = mAdapter.getItem(position);
            // No action, or an action that returns true, closes the dialog. Returning false keeps
            // it open with the grid unchanged.
            if (item.getAction() == null || item.getAction().click(item)) {
                dismiss();
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        // The title and the cancel row start hidden. They appear only through setTitleString and
        // setCancelString.
        mViewBinding.tvTitle.setVisibility(View.GONE);
        mViewBinding.tvCancel.setVisibility(View.GONE);
        setGravity(Gravity.BOTTOM);
        setMargin(12);
    }

    public BottomGridListDialog setNewData(List<ItemList> data) {
        // A null list becomes an empty grid. The copy means later changes to the caller's list do
        // not reach the adapter.
        mAdapter.setList(data == null ? new ArrayList<>() : new ArrayList<>(data));
        return this;
    }

    public BottomGridListDialog setTitleString(String title) {
        mViewBinding.tvTitle.setText(title);
        // Null or empty text hides the title again.
        mViewBinding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Shows the cancel row, which runs the runnable; closing is left to it.
     */
    public BottomGridListDialog setCancelString(String cancelString, Runnable runnable) {
        mViewBinding.tvCancel.setText(cancelString);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        // Nothing calls dismiss after the runnable, so it must close the dialog itself if that is
        // wanted. A null runnable makes the row do nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        return this;
    }
}
