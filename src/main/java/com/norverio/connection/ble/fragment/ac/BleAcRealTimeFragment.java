/*
 * Shows a live snapshot of an AC device on a swipe-to-refresh screen: PV lines, batteries, load,
 * grid lines and an animated power-flow diagram. A refresh sends one read request, and each reply
 * arriving in receive is matched by its function key to decide what to parse into the shared,
 * lazily created data bean, which views to update and which read to send next. The eleven reads
 * therefore run strictly one after another. The first load waits until the view is initialized and
 * the fragment is visible; later loads come from the swipe gesture. Progress is shown at the start
 * and hidden at the last step, on an error or timeout reply, or on any exception.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.connection.ble.bean.AcDataBean.BleAcAS1RealTimeDataBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleAcRealTimeLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * Receives every reply of the read chain through IReceiveCallback.receive and writes parsed values
 * into cached text views of included row layouts.
 */
@ReceiveBinding
public class BleAcRealTimeFragment extends BaseFragment<FragmentBleAcRealTimeLibBinding> implements IReceiveCallback {
    /**
     * Inverter rows use four cells: the label, then voltage, current and power as filled by
     * setInverterData.
     */
    private TextView inverter1Tv1;
    private TextView inverter1Tv2;
    private TextView inverter1Tv3;
    private TextView inverter1Tv4;
    private TextView inverter2Tv1;
    private TextView inverter2Tv2;
    private TextView inverter2Tv3;
    private TextView inverter2Tv4;
    private TextView inverter3Tv1;
    private TextView inverter3Tv2;
    private TextView inverter3Tv3;
    private TextView inverter3Tv4;
    /**
     * Battery rows 1 to 5 use a label, voltage, current and cycle count; rows 6 to 9 hold only a
     * label and one value (total power, SOC, cumulative charge, cumulative discharge).
     */
    private TextView battery1Tv1;
    private TextView battery1Tv2;
    private TextView battery1Tv3;
    private TextView battery1Tv4;
    private TextView battery2Tv1;
    private TextView battery2Tv2;
    private TextView battery2Tv3;
    private TextView battery2Tv4;
    private TextView battery3Tv1;
    private TextView battery3Tv2;
    private TextView battery3Tv3;
    private TextView battery3Tv4;
    private TextView battery4Tv1;
    private TextView battery4Tv2;
    private TextView battery4Tv3;
    private TextView battery4Tv4;
    private TextView battery5Tv1;
    private TextView battery5Tv2;
    private TextView battery5Tv3;
    private TextView battery5Tv4;
    private TextView battery6Tv1;
    private TextView battery6Tv2;
    private TextView battery7Tv1;
    private TextView battery7Tv2;
    private TextView battery8Tv1;
    private TextView battery8Tv2;
    private TextView battery9Tv1;
    private TextView battery9Tv2;
    private TextView load1Tv1;
    private TextView load1Tv2;
    /**
     * Grid rows use five cells: the label, then voltage, current, power and frequency as filled by
     * setGridPowerData.
     */
    private TextView gridPower1Tv1;
    private TextView gridPower1Tv2;
    private TextView gridPower1Tv3;
    private TextView gridPower1Tv4;
    private TextView gridPower1Tv5;
    private TextView gridPower2Tv1;
    private TextView gridPower2Tv2;
    private TextView gridPower2Tv3;
    private TextView gridPower2Tv4;
    private TextView gridPower2Tv5;
    private TextView gridPower3Tv1;
    private TextView gridPower3Tv2;
    private TextView gridPower3Tv3;
    private TextView gridPower3Tv4;
    private TextView gridPower3Tv5;
    /**
     * Accumulates parsed values across all steps of the chain and is never reset, so a value from
     * an earlier refresh stays until its step runs again.
     */
    private BleAcAS1RealTimeDataBean bleAcAS1RealTimeDataBean;
    /**
     * Updated only by setUserVisibleHint; the automatic first read needs it to be true.
     */
    private boolean isVisibleToUser;
    /**
     * Defaults to false, so a visibility hint arriving before initView cannot start a read against
     * unbound views.
     */
    private boolean isFirstVisible;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Set here and checked again by getRealData at the end of this method, which covers both
        // orders: visible before init (read starts from here) or visible after init (read starts
        // from setUserVisibleHint).
        isFirstVisible = true;
        inverter1Tv1 = mViewBinding.llInverter1.tv1;
        inverter1Tv2 = mViewBinding.llInverter1.tv2;
        inverter1Tv3 = mViewBinding.llInverter1.tv3;
        inverter1Tv4 = mViewBinding.llInverter1.tv4;

