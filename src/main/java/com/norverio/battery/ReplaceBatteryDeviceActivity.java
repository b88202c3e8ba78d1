/*
 * Screen for swapping a battery for a replacement device: it reads the source serial from the
 * "bat_sn" extra, asks the view model for that battery's change info, and renders the info into
 * two lists of label-value rows. When the fetched isHighVoltBox is 1, it adds energy, capacity and
 * link-status rows and shows inputs for four charge and discharge totals plus the bound-inverter
 * row; otherwise those are hidden. Saving checks the inputs in order, stops at the first empty one
 * with a toast, then passes the replacement serial, the flag and the totals to batteryChange.
 * isHighVoltBox is only set when the info arrives, so a save tapped before then is handled as the
 * non-high-voltage case.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.battery.adapter.ReplaceDetailInfoAdapter;
import com.norverio.battery.databinding.BatteryActivityReplaceBatteryDeviceBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.BatteryChangeInfoBean;
import com.norverio.common.net.response.ReplaceDetailInfoBean;
import com.norverio.common.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplaceBatteryDeviceActivity extends BaseActivity {

    private BatteryActivityReplaceBatteryDeviceBinding mViewBinding;
    private ReplaceBatteryDeviceViewModel mViewModel;
    private ReplaceDetailInfoAdapter mInfoAdapter;
    private ReplaceDetailInfoAdapter mReplaceAdapter;
    /**
     * Copied from the fetched info in setBatteryInfo; 1 turns on the extra rows and the required
     * total fields, and it stays 0 until info arrives.
     */
    private int isHighVoltBox;


    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityReplaceBatteryDeviceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ReplaceBatteryDeviceViewModel.class);
        // Connects the view model's ldState, which each of its requests toggles, to this screen's
        // loading dialog.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_battery_change_device));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Two adapters of the same type, both filled from the same fetched bean in setBatteryInfo.
        mInfoAdapter = new ReplaceDetailInfoAdapter();
        mViewBinding.rvInfo.setAdapter(mInfoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.setHasFixedSize(true);

        mReplaceAdapter = new ReplaceDetailInfoAdapter();
        mViewBinding.rvReplaced.setAdapter(mReplaceAdapter);
        mViewBinding.rvReplaced.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvReplaced.setHasFixedSize(true);

        //获取更换电池信息
        mViewModel.batteryChangeInfo.observe(this, batteryChangeInfoBean -> {
            // Null values are ignored, so a fetch that publishes nothing leaves the screen
            // unchanged.
            if (batteryChangeInfoBean != null) {
                setBatteryInfo(batteryChangeInfoBean);
            }
        });

        // Debounced, so a rapid double tap does not send the change twice.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            // Default to empty strings, so the non-high-voltage request still passes all four
            // totals, just blank.
            String dischargeKwhCapacity = "";
            String dischargeAhCapacity = "";
            String chargeEnergy = "";
            String chargeCapacity = "";
            // Fields are checked in on-screen order, and the first empty one aborts with its own
            // toast; e.g. with discharge energy filled but discharge capacity blank, only the
            // capacity prompt shows and nothing is sent.
            if (isHighVoltBox == 1) {
                dischargeKwhCapacity = mViewBinding.etTotalDischargeEnergy.getText().toString().trim();
                if (TextUtils.isEmpty(dischargeKwhCapacity)) {
                    ToastUtils.showShort(R.string.common_Please_enter_total_discharge_energy);
                    return;
                }
                dischargeAhCapacity = mViewBinding.etTotalDischargeCapacity.getText().toString().trim();
                if (TextUtils.isEmpty(dischargeAhCapacity)) {
                    ToastUtils.showShort(R.string.common_Please_enter_total_discharge_capacity);
                    return;
                }
                chargeEnergy = mViewBinding.etTotalChargingEnergy.getText().toString().trim();
                if (TextUtils.isEmpty(chargeEnergy)) {
                    ToastUtils.showShort(R.string.common_Please_enter_total_charge_energy);
                    return;
                }
                chargeCapacity = mViewBinding.etTotalChargingCapacity.getText().toString().trim();
                if (TextUtils.isEmpty(chargeCapacity)) {
                    ToastUtils.showShort(R.string.common_Please_enter_total_charge_capacity);
                    return;
                }
            }
            // The replacement serial is required in both cases and is checked last, so for
            // high-voltage boxes the total-field prompts come before it.
            String replacedSn = mViewBinding.etReplacedSn.getText().toString().trim();
            if (TextUtils.isEmpty(replacedSn)) {
                ToastUtils.showShort(R.string.common_Please_enter_replacement_device_SN);
                return;
            }
            mViewModel.batteryChange(replacedSn, isHighVoltBox, dischargeKwhCapacity, dischargeAhCapacity, chargeEnergy, chargeCapacity);
        });
    }

    /**
     * Builds the rows fresh on each call and replaces each adapter's whole list, so a repeat fetch
     * does not duplicate rows.
     */
    private void setBatteryInfo(BatteryChangeInfoBean batteryChangeInfo) {
        mViewBinding.tvSn.setText(batteryChangeInfo.getSn());
        // Stored before the rows are built, so both lists and the save handler use the same flag.
        isHighVoltBox = batteryChangeInfo.getIsHighVoltBox();
        List<ReplaceDetailInfoBean> infoList = new ArrayList<>();
        infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_Factory_date),
                batteryChangeInfo.getExFactoryDate()));
        infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_Warranty_Period),
                (batteryChangeInfo.getCapabilityWarranty() + getString(R.string.common_plant_warranty_months))));
        infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_plant_warranty_start_date),
                batteryChangeInfo.getCapabilityWarrantyBegin()));
        infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_plant_warranty_end_date),
                batteryChangeInfo.getCapabilityWarrantyEnd()));
        infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_Performance_warranty_period),
                (batteryChangeInfo.getBroadStandardWarranty() + getString(R.string.common_plant_warranty_months))));
        infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_Performance_warranty_start_date),
                batteryChangeInfo.getWarrantyBeginDate()));
        infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_Performance_warranty_end_date),
                batteryChangeInfo.getBroadWarrantyEnd()));
        if (isHighVoltBox == 1) {
            infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_plant_min_discharge_power),
                    batteryChangeInfo.getDischageLimit() + "kWh"));
            infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_plant_discharge_power),
                    batteryChangeInfo.getBatDischargeCap() + "kWh"));
            infoList.add(new ReplaceDetailInfoBean(getString(R.string.local_battery_total_dischg_kwh),
                    batteryChangeInfo.getTotalDischgKWH() + "kWh"));
            infoList.add(new ReplaceDetailInfoBean(getString(R.string.local_battery_total_dischg_ah),
                    batteryChangeInfo.getTotalDischgAH() + "Ah"));
            infoList.add(new ReplaceDetailInfoBean(getString(R.string.local_battery_total_chg_kwh),
                    batteryChangeInfo.getTotalChgKWH() + "kWh"));
            infoList.add(new ReplaceDetailInfoBean(getString(R.string.local_battery_totalchg_ah),
                    batteryChangeInfo.getTotalchgAH() + "Ah"));
            // 1 means online; any other value, including 0, shows offline.
            infoList.add(new ReplaceDetailInfoBean(getString(R.string.common_Associated_inverter),
                    getString(batteryChangeInfo.getIsOnline() == 1 ? R.string.common_online : R.string.common_battery_off_line)));
        }
        mInfoAdapter.setList(infoList);

        // Holds the same seven date and warranty rows as the info list plus, for high-voltage
        // boxes, only the two discharge rows; the four totals are typed in instead, and online
        // status goes to tvBindStatus.
        List<ReplaceDetailInfoBean> replaceList = new ArrayList<>();
        replaceList.add(new ReplaceDetailInfoBean(getString(R.string.common_Factory_date),
                batteryChangeInfo.getExFactoryDate()));
        replaceList.add(new ReplaceDetailInfoBean(getString(R.string.common_Warranty_Period),
                (batteryChangeInfo.getCapabilityWarranty() + getString(R.string.common_plant_warranty_months))));
        replaceList.add(new ReplaceDetailInfoBean(getString(R.string.common_plant_warranty_start_date),
                batteryChangeInfo.getCapabilityWarrantyBegin()));
        replaceList.add(new ReplaceDetailInfoBean(getString(R.string.common_plant_warranty_end_date),
                batteryChangeInfo.getCapabilityWarrantyEnd()));
        replaceList.add(new ReplaceDetailInfoBean(getString(R.string.common_Performance_warranty_period),
                (batteryChangeInfo.getBroadStandardWarranty() + getString(R.string.common_plant_warranty_months))));
        replaceList.add(new ReplaceDetailInfoBean(getString(R.string.common_Performance_warranty_start_date),
                batteryChangeInfo.getWarrantyBeginDate()));
        replaceList.add(new ReplaceDetailInfoBean(getString(R.string.common_Performance_warranty_end_date),
                batteryChangeInfo.getBroadWarrantyEnd()));
        if (isHighVoltBox == 1) {
            replaceList.add(new ReplaceDetailInfoBean(getString(R.string.common_plant_min_discharge_power),
                    batteryChangeInfo.getDischageLimit() + "kWh"));
            replaceList.add(new ReplaceDetailInfoBean(getString(R.string.common_plant_discharge_power),
                    batteryChangeInfo.getBatDischargeCap() + "kWh"));
            // Reveals the total-field inputs that the save handler then requires.
            mViewBinding.llEt.setVisibility(View.VISIBLE);
            mViewBinding.clBindSn.setVisibility(View.VISIBLE);
            mViewBinding.tvBindStatus.setText(getString(batteryChangeInfo.getIsOnline() == 1 ? R.string.common_online : R.string.common_battery_off_line));
        } else {
            // Hidden for other boxes, which matches the save handler skipping their totals.
            mViewBinding.llEt.setVisibility(View.GONE);
            mViewBinding.clBindSn.setVisibility(View.GONE);
        }
        mReplaceAdapter.setList(replaceList);
    }

    @Override
    protected void initData() {
        super.initData();
        // srcSn must be set before this fetch, because getBatteryChangeInfo and the later
        // batteryChange both send it.
        mViewModel.srcSn = getIntent().getStringExtra("bat_sn");
        mViewModel.getBatteryChangeInfo();
    }
}
