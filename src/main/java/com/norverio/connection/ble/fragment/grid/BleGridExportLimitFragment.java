/*
 * Reads and writes an inverter's export-limit settings over Bluetooth and keeps the screen in step
 * with the device. Reads go out as a batch from the view model's read list. Their replies come
 * back through receive, which parses each reply by its function key into fields, the shared
 * 16-character mask in chars, and the view model. The switches and save buttons change that state,
 * build fixed-prefix hex frames and send them with SendManager. Some write replies trigger a
 * follow-up write of the current mode before setComplete shows a restart or countdown dialog.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleDeviceSetActivity;
import com.norverio.connection.common.activity.SlaveInverterTipsActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentGridExportLimitLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ModePopView;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * (本地) 电网设置-防逆流设置
 */
@ReceiveBinding
public class BleGridExportLimitFragment extends BaseFragment<FragmentGridExportLimitLibBinding> implements IReceiveCallback {
    /**
     * Holds the export-limit model LiveData, the generation-limit mode list and the batch of reads
     * used by readFunMask.
     */
    private BleGridExportLimitViewModel mViewModel;
    /**
     * Runs the batch reads and unwraps read replies for receive.
     */
    private SendHelper sendHelper;
    /**
     * Sixteen '0'/'1' characters decoded from the function mask reply by getFunMaskB. They stay
     * null until that reply arrives, so setData and setSlaveInverter return early and the
     * generation-limit save does nothing before then. Each write edits positions here in place and
     * then sends all sixteen, so untouched positions keep their last read or edited values.
     */
    private char[] chars;
    /**
     * Last current entered in savePower; it is scaled by 100 before sending.
     */
    private double power;
    private int powerCurrentMin, powerCurrentMax;
    /**
     * Chooses which input block opens when the switch is turned on. Only setReverseMode changes
     * it, so the mode popup leaves it as last read from the device.
     */
    private boolean isExportLimitation = true;
    /**
     * machPower is the rated power as a decimal string from readMachPower. reversePowerPercent is
     * the set3PointData-formatted value from the reverse-parameter read; setMachPower multiplies
     * by it.
     */
    private String machPower, reversePowerPercent;
    /**
     * Upper bound for the export limitation input, set to rated power times 1.1 in setMachPower.
     * It stays 0 until that reply arrives.
     */
    private double dataOverage;
    /**
     * Last hex value computed for the export limitation write.
     */
    private String exportLimitationData;

    /**
     * Four-hex-digit mode codes. They match the values 0, 1 and 2 that setReverseMode decodes,
     * because powerMode is appended verbatim as the data of the writeReverseMode frame.
     */
    private static final String phasePower = "0000";
    private static final String currentMode = "0001";
    private static final String totalPower = "0002";
    /**
     * Starts as phasePower. It is replaced by the raw four hex digits from the reverse-parameter
     * reply and by the popup choice.
     */
    private String powerMode = phasePower;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so its LiveData and stored mode survive only
        // as long as the fragment does.
        mViewModel = new ViewModelProvider(this).get(BleGridExportLimitViewModel.class);
        sendHelper = new SendHelper(this);

