/*
 * A bottom-aligned dialog lists the parameters of all groups in one flat list, showing a group
 * header only above the first row of each run of the same group. setNewData flattens the groups
 * into the adapter and into groupNames, which holds one name per row, and it copies the
 * preselection into checkedList. Row taps toggle membership in checkedList. setNewData touches
 * mAdapter and the binding, so initView must have run before it.
 */
package com.norverio.analysis.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisDialogChartParamBinding;
import com.norverio.common.data.analysis.GroupParamBean;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice of a chart's parameters, grouped as getParam builds them. Confirm hands a new
 * list of the ticked parameters to the listener; an empty choice is refused.
 */
public class ChartParamMultiDialog extends BaseViewBindingDialog<AnalysisDialogChartParamBinding> {
    private BaseQuickAdapter<ParamBean, BaseViewHolder> mAdapter;
    /**
     * Index i holds the group name of adapter row i. It must stay the same length as the adapter
     * data, because convert reads it by row position.
     */
    private final List<String> groupNames = new ArrayList<>();
    /**
     * Toggling and ticking use contains and remove, so items match by ParamBean equality. A
     * preselected item is ticked only if it equals a row's item.
     */
    private final List<ParamBean> checkedList = new ArrayList<>();
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onSelect(List<ParamBean> dataList);
    }

    public ChartParamMultiDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        mAdapter = new BaseQuickAdapter<ParamBean, BaseViewHolder>(R.layout.analysis_item_chart_param) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ParamBean item) {
                // Example: with rows from groups A, A, B, headers show on rows 0 and 2 and are
                // hidden on row 1.
                int position = holder.getBindingAdapterPosition();
                String group = groupNames.get(position);
                boolean firstOfGroup = position == 0 || !group.equals(groupNames.get(position - 1));
                holder.setText(R.id.tv_group, group)
                        .setGone(R.id.tv_group, !firstOfGroup)
                        .setText(R.id.tv_name, item.getTagName())
                        .setImageResource(R.id.iv_select, checkedList.contains(item) ? R.drawable.common_icon_select : R.drawable.common_icon_unselect);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ParamBean item = mAdapter.getItem(position);
            // remove returns false when the item was absent, so this single branch both unticks
            // and ticks.
            if (!checkedList.remove(item)) {
                checkedList.add(item);
            }
            // Only the tapped row is rebound, which is enough because no other row's tick depends
            // on it.
            mAdapter.notifyItemChanged(position);
        });
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.tvTitle.setText(R.string.common_parameter_selection);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (checkedList.isEmpty()) {
                ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
                return;
            }
            if (listener != null) {
                // A copy is passed, so later toggles in this dialog do not change the list the
                // listener kept.
                listener.onSelect(new ArrayList<>(checkedList));
            }
            dismiss();
        });
    }

    public ChartParamMultiDialog setNewData(List<GroupParamBean> groupList, List<ParamBean> selectList) {
        List<ParamBean> all = new ArrayList<>();
        groupNames.clear();
        if (groupList != null) {
            for (GroupParamBean group : groupList) {
                for (ParamBean paramBean : group.getParamList()) {
                    all.add(paramBean);
                    // A null group name is stored as "" so that equals in convert cannot hit null.
                    // Adjacent groups with the same name, or with both names null, share one
                    // header.
                    groupNames.add(group.groupName == null ? "" : group.groupName);
                }
            }
        }
        // The selection is replaced, not merged, on every call.
        checkedList.clear();
        if (selectList != null) {
            checkedList.addAll(selectList);
        }
        mAdapter.setList(all);
        mViewBinding.tvEmpty.setVisibility(all.isEmpty() ? View.VISIBLE : View.GONE);
        return this;
    }

    public ChartParamMultiDialog setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        return this;
    }
}
