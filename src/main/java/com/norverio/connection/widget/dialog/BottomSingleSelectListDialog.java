/*
 * Bottom-anchored dialog that lists items with a name and an optional description and lets the
 * user tick one, reporting it through ISelectListener on confirm. The choice is held only as
 * selectPos, an index into mList. Item taps and setSelectValue set it, and each redraw compares it
 * with every row's adapter position. setNewData should run before setSelectValue, because the
 * value lookup scans mList.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalDialogBottomSingleSelectListBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomSingleSelectListDialog extends BaseViewBindingDialog<LocalDialogBottomSingleSelectListBinding> {

    public static class SelectListItem{
        public String name; //展示名
        public String value; //值
        public String des; //在名称下方的描述

        /**
         * Arguments come in value, name, des order, unlike the field declarations.
         */
        public SelectListItem(String value, String name, String des) {
            this.name = name;
            this.des = des;
            this.value = value;
        }
    }

    public interface ISelectListener {
        void onSelect(SelectListItem item);
    }

    private final List<SelectListItem> mList = new ArrayList<>();
    private BaseQuickAdapter<SelectListItem, BaseViewHolder> mAdapter;
    private ISelectListener iSelectListener;
    private int selectPos = -1; //不选择 -1

    public BottomSingleSelectListDialog(@NonNull Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        super.initView();
        (mAdapter = new BaseQuickAdapter<SelectListItem, BaseViewHolder>(R.layout.local_item_bottom_single_select_list, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SelectListItem item) {
                // The description line is removed from layout when des is null or empty, and a
                // row's icon is ticked only where its adapter position equals selectPos.
                holder.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_des, item.des)
                        .setImageResource(R.id.iv_select, holder.getBindingAdapterPosition() == selectPos ? R.drawable.local_icon_select_green : R.drawable.local_icon_unselect)
                        .setGone(R.id.tv_des, TextUtils.isEmpty(item.des));
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            // Tapping any row, including the one already ticked, just moves the tick there and
            // redraws all rows. Nothing is reported until confirm.
            selectPos = position;
            mAdapter.notifyDataSetChanged();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);

        setMargin(20);
        setGravity(Gravity.BOTTOM);

        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> this.dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            // With no tick (selectPos -1), confirm only dismisses. Otherwise the listener gets the
            // mList item at selectPos.
            if (iSelectListener != null && selectPos != -1) {
                iSelectListener.onSelect(mList.get(selectPos));
            }
            this.dismiss();
        });
    }

    public BottomSingleSelectListDialog setNewData(@NonNull List<SelectListItem> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.setList(mList);
        return this;
    }

    public BottomSingleSelectListDialog setSelectValue(String value) {
        selectPos = -1;
        // The scan stops at the first item whose value equals the argument. For values a, b, b and
        // argument b, selectPos becomes 1. No match leaves -1, which clears any earlier tick.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).value.equals(value)) {
                selectPos = i;
                break;
            }
        }
        mAdapter.notifyDataSetChanged();

        return this;
    }

    public BottomSingleSelectListDialog setSelectListener(ISelectListener listener) {
        this.iSelectListener = listener;
        return this;
    }
}
