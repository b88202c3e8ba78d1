/*
 * Reads a storage inverter's export-limit settings over the SendHelper channel, shows them in an
 * editable screen and writes the edited values back. getNewData queues a batch of read commands.
 * Replies arrive in receive, which takes the register text at data characters 6–9 and updates
 * shared fields such as limitEnable, powerMode and powerLimitValue, then setLimitModeView redraws
 * the mode-dependent rows. Save runs checkData, which validates the input and stores it in
 * powerNumber or currentNumber; saveData then turns that state into an ordered list of write
 * frames. A write reply hides the progress indicator and either advances the host setup flow given
 * through showData or shows a success toast.
 */
package com.norverio.connection.ble.fragment.store.export_limit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceViewModel;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.activity.SlaveInverterTipsActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.FragmentBleStoreExportLimitLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.ModePopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives every read and write reply through the IReceiveCallback.receive method. Most
 * H2-specific behaviour is switched by DeviceTypeUtil.isStoreH2(), checked again at each decision
 * rather than cached.
 */
@ReceiveBinding
public class BleStoreExportLimitFragment extends BaseFragment<FragmentBleStoreExportLimitLibBinding>
        implements IBaseInitFragment, IReceiveCallback {
    /**
     * Created in initView with this fragment as its owner; readData, exReadData and writeData all
     * go through it, and their replies come back to receive.
     */
    private SendHelper sendHelper;
    /**
     * Created lazily on the first showModePop call and reused afterwards.
     */
    private ModePopView modePopView;
    /**
     * Non-null only when a host setup flow has called showData. It turns Save into "next step",
     * Back into initActivity.last() and a finished write into initActivity.next().
     */
    private IBaseInitActivity initActivity;
    private BleStoreExportLimitViewModel mViewModel;
    /**
     * Popup for the two open/close choices, built once on the first showModeListView(int, int)
     * call and reused for both the limit switch and the unbalanced-output switch.
     */
    private ListItemPopView listItemPopView;
    /**
     * Rebuilt on each showModeListView(int, int) call as [open "1", close "0"], so list position 0
     * always means enabled and position 1 means disabled.
     */
    private List<DataCommonBean> stringList = new ArrayList<>();

    /**
     * True when the export limit is on. Set from replies (the enable key for non-H2 devices, the
     * mode key for H2 devices) or from the open/close popup.
     */
    private boolean limitEnable;
    /**
     * Whole-ampere current limit taken from the read reply; setLimitModeView writes it into the
     * current field only when the mode is phase current.
     */
    private int currentLimitValue;
    /**
     * Power limit in watts for display, converted from the device's 0–1000 scale. It is reset to 0
     * when a US-protocol device reports a mode other than total power.
     */
    private int powerLimitValue;
    /**
     * Trimmed text of the power field, captured by checkData just before saveData. saveData parses
     * it again, so it must be called only after checkData has passed.
     */
    private String powerNumber;
    /**
     * Trimmed text of the current field, captured by checkData; saveData multiplies it by 100
     * before sending.
     */
    private String currentNumber;
    /**
     * True for the single-phase H2 variants that getNewData checks. onlyTotalPower uses it to hide
     * the mode picker.
     */
    private boolean onlyTotalPowerDevice;
    private boolean meterEnable;
    /**
     * Chooses between the two register prefixes for the limit value and mode frames, and forces
     * total-power mode when a mode reply arrives.
     */
    private boolean isUsProtocol;
    /**
     * 0001：总功率
     * 0002：相电流
     * 0003：相功率
     */
    private String powerMode = totalPower;
    /**
     * Lower bound of the power field. It stays 0 unless getNewData sees a Czech safety type on a
     * device with the unbalanced-output function (then minus the sub-type value), or the flag-1
     * reply enables domestic 100% export limiting (then -1000). Once negative it keeps that value
     * across refreshes.
     */
    private int powerMin = 0;
    /**
     * Upper bound of the power field and divisor of the 0–1000 scale. On H2 devices it is the
     * control helper's total power when multi-send is on, otherwise the device sub-type parsed as
     * an integer; any other device uses 6000. A non-numeric value throws NumberFormatException,
     * which the callers' catch blocks absorb.
     */
    private long getPowerMax() {
        if (DeviceTypeUtil.isStoreH2()) {
            if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()) {
                return Long.parseLong(BleFunManager.getInstance().getDeviceControlHelper().getTotalPower(DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))) ;
            } else {
                return Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
            }
        } else {
            return 6000;
        }
    }
    /**
     * Ampere upper bound; getNewData sets it to 300 for CH2 devices and 30 for other H2 devices.
     */
    private int currentMax = 300;
    private int currentMin = 0;
    private static final String currentMode = "0002";
    private static final String phasePower = "0003";
    private static final String totalPower = "0001";

    /**
     * 是否支持不平衡输出
     */
    private boolean hasUnbalanceOutputFun;
    /**
     * 是否有开启不平衡使能
     */
    private boolean unBalancedOutputEnable;
    /**
     * 防逆流
     */
    private static final int limitEnableType = 1;
    /**
     * 不平衡输出
     */
    private static final int UN_BALANCED_OUTPUT_ENABLE_TYPE = 2;
    /**
     * Set by the slave-inverter switch and by the R6 enable reply (value "2"). saveData turns it
     * into "0002" when the limit is on.
     */
    private boolean slaveInverterEnable;
    /**
     * Ranges are kept as strings so they can be shown directly in the range labels and parsed with
     * Float.parseFloat during validation.
     */
    private String loadPowerMin = "0";
    private String loadPowerMax = "1000";
    private String meterCalibrationPowerMin = "-1000";
    private String meterCalibrationPowerMax = "1000";

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model must exist before init100PercentExportLimitView and the observer below
        // use it. The Save label check further down relies on showData having been called before
        // initView.
        mViewModel =  new ViewModelProvider(this).get(BleStoreExportLimitViewModel.class);
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_electric_meter);
        if (SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            mViewBinding.tvLimitTip.setText(R.string.local_export_generation_limitation_settings);
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_export_generation_limitation_settings);
        }
        if (initActivity != null) {
            mViewBinding.bntSave.setText(R.string.local_next_step);
        }
        // Installs the click handlers and static range labels for the load-power and
        // meter-calibration rows before any data arrives.
        init100PercentExportLimitView();
        getNewData();

        // Redraws the generation-limit mode, load-power and meter-calibration selectors from the
        // view model's model. The two value rows are shown only when their enable value is exactly
        // "1".
        mViewModel.exportLimitModelLiveData.observe(getViewLifecycleOwner(), exportLimitModel -> {
            mViewBinding.tvGenerationLimitMode.setText(DataCommonBean.getSelectValue(mViewModel.getGenerationLimitationModeList(requireContext()), exportLimitModel.generationLimitMode).getName());
            mViewBinding.tvLoadPowerEnable.setText(DataCommonBean.getSelectValue(mViewModel.getEnableList(requireContext()), exportLimitModel.getLoadPowerEnable()).getName());
            mViewBinding.tvMeterCalibrationEnable.setText(DataCommonBean.getSelectValue(mViewModel.getEnableList(requireContext()), exportLimitModel.getMeterCalibrationEnable()).getName());
            mViewBinding.llLoadPowerEnableContent.setVisibility("1".equals(exportLimitModel.getLoadPowerEnable()) ? View.VISIBLE : View.GONE);
            mViewBinding.llMeterCalibrationPowerContent.setVisibility(!"1".equals(exportLimitModel.getMeterCalibrationEnable()) ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * True only for devices that are not R6 storage and for which checkDevicePhase returns 2. The
     * result decides whether the unbalanced-output row is shown, read and written.
     */
    private boolean hasUnbalanceOutputFun() {
        return !DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && (DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                == 2);
    }

    /**
     * Recomputes the device flags and re-reads every setting; it runs from initView and again on
     * each pull-to-refresh. The H2 branch must set isUsProtocol and hasUnbalanceOutputFun before
     * getExportData, because both choose the read command list.
     */
    private void getNewData() {
        if (DeviceTypeUtil.isStoreH2()) {
            onlyTotalPowerDevice = DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            isUsProtocol = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            hasUnbalanceOutputFun = hasUnbalanceOutputFun();
            if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                currentMax = 300;
            } else {
                currentMax = 30;
            }
            if (hasUnbalanceOutputFun) {
                // Under the EKD home customer build the unbalanced-output row is visible only for
                // organisation accounts; in other builds it is always visible when the function
                // exists.
                if(Customer.isEkdHome()) {
                    if(EkdConfig.isEkdOrganizationAccount()) {
                        mViewBinding.rlUnbalancedOutputEnable.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.rlUnbalancedOutputEnable.setVisibility(View.GONE);
                    }
                } else {
                    mViewBinding.rlUnbalancedOutputEnable.setVisibility(View.VISIBLE);
                }
                //捷克存在负数情况
                if (SafeTypeUtil.isCzechSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
                    // Allows a signed value in the power field and lowers powerMin to the negative
                    // of the sub-type. For example, a sub-type of 5000 gives the range [-5000 -
                    // 5000].
                    mViewBinding.etPowerNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                    powerMin = -Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
                }
            }
            getExportData();
        } else {
            //这里移除复选框
            mViewBinding.rlUnbalancedOutputEnable.setVisibility(View.GONE);
            // getExportData also shows the progress indicator, so this branch calls showProgress
            // twice.
            showProgress();
            getExportData();
        }

    }

    @Override
    public void setListener() {
        // The refresh spinner is stopped at once; the progress dialog from getExportData shows the
        // reload instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getNewData();
        });
        mViewBinding.layoutSlaveInverter.swSlaveInverter.setOnCheckedChangeListener((buttonView, isChecked) -> slaveInverterEnable = isChecked);
        // Every click is debounced through ClickUtils.applySingleDebouncing, so a quick double tap
        // cannot open two popups or send two write batches.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeOfUseExportLimit, v -> onLayoutTimeOfUserExportLimit());
        ClickUtils.applySingleDebouncing(mViewBinding.tvGenerationLimitMode, this::onBind10Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvLimitStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvUnbalancedOutputStatus,v -> onBindUnbalancedOutput());
        ClickUtils.applySingleDebouncing(mViewBinding.tvType, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSlaveInverter.ivQuestionMark, this::onBind8Click);
    }

    /**
     * Asks the view model for read commands that depend on the protocol and the unbalanced-output
     * function, then shows progress until receive hides it.
     */
    private void getExportData() {
        sendHelper.readData(mViewModel.getReadCmdList(isUsProtocol, hasUnbalanceOutputFun));
        showProgress();
    }

    /**
     * Builds the write frames in a fixed order: the limit value and the 100% export-limit extras
     * (only when the limit is on), then the R6 enable, the mode, unbalanced output, the
     * generation-limit mode, and for US high-voltage devices in the setup flow the battery brand
     * and meter wiring. It sends them in one writeData batch. Any parse exception is logged and
     * nothing is sent.
     */
    private void saveData() {
        try {
            List<SendDataBean> sendDataBeans = new ArrayList<>();
            if (DeviceTypeUtil.isStoreH2()) {
                String powerHexValue;
                String funKey;
                if (limitEnable) {
                    // Only the current mode writes a current limit; total power, phase power and
                    // the unset "0000" all take the power branch.
                    if (powerMode.equals(currentMode)) {
                        //电流，逆变器单相AC电流限制
                        String value;
                        if (isUsProtocol) {
                             funKey = "STORE_H2_SET_AntiRefluxCurrentLimit_KEY";
                            String cmdHex = "0110" + "3C0D" + "000102";
                            //乘法要注意，2个字节，防止为负数的情况
                            value = LocalUtils.tenTo16(Integer.parseInt(currentNumber) * 100);
                            powerHexValue = cmdHex + value;
                            sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                        } else {
                            funKey = "STORE_H2_SET_AntiRefluxCurrentLimit_KEY";
                            String cmdHex = "0110" + "365B" + "000102";
                            //乘法要注意，2个字节，防止为负数的情况
                            value = LocalUtils.tenTo16(Integer.parseInt(currentNumber) * 100);
                            powerHexValue = cmdHex + value;
                            sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                        }
                    } else {
                        //功率，并网防逆流功率限制
                        //0~1000  对应  0~100% 的机器限制值
                        int value = (int) ((Integer.parseInt(powerNumber) *1000) / getPowerMax());
                        AppLog.d("powerNumber:"+powerNumber+",value:"+value);
                        AppLog.d("BleDataManager.getInstance().getBleDeviceInfo().getSubType():"+getPowerMax());
                        if (isUsProtocol) {
                             funKey = "STORE_SET_FeedCtrlPowerLimit_KEY";
                            String cmdHex = "0110" + "3C0C" + "000102";
                            String convertValue = LocalUtils.tenTo16(value);
                            powerHexValue = cmdHex + convertValue;
                            sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                        }else {
                             funKey = "STORE_SET_FeedCtrlPowerLimit_KEY";
                            String cmdHex = "0110" + "365A" + "000102";
                            String convertValue = LocalUtils.tenTo16(value);
                            powerHexValue = cmdHex + convertValue;
                            sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                        }
                        // The feature-3 word read earlier is written back unchanged with the
                        // limit, followed by the load-power and meter-calibration values only for
                        // those whose enable value is "1".
                        if (mViewModel.isSupport100PercentExportLimit()) {
                            BleStoreExportLimitViewModel.ExportLimitModel exportLimitModel = mViewModel.exportLimitModelLiveData.getValue();
                            if (exportLimitModel != null) {
                                funKey = BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3;
                                powerHexValue = BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3 + LocalUtils.tenTo16(exportLimitModel.fun3);
                                sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                                if ("1".equals(exportLimitModel.getLoadPowerEnable())) {
                                    funKey = BleStoreParam.STORE_SET_EXPORT_LIMIT_LOAD_POWER;
                                    powerHexValue = BleStoreParam.STORE_SET_EXPORT_LIMIT_LOAD_POWER + LocalUtils.tenTo16(Utils.getSendValueWithMp(mViewBinding.etLoadPower.getText().toString(), 0.0F));
                                    sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                                }
                                if ("1".equals(exportLimitModel.getMeterCalibrationEnable())) {
                                    funKey = BleStoreParam.STORE_SET_EXPORT_LIMIT_METER_POWER;
                                    powerHexValue = BleStoreParam.STORE_SET_EXPORT_LIMIT_METER_POWER + LocalUtils.tenTo16(Utils.getSendValueWithMp(mViewBinding.etMeterCalibrationPower.getText().toString(), 0.0F));
                                    sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                                }
                            }
                        }
                    }
                }

                //R6 防逆流使能：0000 关闭，0001 开启，0002 开启并启用从机
                if (!isUsProtocol && DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                     funKey = "STORE_SET_PreventReverseFlow_enable_KEY";
                    String powerValueExt;
                    if(limitEnable){
                        powerValueExt = slaveInverterEnable ? "0002":"0001";
                    }else {
                        powerValueExt = "0000";
                    }
                     powerHexValue = "01103635" + "000102" + powerValueExt;
                    sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                }
                //防逆流模式
                String powerValueExt;
                // The mode word doubles as the on/off flag: a disabled limit writes "0000", which
                // receive reads back as limitEnable false.
                if (isUsProtocol) {
                    funKey = "STORE_SET_AntiRefluxCurrentmode_KEY";
                    powerValueExt = limitEnable ? powerMode : "0000";
                    powerHexValue = "01103C0B" + "000102" + powerValueExt;
                    sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                }  else {
                    funKey = "STORE_SET_AntiRefluxCurrentmode_KEY";
                    powerValueExt = limitEnable ? powerMode : "0000";
                    powerHexValue = "0110365C" + "000102" + powerValueExt;
                    sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                }

                if (hasUnbalanceOutputFun) {//并网不平衡使能
                    funKey = "STORE_SET_GRID_UNBALANCE_INFO_KEY";
                    powerHexValue = BleStoreParam.STORE_SET_GRID_UNBALANCE_INFO + (unBalancedOutputEnable ? "0001" : "0000");
                    sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                }
                // getExportModeAus must be non-empty here; checkData rejects an empty value before
                // this point.
                if (mViewModel.isSupportGenerationLimitationMode()) {
                    funKey = BleStoreParam.STORE_SET_EXPORT_MODE_AUS;
                    powerHexValue = BleStoreParam.STORE_SET_EXPORT_MODE_AUS + LocalUtils.tenTo16(mViewModel.getExportModeAus());
                    sendDataBeans.add(new SendDataBean(funKey, powerHexValue));
                }
            } else {
                //打开防逆流是0001，关闭是0000
                String funKey = "STORE_SET_PreventReverseFlow_enable_KEY";
                String powerValueExt = limitEnable ? "0001" : "0000";
                String powerHexValue1 = "01103635" + "000102" + powerValueExt;
                sendDataBeans.add(new SendDataBean(funKey, powerHexValue1));
            }
            // These extra frames are added only when the fragment runs inside a setup flow.
            if (initActivity != null) {
                //配网流程
                if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    //设置电池品牌为 22
                    String funKey = "STORE_SET_BatteryBrand_KEY";
                    String value = "22";
                    // The decimal string is parsed and passed through LocalUtils.tenTo16 before
                    // being appended to the fixed prefix.
                    String value2 = LocalUtils.tenTo16(Integer.parseInt(value));
                    String powerHexValue1 = "0110371D" + "000102" + value2;
                    sendDataBeans.add(new SendDataBean(funKey, powerHexValue1));
                    funKey = "STORE_WHITE_Meter_enable_KEY";
                    String meterHexValue = BleStoreParam.STORE_US_WHITE_Meter_enable + BleStoreH2CheckDeviceViewModel.WIRE_MODE_NO_METER_NO_CT;
                    sendDataBeans.add(new SendDataBean(funKey, meterHexValue));
                }
            }
            sendHelper.writeData(sendDataBeans);
            // Progress stays visible until receive gets the write reply or an error or timeout.
            showProgress(R.string.local_is_setting);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    public void onLayoutTimeOfUserExportLimit() {
        // Opens the device settings activity with the fixed code "10003"; this layout is visible
        // only when the view model reports support for time-of-use export limits.
        BleStoreDeviceSetActivity.launch(requireActivity(), "10003");
    }

    /**
     * In a setup flow Back returns to the previous step instead of closing the activity.
     */
    public void onBind1Click(View view) {
        if (initActivity != null) {
            initActivity.last();
        } else {
            mContext.finish();
        }
    }

    /**
     * Preselects the current generation-limit mode, or nothing when the model is not loaded yet,
     * and stores the chosen value in the view model. Its LiveData then updates the label.
     */
    public void onBind10Click(View view) {
        showModeListView(mViewModel.getGenerationLimitationModeList(requireContext()), mViewModel.exportLimitModelLiveData.getValue() == null ? "" : mViewModel.exportLimitModelLiveData.getValue().generationLimitMode,
                bean -> mViewModel.setExportModeAus(bean.getValue()));
    }

    public void onBind2Click(View view) {
        // Preselects position 0 (open) when the limit is on and position 1 (close) when it is off,
        // matching the order of stringList.
        showModeListView(limitEnableType, limitEnable? 0 : 1);
    }

    public void onBindUnbalancedOutput() {
        showModeListView(UN_BALANCED_OUTPUT_ENABLE_TYPE, unBalancedOutputEnable? 0 : 1);
    }

    /**
     * The mode popup is offered only on H2 devices that allow more than total power;
     * onlyTotalPower covers single-phase, US-protocol and unbalanced-output cases.
     */
    public void onBind4Click(View view) {
        // 若是单相机 ，不显示模式选择框
        if (DeviceTypeUtil.isStoreH2() && !onlyTotalPower()) {
            showModePop();
        }
    }

    public void onBind5Click(View view) {
        checkData();
    }

    public void onBind8Click(View view) {
        SlaveInverterTipsActivity.launch(mContext);
    }
    /**
     * Validates the screen before saveData and stops at the first failure with a toast. For H2
     * devices with the limit on it checks the number for the chosen mode against its range and,
     * when the 100% export limit is supported, the load-power and meter-calibration fields. A
     * parse exception shows the total-power error toast.
     */
    private void checkData() {
        try {
            if (DeviceTypeUtil.isStoreH2()) {
                //并网防逆流逻辑增加
                if (limitEnable) {
                    AppLog.e("powerMode:" + powerMode);
                    if (powerMode == null) {
                        ToastUtils.showShort(R.string.local_my_home_total_power_error);
                        return;
                    }
                    AppLog.e("currentLimitValue:" + currentLimitValue);
                    if (powerMode.equals(currentMode)) {
                        currentNumber = mViewBinding.etCurrentNumber.getText().toString().trim();
                        if (TextUtils.isEmpty(currentNumber)) {
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        }
                        // Bounds are inclusive: with currentMax 30, the values 0 and 30 pass and
                        // 31 is rejected.
                        int currentLimit = Integer.parseInt(currentNumber);
                        if (currentLimit < currentMin || currentLimit > currentMax) {
                            ToastUtils.showShort(R.string.local_setting_param_isover);
                            return;
                        }
                    } else {
                        powerNumber = mViewBinding.etPowerNumber.getText().toString().trim();
                        if (TextUtils.isEmpty(powerNumber)) {
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        }
                        int maxPowerLimit = Integer.parseInt(powerNumber);
                        // Accepts powerMin to getPowerMax inclusive. With powerMin -1000 on a 6000
                        // W device, -1000 passes and -1001 fails.
                        if (maxPowerLimit < powerMin || maxPowerLimit > getPowerMax()) {
                            ToastUtils.showShort(R.string.local_setting_param_isover);
                            return;
                        }
                        if (mViewModel.isSupport100PercentExportLimit()) {
                            BleStoreExportLimitViewModel.ExportLimitModel exportLimitModel = mViewModel.exportLimitModelLiveData.getValue();
                            if (exportLimitModel != null) {
                                // A negative export limit cannot be combined with load-power or
                                // meter-calibration compensation. The enable selectors in
                                // init100PercentExportLimitView enforce the same rule from the
                                // other side.
                                if (maxPowerLimit < 0) {
                                    if ("1".equals(exportLimitModel.getLoadPowerEnable())) {
                                        ToastUtils.showShort(getString(R.string.local_can_not_power_enable));
                                        return;
                                    }
                                    if ("1".equals(exportLimitModel.getMeterCalibrationEnable())) {
                                        ToastUtils.showShort(getString(R.string.local_can_not_power_enable));
                                        return;
                                    }
                                }
                                if ("1".equals(exportLimitModel.getLoadPowerEnable())) {
                                    String loadPowerStr = mViewBinding.etLoadPower.getText().toString().trim();
                                    if (TextUtils.isEmpty(loadPowerStr)) {
                                        ToastUtils.showShort(R.string.local_setting_param_isNull);
                                        return;
                                    }
                                    // Checked as floats, so 1000.0 passes and 1000.5 is rejected
                                    // against the 0–1000 range.
                                    if (Float.parseFloat(loadPowerStr) < Float.parseFloat(loadPowerMin) || Float.parseFloat(loadPowerStr) > Float.parseFloat(loadPowerMax)) {
                                        ToastUtils.showShort(R.string.local_setting_param_isover);
                                        return;
                                    }
                                }
                                if ("1".equals(exportLimitModel.getMeterCalibrationEnable())) {
                                    String meterCalibrationPowerStr = mViewBinding.etMeterCalibrationPower.getText().toString().trim();
                                    if (TextUtils.isEmpty(meterCalibrationPowerStr)) {
                                        ToastUtils.showShort(R.string.local_setting_param_isNull);
                                        return;
                                    }
                                    if (Float.parseFloat(meterCalibrationPowerStr) < Float.parseFloat(meterCalibrationPowerMin)
                                            || Float.parseFloat(meterCalibrationPowerStr) > Float.parseFloat(meterCalibrationPowerMax)) {
                                        ToastUtils.showShort(R.string.local_setting_param_isover);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This check runs for every device type, not only H2.
            if (mViewModel.isSupportGenerationLimitationMode()) {
                if (TextUtils.isEmpty(mViewModel.getExportModeAus())) {
                    ToastUtils.showShort(getString(R.string.local_please_choose) + getString(R.string.local_generation_limitation_mode));
                    return;
                }
            }
            saveData();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        }
    }
    /**
     * Shows the shared open/close popup for either the limit switch or the unbalanced-output
     * switch. The item listener is replaced on every call, so the type captured here decides which
     * setter handles the next selection.
     */
    private void showModeListView(int type,int selectPosition) {
        if (stringList == null || stringList.isEmpty()) {
            stringList = new ArrayList<>();
        }
        stringList.clear();
        stringList.add(new DataCommonBean(getString(R.string.local_energy_open), "1"));
        stringList.add(new DataCommonBean(getString(R.string.local_energy_close), "0"));
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, stringList);
        }
        listItemPopView.setSelectPosition(selectPosition);
        listItemPopView.setOnItemClickListener((position, dataCommonBean) -> {
            if (type == limitEnableType) {
                setLimitEnable(position);
            } else if (type == UN_BALANCED_OUTPUT_ENABLE_TYPE) {
                setUnBalancedOutputEnable(position);
            }
        });
        listItemPopView.show(mContext.findViewById(R.id.ll_root));
    }

    private void setUnBalancedOutputEnable(int position) {
        // Position 0 is "open".
        unBalancedOutputEnable = position == 0;
        mViewBinding.tvUnbalancedOutputStatus.setText(unBalancedOutputEnable ? R.string.local_energy_open : R.string.local_energy_close);
        if(unBalancedOutputEnable){
            //不平衡只能输出总功率
            powerMode = totalPower;
        }
        setLimitModeView(limitEnable, powerMode);
    }
    /**
     * Sets up the load-power and meter-calibration selectors and their range labels. Both refuse
     * to switch to enabled while the power field holds a negative number; a non-numeric power
     * field throws out of the click handler.
     */
    private void init100PercentExportLimitView() {
        // 国内100%出口限制--负载功率
        ClickUtils.applySingleDebouncing(mViewBinding.tvLoadPowerEnable, v -> {
            List<DataCommonBean> enableList = mViewModel.getEnableList(requireContext());
            showModeListView(enableList, mViewModel.exportLimitModelLiveData.getValue() == null ? "" : mViewModel.exportLimitModelLiveData.getValue().getLoadPowerEnable(),
                    bean -> {
                        if("1".equals(bean.getValue())) {
                            String etPowerNumberStr = mViewBinding.etPowerNumber.getText().toString().trim();
                            if(!TextUtils.isEmpty(etPowerNumberStr) && Float.parseFloat(etPowerNumberStr) < 0) {
                                ToastUtils.showShort(getString(R.string.local_can_not_power_enable));
                                return;
                            }
                        }
                        mViewModel.setLoadPowerEnable(bean.getValue());
                    });
        });
        // The range label comes from the same strings that checkData parses, so label and
        // validation stay in step.
        mViewBinding.tvLoadPowerRange.setText(String.format("[%s - %s]", loadPowerMin, loadPowerMax));
        // 国内100%出口限制--电表校准
        ClickUtils.applySingleDebouncing(mViewBinding.tvMeterCalibrationEnable, v -> {
            List<DataCommonBean> enableList = mViewModel.getEnableList(requireContext());
            showModeListView(enableList, mViewModel.exportLimitModelLiveData.getValue() == null ? "" : mViewModel.exportLimitModelLiveData.getValue().getMeterCalibrationEnable(),
                    bean -> {
                        if("1".equals(bean.getValue())) {
                            String etPowerNumberStr = mViewBinding.etPowerNumber.getText().toString().trim();
                            if(!TextUtils.isEmpty(etPowerNumberStr) && Float.parseFloat(etPowerNumberStr) < 0) {
                                ToastUtils.showShort(getString(R.string.local_can_not_power_enable));
                                return;
                            }
                        }
                        mViewModel.setMeterCalibrationEnable(bean.getValue());
                    });
        });
        // The meter-calibration field takes a signed number because its range starts at -1000.
        mViewBinding.etMeterCalibrationPower.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        mViewBinding.tvMeterCalibrationPowerRange.setText(String.format("[%s - %s]", meterCalibrationPowerMin, meterCalibrationPowerMax));
    }

    /**
     * Shows the 100% export-limit block only when the limit is on, the mode is total or phase
     * power and the device supports it. Current mode, "0000" and any other value hide it.
     */
    private void show100PercentExportLimitView(boolean limitEnable, boolean isSupport100PercentExportLimit, String powerMode) {
        if (!limitEnable || (!totalPower.equals(powerMode) && !phasePower.equals(powerMode))) {
            mViewBinding.layoutExportLimitGuoNei.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutExportLimitGuoNei.setVisibility(isSupport100PercentExportLimit ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes a popup position: 0 turns the limit on and 1 turns it off. On H2 devices the mode is
     * reset to "0000", leaving the type label blank until a mode is picked, except on
     * total-power-only devices, which go straight to "0001".
     */
    public void setLimitEnable(int limitEnable) {
        this.limitEnable = limitEnable == 0;
        if (DeviceTypeUtil.isStoreH2()) {
            powerMode = "0000";
            // 单相机 只显示总功率
            if (onlyTotalPower()) {
                powerMode = totalPower;
            }
        }
        if (limitEnable == 0) {
            mViewBinding.tvLimitStatus.setText(R.string.local_energy_open);
            setLimitModeView(true, powerMode);
            // The slave-inverter row is shown only on R6 devices, but disabling hides it on every
            // device and also clears both the flag and the switch.
            if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                mViewBinding.layoutSlaveInverter.llSlaveInverter.setVisibility(View.VISIBLE);
            }
        } else if (limitEnable == 1) {
            mViewBinding.tvLimitStatus.setText(R.string.local_energy_close);
            setLimitModeView(false, powerMode);
            mViewBinding.layoutSlaveInverter.llSlaveInverter.setVisibility(View.GONE);
            slaveInverterEnable = false;
            mViewBinding.layoutSlaveInverter.swSlaveInverter.setChecked(false);
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, bean -> {
                    // A null bean from receiveRead is the only read path here that hides the
                    // progress indicator.
                    if (bean != null) {
                        if ("STORE_GET_PreventReverseFlow_enable_KEY".equals(receiveDataBean.getFunKey())) {
                            // Non-H2 devices report the limit state in the enable word, where "1"
                            // means on. H2 devices report it in the mode word, so the enable word
                            // is used only for the R6 slave setting.
                            if(!DeviceTypeUtil.isStoreH2()) {
                                String antiCurrentType = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                                AppLog.e("收到防逆流使能读取数据:" + antiCurrentType);
                                //如果返回1说明是有防逆流打开
                                limitEnable = ("1").equals(antiCurrentType); //H1和H2不同的
                                AppLog.e("H1是否有打开防逆流：" + limitEnable);
                                mViewBinding.tvLimitStatus.setText(limitEnable ? R.string.local_energy_open : R.string.local_energy_close);
                                setLimitModeView(limitEnable, powerMode);
                            } else {
                                if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                                    String data = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                                    // An R6 value of "2" means the limit is on with the slave
                                    // inverter; "0" hides the slave row and any other value shows
                                    // it.
                                    slaveInverterEnable = "2".equals(data);
                                    mViewBinding.layoutSlaveInverter.swSlaveInverter.setChecked(slaveInverterEnable);
                                    mViewBinding.layoutSlaveInverter.llSlaveInverter.setVisibility("0".equals(data) ? View.GONE : View.VISIBLE);
                                }
                            }
                        } else if ("STORE_GET_FeedCtrlPowerLimit_KEY".equals(receiveDataBean.getFunKey())) {
                            try {
                                String limitValue = LocalUtils.int16To10(receiveDataBean.getData().substring(6, 10));
                                AppLog.e("收到防逆流功率十进制:" + limitValue);
                                if (DeviceTypeUtil.isStoreH2()) {
                                    //计算防逆流最大功率限制数值显示
                                    //转换成真实的功率
                                    powerLimitValue = (int) (Integer.parseInt(limitValue) * getPowerMax() / 1000);
                                    AppLog.e("收到防逆流功率显示值:" + powerLimitValue + ",getSubType():" + getPowerMax());
                                    mViewBinding.etPowerNumber.setText(String.valueOf(powerLimitValue));
                                    mViewBinding.tvDataOverage.setText(String.format("[%s - %s]", powerMin, getPowerMax()));
                                } else {
                                    mViewBinding.etPowerNumber.setText(limitValue);
                                }
                            } catch (Exception e) {
                                AppLog.e(e.toString());
                            }
                        } else if ("STORE_H2_GET_AntiRefluxCurrentLimit_KEY".equals(receiveDataBean.getFunKey())) {
                            String currentLimitStr = receiveDataBean.getData().substring(6, 10);
                            String currentLimitData = LocalUtils.unit16TO10_int(currentLimitStr);
                            //电流值-转换
                            currentLimitValue = (int) Double.parseDouble(LocalUtils.set2PointData(currentLimitData));
                            AppLog.e("收到防逆流限制电流:" + currentLimitValue);
                        } else if ("STORE_GET_AntiRefluxCurrentmode_KEY".equals(receiveDataBean.getFunKey())) {
                            // The raw four-character word is kept as powerMode, so
                            // setLimitModeView matches it against "0001", "0002" and "0003";
                            // "0000" means off.
                            powerMode = receiveDataBean.getData().substring(6, 10);
                            AppLog.e("收到防逆流模式:" + powerMode);
                            limitEnable = !"0000".equals(powerMode);//H2类型
                            AppLog.e("H2是否有打开防逆流：" + limitEnable);
                            mViewBinding.tvLimitStatus.setText(limitEnable ? R.string.local_energy_open : R.string.local_energy_close);
                            // 美规协议只支持总功率模式
                            if (isUsProtocol) {
                                // A US-protocol device showing any other mode is treated as total
                                // power, and the stored watt value is cleared to 0 so no value
                                // belonging to another mode is shown.
                                if (!totalPower.equals(powerMode)) {
                                    powerMode = totalPower;
                                    powerLimitValue = 0;
                                }
                            }
                            setLimitModeView(limitEnable, powerMode);
                        } else if("STORE_GET_GRID_UNBALANCE_INFO_KEY".equals(receiveDataBean.getFunKey())){
                            // Any value other than "0000" counts as on; the redraw updates the
                            // mode arrow and the power rows.
                            unBalancedOutputEnable = !"0000".equals(receiveDataBean.getData().substring(6, 10));
                            AppLog.e("并网不平衡："+ unBalancedOutputEnable);
                            mViewBinding.tvUnbalancedOutputStatus.setText(unBalancedOutputEnable ? R.string.local_energy_open : R.string.local_energy_close);
                            setLimitModeView(limitEnable, powerMode);
                        } else if (BleStoreParam.STORE_GET_EXPORT_MODE_AUS.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseExportModeAus(receiveDataBean.getData());
                        } else if (BleStoreParam.getFunFlag1().equals(receiveDataBean.getFunKey())) {
                            // The flag-1 reply decides which extra reads follow, so the
                            // generation-limit reads and the 100% export-limit reads are queued
                            // only from here, after the flags have been parsed.
                            mViewModel.parseFunFlag1(receiveDataBean.getData());
                            show100PercentExportLimitView(limitEnable, mViewModel.isSupport100PercentExportLimit(), powerMode);
                            if (mViewModel.isSupportGenerationLimitationMode()) {
                                sendHelper.exReadData(mViewModel.getExReadList());
                            }
                            // 初始化指令
                            if (mViewModel.isSupport100PercentExportLimit()) {
                                // 放开国内设备的功率下限
                                if (!LocalAuthManager.getInstance().isOversea() && (
                                        DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                                || DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                                || DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                                || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                                || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                                )) {
                                    // On domestic HS2, H2 and HS3 devices that support the 100%
                                    // export limit, the power field accepts negative values down
                                    // to -1000.
                                    mViewBinding.etPowerNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                    powerMin = -1000;
                                }
                                sendHelper.exReadData(mViewModel.get100PercentExportLimitReadCmd());
                            }
                        } else if (BleStoreParam.getFunFlag4().equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseFunFlag4(receiveDataBean.getData());
                        } else if ("STORE_READ_USER_MODE".equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseUerMode(receiveDataBean.getData());
                        } else if (BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3.equals(receiveDataBean.getFunKey())) {
                            //设备支持的功能
                            mViewModel.setFun3(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
                        } else if (BleStoreParam.STORE_GET_EXPORT_LIMIT_PARAM.equals(receiveDataBean.getFunKey())) {
                            mViewBinding.etLoadPower.setText(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(6, 10), 0.0F));
                            // The second register sits in the next four characters and is parsed
                            // with the extra true argument, since the meter-calibration value may
                            // be negative.
                            mViewBinding.etMeterCalibrationPower.setText(Utils.parseStringValueWithMp(receiveDataBean.getData().substring(10, 14), 0.0F, true));
                        }
                    } else {
                        hideProgress();
                    }
                });
            } else {
                // When the write helper reports the batch done, the progress indicator is hidden
                // and complete decides between the next setup step and a success toast.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    complete();
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    /**
     * 展示模式选择pop
     */
    public void showModePop() {
        // Reused across calls; a popup that is already showing is left as it is.
        if (modePopView == null) {
            modePopView = new ModePopView(mContext);
        }
        if (!modePopView.isShowing()) {
            //CH2 设备不开放相电流模式
            modePopView.setEnablePhaseCurrentMode(!DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()));
            modePopView.setPlantOperationClickListener(new ModePopView.PlantOperationClickListener() {
                @Override
                public void onCurrentMode() {
                    powerMode = currentMode;
                    modePopView.dismiss();
                    setLimitModeView(limitEnable, powerMode);
                }

                @Override
                public void ontPhasePower() {
                    modePopView.dismiss();
                    powerMode = phasePower;
                    setLimitModeView(limitEnable, powerMode);
                }

                @Override
                public void onTotalPower() {
                    modePopView.dismiss();
                    powerMode = totalPower;
                    setLimitModeView(limitEnable, powerMode);
                }
            });
            modePopView.showAsDropDown(mViewBinding.tvType, 0, 0);
        }
    }

    /**
     * 设置模式布局
     *
     * @param limitEnable 防逆流模式是否开启
     * @param powerMode   0001：总功率；0002：相电流；0003：相功率
     */
    public void setLimitModeView(boolean limitEnable, String powerMode) {
        AppLog.e("limitEnable:" + limitEnable + ",powerMode:" + powerMode);
        if (DeviceTypeUtil.isStoreH2()) {
            mViewBinding.llType.setVisibility(limitEnable ? View.VISIBLE : View.GONE);
            mViewBinding.layoutGenerationLimitMode.setVisibility(limitEnable && mViewModel.isSupportGenerationLimitationMode() ? View.VISIBLE : View.GONE);
        }
        show100PercentExportLimitView(limitEnable, mViewModel.isSupport100PercentExportLimit(), powerMode);
        mViewBinding.layoutTimeOfUseExportLimit.setVisibility(mViewModel.isSupportTimeOfUseExportLimit()? View.VISIBLE : View.GONE);//分时段出口限制
        // Devices with the unbalanced-output function show the drop-down arrow on the type label
        // only while unbalanced output is off. Otherwise total-power-only devices get no arrow.
        if(hasUnbalanceOutputFun){
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.jump_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mViewBinding.tvType.setCompoundDrawables(null, null, unBalancedOutputEnable ? null : drawable, null);
        } else if (onlyTotalPower()) {
            mViewBinding.tvType.setCompoundDrawables(null, null, null, null);
        }
        // powerMode must be non-null here because a switch on a null String throws
        // NullPointerException. Replies and popups always set it to a four-character string.
        switch (powerMode) {
            case currentMode:
                mViewBinding.llCurrentContent.setVisibility(View.VISIBLE);
                mViewBinding.llPowerContent.setVisibility(View.GONE);
                mViewBinding.tvType.setText(R.string.local_phase_current);
                mViewBinding.etCurrentNumber.setText(String.valueOf(currentLimitValue));
                mViewBinding.tvUnit.setText("A");
                mViewBinding.tvCurrentRange.setText(String.format("[%s - %s]", currentMin, currentMax));
                break;
            case phasePower:
                mViewBinding.llCurrentContent.setVisibility(View.GONE);
                mViewBinding.llPowerContent.setVisibility(View.VISIBLE);
                mViewBinding.tvType.setText(R.string.local_phase_power);
                mViewBinding.etPowerNumber.setText(String.valueOf(powerLimitValue));
                mViewBinding.tvUnit.setText("W");
                mViewBinding.tvDataOverage.setText(String.format("[%s - %s]", powerMin, getPowerMax()));
                break;
            case totalPower:
                mViewBinding.llCurrentContent.setVisibility(View.GONE);
                mViewBinding.llPowerContent.setVisibility(View.VISIBLE);
                mViewBinding.tvType.setText(R.string.local_total_power);
                mViewBinding.etPowerNumber.setText(String.valueOf(powerLimitValue));
                mViewBinding.tvUnit.setText("W");
                mViewBinding.tvDataOverage.setText(String.format("[%s - %s]", powerMin, getPowerMax()));
                break;
            // Unknown values and "0000" leave the type label blank without changing the row
            // visibility.
            default:
                mViewBinding.tvType.setText("");
                break;

        }
        if (!limitEnable) {
            mViewBinding.llCurrentContent.setVisibility(View.GONE);
            mViewBinding.llPowerContent.setVisibility(View.GONE);
        }
        //非 H2 设备不显示功率
        if (!DeviceTypeUtil.isStoreH2()) {
            mViewBinding.llPowerContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showData(IBaseInitActivity iBaseInitActivity) {
        // Called by a host setup activity. It must be called before initView for the Save label to
        // read "next step".
        this.initActivity = iBaseInitActivity;
    }

    private void complete() {
        if (initActivity != null) {
            initActivity.next();
        } else {
            ToastUtils.showShort(R.string.local_set_success);
        }
    }

    /**
     * 是否只显示总功率（不平衡输出已开启、美规协议或单相机）
     *
     * @return true：只显示总功率
     */
    private boolean onlyTotalPower() {
        // True when unbalanced output is both supported and on, when the device uses the US
        // protocol, or when it is a single-phase H2 variant.
        return (hasUnbalanceOutputFun && unBalancedOutputEnable) || isUsProtocol || onlyTotalPowerDevice;
    }

    /**
     * Builds a fresh popup each time, preselects the item whose value matches initSelectedValue
     * and dismisses itself after passing the chosen bean to the callback. Callbacks that reject a
     * choice simply return, and the popup still closes.
     */
    private void showModeListView(List<DataCommonBean> dataList, String initSelectedValue, ICallback<DataCommonBean> callback) {
        ListItemPopView listItemPopView = new ListItemPopView(mContext, dataList);
        listItemPopView.setSelectValue(initSelectedValue);
        listItemPopView.setOnItemClickListener((position, dataCommonBean) -> {
            if (callback != null) callback.action(dataCommonBean);
            listItemPopView.dismiss();
        });
        listItemPopView.show(mContext.findViewById(R.id.ll_root));
    }

}
