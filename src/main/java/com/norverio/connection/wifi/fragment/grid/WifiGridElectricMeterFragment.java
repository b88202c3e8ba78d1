/*
 * Drives the grid inverter's meter screen over Wi-Fi. It reads the meter binding, the meter link
 * state, a 16-bit function mask, the anti-backflow mode and limits, the rated power and a country
 * code, and it can write any of them back. Every request goes through
 * WifiDataController.sendWifiInstructions, and every reply comes back as a WifiNotifyDataEvent.
 * Reads therefore form a chain in which each reply handler sends the next request, and the last
 * reply hides the progress dialog. Writes follow the same pattern and end in a restart prompt. The
 * mask in chars and the rated power in machPower must be read before the switches or the
 * export-limit save can send anything.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.activity.SlaveInverterTipsActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentWifiElectricMeterLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ModePopView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in initView and unregisters in onDestroy, so every device reply reaches
 * onWifiNotifyDataEvent on the main thread.
 */
public class WifiGridElectricMeterFragment extends BaseFragment<FragmentWifiElectricMeterLibBinding> {
    /**
     * Set only by setReverseMode from the device's mode register: true for the phase-power and
     * total-power modes, false for current mode. The switch click listener reads it to pick which
     * input row to show, and the mode popup does not change it.
     */
    private boolean isExportLimitation = true;//true:直接显示回流功率比
    private String exportLimitationData;
    private ModePopView modePopView;
    /**
     * power holds the last current value accepted by savePower. dataOverage is the upper bound for
     * the export-limit input, 110% of machPower, so 5000 gives 5500.
     */
    private double power, dataOverage;
    /**
     * Rated power as a decimal string from the device. setExportLimitation refuses to run while it
     * is null or empty, since it is the divisor of the ratio.
     */
    private String machPower;
    /**
     * Ratio read from the device and multiplied by machPower in setMachPower to prefill the
     * export-limit field. It arrives one reply before machPower, which keeps that product
     * possible.
     */
    private String reversePowerPercent;
    /**
     * Chooses the success toast when the bind or unbind reply arrives: true after bind, false
     * after unbind.
     */
    private boolean isBind;
    /**
     * Four-character suffixes appended to the reverse-mode write frame. The read-back values 0, 1
     * and 2 in setReverseMode map onto these three constants in that order.
     */
    private static final String phasePower = "0000";//单相功率(模式)
    private static final String currentMode = "0001";//电流模式
    private static final String totalPower = "0002";//全功率模式
    /**
     * Mode sent after a successful limit or current write. It stays phase power until the device
     * reply or the popup sets it.
     */
    private String powerMode = phasePower;
    /**
     * Characters of the 16-bit function mask from the last read; index 15 is the anti-backflow
     * flag and index 9 the slave-inverter flag. It is null until the first mask reply, and both
     * toggles edit it in place before writing it back.
     */
    private char[] chars;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering before readMeter below ensures the subscriber is active before the first
        // request is sent.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_electric_meter);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // The hint range matches the bounds savePower enforces: 0 to 50 for single-phase devices
        // and 0 to 150 otherwise.
        if (DeviceTypeUtil.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == LocalConstants.SINGLE_PHASE_DEVICE) {
            mViewBinding.layoutExportLimit.tvPowerOverage.setText("[0 ~ 50]");
        } else {
            mViewBinding.layoutExportLimit.tvPowerOverage.setText("[0 ~ 150]");
        }
        mViewBinding.layoutExportLimit.etPowerNumber.setPointNum(mContext, 1);

