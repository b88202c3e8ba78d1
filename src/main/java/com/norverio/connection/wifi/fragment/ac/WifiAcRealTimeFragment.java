/*
 * Shows a device's live readings over Wi-Fi by running a fixed chain of requests through
 * WifiDataController, one step at a time. Each reply arrives as a WifiNotifyDataEvent on the main
 * thread. It is parsed into one shared data bean and drawn into the cached row views, and only
 * then is the next request sent. The chain starts from readDeviceData, either on the first time
 * the page becomes visible or on pull-to-refresh. The progress indicator stays up until the last
 * step, a timeout event or any exception. The fragment is registered with EventBus in initView and
 * unregistered in onDestroy.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcAS1RealTimeDataBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleAcRealTimeLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiBasicInfoActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every view is reached through mViewBinding. Each included row layout exposes cells tv1 to tv5,
 * which are cached below as per-row fields.
 */
public class WifiAcRealTimeFragment extends BaseFragment<FragmentBleAcRealTimeLibBinding> {
    /**
     * Holds the parsed results of all steps. Always read it through getDataBean, which creates it
     * on first use. It is never reset, so a refresh overwrites fields step by step while values
     * from the previous pass stay visible until replaced.
     */
    private BleAcAS1RealTimeDataBean bleAcAS1RealTimeDataBean;
    /**
     * In each row, Tv1 holds the fixed label set in initView and the later cells hold values.
     * Battery rows 1 to 5 show voltage, current and cycle count; rows 6 to 9 carry one value each.
     */
    private TextView battery1Tv1, battery1Tv2, battery1Tv3, battery1Tv4;
    private TextView battery2Tv1, battery2Tv2, battery2Tv3, battery2Tv4;
    private TextView battery3Tv1, battery3Tv2, battery3Tv3, battery3Tv4;
    private TextView battery4Tv1, battery4Tv2, battery4Tv3, battery4Tv4;
    private TextView battery5Tv1, battery5Tv2, battery5Tv3, battery5Tv4;
    private TextView battery6Tv1, battery6Tv2;
    private TextView battery7Tv1, battery7Tv2;
    private TextView battery8Tv1, battery8Tv2;
    private TextView battery9Tv1, battery9Tv2;
    /**
     * Only the second cell of the load row is filled, from the total load value.
     */
    private TextView load1Tv1, load1Tv2;
    /**
     * Inverter rows show voltage, current and power in cells 2 to 4, one row per line label L1 to
     * L3.
     */
    private TextView inverter1Tv1, inverter1Tv2, inverter1Tv3, inverter1Tv4;
    private TextView inverter2Tv1, inverter2Tv2, inverter2Tv3, inverter2Tv4;
    private TextView inverter3Tv1, inverter3Tv2, inverter3Tv3, inverter3Tv4;
    /**
     * Grid rows have five cells: the AC label, then voltage, current, power and frequency, as
     * filled by setGridPowerData.
     */
    private TextView gridPower1Tv1, gridPower1Tv2, gridPower1Tv3, gridPower1Tv4, gridPower1Tv5;
    private TextView gridPower2Tv1, gridPower2Tv2, gridPower2Tv3, gridPower2Tv4, gridPower2Tv5;
    private TextView gridPower3Tv1, gridPower3Tv2, gridPower3Tv3, gridPower3Tv4, gridPower3Tv5;

    /**
     * Makes the automatic read happen once. It is set true in initView and cleared by getRealData
     * when that read starts. It starts false, so a visibility hint that arrives before initView
     * cannot trigger a read.
     */
    private boolean isFirstVisible;
    /**
     * Last value passed to setUserVisibleHint. It defaults to false, so without a hint the
     * automatic read never runs and only pull-to-refresh starts the chain.
     */
    private boolean isVisibleToUser;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers before any request can be sent, so the first reply of the chain is not missed.
        EventBus.getDefault().register(this);
        // Set before getRealData at the end of this method, so that call or a later visibility
        // hint can start the first read.
        isFirstVisible = true;
        // Caches every cell once so the render methods can write to fields instead of walking the
        // binding on each reply.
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

