/*
 * Bottom-anchored dialog that lists name/value items with check icons and lets the user tick
 * several of them, handing the ticked items to ISelectListener on confirm. setNewData fills mList,
 * putting a select-all row first in edit mode, and setSelectValue fills selectList. Both use
 * mAdapter, which initView creates. Taps change only selectList, and each redraw recomputes every
 * row's icon from it. canEdit gates both tapping and reporting, so a read-only dialog only
 * displays the preset selection.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalDialogBottomMultiSelectListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomMultiSelectListDialog extends BaseViewBindingDialog<LocalDialogBottomMultiSelectListBinding> {

    /**
     * Equality and hash use both name and value, so contains and remove on selectList match items
     * by content, and freshly built items passed to setSelectValue tick the matching rows.
     */
    public static final class MultiSelectListItem{
        public String name; //展示名
        public String value; //值

        public MultiSelectListItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MultiSelectListItem that = (MultiSelectListItem) o;
            return Objects.equals(name, that.name) && Objects.equals(value, that.value);
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }
    }

    public interface ISelectListener {
        void onSelect(List<MultiSelectListItem> list);
    }

    private final List<MultiSelectListItem> mList = new ArrayList<>();
    private final List<MultiSelectListItem> selectList = new ArrayList<>();
    private BaseQuickAdapter<MultiSelectListItem, BaseViewHolder> mAdapter;
    private ISelectListener iSelectListener;
    /**
     * Synthetic row that setNewData puts at index 0 of mList. Its label is read from the top
     * activity when the dialog is constructed, and its value only tells it apart from real items.
     */
    private final MultiSelectListItem ITEM_ALL = new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_select_all), "MultiSelectListItem_ITEM_ALL");

    public BottomMultiSelectListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        (mAdapter = new BaseQuickAdapter<MultiSelectListItem, BaseViewHolder>(R.layout.local_item_bottom_multi_select_list, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MultiSelectListItem item) {
                // The divider is hidden on the last row only. The icon is ticked when the item is
                // in selectList or when every real item is selected, which is how the select-all
                // row shows its own state.
                holder.setText(R.id.tv_name, item.name)
                        .setVisible(R.id.v_divider_line, holder.getBindingAdapterPosition() != mAdapter.getItemCount() - 1)
                        .setImageResource(R.id.iv_select, isSelectAll() || selectList.contains(item) ? R.drawable.local_icon_select_red : R.drawable.local_icon_unselect_gray);
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            if (!canEdit) {
                return;
            }
            // Position 0 is the select-all row here, because taps are ignored unless canEdit is
            // true, and in that mode setNewData puts the row first for any non-empty list. With 3
            // real items and 3 selected, a tap clears selectList. With fewer selected, it copies
            // mList and drops the synthetic row, leaving the 3 real items.
            if (position == 0) {
                if (isSelectAll()) {
                    selectList.clear();
                } else {
                    selectList.clear();
                    selectList.addAll(mList);
                    selectList.remove(ITEM_ALL);
                }
            } else {
                if (selectList.contains(mAdapter.getItem(position))) {
                    selectList.remove(mAdapter.getItem(position));
                } else {
                    selectList.add(mAdapter.getItem(position));
                }
            }
            // One tap can change the select-all row's icon as well as the tapped row, so every row
            // is redrawn.
            mAdapter.notifyDataSetChanged();
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);

        setMargin(20);
        setGravity(Gravity.BOTTOM);

        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> this.dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (canEdit) {
                if (iSelectListener != null) {
                    // The listener receives a copy of selectList, not the dialog's own list.
                    iSelectListener.onSelect(new ArrayList<>(selectList));
                }
            }
            this.dismiss();
        });
    }

    // Only meaningful when the "select all" entry heads the list
    private boolean isSelectAll() {
        // Example: 3 real items plus the select-all row make mList size 4, so everything counts as
        // selected once selectList holds 3 items.
        return mList.contains(ITEM_ALL) && selectList.size() == mList.size() - 1;
    }

    private boolean canEdit = true;

    public BottomMultiSelectListDialog canEdit(boolean canEdit) {
        this.canEdit = canEdit;
        return this;
    }

    public BottomMultiSelectListDialog setNewData(@NonNull List<MultiSelectListItem> list) {
        mList.clear();

        // The select-all row is never added for an empty list, and only when canEdit is already
        // true, so canEdit(...) has to be called before this for the row to match the mode.
        if (canEdit && !list.isEmpty()) {
            mList.add(ITEM_ALL);
        }

        mList.addAll(list);
        // mAdapter is created in initView, so this call needs initView to have run first.
        mAdapter.setList(mList);

        return this;
    }

    public BottomMultiSelectListDialog setSelectValue(List<MultiSelectListItem> value) {
        selectList.clear();
        selectList.addAll(value);
        mAdapter.notifyDataSetChanged();

        return this;
    }

    public BottomMultiSelectListDialog setSelectListener(ISelectListener listener) {
        this.iSelectListener = listener;
        return this;
    }
}
