/*
 * Lets the user replace an inverter's battery. It shows the original serial from the "bat_sn"
 * extra, takes a new serial typed or scanned, checks it, then submits the replacement. Check
 * results arrive through replaceInverterModelSingleLiveEvent and fill the serial and type fields.
 * Success arrives through replaceDeviceSuccessEvent, which closes the screen and posts a
 * ChangeBatteryEvent. The scan icon also checks the serial once the field has text.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norverio.battery.databinding.BatteryActivityChangeDeviceBinding;
import com.norverio.battery.event.ChangeBatteryEvent;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.utils.ClickUtils;

public class ChangeBatteryActivity extends BaseActivity {
    private BatteryActivityChangeDeviceBinding mViewBinding;
    private ChangeBatteryViewModel mViewModel;
    /**
     * Resolved through ARouter from the "/plant/ScanCodeService" path when the activity is
     * constructed, and cast to IScanCodeService.
     */
    private final IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityChangeDeviceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ChangeBatteryViewModel.class);
        // Lets the base activity show and hide its loading dialog from the view model's ldState.
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_change_device);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewModel.inverterSn = getIntent().getStringExtra("inverter_sn");
        mViewModel.batSn = getIntent().getStringExtra("bat_sn");
        mViewBinding.tvOriginalDeviceSn.setText(mViewModel.batSn);
        mViewBinding.tvOriginalDeviceType.setText(R.string.common_battery_battery);
        mViewBinding.etBatterySn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon shows what a tap will do: a scan icon while the field is empty, an add
                // icon once it has text, matching the click branches below.
                if(TextUtils.isEmpty(s)) {
                    mViewBinding.ivScan.setImageResource(R.mipmap.common_icon_scan);
                } else {
                    mViewBinding.ivScan.setImageResource(R.drawable.common_icon_add_round);
                }
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, v -> {
            // Empty or whitespace-only input opens the scanner; otherwise the trimmed text is
            // checked directly. For example, "  " scans, while " B12 " checks "B12".
            if (TextUtils.isEmpty(mViewBinding.etBatterySn.getText().toString().trim())) {
                scanCodeService.scanCode(this, list -> {
                            // A null or empty scan result leaves the field untouched. Otherwise
                            // only the first code is used: scanning ["X1", "X2"] fills and checks
                            // "X1".
                            if (list == null || list.isEmpty()) {
                                return;
                            }
                            mViewBinding.etBatterySn.setText(list.get(0));
                            // Puts the cursor after the inserted text so further typing appends to
                            // it.
                            mViewBinding.etBatterySn.setSelection(mViewBinding.etBatterySn.getText().toString().length());
                            KeyboardUtils.hideSoftInput(this);
                            mViewModel.checkBatterySn(mViewBinding.etBatterySn.getText().toString().trim());
                        }
                );
            } else {
                KeyboardUtils.hideSoftInput(this);
                mViewModel.checkBatterySn(mViewBinding.etBatterySn.getText().toString().trim());
            }

        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // The trimmed field text is submitted as is; nothing here checks for an empty value.
            mViewModel.replaceBattery(mViewBinding.etBatterySn.getText().toString().trim());
        });
        mViewModel.replaceInverterModelSingleLiveEvent.observe(this, inverterModel -> {
            if (inverterModel != null) {
                // The check result overwrites the field with the server's batSn, which runs the
                // text watcher again and updates the icon.
                mViewBinding.etBatterySn.setText(inverterModel.batSn);
                mViewBinding.tvChangeDeviceType.setText(inverterModel.type);
            }
        });
        mViewModel.replaceDeviceSuccessEvent.observe(this, s -> {
            // The screen finishes first and the event is posted after, so listeners receive it
            // while this activity is closing.
            finish();
            EventBusUtil.postEvent(new ChangeBatteryEvent());
        });
    }
}
