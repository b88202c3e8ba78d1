/*
 * Shows and edits a set of AC grid protection limits on a device reached over the Wi-Fi link:
 * voltage and frequency thresholds, their second-stage counterparts, and eight trip times. Reading
 * starts in initView. readData sends a fixed request tagged UDP_AC_PROTECT, and the reply arrives
 * through EventBus in onWifiNotifyDataEvent, which parses it into a BleAcProtectBean and lets
 * refreshData fill the fields and range labels and keep the limits in protectionParam. Saving runs
 * through commitSetParam, which validates the fields, encodes the values into two hex payloads
 * held in protectParam1 and protectParam2, and asks for confirmation. The write then happens in
 * two steps: the dialog sends the first block, and the reply handler sends the second only after
 * the device answers the first, so protectParam2 must already be set when that reply comes.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcProtectBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentAcProtectParamLibBinding;
import com.norverio.connection.net.response.ExpertProtectionResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets mViewBinding and mContext from BaseFragment, since neither is declared here; this class
 * adds the read, validate and two-step write flow for the protection page.
 */
public class WifiAcProtectParamFragment extends BaseFragment<FragmentAcProtectParamLibBinding> {

    /**
     * Hex payloads built by commitSetParam. protectParam1 carries the nine voltage and frequency
     * values and is handed to the confirmation dialog. protectParam2 carries the eight trip times
     * and is read later, when the reply to the first write arrives. A second save before that
     * reply overwrites both.
     */
    private String protectParam1, protectParam2;
    /**
     * First ProtectionParam from the last successful read; its min and max getters bound every
     * field on save. It stays null until a read succeeds, and commitSetParam refuses to write
     * while it is null.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_protect_parameters);
        // The title bar's end text becomes the save button; setListener wires its click to
        // onBind2Click.
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Registering before the read lets onWifiNotifyDataEvent receive its reply; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // The numbers given here are 1 for voltages, 2 for frequencies and 0 for trip times.
        // commitSetParam passes the same values as ratios to tenTo16Add0AddRatio for each field,
        // so the two places must change together.
        mViewBinding.layoutProtect.etGridVolt10m.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltHigh.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltLow.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etFreqHigh.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etFreqLow.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etVoltHigh2.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltLow2.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etFreqHigh2.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etFreqLow2.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGVHTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVLTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVHTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVLTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFHTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFLTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFHTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFLTripTime2.setPointNum(mContext, 0);

        // The read runs each time the view is set up, and the fields stay empty until the reply is
        // handled.
        readData();
    }

    /**
     * Shows progress and sends a fixed read request tagged UDP_AC_PROTECT. The progress stays up
     * until the handler hides it on a reply with that tag, on a timeout event or on an exception.
     */
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_PROTECT", "010333240011");
    }

    @Override
    public void setListener() {
        // The swipe spinner stops at once and the progress from readData takes its place; when the
        // reply fills the fields again, any unsaved edits are replaced.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Debouncing keeps a quick double tap from running the back or save handler twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    /**
     * Finishes mContext, closing the hosting screen without saving anything.
     */
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * Only starts validation; nothing is sent until the user confirms the dialog opened at the end
     * of commitSetParam.
     */
    public void onBind2Click(View view) {
        commitSetParam();
    }

    /**
     * Runs on the main thread because it touches views and toasts. Every tag posted as a
     * WifiNotifyDataEvent comes through here, and tags not listed pass through the switch
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            switch (event.getDataType()) {
                case "UDP_AC_PROTECT":
                    hideProgress();
                    // The raw reply is parsed by BleAcProtectBean, and refreshData then uses only
                    // the first entry of the resulting list.
                    BleAcProtectBean bleAcProtectBean = new BleAcProtectBean();
                    bleAcProtectBean.setProtectParam(event.getData());
                    refreshData(bleAcProtectBean.getACProtectionParam());
                    break;
                case "UDP_AC_WRITE_PROTECT1":
                    // First block written, continue with the trip times
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_PROTECT2", "0110332D000810" + protectParam2);
                    break;
                case "UDP_AC_WRITE_PROTECT2":
                    // Success is reported only after the second block's reply, so the user sees no
                    // success toast if the sequence stops after the first block.
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
                case "UDP_AC_WRITE_PROTECT_4ENDUSER":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }
            // Checked outside the switch, so a timeout on any request (the read or either write)
            // clears the progress without a message.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // A null data type makes the string switch throw, and parsing errors land here too;
            // either way the progress is hidden so the screen is not left blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData(List<ExpertProtectionResponse.ProtectionParam> paramList) {
        // A null or empty list returns early and leaves the fields and protectionParam from any
        // earlier read in place.
        if (paramList == null || paramList.isEmpty()) {
            return;
        }
        // Kept so commitSetParam can check entries against the same limits shown in the range
        // labels.
        protectionParam = paramList.get(0);
        LocalUtils.setValue(mViewBinding.layoutProtect.etGridVolt10m, protectionParam.getGridVolt10mHighActuralvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etVoltHigh, protectionParam.getVoltHighActuralvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etVoltLow, protectionParam.getVoltLowActuralvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etFreqHigh, protectionParam.getFreqHighActuralvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etFreqLow, protectionParam.getFreqLowActuralvalue());

        LocalUtils.setValue(mViewBinding.layoutProtect.etVoltHigh2, protectionParam.getVoltHigh2Acturalvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etVoltLow2, protectionParam.getVoltLow2Acturalvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etFreqHigh2, protectionParam.getFreqHigh2Acturalvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etFreqLow2, protectionParam.getFreqLow2Acturalvalue());

        // Trip times arrive in device units and are shown multiplied by 20 through add20Double. A
        // value that does not parse shows as "N/A", which is20Multiple cannot parse, so a save
        // with it left in place cannot get through.
        LocalUtils.setValue(mViewBinding.layoutProtect.etGVHTripTime, add20Double(protectionParam.getGridVoltHighTripTimeActuralvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGVLTripTime, add20Double(protectionParam.getGridVoltLowTripTimeActuralvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGVHTripTime2, add20Double(protectionParam.getGridVoltHighTripTime2Acturalvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGVLTripTime2, add20Double(protectionParam.getGridVoltLowTripTime2Acturalvalue()));

        LocalUtils.setValue(mViewBinding.layoutProtect.etGFHTripTime, add20Double(protectionParam.getGridFreqHighTripTimeActuralvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGFLTripTime, add20Double(protectionParam.getGridFreqLowTripTimeActuralvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGFHTripTime2, add20Double(protectionParam.getGridFreqHighTripTime2Acturalvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGFLTripTime2, add20Double(protectionParam.getGridFreqLowTripTime2Acturalvalue()));

        // Range labels show min and max exactly as the device sent them; commitSetParam passes the
        // same bounds to isIllegalParamWithRange.
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGridVolt10mRange, protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltHighRange, protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltLowRange, protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqHighRange, protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqLowRange, protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax());

        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltHigh2Range, protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltLow2Range, protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqHigh2Range, protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqLow2Range, protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max());

        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVHTripTimeRange, protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVLTripTimeRange, protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVHTripTime2Range, protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVLTripTime2Range, protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max());

        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFHTripTimeRange, protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFLTripTimeRange, protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFHTripTime2Range, protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFLTripTime2Range, protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max());
    }

    // Trip times are exchanged with the device in steps of 20
    public String add20Double(String source) {
        // Parses the device value as an int and returns it times 20 as text, so "3" becomes "60".
        // Null, empty or non-integer input such as "2.5" is logged and yields "N/A".
        try {
            int value = Integer.valueOf(source);
            return String.valueOf(value * 20);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
        return "N/A";
    }

    private void commitSetParam() {
        // The checks run in a fixed order: ranges, then ordering, then multiples of 20, then
        // encoding. Each check returns at the first failing field, so the user sees one problem at
        // a time. Without a completed read there are no limits to check against, so an error toast
        // replaces the save.
        if (protectionParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }
        String et1 = mViewBinding.layoutProtect.etGridVolt10m.getText().toString();
        String et2 = mViewBinding.layoutProtect.etVoltHigh.getText().toString();
        String et3 = mViewBinding.layoutProtect.etVoltLow.getText().toString();
        String et4 = mViewBinding.layoutProtect.etFreqHigh.getText().toString();
        String et5 = mViewBinding.layoutProtect.etFreqLow.getText().toString();

        String et6 = mViewBinding.layoutProtect.etVoltHigh2.getText().toString();
        String et7 = mViewBinding.layoutProtect.etVoltLow2.getText().toString();
        String et8 = mViewBinding.layoutProtect.etFreqHigh2.getText().toString();
        String et9 = mViewBinding.layoutProtect.etFreqLow2.getText().toString();

        String et10 = mViewBinding.layoutProtect.etGVHTripTime.getText().toString();
        String et11 = mViewBinding.layoutProtect.etGVLTripTime.getText().toString();
        String et12 = mViewBinding.layoutProtect.etGVHTripTime2.getText().toString();
        String et13 = mViewBinding.layoutProtect.etGVLTripTime2.getText().toString();

        String et14 = mViewBinding.layoutProtect.etGFHTripTime.getText().toString();
        String et15 = mViewBinding.layoutProtect.etGFLTripTime.getText().toString();
        String et16 = mViewBinding.layoutProtect.etGFHTripTime2.getText().toString();
        String et17 = mViewBinding.layoutProtect.etGFLTripTime2.getText().toString();

        // isIllegalParamWithRange gets the entry, the field's label text and the device's bounds;
        // a true result stops the save here.
        if (LocalUtils.isIllegalParamWithRange(mContext, et1, mViewBinding.layoutProtect.tvGridVolt10m.getText().toString(), protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et2, mViewBinding.layoutProtect.tvVoltHigh.getText().toString(), protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et3, mViewBinding.layoutProtect.tvVoltLow.getText().toString(), protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et4, mViewBinding.layoutProtect.tvFreqHigh.getText().toString(), protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et5, mViewBinding.layoutProtect.tvFreqLow.getText().toString(), protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax())) {
            return;
        }

        if (LocalUtils.isIllegalParamWithRange(mContext, et6, mViewBinding.layoutProtect.tvVoltHigh2.getText().toString(), protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et7, mViewBinding.layoutProtect.tvVoltLow2.getText().toString(), protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et8, mViewBinding.layoutProtect.tvFreqHigh2.getText().toString(), protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et9, mViewBinding.layoutProtect.tvFreqLow2.getText().toString(), protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max())) {
            return;
        }

        if (LocalUtils.isIllegalParamWithRange(mContext, et10, mViewBinding.layoutProtect.tvGVHTripTime.getText().toString(), protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et11, mViewBinding.layoutProtect.tvGVLTripTime.getText().toString(), protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et12, mViewBinding.layoutProtect.tvGVHTripTime2.getText().toString(), protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et13, mViewBinding.layoutProtect.tvGVLTripTime2.getText().toString(), protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max())) {
            return;
        }

        if (LocalUtils.isIllegalParamWithRange(mContext, et14, mViewBinding.layoutProtect.tvGFHTripTime.getText().toString(), protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et15, mViewBinding.layoutProtect.tvGFLTripTime.getText().toString(), protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et16, mViewBinding.layoutProtect.tvGFHTripTime2.getText().toString(), protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max())) {
            return;
        }
        if (LocalUtils.isIllegalParamWithRange(mContext, et17, mViewBinding.layoutProtect.tvGFLTripTime2.getText().toString(), protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max())) {
            return;
        }

        // Requires the voltages to strictly descend: high2 above high above low above low2. For
        // example 264, 253, 195, 180 passes. Low and low2 both at 180 fails, and the toast names
        // the low label first.
        if (!isRightValue(mViewBinding.layoutProtect.tvVoltHigh2, mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, mViewBinding.layoutProtect.tvVoltLow2, et6, et2, et3, et7)) {
            return;
        }
        // Applies the same strict descending order to the four frequency thresholds.
        if (!isRightValue(mViewBinding.layoutProtect.tvFreqHigh2, mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, mViewBinding.layoutProtect.tvFreqLow2, et8, et4, et5, et9)) {
            return;
        }

        // Trip times are sent divided by 20, so entries must be exact multiples of 20; 150 is
        // rejected and 160 passes.
        if (!is20Multiple(et10, mViewBinding.layoutProtect.tvGVHTripTime)) {
            return;
        }
        if (!is20Multiple(et11, mViewBinding.layoutProtect.tvGVLTripTime)) {
            return;
        }
        if (!is20Multiple(et12, mViewBinding.layoutProtect.tvGVHTripTime2)) {
            return;
        }
        if (!is20Multiple(et13, mViewBinding.layoutProtect.tvGVLTripTime2)) {
            return;
        }
        if (!is20Multiple(et14, mViewBinding.layoutProtect.tvGFHTripTime)) {
            return;
        }
        if (!is20Multiple(et15, mViewBinding.layoutProtect.tvGFLTripTime)) {
            return;
        }
        if (!is20Multiple(et16, mViewBinding.layoutProtect.tvGFHTripTime2)) {
            return;
        }
        if (!is20Multiple(et17, mViewBinding.layoutProtect.tvGFLTripTime2)) {
            return;
        }

        try {
            // The first five values are scaled by their ratio and turned into hex by
            // tenTo16Add0AddRatio. An entry it cannot handle throws into the catch below.
            String firstParam = LocalUtils.tenTo16Add0AddRatio(et1, 1) +
                    LocalUtils.tenTo16Add0AddRatio(et2, 1) +
                    LocalUtils.tenTo16Add0AddRatio(et3, 1) +
                    LocalUtils.tenTo16Add0AddRatio(et4, 2) +
                    LocalUtils.tenTo16Add0AddRatio(et5, 2);

            // High over low is checked again after encoding. A failure here returns with
            // protectParam1 and protectParam2 still holding the previous save's values.
            if (!isRightValueByUser(mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, et2, et3)) {
                return;
            }
            if (!isRightValueByUser(mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, et4, et5)) {
                return;
            }

            // Appends the four second-stage values, repeating the 1, 1, 2, 2 ratio order. The
            // confirmation dialog sends this string right after its fixed header.
            protectParam1 = firstParam +
                    LocalUtils.tenTo16Add0AddRatio(et6, 1) +
                    LocalUtils.tenTo16Add0AddRatio(et7, 1) +
                    LocalUtils.tenTo16Add0AddRatio(et8, 2) +
                    LocalUtils.tenTo16Add0AddRatio(et9, 2);

            // Converts each entered trip time back to device units. The integer division leaves no
            // remainder because is20Multiple already passed, so 160 becomes "8".
            String et10Price = String.valueOf(Integer.valueOf(et10) / 20);
            String et11Price = String.valueOf(Integer.valueOf(et11) / 20);
            String et12Price = String.valueOf(Integer.valueOf(et12) / 20);
            String et13Price = String.valueOf(Integer.valueOf(et13) / 20);
            String et14Price = String.valueOf(Integer.valueOf(et14) / 20);
            String et15Price = String.valueOf(Integer.valueOf(et15) / 20);
            String et16Price = String.valueOf(Integer.valueOf(et16) / 20);
            String et17Price = String.valueOf(Integer.valueOf(et17) / 20);

            // All eight are encoded with ratio 0 and stored for the event handler, which sends
            // them only after the first block is acknowledged.
            protectParam2 = LocalUtils.tenTo16Add0AddRatio(et10Price, 0) +
                    LocalUtils.tenTo16Add0AddRatio(et11Price, 0) +
                    LocalUtils.tenTo16Add0AddRatio(et12Price, 0) +
                    LocalUtils.tenTo16Add0AddRatio(et13Price, 0) +
                    LocalUtils.tenTo16Add0AddRatio(et14Price, 0) +
                    LocalUtils.tenTo16Add0AddRatio(et15Price, 0) +
                    LocalUtils.tenTo16Add0AddRatio(et16Price, 0) +
                    LocalUtils.tenTo16Add0AddRatio(et17Price, 0);
            // Nothing is sent yet; the dialog's confirm button does the first write.
            showAskDialogFotAC(protectParam1);
        } catch (Exception e) {
            // Any exception during encoding ends here with this time message, even if a voltage or
            // frequency value caused it.
            ToastUtils.showShort("Time value illegal !");
        }
    }

    private boolean isRightValue(TextView voT, TextView voT1, TextView voT2, TextView voT3, String vo, String vo1, String vo2, String vo3) {
        // Labels and values both come in the order high2, high, low, low2. Comparisons run from
        // the bottom pair upward and stop at the first violation, with a toast saying which label
        // must exceed which. A parse failure shows the unknown-error toast instead.
        try {
            double volt = Double.valueOf(vo);
            double volt1 = Double.valueOf(vo1);
            double volt2 = Double.valueOf(vo2);
            double volt3 = Double.valueOf(vo3);

            if (volt2 <= volt3) {
                ToastUtils.showLong(getErrorTips(voT2, voT3));
                return false;
            }
            if (volt1 <= volt2) {
                ToastUtils.showLong(getErrorTips(voT1, voT2));
                return false;
            }
            if (volt <= volt1) {
                ToastUtils.showLong(getErrorTips(voT, voT1));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_error_unknow);
            return false;
        }
        return true;
    }

    private boolean isRightValueByUser(TextView voT1, TextView voT2, String vo1, String vo2) {
        // Checks that the first value is strictly greater than the second and toasts the two
        // labels if not. A parse failure gives the unknown-error toast and false.
        try {
            double volt1 = Double.valueOf(vo1);
            double volt2 = Double.valueOf(vo2);
            if (volt1 <= volt2) {
                ToastUtils.showLong(getErrorTips(voT1, voT2));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_error_unknow);
            return false;
        }
        return true;
    }

    private String getErrorTips(TextView voT, TextView voT2) {
        // Builds the message from the first label, the localized "shall be more than" text, then
        // the second label.
        return voT.getText().toString() + mContext.getString(R.string.local_shall_be_more_than) + voT2.getText().toString();
    }

    private void showAskDialogFotAC(String payload) {
        // The cancel handler does nothing and touches outside cannot dismiss the dialog, so the
        // user must choose a button. Confirm shows progress and sends the payload after a fixed
        // header, tagged UDP_AC_WRITE_PROTECT1; that reply triggers the second block in
        // onWifiNotifyDataEvent.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    showProgress();
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_PROTECT1", "01103324000912" + payload);
                }).show();
    }

    public boolean is20Multiple(String timeString, TextView voT2) {
        // Returns true when the entry parses as an int divisible by 20; 0 and negative multiples
        // also pass. A remainder gives a toast naming the field. A parse failure is only logged,
        // so the save stops without a message from this method.
        try {
            int i = Integer.parseInt(timeString);
            int i1 = i % 20;
            if (i1 != 0) {
                ToastUtils.showShort(voT2.getText().toString() + mContext.getString(R.string.local_wifi_set_20_mulite));
                return false;
            }
        } catch (Exception e) {
            AppLog.e("==>>Time value is illegal:" + e.toString());
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unregistering, replies no longer reach this fragment, so a write reply that
        // arrives later does not send the second block.
        EventBus.getDefault().unregister(this);
    }

}
