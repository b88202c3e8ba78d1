/*
 * Shows a list of ItemList rows anchored to the bottom, in a RecyclerView with an optional title
 * and cancel row. initView(), run from the base constructor, builds a BaseQuickAdapter; setNewData
 * replaces the rows, and selectPosition and itemTextSize decide how each row looks when it is
 * bound. Tapping a row records it as selected and calls the item's ClickListener, and the dialog
 * is dismissed only when that listener returns true. Setters return this so calls can be chained.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalDialogBottomListBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends BaseViewBindingDialog<LocalDialogBottomListBinding> {
    private BaseQuickAdapter<ItemList, BaseViewHolder> mAdapter;
    /**
     * Holds the rows last passed to setNewData; the click handler reads items from it by position.
     */
    private final List<ItemList> mList = new ArrayList<>(4);
    /**
     * -1 means no row is highlighted.
     */
    private int selectPosition = -1;
    /**
     * -1 keeps the text size from the row layout.
     */
    private float itemTextSize = -1f;

    /**
     * One row: a label, a click callback, an optional tag, normal and selected icons, and size
     * flags. Each constructor fills a different subset and leaves the other fields null or false.
     */
    public static final class ItemList {
        private String itemName;
        private ClickListener<ItemList> action;
        private Object tag;
        private Integer iconRes;
        private Integer iconResSel;
        /**
         * big makes the icon 50 dp square and isSmallIcon makes it 25 dp; no constructor sets
         * both.
         */
        private boolean big;
        private boolean isSmallIcon;

        public ItemList(String itemName, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.action = action;
        }

        public ItemList(String itemName, Object tag, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.tag = tag;
            this.action = action;
        }

        public ItemList(@DrawableRes int iconRes, boolean isSmallIcon, String itemName, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.action = action;
            this.iconRes = iconRes;
            this.isSmallIcon = isSmallIcon;
        }

        public ItemList(@DrawableRes int iconRes, @DrawableRes int iconResSel, String itemName, Object tag, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.action = action;
            this.tag = tag;
            this.iconRes = iconRes;
            this.iconResSel = iconResSel;
        }

        public ItemList(@DrawableRes int iconRes, String itemName, boolean big, Object tag, ClickListener<ItemList> action) {
            this.itemName = itemName;
            this.action = action;
            this.tag = tag;
            this.iconRes = iconRes;
            this.big = big;
        }

        public String getItemName() {
            return itemName;
        }

        public ClickListener<ItemList> getAction() {
            return action;
        }

        public Object getTag() {
            return tag;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    public BottomListDialog(Context context) {
        super(context);
        // Bottom gravity makes the base onStart pick the bottom slide animation unless another
        // style was set.
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        super.initView();
        // The divider is hidden on the last row. The row at selectPosition gets the primary
        // colour, bold text and, if one is given, its selected icon.
        mAdapter = new BaseQuickAdapter<ItemList, BaseViewHolder>(R.layout.local_item_dlalog_bottom_list, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, ItemList item) {
                TextView tvItem = baseViewHolder.findView(R.id.tv_item);
                baseViewHolder.setText(R.id.tv_item, item.getItemName())
                        .setGone(R.id.v_line, baseViewHolder.getBindingAdapterPosition() == mList.size() - 1);
                if (selectPosition == baseViewHolder.getBindingAdapterPosition()) {
                    tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.local_color_primary));
                    tvItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.local_color_text));
                    tvItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // setTextSize(float) takes scaled pixels, so 16f means 16 sp.
                if (itemTextSize != -1){
                    AppCompatTextView textView =baseViewHolder.getView(R.id.tv_item);
                    textView.setTextSize(itemTextSize);
                }
                // Rows with an icon show the image view and rows without one hide it.
                if (item.iconRes != null) {
                    baseViewHolder.setGone(R.id.iv_item, false)
                            .setImageResource(R.id.iv_item, item.iconRes);
                    if (item.iconResSel != null && selectPosition == baseViewHolder.getBindingAdapterPosition()) {
                        baseViewHolder.setImageResource(R.id.iv_item, item.iconResSel);
                    }
                } else {
                    baseViewHolder.setGone(R.id.iv_item, true);
                }
                if (item.big){
                    View view = baseViewHolder.getView(R.id.iv_item);
                    view.getLayoutParams().width= SizeUtils.dp2px(50);
                    view.getLayoutParams().height= SizeUtils.dp2px(50);
                }
                if (item.isSmallIcon) {
                    View view = baseViewHolder.getView(R.id.iv_item);
                    view.getLayoutParams().width = SizeUtils.dp2px(25);
                    view.getLayoutParams().height = SizeUtils.dp2px(25);
                }
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // selectPosition is updated before the action runs, but rows are not rebound here, so
            // the highlight moves only when rows are next bound. The action's return value decides
            // whether the dialog closes.
            selectPosition = position;
            ItemList item = mList.get(position);
            if (item.getAction().click(mAdapter.getItem(position))) {
                dismiss();
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Declares that adapter changes do not resize the RecyclerView itself, so it can skip a
        // full layout pass on updates.
        mViewBinding.rvContent.setHasFixedSize(true);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Copies the given rows into mList and hands that list to the adapter; an empty list leaves
     * the dialog with no rows.
     */
    public BottomListDialog setNewData(List<ItemList> data) {
        mList.clear();
        mList.addAll(data);
        mAdapter.setList(mList);
        return this;
    }


    /**
     * Makes the cancel row visible with the given text. Its debounced click only runs the
     * runnable, if there is one, and does not dismiss the dialog by itself.
     */
    public BottomListDialog setCancelString(String cancelString, Runnable runnable) {
        mViewBinding.tvCancel.setVisibility(View.VISIBLE);
        mViewBinding.tvCancel.setText(cancelString);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        return this;
    }

    /**
     * Rebinds every row so the new highlight appears, then scrolls the chosen row into view.
     */
    public BottomListDialog setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size());
        mViewBinding.rvContent.scrollToPosition(selectPosition);
        return this;
    }


    /**
     * Shows the title text together with its divider line.
     */
    public BottomListDialog setTitleString(String string) {
        mViewBinding.titleLine.setVisibility(View.VISIBLE);
        mViewBinding.tvTitle.setVisibility(View.VISIBLE);
        mViewBinding.tvTitle.setText(string);
        return this;
    }

    /**
     * Only stored here; it applies to rows as they are next bound, so set it before setNewData or
     * setSelectPosition.
     */
    public BottomListDialog setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
        return this;
    }
}
