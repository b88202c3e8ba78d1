/*
 * Replaces an inverter of a plant with a new device. The plant uid and old SN come from the
 * launching intent and go into the view model. The user types or scans the new SN, and the view
 * model checks it and answers through replaceInverterModelSingleLiveEvent with the SN, type and
 * power to display. Save sends the SN and the entered power to replaceDevice; when
 * replaceDeviceSuccessEvent fires, the screen closes and posts ChangeInverterEvent.
 */
package com.norverio.plant.inverter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChangeInverterEvent;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityChangeInverterBinding;

/**
 * 更换逆变器
 */
public class ChangeInverterActivity extends BaseActivity {

    private PlantActivityChangeInverterBinding mViewBinding;
    private ChangeInverterViewModel mViewModel;

    /**
     * Resolved through ARouter when the activity object is created, before initView runs.
     */
    private final IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityChangeInverterBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ChangeInverterViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_change_device);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // Both values are set before any check or save can reach the view model.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.replacedSn = getIntent().getStringExtra("inverter_device_sn");
        mViewBinding.tvOriginalDeviceSn.setText(mViewModel.replacedSn);
        mViewBinding.tvOriginalDeviceType.setText(getString(R.string.common_analysis_inverter));
        // The original power extra goes through UnitUtils.changeUnitKwp before display, while the
        // update date is shown as received.
        mViewBinding.tvOriginalDevicePower.setText(UnitUtils.changeUnitKwp(getIntent().getStringExtra("inverter_power")));
        mViewBinding.tvLastUpdateTime.setText(getIntent().getStringExtra("update_date"));

        mViewBinding.etInverterSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Swaps the button icon to match the field: empty shows the scan icon and any text
            // shows the add icon, matching what a tap does below.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.ivScan.setImageResource(R.mipmap.common_icon_scan);
                } else {
                    mViewBinding.ivScan.setImageResource(R.drawable.common_icon_add_round);
                }
            }
        });
        // A field that is empty after trimming starts a scan and uses only the first scanned
        // value; a null or empty scan result changes nothing. With text present, the typed SN is
        // checked directly.
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, v -> {
            String inverterSn = mViewBinding.etInverterSn.getText().toString().trim();
            if (TextUtils.isEmpty(inverterSn)) {
                scanCodeService.scanCode(this, list -> {
                    if (list != null && !list.isEmpty()) {
                        mViewBinding.etInverterSn.setText(list.get(0));
                        // Puts the cursor at the end of the scanned text.
                        mViewBinding.etInverterSn.setSelection(mViewBinding.etInverterSn.getText().toString().length());
                        KeyboardUtils.hideSoftInput(this);
                        mViewModel.checkInverterSn(mViewBinding.etInverterSn.getText().toString().trim());
                    }
                });
            } else {
                KeyboardUtils.hideSoftInput(this);
                mViewModel.checkInverterSn(mViewBinding.etInverterSn.getText().toString().trim());
            }
        });
        // No check is made here; both trimmed values go to replaceDevice as entered, empty strings
        // included.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            String componentPower = mViewBinding.etComponentPower.getText().toString().trim();
            mViewModel.replaceDevice(mViewBinding.etInverterSn.getText().toString().trim(), componentPower);
        });

        // Setting the SN text here also runs the watcher above, so a non-empty SN switches the
        // button to the add icon.
        mViewModel.replaceInverterModelSingleLiveEvent.observe(this, event -> {
            if (event != null) {
                mViewBinding.etInverterSn.setText(event.deviceSn);
                mViewBinding.tvChangeDeviceType.setText(event.type);
                mViewBinding.etComponentPower.setText(event.power);
            }
        });

        // finish() does not stop the lambda, so the event is still posted after the screen is
        // asked to close.
        mViewModel.replaceDeviceSuccessEvent.observe(this, event -> {
            finish();
            EventBusUtil.postEvent(new ChangeInverterEvent());
        });


    }
}
