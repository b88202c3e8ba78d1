/*
 * Reads and edits a connected device's power control settings: the reactive power compensation
 * mode and value, the grid buy/sell limits or a single GH-style limit, a percentage power limit,
 * and, when the view model allows it, an AC couple grid limit and dynamic compensation. initView
 * picks units, ranges and visible sections from the device type and subtype, then readData sends
 * one batch of read commands through sendHelper. receive routes each reply by its function key
 * into the inputs, this class's String fields or the view model, and may queue follow-up reads.
 * Text watchers and pickers keep those fields in step with the screen, and Save validates them
 * before saveData encodes them as hex commands for setData or setH2HighData.
 */
package com.norverio.connection.ble.fragment.store.power_control;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStorePowerControlBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.FragmentBleStorePowerControlLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements IReceiveCallback because sendHelper is built with this fragment, so replies to every
 * read and write it sends come back through receive().
 */
@ReceiveBinding
public class BleStorePowerControlFragment extends BaseFragment<FragmentBleStorePowerControlLibBinding> implements IReceiveCallback {

    /**
     * Bounds for power factor modes 2 and 3, used both for the range label in setDataAndValue and
     * for the check in saveData.
     */
    private static final float FACTOR_MIN = 0.8f;
    private static final float FACTOR_MAX = 1.0f;
    /**
     * Set once in initView. isH2Protocol picks the command set, the units and the scaling used
     * across the class; isH2High picks the second H2 command variant and the separate write path
     * in setH2HighData.
     */
    private boolean isH2Protocol;
    private boolean isH2High;

    /**
     * Upper bound in var for reactive power modes 0 and 1. initView keeps 3000 off H2 and derives
     * it from the subtype on H2.
     */
    private int maxRange = 3000;
    /**
     * Bounds for the buy/sell inputs, held as strings because they go straight into the range
     * labels and to Utils.isIllegalParamWithRange.
     */
    private String gridBuyPowerMin;
    private String gridBuyPowerMax;
    private String gridSellPowerMin;
    private String gridSellPowerMax;

