/*
 * Shows pending upgrade tasks as a list, one row per device serial with a line per firmware part
 * in the form "name old->new". The user can upgrade them, stop being reminded about them, or
 * cancel. The list given to setTaskData is kept in the data field so that both action buttons can
 * join every task id with commas, hand that string to the ClickCallBack, and then dismiss. Cancel
 * dismisses without calling the callback.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.DialogUpgradeTaskBinding;
import com.norverio.connection.widget.BaseDialog;

import java.util.List;

public class UpgradeTaskDialog extends BaseDialog<DialogUpgradeTaskBinding> {

    public UpgradeTaskDialog(Context context) {
        super(context);
        setMargin(30f);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_upgrade_task) {
            @Override
            protected void convert(BaseViewHolder helper, TaskItem item) {
                // The title is the localized serial label, a colon and the serial. A null deviceSn
                // shows as the text "null".
                helper.setText(R.id.tv_title, getContext().getString(R.string.upgrade_device_sn) + ":" + item.deviceSn);
                StringBuilder builder = new StringBuilder();
                // A task with a null versionList still gets a row with its title, but the version
                // text is empty.
                if (item.versionList != null) {
                    for (VersionItem versionItem : item.versionList) {
                        // Each version item adds one newline-terminated line, for example "name
                        // 1.0->1.1\n", so a non-empty text always ends with a line break.
                        builder.append(versionItem.versionName).append(" ").append(versionItem.oldVersion).append("->").append(versionItem.newVersion).append("\n");
                    }
                }
                helper.setText(R.id.tv_firmware_version, builder.toString());
            }
        };


        mViewBinding.rvTaskInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvTaskInfo.setAdapter(mAdapter);
        mViewBinding.rvTaskInfo.setHasFixedSize(true);
        mViewBinding.rvTaskInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets only a bottom gap of 10sp converted to pixels, so the spacing
                // follows the user's font scale.
                outRect.set(0, 0, 0, SizeUtils.sp2px(10));
            }
        });
        // Debounced so that a quick double tap does not report the same tasks twice. For task ids
        // "a", "b" and "c" the callback gets "a,b,c"; the comma is added only before the second
        // and later ids, and an empty list gives "".
        ClickUtils.applySingleDebouncing(mViewBinding.tvNotNotice, v -> {
            // With no callback or no data the tap does nothing and the dialog stays open.
            if (clickCallBack == null || data == null) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (TaskItem datum : data) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(datum.taskId);
            }
            clickCallBack.notNotice(builder.toString());
            dismiss();
        });

        // Joins the ids the same way as the not-notice button but reports them through upgrade
        // instead.
        ClickUtils.applySingleDebouncing(mViewBinding.tvUpgrade, v -> {
            if (clickCallBack == null || data == null) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (TaskItem datum : data) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(datum.taskId);
            }
            clickCallBack.upgrade(builder.toString());
            dismiss();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> {
            dismiss();
        });
    }

    public UpgradeTaskDialog setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
        return this;
    }

    private ClickCallBack clickCallBack;

    /**
     * Data is only stored while the adapter exists. If this runs before initView has created the
     * adapter, the list is dropped, data stays null and both action buttons do nothing.
     */
    public UpgradeTaskDialog setTaskData(List<TaskItem> data) {
        if (mAdapter != null) {
            this.data = data;
            mAdapter.setList(data);
        }
        return this;
    }


    private BaseQuickAdapter<TaskItem, BaseViewHolder> mAdapter;
    private List<TaskItem> data;

    public static final class TaskItem {
        public String taskId;
        public String deviceSn;
        public List<VersionItem> versionList;
    }

    public static final class VersionItem {
        public String versionName;
        public String oldVersion;
        public String newVersion;
    }

    /**
     * Both methods receive the comma-joined task ids built by the button handlers.
     */
    public interface ClickCallBack {
        void notNotice(String data);

        void upgrade(String data);
    }
}