        // Title and tip text follow whether the view model reports generation-limitation support.
        if (mViewModel.isSupportGenerationLimitationMode()) {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_export_generation_limitation_settings);
            mViewBinding.layoutExportLimit.tvBackFlowTip.setText(R.string.local_export_generation_limitation_settings);
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_electric_meter);
            mViewBinding.layoutExportLimit.tvBackFlowTip.setText(R.string.local_backflow_prevention);
        }
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        if (DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType()) == LocalConstants.SINGLE_PHASE_DEVICE) {//单相设备范围0~50
            powerCurrentMin = 0;
            powerCurrentMax = 50;
        }else {//其他设备范围0~150
            powerCurrentMin = 0;
            powerCurrentMax = 150;
        }
        // Shows the current range chosen above; savePower checks input against the same
        // powerCurrentMin and powerCurrentMax.
        mViewBinding.layoutExportLimit.tvPowerOverage.setText(String.format("[%s ~ %s]", powerCurrentMin, powerCurrentMax));
        // Configures the current input with a point count of 2.
        mViewBinding.layoutExportLimit.etPowerNumber.setPointNum(mContext, 2);

        // Each model update sets the generation-limit row's visibility and its label. The label is
        // the list entry whose value matches model.generationLimitMode. The time-of-use row is
        // shown only when the model supports it.
        mViewModel.exportLimitModelLiveData.observe(getViewLifecycleOwner(), (model) -> {
            mViewBinding.layoutExportLimit.layoutGenerationLimitMode.setVisibility(model.isSupportGenerationLimitMode ? View.VISIBLE : View.GONE);
            mViewBinding.layoutExportLimit.tvGenerationLimitMode.setText(DataCommonBean.getSelectValue(mViewModel.getGenerationLimitationModeList(requireContext()), model.generationLimitMode).getName());
            mViewBinding.layoutTimeOfUseExportLimit.setVisibility(model.isSupportTimeOfUseExportLimit() ? View.VISIBLE : View.GONE);
        });

        // First batch read. The replies fill chars, the mode, the current, the rated power and the
        // safety-type rows.
        readFunMask();

    }

    @Override
    public void setListener() {
        // A click reads the switch's new checked state. Turning it on shows the mode content and
        // writes position 15 as '1'; turning it off hides the content and writes '0'.
        mViewBinding.layoutExportLimit.swithBackflowPrevention.setOnClickListener(v -> {
            AppLog.d("防逆流开关点击了,状态是：" + mViewBinding.layoutExportLimit.swithBackflowPrevention.isChecked());
            if (mViewBinding.layoutExportLimit.swithBackflowPrevention.isChecked()) {
                mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.VISIBLE);

                // Uses isExportLimitation from the last read mode, not any unsaved popup choice.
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

        // Only logs; all device writes happen in the click listener, so programmatic setChecked
        // calls in getFunMaskB send nothing.
        mViewBinding.layoutExportLimit.swithBackflowPrevention.setOnCheckedChangeListener((buttonView, isChecked) -> AppLog.d("防逆流开关状态变了,状态是：" + mViewBinding.layoutExportLimit.swithBackflowPrevention.isChecked()));

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull indicator is cleared at once and the reread shows its own progress instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readFunMask();
        });

        mViewBinding.layoutSlaveInverter.swSlaveInverter.setOnClickListener(v -> setSlaveInverter(mViewBinding.layoutSlaveInverter.swSlaveInverter.isChecked()));

        // Debounced so a double tap cannot send the same write twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExportLimit.tvSaveExportLimitation, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExportLimit.tvMode, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExportLimit.tvGenerationLimitMode,this::onBind99Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExportLimit.tvSaveGenerationLimit,this::onBind100Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExportLimit.tvSavePower, this::onBind7Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSlaveInverter.ivQuestionMark, this::onBind8Click);
        // Opens the device settings screen with the key "10003".
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeOfUseExportLimit, view -> onLayoutTimeOfUserExportLimit());
    }

    public void onBind1Click(View view) {
        //返回
        mContext.finish();
    }

    public void onBind5Click(View view) {
        //保存出口限制
        setExportLimitation();
    }

    public void onBind6Click(View view) {
        //选择模式
        showModePop();
    }

    public void onBind7Click(View view) {
        //保存设置
        savePower();
    }

    public void onBind8Click(View view) {
        //从机逆变器问号跳转
        SlaveInverterTipsActivity.launch(mContext);
    }

    public void onLayoutTimeOfUserExportLimit() {
        // Launches BleDeviceSetActivity with the fixed key "10003".
        BleDeviceSetActivity.launch(mContext, "10003");
    }

    public void onBind99Click(View view) {
        // Passes the model's current generation-limit mode as the preselection, or an empty string
        // when the LiveData has no value yet. The choice is only stored through setExportModeAus;
        // nothing is sent until the generation-limit save button runs onBind100Click.
        ViewUtils.showModeListView(mContext, mViewModel.getGenerationLimitationModeList(requireContext()),mViewModel.exportLimitModelLiveData.getValue()==null?"":mViewModel.exportLimitModelLiveData.getValue().generationLimitMode,bean-> mViewModel.setExportModeAus(bean.getValue()));

    }

    /**
     * Writes the stored generation-limit mode into mask positions 3 and 4 and sends the whole
     * mask. If the mask has not been read yet, nothing happens.
     */
    public void onBind100Click(View view) {
        try {
            if (chars != null && chars.length != 0) {
                if(TextUtils.isEmpty(mViewModel.getExportModeAus())){
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return;
                }
                StringBuilder builder = new StringBuilder();
                // The stored mode value must parse as an integer. A parse failure is caught below,
                // and no progress is shown for it.
                int fun16Data = Integer.parseInt(mViewModel.getExportModeAus());
                // Positions 3 and 4 take the isBitOne results for bits 1 and 0 of the mode value.
                // getFunMaskB reads this same pair back through twoToTen.
                chars[3] = Utils.isBitOne(fun16Data, 1) ? "1".charAt(0) : "0".charAt(0);
                chars[4] = Utils.isBitOne(fun16Data, 0) ? "1".charAt(0) : "0".charAt(0);
                for (char c : chars) {
                    builder.append(c);
                }
                showProgress();
                // The 16 characters are turned into a number with twoToTen and then into hex with
                // tenTo16, after the fixed mask-write prefix. The reply is handled under the
                // writeFunMaskB key.
                SendManager.getInstance().write(this, "writeFunMaskB", "01" + "10" + "10" + "16" + "00" + "01" + "02" + LocalUtils.tenTo16(LocalUtils.twoToTen(builder.toString())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ModePopView modePopView;

    /**
     * 选择模式弹窗
     */
    public void showModePop() {
        // One popup is created lazily and reused; the isShowing check keeps a second tap from
        // reattaching the listener while it is open.
        if (modePopView == null) {
            modePopView = new ModePopView(mContext);
        }
        if (!modePopView.isShowing()) {
            modePopView.setPlantOperationClickListener(new ModePopView.PlantOperationClickListener() {
                @Override
                public void onCurrentMode() {
                    // Only the local mode and layout change here. The new code is sent later, as
                    // the follow-up writeReverseMode after a current or export-limit save.
                    powerMode = currentMode;
                    modePopView.dismiss();
                    mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_phase_current);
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

            // Anchored under the mode label with no offset.
            modePopView.showAsDropDown(mViewBinding.layoutExportLimit.tvMode, 0, 0);
        }
    }



    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // On an error reply, progress is hidden silently; on a timeout it is hidden with a
            // toast. Both stop handling before the read/write branches.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (bean.isRead()) {
                // Read replies are unwrapped by SendHelper. A null result hides progress and ends
                // handling for that reply; otherwise the function key selects the parser.
                sendHelper.receiveRead(bean,r->{
                    if (r == null){
                        hideProgress();
                        return;
                    }
                    if (bean.getFunKey().equals("funcation_1")) {//读取功能接口1
                        // The view model parses this reply; the parse presumably feeds
                        // exportLimitModelLiveData observed in initView.
                        mViewModel.parseFunFlag1(bean.getData());
                        return;
                    }
                    if (bean.getFunKey().equals("readExport_Limitation")) {//读取功能掩码
                        // Fills chars and the switches. Afterwards the reverse content is shown or
                        // hidden again from the switch's state.
                        getFunMaskB(bean.getData());
                        if (mViewBinding.layoutExportLimit.swithBackflowPrevention.isChecked()) {
                            mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.GONE);
                        }
                        return;
                    }

                    if (bean.getFunKey().equals("readReverseModeToReverseCurrent")) {//读取防逆流参数
                        // Characters 6–9 hold the mode as four hex digits. They are kept raw in
                        // powerMode for later writes and decoded to 0, 1 or 2 for the layout.
                        powerMode = bean.getData().substring(6, 10);
                        setReverseMode(LocalUtils.unit16TO10_int(powerMode));
                        // Characters 10–13 hold the reverse power percentage; characters 14–17
                        // hold the current, formatted with two decimals.
                        reversePowerPercent = bean.getData().substring(10, 14);
                        reversePowerPercent = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(reversePowerPercent));
                        AppLog.d("meterData,reversePowerPercent=" + reversePowerPercent);
                        String datapower = bean.getData().substring(14, 18);
                        datapower = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(datapower));
                        mViewBinding.layoutExportLimit.etPowerNumber.setText("N/A".equals(datapower) ? "N/A" : datapower);
                        return;
                    }

                    if (bean.getFunKey().equals("readMachPower")) {//读取额定功率
                        // Characters 6–9 give the rated power, converted to a decimal string.
                        // setMachPower needs reversePowerPercent already set, or
                        // Double.parseDouble(null) throws.
                        machPower = bean.getData().substring(6, 10);
                        machPower = LocalUtils.unit16TO10_int(machPower);
                        setMachPower(machPower);
                        return;
                    }

                    if (bean.getFunKey().equals("readSafetyTypeCheck")) {//安标类型自检
                        try {
                            // Only characters 6–7 are used as the safety-type code. Failures are
                            // logged here so other rows are unaffected.
                            String safeType = bean.getData().substring(6, 8);
                            safeType = LocalUtils.unit16TO10_int(safeType);
                            int countryCode = Integer.parseInt(safeType);
                            AppLog.d("countryCode=" + countryCode);
                            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE){
                                // On R5 devices the slave inverter row shows only for codes 0 and
                                // 2.
                                mViewBinding.layoutSlaveInverter.llSlaveInverter.setVisibility(countryCode == 0 || countryCode == 2?View.VISIBLE:View.GONE);
                            }

                            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE){
                                // On R5 and R6 devices, generation-limit mode support is set to
                                // whether the code equals 0.
                                mViewModel.setSupportGenerationLimitMode(countryCode == 0);
                            }


                        }catch (Exception ex){
                            AppLog.d(ex.toString());
                        }
                    }
                });
                return;

            }else
            {
                // Write replies chain as follows. A current save, or an export-limit save, is
                // always followed by a mode write of the current powerMode. Only the
                // writeReverseMode and writeFunMaskB replies end the progress and call
                // setComplete.
                switch (bean.getFunKey()) {
                    case "writeReverseCurrent"://写入防逆流电流
                        AppLog.d("设置防逆流电流成功");
                        // Returns rather than breaks, but the effect matches the export-limit case
                        // below: the mode write is sent while progress stays shown.
                        SendManager.getInstance().write(this, "writeReverseMode", "01" + "10" + "10" + "13" + "00" + "01" + "02" + powerMode);
                        return;
                    case "writeReverseMode"://写入防逆流模式
                        AppLog.d("设置防逆流模式成功");
                        hideProgress();
                        setComplete();
                        break;
                    case "writeFunMaskB":
                        hideProgress();
                        setComplete();

                        break;
                    case "writeExport_Limitation":
                        AppLog.d("设置防逆流功率成功");
                        SendManager.getInstance().write(this, "writeReverseMode", "01" + "10" + "10" + "13" + "00" + "01" + "02" + powerMode);
                        break;
                }
            }
        } catch (Exception e) {
            // Any parse or view failure in this method hides progress and is logged, so a
            // malformed reply never leaves the spinner up.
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
     * Sets mask position 15 to the first character of data ("1" on, "0" off) and sends the whole
     * mask. It returns silently if the mask has not been read yet.
     */
    private void setData(String data) {
        if (chars == null || chars.length == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        chars[15] = data.charAt(0);
        for (char c : chars) {
            builder.append(c);
        }
        try {
            showProgress();
            SendManager.getInstance().write(this, "writeFunMaskB", "01" + "10" + "10" + "16" + "00" + "01" + "02" + LocalUtils.tenTo16(LocalUtils.twoToTen(builder.toString())));
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Same pattern as setData, applied to mask position 9 from the slave inverter switch.
     */
    private void setSlaveInverter(boolean data) {
        if (chars == null || chars.length == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        chars[9] = data?"1".charAt(0):"0".charAt(0);
        for (char c : chars) {
            builder.append(c);
        }
        try {
            showProgress();
            SendManager.getInstance().write(this, "writeFunMaskB", "01" + "10" + "10" + "16" + "00" + "01" + "02" + LocalUtils.tenTo16(LocalUtils.twoToTen(builder.toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the entered current against the range chosen in initView. For example, 12.5
     * becomes (int)(12.5 × 100) = 1250, which tenTo16 converts for the write frame. Decimals past
     * two places are dropped by the cast.
     */
    private void savePower() {
        //防逆流电流
        try {
            String sPowerNumber = mViewBinding.layoutExportLimit.etPowerNumber.getText().toString().trim();
            if (TextUtils.isEmpty(sPowerNumber)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            try {
                power = Double.parseDouble(sPowerNumber);
                // Bounds are inclusive: 0 and the maximum are both accepted.
                if (power > powerCurrentMax || power < powerCurrentMin) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return;
                }
            } catch (Exception e) {
                // A non-numeric entry shows the electricity label followed by the input error
                // text.
                ToastUtils.showShort(String.format("%s %s", getString(R.string.local_electricity), getString(R.string.local_input_data_error)));
                return;
            }
            showProgress();
            SendManager.getInstance().write(this, "writeReverseCurrent", "01" + "10" + "10" + "15" + "00" + "01" + "02" + LocalUtils.tenTo16(String.valueOf((int) (power * 100))));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort( R.string.local_wifi_ac_set_faild);
        }
    }

    /**
     * Converts the entered power limit into a share of rated power, in thousandths, and writes it.
     * The mode write then follows from receive.
     */
    private void setExportLimitation() {
        try {
            String data = "";

            // Rated power must have been read first, because it is the divisor below.
            if (machPower == null || machPower.isEmpty()) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }

            String sMoveTime = mViewBinding.layoutExportLimit.etExportLimitationNumber.getText().toString().trim();
            if (TextUtils.isEmpty(sMoveTime)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                // An empty entry also unchecks the switch, without sending a write.
                mViewBinding.layoutExportLimit.swithBackflowPrevention.setChecked(false);
                return;
            } else if (Double.parseDouble(sMoveTime) > dataOverage) {
                ToastUtils.showShort(R.string.local_setting_param_isover);
                return;
            } else {
                try {
                    // For example, 3000 entered with machPower "5000" gives (3000 / 5000) × 1000 =
                    // 600, which tenTo16 converts. The value is cached in exportLimitationData for
                    // the write.
                    data = String.valueOf((int) ((Double.parseDouble(sMoveTime) / Double.parseDouble(machPower)) * 1000));
                    data = LocalUtils.tenTo16(data);
                    exportLimitationData = data;
                    AppLog.d("meterData,reversePowerPercentData:" + data);
                } catch (Exception e) {
                    AppLog.d("data error1:" + e.toString());
                }
            }
            try {
                showProgress();
                SendManager.getInstance().write(this, "writeExport_Limitation",
                        "01" + "10" + "10" + "14" + "00" + "01" + "02" + exportLimitationData);
            } catch (Exception e) {
                AppLog.d("data error2:" + e.toString());
            }

        } catch (Exception e) {
            hideProgress();
            AppLog.d("meterData,Exception:" + e.toString());
        }

    }

    private void setReverseMode(String data) {
        // Accepts only the decimal strings "0", "1" and "2". Mode 1 shows the current input; modes
        // 0 and 2 show the power limitation input. Any other value leaves the layout and flag as
        // they were.
        if ("0".equals(data)) {
            isExportLimitation = true;
            mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_phase_power);
            mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.GONE);
            mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.VISIBLE);
        } else if ("1".equals(data)) {
            isExportLimitation = false;
            mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_current_mode);
            mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.VISIBLE);
            mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.GONE);
        } else if ("2".equals(data)) {
            isExportLimitation = true;
            mViewBinding.layoutExportLimit.tvMode.setText(R.string.local_total_power);
            mViewBinding.layoutExportLimit.llPowerContent.setVisibility(View.GONE);
            mViewBinding.layoutExportLimit.llExportLimitationContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Derives the input ceiling and a prefilled limit from the rated power. An "N/A" reading
     * leaves both untouched.
     */
    private void setMachPower(String data) {
        if ("N/A".equals(data)) {
            return;
        }
        if (data.length() >= 4) {
            // With four or more digits, a first digit above 6 and a "02" ending, the last two
            // digits become "000". For example, "8002" becomes "80000", so dataOverage is 88000.
            if ((Integer.parseInt(String.valueOf(data.charAt(0)) + "") > 6) && data.endsWith("02")) {
                data = data.substring(0, data.length() - 2) + "000";
            }
        }
        dataOverage = Integer.parseInt(data) * 1.1;
        mViewBinding.layoutExportLimit.tvDataOverage.setText(String.format("[0 ~ %s]", Utils.set0Rounded(dataOverage)));
        AppLog.d("meterData,machPower=" + data);
        AppLog.d("meterData,dataOverage=" + dataOverage);
        // Prefills the export limit as rated power × reversePowerPercent, rounded by set0Rounded;
        // the cursor then moves to the end of that text.
        double setData = Double.parseDouble(data) * Double.parseDouble(reversePowerPercent);
        AppLog.d("meterData,setPower=" + setData);
        mViewBinding.layoutExportLimit.etExportLimitationNumber.setText(Utils.set0Rounded(setData));
        mViewBinding.layoutExportLimit.etExportLimitationNumber.setSelection(Utils.set0Rounded(setData).length());
    }

    private void readFunMask() {
        showProgress();
        // Shows progress before the batch read; receive hides it on an error, a timeout or a null
        // result.
        sendHelper.readData(mViewModel.getReadList());
    }

    private void getFunMaskB(String data) {
        // Characters 6–9 of the reply are expanded by toBinary16String into the 16 characters kept
        // in chars. Later writes rebuild the mask from exactly these.
        data = data.substring(6, 10);
        //显示防逆流状态
        data = LocalUtils.toBinary16String(data);
        chars = data.toCharArray();

        // Position 15 drives the backflow switch and content, and position 9 drives the slave
        // inverter switch. setChecked here only triggers the logging listener.
        String bfopen = String.valueOf(chars[15]);
        if ("1".equals(bfopen)) {
            mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.VISIBLE);
            mViewBinding.layoutExportLimit.swithBackflowPrevention.setChecked(true);
        } else {
            mViewBinding.layoutExportLimit.llReverseContent.setVisibility(View.GONE);
            mViewBinding.layoutExportLimit.swithBackflowPrevention.setChecked(false);
        }

        if ("1".equals(String.valueOf(chars[9]))){
            mViewBinding.layoutSlaveInverter.swSlaveInverter.setChecked(true);
        }else {
            mViewBinding.layoutSlaveInverter.swSlaveInverter.setChecked(false);
        }

        try {

            // Positions 3 and 4 form a two-digit binary number, converted with twoToTen and looked
            // up in the generation-limit mode list. The match is stored as the current mode for
            // onBind100Click.
            String data2 = String.valueOf(chars[3]) + String.valueOf(chars[4]);

            data2 = LocalUtils.twoToTen(data2);

            String value = DataCommonBean.getSelectValue(mViewModel.getGenerationLimitationModeList(requireContext()),data2).getValue();

            mViewModel.setExportModeAus(value);

        } catch (Exception e) {
            // A failed lookup is rethrown as a RuntimeException; receive's catch then hides
            // progress and logs it.
            throw new RuntimeException(e);
        }
    }

    private void setComplete(){
        // R5, R6 and C6 devices get a non-cancelable countdown dialog whose finish listener does
        // nothing. Other devices get a restart prompt.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false);
            countdownAlertDialog.setFinishedConfirmListener(()->{
            });
            countdownAlertDialog.show();
        } else {
            GoodAlertDialog enableDialog = new GoodAlertDialog(mContext).builder().setAutoDissmiss(true).setCanceledOnTouchOutside(false).setTitle(R.string.local_device_maintenance_restart).setMsg(R.string.local_inverter_restart_takes_effect).setMsgColor(R.color.color_red_text).setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort(R.string.local_wifi_device_restart);
                    // Restart now sends a fixed frame whose function key and payload are the same
                    // string. "Later" only closes the dialog.
                    SendManager.getInstance().write(BleGridExportLimitFragment.this, "0110801A0001020001", "0110801A0001020001");
                }
            }).setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            enableDialog.show();
        }
    }

}
