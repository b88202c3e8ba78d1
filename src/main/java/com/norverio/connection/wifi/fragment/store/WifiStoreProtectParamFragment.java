/*
 * Reads a block of grid protection parameters from a storage device over the Wi-Fi link, shows
 * each value with its allowed range, and writes edited values back. readData sends a read request,
 * and the reply arrives as a WifiNotifyDataEvent. That reply is parsed into bleProtectionParamBean
 * and pushed into the edit fields by refreshData. Saving goes through commitSetParam, which
 * validates every field and encodes the values as hex into protectParam1, protectParam2 and
 * protectParam3; after confirmation, showAskDialog sends the first part. Each write
 * acknowledgement then triggers the next part, so the three writes go out in order, and the
 * progress indicator is hidden only after the third, a timeout or an exception.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreProtectionParamBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleStoreProtectParamLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views come from FragmentBleStoreProtectParamLibBinding, where layoutProtect holds the value
 * fields, a label TextView for each field and a range TextView for each field.
 */
public class WifiStoreProtectParamFragment extends BaseFragment<FragmentBleStoreProtectParamLibBinding> {

    /**
     * Created by the first read reply and then updated in place by later reads. While it is null
     * no read has succeeded, so commitSetParam refuses to save. Its min and max strings drive both
     * the range labels and the range checks.
     */
    private BleStoreProtectionParamBean bleProtectionParamBean;//保护参数

    /**
     * Hex payload for the first write, holding the first six values. It is set by commitSetParam
     * and read when the user confirms the dialog.
     */
    private String protectParam1;
    /**
     * Hex payload for the second write. It is sent only from the STORE_SET_PROTECT1 reply, so it
     * must keep what commitSetParam built until that reply arrives.
     */
    private String protectParam2;
    /**
     * Hex payload for the third write, holding the last five trip-time values. It is sent from the
     * STORE_SET_PROTECT2 reply.
     */
    private String protectParam3;

