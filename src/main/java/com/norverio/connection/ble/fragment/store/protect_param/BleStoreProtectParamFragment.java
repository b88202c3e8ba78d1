/*
 * Reads a connected device's protection limits, shows them for editing, and writes them back. The
 * limits are voltage and frequency thresholds at two levels, or three on US-protocol devices, plus
 * their trip times and, on some devices, an ISO limit. initView picks the rows and input precision
 * from the device type code, then readData queues the read requests through SendHelper. Replies
 * arrive in receive, which fills one shared BleStoreProtectionParamBean and redraws every field
 * through refreshData. The save button runs commitSetParam or commitUsSetParam, which check each
 * value against the bean's min and max and against the other levels, then pack hex payloads into
 * the protectParam fields. Only after the user confirms the dialog does saveData send them, so the
 * bean must be loaded, and isUs set, before anything can be saved.
 */
package com.norverio.connection.ble.fragment.store.protect_param;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreProtectionParamBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.FragmentBleStoreProtectParamLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own reply handler: initView builds SendHelper with this fragment, and read
 * and write results are handled in receive. The bean is created on the first reply that carries
 * data and is then updated in place by later reads, including pull-to-refresh.
 */
@ReceiveBinding
public class BleStoreProtectParamFragment extends BaseFragment<FragmentBleStoreProtectParamLibBinding> implements IReceiveCallback {

    /**
     * True for US-protocol devices. It is set once in initView from the device type code and read
     * by readData, refreshData, add20Double and the save button, so it must be set before any of
     * them run. It switches trip times between seconds with two decimals and whole numbers scaled
     * by 20.
     */
    private boolean isUs = false;
    /**
     * Created in initView with this fragment as its callback; every read and write in the fragment
     * is queued through it.
     */
    private SendHelper sendHelper;
    /**
     * Holds the last values and min/max limits decoded from replies. It stays null until a read
     * reply with data arrives, and both commit methods refuse to save while it is null, because
     * every range check takes its limits from here.
     */
    private BleStoreProtectionParamBean bleProtectionParamBean;
    /**
     * Hex payloads built by a commit method and read by saveData after the user confirms. The
     * non-US save fills protectParam1 to 3, or 1 to 4 on the single-phase new protocol; only the
     * US save fills protectParam5. They are fields, so they keep their last contents until the
     * next commit rebuilds them.
     */
    private String protectParam1, protectParam2, protectParam3, protectParam4, protectParam5;

    /**
     * True only when Customer.isEkdHome() holds and EkdConfig.isEkdOrganizationAccount() does not.
     * In that case initView hides the first- and second-level trip time rows, and commitSetParam
     * skips their checks.
     */
    private boolean isEkdNeed() {
        return Customer.isEkdHome() && !EkdConfig.isEkdOrganizationAccount();
    }

    /**
     * Runs when the view is set up: it configures the title bar, field precision and row
     * visibility, sets isUs, then starts the first read. The order matters, because show3Layout
     * and readData both depend on isUs, and show3Layout overrides precision set earlier in this
     * method.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Must exist before readData is called at the end of this method.
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_protect_parameters);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        AppCompatTextView tvEnd = mViewBinding.layoutTitle.tvEnd;
        tvEnd.setVisibility(View.VISIBLE);

        // The point count given to each field mirrors the ratio later passed to
        // tenTo16Add0AddRatio for the same value: 1 for voltages, 2 for frequencies, 0 for trip
        // times and the ISO limit. The trip-time zeros set here are raised to 2 by show3Layout on
        // US devices, so this block has to run before it.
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
        mViewBinding.layoutProtect.etVoltHigh3.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltLow3.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etFreqHigh3.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etFreqLow3.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGVHTripTime3.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVLTripTime3.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFHTripTime3.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFLTripTime3.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etIosRestrictions.setPointNum(mContext, 0);
        // The ISO limit row shows only when the device type code passes isCh2Device. The same
        // test, in isWithIsoRestrictions, decides whether the value is read, checked and written.
        if (isWithIsoRestrictions()) {
            mViewBinding.layoutProtect.llIosRestrictions.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutProtect.llIosRestrictions.setVisibility(View.GONE);
        }
        // Only the visibility of these eight rows changes. Their fields are still filled by
        // refreshData and, on the non-US path, still parsed and packed by commitSetParam.
        if (isEkdNeed()) {//ekd isn't show some number
            mViewBinding.layoutProtect.layoutGVHTripTime.setVisibility(View.GONE);
            mViewBinding.layoutProtect.layoutGVLTripTime.setVisibility(View.GONE);
            mViewBinding.layoutProtect.layoutGVHTripTime2.setVisibility(View.GONE);
            mViewBinding.layoutProtect.layoutGVLTripTime2.setVisibility(View.GONE);
            mViewBinding.layoutProtect.layoutGFHTripTime.setVisibility(View.GONE);
            mViewBinding.layoutProtect.layoutGFLTripTime.setVisibility(View.GONE);
            mViewBinding.layoutProtect.layoutGFHTripTime2.setVisibility(View.GONE);
            mViewBinding.layoutProtect.layoutGFLTripTime2.setVisibility(View.GONE);
        }
        // Reads the device info held by BleDataManager; the flag is computed here, before
        // show3Layout and readData, both of which depend on it.
        isUs = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        show3Layout(isUs);
        readData();
    }

    /**
     * Re-evaluates the device type code on every call, so the row, the read, the check and the
     * write all follow the same test.
     */
    private boolean isWithIsoRestrictions() {
        return DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * Shows or hides the eight third-level rows. When shown, on US devices, it also relabels every
     * trip time unit as seconds and allows two decimals. That fits the US path, where add20Double
     * passes trip times through unchanged and commitUsSetParam multiplies them by 1000 before
     * dividing by 20. On other devices it returns right after hiding, leaving the layout's unit
     * labels and the zero point counts from initView.
     */
    private void show3Layout(boolean isShow) {
        mViewBinding.layoutProtect.layoutVoltHigh3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.layoutProtect.layoutVoltLow3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.layoutProtect.layoutFreqHigh3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.layoutProtect.layoutFreqLow3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.layoutProtect.layoutGVLTripTime3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.layoutProtect.layoutGVHTripTime3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.layoutProtect.layoutGFHTripTime3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewBinding.layoutProtect.layoutGFLTripTime3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!isShow) return;
        mViewBinding.layoutProtect.tvGVHTripTimeUnit.setText("s");
        mViewBinding.layoutProtect.tvGVLTripTimeUnit.setText("s");
        mViewBinding.layoutProtect.tvGVHTripTime2Unit.setText("s");
        mViewBinding.layoutProtect.tvGVLTripTime2Unit.setText("s");
        mViewBinding.layoutProtect.tvGVHTripTime3Unit.setText("s");
        mViewBinding.layoutProtect.tvGVLTripTime3Unit.setText("s");
        mViewBinding.layoutProtect.tvGFHTripTimeUnit.setText("s");
        mViewBinding.layoutProtect.tvGFLTripTimeUnit.setText("s");
        mViewBinding.layoutProtect.tvGFHTripTime2Unit.setText("s");
        mViewBinding.layoutProtect.tvGFLTripTime2Unit.setText("s");
        mViewBinding.layoutProtect.tvGFHTripTime3Unit.setText("s");
        mViewBinding.layoutProtect.tvGFLTripTime3Unit.setText("s");

        mViewBinding.layoutProtect.etGVHTripTime.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGVLTripTime.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGFHTripTime.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGFLTripTime.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGVHTripTime2.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGVLTripTime2.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGFHTripTime2.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGFLTripTime2.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGVHTripTime3.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGVLTripTime3.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGFHTripTime3.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGFLTripTime3.setPointNum(mContext, 2);
    }