        inverter2Tv1 = mViewBinding.llInverter2.tv1;
        inverter2Tv2 = mViewBinding.llInverter2.tv2;
        inverter2Tv3 = mViewBinding.llInverter2.tv3;
        inverter2Tv4 = mViewBinding.llInverter2.tv4;

        inverter3Tv1 = mViewBinding.llInverter3.tv1;
        inverter3Tv2 = mViewBinding.llInverter3.tv2;
        inverter3Tv3 = mViewBinding.llInverter3.tv3;
        inverter3Tv4 = mViewBinding.llInverter3.tv4;

        battery1Tv1 = mViewBinding.llBattery1.tv1;
        battery1Tv2 = mViewBinding.llBattery1.tv2;
        battery1Tv3 = mViewBinding.llBattery1.tv3;
        battery1Tv4 = mViewBinding.llBattery1.tv4;

        battery2Tv1 = mViewBinding.llBattery2.tv1;
        battery2Tv2 = mViewBinding.llBattery2.tv2;
        battery2Tv3 = mViewBinding.llBattery2.tv3;
        battery2Tv4 = mViewBinding.llBattery2.tv4;

        battery3Tv1 = mViewBinding.llBattery3.tv1;
        battery3Tv2 = mViewBinding.llBattery3.tv2;
        battery3Tv3 = mViewBinding.llBattery3.tv3;
        battery3Tv4 = mViewBinding.llBattery3.tv4;

        battery4Tv1 = mViewBinding.llBattery4.tv1;
        battery4Tv2 = mViewBinding.llBattery4.tv2;
        battery4Tv3 = mViewBinding.llBattery4.tv3;
        battery4Tv4 = mViewBinding.llBattery4.tv4;

        battery5Tv1 = mViewBinding.llBattery5.tv1;
        battery5Tv2 = mViewBinding.llBattery5.tv2;
        battery5Tv3 = mViewBinding.llBattery5.tv3;
        battery5Tv4 = mViewBinding.llBattery5.tv4;

        battery6Tv1 = mViewBinding.llBattery6.tv1;
        battery6Tv2 = mViewBinding.llBattery6.tv2;

        battery7Tv1 = mViewBinding.llBattery7.tv1;
        battery7Tv2 = mViewBinding.llBattery7.tv2;

        battery8Tv1 = mViewBinding.llBattery8.tv1;
        battery8Tv2 = mViewBinding.llBattery8.tv2;

        battery9Tv1 = mViewBinding.llBattery9.tv1;
        battery9Tv2 = mViewBinding.llBattery9.tv2;

        load1Tv1 = mViewBinding.llLoad1.tv1;
        load1Tv2 = mViewBinding.llLoad1.tv2;

        gridPower1Tv1 = mViewBinding.llGridPower1.tv1;
        gridPower1Tv2 = mViewBinding.llGridPower1.tv2;
        gridPower1Tv3 = mViewBinding.llGridPower1.tv3;
        gridPower1Tv4 = mViewBinding.llGridPower1.tv4;
        gridPower1Tv5 = mViewBinding.llGridPower1.tv5;

        gridPower2Tv1 = mViewBinding.llGridPower2.tv1;
        gridPower2Tv2 = mViewBinding.llGridPower2.tv2;
        gridPower2Tv3 = mViewBinding.llGridPower2.tv3;
        gridPower2Tv4 = mViewBinding.llGridPower2.tv4;
        gridPower2Tv5 = mViewBinding.llGridPower2.tv5;