    /**
     * Result holder written and returned by isIllegalParamWithRange, holding the outcome of the
     * most recent field check.
     */
    private boolean isIllegalParam;//是否有不合法参数

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_protect_parameters);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Registration must come before readData so the reply to the read request can reach
        // onWifiNotifyDataEvent. onDestroy undoes it.
        EventBus.getDefault().register(this);
        //设置小数的位数
        mViewBinding.layoutProtect.etGridVolt10m.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltHigh.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltLow.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etFreqHigh.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etFreqLow.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etVoltHigh2.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltLow2.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etFreqHigh2.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etFreqLow2.setPointNum(mContext, 2);
        // Trip-time fields take whole numbers, since they are shown as the raw value times 20 and
        // must be multiples of 20. The decimal counts set here match the ratio passed to
        // LocalUtils.tenTo16Add0AddRatio in commitSetParam: 1 for voltages, 2 for frequencies and
        // 0 for trip times. A change on one side needs the same change on the other.
        mViewBinding.layoutProtect.etGVHTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVLTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVHTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVLTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFHTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFLTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFHTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFLTripTime2.setPointNum(mContext, 0);
        readData();
    }

    /**
     * Starts a read of the whole parameter block. The reply is matched by the key
     * STORE_GET_PROTECT_KEY in onWifiNotifyDataEvent, which hides the progress shown here. The
     * request string depends on DeviceTypeUtil.isStoreH2, as every write request does.
     */
    private void readData() {
        showProgress();
        if (DeviceTypeUtil.isStoreH2()) {
            WifiDataController.getInstance().sendWifiInstructions("STORE_GET_PROTECT_KEY", "010334220011");
        } else {
            WifiDataController.getInstance().sendWifiInstructions("STORE_GET_PROTECT_KEY", "010332240011");
        }
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is stopped at once, and the progress indicator started
            // by readData covers the wait instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Debouncing drops repeated taps, so a quick double tap on save does not run validation
        // and open the dialog twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        commitSetParam();
    }

    /**
     * Runs on the main thread because it touches views and the progress indicator. Events with any
     * other key pass through the switch, and only TIME_OUT is handled after it. A null data type
     * makes the string switch throw, and the catch turns that into a log line and a hidden
     * progress indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            switch (event.getDataType()) {
                case "STORE_GET_PROTECT_KEY":
                    hideProgress();
                    // The bean is created once and then reused, so values from a failed parse of a
                    // later reply may mix with earlier ones only as far as setProtectParam allows.
                    if (bleProtectionParamBean == null) {
                        bleProtectionParamBean = new BleStoreProtectionParamBean();
                    }
                    // Parsing is chosen by the same device-type test as the request sent in
                    // readData, so the two must change together.
                    bleProtectionParamBean.setProtectParam(DeviceTypeUtil.isStoreH2(), event.getData());
                    refreshData(bleProtectionParamBean);
                    break;
                // Acknowledgement of the first write, which sends the second part. The chain
                // relies on protectParam2 still holding what commitSetParam built.
                case "STORE_SET_PROTECT1":
                    if (DeviceTypeUtil.isStoreH2()) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_SET_PROTECT2", "0110342800060C" + protectParam2);
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_SET_PROTECT2", "0110322A00060C" + protectParam2);
                    }
                    break;
                // Acknowledgement of the second write, which sends the third and last part.
                case "STORE_SET_PROTECT2":
                    if (DeviceTypeUtil.isStoreH2()) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_SET_PROTECT3", "0110342E00050A" + protectParam3);
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_SET_PROTECT3", "0110323000050A" + protectParam3);
                    }
                    break;
                // Success is reported, and the progress hidden, only after the third
                // acknowledgement.
                case "STORE_SET_PROTECT3":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }
            // Checked outside the switch so that a timeout on any step, read or write, clears the
            // progress indicator. No further parts are sent after that.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Fills the seventeen edit fields and their range labels from the bean. The parameter shadows
     * the field of the same name.
     */
    private void refreshData(BleStoreProtectionParamBean bleProtectionParamBean) {
        if (bleProtectionParamBean == null) {
            return;
        }
        setValue(mViewBinding.layoutProtect.etGridVolt10m, bleProtectionParamBean.getGridVolt10mHighActuralvalue());//电网电压10分钟过压保护
        setValue(mViewBinding.layoutProtect.etVoltHigh, bleProtectionParamBean.getVoltHighActuralvalue());
        setValue(mViewBinding.layoutProtect.etVoltLow, bleProtectionParamBean.getVoltLowActuralvalue());
        setValue(mViewBinding.layoutProtect.etFreqHigh, bleProtectionParamBean.getFreqHighActuralvalue());
        setValue(mViewBinding.layoutProtect.etFreqLow, bleProtectionParamBean.getFreqLowActuralvalue());
        setValue(mViewBinding.layoutProtect.etVoltHigh2, bleProtectionParamBean.getVoltHigh2Acturalvalue());
        setValue(mViewBinding.layoutProtect.etVoltLow2, bleProtectionParamBean.getVoltLow2Acturalvalue());
        setValue(mViewBinding.layoutProtect.etFreqHigh2, bleProtectionParamBean.getFreqHigh2Acturalvalue());
        setValue(mViewBinding.layoutProtect.etFreqLow2, bleProtectionParamBean.getFreqLow2Acturalvalue());
        // Trip times arrive as raw counts and are shown multiplied by 20. An unparsable raw value
        // shows as "N/A", which isIllegalParamWithRange later treats as missing, so that field
        // blocks saving until the user edits it.
        setValue(mViewBinding.layoutProtect.etGVHTripTime, add20Double(bleProtectionParamBean.getGridVoltHighTripTimeActuralvalue()));
        setValue(mViewBinding.layoutProtect.etGVLTripTime, add20Double(bleProtectionParamBean.getGridVoltLowTripTimeActuralvalue()));
        setValue(mViewBinding.layoutProtect.etGVHTripTime2, add20Double(bleProtectionParamBean.getGridVoltHighTripTime2Acturalvalue()));
        setValue(mViewBinding.layoutProtect.etGVLTripTime2, add20Double(bleProtectionParamBean.getGridVoltLowTripTime2Acturalvalue()));
        setValue(mViewBinding.layoutProtect.etGFHTripTime, add20Double(bleProtectionParamBean.getGridFreqHighTripTimeActuralvalue()));
        setValue(mViewBinding.layoutProtect.etGFLTripTime, add20Double(bleProtectionParamBean.getGridFreqLowTripTimeActuralvalue()));
        setValue(mViewBinding.layoutProtect.etGFHTripTime2, add20Double(bleProtectionParamBean.getGridFreqHighTripTime2Acturalvalue()));
        setValue(mViewBinding.layoutProtect.etGFLTripTime2, add20Double(bleProtectionParamBean.getGridFreqLowTripTime2Acturalvalue()));

        //电网电压10分钟过压保护
        setValueRange(mViewBinding.layoutProtect.tvGridVolt10mRange, bleProtectionParamBean.getGridVolt10mHighMin(), bleProtectionParamBean.getGridVolt10mHighMax());
        // Ranges are shown exactly as the bean returns them. For trip times, commitSetParam
        // compares the entered value, which is in the shown times-20 units, against these same
        // bean strings.
        setValueRange(mViewBinding.layoutProtect.tvVoltHighRange, bleProtectionParamBean.getVoltHighMin(), bleProtectionParamBean.getVoltHighMax());
        setValueRange(mViewBinding.layoutProtect.tvVoltLowRange, bleProtectionParamBean.getVoltLowMin(), bleProtectionParamBean.getVoltLowMax());
        setValueRange(mViewBinding.layoutProtect.tvFreqHighRange, bleProtectionParamBean.getFreqHighMin(), bleProtectionParamBean.getFreqHighMax());
        setValueRange(mViewBinding.layoutProtect.tvFreqLowRange, bleProtectionParamBean.getFreqLowMin(), bleProtectionParamBean.getFreqLowMax());
        setValueRange(mViewBinding.layoutProtect.tvVoltHigh2Range, bleProtectionParamBean.getVoltHigh2Min(), bleProtectionParamBean.getVoltHigh2Max());
        setValueRange(mViewBinding.layoutProtect.tvVoltLow2Range, bleProtectionParamBean.getVoltLow2Min(), bleProtectionParamBean.getVoltLow2Max());
        setValueRange(mViewBinding.layoutProtect.tvFreqHigh2Range, bleProtectionParamBean.getFreqHigh2Min(), bleProtectionParamBean.getFreqHigh2Max());
        setValueRange(mViewBinding.layoutProtect.tvFreqLow2Range, bleProtectionParamBean.getFreqLow2Min(), bleProtectionParamBean.getFreqLow2Max());
        setValueRange(mViewBinding.layoutProtect.tvGVHTripTimeRange, bleProtectionParamBean.getGridVoltHighTripTimeMin(), bleProtectionParamBean.getGridVoltHighTripTimeMax());
        setValueRange(mViewBinding.layoutProtect.tvGVLTripTimeRange, bleProtectionParamBean.getGridVoltLowTripTimeMin(), bleProtectionParamBean.getGridVoltLowTripTimeMax());
        setValueRange(mViewBinding.layoutProtect.tvGVHTripTime2Range, bleProtectionParamBean.getGridVoltHighTripTime2Min(), bleProtectionParamBean.getGridVoltHighTripTime2Max());
        setValueRange(mViewBinding.layoutProtect.tvGVLTripTime2Range, bleProtectionParamBean.getGridVoltLowTripTime2Min(), bleProtectionParamBean.getGridVoltLowTripTime2Max());
        setValueRange(mViewBinding.layoutProtect.tvGFHTripTimeRange, bleProtectionParamBean.getGridFreqHighTripTimeMin(), bleProtectionParamBean.getGridFreqHighTripTimeMax());
        setValueRange(mViewBinding.layoutProtect.tvGFLTripTimeRange, bleProtectionParamBean.getGridFreqLowTripTimeMin(), bleProtectionParamBean.getGridFreqLowTripTimeMax());
        setValueRange(mViewBinding.layoutProtect.tvGFHTripTime2Range, bleProtectionParamBean.getGridFreqHighTripTime2Min(), bleProtectionParamBean.getGridFreqHighTripTime2Max());
        setValueRange(mViewBinding.layoutProtect.tvGFLTripTime2Range, bleProtectionParamBean.getGridFreqLowTripTime2Min(), bleProtectionParamBean.getGridFreqLowTripTime2Max());
    }

    //跳闸时间原始值乘以20
    public String add20Double(String value) {
        // Example: raw "3" gives "60". An empty string or "1.5" fails Integer.parseInt, so the
        // fallback below returns "N/A".
        try {
            return String.valueOf(Integer.parseInt(value) * 20);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
        return "N/A";
    }

    //设置保护参数
    private void commitSetParam() {
        // Validation runs in a fixed order and stops at the first failure, each check showing its
        // own toast. It first checks presence and range for all fields, then strict ordering of
        // the voltage and frequency tiers, then multiples of 20 for trip times, then high above
        // low. Nothing is sent here: on success the payloads are stored and the confirmation
        // dialog opens.
        try {
            // Without a completed read there are no ranges to check against.
            if (bleProtectionParamBean == null) {
                ToastUtils.showShort(R.string.local_error_code12);
                return;
            }
            // Values are read as typed text. The label TextViews passed below supply the field
            // names shown in the toasts.
            String gridVolt10mHigh = mViewBinding.layoutProtect.etGridVolt10m.getText().toString();//电网电压10分钟过压保护
            String voltHigh = mViewBinding.layoutProtect.etVoltHigh.getText().toString();
            String voltLow = mViewBinding.layoutProtect.etVoltLow.getText().toString();
            String freqHigh = mViewBinding.layoutProtect.etFreqHigh.getText().toString();
            String freqLow = mViewBinding.layoutProtect.etFreqLow.getText().toString();
            String voltHigh2 = mViewBinding.layoutProtect.etVoltHigh2.getText().toString();
            String voltLow2 = mViewBinding.layoutProtect.etVoltLow2.getText().toString();
            String freqHigh2 = mViewBinding.layoutProtect.etFreqHigh2.getText().toString();
            String freqLow2 = mViewBinding.layoutProtect.etFreqLow2.getText().toString();
            String gVHTripTime = mViewBinding.layoutProtect.etGVHTripTime.getText().toString();
            String gVLTripTime = mViewBinding.layoutProtect.etGVLTripTime.getText().toString();
            String gVHTripTime2 = mViewBinding.layoutProtect.etGVHTripTime2.getText().toString();
            String gVLTripTime2 = mViewBinding.layoutProtect.etGVLTripTime2.getText().toString();
            String gFHTripTime = mViewBinding.layoutProtect.etGFHTripTime.getText().toString();
            String gFLTripTime = mViewBinding.layoutProtect.etGFLTripTime.getText().toString();
            String gFHTripTime2 = mViewBinding.layoutProtect.etGFHTripTime2.getText().toString();
            String gFLTripTime2 = mViewBinding.layoutProtect.etGFLTripTime2.getText().toString();
            //检查是否有非法数值1
            if (isIllegalParamWithRange(gridVolt10mHigh, mViewBinding.layoutProtect.tvGridVolt10m.getText().toString(), bleProtectionParamBean.getGridVolt10mHighMin(), bleProtectionParamBean.getGridVolt10mHighMax()) || isIllegalParamWithRange(voltHigh, mViewBinding.layoutProtect.tvVoltHigh.getText().toString(), bleProtectionParamBean.getVoltHighMin(), bleProtectionParamBean.getVoltHighMax()) || isIllegalParamWithRange(voltLow, mViewBinding.layoutProtect.tvVoltLow.getText().toString(), bleProtectionParamBean.getVoltLowMin(), bleProtectionParamBean.getVoltLowMax()) || isIllegalParamWithRange(freqHigh, mViewBinding.layoutProtect.tvFreqHigh.getText().toString(), bleProtectionParamBean.getFreqHighMin(), bleProtectionParamBean.getFreqHighMax()) || isIllegalParamWithRange(freqLow, mViewBinding.layoutProtect.tvFreqLow.getText().toString(), bleProtectionParamBean.getFreqLowMin(), bleProtectionParamBean.getFreqLowMax()) || isIllegalParamWithRange(voltHigh2, mViewBinding.layoutProtect.tvVoltHigh2.getText().toString(), bleProtectionParamBean.getVoltHigh2Min(), bleProtectionParamBean.getVoltHigh2Max()) || isIllegalParamWithRange(voltLow2, mViewBinding.layoutProtect.tvVoltLow2.getText().toString(), bleProtectionParamBean.getVoltLow2Min(), bleProtectionParamBean.getVoltLow2Max()) || isIllegalParamWithRange(freqHigh2, mViewBinding.layoutProtect.tvFreqHigh2.getText().toString(), bleProtectionParamBean.getFreqHigh2Min(), bleProtectionParamBean.getFreqHigh2Max()) || isIllegalParamWithRange(freqLow2, mViewBinding.layoutProtect.tvFreqLow2.getText().toString(), bleProtectionParamBean.getFreqLow2Min(), bleProtectionParamBean.getFreqLow2Max()) || isIllegalParamWithRange(gVHTripTime, mViewBinding.layoutProtect.tvGVHTripTime.getText().toString(), bleProtectionParamBean.getGridVoltHighTripTimeMin(), bleProtectionParamBean.getGridVoltHighTripTimeMax()) || isIllegalParamWithRange(gVLTripTime, mViewBinding.layoutProtect.tvGVLTripTime.getText().toString(), bleProtectionParamBean.getGridVoltLowTripTimeMin(), bleProtectionParamBean.getGridVoltLowTripTimeMax()) || isIllegalParamWithRange(gVHTripTime2, mViewBinding.layoutProtect.tvGVHTripTime2.getText().toString(), bleProtectionParamBean.getGridVoltHighTripTime2Min(), bleProtectionParamBean.getGridVoltHighTripTime2Max()) || isIllegalParamWithRange(gVLTripTime2, mViewBinding.layoutProtect.tvGVLTripTime2.getText().toString(), bleProtectionParamBean.getGridVoltLowTripTime2Min(), bleProtectionParamBean.getGridVoltLowTripTime2Max()) || isIllegalParamWithRange(gFHTripTime, mViewBinding.layoutProtect.tvGFHTripTime.getText().toString(), bleProtectionParamBean.getGridFreqHighTripTimeMin(), bleProtectionParamBean.getGridFreqHighTripTimeMax()) || isIllegalParamWithRange(gFLTripTime, mViewBinding.layoutProtect.tvGFLTripTime.getText().toString(), bleProtectionParamBean.getGridFreqLowTripTimeMin(), bleProtectionParamBean.getGridFreqLowTripTimeMax()) || isIllegalParamWithRange(gFHTripTime2, mViewBinding.layoutProtect.tvGFHTripTime2.getText().toString(), bleProtectionParamBean.getGridFreqHighTripTime2Min(), bleProtectionParamBean.getGridFreqHighTripTime2Max()) || isIllegalParamWithRange(gFLTripTime2, mViewBinding.layoutProtect.tvGFLTripTime2.getText().toString(), bleProtectionParamBean.getGridFreqLowTripTime2Min(), bleProtectionParamBean.getGridFreqLowTripTime2Max())) {
                // The || chain short-circuits, so only the first bad field is reported and later
                // fields are not checked.
                return;
            }
            //检查是否有非法数值3
            if (!isRightValue(mViewBinding.layoutProtect.tvVoltHigh2, mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, mViewBinding.layoutProtect.tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2)) {
                // Voltages must satisfy voltHigh2 > voltHigh > voltLow > voltLow2, and the
                // frequency check below applies the same rule to the four frequencies.
                return;
            }
            if (!isRightValue(mViewBinding.layoutProtect.tvFreqHigh2, mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, mViewBinding.layoutProtect.tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2)) {
                return;
            }
            // Must run before the division by 20 below, which relies on these values parsing as
            // integers and dividing without a remainder. For example, an entry of 100 is sent as
            // 5.
            if (!is20Multiple(gVHTripTime, mViewBinding.layoutProtect.tvGVHTripTime)
                    || !is20Multiple(gVLTripTime, mViewBinding.layoutProtect.tvGVLTripTime)
                    || !is20Multiple(gVHTripTime2, mViewBinding.layoutProtect.tvGVHTripTime2)
                    || !is20Multiple(gVLTripTime2, mViewBinding.layoutProtect.tvGVLTripTime2)
                    || !is20Multiple(gFHTripTime, mViewBinding.layoutProtect.tvGFHTripTime)
                    || !is20Multiple(gFLTripTime, mViewBinding.layoutProtect.tvGFLTripTime)
                    || !is20Multiple(gFHTripTime2, mViewBinding.layoutProtect.tvGFHTripTime2)
                    || !is20Multiple(gFLTripTime2, mViewBinding.layoutProtect.tvGFLTripTime2)) {
                return;
            }
            if (!checkDataRange(mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, voltHigh, voltLow)) {
                return;
            }
            if (!checkDataRange(mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, freqHigh, freqLow)) {
                return;
            }
            //10进制转换为16进制
            String gridVolt10mHigh16 = LocalUtils.tenTo16Add0AddRatio(gridVolt10mHigh, 1);
            // The ratio argument follows the decimal places set in initView: 1 for voltages and 2
            // for frequencies.
            String voltHigh16 = LocalUtils.tenTo16Add0AddRatio(voltHigh, 1);
            String voltLow16 = LocalUtils.tenTo16Add0AddRatio(voltLow, 1);
            String freqHigh16 = LocalUtils.tenTo16Add0AddRatio(freqHigh, 2);
            String freqLow16 = LocalUtils.tenTo16Add0AddRatio(freqLow, 2);
            String voltHigh2_16 = LocalUtils.tenTo16Add0AddRatio(voltHigh2, 1);
            String voltLow2_16 = LocalUtils.tenTo16Add0AddRatio(voltLow2, 1);
            String freqHigh2_16 = LocalUtils.tenTo16Add0AddRatio(freqHigh2, 2);
            String freqLow2_16 = LocalUtils.tenTo16Add0AddRatio(freqLow2, 2);
            // Dividing by 20 turns the shown value back into the raw count that add20Double
            // multiplied. For example, 60 becomes 3 before encoding with ratio 0.
            String gVHTripTime16 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gVHTripTime) / 20), 0);
            String gVLTripTime16 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gVLTripTime) / 20), 0);
            String gVHTripTime2_16 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gVHTripTime2) / 20), 0);
            String gVLTripTime2_16 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gVLTripTime2) / 20), 0);
            String gFHTripTime16 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gFHTripTime) / 20), 0);
            String gFLTripTime16 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gFLTripTime) / 20), 0);
            String gFHTripTime2_16 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gFHTripTime2) / 20), 0);
            String gFLTripTime2_16 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gFLTripTime2) / 20), 0);

            // The values are split 6, 6 and 5 in field order, and each part is appended to its own
            // fixed command prefix in showAskDialog and onWifiNotifyDataEvent.
            protectParam1 = gridVolt10mHigh16 + voltHigh16 + voltLow16 + freqHigh16 + freqLow16 + voltHigh2_16;
            protectParam2 = voltLow2_16 + freqHigh2_16 + freqLow2_16 + gVHTripTime16 + gVLTripTime16 + gVHTripTime2_16;
            protectParam3 = gVLTripTime2_16 + gFHTripTime16 + gFLTripTime16 + gFHTripTime2_16 + gFLTripTime2_16;
            // The payloads are kept in fields because they are sent later, from the dialog
            // callback and from event callbacks.
            showAskDialog();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * The four tiers are passed as generic high2, high, low and low2, so the frequency call reuses
     * this with frequency views. It checks low > low2 first, then high > low, then high2 > high.
     * Example: 260, 250, 200, 190 passes, while low2 equal to low at 200 fails the first check and
     * names the low and low2 labels. Non-numeric text shows a generic error and returns false.
     */
    private boolean isRightValue(TextView tvVoltHigh2, TextView tvVoltHigh, TextView tvVoltLow, TextView tvVoltLow2, String voltHigh2, String voltHigh, String voltLow, String voltLow2) {
        try {
            double volthigh2 = Double.parseDouble(voltHigh2);
            double volthigh = Double.parseDouble(voltHigh);
            double voltlow = Double.parseDouble(voltLow);
            double voltlow2 = Double.parseDouble(voltLow2);
            if (voltlow <= voltlow2) {
                ToastUtils.showLong(getErrorTips(tvVoltLow, tvVoltLow2));
                return false;
            }
            if (volthigh <= voltlow) {
                ToastUtils.showLong(getErrorTips(tvVoltHigh, tvVoltLow));
                return false;
            }
            if (volthigh2 <= volthigh) {
                ToastUtils.showLong(getErrorTips(tvVoltHigh2, tvVoltHigh));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_error_unknow);
            return false;
        }
        return true;
    }

    /**
     * Requires high strictly above low, so equal values fail with a message naming both labels. A
     * parse failure shows a generic error and returns false.
     */
    private boolean checkDataRange(TextView tvHigh, TextView tvLow, String high, String low) {
        try {
            double highD = Double.parseDouble(high);
            double lowD = Double.parseDouble(low);
            if (highD <= lowD) {
                ToastUtils.showLong(getErrorTips(tvHigh, tvLow));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_error_unknow);
            return false;
        }
        return true;
    }

    /**
     * The message is the first view's label, then the localized "more than" text, then the second
     * view's label.
     */
    private String getErrorTips(TextView tvThis, TextView tvThat) {
        return tvThis.getText().toString() + mContext.getString(R.string.local_shall_be_more_than) + tvThat.getText().toString();
    }

    //    =====================>> 写入数据
    private void showAskDialog() {
        // Cancel does nothing and leaves the built payloads in place; the next save rebuilds them.
        // Touching outside does not dismiss the dialog, so the user must pick a button.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {

                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    // The progress indicator stays on across all three writes, until
                    // onWifiNotifyDataEvent hides it after the last acknowledgement, a timeout or
                    // an exception.
                    showProgress();
                    if (DeviceTypeUtil.isStoreH2()) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_SET_PROTECT1", "0110342200060C" + protectParam1);
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_SET_PROTECT1", "0110322400060C" + protectParam1);
                    }
                })
                .show();
    }

    //给界面设置数据
    public void setValue(EditText editText, String val) {
        // A null or empty value clears the field. On save, isIllegalParamWithRange then rejects
        // that field as missing.
        if (TextUtils.isEmpty(val)) {
            editText.setText("");
        } else {
            editText.setText(val);
        }
    }

    /**
     * Maps null and empty input to an empty string and returns any other value unchanged.
     */
    public String getValue(String val) {
        if (TextUtils.isEmpty(val)) {
            return "";
        } else {
            return val;
        }
    }

    /**
     * 检查非法参数
     * value:输入参数
     * unit:参数名称
     * min:最小值
     * max:最大值
     */
    public boolean isIllegalParamWithRange(String value, String unit, String min, String max) {
        // Both messages are built up front, though at most one is shown: str1 for missing input
        // and str2 for an out-of-range value.
        String str1 = mContext.getString(R.string.local_expert_param_tips) + unit;
        String str2 = unit + mContext.getString(R.string.local_out_of_range);
        // "N/A" is what add20Double puts in a trip-time field it could not parse, so it counts as
        // missing here.
        if (TextUtils.isEmpty(value) || value.equals("N/A")) {
            isIllegalParam = true;
            ToastUtils.showShort(str1);
        } else {
            // When the bean gives no min or no max, the value passes without a range check,
            // whatever it is.
            if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                isIllegalParam = false;
            } else {
                try {
                    float fvalue = Float.parseFloat(value);
                    float fmin = Float.parseFloat(min);
                    float fmax = Float.parseFloat(max);
                    AppLog.d("fvalue=" + fvalue + ",fmin=" + fmin + ",fmax=" + fmax);
                    // Bounds are inclusive and compared as floats. With min "230" and max "270",
                    // 270.0 passes and 270.1 fails.
                    if (fvalue < fmin || fvalue > fmax) {
                        isIllegalParam = true;
                        ToastUtils.showShort(str2);
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        }
        // true means illegal, and commitSetParam stops on the first true.
        return isIllegalParam;
    }

    /**
     * 显示取值范围
     * min:最小值
     * max:最大值
     */
    public void setValueRange(TextView textView, String min, String max) {
        // "N/A" is shown only when both ends are empty. With one end empty, that side is left
        // blank, for example "[~270]".
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            textView.setText("N/A");
        } else {
            textView.setText("[" + min + "~" + max + "]");
        }
    }

    //判断时间值是否属于20的倍数
    public boolean is20Multiple(String times, TextView textView) {
        try {
            // Uses Integer.parseInt, so decimal text such as "60.0" throws and ends in false
            // without a toast. Example: 70 % 20 = 10 is rejected with the toast, while 0 and 60
            // pass.
            if (Integer.parseInt(times) % 20 != 0) {
                ToastUtils.showShort(textView.getText().toString() + mContext.getString(R.string.local_wifi_set_20_mulite));
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            // Logged only, so the user sees no message for a non-integer time and the save simply
            // stops.
            AppLog.e("==>>Time value is illegal:" + e.toString());
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed fragment receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
