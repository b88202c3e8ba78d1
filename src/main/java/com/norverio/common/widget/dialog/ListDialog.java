/*
 * Shows a bottom-anchored list of Items that can be dismissed by touching outside, with a check
 * icon on the row whose value equals selectValue. Tapping a row stores its value as selectValue,
 * then runs that item's own ClickListener, whose boolean result decides whether the dialog closes.
 * mAdapter is created in initView, so setNewData and setSelectValue depend on initView having run.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.databinding.CommonDialogListBinding;

import java.util.List;

public class ListDialog extends BaseViewBindingDialog<CommonDialogListBinding> {

    private BaseQuickAdapter<Item, BaseViewHolder> mAdapter;

    public ListDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Starts as an empty string rather than null so convert can call equals on it before anything
     * is selected. Unless some item's value is "", no row shows the check.
     */
    private String selectValue = "";

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.common_item_dlalog_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ListDialog.Item item) {
                holder.setText(R.id.tv_content, item.name)
                        .setVisible(R.id.iv_select, selectValue.equals(item.value));
            }
        };
        // selectValue is set before the action runs, so the action and any later redraw see the
        // new choice.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectValue = mAdapter.getItem(position).value;
            boolean isDismiss = mAdapter.getItem(position).getAction().click(mAdapter.getItem(position));
            if (isDismiss) {
                dismiss();
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        setMargin(15);
        setGravity(Gravity.BOTTOM);
        setCancelOutSide(true);
    }


    public ListDialog setTitleString(String title) {
        mViewBinding.tvTitle.setText(title);
        return this;
    }


    public ListDialog setNewData(List<ListDialog.Item> list) {
        mAdapter.setList(list);
        return this;
    }

    /**
     * Rebinds every row so the check icon moves, then scrolls to the first row whose value
     * matches. With values a, b, b, selecting b scrolls to position 1, and with no match the
     * scroll position stays where it was.
     */
    public ListDialog setSelectValue(final String value) {
        selectValue = value;
        mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size());
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).value.equals(selectValue)) {
                mViewBinding.rvContent.scrollToPosition(i);
                break;
            }
        }
        return this;
    }

    /**
     * name is the shown text, value identifies the row for selection, and action runs when the row
     * is tapped.
     */
    public static final class Item {
        public String name;
        public String value;

        public ClickListener<Item> action;

        public Item(String name, String value, ClickListener<Item> action) {
            this.name = name;
            this.value = value;
            this.action = action;
        }

        public ClickListener<Item> getAction() {
            return action;
        }
    }
}
