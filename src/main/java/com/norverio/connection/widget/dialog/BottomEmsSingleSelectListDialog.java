/*
 * A bottom-anchored dialog that lists the names of ValueBean items in a RecyclerView through an
 * adapter built on mList. setNewData refills mList in place. An item tap finds the item in mList
 * by position, reports it to the select listener, then closes the dialog. The title stays hidden
 * until a non-empty one is set.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ICallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom list of options with an optional title; tapping one reports it and closes the list.
 */
public class BottomEmsSingleSelectListDialog extends AppCompatDialog {
    /**
     * One list instance backs the adapter and is cleared and refilled rather than replaced, so
     * click positions index the same data the adapter shows.
     */
    private final List<ValueBean> mList = new ArrayList<>();
    private final BaseQuickAdapter<ValueBean, BaseViewHolder> mAdapter;
    private final TextView tvTitle;
    private ICallback<ValueBean> selectListener;

    public BottomEmsSingleSelectListDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.view_bottom_ems_single_select_dialog_lib);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.GONE);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        mAdapter = new BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.local_item_ems_single_select, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ValueBean item) {
                holder.setText(R.id.tv_name, item.getName());
            }
        };
        // The dialog is dismissed even when no listener is set.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectListener != null) {
                // position can index mList directly because the adapter was built on that same
                // list.
                selectListener.action(mList.get(position));
            }
            dismiss();
        });
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(mAdapter);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // This runs on every show and pins the dialog to the bottom at full width, with the
            // height wrapping its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public BottomEmsSingleSelectListDialog setTitleString(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the header again.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public BottomEmsSingleSelectListDialog setNewData(List<ValueBean> list) {
        mList.clear();
        // A null list leaves the dialog empty rather than failing.
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.setList(mList);
        return this;
    }

    public BottomEmsSingleSelectListDialog setSelectListener(ICallback<ValueBean> listener) {
        this.selectListener = listener;
        return this;
    }
}
