/*
 * Bottom sheet dialog listing one optimizer's serial number, owning PV string, output voltage,
 * output power and temperature as label and value rows. The caller passes the string's zero-based
 * position, which is shown one-based as PV1, PV2 and so on. setData uses the adapter that initView
 * creates, so it must come after initView.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.net.response.MonitorPvOptimizerListBean;
import com.norverio.common.net.response.PvHomeOptimizerItemBean;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.PvHomeOptimizerDialogItemAdapter;
import com.norverio.plant.databinding.LayoutDialogPvHomeOptimizerItemBinding;

import java.util.ArrayList;
import java.util.List;

public class PvHomeOptimizerItemDialog extends BaseViewBindingDialog<LayoutDialogPvHomeOptimizerItemBinding> {
    private MonitorPvOptimizerListBean mOptimizerBean;
    private OnPvOpenListener mOnPvOpenListener;
    private PvHomeOptimizerDialogItemAdapter mAdapter;

    public PvHomeOptimizerItemDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnPvOpenListener(OnPvOpenListener onPvOpenListener) {
        mOnPvOpenListener = onPvOpenListener;
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        mAdapter = new PvHomeOptimizerDialogItemAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        ClickUtils.applySingleDebouncing(mViewBinding.tvClose, v -> dismiss());
    }

    /**
     * position is zero-based, so position 0 is labelled PV1. Each call rebuilds the full row list
     * and replaces the adapter's contents.
     */
    public void setData(int position, MonitorPvOptimizerListBean optimizerBean) {
        mOptimizerBean = optimizerBean;

        List<PvHomeOptimizerItemBean> mList = new ArrayList<>();
        mOptimizerBean.getStatus();
        // The serial number comes from the chip id. PvHomeOptimizerListDialog only opens this
        // dialog for beans whose chip id is non-empty.
        mList.add(new PvHomeOptimizerItemBean(getContext().getString(R.string.common_module_serial_number)+":", mOptimizerBean.getChipId()));
        mList.add(new PvHomeOptimizerItemBean(getContext().getString(R.string.common_belonging_string)+":", "PV"+(position + 1)));
        mList.add(new PvHomeOptimizerItemBean(getContext().getString(R.string.common_output_voltage)+":", mOptimizerBean.getOutputVoltage()+"V"));
        mList.add(new PvHomeOptimizerItemBean(getContext().getString(R.string.common_output_power)+":", mOptimizerBean.getPower()+"W"));
        mList.add(new PvHomeOptimizerItemBean(getContext().getString(R.string.common_temperature)+":", mOptimizerBean.getComponentTemperature()+"℃"));

        mAdapter.setList(mList);
    }

    /**
     * A single notification with no arguments that a holder can register through
     * setOnPvOpenListener.
     */
    static public interface OnPvOpenListener {
        void onPvOpenSet();
    }

}
