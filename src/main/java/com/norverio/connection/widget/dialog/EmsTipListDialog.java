/*
 * Shows a numbered vertical list of name and value tips. The constructor builds a BaseQuickAdapter
 * over ValueBean items and attaches it to the list with a linear layout and a spacing decoration,
 * so setData can be called before show; setData hands the items to the adapter.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalDialogEmsTipListBinding;

import java.util.List;

public class EmsTipListDialog extends BaseViewBindingDialog<LocalDialogEmsTipListBinding> {

    private BaseQuickAdapter<ValueBean, BaseViewHolder> mAdapter;

    public EmsTipListDialog(@NonNull Context context) {
        super(context);
        setMargin(30);
        initList();
    }

    private void initList() {
        mAdapter = new BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.local_item_dialog_tip_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ValueBean data) {
                // The number comes from the binding position plus one, so the third item reads "3.
                // name" with its value on the content line.
                holder.setText(R.id.tv_title, String.format("%s. %s", holder.getBindingAdapterPosition() + 1, data.getName()))
                        .setText(R.id.tv_content, data.getValue());
            }
        };
        mViewBinding.rvTip.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvTip.setAdapter(mAdapter);
        mViewBinding.rvTip.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // outRect.set overwrites whatever super wrote, giving every item, including the
                // last, only a 24dp bottom gap.
                outRect.set(0, 0, 0, SizeUtils.dp2px(24));
            }
        });
    }

    public EmsTipListDialog setData(List<ValueBean> data) {
        if (mAdapter != null) {
            // setList replaces the adapter's items rather than appending to them.
            mAdapter.setList(data);
        }
        return this;
    }
}
