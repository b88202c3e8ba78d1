/*
 * Dialog with a title and a list of strings, each row with its own copy action, plus a copy-all
 * action, a confirm button and an optional previous-step button. Row copy and copy-all both put
 * text on the clipboard and show the same success toast. setCopyTextList decides whether the list
 * and copy-all views are visible and feeds the strings to the adapter that initView creates.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.databinding.LocalDialogEmanagerListTipLibBinding;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class EmanagerListTipDialog extends BaseViewBindingDialog<LocalDialogEmanagerListTipLibBinding> {
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public EmanagerListTipDialog(@NonNull Context context) {
        super(context);
        setMargin(50);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter starts empty; rows arrive only through setCopyTextList.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.local_layout_item_list_tip_copy) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_name, s);
            }
        };
        // Registering tv_copy as a child click view routes its taps to the listener below, which
        // copies only that row's string.
        mAdapter.addChildClickViewIds(R.id.tv_copy);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClipboardUtils.copyText(mAdapter.getItem(position));
            ToastUtils.showShort(R.string.local_copy_success);
        });

        mViewBinding.rvCopy.setAdapter(mAdapter);
        mViewBinding.rvCopy.setLayoutManager(new LinearLayoutManager(getContext()));

        ClickUtils.applySingleDebouncing(mViewBinding.tvCopyAll, view -> {
            // Every entry, the last included, is followed by a newline, so items a and b copy as
            // a, newline, b, newline.
            StringBuilder stringBuilder = new StringBuilder();
            for (String listItem : mAdapter.getData()) {
                stringBuilder.append(listItem).append("\n");
            }
            ClipboardUtils.copyText(stringBuilder.toString());
            ToastUtils.showShort(R.string.local_copy_success);
        });
    }

    public EmanagerListTipDialog setTitleString(String str) {
        mViewBinding.tvTitle.setText(str);
        return this;
    }

    /**
     * The callback always receives null, and the dialog dismisses after it runs, or at once when
     * it is null.
     */
    public EmanagerListTipDialog setConfirmString(String confirmString, ICallback<Void> callback) {
        mViewBinding.layoutBottom.tvNextStep.setText(confirmString);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, view -> {
            if (callback != null) {
                callback.action(null);
            }
            dismiss();
        });
        return this;
    }

    public EmanagerListTipDialog setCancelString(String str, ICallback<Void> callback) {
        mViewBinding.layoutBottom.tvPreviousStep.setText(str);
        // The previous-step group becomes visible only once this setter is called.
        mViewBinding.layoutBottom.groupPrevious.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvPreviousStep, view -> {
            if (callback != null) {
                callback.action(null);
            }
            dismiss();
        });
        return this;
    }

    public EmanagerListTipDialog setCopyTextList(List<String> list) {
        // A null or empty list hides both the list and copy-all and leaves the adapter's earlier
        // data as it was.
        if (list == null || list.isEmpty()) {
            mViewBinding.rvCopy.setVisibility(View.GONE);
            mViewBinding.tvCopyAll.setVisibility(View.GONE);
            return this;
        }

        // If initView has not yet created mAdapter, the strings are not stored, though the views
        // below are still made visible.
        if (mAdapter != null) {
            mAdapter.setList(list);
        }

        mViewBinding.rvCopy.setVisibility(View.VISIBLE);
        // Copy-all is shown only for two or more strings. With a single string, only that row's
        // own copy action remains.
        mViewBinding.tvCopyAll.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);

        return this;
    }
}