        // Writes only the fixed labels here. Value cells stay empty until their step of the chain
        // has been parsed.
        inverter1Tv1.setText("L1");
        inverter2Tv1.setText("L2");
        inverter3Tv1.setText("L3");
        // Joins the battery string with the row index. If the string were "Battery", the first row
        // would read "Battery1".
        battery1Tv1.setText(String.format("%s1", getString(R.string.local_battery)));
        battery2Tv1.setText(String.format("%s2", getString(R.string.local_battery)));
        battery3Tv1.setText(String.format("%s3", getString(R.string.local_battery)));
        battery4Tv1.setText(String.format("%s4", getString(R.string.local_battery)));
        battery5Tv1.setText(String.format("%s5", getString(R.string.local_battery)));
        // Rows 6 to 9 use whole string resources as labels and have no index.
        battery6Tv1.setText(R.string.local_total_power);
        battery7Tv1.setText(R.string.local_battery_soc);
        battery8Tv1.setText(R.string.local_battery_cumulative_charge);
        battery9Tv1.setText(R.string.local_battery_cumulative_discharge);
        load1Tv1.setText(R.string.local_power);
        gridPower1Tv1.setText("AC1");
        gridPower2Tv1.setText("AC2");
        gridPower3Tv1.setText("AC3");
        // Covers the case where the visibility hint came before the views existed. If the page is
        // already visible, the first read starts here.
        getRealData();
    }

    @Override
    public void setListener() {
        // Pull-to-refresh always restarts the chain and ignores isFirstVisible.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is cleared at once, because showProgress in readDeviceData gives
            // the feedback instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
    }

    /**
     * Sends the automatic read only when the page is visible and the read has not happened yet.
     * For example, a hint of true after initView starts it, and a second true hint does nothing.
     */
    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    /**
     * Shows progress and sends only the first request. Every later request is sent by
     * onWifiNotifyDataEvent after the previous reply has been handled.
     */
    private void readDeviceData() {
        showProgress();
        readBatteryData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        AppLog.d("isVisibleToUser:" + isVisibleToUser);
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * The first argument is the key that onWifiNotifyDataEvent matches against the reply's data
     * type. If it is changed here, the matching branch must change too, or the chain never
     * continues.
     */
    private void readBatteryData() {
        WifiDataController.getInstance().sendWifiInstructions("AC_AS1_DEVICE_STATUS", "010340040001");
    }

    /**
     * Runs on the main thread, so the view updates below happen on the UI thread. The steps run in
     * this order: device status, run direction, meter mode, PV info, battery count, battery data,
     * battery real-time values, charge energy, total load, grid info and total battery power. A
     * step that throws stops the chain, because its next request is never sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // A null data type throws here and ends in the catch below. Events with unknown types
            // match no branch and are ignored.
            if (event.getDataType().equals("AC_AS1_DEVICE_STATUS")) {
                //读设备状态
                mViewBinding.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));
                // Reads the four characters at indices 6 to 9 of the reply. A reply shorter than
                // 10 characters throws StringIndexOutOfBoundsException, which is caught below.
                String statusInt = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                ((WifiBasicInfoActivity)mContext).refreshPowerStatus(statusInt);
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_RUN_direction", "010340950004");
            } else if (event.getDataType().equals("AC_AS1_RUN_direction")) {
                //解析RUN_direction数据
                getDataBean().parseDirectionData(event.getData());
                //设置能量流动图
                setRunImage(getDataBean());
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_MeterModeSet", "010340300001");
            } else if (event.getDataType().equals("AC_AS1_MeterModeSet")) {
                //解析AC_AS1_MeterModeSet数据
                getDataBean().parseMeterModeData(event.getData());
                //判断MOdeSet选择显示几个光伏
                setMeterModeData();
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_Meter_Pv_info", "0103A0540012");
            } else if (event.getDataType().equals("AC_AS1_Meter_Pv_info")) {
                getDataBean().parsePvData(event.getData());
                //光伏数据
                setInverterData(getDataBean());
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_BATTERY_NUM", "0103A0000001");
            } else if (event.getDataType().equals("AC_AS1_BATTERY_NUM")) {
                // Visibility of the battery rows is set before their values are read in the next
                // step.
                getDataBean().parseBatteryNum(event.getData());
                //设置电池数量
                setBatteryNumUI(getDataBean());
                //读取电池基础信息
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_BATTERY_DATA", "0103A00C001E");
            } else if (event.getDataType().equals("AC_AS1_BATTERY_DATA")) {
                // Unlike the other parsers, this one also receives mContext.
                getDataBean().parseBatteryBaseInfo(mContext, event.getData());
                setBatteryData(getDataBean());
                //电池实时信息
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_BATTERY_REAL", "0103406D0003");
            } else if (event.getDataType().equals("AC_AS1_BATTERY_REAL")) {
                getDataBean().parseBatteryPower(event.getData());
                // setBatteryData runs again after each battery-related step, so each value shows
                // as soon as its reply is parsed. Each call rewrites every battery cell from the
                // bean.
                setBatteryData(getDataBean());
                // Combines the battery direction from the run-direction step with the charge
                // percent that is in the bean at this point.
                setBatImage(getDataBean());
                //电池累计充电量
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_BATTERY_ChgEnergy", "010340C70010");
            } else if (event.getDataType().equals("AC_AS1_BATTERY_ChgEnergy")) {
                getDataBean().parseBatteryChgEnergy(event.getData());
                setBatteryData(getDataBean());
                //负载数据
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_SysTotalLoadWatt", "010340A00001");
            } else if (event.getDataType().equals("AC_AS1_SysTotalLoadWatt")) {
                getDataBean().parseLoadInfo(event.getData());
                setLoadData(getDataBean());
                //电网数据
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_GRID_info", "0103A03D0012");
            } else if (event.getDataType().equals("AC_AS1_GRID_info")) {
                //处理电网数据
                getDataBean().parseGridPowerInfo(event.getData());
                setGridPowerData(getDataBean());
                //电池总功率
                WifiDataController.getInstance().sendWifiInstructions("AC_AS1_TotalBatteryPower", "010340A60001");
            } else if (event.getDataType().equals("AC_AS1_TotalBatteryPower")) {
                // Progress is hidden only at the final step, which sends no further request. That
                // ends a normal pass.
                hideProgress();
                //处理电池总功率数据
                getDataBean().parseBatteryPower2(event.getData());
                setBatteryData(getDataBean());
            }
            // This is a separate check after the chain, so a timeout event hides progress. Since
            // no next request is sent, the chain ends there.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Direction "0" shows standby, "1" shows discharge, and "-1" shows charging with the charging
     * icon. Any other value, including null, hides the whole status row and leaves ivCharging as
     * it was.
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
        // A null percent or "N/A" gets the red icon.
        if (batEnergyPercent != null && !batEnergyPercent.equals("N/A")) {
            // Removes the percent sign before parsing. For example, "45%" gives 45.0, which is
            // green, and "29.5%" is red. Text that is not a number throws NumberFormatException
            // into the handler's catch.
            double v = Double.parseDouble(batEnergyPercent.replace("%", ""));
            if (v >= 30) {
                mViewBinding.ivBatCharge.setImageResource(R.drawable.ic_battery_green);
            } else {
                mViewBinding.ivBatCharge.setImageResource(R.drawable.ic_battery_red);
            }
        } else {
            mViewBinding.ivBatCharge.setImageResource(R.drawable.ic_battery_red);
        }

    }

    private void setGridPowerData(BleAcAS1RealTimeDataBean bean) {
        // Writes all three grid rows, even when the meter mode has hidden rows 2 and 3.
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
        // Only the total load value is shown.
        load1Tv2.setText(bean.getSysTotalLoadWatt());
    }

    private void setBatteryData(BleAcAS1RealTimeDataBean bean) {
        // Writes all five battery rows regardless of the battery count, so hidden rows still hold
        // values.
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
        // Filled from the total battery power step, so it is only final after the last reply of
        // the chain.
        battery6Tv2.setText(bean.getTotalBatteryPower());
        battery7Tv2.setText(bean.getBatEnergyPercent());
        battery8Tv2.setText(bean.getTotal_BatChgEnergy());
        battery9Tv2.setText(bean.getTotal_BatDisEnergy());
    }

    private void setBatteryNumUI(BleAcAS1RealTimeDataBean bean) {
        // A null count throws NullPointerException, because switch on a String dereferences it,
        // and the handler's catch takes over. Any count not listed, such as "6", leaves row
        // visibility as it was.
        switch (bean.getBatNum()) {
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
            // Zero batteries still shows the first row, the same as one battery.
            case "0":
            case "1":
                showBatteryNum(true, false, false, false, false);
                break;
            default:
                break;
        }
    }

    /**
     * Takes one flag per row in order, with true for VISIBLE and false for GONE, so hidden rows
     * take no space.
     */
    private void showBatteryNum(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5) {
        mViewBinding.llBattery1.getRoot().setVisibility(b1 ? View.VISIBLE : View.GONE);
        mViewBinding.llBattery2.getRoot().setVisibility(b2 ? View.VISIBLE : View.GONE);
        mViewBinding.llBattery3.getRoot().setVisibility(b3 ? View.VISIBLE : View.GONE);
        mViewBinding.llBattery4.getRoot().setVisibility(b4 ? View.VISIBLE : View.GONE);
        mViewBinding.llBattery5.getRoot().setVisibility(b5 ? View.VISIBLE : View.GONE);
    }

    private void setInverterData(BleAcAS1RealTimeDataBean bean) {
        // The three rows take the three PV channels in order.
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

    private void setMeterModeData() {
        // Modes "0", "1" and "3" show only the first inverter and grid rows. Mode "2" and any
        // unknown value show all three. A null mode throws into the handler's catch.
        switch (getDataBean().getMeterModeSet()) {
            case "0":
            case "1":
            case "3":
                mViewBinding.llInverter2.getRoot().setVisibility(View.GONE);
                mViewBinding.llInverter3.getRoot().setVisibility(View.GONE);
                mViewBinding.llGridPower2.getRoot().setVisibility(View.GONE);
                mViewBinding.llGridPower3.getRoot().setVisibility(View.GONE);
                break;
            case "2":
            default:
                mViewBinding.llInverter2.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.llInverter3.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.llGridPower2.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.llGridPower3.getRoot().setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setRunImage(BleAcAS1RealTimeDataBean bean) {
        // PV counts as active only for "1". Any other value, including "-1", greys the house icon
        // and stops dash3.
        if ("1".equals(bean.getPV_direction())) {
            mViewBinding.layoutRunImage.ivHouse.setImageResource(R.drawable.plant_home_house_light);
            mViewBinding.layoutRunImage.dash3.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash3.setToRightOrDownAnim();

        } else {
            mViewBinding.layoutRunImage.ivHouse.setImageResource(R.drawable.plant_home_house_gray);
            mViewBinding.layoutRunImage.dash3.setLineColor(mContext.getResources().getColor(R.color.textColorSecondary));
            mViewBinding.layoutRunImage.dash3.stopAnim();
        }
        // This reads the same object as bean, because the handler always passes getDataBean().
        String battery_direction = getDataBean().getBattery_direction();
        // Discharge ("1") animates dash1 right or down. Charge ("-1") animates it left or up and
        // shows the charge and left icons. Any other value greys the battery and stops dash1.
        if ("1".equals(battery_direction)) {
            mViewBinding.layoutRunImage.ivBat.setImageResource(R.drawable.plant_home_bat);
            mViewBinding.layoutRunImage.ivLeft.setVisibility(View.INVISIBLE);
            mViewBinding.layoutRunImage.ivCharge.setVisibility(View.GONE);
            mViewBinding.layoutRunImage.dash1.setLineColor(mContext.getResources().getColor(R.color.device_info_red));
            mViewBinding.layoutRunImage.dash1.setToRightOrDownAnim();
        } else if ("-1".equals(battery_direction)) {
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
        // Grid "1" and "-1" both colour dash4 and dash5 and animate dash5 in opposite directions.
        // They differ only in whether ivBottom is shown. Only "1" shows it.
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
        // Output "1" colours dash4 red as well. Its else branch does not touch dash4, so dash4
        // stays red when the grid is active. For example, grid "-1" with output "0" leaves dash4
        // red.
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
        // The centre turns grey only when all four directions are exactly "0". A null or other
        // value counts as activity, so PV "0" with a null battery direction still gives the
        // coloured centre.
        if ("0".equals(bean.getPV_direction()) && "0".equals(bean.getGrid_direction())
                && "0".equals(bean.getOutPut_direction()) && "0".equals(bean.getBattery_direction())) {
            mViewBinding.layoutRunImage.ivCenter.setImageResource(R.drawable.plant_home_change_gray);
        } else {
            mViewBinding.layoutRunImage.ivCenter.setImageResource(R.drawable.plant_home_change);
        }
    }

    /**
     * Creates the bean lazily, and every step shares the same instance for the life of the
     * fragment.
     */
    public BleAcAS1RealTimeDataBean getDataBean() {
        if (bleAcAS1RealTimeDataBean == null) {
            bleAcAS1RealTimeDataBean = new BleAcAS1RealTimeDataBean();
        }
        return bleAcAS1RealTimeDataBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no further events reach this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