        gridPower3Tv1 = mViewBinding.llGridPower3.tv1;
        gridPower3Tv2 = mViewBinding.llGridPower3.tv2;
        gridPower3Tv3 = mViewBinding.llGridPower3.tv3;
        gridPower3Tv4 = mViewBinding.llGridPower3.tv4;
        gridPower3Tv5 = mViewBinding.llGridPower3.tv5;


        // Row titles are fixed once; only the value cells change on each refresh.
        inverter1Tv1.setText("L1");
        inverter2Tv1.setText("L2");
        inverter3Tv1.setText("L3");

        // The localized battery text is followed directly by the row digit with no separator, so
        // the five rows differ only in their final character.
        battery1Tv1.setText(String.format("%s1", getString(R.string.local_battery)));
        battery2Tv1.setText(String.format("%s2", getString(R.string.local_battery)));
        battery3Tv1.setText(String.format("%s3", getString(R.string.local_battery)));
        battery4Tv1.setText(String.format("%s4", getString(R.string.local_battery)));
        battery5Tv1.setText(String.format("%s5", getString(R.string.local_battery)));
        battery6Tv1.setText(R.string.local_total_power);
        battery7Tv1.setText(R.string.local_battery_soc);
        battery8Tv1.setText(R.string.local_battery_cumulative_charge);
        battery9Tv1.setText(R.string.local_battery_cumulative_discharge);

        load1Tv1.setText(R.string.local_power);

        gridPower1Tv1.setText("AC1");
        gridPower2Tv1.setText("AC2");
        gridPower3Tv1.setText("AC3");

