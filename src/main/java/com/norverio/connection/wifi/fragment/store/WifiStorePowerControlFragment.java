/*
 * Reads and writes a storage device's reactive-power compensation setting over the Wi-Fi link and
 * shows it for editing. initView works out the device variant and the upper limit, then readData
 * sends a read frame. The reply comes back through onWifiNotifyDataEvent, is parsed into the bean
 * and passes through refreshData and setDataAndValue, which choose the visible input row. Saving
 * turns the shown mode and value into hex. It then sends either one combined write or, on the H2
 * high variant, a mode write whose acknowledgement triggers a second value write held in valueCmd.
 * The position field ties the picker, the parsed reply and saveData together.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStorePowerControlBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleStorePowerControlLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStorePowerControlFragment extends BaseFragment<FragmentBleStorePowerControlLibBinding> {

    /**
     * Created on the first read reply and reused after that, so later reads parse into the same
     * instance; while it is null, setDataAndValue shows default values instead.
     */
    private BleStorePowerControlBean bleAcPowerControlBean;
    /**
     * Built lazily by addModeList; each entry's index equals its value string, which is why
     * position can double as the mode code.
     */
    private List<ValueBean> modeBeanList;
    /**
     * Index of the mode currently shown, set by the picker or by refreshData and read by saveData
     * to choose validation and encoding; it stays 0 until either of them runs.
     */
    private int position;
    /**
     * Selects the H2 frames, the 0-1000 scaling of reactive power and the separate two-step write.
     */
    private boolean isH2High;
    /**
     * Upper bound for the reactive power entry, shown as range text and enforced in saveData; it
     * stays 3000 unless the H2 high variant replaces it.
     */
    private int maxRange = 3000;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_power_regulation);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(View.GONE);
        // Unregistered in onDestroy, so replies reach onWifiNotifyDataEvent only while the
        // fragment exists.
        EventBus.getDefault().register(this);

        //H2机型，上限为有功功率的60%
        isH2High = DeviceTypeUtil.isH2SinglePhaseNewProtocol(WifiDataController.getInstance().getDeviceTypeCode());
        if (isH2High) {
            String subType = WifiDataController.getInstance().getDeviceInfoBean().getSubType();
            // subType is parsed as a whole number; for example subType "5000" gives 5000 * 0.6 =
            // 3000. A non-numeric subType throws here.
            maxRange = (int) (Integer.parseInt(subType) * 0.6);
        }

        readData();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner stops at once; readData shows its own progress dialog until a reply
            // or timeout arrives.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerSet.rlReactivePowerCompensationMode, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue, this::onBind4Click);
    }

    private void readData() {
        showProgress();
        // Stores other than H2 use one fixed read frame, while H2 picks its frame by isH2High; the
        // reply is matched by the tag string, not by the frame.
        if (DeviceTypeUtil.isStoreH2()) {
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_ReactiveMode_ReactiveValue", isH2High ? "010348580005" : "010334160002");
        } else
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_ReactiveMode_ReactiveValue", "0103321D0002");
    }

    /**
     * data and value are hex strings appended after the write prefix, mode first, so both go out
     * in a single frame.
     */
    private void setData(String data, String value) {
        showProgress();
        if (DeviceTypeUtil.isStoreH2()) {
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SET_ReactiveMode_ReactiveValue", (isH2High ? "01104858000204" : "01103416000204") + data + value);
        } else
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SET_ReactiveMode_ReactiveValue", "0110321D000204" + data + value);
    }

    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind2Click(View v) {
        saveData();
    }

    public void onBind3Click(View v) {
        showCompensationModePicker();
    }

    public void onBind4Click(View v) {
        showPfDataPicker();
    }

    private void showCompensationModePicker() {
        addModeList();
        // position is updated before redrawing so that a later save encodes the mode the user just
        // picked.
        ViewUtils.showCompensationModePicker(mContext, modeBeanList, position, (position, valueBean) -> {
            this.position = position;
            setDataAndValue(position, valueBean);
        }).show();
    }

    private void addModeList() {
        // Built only once; refreshData and the picker share this list.
        if (modeBeanList != null && !modeBeanList.isEmpty()) {
            return;
        }
        modeBeanList = new ArrayList<>();
        modeBeanList.add(new ValueBean("0", getString(R.string.local_capacitive_reactive_power)));
        modeBeanList.add(new ValueBean("1", getString(R.string.local_inductive_reactive_power)));
        modeBeanList.add(new ValueBean("2", getString(R.string.local_capacitive_power_factor)));
        modeBeanList.add(new ValueBean("3", getString(R.string.local_inductive_power_factor)));
        modeBeanList.add(new ValueBean("4", getString(R.string.local_curve_1_mode)));
        modeBeanList.add(new ValueBean("5", getString(R.string.local_curve_2_mode)));
        modeBeanList.add(new ValueBean("6", getString(R.string.local_off)));
    }

    /**
     * 显示PF数据选择器
     */
    private void showPfDataPicker() {
        // Only the label changes; saveData reads the power factor back from this label's text.
        ViewUtils.showOptionPicker(mContext, LocalUtils.acPFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue.setText(item);
            }
        }).show();
    }

    // ###################EventBus########################
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("STORE_STORE_ReactiveMode_ReactiveValue")) {
                hideProgress();
                if (null == bleAcPowerControlBean) bleAcPowerControlBean = new BleStorePowerControlBean();
                // The H2 high variant uses a different frame layout, so the flag is passed to the
                // parser.
                bleAcPowerControlBean.parseData(event.getData(), isH2High);
                refreshData(bleAcPowerControlBean);

            } else if (event.getDataType().equals("STORE_STORE_SET_ReactiveMode_ReactiveValue")) {
                hideProgress();
                // A reply starting with the same prefix as the write frame counts as success;
                // anything else shows the failure toast.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (event.getDataType().equals("STORE_STORE_H2_SET_ReactiveMode_ReactiveValue_Mode")) {
                // Second step of the H2 high save: valueCmd is sent under the ordinary set tag
                // only after the mode write is acknowledged, so its reply produces the toast
                // handled above.
                if (event.getData().startsWith("0110")) {
                    // 写入具体的值
                    WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SET_ReactiveMode_ReactiveValue", valueCmd);
                } else {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }
            // Checked outside the else-if chain; a timeout only clears the progress dialog.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // A parse or lookup error in any reply is logged and the progress dialog is cleared so
            // the screen does not stay blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData(BleStorePowerControlBean bleAcPowerControlBean) {
        addModeList();
        // There is no break, so if several entries matched the last would win; the mode codes are
        // distinct, so at most one matches.
        for (int i = 0; i < modeBeanList.size(); i++) {
            if (modeBeanList.get(i).getValue().equals(bleAcPowerControlBean.getReactiveMode())) {
                position = i;
                setDataAndValue(i, modeBeanList.get(i));
            }
        }
    }

    private void setDataAndValue(int position, ValueBean valueBean) {
        mViewBinding.layoutPowerSet.tvReactivePowerCompensationMode.setText(valueBean.getName());

        // Cases 0 and 1 are reactive-power modes typed as a number, cases 2 and 3 are power-factor
        // modes chosen from a picker, and the remaining modes need no value, so the parameter row
        // is hidden.
        switch (position) {
            case 0:
            case 1:
                mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(View.VISIBLE);
                mViewBinding.layoutPowerSet.llMode1Value.setVisibility(View.GONE);
                mViewBinding.layoutPowerSet.llMode2Value.setVisibility(View.VISIBLE);
                if (null != bleAcPowerControlBean) {
                    if (isH2High) {
                        // On H2 high the stored value is on a 0-1000 scale and is converted back
                        // to power; for example 300 with subType 5000 shows 1500.
                        mViewBinding.layoutPowerSet.etMode2Value.setText(change2DisplayValue(bleAcPowerControlBean.getReactiveValueNormal()));
                    } else {
                        mViewBinding.layoutPowerSet.etMode2Value.setText(bleAcPowerControlBean.getReactiveValueNormal());
                    }
                } else
                    mViewBinding.layoutPowerSet.etMode2Value.setText("1000");
                mViewBinding.layoutPowerSet.tvValueUnit.setText("var");
                mViewBinding.layoutPowerSet.tvMode2Range.setText(String.format("[0~%s]", maxRange));
                break;
            case 2:
            case 3:
                mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(View.VISIBLE);
                mViewBinding.layoutPowerSet.llMode1Value.setVisibility(View.VISIBLE);
                mViewBinding.layoutPowerSet.llMode2Value.setVisibility(View.GONE);
                if (null != bleAcPowerControlBean)
                    mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue.setText(bleAcPowerControlBean.getReactiveValue());
                else mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue.setText("1");
                mViewBinding.layoutPowerSet.tvValueUnit.setText("%");
                mViewBinding.layoutPowerSet.tvFactorRange.setText("[0.8~1]");
                break;
            case 4:
            case 5:
            case 6:
            default:
                mViewBinding.layoutPowerSet.llPowerParam2.setVisibility(View.GONE);
                break;
        }
    }

    private void saveData() {
        try {
            String compensationMode = mViewBinding.layoutPowerSet.tvReactivePowerCompensationMode.getText().toString().trim();
            String compensationValue1 = mViewBinding.layoutPowerSet.tvReactivePowerCompensationValue.getText().toString().trim();
            String compensationValue2 = mViewBinding.layoutPowerSet.etMode2Value.getText().toString().trim();
            // Refuses to save while the mode label is empty or holds the "M/A" placeholder.
            if (TextUtils.isEmpty(compensationMode) || compensationMode.equals("M/A")) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            AppLog.d("mode,position:" + position);
            AppLog.d("mode,value1:" + compensationValue1);
            AppLog.d("mode,value2:" + compensationValue2);

            String value = "";
            switch (position) {
                case 0:
                    //容性无功功率
                case 1:
                    //感性无功功率
                    if (TextUtils.isEmpty(compensationValue2) || compensationValue2.equals("M/A")) {
                        ToastUtils.showShort(R.string.local_setting_param_isNull);
                        return;
                    }
                    // Uses maxRange, so on H2 high the limit is 60% of subType; a non-numeric
                    // entry throws and is caught below as an input error.
                    if (Double.parseDouble(compensationValue2) > maxRange || Double.parseDouble(compensationValue2) < 0) {
                        ToastUtils.showShort(R.string.local_out_of_range);
                        return;
                    }
                    if (isH2High) {
                        // Scaled to 0-1000 before hex encoding; for example 1500 with subType 5000
                        // becomes 300.
                        value = change2SetValue(compensationValue2) + "";
                        // H2 额定功率0--某一值,  协议 0-1000
                        setH2HighData(position, LocalUtils.tenTo16(value));
                        return;
                    }
                    value = LocalUtils.tenTo16(compensationValue2);
                    break;
                case 2:
                    //容性功率因数
                case 3:
                    //感性功率因数
                    if (TextUtils.isEmpty(compensationValue1) || compensationValue1.equals("M/A")) {
                        ToastUtils.showShort(R.string.local_setting_param_isNull);
                        return;
                    }
                    // The sign is dropped, so -0.9 and 0.9 encode the same way; capacitive or
                    // inductive comes from the mode code alone.
                    String formatStr = String.valueOf(BigDecimal.valueOf(Double.parseDouble(compensationValue1)).abs());
                    value = LocalUtils.tenTo16Add0AddRatio(formatStr,3);
                    if (isH2High) {
                        // H2 pf值, 协议 0-1000 去掉小数点  例如 0.8->800
                        setH2HighData(position, value);
                        return;
                    }
                    break;
                case 4:
                case 5:
                case 6:
                default:
                    // Modes without a value still send a fixed value because the combined frame
                    // carries both fields.
                    value = LocalUtils.tenTo16("1000");
                    break;
            }
            // The mode code is the hex of position, which works because the list order matches
            // values 0 to 6; on H2 high, modes 4 to 6 also reach this line and use setData's H2
            // frame.
            setData(LocalUtils.tenTo16(String.valueOf(position)), value);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_input_data_error);
            e.printStackTrace();
        }
    }

    /**
     * Holds the pending value frame for the two-step H2 high write; set in setH2HighData and sent
     * when the mode write is acknowledged.
     */
    private String valueCmd = "";

    private void setH2HighData(int position, String value) {
        try {
            showProgress();
            String type = LocalUtils.tenTo16(String.valueOf(position));
            // Only the mode is written now; the value frame is stored below and sent later from
            // onWifiNotifyDataEvent.
            WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_H2_SET_ReactiveMode_ReactiveValue_Mode", "01104858000102" + type);
            // Reactive-power modes and power-factor modes write their value under different frame
            // prefixes.
            if (position == 0 || position == 1) {
                valueCmd = "01104859000102" + value;
            } else {
                valueCmd = "0110485C000102" + value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Divides by subType and scales to 0-1000, and the int cast truncates; for example 1234 with
     * subType 5000 gives 246.8, which becomes 246.
     */
    public int change2SetValue(String value) {
        String subType = WifiDataController.getInstance().getDeviceInfoBean().getSubType();
        // H2 额定功率0--某一值,  协议 0-1000
        return (int) ((Double.parseDouble(value) / Integer.parseInt(subType)) * 1000);
    }

    /**
     * Reverse of change2SetValue with the same truncation, so a round trip can lose precision; for
     * example 246 with subType 5000 shows 1230, not 1234.
     */
    public String change2DisplayValue(String value) {
        String subType = WifiDataController.getInstance().getDeviceInfoBean().getSubType();
        // H2 额定功率0--某一值,  协议 0-1000
        return (int) ((Double.parseDouble(value) / 1000.0) * Integer.parseInt(subType)) + "";
    }
}
