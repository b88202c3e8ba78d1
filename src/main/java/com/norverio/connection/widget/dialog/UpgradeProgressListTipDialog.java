/*
 * Shows the firmware upgrade status of a list of devices, by serial number, in a dialog that
 * switches between an in-progress view and a result view. initView builds two lists that share one
 * row layout, along with their copy actions. setDataList computes the shared isAllFinish flag
 * first, and the row binders read that flag to decide whether each row gets a copy button. While
 * any device is unfinished, the dialog shows a progress bar and one list of every device. Once all
 * are finished, it splits them into a failed list and a succeeded list, and its bottom button
 * hands either the retryable failures or a plain next step to the ICallback.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalDialogUpgradeProgressListTipLibBinding;
import com.norverio.connection.ems.net.response.CheckIfDeviceApplyToEmsResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chainable setters return the dialog, so title, data and callback can be set in one expression.
 */
public class UpgradeProgressListTipDialog extends BaseViewBindingDialog<LocalDialogUpgradeProgressListTipLibBinding> {

    /**
     * Feeds the upper list, which holds the failed devices once all are finished, or every device
     * while the upgrade is still running.
     */
    private BaseQuickAdapter<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean, BaseViewHolder> mAdapter;
    /**
     * Feeds the lower list, which is used only for succeeded devices in the finished state.
     */
    private BaseQuickAdapter<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean, BaseViewHolder> mAdapter2;

    /**
     * Defaults to false and is set only by setDataList for a non-empty list. Both row binders read
     * it, so it must be current before a list is handed to an adapter.
     */
    private boolean isAllFinish;

    private ICallback callback;

    public UpgradeProgressListTipDialog(@NonNull Context context) {
        super(context);
        setMargin(50);
        setCancelOutSide(false);
    }

