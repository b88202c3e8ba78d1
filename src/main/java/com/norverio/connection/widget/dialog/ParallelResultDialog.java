/*
 * Result dialog listing parallel devices by serial number. Each row shows a tick or a cancel icon
 * and an optional error tip. Callers set the title, tip and devices through chained setters after
 * initView has created the adapter, and the close icon only dismisses.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalDialogParallelResultBinding;
import com.norverio.connection.sep.off_grid_parallel_setting.EManagerOffGridParallelSettingModel;

import java.util.List;

public class ParallelResultDialog extends BaseViewBindingDialog<LocalDialogParallelResultBinding> {

    private BaseQuickAdapter<EManagerOffGridParallelSettingModel.ParallelDevice, BaseViewHolder> mAdapter;

    public ParallelResultDialog(@NonNull Context context) {
        super(context);
        setMargin(30.0F);
        setCancelOutSide(false);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter starts empty; rows come only from setData.
        mAdapter = new BaseQuickAdapter<EManagerOffGridParallelSettingModel.ParallelDevice, BaseViewHolder>(R.layout.local_layout_item_dialog_parallel_result) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, EManagerOffGridParallelSettingModel.ParallelDevice parallelDevice) {

                // showErrorTip drives both the icon and whether the tip view is shown; errorTipRes
                // is set as the tip text even while the view is gone.
                holder.setText(R.id.tv_sn, parallelDevice.sn)
                        .setImageResource(R.id.iv_result, parallelDevice.showErrorTip ? R.drawable.cancel : R.drawable.day_seclect)
                        .setGone(R.id.tv_error_tip, !parallelDevice.showErrorTip)
                        .setText(R.id.tv_error_tip, parallelDevice.errorTipRes);

            }
        };
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // The only action wired here is dismiss; no result is reported back to the caller.
        ClickUtils.applySingleDebouncing(mViewBinding.ivCancel, view -> {
            dismiss();
        });
    }

    /**
     * Each setter writes straight to its bound view and returns this, so calls can be chained.
     */
    public ParallelResultDialog setTitleString(String title){
        mViewBinding.tvTitle.setText(title);
        return this;
    }

    public ParallelResultDialog setTip(String tip){
        mViewBinding.tvTip.setText(tip);
        return this;
    }

    public ParallelResultDialog setData(List<EManagerOffGridParallelSettingModel.ParallelDevice> data) {
        // A null list is ignored and the previous rows stay; a non-null list replaces them.
        if (data != null) {
            mAdapter.setList(data);
        }

        return this;
    }
}
