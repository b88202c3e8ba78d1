/*
 * Bottom sheet dialog that shows one PV string's optimizers in a four-column grid, titled with the
 * string's one-based number. Tapping an optimizer that has a chip id opens a
 * PvHomeOptimizerItemDialog for it, passing along the position given to setData. Slots without a
 * chip id ignore taps.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.net.response.MonitorPvOptimizerListBean;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.adapter.PvOptimizerHomeDialogPVAdapter;
import com.norverio.plant.databinding.PlantDialogPvHomeOptimizerListBinding;

import java.util.List;

/**
 * 优化器dialog
 */
public class PvHomeOptimizerListDialog extends BaseViewBindingDialog<PlantDialogPvHomeOptimizerListBinding> {

    public List<MonitorPvOptimizerListBean> mOptimizerList;
    private PvOptimizerHomeDialogPVAdapter pvOptimizerDialogAdapter;
    /**
     * Zero-based string index from setData, passed as the owning string of every optimizer tapped
     * in this dialog.
     */
    private int mPosition;

    public PvHomeOptimizerListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        pvOptimizerDialogAdapter = new PvOptimizerHomeDialogPVAdapter();
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mViewBinding.rvContent.setAdapter(pvOptimizerDialogAdapter);
        pvOptimizerDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean is taken from the adapter's current data at the tapped index.
                MonitorPvOptimizerListBean tempBean = pvOptimizerDialogAdapter.getData().get(position);
                if (TextUtils.isEmpty(tempBean.getChipId())){
                    return;
                }
                PvHomeOptimizerItemDialog dialog = new PvHomeOptimizerItemDialog(getContext());
                dialog.setData(mPosition, tempBean);
                dialog.show();
            }
        });
    }


    /**
     * Must run after initView, which creates the adapter. For example, position 2 gives the title
     * PV3.
     */
    public void setData(int position, List<MonitorPvOptimizerListBean> optimizerList) {
        mPosition = position;
        mOptimizerList = optimizerList;
        mViewBinding.tvTitle.setText("PV" + (position + 1));
        pvOptimizerDialogAdapter.setList(mOptimizerList);
    }
}