    /**
     * 是否有无功功率模式设置
     */
    private boolean withReactivePowerMode(){
        // True unless the device reports a comm version over 3000 and DeviceTypeUtil also reports
        // param settings for its type and safe type; only then are the mode row and the mode
        // checks in saveData dropped.
        return (!BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()
                || !DeviceTypeUtil.withParamSettings(
                        BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),
                        BleDataManager.getInstance().getBleDeviceInfo().getSafeType()));
    }

    /**
     * Decided from the device type code and the storage SN; it gates the power limit row, its read
     * in readData and its write in setData.
     */
    private boolean withPowerLimit() {
        return DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && DeviceTypeUtil.isGridSnFromH2(BleDataManager.getInstance().getStoreDeviceBean().getSN());
    }

    /**
     * Always the opposite of withPowerLimit(), so a device gets either the power limit row or the
     * buy/sell (or GH) rows, never both.
     */
    private boolean withMaxSellPower(){
        return !withPowerLimit();
    }

    /**
     * Built lazily by addModeList. modePos is an index into this list, not a mode value, so it
     * shifts when modes 0 and 1 are left out.
     */
    private List<ValueBean> modeBeanList;
    private int modePos;
    private String modeValue;// 模式值
    /**
     * Written and read only inside setH2HighData.
     */
    private String valueCmd = "";
    /**
     * Created on the first reactive mode reply and reused, so later refreshes parse into the same
     * object.
     */
    private BleStorePowerControlBean bleAcPowerControlBean;
    /**
     * Defaults for the percentage power limit. initPowerLimitGhView replaces them with 0 and the
     * subtype. powerLimit is shared by the power limit field and the GH field, and since only one
     * of them gets a watcher, just one ever writes it.
     */
    private String powerLimitMin = "0";
    private String powerLimitMax = "110";
    private String powerLimit;
    /**
     * Raw trimmed text of the buy/sell inputs. These stay null until the user types or a grid
     * limit reply fills the fields.
     */
    private String gridBuyMaxPower;
    private String gridSellMaxPower;
    private SendHelper sendHelper;
    private BleStorePowerControlViewModel mViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must exist before readData at the end of this method, and it routes every reply to
        // receive().
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleStorePowerControlViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_power_regulation);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        // Hidden first and set again below once withReactivePowerMode() is known; setDataAndValue
        // later toggles it per mode.
        mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(View.GONE);

        // Both flags must be set before ranges are chosen here and before readData, which branches
        // on them.
        isH2Protocol = DeviceTypeUtil.isStoreH2();
        isH2High = DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        if (isH2Protocol) {
            // On H2 the var range is 60% of the subtype, for example subtype "5000" gives 3000.
            // The parse throws if the subtype is not an integer.
            maxRange = (int) ((Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType())) * 0.6);
            gridBuyPowerMin = "0";
            gridSellPowerMin = "0";
            // For these device families the grid limits run up to 110%; other H2 devices stop at
            // 100%. Both are percentages with no decimals.
            if (DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || EkdConfig.isEkdPorscheDevice()
                    || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                gridBuyPowerMax = "110";
                gridSellPowerMax = "110";
            } else {
                gridBuyPowerMax = "100";
                gridSellPowerMax = "100";
            }
            mViewBinding.layoutPowerSet.tvUnitGridMaxBuyPower.setText("%");
            mViewBinding.layoutPowerSet.tvUnitGridMaxSellPower.setText("%");
            mViewBinding.layoutPowerSet.etGridMaxBuyPower.setPointNum(requireContext(), 0);
            mViewBinding.layoutPowerSet.etGridMaxSellPower.setPointNum(requireContext(), 0);
        } else {
            maxRange = 3000;
            gridBuyPowerMin = "0";
            // Off H2 the limits are absolute watts, capped at the subtype value as sent by the
            // device.
            gridBuyPowerMax = BleDataManager.getInstance().getBleDeviceInfo().getSubType();
            gridSellPowerMin = "0";
            gridSellPowerMax = BleDataManager.getInstance().getBleDeviceInfo().getSubType();

            mViewBinding.layoutPowerSet.tvUnitGridMaxBuyPower.setText("W");
            mViewBinding.layoutPowerSet.tvUnitGridMaxSellPower.setText("W");
            mViewBinding.layoutPowerSet.etGridMaxBuyPower.setPointNum(requireContext(), 0);
            mViewBinding.layoutPowerSet.etGridMaxSellPower.setPointNum(requireContext(), 0);
        }

        // Sections are set up before the observer and readData so replies always find their inputs
        // and watchers already in place.
        boolean withPowerLimit = withPowerLimit();
        initPowerLimitView(withPowerLimit);

        // GH style swaps the separate buy/sell inputs for one limit field; both are shown only
        // when withMaxSellPower() holds.
        if (Customer.isGhStyle()) {
            initPowerLimitGhView(withMaxSellPower());
        }else {
            initPowerBuySellView(withMaxSellPower());
        }

        mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(withReactivePowerMode() ? View.VISIBLE : View.GONE);
        mViewBinding.layoutPowerSet.llPowerMode.setVisibility(withReactivePowerMode() ? View.VISIBLE : View.GONE);

        // Emits after the view model gets flags from receive(). Row visibility for AC couple limit
        // and dynamic compensation is decided here, not in initView, because it depends on read
        // data.
        mViewModel.bleStorePowerControlModelLiveData.observe(this, bleStorePowerControlModel -> {
            if (bleStorePowerControlModel == null) return;
            mViewBinding.layoutPowerSet.layoutAcEnable.setVisibility(mViewModel.withAcCoupleGridLimit() ? View.VISIBLE : View.GONE);
            mViewBinding.layoutPowerSet.layoutAcGridPowerLimit.setVisibility(mViewModel.withAcCoupleGridLimit() && bleStorePowerControlModel.acGridLimitEnable.isEnable() ? View.VISIBLE : View.GONE);
            if (mViewModel.withAcCoupleGridLimit()) {
                mViewBinding.layoutPowerSet.swAcEnable.setChecked(bleStorePowerControlModel.acGridLimitEnable.isEnable());
                // Once the watcher below is registered, setting this text also triggers it, which
                // passes the same text back to the view model with false.
                mViewBinding.layoutPowerSet.etAcGridPowerLimit.setText(bleStorePowerControlModel.acGridPowerLimit.getValue());
                mViewBinding.layoutPowerSet.etAcGridPowerLimit.setPointNum(requireContext(), bleStorePowerControlModel.acGridPowerLimit.getPointNum());
                mViewBinding.layoutPowerSet.tvRangeAcGridPowerLimit.setText("");
                mViewBinding.layoutPowerSet.tvRangeAcGridPowerLimit.setVisibility(View.GONE);
                mViewBinding.layoutPowerSet.tvUnitAcGridPowerLimit.setText(bleStorePowerControlModel.acGridPowerLimit.getUint());
            }
            mViewBinding.layoutPowerSet.layoutDynamicCompensation.setVisibility(mViewModel.withDynamicCompensation() ? View.VISIBLE : View.GONE);
            if (mViewModel.withDynamicCompensation()) {
                mViewBinding.layoutPowerSet.swDynamicCompensationEnable.setChecked(bleStorePowerControlModel.dynamicCompensationEnable.isEnable());
            }
        });

        // isPressed() filters out setChecked calls from the observer above, so only a user's touch
        // changes the view model value.
        mViewBinding.layoutPowerSet.swDynamicCompensationEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.setDynamicCompensationEnable(isChecked);
        });

        mViewBinding.layoutPowerSet.swAcEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            mViewModel.setAcGridLimitEnable(isChecked);
        });

        // Each edit goes straight to the view model; setData later sends
        // acGridPowerLimit.getSendValue() from there, not this text.
        mViewBinding.layoutPowerSet.etAcGridPowerLimit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.setAcGridPowerLimit(s.toString(), false);
            }
        });

        // Runs last so every input, watcher and range label exists before replies arrive.
        readData();
    }

    /**
     * Shows the row only when withPowerLimit() holds and only then attaches the watcher, so
     * powerLimit is not touched here otherwise.
     */
    private void initPowerLimitView(boolean withPowerLimit){
        mViewBinding.layoutPowerSet.layoutPowerLimit.setVisibility(withPowerLimit ? View.VISIBLE : View.GONE);
        if (!withPowerLimit){
            return;
        }
        mViewBinding.layoutPowerSet.tvRangePowerLimit.setText(String.format("[%s-%s]", powerLimitMin, powerLimitMax));
        // One decimal place, matching the times-10 encoding in setData and the divide-by-10
        // decoding in receive.
        mViewBinding.layoutPowerSet.etPowerLimit.setPointNum(requireContext(),1);
        mViewBinding.layoutPowerSet.etPowerLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept as trimmed text; validation in onBind2Click and parsing in setData both
                // read this field, not the view.
                powerLimit = s.toString().trim();
            }
        });
    }

    /**
     * GH counterpart of the buy/sell rows: one whole-number limit that getGridMaxPowerCmd writes
     * as both buy and sell values.
     */
    private void initPowerLimitGhView(boolean withMaxSellPower){

        mViewBinding.layoutPowerSet.layoutPowerLimitGh.setVisibility(withMaxSellPower ? View.VISIBLE : View.GONE);
        if (!withMaxSellPower){
            return;
        }

        powerLimitMin = "0";
        // Replaces the 0-110 defaults, so in GH style onBind2Click checks powerLimit against 0 to
        // the subtype.
        powerLimitMax = BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        mViewBinding.layoutPowerSet.tvRangePowerLimitGh.setText(String.format("[%s-%s]", powerLimitMin, powerLimitMax));
        mViewBinding.layoutPowerSet.etPowerLimitGh.setPointNum(requireContext(),0);
        mViewBinding.layoutPowerSet.etPowerLimitGh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                powerLimit = s.toString().trim();
            }
        });
    }

    /**
     * Watchers only fill the String fields; nothing is sent until Save, which checks them against
     * the min/max set in initView.
     */
    private void initPowerBuySellView(boolean withMaxSellPower){
        mViewBinding.layoutPowerSet.layoutMaxPurchasePower.setVisibility(withMaxSellPower ? View.VISIBLE : View.GONE);
        mViewBinding.layoutPowerSet.layoutMaxSellPower.setVisibility(withMaxSellPower ? View.VISIBLE : View.GONE);
        if (!withMaxSellPower){
            return;
        }
        mViewBinding.layoutPowerSet.etGridMaxSellPower.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                gridSellMaxPower = s.toString().trim();
            }
        });

        mViewBinding.layoutPowerSet.etGridMaxBuyPower.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                gridBuyMaxPower = s.toString().trim();
            }
        });

        // Labels use the bounds picked in initView, for example "[0-110]" on the listed H2
        // families or "[0-5000]" off H2 with subtype 5000.
        mViewBinding.layoutPowerSet.tvRangeGridMaxBuyPower.setText(String.format("[%s-%s]", gridBuyPowerMin, gridBuyPowerMax));
        mViewBinding.layoutPowerSet.tvRangeGridMaxSellPower.setText(String.format("[%s-%s]", gridSellPowerMin, gridSellPowerMax));
    }

    @Override
    public void setListener() {
        // The spinner stops at once because readData shows its own progress dialog instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Single debouncing makes a quick double tap on Save send one write batch, not two.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerSet.rlReactivePowerCompensationMode, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue, this::onBind4Click);
    }

    /**
     * Builds one batch holding only the reads this device supports; replies come back one by one
     * through receive() under the same keys.
     */
    private void readData() {
        showProgress();
        List<SendDataBean> list = new ArrayList<>();
        if (isH2Protocol) {
            // The reactive mode reply is always read, with the command chosen by isH2High or by
            // the non-H2 set.
            list.add(new SendDataBean("STORE_STORE_ReactiveMode_ReactiveValue", isH2High ? "010348580005" : "010334160002"));
        } else {
            list.add(new SendDataBean("STORE_STORE_ReactiveMode_ReactiveValue", "0103321D0002"));//模式和功率
        }
        // The power limit key and its command are the same constant, which is also the key
        // receive() matches.
        if (withPowerLimit()){
            list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_POWER_LIMIT, BleStoreParam.STORE_H2_GET_POWER_LIMIT));
        }
        // Both variants share one key so receive() handles them in one branch and changePower
        // applies the H2 scaling.
        if (withMaxSellPower()) {
            if (isH2Protocol) {
                list.add(new SendDataBean("STORE_GET_GRID_POWER_LIMIT_KEY", BleStoreParam.STORE_H2_GET_GRID_POWER_LIMIT));//主动限制最大功率
            } else {
                list.add(new SendDataBean("STORE_GET_GRID_POWER_LIMIT_KEY", BleStoreParam.STORE_GET_GRID_POWER_LIMIT));//主动限制最大功率
            }
        }
        // Safety type and function flag 5 are read for H2 devices that are neither Ch2 nor CM1;
        // the flag reply may queue the AC couple reads.
        if (DeviceTypeUtil.isStoreH2()
                && !DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010348040001"));
            } else {
                list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010334210001"));
            }
            list.add(new SendDataBean(BleStoreParam.getFunFlag5()));
        }
        //主菜单功能标志位
        if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // Only Ch2 devices read the main menu flags; that reply decides whether feature param
            // 3 is read for dynamic compensation.
            list.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(), BleStoreParam.getFunFlagMainMenu()));
        }
        // Shows progress until receive() hides it on an error, a timeout or the final read
        // callback.
        sendHelper.readData(list);
    }

    /**
     * Encodes the grid limits as one write. Each value goes through LocalUtils.tenTo16 and is
     * appended after the command prefix, buy first and then sell.
     */
    private List<SendDataBean> getGridMaxPowerCmd(){
        List<SendDataBean> list = new ArrayList<>();
        if (Customer.isGhStyle()) {
            if (isH2Protocol){
                // H2 GH limits go in per mille of powerLimitMax: powerLimit "2500" with max "5000"
                // gives 2500*1000/5000 = 500, truncated to int.
                int power = (int) ((Float.parseFloat(powerLimit))*1000/Integer.parseInt(powerLimitMax));
                list.add(new SendDataBean("STORE_SET_GRID_POWER_LIMIT_KEY",
                        BleStoreParam.STORE_H2_SET_GRID_POWER_LIMIT + LocalUtils.tenTo16(power) + LocalUtils.tenTo16(power)));
            }else {
                // Off H2 the GH watt value goes in unscaled, with its fraction cut off, and
                // repeated for both slots.
                list.add(new SendDataBean("STORE_SET_GRID_POWER_LIMIT_KEY", BleStoreParam.STORE_SET_GRID_POWER_LIMIT + LocalUtils.tenTo16((int)Float.parseFloat(powerLimit)) + LocalUtils.tenTo16((int)Float.parseFloat(powerLimit))));//主动限制最大功率
            }
        }else {
            if (isH2Protocol){
                // changeValue scales H2 percentages by 10, so "55" is sent as 550; off H2 watts go
                // in as entered.
                list.add(new SendDataBean("STORE_SET_GRID_POWER_LIMIT_KEY", BleStoreParam.STORE_H2_SET_GRID_POWER_LIMIT + LocalUtils.tenTo16(changeValue(gridBuyMaxPower)) + LocalUtils.tenTo16(changeValue(gridSellMaxPower))));
            }else {
                list.add(new SendDataBean("STORE_SET_GRID_POWER_LIMIT_KEY", BleStoreParam.STORE_SET_GRID_POWER_LIMIT + LocalUtils.tenTo16(changeValue(gridBuyMaxPower)) + LocalUtils.tenTo16(changeValue(gridSellMaxPower))));//主动限制最大功率
            }
        }
        return list;
    }

    /**
     * modeValue arrives already hex-encoded and paramValue is the encoded setting; the batch adds
     * power limit, grid limit, AC couple and dynamic compensation writes only when each is
     * supported.
     */
    private void setData(String modeValue, String paramValue) {
        showProgress();
        List<SendDataBean> list = new ArrayList<>();
        if (isH2Protocol) {
            // Mode and value go together in one two-value write, so their order is fixed: mode
            // first, then value.
            list.add(new SendDataBean("STORE_STORE_SET_ReactiveMode_ReactiveValue", (isH2High ? "01104858000204" : "01103416000204") + modeValue + paramValue));
        } else {
            list.add(new SendDataBean("STORE_STORE_SET_ReactiveMode_ReactiveValue", "0110321D000204" + modeValue + paramValue));
        }
        if (withPowerLimit()){
            // The limit is sent in tenths: "55.5" becomes 555 before hex encoding, matching the
            // divide-by-10 in receive().
            list.add(new SendDataBean(BleStoreParam.STORE_H2_SET_POWER_LIMIT, BleStoreParam.STORE_H2_SET_POWER_LIMIT + LocalUtils.tenTo16((int)(Float.parseFloat(powerLimit)*10))));
        }
        if (withMaxSellPower()) {
            list.addAll(getGridMaxPowerCmd());
        }
        // These values come from the view model, which receive() and the AC couple listeners keep
        // up to date.
        if (mViewModel.withAcCoupleGridLimit()) {
            list.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_1, BleStoreParam.SET_CLS_PARAM_1 + mViewModel.getBleStorePowerControlModel().acGridLimitValue.getSendValue()));
            list.add(new SendDataBean(BleStoreParam.SET_AC_MAX_POWER_GRID_LIMIT, BleStoreParam.SET_AC_MAX_POWER_GRID_LIMIT + mViewModel.getBleStorePowerControlModel().acGridPowerLimit.getSendValue()));
        }
        if (mViewModel.withDynamicCompensation()) {
            list.add(new SendDataBean(BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3, BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3 + mViewModel.getBleStorePowerControlModel().h2ExtendParam3.getSendValue()));
        }
        // Progress stays up until receive() gets the write result.
        sendHelper.writeData(list);
    }

    /**
     * Used only for isH2High: the mode goes in its own write, and the value goes to one of two
     * commands depending on mode. This path adds the grid limits but not the power limit, AC
     * couple or dynamic compensation writes.
     */
    private void setH2HighData(String mode, String paramValue) {
        try {
            showProgress();
            // mode is the decimal mode string from modeValue; tenTo16 turns it into the mode
            // payload.
            String modes = LocalUtils.tenTo16(String.valueOf(mode));
            // Modes 0 and 1 (reactive power) take one value command; any other mode takes the
            // other.
            if ("0".equals(mode) || "1".equals(mode)) {
                valueCmd = "01104859000102" + paramValue;
            } else {
                valueCmd = "0110485C000102" + paramValue;
            }

            List<SendDataBean> list = new ArrayList<>();
            list.add(new SendDataBean("STORE_STORE_H2_SET_ReactiveMode_ReactiveValue_Mode", "01104858000102" + modes));
            list.add(new SendDataBean("STORE_STORE_SET_ReactiveMode_ReactiveValue", valueCmd));
            list.addAll(getGridMaxPowerCmd());

            sendHelper.writeData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves without saving; edits not yet sent are dropped.
     */
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * Since && binds tighter than ||, the check is (power limit applies and is out of range) or
     * (grid limits apply and either the GH limit or the buy or sell value is out of range). Any
     * true result stops the save.
     */
    public void onBind2Click(View view) {
        if (withPowerLimit() && Utils.isIllegalParamWithRange(requireContext(), powerLimit, mViewBinding.layoutPowerSet.tvPowerLimitTip.getText().toString(), powerLimitMin, powerLimitMax)
                || withMaxSellPower() && (Customer.isGhStyle() ? Utils.isIllegalParamWithRange(requireContext(), powerLimit, mViewBinding.layoutPowerSet.tvPowerLimitTipGh.getText().toString(), powerLimitMin, powerLimitMax)
                : Utils.isIllegalParamWithRange(requireContext(), gridBuyMaxPower, mViewBinding.layoutPowerSet.tvGridBuyMaxPowerTip.getText().toString(), gridBuyPowerMin, gridBuyPowerMax)
                        || Utils.isIllegalParamWithRange(requireContext(), gridSellMaxPower, mViewBinding.layoutPowerSet.tvGridSellMaxPowerTip.getText().toString(), gridSellPowerMin, gridSellPowerMax))) {
            return;
        }
        saveData();
    }

    public void onBind3Click(View view) {
        showCompensationModePicker();
    }

    public void onBind4Click(View view) {
        showPfDataPicker();
    }

    /**
     * Picking only updates modePos, modeValue and the visible inputs; nothing is sent until Save.
     */
    private void showCompensationModePicker() {
        addModeList();
        ViewUtils.showCompensationModePicker(mContext, modeBeanList, modePos, (position, valueBean) -> {
            modePos = position;
            modeValue = valueBean.getValue();
            setDataAndValue(valueBean);
        }).show();
    }

    /**
     * Built once per fragment; later calls return early, so the Ekd Home filter is applied the
     * first time only.
     */
    private void addModeList() {
        if (modeBeanList != null && !modeBeanList.isEmpty()) {
            return;
        }
        modeBeanList = new ArrayList<>();
        // For Ekd Home the reactive power modes are left out, so mode "2" sits at position 0 and
        // modePos shifts to match.
        if (!Customer.isEkdHome()) {
            modeBeanList.add(new ValueBean("0", getString(R.string.local_capacitive_reactive_power)));// 容性无功功率
            modeBeanList.add(new ValueBean("1", getString(R.string.local_inductive_reactive_power)));// 感性无功功率
        }
        modeBeanList.add(new ValueBean("2", getString(R.string.local_capacitive_power_factor)));
        modeBeanList.add(new ValueBean("3", getString(R.string.local_inductive_power_factor)));
        modeBeanList.add(new ValueBean("4", getString(R.string.local_curve_1_mode)));
        modeBeanList.add(new ValueBean("5", getString(R.string.local_curve_2_mode)));
        modeBeanList.add(new ValueBean("6", getString(R.string.local_off)));
    }

    /**
     * The picked factor is only shown; saveData reads it back from this text view.
     */
    private void showPfDataPicker() {
        ViewUtils.showOptionPicker(mContext, LocalUtils.acPFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String item) {
                mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue.setText(item);
            }
        }).show();
    }

    /**
     * Dispatches every reply. Errors and timeouts hide progress and stop; reads go through
     * receiveRead, writes through receiveWrite; any exception is logged and also hides progress.
     */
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
            // receiveRead calls back with null when there is no matching send bean; progress is
            // then hidden.
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, sendBean -> {
                    if (sendBean == null) {
                        hideProgress();
                        return;
                    }

                    if (BleStoreParam.GET_AC_MAX_POWER_GRID_LIMIT.equals(receiveDataBean.getFunKey())) {//最大功率
                        // Value fields in these replies are read from fixed character offsets;
                        // this one spans characters 6 to 13.
                        String hex = receiveDataBean.getData().substring(6, 14);
                        mViewModel.setAcGridPowerLimit(Utils.parseStringValueWithMpLong(hex, 0f), true);
                    } else if (BleStoreParam.GET_CLS_PARAM.equals(receiveDataBean.getFunKey())) {
                        mViewModel.setAcGridLimitValue(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
                    } else if (BleStoreParam.getFunFlag5().equals(receiveDataBean.getFunKey())) {
                        // The view model sets which features the device has from this flag; if AC
                        // couple limit applies, two more reads go out as an extra batch.
                        mViewModel.setFunFlag5(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
                        if (mViewModel.withAcCoupleGridLimit()) {
                            List<SendDataBean> list = new ArrayList<>();
                            list.add(new SendDataBean(BleStoreParam.GET_CLS_PARAM, BleStoreParam.GET_CLS_PARAM));
                            list.add(new SendDataBean(BleStoreParam.GET_AC_MAX_POWER_GRID_LIMIT, BleStoreParam.GET_AC_MAX_POWER_GRID_LIMIT));
                            sendHelper.exReadData(list);
                        }
                    } else if ("STORE_STORE_SAFETY_TYPE".equals(receiveDataBean.getFunKey())) {
                        mViewModel.setSafety(receiveDataBean.getData().substring(6, 10));
                    } else if (receiveDataBean.getFunKey().equals("STORE_STORE_ReactiveMode_ReactiveValue")) {
                        // Parsing reuses one bean; refreshData then selects the matching mode and
                        // fills the value inputs from it.
                        if (bleAcPowerControlBean == null) {
                            bleAcPowerControlBean = new BleStorePowerControlBean();
                        }
                        bleAcPowerControlBean.parseData(receiveDataBean.getData(), isH2High);
                        refreshData(bleAcPowerControlBean);
                    } else if (receiveDataBean.getFunKey().equals("STORE_GET_GRID_POWER_LIMIT_KEY")) {
                        if (Customer.isGhStyle()) {
                            if (isH2Protocol){
                                // Reverse of the per-mille encoding: raw 500 with powerLimitMax
                                // "5000" gives 500*5000/1000 = 2500. The product is an int, so a
                                // very large subtype could overflow.
                                powerLimit = String.valueOf((int)(Integer.parseInt(receiveDataBean.getData().substring(6,10),16)*Integer.parseInt(powerLimitMax)/1000f));
                            }else {
                                powerLimit = String.valueOf(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
                            }
                            mViewBinding.layoutPowerSet.etPowerLimitGh.setText(powerLimit);
                        } else {
                            // Buy comes from characters 6-9 and sell from 10-13, each through
                            // changePower; setText then also triggers the watchers, which set the
                            // same fields again.
                            gridBuyMaxPower = changePower(receiveDataBean.getData().substring(6, 10));
                            gridSellMaxPower = changePower(receiveDataBean.getData().substring(10, 14));
                            mViewBinding.layoutPowerSet.etGridMaxBuyPower.setText(gridBuyMaxPower);
                            mViewBinding.layoutPowerSet.etGridMaxSellPower.setText(gridSellMaxPower);
                        }
                    } else if (receiveDataBean.getFunKey().equals(BleStoreParam.STORE_H2_GET_POWER_LIMIT)) {
                        // Tenths back to one decimal: raw 555 gives "55.5".
                        powerLimit = String.valueOf((Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16))/10f);
                        mViewBinding.layoutPowerSet.etPowerLimit.setText(powerLimit);
                    } else if (BleStoreParam.getFunFlagMainMenu().equals(receiveDataBean.getFunKey())) {
                        // This flag is taken from characters 10-13, unlike the other flags, and
                        // may queue the feature param 3 read.
                        mViewModel.setFunFlag2(Integer.parseInt(receiveDataBean.getData().substring(10, 14), 16));
                        if (mViewModel.withDynamicCompensation()) {
                            List<SendDataBean> list = new ArrayList<>();
                            list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3, BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3));
                            sendHelper.exReadData(list);
                        }
                    } else if (BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3.equals(receiveDataBean.getFunKey())) {
                        mViewModel.setH2ExtendParam3(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
                    }
                });
            } else {
                // The callback shows one success toast and hides progress.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Mode values in the list are distinct, so at most one entry matches. If the reported mode is
     * not in the list, modeValue and modePos keep their old values.
     */
    private void refreshData(BleStorePowerControlBean bleAcPowerControlBean) {
        addModeList();
        for (int i = 0; i < modeBeanList.size(); i++) {
            if (modeBeanList.get(i).getValue().equals(bleAcPowerControlBean.getReactiveMode())) {
                modeValue = modeBeanList.get(i).getValue();
                modePos = i;
                setDataAndValue(modeBeanList.get(i));
            }
        }
    }

    /**
     * Modes 0 and 1 show the var input, modes 2 and 3 show the factor picker, and any other mode
     * hides the value row.
     */
    private void setDataAndValue(ValueBean valueBean) {
        mViewBinding.layoutPowerSet.tvReactivePowerCompensationMode.setText(valueBean.getName());
        if ("0".equals(valueBean.getValue()) || "1".equals(valueBean.getValue())) {
            mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(View.VISIBLE);
            mViewBinding.layoutPowerSet.llMode1Value.setVisibility(View.GONE);
            mViewBinding.layoutPowerSet.llMode2Value.setVisibility(View.VISIBLE);

            // H2 devices report reactive power in per mille of the subtype, so it is converted to
            // var for display; others show the raw value.
            if (bleAcPowerControlBean != null) {
                if (isH2Protocol){
                    mViewBinding.layoutPowerSet.etMode2Value.setText(change2DisplayValue(bleAcPowerControlBean.getReactiveValueNormal()));
                }else {
                    mViewBinding.layoutPowerSet.etMode2Value.setText(bleAcPowerControlBean.getReactiveValueNormal());
                }
            } else {
                mViewBinding.layoutPowerSet.etMode2Value.setText("");
            }
            mViewBinding.layoutPowerSet.tvValueUnit.setText("var");
            mViewBinding.layoutPowerSet.tvMode2Range.setText(String.format("[0~%s]", maxRange));
        } else if ("2".equals(valueBean.getValue()) || "3".equals(valueBean.getValue())) {
            mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(View.VISIBLE);
            mViewBinding.layoutPowerSet.llMode1Value.setVisibility(View.VISIBLE);
            mViewBinding.layoutPowerSet.llMode2Value.setVisibility(View.GONE);

            if (bleAcPowerControlBean != null) {
                mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue.setText(bleAcPowerControlBean.getReactiveValue());
            } else {
                mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue.setText("");
            }
            mViewBinding.layoutPowerSet.tvValueUnit.setText("");
            mViewBinding.layoutPowerSet.tvFactorRange.setText(String.format("[%s~%s]", FACTOR_MIN, FACTOR_MAX));
        } else {
            mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(View.GONE);
        }
        // Applied last so devices without reactive mode settings never see the value row, whatever
        // the mode.
        if (!withReactivePowerMode()){
            mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the reactive mode inputs, encodes the value for the chosen mode, then writes
     * through setH2HighData or setData. Any parse or encode error shows an input error toast
     * instead.
     */
    private void saveData() {
        try {
            String modeText = mViewBinding.layoutPowerSet.tvReactivePowerCompensationMode.getText().toString().trim();
            String value1 = mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue.getText().toString().trim();
            String value2 = mViewBinding.layoutPowerSet.etMode2Value.getText().toString().trim();
            // The mode and value checks run only when the device has reactive mode settings, but
            // the value is still encoded afterwards either way.
            if (withReactivePowerMode() && (TextUtils.isEmpty(modeText) || modeText.equals("N/A"))) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            AppLog.d("mode,modeValue:" + modeValue);
            AppLog.d("mode,value1:" + value1);
            AppLog.d("mode,value2:" + value2);
            String value = "";
            // Example: mode "1", maxRange 3000, input "1500" passes; "3500" or "-1" gives the
            // out-of-range toast.
            if ("0".equals(modeValue) || "1".equals(modeValue)) {//容感
                if (withReactivePowerMode()) {
                    if (TextUtils.isEmpty(value2) || value2.equals("N/A")) {
                        ToastUtils.showShort(R.string.local_setting_param_isNull);
                        return;
                    }
                    if (Double.parseDouble(value2) > maxRange || Double.parseDouble(value2) < 0) {
                        ToastUtils.showShort(R.string.local_out_of_range);
                        return;
                    }
                }
                // H2 sends per mille of the subtype: 1500 var with subtype 5000 becomes 300. H2
                // high devices branch off to their own write path here.
                if (isH2Protocol) {
                    if (isH2High) {
                        setH2HighData(modeValue, LocalUtils.tenTo16(change2SetValue(value2)));
                        return;
                    }
                    value = LocalUtils.tenTo16(change2SetValue(value2));
                } else {
                    // Off H2 the var value is encoded as typed, with no scaling.
                    value = LocalUtils.tenTo16(value2);
                }
            } else if ("2".equals(modeValue) || "3".equals(modeValue)) {//功率因数
                if (withReactivePowerMode()) {
                    if (TextUtils.isEmpty(value1) || value1.equals("N/A")) {
                        ToastUtils.showShort(R.string.local_setting_param_isNull);
                        return;
                    }
                    // The factor must lie in [0.8, 1.0]; the picker list is shown without a range
                    // check of its own.
                    if (Float.parseFloat(value1) > FACTOR_MAX || Float.parseFloat(value1) < FACTOR_MIN) {
                        ToastUtils.showShort(R.string.local_out_of_range);
                        return;
                    }
                }
                // The absolute value of the factor is encoded with a ratio argument of 3.
                value = LocalUtils.tenTo16Add0AddRatio(String.valueOf(BigDecimal.valueOf(Double.parseDouble(value1)).abs()),3);
                if (isH2High) {
                    setH2HighData(modeValue, value);
                    return;
                }
            } else {
                // Modes 4, 5 and 6 carry no user value, so a fixed "1000" is encoded in the value
                // slot.
                value = LocalUtils.tenTo16("1000");
            }
            // The mode goes in as hex here; setH2HighData instead gets the decimal mode and
            // encodes it itself.
            setData(LocalUtils.tenTo16(String.valueOf(modeValue)), value);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_input_data_error);
            e.printStackTrace();
        }
    }

    /**
     * 显示转换成存储的值
     */
    public int change2SetValue(String value) {
        // Display var to per mille of the subtype: 1500 with subtype 5000 gives (1500/5000)*1000 =
        // 300. The fraction is cut off, and the parse throws on non-numeric text.
        return (int) ((Double.parseDouble(value) / Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType())) * 1000);
    }

    /**
     * 存储的值转换成显示值
     */
    public String change2DisplayValue(String value) {
        // Reverse of change2SetValue: 300 with subtype 5000 gives 0.3*5000 = 1500, truncated to
        // int.
        return String.valueOf((int) ((Double.parseDouble(value) / 1000) * Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType())));
    }

    /**
     * Decodes a 4-hex-digit grid limit. On H2 it divides by 10 and truncates, so 555 becomes "55";
     * off H2 the watt value is returned as is.
     */
    public String changePower(String data) {
        if (isH2Protocol) {
            return String.valueOf((int) (Integer.parseInt(data, 16) / 10f));
        } else {
            return String.valueOf(Integer.parseInt(data, 16));
        }
    }
    /**
     * Encodes typed grid limits: on H2 the percentage is multiplied by 10 ("55" becomes 550); off
     * H2 the text is parsed and truncated ("3000.7" becomes 3000). Null or empty text throws
     * NumberFormatException.
     */
    public int changeValue(String data) {
        int value;
        if (isH2Protocol) {
            value = (int) (Float.parseFloat(data)*10);
        } else {
            value = (int) Float.parseFloat(data);
        }
        return value;
    }
}