    @Override
    protected void initView() {
        super.initView();

        // Binds one device row: its serial number, a copy button shown only when all devices are
        // finished, and a status icon chosen by upgrade state.
        mAdapter = new BaseQuickAdapter<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean, BaseViewHolder>(R.layout.local_layout_item_upgrade_list_tip) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean item) {
                holder.setText(R.id.tv_name, item.getDeviceSn())
                        .setGone(R.id.tv_copy, !isAllFinish);
                ImageView imageView = holder.getView(R.id.iv_status);
                // Rows are recycled, so a loading animation left over from an earlier item is
                // stopped before a new background is chosen.
                if (imageView.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) imageView.getBackground()).stop();
                }
                // Success is checked first, then failure, then upgrading. An item in none of these
                // states keeps the recycled row's old background, with its animation stopped.
                if (item.isUpgradeSuccess()) {
                    imageView.setBackgroundResource(R.drawable.day_seclect);
                } else if (item.isUpgradeFail()) {
                    imageView.setBackgroundResource(R.drawable.cancel);
                } else if (item.isUpgrading()) {
                    imageView.setBackgroundResource(R.drawable.loading_anim);
                    ((AnimationDrawable) imageView.getBackground()).start();
                }
            }
        };
        // Tapping a row's copy button puts that row's serial number on the clipboard and shows a
        // short toast.
        mAdapter.addChildClickViewIds(R.id.tv_copy);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClipboardUtils.copyText(mAdapter.getItem(position).getDeviceSn());
            ToastUtils.showShort(R.string.local_copy_success);
        });
        mViewBinding.rvCopy.setAdapter(mAdapter);
        mViewBinding.rvCopy.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 3 dp gap below every row.
        mViewBinding.rvCopy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(3));
            }
        });

        // Binds the same way as the upper list's binder, so changes to row binding need to be made
        // in both places.
        mAdapter2 = new BaseQuickAdapter<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean, BaseViewHolder>(R.layout.local_layout_item_upgrade_list_tip) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean item) {
                holder.setText(R.id.tv_name, item.getDeviceSn())
                        .setGone(R.id.tv_copy, !isAllFinish);
                ImageView imageView = holder.getView(R.id.iv_status);
                if (imageView.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) imageView.getBackground()).stop();
                }
                if (item.isUpgradeSuccess()) {
                    imageView.setBackgroundResource(R.drawable.day_seclect);
                } else if (item.isUpgradeFail()) {
                    imageView.setBackgroundResource(R.drawable.cancel);
                } else if (item.isUpgrading()) {
                    imageView.setBackgroundResource(R.drawable.loading_anim);
                    ((AnimationDrawable) imageView.getBackground()).start();
                }
            }
        };
        mAdapter2.addChildClickViewIds(R.id.tv_copy);
        mAdapter2.setOnItemChildClickListener((adapter, view, position) -> {
            ClipboardUtils.copyText(mAdapter2.getItem(position).getDeviceSn());
            ToastUtils.showShort(R.string.local_copy_success);
        });
        mViewBinding.rvCopy2.setAdapter(mAdapter2);
        mViewBinding.rvCopy2.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvCopy2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(3));
            }
        });

        // Joins every serial number in the upper list, each followed by a newline. For example,
        // rows A and B copy as "A\nB\n". Debouncing ignores rapid repeat taps.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCopyAll, v -> {
            StringBuilder sb = new StringBuilder();
            for (CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean item : mAdapter.getData()) {
                sb.append(item.getDeviceSn()).append("\n");
            }
            ClipboardUtils.copyText(sb.toString());
            ToastUtils.showShort(R.string.local_copy_success);
        });
        // Builds the same newline-joined copy as the upper list, but from the succeeded-device
        // list.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCopyAll2, v -> {
            StringBuilder sb = new StringBuilder();
            for (CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean item : mAdapter2.getData()) {
                sb.append(item.getDeviceSn()).append("\n");
            }
            ClipboardUtils.copyText(sb.toString());
            ToastUtils.showShort(R.string.local_copy_success);
        });
    }

    public UpgradeProgressListTipDialog setTitleString(String title) {
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    /**
     * Reads the states in one pass, then rebuilds the title, tips, lists and bottom buttons for
     * either the finished or the in-progress case. A null or empty list leaves the view and
     * isAllFinish untouched.
     */
    public UpgradeProgressListTipDialog setDataList(List<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            isAllFinish = true;
            boolean hasUpgrading = false;
            int finishCount = 0;
            // One pass sets three results. For example, states success, fail and upgrading give
            // isAllFinish false, hasUpgrading true and finishCount 2. Only isAllFinish and
            // finishCount are used afterwards.
            for (CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean bean : dataList) {
                // 是否全部升级完成
                isAllFinish = isAllFinish && (bean.isUpgradeSuccess() || bean.isUpgradeFail());
                // 是否还在升级中
                hasUpgrading = hasUpgrading || bean.isUpgrading();
                // 计算完成数量
                if (bean.isUpgradeSuccess() || bean.isUpgradeFail()) {
                    finishCount++;
                }
            }
            // Every item is a success or a failure here, so each item lands in exactly one of the
            // two lists.
            if (isAllFinish) {
                List<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean> failList = new ArrayList<>();
                List<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean> successList = new ArrayList<>();
                // These two lists run in parallel: the task id at index i belongs to the serial
                // number at index i. Only failures marked as retryable are added.
                List<String> retryTaskIdList = new ArrayList<>();
                List<String> retryDeviceSnList = new ArrayList<>();
                for (CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean item : dataList) {
                    if (item.isUpgradeFail()) {
                        failList.add(item);
                        if (item.isEnableRetryUpgrade()) {
                            retryTaskIdList.add(item.getTaskId());
                            retryDeviceSnList.add(item.getDeviceSn());
                        }
                    } else if (item.isUpgradeSuccess()) {
                        successList.add(item);
                    }
                }
                // Progress bar and second tip are hidden; the first tip is shown again further
                // down with result text.
                mViewBinding.upgradeProgress.setVisibility(View.GONE);
                mViewBinding.tvUpgradeTip.setVisibility(View.GONE);
                mViewBinding.tvUpgradeTip2.setVisibility(View.GONE);

                // 升级失败列表
                mViewBinding.layoutListUp.setVisibility(View.GONE);
                // The failed section appears only when something failed; its title is set here
                // because the in-progress view hides it.
                if (!failList.isEmpty()) {
                    mViewBinding.layoutListUp.setVisibility(View.VISIBLE);
                    mViewBinding.tvCopyTitle.setVisibility(View.VISIBLE);
                    mViewBinding.tvCopyTitle.setText(R.string.local_upgrade_fail_device_tip);
                    if (mAdapter != null) {
                        mAdapter.setList(failList);
                    }
                    // Copy-all appears only with more than one row, since a single row already has
                    // its own copy button.
                    mViewBinding.tvCopyAll.setVisibility(failList.size() > 1 ? View.VISIBLE : View.GONE);
                }

                // 升级成功列表
                mViewBinding.layoutListDown.setVisibility(View.GONE);
                // Mirrors the failed section for devices that succeeded.
                if (!successList.isEmpty()) {
                    mViewBinding.layoutListDown.setVisibility(View.VISIBLE);
                    mViewBinding.tvCopyTitle2.setVisibility(View.VISIBLE);
                    mViewBinding.tvCopyTitle2.setText(R.string.local_upgrade_success_device_tip);
                    if (mAdapter2 != null) {
                        mAdapter2.setList(successList);
                    }
                    mViewBinding.tvCopyAll2.setVisibility(successList.size() > 1 ? View.VISIBLE : View.GONE);
                }

                // 底部按钮
                if (!retryDeviceSnList.isEmpty()) {
                    // Retryable failures show a cancel button beside a retry button. Retry passes
                    // this call's task ids and serial numbers to the callback, then dismisses the
                    // dialog.
                    mViewBinding.layoutBottom.groupPrevious.setVisibility(View.VISIBLE);
                    mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_retry_upgrade);
                    // Each setDataList call sets a new click listener on this button, so the
                    // latest data decides what it does.
                    ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, v -> {
                        if (callback != null) {
                            callback.onRetryUpgrade(retryTaskIdList, retryDeviceSnList);
                        }
                        dismiss();
                    });
                    mViewBinding.layoutBottom.tvPreviousStep.setText(R.string.local_cancel);
                    ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvPreviousStep, v -> dismiss());
                } else {
                    // With nothing to retry, only a next-step button remains; it notifies the
                    // callback and dismisses the dialog.
                    mViewBinding.layoutBottom.groupPrevious.setVisibility(View.GONE);
                    mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_next_step);
                    ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, v -> {
                        if (callback != null) {
                            callback.onNextStep();
                        }
                        dismiss();
                    });
                }

                // 显示提示
                mViewBinding.tvTitle.setText(failList.isEmpty() ? R.string.local_emanager_upgrade_success : R.string.local_emanager_upgrade_fail);
                // There are three tips: one for all succeeded, one for failures that include at
                // least one retryable device, and one for failures where none can be retried.
                mViewBinding.tvUpgradeTip.setVisibility(View.VISIBLE);
                if (failList.isEmpty()) {
                    mViewBinding.tvUpgradeTip.setText(R.string.local_emanager_upgrade_success_tip);
                } else {
                    mViewBinding.tvUpgradeTip.setText(retryDeviceSnList.isEmpty() ? R.string.local_upgrade_fail_tip_2 : R.string.local_upgrade_fail_tip_1);
                }
            } else {
                // In progress: a title, two fixed tips and a progress bar are shown, and every
                // device goes into the upper list without a section title.
                mViewBinding.tvTitle.setText(R.string.local_device_upgrading);
                mViewBinding.upgradeProgress.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgradeTip.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgradeTip2.setVisibility(View.VISIBLE);
                mViewBinding.tvUpgradeTip.setText(R.string.local_emanager_upgrade_tip_1);
                mViewBinding.tvUpgradeTip2.setText(R.string.local_emanager_upgrade_tip_2);
                mViewBinding.upgradeProgress.setProgressColor(Color.parseColor("#20DBF8"), Color.parseColor("#3B81F7"));
                // The bar's maximum is the total device count and its value is the finished count.
                // For example, 5 devices with 2 finished draw 2 of 5.
                mViewBinding.upgradeProgress.setProgressMax(dataList.size());
                mViewBinding.upgradeProgress.setProgressWithAnimation(finishCount, 100);

                mViewBinding.layoutListDown.setVisibility(View.GONE);
                mViewBinding.layoutListUp.setVisibility(View.VISIBLE);
                mViewBinding.tvCopyTitle.setVisibility(View.GONE);
                if (mAdapter != null) {
                    mAdapter.setList(dataList);
                }
                // Again, copy-all appears only when there is more than one row.
                mViewBinding.tvCopyAll.setVisibility(dataList.size() > 1 ? View.VISIBLE : View.GONE);

                mViewBinding.layoutBottom.groupPrevious.setVisibility(View.GONE);
                mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_i_known);
                // While the upgrade is still running, the single button only closes the dialog and
                // does not call the callback.
                ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, v -> dismiss());
            }
        }
        return this;
    }

    /**
     * Reports the flag from the last non-empty list given to setDataList, or false if none has
     * been set.
     */
    public boolean isAllFinish() {
        return isAllFinish;
    }

    /**
     * A null callback is allowed: the bottom buttons then only dismiss the dialog.
     */
    public UpgradeProgressListTipDialog setCallback(ICallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onNextStep fires only when all devices are finished and none can be retried. onRetryUpgrade
     * receives the parallel task-id and serial-number lists of retryable failures.
     */
    public interface ICallback {
        void onNextStep();
        void onRetryUpgrade(List<String> taskIdList, List<String> deviceSnList);
    }

}