        readMeter();
    }

    @Override
    public void setListener() {
        // CompoundButton toggles its state before calling the click listener, so isChecked() here
        // is the new state. Writes live in the click listener rather than the checked-change
        // listener so that getFunMaskB's programmatic setChecked does not send a write.
        mViewBinding.layoutExportLimit.swithBackflowPrevention.setOnClickListener(v -> {
            AppLog.d("防逆流开关点击了,状态是：" + mViewBinding.layoutExportLimit.swithBackflowPrevention.isChecked());
            if (mViewBinding.layoutExportLimit.swithBackflowPrevention.isChecked()) {
                mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.VISIBLE);
                if (isExportLimitation) {
                    mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.VISIBLE);
                    mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.GONE);
                } else {
                    mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.GONE);
                    mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.VISIBLE);

                }
                openBackflow();
            } else {
                mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.GONE);
                closeBackflow();
            }
        });
        // Only logs. It also fires when getFunMaskB sets the switch from device data, which is why
        // no write happens here.
        mViewBinding.layoutExportLimit.swithBackflowPrevention.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppLog.d("防逆流开关状态变了,状态是：" + mViewBinding.layoutExportLimit.swithBackflowPrevention.isChecked());
        });
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner stops at once; the progress dialog from readMeter shows the reload
            // instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readMeter();
        });
        // The switch has already toggled when this runs, so its new state is written into
        // character index 9 of the mask.
        mViewBinding.layoutSlaveInverter.swSlaveInverter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSlaveInverter(mViewBinding.layoutSlaveInverter.swSlaveInverter.isChecked());
            }
        });


        // Each button is debounced so that a fast double tap sends one instruction, not two.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMeterSet.bntBind, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMeterSet.ivScan, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMeterSet.tvUnbind, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExportLimit.tvSaveExportLimitation, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExportLimit.tvMode, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExportLimit.tvSavePower, this::onBind7Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSlaveInverter.ivQuestionMark, this::onBind8Click);

    }

    /**
     * Starts the read chain. With a LoRa module the meter section is shown and the chain begins
     * with the meter serial read; otherwise the section is hidden and the chain starts at the
     * function mask. Either way it ends at the grid-safety reply, which hides the progress dialog.
     */
    private void readMeter() {
        showProgress();
        //LORA读表
        if (LocalUtils.isLoraMode(WifiDataController.getInstance().getDeviceInfoBean().getSN_MOD())) {
            mViewBinding.layoutMeterSet.llMeterContent.setVisibility(View.VISIBLE);
            WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
        } else {
            mViewBinding.layoutMeterSet.llMeterContent.setVisibility(View.GONE);
            readFunMask();
        }
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * isBind is set before the write so the reply handler shows the bind toast. bind() may return
     * early on bad input, in which case no progress is shown.
     */
    public void onBind2Click(View view) {
        isBind = true;
        bind();
    }

    public void onBind3Click(View view) {
        scanCustom();
    }

    /**
     * Unbinding writes sixteen zero characters as the serial, so the next read sees the all-zero
     * prefix and shows the meter as unbound.
     */
    public void onBind4Click(View view) {
        isBind = false;
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_LORA_ELECTRIC_SN", "011080D2000408", "0000000000000000");
    }

    public void onBind5Click(View view) {
        setExportLimitation();
    }

    public void onBind6Click(View view) {
        showModePop();
    }

    public void onBind7Click(View view) {
        savePower();
    }

    public void onBind8Click(View view) {
        SlaveInverterTipsActivity.launch(mContext);
    }

    /**
     * The popup is created once and reused, and its listener is reattached each time it opens.
     * Choosing a mode changes only powerMode and which input row is visible. Nothing is written
     * until a save button completes its first write.
     */
    public void showModePop() {
        if (modePopView == null) {
            modePopView = new ModePopView(mContext);
        }
        if (!modePopView.isShowing()) {
            modePopView.setPlantOperationClickListener(new ModePopView.PlantOperationClickListener() {

                @Override
                public void onCurrentMode() {
                    powerMode = currentMode;
                    modePopView.dismiss();
                    mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_current_mode);
                    mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.VISIBLE);
                    mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.GONE);
                }

                @Override
                public void ontPhasePower() {
                    powerMode = phasePower;
                    modePopView.dismiss();
                    mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_phase_power);
                    mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.GONE);
                    mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTotalPower() {
                    powerMode = totalPower;
                    modePopView.dismiss();
                    mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_total_power);
                    mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.GONE);
                    mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.VISIBLE);
                }
            });
            modePopView.showAsDropDown(mViewBinding.layoutExportLimit.tvMode, 0, 0);
        }
    }

    /**
     * Dispatches each reply by its data type. The read chain runs serial, CT status, function
     * mask, reverse mode and values, rated power, then grid safety, and each case issues the next
     * request. Payload fields are read as hex character ranges after the first six characters. Any
     * exception, such as a reply shorter than a substring range, hides the progress dialog and is
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            String meterData = "N/A";//仪表数据
            switch (event.getDataType()) {
                case "UDP_READ_LORA_ELECTRIC_SN":
                    //电表SN
                    String meterSn = event.getData().substring(6).toUpperCase();
                    AppLog.d("电表sn=" + meterSn);
                    // An all-F or all-zero serial means no meter is bound, so the scan input is
                    // shown and cleared. Otherwise the 16 characters after the header are shown as
                    // the bound serial.
                    if (meterSn.startsWith("FFFFFFFFFFFFFFFF") || meterSn.startsWith("0000000000000000")) {
                        mViewBinding.layoutMeterSet.llScanSn.setVisibility(View.VISIBLE);
                        mViewBinding.layoutMeterSet.rlSn.setVisibility(View.GONE);
                        mViewBinding.layoutMeterSet.tvConnectStatus.setText(R.string.local_disconnect);
                        mViewBinding.layoutMeterSet.etDeviceSnNumber.setText("");
                    } else {
                        mViewBinding.layoutMeterSet.tvSn.setText(event.getData().substring(6, 22));
                        mViewBinding.layoutMeterSet.llScanSn.setVisibility(View.GONE);
                        mViewBinding.layoutMeterSet.rlSn.setVisibility(View.VISIBLE);
                    }
                    // The CT status request is sent one second after the serial reply rather than
                    // immediately.
                    mHandler.postDelayed(() -> {
                        //读取电表状态
                        AppLog.d("读表状态");
                        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_CT_STATUS", "010380DD0001");
                    }, 1000);
                    break;
                case "UDP_GET_CT_STATUS":
                    //读取电表状态
                    String stateData = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    // Whatever the link state, the chain continues to the function mask.
                    if ("1".equals(stateData)) {//0-无法连接 1-正常连接
                        mViewBinding.layoutMeterSet.tvConnectStatus.setText(R.string.local_connected);
                    } else {
                        mViewBinding.layoutMeterSet.tvConnectStatus.setText(R.string.local_disconnect);
                    }
                    //不管是否连接都继续读表指令
                    readFunMask();
                    break;
                case "UDP_GET_FunMaskB":
                    getFunMaskB(event);
                    // Repeats the visibility that getFunMaskB has just set from index 15.
                    if (mViewBinding.layoutExportLimit.swithBackflowPrevention.isChecked()) {
                        mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.GONE);
                    }
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GET_ReverseModeToReverseCurrent", "010310130003");
                    break;
                case "UDP_GET_ReverseModeToReverseCurrent":
                    // Reads three consecutive four-character fields: the mode, the export ratio
                    // stored in reversePowerPercent, and the current value shown in the current
                    // input.
                    String mode = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    setReverseMode(mode);
                    reversePowerPercent = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(event.getData().substring(10, 14)));

                    AppLog.d("meterData,reversePowerPercent=" + reversePowerPercent);
                    meterData = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(event.getData().substring(14, 18)));
                    mViewBinding.layoutExportLimit.etPowerNumber.setText("N/A".equals(meterData) ? "N/A" : meterData);
                    WifiDataController.getInstance().sendWifiInstructions("UDP_READ_MachPower", "010310070001");
                    break;
                case "UDP_READ_MachPower"://平台限制功率

                    // setMachPower uses reversePowerPercent from the previous reply, so this
                    // request must stay after the reverse-mode read.
                    machPower = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    setMachPower(machPower);
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SAFETY", "010310080002");
                    break;
                case "UDP_GRID_SAFETY":
                    hideProgress();
                    try {
                        // Only two hex characters are read here. Codes 0 and 2 show the
                        // slave-inverter section and any other code hides it. A parse failure is
                        // logged and leaves the section as it was.
                        String countryCodeStr = LocalUtils.unit16TO10_int(event.getData().substring(6, 8));
                        int countryCode = Integer.parseInt(countryCodeStr);
                        AppLog.d("countryCode=" + countryCode);
                        //0或2都显示
                        mViewBinding.layoutSlaveInverter.llSlaveInverter.setVisibility(countryCode == 0 || countryCode == 2 ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        AppLog.d(e.toString());
                    }
                    break;
                case "UDP_SET_LORA_ELECTRIC_SN":
                    // The reply counts as success only when it starts with the same "0110" prefix
                    // the write frame used. Success reruns readMeter so the new binding is shown;
                    // failure just hides the dialog.
                    if (event.getData().startsWith("0110")) {
                        if (isBind) {
                            ToastUtils.showShort(R.string.local_bind_account_success);
                        } else {
                            ToastUtils.showShort(R.string.local_unbind_account_success);
                        }
                        readMeter();
                    } else {
                        hideProgress();
                    }
                    break;
                case "UDP_SET_FunMaskB":
                    hideProgress();
                    setComplete();
                    break;
                // Both the export-limit write and the current write are followed by the mode write
                // with the current powerMode, so the mode is only saved together with a value.
                case "UDP_SET_Export_Limitation":
                    AppLog.d("设置防逆流功率成功");
                    WifiDataController.getInstance().sendWifiInstructions(
                            "UDP_SET_ReverseMode",
                            "01101013000102" + powerMode);
                    break;
                case "UDP_SET_ReverseCurrent":
                    AppLog.d("设置防逆流电流成功");
                    WifiDataController.getInstance().sendWifiInstructions(
                            "UDP_SET_ReverseMode",
                            "01101013000102" + powerMode);
                    break;
                case "UDP_SET_ReverseMode":
                    AppLog.d("设置防逆流模式成功");
                    hideProgress();
                    setComplete();
                    break;
            }
            // A timeout on any request stops the progress dialog, since no further reply will
            // advance the chain.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    private void closeBackflow() {
        setData("0");
    }

    private void openBackflow() {
        setData("1");
    }

    /**
     * Writes the anti-backflow flag into character index 15 and sends the whole mask back. It does
     * nothing before the first mask read, because chars is still null then. For example, opening
     * turns the mask "0000000001000000" into "0000000001000001". That string is passed through
     * twoToTen and tenTo16 to form the value appended after the frame prefix.
     */
    private void setData(String data) {
        if (chars == null || chars.length == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        chars[15] = data.charAt(0);
        for (char aChar : chars) {
            sb.append(aChar);
        }
        try {
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions(
                    "UDP_SET_FunMaskB",
                    "01101016000102",
                    LocalUtils.tenTo16(LocalUtils.twoToTen(sb.toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same write as setData but for character index 9, the slave-inverter flag.
     * Because chars is shared, this write also carries the current anti-backflow character.
     */
    private void setSlaveInverter(boolean isChecked) {
        if (chars == null || chars.length == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        chars[9] = (isChecked ? "1" : "0").charAt(0);
        for (char aChar : chars) {
            sb.append(aChar);
        }
        try {
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions(
                    "UDP_SET_FunMaskB",
                    "01101016000102",
                    LocalUtils.tenTo16(LocalUtils.twoToTen(sb.toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the current input and writes it multiplied by 100 and truncated toward zero, so
     * 12.5 becomes 1250 before tenTo16. Bounds are 0–50 for single-phase devices and 0–150
     * otherwise, and a non-numeric entry shows an input-error toast. On success the reply handler
     * continues with the mode write.
     */
    private void savePower() {
        try {
            String powerStr = mViewBinding.layoutExportLimit.etPowerNumber.getText().toString().trim();
            if (TextUtils.isEmpty(powerStr)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            try {
                power = Double.parseDouble(powerStr);
                if (DeviceTypeUtil.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == LocalConstants.SINGLE_PHASE_DEVICE) {
                    if (power > 50 || power < 0) {
                        ToastUtils.showShort(R.string.local_setting_param_isover);
                        return;
                    }
                } else {
                    if (power > 150 || power < 0) {
                        ToastUtils.showShort(R.string.local_setting_param_isover);
                        return;
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShort(String.format("%s %s", getString(R.string.local_electricity), getString(R.string.local_input_data_error)));
                return;
            }
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("UDP_SET_ReverseCurrent", "01101015000102", LocalUtils.tenTo16("" + (int) (power * 100)));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
        }
    }

    /**
     * Converts the entered export power into a ratio of rated power in thousandths, truncated. For
     * example, 3000 with machPower 5000 gives 0.6 × 1000 = 600, which then goes through tenTo16.
     * Input above dataOverage (110% of rated power) is rejected, and empty input also unchecks the
     * switch locally without writing.
     */
    private void setExportLimitation() {
        try {

            if (machPower == null || machPower.isEmpty()) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            String exportLimitationStr = mViewBinding.layoutExportLimit.etExportLimitationNumber.getText().toString().trim();
            if (TextUtils.isEmpty(exportLimitationStr)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                mViewBinding.layoutExportLimit.swithBackflowPrevention.setChecked(false);
                return;
            }
            if (Double.parseDouble(exportLimitationStr) > dataOverage) {
                ToastUtils.showShort(R.string.local_setting_param_isover);
                return;
            }
            try {

                exportLimitationData = LocalUtils.tenTo16("" + (int) ((Double.parseDouble(exportLimitationStr) / Double.parseDouble(machPower)) * 1000));
                AppLog.d("meterData,reversePowerPercentData:" + exportLimitationData);
            } catch (Exception e) {
                ToastUtils.showShort("data error1：" + e.toString());
            }
            try {
                showProgress();
                WifiDataController.getInstance().sendWifiInstructions("UDP_SET_Export_Limitation", "01101014000102" + exportLimitationData);
            } catch (Exception e) {
                ToastUtils.showShort("data error2：" + e.toString());

            }
        } catch (Exception e) {
            hideProgress();
            ToastUtils.showShort("data error3:" + e.toString());
            AppLog.d("meterData,Exception:" + e.toString());
        }
    }

    /**
     * The serial must be non-empty and of even length, since it is appended straight to the frame
     * as hex pairs. "ABC" is rejected and "ABCD" is sent.
     */
    private void bind() {
        String snNum = mViewBinding.layoutMeterSet.etDeviceSnNumber.getText().toString().trim();
        if (snNum.isEmpty()) {
            ToastUtils.showShort(R.string.local_meter_sn_empty);
            return;
        }
        if (snNum.length() % 2 != 0) {
            ToastUtils.showShort(R.string.local_wrong_meter_id);
            return;
        }
        showProgress();
        AppLog.d("snNum:" + snNum);
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_LORA_ELECTRIC_SN", "011080D2000408" + snNum);
    }

    /**
     * 设置防逆流模式
     *
     * @param data
     */
    private void setReverseMode(String data) {
        // Maps the read-back mode: "0" is phase power, "1" is current mode and "2" is total power.
        // Only current mode shows the current input, and any other value leaves the fields and the
        // view as they were.
        if ("0".equals(data)) {//单相功率
            isExportLimitation = true;
            powerMode = phasePower;
            mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_phase_power);
            mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.GONE);
            mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.VISIBLE);
        }
        if ("1".equals(data)) {
            isExportLimitation = false;
            powerMode = currentMode;
            mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_current_mode);
            mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.VISIBLE);
            mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.GONE);
        } else if ("2".equals(data)) {
            isExportLimitation = true;
            powerMode = totalPower;
            mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_total_power);
            mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.GONE);
            mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.VISIBLE);
        }
    }

    //设置功率相关
    private void setMachPower(String machPower) {
        // Integer.parseInt throws here on a non-integer machPower, and the reply handler's catch
        // then hides the progress dialog. For example, "5000" gives a dataOverage of 5500 and,
        // with reversePowerPercent "0.600", a prefilled limit of 3000.
        dataOverage = Integer.parseInt(machPower) * 1.1;
        mViewBinding.layoutExportLimit.tvDataOverage.setText(String.format("[0 ~ %s]", Utils.set0Rounded(dataOverage)));//显示额定功率110%
        String meterData = "meterData,machPower=" + machPower;
        AppLog.d(meterData);
        meterData = "meterData,dataOverage=" + dataOverage;
        AppLog.d(meterData);
        double powerDouble = Double.parseDouble(machPower) * Double.parseDouble(reversePowerPercent);
        meterData = "meterData,setPower=" + powerDouble;
        AppLog.d(meterData);
        mViewBinding.layoutExportLimit.etExportLimitationNumber.setText(Utils.set0Rounded(powerDouble));//额定功率*回流功率比,默认保留0位小数
        // Places the cursor at the end of the prefilled value.
        mViewBinding.layoutExportLimit.etExportLimitationNumber.setSelection(Utils.set0Rounded(powerDouble).length());//光标处理

    }

    /**
     * This is both the entry point of the read chain for non-LoRa devices and the step after CT
     * status.
     */
    private void readFunMask() {
        // 读给定寄存器控制字
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FunMaskB", "010310160002");

    }

    /**
     * 16位二进制
     * 第15位 防逆流 0:关闭 1:开启
     * 第9位 从机逆变器 0:关闭 1:开启
     *
     * @param event
     */
    private void getFunMaskB(WifiNotifyDataEvent event) {
        // The four hex characters after the header become the 16-character mask kept for later
        // writes. setChecked here only updates the switches and does not trigger the click
        // listeners that write.
        chars = LocalUtils.toBinary16String(event.getData().substring(6, 10)).toCharArray();
        if ("1".equals(String.valueOf(chars[15]))) {
            mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.VISIBLE);
            mViewBinding.layoutExportLimit.swithBackflowPrevention.setChecked(true);
        } else {
            mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.GONE);
            mViewBinding.layoutExportLimit.swithBackflowPrevention.setChecked(false);
        }
        if ("1".equals(String.valueOf(chars[9]))) {
            mViewBinding.layoutSlaveInverter.swSlaveInverter.setChecked(true);
        } else {
            mViewBinding.layoutSlaveInverter.swSlaveInverter.setChecked(false);
        }

    }

    /**
     * Shown after any successful mask or mode write. GRID_R5_MACHINE devices get a non-cancelable
     * countdown dialog. Other devices get a prompt whose positive button sends a restart
     * instruction and whose negative button only closes it.
     */
    private void setComplete() {
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            CountdownAlertDialog myMaterialStyleDialog = new CountdownAlertDialog(mContext)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            myMaterialStyleDialog.setFinishedConfirmListener(new CountdownAlertDialog.OnFinishedConfirmListener() {
                @Override
                public void finishedConfirm() {
                }
            });
            myMaterialStyleDialog.show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The restart is sent without a progress dialog, and its reply has no
                            // case in the event handler.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no replies are delivered to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getScanResult(String content) {
        mViewBinding.layoutMeterSet.etDeviceSnNumber.setText(content);
        mViewBinding.layoutMeterSet.etDeviceSnNumber.setSelection(mViewBinding.layoutMeterSet.etDeviceSnNumber.getText().toString().length());
    }
}
