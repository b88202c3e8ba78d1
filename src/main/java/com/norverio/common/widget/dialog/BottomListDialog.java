package com.norverio.common.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogBottomListBinding;
import com.norverio.common.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List of actions anchored at the bottom. Tapping a row runs its action; the dialog closes when the
 * action returns true. One row can be marked as the current choice.
 */
public class BottomListDialog extends BaseViewBindingDialog<CommonDialogBottomListBinding> {

    private BaseQuickAdapter<ItemList, BaseViewHolder> mAdapter;
    /**
     * -1 marks no row.
     */
    private int selectPosition = -1;
    /**
     * -1 keeps the layout's text size.
     */
    private float itemTextSize = -1f;

    /**
     * One row: the shown name, an optional tag the action can read back, and the action.
     */
    public static final class ItemList {
        private final String itemName;
        private Object tag;
        private final ClickListener<ItemList> action;

        public ItemList(String itemName, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.action = action;
        }

        public ItemList(String itemName, Object tag, ClickListener<ItemList> action) {
            this(itemName, action);
            this.tag = tag;
        }

        public String getItemName() {
            return itemName;
        }

        public Object getTag() {
            return tag;
        }

        public ClickListener<ItemList> getAction() {
            return action;
        }
    }

    public BottomListDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BaseQuickAdapter<ItemList, BaseViewHolder>(R.layout.common_item_dialog_bottom_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ItemList item) {
                int position = holder.getBindingAdapterPosition();
                TextView tvItem = holder.getView(R.id.tv_item);
                holder.setText(R.id.tv_item, item.getItemName())
                        .setGone(R.id.v_line, position == getData().size() - 1);
                boolean selected = position == selectPosition;
                tvItem.setTextColor(ContextCompat.getColor(getContext(),
                        selected ? R.color.common_0076FE : R.color.common_text_color_primary_100));
                tvItem.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
                if (itemTextSize != -1f) {
                    tvItem.setTextSize(itemTextSize);
                }
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPosition = position;
            ItemList item = mAdapter.getItem(position);
            if (item.getAction() == null || item.getAction().click(item)) {
                dismiss();
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.tvTitle.setVisibility(View.GONE);
        mViewBinding.vTitleLine.setVisibility(View.GONE);
        mViewBinding.tvCancel.setVisibility(View.GONE);
        setGravity(Gravity.BOTTOM);
        setMargin(12);
    }

    /**
     * Replaces all rows.
     */
    public BottomListDialog setNewData(List<ItemList> data) {
        mAdapter.setList(data == null ? new ArrayList<>() : new ArrayList<>(data));
        return this;
    }

    /**
     * Marks the row at the position (-1 for none) and scrolls to it.
     */
    public BottomListDialog setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        mAdapter.notifyDataSetChanged();
        if (selectPosition >= 0 && selectPosition < mAdapter.getItemCount()) {
            mViewBinding.rvContent.scrollToPosition(selectPosition);
        }
        return this;
    }

    /**
     * Shows the title above the rows; an empty title hides it.
     */
    public BottomListDialog setTitle(String title) {
        mViewBinding.tvTitle.setText(title);
        int visibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        mViewBinding.tvTitle.setVisibility(visibility);
        mViewBinding.vTitleLine.setVisibility(visibility);
        return this;
    }

    /**
     * Shows the cancel row, which runs the runnable; closing is left to it.
     */
    public BottomListDialog setCancelString(String cancelString, Runnable runnable) {
        mViewBinding.tvCancel.setText(cancelString);
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        return this;
    }

    /**
     * Text size (sp) of rows bound after this call.
     */
    public BottomListDialog setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
        mAdapter.notifyDataSetChanged();
        return this;
    }
}