        // Called last so every text view is bound before a reply can write to it.
        getRealData();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; the chain's own showProgress indication covers
            // the wait instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
    }

    private void getRealData() {
        //可见并且是第一次請求
        if(isVisibleToUser && isFirstVisible){
            // Cleared before reading so a later visibility hint cannot start a second chain on top
            // of this one.
            isFirstVisible = false;
            readDeviceData();
        }
    }

    // Starts the chain of reads; each response in receive() triggers the next one
    private void readDeviceData() {
        // Shown before the first read and hidden only by the final step or by one of the failure
        // paths in receive.
        showProgress();
        readBatteryData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getRealData so the check there sees the new visibility.
        this.isVisibleToUser = isVisibleToUser;
        AppLog.d("isVisibleToUser:" + isVisibleToUser);
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void readBatteryData() {
        // First link of the chain; the function key is what receive switches on to route the
        // reply, and the request string is passed as given.
        SendManager.getInstance().read(this, "AC_AS1_DEVICE_STATUS", "010340040001");
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        // Any parsing or casting failure in a step lands in the catch below, which ends the chain
        // because no next read is sent.
        try {
            // 错误仅终止进度条
            if (dataBean.isErrorCode()) {
                // Returning without sending a read ends the whole chain; sections not yet reached
                // keep their values from the previous refresh.
                hideProgress();
                return;
            }
            // 超时提示报错
            if (dataBean.isTimeOut()) {
                // Same early end as an error reply, but the user also gets a timeout message.
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // Each case parses, updates its views and only then sends the next read, so the order
            // of cases here is the order of requests on the wire.
            switch (dataBean.getFunKey()) {
                case "AC_AS1_DEVICE_STATUS":
                    // The update time is stamped when the first reply arrives, not when the chain
                    // finishes. The following line passes the four characters at indices 6 to 9 of
                    // the reply, converted to an int, to the host activity, which must be a
                    // BleBasicInfoActivity or the cast throws into the catch.
                    mViewBinding.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time),
                            Utils.getCurrentTime()));
                    //刷新当前设备工作状态
                    ((BleBasicInfoActivity) mContext).refreshPowerStatus(LocalUtils.unit16TO10_int(dataBean.getData().substring(6, 10)));
                    SendManager.getInstance().read(this, "AC_AS1_RUN_direction", "010340950004");
                    break;
                case "AC_AS1_RUN_direction":
                    // Direction values must be parsed before setRunImage draws the flow diagram;
                    // setBatImage later reads battery direction from this same bean.
                    getDataBean().parseDirectionData(dataBean.getData());
                    setRunImage(getDataBean());
                    SendManager.getInstance().read(this, "AC_AS1_MeterModeSet", "010340300001");
                    break;
                case "AC_AS1_MeterModeSet":
                    // Hides or shows the second and third PV and grid rows before their values
                    // arrive in later steps.
                    getDataBean().parseMeterModeData(dataBean.getData());
                    setMeterModeData();
                    SendManager.getInstance().read(this, "AC_AS1_Meter_Pv_info", "0103A0540012");
                    break;
                //逆变器数据
                case "AC_AS1_Meter_Pv_info":
                    // Fills the three PV lines; rows hidden by the meter mode are still written.
                    getDataBean().parsePvData(dataBean.getData());
                    setInverterData(getDataBean());
                    SendManager.getInstance().read(this, "AC_AS1_BATTERY_NUM", "0103A0000001");
                    break;
                case "AC_AS1_BATTERY_NUM":
                    // Sets which battery rows are visible before the battery values of the next
                    // steps fill them.
                    getDataBean().parseBatteryNum(dataBean.getData());
                    setBatteryNumUI(getDataBean());
                    SendManager.getInstance().read(this, "AC_AS1_BATTERY_DATA", "0103A00C001E");
                    break;
                case "AC_AS1_BATTERY_DATA":
                    getDataBean().parseBatteryBaseInfo(mContext,dataBean.getData());
                    setBatteryData(getDataBean());
                    SendManager.getInstance().read(this, "AC_AS1_BATTERY_REAL", "0103406D0003");
                    break;
                case "AC_AS1_BATTERY_REAL":
                    // setBatteryData runs after several parse steps so the battery section fills
                    // progressively; the battery icon and status use the values parsed so far.
                    getDataBean().parseBatteryPower(dataBean.getData());
                    setBatteryData(getDataBean());
                    setBatImage(getDataBean());
                    SendManager.getInstance().read(this, "AC_AS1_BATTERY_ChgEnergy", "010340C70010");
                    break;
                case "AC_AS1_BATTERY_ChgEnergy":
                    // Charge and discharge totals go to rows 8 and 9 through another full
                    // setBatteryData pass.
                    getDataBean().parseBatteryChgEnergy(dataBean.getData());
                    setBatteryData(getDataBean());
                    SendManager.getInstance().read(this, "AC_AS1_SysTotalLoadWatt", "010340A00001");
                    break;
                case "AC_AS1_SysTotalLoadWatt":
                    getDataBean().parseLoadInfo(dataBean.getData());
                    setLoadData(getDataBean());
                    // Sent only after the load value is shown; the grid step follows.
                    SendManager.getInstance().read(this, "AC_AS1_GRID_info", "0103A03D0012");
                    break;
                case "AC_AS1_GRID_info":
                    getDataBean().parseGridPowerInfo(dataBean.getData());
                    setGridPowerData(getDataBean());
                    SendManager.getInstance().read(this, "AC_AS1_TotalBatteryPower", "010340A60001");
                    break;
                case "AC_AS1_TotalBatteryPower":
                    // Final step: no read follows, so the chain ends here; progress is hidden
                    // before parsing, and a parse failure would hide it again in the catch.
                    hideProgress();
                    getDataBean().parseBatteryPower2(dataBean.getData());
                    setBatteryData(getDataBean());
                    break;
            }
        } catch (Exception ex) {
            // Logs the exception text only; the user sees no message, and all steps after the
            // failing one are skipped.
            hideProgress();
            AppLog.d(ex.toString());
        }
    }

    /**
     * Battery direction "0" shows standby, "1" discharge and "-1" charging with the charge icon;
     * any other value, null included, hides the whole status row.
     */
    private void setBatImage(BleAcAS1RealTimeDataBean bean) {
        String battery_direction = bean.getBattery_direction();
        String batEnergyPercent = bean.getBatEnergyPercent();
        if ("0".equals(battery_direction)) {
            mViewBinding.llBatteryStatus.setVisibility(View.VISIBLE);
            mViewBinding.ivCharging.setVisibility(View.GONE);
            mViewBinding.tvBatStatus.setText(R.string.local_standby);
        } else if ("1".equals(battery_direction)) {
            mViewBinding.llBatteryStatus.setVisibility(View.VISIBLE);
            mViewBinding.tvBatStatus.setText(R.string.local_discharge);
            mViewBinding.ivCharging.setVisibility(View.GONE);
        } else if ("-1".equals(battery_direction)) {
            mViewBinding.llBatteryStatus.setVisibility(View.VISIBLE);
            mViewBinding.tvBatStatus.setText(R.string.local_charging);
            mViewBinding.ivCharging.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llBatteryStatus.setVisibility(View.GONE);
        }

        // A missing percentage or "N/A" shows the red icon without parsing.
        if (batEnergyPercent == null || batEnergyPercent.equals("N/A")) {
            mViewBinding.ivBatCharge.setImageResource(R.drawable.ic_battery_red);
            return;
        }
        // The percent sign is stripped before parsing, e.g. "45%" gives 45.0 and a green icon,
        // "29.5%" gives red, and "30%" is green because the threshold is inclusive. Text that is
        // not a number throws into the catch in receive.
        double v = Double.parseDouble(batEnergyPercent.replace("%", ""));
        if (v >= 30) {
            mViewBinding.ivBatCharge.setImageResource(R.drawable.ic_battery_green);
        } else {
            mViewBinding.ivBatCharge.setImageResource(R.drawable.ic_battery_red);
        }
    }

    /**
     * Writes all three lines even when the meter mode has hidden rows 2 and 3.
     */
    private void setGridPowerData(BleAcAS1RealTimeDataBean bean) {
        gridPower1Tv2.setText(bean.getMeter_Grid_Volt1());
        gridPower1Tv3.setText(bean.getMeter_Grid_Curr1());
        gridPower1Tv4.setText(bean.getMeter_Grid_PowerWatt1());
        gridPower1Tv5.setText(bean.getMeter_Grid_Freq1());

        gridPower2Tv2.setText(bean.getMeter_Grid_Volt2());
        gridPower2Tv3.setText(bean.getMeter_Grid_Curr2());
        gridPower2Tv4.setText(bean.getMeter_Grid_PowerWatt2());
        gridPower2Tv5.setText(bean.getMeter_Grid_Freq2());

        gridPower3Tv2.setText(bean.getMeter_Grid_Volt3());
        gridPower3Tv3.setText(bean.getMeter_Grid_Curr3());
        gridPower3Tv4.setText(bean.getMeter_Grid_PowerWatt3());
        gridPower3Tv5.setText(bean.getMeter_Grid_Freq3());
    }

    private void setLoadData(BleAcAS1RealTimeDataBean bean) {
        load1Tv2.setText(bean.getSysTotalLoadWatt());
    }

    /**
     * Called after four different steps; each call rewrites every battery cell from the bean, so
     * cells whose step has not yet run in this refresh show what the bean held before.
     */
    private void setBatteryData(BleAcAS1RealTimeDataBean bean) {
        battery1Tv2.setText(bean.getBat1Voltage());
        battery1Tv3.setText(bean.getBat1Current());
        battery1Tv4.setText(bean.getBat1CycleNum());

        battery2Tv2.setText(bean.getBat2Voltage());
        battery2Tv3.setText(bean.getBat2Current());
        battery2Tv4.setText(bean.getBat2CycleNum());

        battery3Tv2.setText(bean.getBat3Voltage());
        battery3Tv3.setText(bean.getBat3Current());
        battery3Tv4.setText(bean.getBat3CycleNum());

        battery4Tv2.setText(bean.getBat4Voltage());
        battery4Tv3.setText(bean.getBat4Current());
        battery4Tv4.setText(bean.getBat4CycleNum());

        battery5Tv2.setText(bean.getBat5Voltage());
        battery5Tv3.setText(bean.getBat5Current());
        battery5Tv4.setText(bean.getBat5CycleNum());

        battery6Tv2.setText(bean.getTotalBatteryPower());
        battery7Tv2.setText(bean.getBatEnergyPercent());
        battery8Tv2.setText(bean.getTotal_BatChgEnergy());
        battery9Tv2.setText(bean.getTotal_BatDisEnergy());
    }

    /**
     * A count of "0" still shows row 1, and "5" shows all five; any other string leaves visibility
     * unchanged, and a null count throws from the string switch into the catch in receive.
     */
    private void setBatteryNumUI(BleAcAS1RealTimeDataBean bean) {
        String batNum = bean.getBatNum();
        switch (batNum) {
            case "0":
            case "1":
                showBatteryNum(true, false, false, false, false);
                break;
            case "2":
                showBatteryNum(true, true, false, false, false);
                break;
            case "3":
                showBatteryNum(true, true, true, false, false);
                break;
            case "4":
                showBatteryNum(true, true, true, true, false);
                break;
            case "5":
                showBatteryNum(true, true, true, true, true);
                break;
        }
    }

    /**
     * Each flag maps to one row in order; GONE also removes the row's space from the layout.
     */
    private void showBatteryNum(boolean show1, boolean show2, boolean show3, boolean show4, boolean show5) {
        mViewBinding.llBattery1.getRoot().setVisibility(show1 ? View.VISIBLE : View.GONE);
        mViewBinding.llBattery2.getRoot().setVisibility(show2 ? View.VISIBLE : View.GONE);
        mViewBinding.llBattery3.getRoot().setVisibility(show3 ? View.VISIBLE : View.GONE);
        mViewBinding.llBattery4.getRoot().setVisibility(show4 ? View.VISIBLE : View.GONE);
        mViewBinding.llBattery5.getRoot().setVisibility(show5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Cell 2 is voltage, cell 3 current, cell 4 power for each of the three PV lines.
     */
    private void setInverterData(BleAcAS1RealTimeDataBean bean) {
        inverter1Tv2.setText(bean.getMeter_Pv_Volt1());
        inverter1Tv3.setText(bean.getMeter_Pv_Curr1());
        inverter1Tv4.setText(bean.getMeter_Pv_PowerWatt1());

        inverter2Tv2.setText(bean.getMeter_Pv_Volt2());
        inverter2Tv3.setText(bean.getMeter_Pv_Curr2());
        inverter2Tv4.setText(bean.getMeter_Pv_PowerWatt2());

        inverter3Tv2.setText(bean.getMeter_Pv_Volt3());
        inverter3Tv3.setText(bean.getMeter_Pv_Curr3());
        inverter3Tv4.setText(bean.getMeter_Pv_PowerWatt3());
    }

    /**
     * Modes "0", "1" and "3" hide the second and third PV and grid rows; every other value,
     * including unexpected ones, shows all three lines. A null mode throws from the switch into
     * the catch in receive.
     */
    private void setMeterModeData() {
        String meterModeSet = getDataBean().getMeterModeSet();
        switch (meterModeSet) {
            case "0":
            case "1":
            case "3":
                mViewBinding.llInverter2.getRoot().setVisibility(View.GONE);
                mViewBinding.llInverter3.getRoot().setVisibility(View.GONE);
                mViewBinding.llGridPower2.getRoot().setVisibility(View.GONE);
                mViewBinding.llGridPower3.getRoot().setVisibility(View.GONE);
                break;
            default:
                mViewBinding.llInverter2.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.llInverter3.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.llGridPower2.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.llGridPower3.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * For each element, direction "1" lights its icon and animates its line one way, "-1" (battery
     * and grid only) animates it the other way, and any other value greys it out and stops the
     * animation.
     */
    private void setRunImage(BleAcAS1RealTimeDataBean bean) {
        //房子
        if ("1".equals(bean.getPV_direction())) {
            mViewBinding.layoutRunImage.ivHouse.setImageResource(R.drawable.plant_home_house_light);
            mViewBinding.layoutRunImage.dash3.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash3.setToRightOrDownAnim();
        } else {
            mViewBinding.layoutRunImage.ivHouse.setImageResource(R.drawable.plant_home_house_gray);
            mViewBinding.layoutRunImage.dash3.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash3.stopAnim();
        }

        //电池
        String battery_direction = getDataBean().getBattery_direction();
        if ("1".equals(battery_direction)) {
            //放电
            mViewBinding.layoutRunImage.ivBat.setImageResource(R.drawable.plant_home_bat);
            mViewBinding.layoutRunImage.ivLeft.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.ivCharge.setVisibility(View.GONE);
            mViewBinding.layoutRunImage.dash1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash1.setToRightOrDownAnim();
        } else if ("-1".equals(battery_direction)) {
            //充电
            mViewBinding.layoutRunImage.ivCharge.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.ivLeft.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.ivBat.setImageResource(R.drawable.plant_home_bat);
            mViewBinding.layoutRunImage.dash1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash1.setToLeftOrUpAnim();
        } else {
            mViewBinding.layoutRunImage.ivCharge.setVisibility(View.GONE);
            mViewBinding.layoutRunImage.ivLeft.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.ivBat.setImageResource(R.drawable.plant_home_bat_gray);
            mViewBinding.layoutRunImage.dash1.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash1.stopAnim();
        }

        //电表
        if ("1".equals(bean.getGrid_direction())) {
            mViewBinding.layoutRunImage.ivElect.setImageResource(R.drawable.plant_home_elect);
            mViewBinding.layoutRunImage.ivBottom.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash5.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash5.setToRightOrDownAnim();
        } else if ("-1".equals(bean.getGrid_direction())) {
            mViewBinding.layoutRunImage.ivElect.setImageResource(R.drawable.plant_home_elect);
            mViewBinding.layoutRunImage.ivBottom.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash5.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash5.setToLeftOrUpAnim();
        } else {
            mViewBinding.layoutRunImage.ivElect.setImageResource(R.drawable.plant_home_elect_gray);
            mViewBinding.layoutRunImage.ivBottom.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.dash4.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash5.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash5.stopAnim();
        }

        //负载
        if ("1".equals(bean.getOutPut_direction())) {
            mViewBinding.layoutRunImage.ivLoad.setImageResource(R.drawable.plant_home_load);
            mViewBinding.layoutRunImage.ivRight.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunImage.dash2.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash2.setToRightOrDownAnim();
            mViewBinding.layoutRunImage.dash4.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
        } else {
            mViewBinding.layoutRunImage.ivLoad.setImageResource(R.drawable.plant_home_load_gray);
            mViewBinding.layoutRunImage.ivRight.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.dash2.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash2.stopAnim();
        }
        //中间逆变器
        if ("0".equals(bean.getPV_direction()) && "0".equals(bean.getGrid_direction()) &&
                "0".equals(bean.getOutPut_direction()) && "0".equals(bean.getBattery_direction())) {
            mViewBinding.layoutRunImage.ivCenter.setImageResource(R.drawable.plant_home_change_gray);
        } else {
            mViewBinding.layoutRunImage.ivCenter.setImageResource(R.drawable.plant_home_change);
        }
    }

    /**
     * Lazily creates the one bean that every step of every refresh parses into, so values persist
     * between refreshes.
     */
    public BleAcAS1RealTimeDataBean getDataBean() {
        if (bleAcAS1RealTimeDataBean == null) {
            bleAcAS1RealTimeDataBean = new BleAcAS1RealTimeDataBean();
        }
        return bleAcAS1RealTimeDataBean;
    }
}
