/*
 * Bottom-anchored multi-select list. Callers fill the rows with setNewData, optionally with a
 * leading select-all row, preset ticks with setSelectValue, and receive the chosen items through
 * ISelectListener when confirm is tapped. Row clicks toggle membership in selectList, which the
 * adapter reads to draw each checkmark. checkSelectAll ticks the select-all row when the count of
 * ticked rows reaches the number of other rows. Those setters use mAdapter, which initView
 * creates, so initView must have run before they are called.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalDialogMultiChoiceBottomListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiChoiceBottomListDialog extends BaseViewBindingDialog<LocalDialogMultiChoiceBottomListBinding> {

    public static final String VALUE_ALL = "all";
    /**
     * Sentinel row for select-all, whose label is read from the top activity's resources once,
     * when the class is first loaded. Because equality compares name and value, any item with this
     * label and "all" counts as the select-all row.
     */
    public static final MultiSelectListItem ITEM_ALL = new MultiSelectListItem(ActivityUtils.getTopActivity().getString(R.string.local_select_all), VALUE_ALL);

    private BaseQuickAdapter<MultiSelectListItem, BaseViewHolder> mAdapter;
    /**
     * Rows currently shown, with ITEM_ALL at index 0 when it is enabled; the adapter is handed
     * this same list.
     */
    private final List<MultiSelectListItem> mList = new ArrayList<>();
    /**
     * Ticked items; it may hold ITEM_ALL, which the confirm handler filters out before reporting.
     */
    private final List<MultiSelectListItem> selectList = new ArrayList<>();
    private ISelectListener iSelectListener;

    public MultiChoiceBottomListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new BaseQuickAdapter<MultiSelectListItem, BaseViewHolder>(R.layout.local_item_bottom_multi_choice_list, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MultiSelectListItem item) {
                // The divider is hidden only on the last row, and the tick icon follows membership
                // in selectList.
                holder.setText(R.id.tv_name, item.name)
                        .setVisible(R.id.v_divider_line, holder.getBindingAdapterPosition() != mAdapter.getItemCount() - 1)
                        .setVisible(R.id.iv_select, selectList.contains(item));
            }
        };

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping select-all while it is ticked clears everything; otherwise every row,
            // ITEM_ALL included, becomes ticked.
            if (ITEM_ALL.equals(mAdapter.getItem(position))) {
                if (selectList.contains(ITEM_ALL)) {
                    selectList.clear();
                } else {
                    selectList.clear();
                    selectList.addAll(mAdapter.getData());
                }
            } else {
                // Toggles one row, then rechecks select-all. With three real rows plus ITEM_ALL,
                // ticking the third makes selectList size 3, which equals 4 - 1, so ITEM_ALL is
                // added.
                if (selectList.contains(mAdapter.getItem(position))) {
                    selectList.remove(mAdapter.getItem(position));
                } else {
                    selectList.add(mAdapter.getItem(position));
                }
                checkSelectAll();
            }
            // A full refresh is used because a select-all change alters the tick on every row.
            mAdapter.notifyDataSetChanged();
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        setGravity(Gravity.BOTTOM);

        //取消
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel2, view -> {
            dismiss();
        });

        //确认
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // Walks mList rather than selectList, so items come back in display order, not tap
            // order, and ITEM_ALL is dropped. With nothing ticked the listener gets an empty list.
            List<MultiSelectListItem> list = new ArrayList<>();
            if (mList != null && !mList.isEmpty()) {
                for (MultiSelectListItem item : mList) {
                    if (selectList.contains(item) && !ITEM_ALL.equals(item)) {
                        list.add(item);
                    }
                }
            }

            if (iSelectListener != null) {
                iSelectListener.onSelect(list);
            }
            dismiss();
        });
    }

    public void setTitle(String title) {
        mViewBinding.tvTitle.setText(title);
        mViewBinding.tvTitle.setVisibility(View.VISIBLE);
    }

    public void showTopTitle(boolean show) {
        if (show) {
            mViewBinding.clTopTitle.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.clTopTitle.setVisibility(View.GONE);
        }
    }

    public void showBottomCancel(boolean show) {
        if (show) {
            mViewBinding.clBottomCancel.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.clBottomCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the rows without a select-all entry. Current ticks are kept, so items equal to new
     * rows stay ticked.
     */
    public MultiChoiceBottomListDialog setNewData(List<MultiSelectListItem> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.setList(mList);

        return this;
    }

    public MultiChoiceBottomListDialog setNewData(List<MultiSelectListItem> list, boolean withAll) {
        mList.clear();
        mList.addAll(list);
        if (withAll) {
            // Select-all is inserted first and then rechecked, so it starts ticked if the existing
            // selection already covers all other rows.
            mList.add(0, ITEM_ALL);
            checkSelectAll();
        }
        mAdapter.setList(mList);

        return this;
    }

    private void checkSelectAll() {
        // Acts only when the select-all row is shown. ITEM_ALL is removed first so it is not
        // counted, then re-added if the remaining ticks equal the number of other rows; this is a
        // count, so ticks for items not in mList also count.
        if (mList.contains(ITEM_ALL)) {
            selectList.remove(ITEM_ALL);
            if (selectList.size() == mList.size() - 1) {
                selectList.add(ITEM_ALL);
            }
        }
    }

    /**
     * Replaces the whole selection; ITEM_ALL may be passed or left out, since checkSelectAll
     * recomputes it.
     */
    public MultiChoiceBottomListDialog setSelectValue(List<MultiSelectListItem> list) {
        selectList.clear();
        selectList.addAll(list);
        checkSelectAll();
        mAdapter.notifyDataSetChanged();

        return this;
    }

    public MultiChoiceBottomListDialog setSelectListener(ISelectListener iSelectListener) {
        this.iSelectListener = iSelectListener;

        return this;
    }

    public static final class MultiSelectListItem {
        public String name;
        public String value;

        public MultiSelectListItem(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Content equality on both fields lets contains and remove on selectList match separately
         * built items.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            MultiSelectListItem item = (MultiSelectListItem) object;
            return Objects.equals(name, item.name) && Objects.equals(value, item.value);
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes with multiplier 31, counting a null field as 0, which
            // keeps it consistent with equals.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }
    }

    public interface ISelectListener {
        void onSelect(List<MultiSelectListItem> list);
    }
}
