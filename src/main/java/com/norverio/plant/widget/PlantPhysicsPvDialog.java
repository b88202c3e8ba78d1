/*
 * Bottom sheet dialog that shows one PV sub-group's details as label and value rows. initView
 * creates the adapter, and setData builds the rows from a PvPowerSubGroupData. The rows cover
 * serial number, tilt and azimuth angles, PV name, power, voltage, current, module rating and link
 * signal. Each numeric value gets its unit appended, and the signal row also gets a quality word
 * chosen by two thresholds.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.net.response.PhysicsPvItemBean;
import com.norverio.common.net.response.PvPowerSubGroupData;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.PhysicsViewDialogAdapter;
import com.norverio.plant.databinding.LayoutDialogPvPhysicsViewBinding;

import java.util.ArrayList;
import java.util.List;

public class PlantPhysicsPvDialog extends BaseViewBindingDialog<LayoutDialogPvPhysicsViewBinding> {
    /**
     * These are signal thresholds in dBm. A value at or above SIGNAL_LEVEL_HIGH is excellent, a
     * value from SIGNAL_LEVEL_LOW up to it is good, and anything lower is poor. They are public
     * and non-final, so a caller can change them before calling setData.
     */
    public float SIGNAL_LEVEL_LOW = -80f;
    public float SIGNAL_LEVEL_HIGH = -60f;
    private PhysicsViewDialogAdapter mAdapter;

    public PlantPhysicsPvDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());

        mAdapter = new PhysicsViewDialogAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
    }

    /**
     * Needs initView to have run, because it writes to mAdapter. Each call builds a new row list
     * that replaces the adapter's contents.
     */
    public void setData(PvPowerSubGroupData subGroupData) {
        mViewBinding.tvGroupName.setText(subGroupData.getGroupName());
        List<PhysicsPvItemBean> itemBeans = new ArrayList<>();
        itemBeans.add(new PhysicsPvItemBean("SN:", subGroupData.getDeviceSn()));
        // TextUtils.isEmpty is true for both null and empty strings, so a missing angle, power,
        // voltage, current or rating shows as zero with its unit; for example, an empty dip angle
        // gives 0°.
        itemBeans.add(new PhysicsPvItemBean(getContext().getString(R.string.common_tilt_angle)+":", !TextUtils.isEmpty(subGroupData.getDipAngle()) ? subGroupData.getDipAngle()+"°" : "0°"));
        itemBeans.add(new PhysicsPvItemBean(getContext().getString(R.string.common_azimuth_angle)+":", !TextUtils.isEmpty(subGroupData.getRotation()) ? subGroupData.getRotation()+"°" : "0°"));
        itemBeans.add(new PhysicsPvItemBean("PV:", subGroupData.getDataItemName()));
        itemBeans.add(new PhysicsPvItemBean(getContext().getString(R.string.common_plant_power)+":", !TextUtils.isEmpty(subGroupData.getPower()) ? subGroupData.getPower()+"W" : "0W"));
        itemBeans.add(new PhysicsPvItemBean(getContext().getString(R.string.common_voltage)+":", !TextUtils.isEmpty(subGroupData.getVoltage()) ? subGroupData.getVoltage()+"V" : "0V"));
        itemBeans.add(new PhysicsPvItemBean(getContext().getString(R.string.common_electricity)+":", !TextUtils.isEmpty(subGroupData.getCurrent()) ? subGroupData.getCurrent()+"A" : "0A"));
        itemBeans.add(new PhysicsPvItemBean(getContext().getString(R.string.common_pv_module_specifications)+":", !TextUtils.isEmpty(subGroupData.getContrast()) ? subGroupData.getContrast()+"Wp" : "0Wp"));
        // A missing signal is treated as 0, matching the "0dbm" shown below
        float signal = TextUtils.isEmpty(subGroupData.getLinkSignal()) ? 0f : Float.valueOf(subGroupData.getLinkSignal());
        // Example: a signal of -70 is below -60 but at least -80, so it is labelled good. A
        // missing signal counts as 0 and is therefore labelled excellent.
        String level = signal >= SIGNAL_LEVEL_HIGH ? "("+ getContext().getString(R.string.common_excellent)+")" : signal >= SIGNAL_LEVEL_LOW ? "("+ getContext().getString(R.string.common_good)+")" : "("+ getContext().getString(R.string.common_poor)+")";
        // The raw signal string is shown unchanged with a dbm suffix, followed by the level word
        // in parentheses.
        itemBeans.add(new PhysicsPvItemBean(getContext().getString(R.string.common_module_signal)+":", !TextUtils.isEmpty(subGroupData.getLinkSignal()) ? subGroupData.getLinkSignal()+"dbm" + level : "0dbm" + level));
        mAdapter.setList(itemBeans);
    }
}