    /**
     * Shows progress, then queues exactly one protection read chosen by device family, US flag and
     * protocol, plus one ISO limit read on devices with that row. receive hides the progress on an
     * error, a timeout or a reply with no data.
     */
    private void readData() {
        showProgress();
        List<SendDataBean> dataBeans = new ArrayList<>();
        // Only the US branch uses its own function key, STORE_US_GET_PROTECT_KEY. receive relies
        // on that key to choose setUsProtectParam as the decoder.
        if (DeviceTypeUtil.isStoreH2()) {
            if (isUs) {
                dataBeans.add(new SendDataBean("STORE_US_GET_PROTECT_KEY", "0103480B0019"));
            } else {
                // The single-phase new protocol and the older store H2 devices share
                // STORE_GET_PROTECT_KEY with different request strings. receive therefore
                // re-checks the protocol to choose setH2HighProtectParam or setProtectParam.
                if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))
                    dataBeans.add(new SendDataBean("STORE_GET_PROTECT_KEY", "0103480B0017"));
                else
                    dataBeans.add(new SendDataBean("STORE_GET_PROTECT_KEY", "010334220011"));
            }
        } else {
            // Devices that are not store H2 use this request under the same key and are decoded by
            // setProtectParam with false as its first argument.
            dataBeans.add(new SendDataBean("STORE_GET_PROTECT_KEY", "010332240011"));
        }
        // Its reply takes its own branch in receive and updates the same bean as the protection
        // reply.
        if (isWithIsoRestrictions()) {
            dataBeans.add(new SendDataBean(BleStoreParam.STORE_GET_ISO_LIMIT));
        }
        sendHelper.readData(dataBeans);
    }

    @Override
    public void setListener() {
        // Pull-to-refresh hides its own spinner at once and relies on readData's progress. The
        // reloaded values are written over the fields, so unsaved edits are replaced.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Both title buttons go through ClickUtils single debouncing, so rapid repeated taps are
        // collapsed into one close or one confirmation dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    /**
     * Back arrow: finishes the host activity without saving anything.
     */
    public void onBind1Click(View v) {
        mContext.finish();
    }

    /**
     * Save button: the US flag picks the validator, because US devices carry a third level and
     * take trip times in seconds.
     */
    public void onBind2Click(View v) {
        if (isUs) commitUsSetParam();
        else commitSetParam();
    }

    @Override
    public void receive(ReceiveDataBean res) {
        try {
            if (res.isErrorCode()) {
                hideProgress();
                return;
            }
            if (res.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // The function key selects the decoder. Each branch creates the shared bean if it is
            // missing, so it does not matter which reply comes first, and then redraws every
            // field.
            if (res.isRead()) {
                sendHelper.receiveRead(res, data -> {
                    // A null result ends the load without touching the bean, so the fields keep
                    // their previous values.
                    if (data == null) {
                        hideProgress();
                    } else if (res.getFunKey().equals("STORE_US_GET_PROTECT_KEY")) {
                        if (bleProtectionParamBean == null) {
                            bleProtectionParamBean = new BleStoreProtectionParamBean();
                        }
                        // The decoders read res.getData(), the raw reply, rather than the
                        // callback's data argument; the callback's data only serves as the null
                        // check above.
                        bleProtectionParamBean.setUsProtectParam(res.getData());
                        refreshData(bleProtectionParamBean);
                    } else if (res.getFunKey().equals("STORE_GET_PROTECT_KEY")) {
                        if (bleProtectionParamBean == null) {
                            bleProtectionParamBean = new BleStoreProtectionParamBean();
                        }
                        // The protocol is looked up again from the same device type code readData
                        // used, so the decoder matches the request that was sent.
                        if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))
                            bleProtectionParamBean.setH2HighProtectParam(res.getData());
                        else
                            bleProtectionParamBean.setProtectParam(DeviceTypeUtil.isStoreH2(), res.getData());
                        refreshData(bleProtectionParamBean);
                    } else if (BleStoreParam.STORE_GET_ISO_LIMIT.equals(res.getFunKey())) {
                        if (bleProtectionParamBean == null) {
                            bleProtectionParamBean = new BleStoreProtectionParamBean();
                        }
                        bleProtectionParamBean.setIsoLimit(res.getData());
                        refreshData(bleProtectionParamBean);
                    }
                });
            } else {
                // Every non-read reply counts as a write. receiveWrite runs this callback, which
                // ends the progress started by saveData and shows the success toast; how often it
                // fires for several queued frames is decided inside SendHelper.
                sendHelper.receiveWrite(res, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any decoding or drawing failure is only logged; the progress is hidden so the screen
            // does not stay blocked, and no message is shown.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Copies values and their allowed ranges from the bean into the form. Trip times go through
     * add20Double, so non-US devices show them multiplied by 20. The range labels come straight
     * from the bean's min and max, the same limits the commit methods check typed values against.
     * It runs after each read reply with the same bean, so every field is rewritten each time.
     */
    private void refreshData(BleStoreProtectionParamBean bean) {
        if (bean == null) return;
        // ios restrictions
        LocalUtils.setValue(mViewBinding.layoutProtect.etIosRestrictions, bean.getIsoLimitValue());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvIosRestrictionsRange, bean.getIsoLimitMin(), bean.getIsoLimitMax());
        LocalUtils.setValue(mViewBinding.layoutProtect.etGridVolt10m, bean.getGridVolt10mHighActuralvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etVoltHigh, bean.getVoltHighActuralvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etVoltLow, bean.getVoltLowActuralvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etFreqHigh, bean.getFreqHighActuralvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etFreqLow, bean.getFreqLowActuralvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etVoltHigh2, bean.getVoltHigh2Acturalvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etVoltLow2, bean.getVoltLow2Acturalvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etFreqHigh2, bean.getFreqHigh2Acturalvalue());
        LocalUtils.setValue(mViewBinding.layoutProtect.etFreqLow2, bean.getFreqLow2Acturalvalue());
        // Example on a non-US device: a trip time of "5" is shown as "100", and a value that does
        // not parse as an integer is shown as "N/A".
        LocalUtils.setValue(mViewBinding.layoutProtect.etGVHTripTime, add20Double(bean.getGridVoltHighTripTimeActuralvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGVLTripTime, add20Double(bean.getGridVoltLowTripTimeActuralvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGVHTripTime2, add20Double(bean.getGridVoltHighTripTime2Acturalvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGVLTripTime2, add20Double(bean.getGridVoltLowTripTime2Acturalvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGFHTripTime, add20Double(bean.getGridFreqHighTripTimeActuralvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGFLTripTime, add20Double(bean.getGridFreqLowTripTimeActuralvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGFHTripTime2, add20Double(bean.getGridFreqHighTripTime2Acturalvalue()));
        LocalUtils.setValue(mViewBinding.layoutProtect.etGFLTripTime2, add20Double(bean.getGridFreqLowTripTime2Acturalvalue()));
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGridVolt10mRange, bean.getGridVolt10mHighMin(), bean.getGridVolt10mHighMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltHighRange, bean.getVoltHighMin(), bean.getVoltHighMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltLowRange, bean.getVoltLowMin(), bean.getVoltLowMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqHighRange, bean.getFreqHighMin(), bean.getFreqHighMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqLowRange, bean.getFreqLowMin(), bean.getFreqLowMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltHigh2Range, bean.getVoltHigh2Min(), bean.getVoltHigh2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltLow2Range, bean.getVoltLow2Min(), bean.getVoltLow2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqHigh2Range, bean.getFreqHigh2Min(), bean.getFreqHigh2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqLow2Range, bean.getFreqLow2Min(), bean.getFreqLow2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVHTripTimeRange, bean.getGridVoltHighTripTimeMin(), bean.getGridVoltHighTripTimeMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVLTripTimeRange, bean.getGridVoltLowTripTimeMin(), bean.getGridVoltLowTripTimeMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVHTripTime2Range, bean.getGridVoltHighTripTime2Min(), bean.getGridVoltHighTripTime2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVLTripTime2Range, bean.getGridVoltLowTripTime2Min(), bean.getGridVoltLowTripTime2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFHTripTimeRange, bean.getGridFreqHighTripTimeMin(), bean.getGridFreqHighTripTimeMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFLTripTimeRange, bean.getGridFreqLowTripTimeMin(), bean.getGridFreqLowTripTimeMax());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFHTripTime2Range, bean.getGridFreqHighTripTime2Min(), bean.getGridFreqHighTripTime2Max());
        LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFLTripTime2Range, bean.getGridFreqLowTripTime2Min(), bean.getGridFreqLowTripTime2Max());

        //us third-level limits
        if (isUs) {
            LocalUtils.setValue(mViewBinding.layoutProtect.etVoltHigh3, bean.getVoltHigh3Acturalvalue());
            LocalUtils.setValue(mViewBinding.layoutProtect.etVoltLow3, bean.getVoltLow3Acturalvalue());
            LocalUtils.setValue(mViewBinding.layoutProtect.etFreqHigh3, bean.getFreqHigh3Acturalvalue());
            LocalUtils.setValue(mViewBinding.layoutProtect.etFreqLow3, bean.getFreqLow3Acturalvalue());
            LocalUtils.setValue(mViewBinding.layoutProtect.etGVHTripTime3, add20Double(bean.getGridVoltHighTripTime3Acturalvalue()));
            LocalUtils.setValue(mViewBinding.layoutProtect.etGVLTripTime3, add20Double(bean.getGridVoltLowTripTime3Acturalvalue()));
            LocalUtils.setValue(mViewBinding.layoutProtect.etGFHTripTime3, add20Double(bean.getGridFreqHighTripTime3Acturalvalue()));
            LocalUtils.setValue(mViewBinding.layoutProtect.etGFLTripTime3, add20Double(bean.getGridFreqLowTripTime3Acturalvalue()));
            LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltHigh3Range, bean.getVoltHigh3Min(), bean.getVoltHigh3Max());
            LocalUtils.setValueRange(mViewBinding.layoutProtect.tvVoltLow3Range, bean.getVoltLow3Min(), bean.getVoltLow3Max());
            LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqHigh3Range, bean.getFreqHigh3Min(), bean.getFreqHigh3Max());
            LocalUtils.setValueRange(mViewBinding.layoutProtect.tvFreqLow3Range, bean.getFreqLow3Min(), bean.getFreqLow3Max());
            LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVHTripTime3Range, bean.getGridVoltHighTripTime3Min(), bean.getGridVoltHighTripTime3Max());
            LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGVLTripTime3Range, bean.getGridVoltLowTripTime3Min(), bean.getGridVoltLowTripTime3Max());
            LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFHTripTime3Range, bean.getGridFreqHighTripTime3Min(), bean.getGridFreqHighTripTime3Max());
            LocalUtils.setValueRange(mViewBinding.layoutProtect.tvGFLTripTime3Range, bean.getGridFreqLowTripTime3Min(), bean.getGridFreqLowTripTime3Max());
        }
    }

    /**
     * Converts a trip time for display. On US devices the string is returned unchanged. Otherwise
     * it is parsed as an integer and multiplied by 20, so "7" becomes "140", the reverse of the
     * division by 20 in commitSetParam. Null or non-integer input such as "7.5" is logged and
     * gives "N/A".
     */
    public String add20Double(String acturalvalue) {
        try {
            return isUs ? acturalvalue : String.valueOf(Integer.parseInt(acturalvalue) * 20);
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
        return "N/A";
    }

    /**
     * Non-US save path: reads every field, then runs the checks in order and returns at the first
     * one that fails. The checks cover the ISO limit if present, each voltage and frequency range,
     * the ordering of the two levels and the first-level pairs, and, unless isEkdNeed holds, each
     * trip time's range and its multiple-of-20 rule. Passing values are converted to hex and
     * packed into the protectParam fields, and nothing is sent before the dialog is confirmed. Any
     * exception while parsing or converting shows a data error instead.
     */
    private void commitSetParam() {
        try {
            // Without a loaded bean there are no limits to check against, so saving is refused
            // until a read has succeeded.
            if (bleProtectionParamBean == null) {
                ToastUtils.showShort(R.string.local_error_code12);
                return;
            }
            String gridVolt10m = mViewBinding.layoutProtect.etGridVolt10m.getText().toString();
            String voltHigh = mViewBinding.layoutProtect.etVoltHigh.getText().toString();
            String voltLow = mViewBinding.layoutProtect.etVoltLow.getText().toString();
            String freqHigh = mViewBinding.layoutProtect.etFreqHigh.getText().toString();
            String freqLow = mViewBinding.layoutProtect.etFreqLow.getText().toString();
            String voltHigh2 = mViewBinding.layoutProtect.etVoltHigh2.getText().toString();
            String voltLow2 = mViewBinding.layoutProtect.etVoltLow2.getText().toString();
            String freqHigh2 = mViewBinding.layoutProtect.etFreqHigh2.getText().toString();
            String freqLow2 = mViewBinding.layoutProtect.etFreqLow2.getText().toString();
            String gvhTripTime = mViewBinding.layoutProtect.etGVHTripTime.getText().toString();
            String gvlTripTime = mViewBinding.layoutProtect.etGVLTripTime.getText().toString();
            String gvhTripTime2 = mViewBinding.layoutProtect.etGVHTripTime2.getText().toString();
            String gvlTripTime2 = mViewBinding.layoutProtect.etGVLTripTime2.getText().toString();
            String gfhTripTime = mViewBinding.layoutProtect.etGFHTripTime.getText().toString();
            String gflTripTime = mViewBinding.layoutProtect.etGFLTripTime.getText().toString();
            String gfhTripTime2 = mViewBinding.layoutProtect.etGFHTripTime2.getText().toString();
            String gflTripTime2 = mViewBinding.layoutProtect.etGFLTripTime2.getText().toString();
            String isoLimit = mViewBinding.layoutProtect.etIosRestrictions.getText().toString();

            //ios restrictions
            if (isWithIsoRestrictions() && LocalUtils.isIllegalParamWithRange(mContext, isoLimit, mViewBinding.layoutProtect.tvIosRestrictions.getText().toString(), bleProtectionParamBean.getIsoLimitMin(), bleProtectionParamBean.getIsoLimitMax()))
                return;

            // Each range check gets the row label text, so its message can name the field,
            // together with the bean's limits as read from the device.
            if (LocalUtils.isIllegalParamWithRange(mContext, gridVolt10m, mViewBinding.layoutProtect.tvGridVolt10m.getText().toString(), bleProtectionParamBean.getGridVolt10mHighMin(), bleProtectionParamBean.getGridVolt10mHighMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, voltHigh, mViewBinding.layoutProtect.tvVoltHigh.getText().toString(), bleProtectionParamBean.getVoltHighMin(), bleProtectionParamBean.getVoltHighMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, voltLow, mViewBinding.layoutProtect.tvVoltLow.getText().toString(), bleProtectionParamBean.getVoltLowMin(), bleProtectionParamBean.getVoltLowMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, voltHigh2, mViewBinding.layoutProtect.tvVoltHigh2.getText().toString(), bleProtectionParamBean.getVoltHigh2Min(), bleProtectionParamBean.getVoltHigh2Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, voltLow2, mViewBinding.layoutProtect.tvVoltLow2.getText().toString(), bleProtectionParamBean.getVoltLow2Min(), bleProtectionParamBean.getVoltLow2Max())) {
                return;
            }

            if (LocalUtils.isIllegalParamWithRange(mContext, freqHigh, mViewBinding.layoutProtect.tvFreqHigh.getText().toString(), bleProtectionParamBean.getFreqHighMin(), bleProtectionParamBean.getFreqHighMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, freqLow, mViewBinding.layoutProtect.tvFreqLow.getText().toString(), bleProtectionParamBean.getFreqLowMin(), bleProtectionParamBean.getFreqLowMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, freqHigh2, mViewBinding.layoutProtect.tvFreqHigh2.getText().toString(), bleProtectionParamBean.getFreqHigh2Min(), bleProtectionParamBean.getFreqHigh2Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, freqLow2, mViewBinding.layoutProtect.tvFreqLow2.getText().toString(), bleProtectionParamBean.getFreqLow2Min(), bleProtectionParamBean.getFreqLow2Max())) {
                return;
            }

            // The arguments run outer high, inner high, inner low, outer low, which enforces
            // voltHigh2 > voltHigh > voltLow > voltLow2. Example: 264, 253, 195.5, 184 passes.
            // Raising voltLow2 to 200 fails the first comparison, and the message names the low
            // and second-low labels.
            if (!isRightValue(mViewBinding.layoutProtect.tvVoltHigh2, mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, mViewBinding.layoutProtect.tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2)) {
                return;
            }
            if (!isRightValue(mViewBinding.layoutProtect.tvFreqHigh2, mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, mViewBinding.layoutProtect.tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2)) {
                return;
            }

            // Checks the first-level pair on its own with a strictly-greater rule; a failure names
            // the high and low labels.
            if (!checkDataRange(mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, voltHigh, voltLow)) {
                return;
            }
            if (!checkDataRange(mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, freqHigh, freqLow)) {
                return;
            }
            // Trip times are checked only when their rows are visible. When isEkdNeed holds, the
            // hidden fields still hold whatever refreshData put there, and those values are what
            // get packed below.
            if (!isEkdNeed()) {
                if (LocalUtils.isIllegalParamWithRange(mContext, gvhTripTime, mViewBinding.layoutProtect.tvGVHTripTime.getText().toString(), bleProtectionParamBean.getGridVoltHighTripTimeMin(), bleProtectionParamBean.getGridVoltHighTripTimeMax())) {
                    return;
                }
                if (LocalUtils.isIllegalParamWithRange(mContext, gvlTripTime, mViewBinding.layoutProtect.tvGVLTripTime.getText().toString(), bleProtectionParamBean.getGridVoltLowTripTimeMin(), bleProtectionParamBean.getGridVoltLowTripTimeMax())) {
                    return;
                }
                if (LocalUtils.isIllegalParamWithRange(mContext, gvhTripTime2, mViewBinding.layoutProtect.tvGVHTripTime2.getText().toString(), bleProtectionParamBean.getGridVoltHighTripTime2Min(), bleProtectionParamBean.getGridVoltHighTripTime2Max())) {
                    return;
                }
                if (LocalUtils.isIllegalParamWithRange(mContext, gvlTripTime2, mViewBinding.layoutProtect.tvGVLTripTime2.getText().toString(), bleProtectionParamBean.getGridVoltLowTripTime2Min(), bleProtectionParamBean.getGridVoltLowTripTime2Max())) {
                    return;
                }
                if (LocalUtils.isIllegalParamWithRange(mContext, gfhTripTime, mViewBinding.layoutProtect.tvGFHTripTime.getText().toString(), bleProtectionParamBean.getGridFreqHighTripTimeMin(), bleProtectionParamBean.getGridFreqHighTripTimeMax())) {
                    return;
                }
                if (LocalUtils.isIllegalParamWithRange(mContext, gflTripTime, mViewBinding.layoutProtect.tvGFLTripTime.getText().toString(), bleProtectionParamBean.getGridFreqLowTripTimeMin(), bleProtectionParamBean.getGridFreqLowTripTimeMax())) {
                    return;
                }
                if (LocalUtils.isIllegalParamWithRange(mContext, gfhTripTime2, mViewBinding.layoutProtect.tvGFHTripTime2.getText().toString(), bleProtectionParamBean.getGridFreqHighTripTime2Min(), bleProtectionParamBean.getGridFreqHighTripTime2Max())) {
                    return;
                }
                if (LocalUtils.isIllegalParamWithRange(mContext, gflTripTime2, mViewBinding.layoutProtect.tvGFLTripTime2.getText().toString(), bleProtectionParamBean.getGridFreqLowTripTime2Min(), bleProtectionParamBean.getGridFreqLowTripTime2Max())) {
                    return;
                }

                //trip times must be multiples of 20
                if (!is20Multiple(gvhTripTime, mViewBinding.layoutProtect.tvGVHTripTime)) {
                    return;
                }
                // is20Multiple parses with Integer.parseInt, so each of these checks also requires
                // a plain integer: "140" passes, while "150" and "140.0" do not.
                if (!is20Multiple(gvlTripTime, mViewBinding.layoutProtect.tvGVLTripTime)) {
                    return;
                }
                if (!is20Multiple(gvhTripTime2, mViewBinding.layoutProtect.tvGVHTripTime2)) {
                    return;
                }
                if (!is20Multiple(gvlTripTime2, mViewBinding.layoutProtect.tvGVLTripTime2)) {
                    return;
                }
                if (!is20Multiple(gfhTripTime, mViewBinding.layoutProtect.tvGFHTripTime)) {
                    return;
                }
                if (!is20Multiple(gflTripTime, mViewBinding.layoutProtect.tvGFLTripTime)) {
                    return;
                }
                if (!is20Multiple(gfhTripTime2, mViewBinding.layoutProtect.tvGFHTripTime2)) {
                    return;
                }
                if (!is20Multiple(gflTripTime2, mViewBinding.layoutProtect.tvGFLTripTime2)) {
                    return;
                }
            }

            ////to HEX
            gridVolt10m = LocalUtils.tenTo16Add0AddRatio(gridVolt10m, 1);
            // Each ratio matches the point count the field got in initView: 1 for voltages,
            // including gridVolt10m on the line above, and 2 for frequencies.
            voltHigh = LocalUtils.tenTo16Add0AddRatio(voltHigh, 1);
            voltLow = LocalUtils.tenTo16Add0AddRatio(voltLow, 1);
            freqHigh = LocalUtils.tenTo16Add0AddRatio(freqHigh, 2);
            freqLow = LocalUtils.tenTo16Add0AddRatio(freqLow, 2);
            voltHigh2 = LocalUtils.tenTo16Add0AddRatio(voltHigh2, 1);
            voltLow2 = LocalUtils.tenTo16Add0AddRatio(voltLow2, 1);
            freqHigh2 = LocalUtils.tenTo16Add0AddRatio(freqHigh2, 2);
            freqLow2 = LocalUtils.tenTo16Add0AddRatio(freqLow2, 2);
            // Trip times are sent divided by 20, the reverse of add20Double: a typed 140 is sent
            // as 7 with ratio 0. When the checks ran, the multiple-of-20 rule makes this integer
            // division exact.
            gvhTripTime = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gvhTripTime) / 20), 0);
            gvlTripTime = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gvlTripTime) / 20), 0);
            gvhTripTime2 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gvhTripTime2) / 20), 0);
            gvlTripTime2 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gvlTripTime2) / 20), 0);
            gfhTripTime = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gfhTripTime) / 20), 0);
            gflTripTime = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gflTripTime) / 20), 0);
            gfhTripTime2 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gfhTripTime2) / 20), 0);
            gflTripTime2 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Integer.parseInt(gflTripTime2) / 20), 0);
            // The packing must match the request groups in saveData. On the single-phase new
            // protocol the 17 values are split 6, 3, 4 and 4; otherwise they are split 6, 6 and 5,
            // with the first trip times joining the second group.
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                protectParam1 = gridVolt10m + voltHigh + voltLow + freqHigh + freqLow + voltHigh2;
                protectParam2 = voltLow2 + freqHigh2 + freqLow2;
                protectParam3 = gvhTripTime + gvlTripTime + gvhTripTime2 + gvlTripTime2;
                protectParam4 = gfhTripTime + gflTripTime + gfhTripTime2 + gflTripTime2;
            } else {
                protectParam1 = gridVolt10m + voltHigh + voltLow + freqHigh + freqLow + voltHigh2;
                protectParam2 = voltLow2 + freqHigh2 + freqLow2 + gvhTripTime + gvlTripTime + gvhTripTime2;
                protectParam3 = gvlTripTime2 + gfhTripTime + gflTripTime + gfhTripTime2 + gflTripTime2;
            }
            // The dialog opens only now; saveData uses the fields packed above once the user
            // confirms.
            showAskDialog();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * US save path with three levels. It checks every trip time whatever isEkdNeed returns. It
     * uses the non-strict isRightValue2 for level ordering, while checkDataRange still requires
     * the first-level high to be strictly above its low. Trip times are taken as seconds,
     * fractions included.
     */
    private void commitUsSetParam() {
        try {
            if (bleProtectionParamBean == null) {
                ToastUtils.showShort(R.string.local_error_code12);
                return;
            }
            String gridVolt10m = mViewBinding.layoutProtect.etGridVolt10m.getText().toString();
            String voltHigh = mViewBinding.layoutProtect.etVoltHigh.getText().toString();
            String voltLow = mViewBinding.layoutProtect.etVoltLow.getText().toString();
            String freqHigh = mViewBinding.layoutProtect.etFreqHigh.getText().toString();
            String freqLow = mViewBinding.layoutProtect.etFreqLow.getText().toString();
            String voltHigh2 = mViewBinding.layoutProtect.etVoltHigh2.getText().toString();
            String voltLow2 = mViewBinding.layoutProtect.etVoltLow2.getText().toString();
            String freqHigh2 = mViewBinding.layoutProtect.etFreqHigh2.getText().toString();
            String freqLow2 = mViewBinding.layoutProtect.etFreqLow2.getText().toString();
            String voltHigh3 = mViewBinding.layoutProtect.etVoltHigh3.getText().toString();
            String voltLow3 = mViewBinding.layoutProtect.etVoltLow3.getText().toString();
            String freqHigh3 = mViewBinding.layoutProtect.etFreqHigh3.getText().toString();
            String freqLow3 = mViewBinding.layoutProtect.etFreqLow3.getText().toString();
            String gvhTripTime = mViewBinding.layoutProtect.etGVHTripTime.getText().toString();
            String gvlTripTime = mViewBinding.layoutProtect.etGVLTripTime.getText().toString();
            String gvhTripTime2 = mViewBinding.layoutProtect.etGVHTripTime2.getText().toString();
            String gvlTripTime2 = mViewBinding.layoutProtect.etGVLTripTime2.getText().toString();
            String gfhTripTime = mViewBinding.layoutProtect.etGFHTripTime.getText().toString();
            String gflTripTime = mViewBinding.layoutProtect.etGFLTripTime.getText().toString();
            String gfhTripTime2 = mViewBinding.layoutProtect.etGFHTripTime2.getText().toString();
            String gflTripTime2 = mViewBinding.layoutProtect.etGFLTripTime2.getText().toString();
            String gvhTripTime3 = mViewBinding.layoutProtect.etGVHTripTime3.getText().toString();
            String gvlTripTime3 = mViewBinding.layoutProtect.etGVLTripTime3.getText().toString();
            String gfhTripTime3 = mViewBinding.layoutProtect.etGFHTripTime3.getText().toString();
            String gflTripTime3 = mViewBinding.layoutProtect.etGFLTripTime3.getText().toString();

            // Range checks run in a fixed order: first- and second-level values, then their trip
            // times, then the whole third level. The first failure stops the save.
            if (LocalUtils.isIllegalParamWithRange(mContext, gridVolt10m, mViewBinding.layoutProtect.tvGridVolt10m.getText().toString(), bleProtectionParamBean.getGridVolt10mHighMin(), bleProtectionParamBean.getGridVolt10mHighMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, voltHigh, mViewBinding.layoutProtect.tvVoltHigh.getText().toString(), bleProtectionParamBean.getVoltHighMin(), bleProtectionParamBean.getVoltHighMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, voltLow, mViewBinding.layoutProtect.tvVoltLow.getText().toString(), bleProtectionParamBean.getVoltLowMin(), bleProtectionParamBean.getVoltLowMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, freqHigh, mViewBinding.layoutProtect.tvFreqHigh.getText().toString(), bleProtectionParamBean.getFreqHighMin(), bleProtectionParamBean.getFreqHighMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, freqLow, mViewBinding.layoutProtect.tvFreqLow.getText().toString(), bleProtectionParamBean.getFreqLowMin(), bleProtectionParamBean.getFreqLowMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, voltHigh2, mViewBinding.layoutProtect.tvVoltHigh2.getText().toString(), bleProtectionParamBean.getVoltHigh2Min(), bleProtectionParamBean.getVoltHigh2Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, voltLow2, mViewBinding.layoutProtect.tvVoltLow2.getText().toString(), bleProtectionParamBean.getVoltLow2Min(), bleProtectionParamBean.getVoltLow2Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, freqHigh2, mViewBinding.layoutProtect.tvFreqHigh2.getText().toString(), bleProtectionParamBean.getFreqHigh2Min(), bleProtectionParamBean.getFreqHigh2Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, freqLow2, mViewBinding.layoutProtect.tvFreqLow2.getText().toString(), bleProtectionParamBean.getFreqLow2Min(), bleProtectionParamBean.getFreqLow2Max())) {
                return;
            }

            if (LocalUtils.isIllegalParamWithRange(mContext, gvhTripTime, mViewBinding.layoutProtect.tvGVHTripTime.getText().toString(), bleProtectionParamBean.getGridVoltHighTripTimeMin(), bleProtectionParamBean.getGridVoltHighTripTimeMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gvlTripTime, mViewBinding.layoutProtect.tvGVLTripTime.getText().toString(), bleProtectionParamBean.getGridVoltLowTripTimeMin(), bleProtectionParamBean.getGridVoltLowTripTimeMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gvhTripTime2, mViewBinding.layoutProtect.tvGVHTripTime2.getText().toString(), bleProtectionParamBean.getGridVoltHighTripTime2Min(), bleProtectionParamBean.getGridVoltHighTripTime2Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gvlTripTime2, mViewBinding.layoutProtect.tvGVLTripTime2.getText().toString(), bleProtectionParamBean.getGridVoltLowTripTime2Min(), bleProtectionParamBean.getGridVoltLowTripTime2Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gfhTripTime, mViewBinding.layoutProtect.tvGFHTripTime.getText().toString(), bleProtectionParamBean.getGridFreqHighTripTimeMin(), bleProtectionParamBean.getGridFreqHighTripTimeMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gflTripTime, mViewBinding.layoutProtect.tvGFLTripTime.getText().toString(), bleProtectionParamBean.getGridFreqLowTripTimeMin(), bleProtectionParamBean.getGridFreqLowTripTimeMax())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gfhTripTime2, mViewBinding.layoutProtect.tvGFHTripTime2.getText().toString(), bleProtectionParamBean.getGridFreqHighTripTime2Min(), bleProtectionParamBean.getGridFreqHighTripTime2Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gflTripTime2, mViewBinding.layoutProtect.tvGFLTripTime2.getText().toString(), bleProtectionParamBean.getGridFreqLowTripTime2Min(), bleProtectionParamBean.getGridFreqLowTripTime2Max())) {
                return;
            }

            //us third-level limits
            if (LocalUtils.isIllegalParamWithRange(mContext, voltHigh3, mViewBinding.layoutProtect.tvVoltHigh3.getText().toString(), bleProtectionParamBean.getVoltHigh3Min(), bleProtectionParamBean.getVoltHigh3Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, voltLow3, mViewBinding.layoutProtect.tvVoltLow3.getText().toString(), bleProtectionParamBean.getVoltLow3Min(), bleProtectionParamBean.getVoltLow3Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, freqHigh3, mViewBinding.layoutProtect.tvFreqHigh3.getText().toString(), bleProtectionParamBean.getFreqHigh3Min(), bleProtectionParamBean.getFreqHigh3Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, freqLow3, mViewBinding.layoutProtect.tvFreqLow3.getText().toString(), bleProtectionParamBean.getFreqLow3Min(), bleProtectionParamBean.getFreqLow3Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gvhTripTime3, mViewBinding.layoutProtect.tvGVHTripTime3.getText().toString(), bleProtectionParamBean.getGridVoltHighTripTime3Min(), bleProtectionParamBean.getGridVoltHighTripTime3Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gvlTripTime3, mViewBinding.layoutProtect.tvGVLTripTime3.getText().toString(), bleProtectionParamBean.getGridVoltLowTripTime3Min(), bleProtectionParamBean.getGridVoltLowTripTime3Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gfhTripTime3, mViewBinding.layoutProtect.tvGFHTripTime3.getText().toString(), bleProtectionParamBean.getGridFreqHighTripTime3Min(), bleProtectionParamBean.getGridFreqHighTripTime3Max())) {
                return;
            }
            if (LocalUtils.isIllegalParamWithRange(mContext, gflTripTime3, mViewBinding.layoutProtect.tvGFLTripTime3.getText().toString(), bleProtectionParamBean.getGridFreqLowTripTime3Min(), bleProtectionParamBean.getGridFreqLowTripTime3Max())) {
                return;
            }

            //Relationship Verification
            if (!isRightValue2(mViewBinding.layoutProtect.tvVoltHigh2, mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, mViewBinding.layoutProtect.tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2))
                return;
            // Equal neighbouring levels are allowed here. Frequencies of 61.8, 61.2, 59.0 and 59.0
            // for high2, high, low and low2 pass isRightValue2, while the non-US path would reject
            // the equal lows.
            if (!isRightValue2(mViewBinding.layoutProtect.tvFreqHigh2, mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, mViewBinding.layoutProtect.tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2))
                return;
            // checkDataRange still rejects a first-level high equal to its low, so after the
            // non-strict ordering check only this pair must differ.
            if (!checkDataRange(mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, voltHigh, voltLow))
                return;
            if (!checkDataRange(mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, freqHigh, freqLow))
                return;

            //us third-level limits
            if (!isRightValue2(mViewBinding.layoutProtect.tvVoltHigh3, mViewBinding.layoutProtect.tvVoltHigh2, mViewBinding.layoutProtect.tvVoltLow2, mViewBinding.layoutProtect.tvVoltLow3, voltHigh3, voltHigh2, voltLow2, voltLow3))
                return;
            // The third level wraps the second the way the second wraps the first: high3 >= high2
            // >= low2 >= low3, checked for both voltage and frequency.
            if (!isRightValue2(mViewBinding.layoutProtect.tvFreqHigh3, mViewBinding.layoutProtect.tvFreqHigh2, mViewBinding.layoutProtect.tvFreqLow2, mViewBinding.layoutProtect.tvFreqLow3, freqHigh3, freqHigh2, freqLow2, freqLow3))
                return;


            ////to HEX
            gridVolt10m = LocalUtils.tenTo16Add0AddRatio(gridVolt10m, 1);
            voltHigh = LocalUtils.tenTo16Add0AddRatio(voltHigh, 1);
            voltLow = LocalUtils.tenTo16Add0AddRatio(voltLow, 1);
            freqHigh = LocalUtils.tenTo16Add0AddRatio(freqHigh, 2);
            freqLow = LocalUtils.tenTo16Add0AddRatio(freqLow, 2);
            voltHigh2 = LocalUtils.tenTo16Add0AddRatio(voltHigh2, 1);
            voltLow2 = LocalUtils.tenTo16Add0AddRatio(voltLow2, 1);
            freqHigh2 = LocalUtils.tenTo16Add0AddRatio(freqHigh2, 2);
            freqLow2 = LocalUtils.tenTo16Add0AddRatio(freqLow2, 2);
            // Third-level voltages and frequencies use the same ratios as the other two levels.
            voltHigh3 = LocalUtils.tenTo16Add0AddRatio(voltHigh3, 1);
            voltLow3 = LocalUtils.tenTo16Add0AddRatio(voltLow3, 1);
            freqHigh3 = LocalUtils.tenTo16Add0AddRatio(freqHigh3, 2);
            freqLow3 = LocalUtils.tenTo16Add0AddRatio(freqLow3, 2);
            // US trip times are multiplied by 1000 and divided by 20 in float arithmetic. A typed
            // 1.5 becomes 75.0, and the string "75.0" is what goes to tenTo16Add0AddRatio with
            // ratio 0.
            gvhTripTime = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gvhTripTime) * 1000 / 20), 0);
            gvlTripTime = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gvlTripTime) * 1000 / 20), 0);
            gvhTripTime2 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gvhTripTime2) * 1000 / 20), 0);
            gvlTripTime2 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gvlTripTime2) * 1000 / 20), 0);
            gfhTripTime = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gfhTripTime) * 1000 / 20), 0);
            gflTripTime = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gflTripTime) * 1000 / 20), 0);
            gfhTripTime2 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gfhTripTime2) * 1000 / 20), 0);
            gflTripTime2 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gflTripTime2) * 1000 / 20), 0);
            gvhTripTime3 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gvhTripTime3) * 1000 / 20), 0);
            gvlTripTime3 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gvlTripTime3) * 1000 / 20), 0);
            gfhTripTime3 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gfhTripTime3) * 1000 / 20), 0);
            gflTripTime3 = LocalUtils.tenTo16Add0AddRatio(String.valueOf(Float.parseFloat(gflTripTime3) * 1000 / 20), 0);
            // The 25 US values are packed in the order saveData sends them: six per group for the
            // first four groups, and the third-level low frequency trip time alone in
            // protectParam5.
            protectParam1 = gridVolt10m + voltHigh + voltLow + freqHigh + freqLow + voltHigh2;
            protectParam2 = voltLow2 + freqHigh2 + freqLow2 + voltHigh3 + voltLow3 + freqHigh3;
            protectParam3 = freqLow3 + gvhTripTime + gvlTripTime + gvhTripTime2 + gvlTripTime2 + gvhTripTime3;
            protectParam4 = gvlTripTime3 + gfhTripTime + gflTripTime + gfhTripTime2 + gflTripTime2 + gfhTripTime3;
            protectParam5 = gflTripTime3;
            showAskDialog();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Non-strict ordering check used by the US path: true when v1 >= v2 >= v3 >= v4. It compares
     * the inner-low pair first and moves outward, so the toast names the first broken pair with
     * the "greater than or equal to" wording. Any unparsable string, including an empty field,
     * shows an unknown-error toast and returns false.
     */
    private boolean isRightValue2(TextView tvV1, TextView tvV2, TextView tvV3, TextView tvV4, String v1, String v2, String v3, String v4) {
        try {
            double value1 = Double.parseDouble(v1);
            double value2 = Double.parseDouble(v2);
            double value3 = Double.parseDouble(v3);
            double value4 = Double.parseDouble(v4);
            if (value3 < value4) {
                ToastUtils.showLong(getErrorTips2(tvV3, tvV4));
                return false;
            }
            if (value2 < value3) {
                ToastUtils.showLong(getErrorTips2(tvV2, tvV3));
                return false;
            }
            if (value1 < value2) {
                ToastUtils.showLong(getErrorTips2(tvV1, tvV2));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_error_unknow);
            return false;
        }
        return true;
    }

    /**
     * Strict version used by the non-US path: it requires v1 > v2 > v3 > v4, so equal neighbours
     * such as voltLow 195.5 and voltLow2 195.5 fail with the "more than" wording. It checks pairs
     * in the same order as isRightValue2 and handles unparsable input the same way.
     */
    private boolean isRightValue(TextView tvV1, TextView tvV2, TextView tvV3, TextView tvV4, String v1, String v2, String v3, String v4) {
        try {
            double value1 = Double.parseDouble(v1);
            double value2 = Double.parseDouble(v2);
            double value3 = Double.parseDouble(v3);
            double value4 = Double.parseDouble(v4);
            if (value3 <= value4) {
                ToastUtils.showLong(getErrorTips(tvV3, tvV4));
                return false;
            }
            if (value2 <= value3) {
                ToastUtils.showLong(getErrorTips(tvV2, tvV3));
                return false;
            }
            if (value1 <= value2) {
                ToastUtils.showLong(getErrorTips(tvV1, tvV2));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_error_unknow);
            return false;
        }
        return true;
    }

    /**
     * True only when v1 parses to a value strictly greater than v2. The callers use it to keep a
     * first-level high above its low, and a false result, from either toast branch, stops the
     * save.
     */
    private boolean checkDataRange(TextView edv1, TextView edv2, String v1, String v2) {
        try {
            if (Double.parseDouble(v1) <= Double.parseDouble(v2)) {
                ToastUtils.showLong(getErrorTips(edv1, edv2));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_error_unknow);
            return false;
        }
        return true;
    }

    /**
     * Joins the label of the field that must be larger, the localised phrase and the other label
     * with no spaces added, so any spacing has to come from the string resource.
     */
    private String getErrorTips(TextView editText1, TextView editText2) {
        return editText1.getText().toString() + mContext.getString(R.string.local_shall_be_more_than) + editText2.getText().toString();
    }

    /**
     * Same as getErrorTips but with the "greater than or equal to" phrase, matching the non-strict
     * checks.
     */
    private String getErrorTips2(TextView editText1, TextView editText2) {
        return editText1.getText().toString() + mContext.getString(R.string.local_shall_be_greater_than_or_equal_to) + editText2.getText().toString();
    }

    /**
     * Confirmation before any write: tapping outside does not dismiss it, cancel does nothing and
     * leaves the packed values in place, and only confirm calls saveData.
     */
    private void showAskDialog( ) {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt).setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false).setNegativeButton(R.string.local_cancel, view -> {
        }).setPositiveButton(R.string.local_confirm, view -> {
            saveData();
        }).show();
    }

    /**
     * Sends the packed values as write requests, each one a fixed hex prefix followed by one
     * protectParam payload. The branch chosen here (US, single-phase new protocol, other store H2,
     * or other devices) must match the one used when packing, or prefixes and payloads would be
     * paired wrongly. In the US branch the prefix also serves as the function key.
     */
    private void saveData() {
        showProgress();
        List<SendDataBean> dataBeans = new ArrayList<>();
        if (DeviceTypeUtil.isStoreH2()) {
            if (isUs) {//store h2 us
                dataBeans.add(new SendDataBean("0110480B00060C", "0110480B00060C" + protectParam1));
                dataBeans.add(new SendDataBean("0110481100060C", "0110481100060C" + protectParam2));
                dataBeans.add(new SendDataBean("0110481700060C", "0110481700060C" + protectParam3));
                dataBeans.add(new SendDataBean("0110481D00060C", "0110481D00060C" + protectParam4));
                dataBeans.add(new SendDataBean("01104823000102", "01104823000102" + protectParam5));
            } else {
                if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    dataBeans.add(new SendDataBean("STORE_SET_PROTECT1", "0110480B00060C" + protectParam1));
                    dataBeans.add(new SendDataBean("STORE_SET_PROTECT2", "01104811000306" + protectParam2));
                    dataBeans.add(new SendDataBean("STORE_SET_PROTECT3", "01104818000408" + protectParam3));
                    dataBeans.add(new SendDataBean("STORE_SET_PROTECT4", "0110481E000408" + protectParam4));
                } else {
                    dataBeans.add(new SendDataBean("STORE_SET_PROTECT1", "0110342200060C" + protectParam1));
                    dataBeans.add(new SendDataBean("STORE_SET_PROTECT2", "0110342800060C" + protectParam2));
                    dataBeans.add(new SendDataBean("STORE_SET_PROTECT3", "0110342E00050A" + protectParam3));
                }
            }
        } else {
            dataBeans.add(new SendDataBean("STORE_SET_PROTECT1", "0110322400060C" + protectParam1));
            dataBeans.add(new SendDataBean("STORE_SET_PROTECT2", "0110322A00060C" + protectParam2));
            dataBeans.add(new SendDataBean("STORE_SET_PROTECT3", "0110323000050A" + protectParam3));
        }
        if (isWithIsoRestrictions()) {
            // The ISO limit is read from its field when sending and converted with tenTo16, which
            // takes no ratio; this matches the zero point count set in initView.
            String isoLimitHex = LocalUtils.tenTo16(mViewBinding.layoutProtect.etIosRestrictions.getText().toString());
            dataBeans.add(new SendDataBean(BleStoreParam.STORE_SET_ISO_LIMIT, BleStoreParam.STORE_SET_ISO_LIMIT + isoLimitHex));
        }
        // receive hides the progress started above when a write result, an error or a timeout
        // comes back.
        sendHelper.writeData(dataBeans);
    }

    /**
     * The detection time is a multiple of 20
     */
    public boolean is20Multiple(String str, TextView textView) {
        // Returns true only for an integer string divisible by 20: "140" passes because 140 % 20 =
        // 0, and "-20" passes too. For "150" it shows the row label plus the localised
        // multiple-of-20 message and returns false. A non-integer such as "140.5", or an empty
        // field, is only logged and also returns false, with no toast.
        try {
            int time = Integer.parseInt(str);
            if (time % 20 != 0) {
                ToastUtils.showShort(textView.getText().toString() + mContext.getString(R.string.local_wifi_set_20_mulite));
                return false;
            }
            return true;
        } catch (Exception e) {
            AppLog.e("==>>Time value is illegal:" + e.toString());
        }
        return false;
    }

}
