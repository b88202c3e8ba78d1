/*
 * Shows a bottom-anchored list in which tapping a row flips that item's selected flag. When
 * withSelectAll is set, row 0 becomes a select-all row: it sets every row, and it is itself
 * updated to match the others. The adapter is built in initView, and setDataList relies on it
 * existing. The confirm button gathers the selected items from dataList, leaving out row 0 when it
 * is the select-all row, and passes them to IConfirmCallback.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogMultiSelectBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.data.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 多选项的Dialog
 * 返回选中的ItemData数据
 * */
public class MultiSelectDialog extends BaseViewBindingDialog<CommonDialogMultiSelectBinding> {

    /**
     * ArrayList.addAll stores the same ItemData references that the click handler gets from the
     * adapter. Toggling a row therefore also changes the entry held here.
     */
    private final List<ItemData> dataList = new ArrayList<>();
    private BaseQuickAdapter<ItemData, BaseViewHolder> mAdapter;
    /**
     * When true, index 0 of dataList is the select-all entry rather than a real choice.
     */
    private boolean withSelectAll = false;

    public MultiSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        setMargin(12f);

        mAdapter = new BaseQuickAdapter<ItemData, BaseViewHolder>(R.layout.common_item_multi_select) {
            @Override
            protected void convert(BaseViewHolder viewHolder, ItemData bean) {
                viewHolder.setText(R.id.tv_name, bean.name)
                        .setImageResource(R.id.iv_select, bean.isSelect() ? R.drawable.common_icon_select : R.drawable.common_icon_unselect)
                        .setGone(R.id.v_line, viewHolder.getBindingAdapterPosition() == mAdapter.getData().size() - 1);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ItemData data = mAdapter.getItem(position);
            if (withSelectAll) {
                if (position==0) {
                    // Row 0's new state is pushed to every row, including row 0. For example, if
                    // row 0 is unselected, a tap selects all rows.
                    boolean isSelect = !data.isSelect();
                    for (int i=0; i<dataList.size(); i++) {
                        dataList.get(i).setSelect(isSelect);
                    }
                    // 刷新数据
                    mAdapter.notifyDataSetChanged();
                } else {
                    data.setSelect(!data.isSelect());
                    mAdapter.notifyItemChanged(position);

                    // 刷新全选
                    if (dataList.size() > 1) {
                        dataList.get(0).setSelect(isSelectAll());
                        mAdapter.notifyItemChanged(0);
                    }
                }
                return;
            }
            // 修改Item，刷新数据
            data.setSelect(!data.isSelect());
            mAdapter.notifyItemChanged(position);
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));

        // 防止列表刷闪动
        DefaultItemAnimator animator = (DefaultItemAnimator) mViewBinding.rvContent.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * 判断是否全选了
     * */
    private boolean isSelectAll() {
        // Starts at 1 to skip the select-all row. With no rows after row 0 it returns true.
        for (int i=1; i<dataList.size(); i++) {
            // 其中任意一项没选择
            if (!dataList.get(i).isSelect()) return false;
        }
        return true;
    }

    public MultiSelectDialog setTitleString(String msg) {
        mViewBinding.tvTitle.setText(msg);
        return this;
    }

    public MultiSelectDialog setCancelString(String cancel, Runnable cancelListener) {
        mViewBinding.tvCancel.setText(cancel);
        // Cancel does not dismiss the dialog itself; closing it is left to cancelListener. A null
        // listener makes the button do nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> {
            if (cancelListener != null) {
                cancelListener.run();
            }
        });
        return this;
    }

    public MultiSelectDialog setConfirmString(String confirm, IConfirmCallback confirmCallback) {
        mViewBinding.tvConfirm.setText(confirm);
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            if (confirmCallback != null) {
                List<ItemData> selectList = new ArrayList<>();
                // Index 0 is skipped only when it is the select-all row, so that row is never
                // returned as a choice.
                int start = withSelectAll ? 1 : 0;
                for (int i=start; i<dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        selectList.add(dataList.get(i));
                    }
                }
                confirmCallback.onSelect(selectList);
            }
        });
        return this;
    }

    public MultiSelectDialog setDataList(List<ItemData> dataList, boolean withSelectAll) {
        this.withSelectAll = withSelectAll;
        this.dataList.clear();
        this.dataList.addAll(dataList);
        // Needs mAdapter, so it must be called after initView has run.
        mAdapter.setList(dataList);
        return this;
    }

    public interface IConfirmCallback {
        void onSelect(List<ItemData> selectList);
    }
}
