/*
 * Shows a Wi-Fi device's grid protection limits and trip times in eighteen EditText fields, reads
 * them from the device, and writes edited values back. Reading is a chain of requests: readData
 * sends the first one, and each reply arrives on the main thread in onWifiNotifyDataEvent, which
 * stores the data in the WifiGridBean singleton and sends the next request until the fields are
 * filled. Saving works the same way: dataCheck copies and range-checks the field texts into the
 * String fields, saveChangeData sends the ISO write, and each acknowledged write sends the next,
 * ending in a restart dialog. Those String fields are the state shared between the check and the
 * later write steps. Any edit turns a field red until the next completed load or save turns it
 * gray again.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleProtectParamLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//特别说明，保护参数_默认有ISO
public class WifiGridProtectParamFragment extends BaseFragment<FragmentBleProtectParamLibBinding> {

    private int devicePhase;

    //ISO 故障抑制
    private String isoLimit;
    //10min 过压保护
    private String gridVolt10minHighLimit;
    //第一级 过压保护
    private String gridVoltHighLimit;
    //第一级 欠压保护
    private String gridVoltLowLimit;
    //第一级 过频保护
    private String gridFreqHighLimit;
    //第一级 欠频保护
    private String gridFreqLowLimit;
    //第二级 过压保护
    private String gridVoltHigh2Limit;
    //第二级 欠压保护
    private String gridVoltLow2Limit;
    //第二级 过频保护
    private String gridFreqHigh2Limit;
    //第二级 欠频保护
    private String gridFreqLow2Limit;
    //第一级 过压断开时间
    private String gridVoltHighTripTime;
    //第一级 欠压断开时间
    private String gridVoltLowTripTime;
    //第二级 过压断开时间
    private String gridVoltHighTripTime2;
    //第二级 欠压断开时间
    private String gridVoltLowTripTime2;
    //第一级 过频断开时间
    private String gridFreqHighTripTime;
    //第一级 欠频断开时间
    private String gridFreqLowTripTime;
    //第二级 过频断开时间
    private String gridFreqHighTripTime2;
    //第二级 欠频断开时间
    private String gridFreqLowTripTime2;

    /**
     * EventBus registration comes before readData so the handler is already subscribed when the
     * reply to the first request is posted. onDestroy removes it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 注册EventBus
        EventBus.getDefault().register(this);

        //标题
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_protect_parameters);
        //返回
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        //结束按钮
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        // The title bar's end text doubles as the save button; setListener wires its click to
        // onBind2Click.
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        // initData runs before readData, so the phase lookup is attempted before any request goes
        // out.
        initData();

        readData();
    }

    /**
     * 隐藏布局
     */
    private void setViewHide1(LinearLayout... args) {
        // With no arguments the loop does nothing; each layout passed becomes GONE, so it takes no
        // space in the layout.
        for (LinearLayout layout : args) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏布局
     */
    private void setViewHide2(View... args) {
        for (View layout : args) {
            layout.setVisibility(View.GONE);
        }
    }


    /**
     * Stores the phase that DeviceTypeUtil.checkDevicePhase derives from the controller's device
     * type string.
     */
    private void initData() {
        try {
            //设备类型
            devicePhase = DeviceTypeUtil.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
        } catch (Exception e) {
            // If the device info lookup throws, devicePhase keeps its default of 0 and the read
            // still proceeds.
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {

        //下拉刷新
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because readData shows its own progress
                // indicator for the whole read chain.
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });

        // The text watchers are added here, after initView, so they are in place before the first
        // reply's setData fills the fields.
        editColorListners();

        //返回
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        //保存
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);

    }

    public void onBind1Click(View view) {
        // Closes the host activity instead of popping the fragment, which ends the screen even if
        // a read or write chain is still running.
        mContext.finish();
    }

    public void onBind2Click(View view) {
        // Each save runs through dataCheck first, so a rejected input sends nothing.
        saveChangeData();
    }

    /**
     * 更改数据以后发生颜色变化
     */
    private void editColorListners() {
        //ios
        setEditChangeData(mViewBinding.layoutProtect.et22, 2);
        //10min过压保护
        setEditChangeData(mViewBinding.layoutProtect.et23, 2);
        //第一级 过压保护
        setEditChangeData(mViewBinding.layoutProtect.et24, 2);
        //第一级 欠压保护
        setEditChangeData(mViewBinding.layoutProtect.et25, 2);
        //第一级 过频保护
        setEditChangeData(mViewBinding.layoutProtect.et26, 2);
        //第一级 欠频保护
        setEditChangeData(mViewBinding.layoutProtect.et27, 2);
        //第二级 过压保护
        setEditChangeData(mViewBinding.layoutProtect.et28, 2);
        //第二级 欠压保护
        setEditChangeData(mViewBinding.layoutProtect.et29, 2);
        //第二级 过频保护
        setEditChangeData(mViewBinding.layoutProtect.et210, 2);
        //第二级 欠频保护
        setEditChangeData(mViewBinding.layoutProtect.et211, 2);
        //第一级过压时间
        setEditChangeData(mViewBinding.layoutProtect.et212, 2);
        //第一级欠压时间
        setEditChangeData(mViewBinding.layoutProtect.et213, 2);
        //第二级过压时间
        setEditChangeData(mViewBinding.layoutProtect.et214, 2);
        //第二级欠压时间
        setEditChangeData(mViewBinding.layoutProtect.et215, 2);
        //第一级过频时间
        setEditChangeData(mViewBinding.layoutProtect.et216, 2);
        //第一级欠频时间
        setEditChangeData(mViewBinding.layoutProtect.et217, 2);
        //第二级过频时间
        setEditChangeData(mViewBinding.layoutProtect.et218, 2);
        //第二级欠频时间
        setEditChangeData(mViewBinding.layoutProtect.et219, 2);
    }

    /**
     * 发生颜色变化
     */
    private void setEditChangeData(EditText view, int value) {
        // The second argument is not read. afterTextChanged also fires for setText, which is why
        // setData must be followed by setDataGray.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Red marks a field as changed since the last load or save. Nothing here compares
                // the text with the value read from the device.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }


    /**
     * 保存数据
     */
    private void saveChangeData() {
        // If validation fails, nothing is written and no progress indicator is shown. On success
        // the String fields hold the checked texts, and the ISO value is sent with 0 as the second
        // argument of tenTo16Add0AddRatio.
        if (!dataCheck()) return;
        //展示加载动画
        showProgress();
        //设置iso
        WifiDataController.getInstance().sendWifiInstructions("UDP_PROTECT_ISO", "01101019000102", LocalUtils.tenTo16Add0AddRatio(isoLimit, 0));
    }

    /**
     * 数据校验
     */
    private boolean dataCheck() {
        // An empty or non-numeric field makes Double.parseDouble throw NumberFormatException,
        // which lands in the catch below and shows the generic input error toast instead of a
        // range message.
        try {
            //获取输入值
            isoLimit = mViewBinding.layoutProtect.et22.getText().toString().trim();
            // Each text is trimmed, so "  50 " is checked and later sent as "50".
            gridVolt10minHighLimit = mViewBinding.layoutProtect.et23.getText().toString().trim();
            gridVoltHighLimit = mViewBinding.layoutProtect.et24.getText().toString().trim();
            gridVoltLowLimit = mViewBinding.layoutProtect.et25.getText().toString().trim();
            gridFreqHighLimit = mViewBinding.layoutProtect.et26.getText().toString().trim();
            gridFreqLowLimit = mViewBinding.layoutProtect.et27.getText().toString().trim();
            gridVoltHigh2Limit = mViewBinding.layoutProtect.et28.getText().toString().trim();
            gridVoltLow2Limit = mViewBinding.layoutProtect.et29.getText().toString().trim();
            gridFreqHigh2Limit = mViewBinding.layoutProtect.et210.getText().toString().trim();
            gridFreqLow2Limit = mViewBinding.layoutProtect.et211.getText().toString().trim();

            gridVoltHighTripTime = mViewBinding.layoutProtect.et212.getText().toString().trim();
            gridVoltLowTripTime = mViewBinding.layoutProtect.et213.getText().toString().trim();
            gridVoltHighTripTime2 = mViewBinding.layoutProtect.et214.getText().toString().trim();
            gridVoltLowTripTime2 = mViewBinding.layoutProtect.et215.getText().toString().trim();

            gridFreqHighTripTime = mViewBinding.layoutProtect.et216.getText().toString().trim();
            gridFreqLowTripTime = mViewBinding.layoutProtect.et217.getText().toString().trim();
            gridFreqHighTripTime2 = mViewBinding.layoutProtect.et218.getText().toString().trim();
            gridFreqLowTripTime2 = mViewBinding.layoutProtect.et219.getText().toString().trim();

            // Checks run in field order and stop at the first failure. For example, an ISO of "25"
            // fails 25 >= 30, shows the out-of-range toast and returns false without looking at
            // any later field. "NaN" parses without throwing, but every comparison with it is
            // false, so it also gets the range toast.
            if (!(Double.parseDouble(isoLimit) >= 30 && Double.parseDouble(isoLimit) <= 1000)) {//ios
                ToastUtils.showShort(getString(R.string.local_ios_restrictions) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // The 10-minute and second-level overvoltage limits allow up to 320, while the
            // first-level overvoltage limit stops at 300. All three have a lower bound of 30.
            if (!(Double.parseDouble(gridVolt10minHighLimit) >= 30 && Double.parseDouble(gridVolt10minHighLimit) <= 320)) {//10min 过压
                ToastUtils.showShort(getString(R.string.local_minutes_of_overpressure_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridVoltHighLimit) >= 30 && Double.parseDouble(gridVoltHighLimit) <= 300)) {//第一级 过压保护
                ToastUtils.showShort(getString(R.string.local_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // Both undervoltage limits accept 0 as their lowest value.
            if (!(Double.parseDouble(gridVoltLowLimit) >= 0 && Double.parseDouble(gridVoltLowLimit) <= 300)) {//第一级 欠压保护
                ToastUtils.showShort(getString(R.string.local_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // All four frequency limits share the same 45 to 65 range.
            if (!(Double.parseDouble(gridFreqHighLimit) >= 45 && Double.parseDouble(gridFreqHighLimit) <= 65)) {//第一级 过频保护
                ToastUtils.showShort(getString(R.string.local_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridFreqLowLimit) >= 45 && Double.parseDouble(gridFreqLowLimit) <= 65)) {//第一级 欠频保护
                ToastUtils.showShort(getString(R.string.local_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridVoltHigh2Limit) >= 30 && Double.parseDouble(gridVoltHigh2Limit) <= 320)) {//第二级 过压保护
                ToastUtils.showShort(getString(R.string.local_second_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridVoltLow2Limit) >= 0 && Double.parseDouble(gridVoltLow2Limit) <= 300)) {//第二级 欠压保护
                ToastUtils.showShort(getString(R.string.local_second_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridFreqHigh2Limit) >= 45 && Double.parseDouble(gridFreqHigh2Limit) <= 65)) {//第二级 过频保护
                ToastUtils.showShort(getString(R.string.local_second_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridFreqLow2Limit) >= 45 && Double.parseDouble(gridFreqLow2Limit) <= 65)) {//第二级 欠频保护
                ToastUtils.showShort(getString(R.string.local_second_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // All eight trip times share the 20 to 1000000 range. A value such as 30 passes here
            // and is then handed to the multiple-of-20 checks below.
            if (!(Double.parseDouble(gridVoltHighTripTime) >= 20 && Double.parseDouble(gridVoltHighTripTime) <= 1000000)) {//第一级过压断开时间
                ToastUtils.showShort(getString(R.string.local_time_of_overpressure) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridVoltLowTripTime) >= 20 && Double.parseDouble(gridVoltLowTripTime) <= 1000000)) {//第一级欠压断开时间
                ToastUtils.showShort(getString(R.string.local_voltage_disconnect_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridVoltHighTripTime2) >= 20 && Double.parseDouble(gridVoltHighTripTime2) <= 1000000)) {//第二级过压断开时间
                ToastUtils.showShort(getString(R.string.local_second_order_overpressure_off_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridVoltLowTripTime2) >= 20 && Double.parseDouble(gridVoltLowTripTime2) <= 1000000)) {//第二级欠压断开时间
                ToastUtils.showShort(getString(R.string.local_second_order_undervoltage_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridFreqHighTripTime) >= 20 && Double.parseDouble(gridFreqHighTripTime) <= 1000000)) {//第一级过频断开时间
                ToastUtils.showShort(getString(R.string.local_time_of_frequency_disconnection) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridFreqLowTripTime) >= 20 && Double.parseDouble(gridFreqLowTripTime) <= 1000000)) {//第一级欠频断开时间
                ToastUtils.showShort(getString(R.string.local_time_to_disconnect) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridFreqHighTripTime2) >= 20 && Double.parseDouble(gridFreqHighTripTime2) <= 1000000)) {//第二级过频断开时间
                ToastUtils.showShort(getString(R.string.local_second_order_overfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(gridFreqLowTripTime2) >= 20 && Double.parseDouble(gridFreqLowTripTime2) <= 1000000)) {//第二级欠频断开时间
                ToastUtils.showShort(getString(R.string.local_second_order_underfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // These checks run only after every range check has passed. Each call gets the time
            // text and the TextView beside its field, and the first one that returns false ends
            // validation.
            if (!Utils.is20Multiple(mContext, gridVoltHighTripTime, mViewBinding.layoutProtect.tv212S)) return false;//第一级过压断开时间
            if (!Utils.is20Multiple(mContext, gridVoltLowTripTime, mViewBinding.layoutProtect.tv213S)) return false;//第一级欠压断开时间
            if (!Utils.is20Multiple(mContext, gridVoltHighTripTime2, mViewBinding.layoutProtect.tv214S)) return false;//第二级过压断开时间
            if (!Utils.is20Multiple(mContext, gridVoltLowTripTime2, mViewBinding.layoutProtect.tv215S)) return false;//第二级欠压断开时间
            if (!Utils.is20Multiple(mContext, gridFreqHighTripTime, mViewBinding.layoutProtect.tv216S)) return false;//第一级过频断开时间
            if (!Utils.is20Multiple(mContext, gridFreqLowTripTime, mViewBinding.layoutProtect.tv217S)) return false;//第一级欠频断开时间
            if (!Utils.is20Multiple(mContext, gridFreqHighTripTime2, mViewBinding.layoutProtect.tv218S)) return false;//第二级过频断开时间
            if (!Utils.is20Multiple(mContext, gridFreqLowTripTime2, mViewBinding.layoutProtect.tv219S)) return false;//第二级欠频断开时间
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
        // Reached only when all eighteen inputs have passed, so the write chain in
        // onWifiNotifyDataEvent can use the String fields as they are.
        return true;
    }

    /**
     * 读取数据
     */
    private void readData() {
        // The indicator stays up until the handler's last read step, a timeout, or an exception
        // hides it.
        showProgress();
        //读取电网参数第一部分
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", "010310080021");
    }

    /**
     * 数据变灰色
     */
    private void setDataGray() {
        //ios
        reStartGray(mViewBinding.layoutProtect.et22);
        //10分钟过电压保护
        reStartGray(mViewBinding.layoutProtect.et23);
        //第一级过压保护
        reStartGray(mViewBinding.layoutProtect.et24);
        //第一级欠压保护
        reStartGray(mViewBinding.layoutProtect.et25);
        //第一级过频保护
        reStartGray(mViewBinding.layoutProtect.et26);
        //第一级欠频保护
        reStartGray(mViewBinding.layoutProtect.et27);

        //第二级过压保护
        reStartGray(mViewBinding.layoutProtect.et28);
        //第二级欠压保护
        reStartGray(mViewBinding.layoutProtect.et29);
        //第二级过频保护
        reStartGray(mViewBinding.layoutProtect.et210);
        //第二级欠频保护
        reStartGray(mViewBinding.layoutProtect.et211);
        //第一级过压断开时间
        reStartGray(mViewBinding.layoutProtect.et212);
        //第一级欠压断开时间
        reStartGray(mViewBinding.layoutProtect.et213);
        //第二级过压断开时间
        reStartGray(mViewBinding.layoutProtect.et214);
        //第二级欠压断开时间
        reStartGray(mViewBinding.layoutProtect.et215);
        //第一级过频断开时间
        reStartGray(mViewBinding.layoutProtect.et216);
        //第一级欠频断开时间
        reStartGray(mViewBinding.layoutProtect.et217);
        //第二级过频断开时间
        reStartGray(mViewBinding.layoutProtect.et218);
        //第二级欠频断开时间
        reStartGray(mViewBinding.layoutProtect.et219);
    }

    /**
     * 重置颜色变灰
     */
    private void reStartGray(EditText... views) {
        // Resets fields to the normal text color. setDataGray passes each field separately, but
        // the varargs form also accepts several at once.
        for (EditText view : views) {
            view.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    //EventBus--->
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Each reply is matched by its data type string against the type given to
        // sendWifiInstructions, so the handler runs as a state machine in which each step sends
        // the next request.
        try {
            //电网参数第一部分返回
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM1")) {
                // Part 2 is requested only after part 1's reply is stored, so the bean holds both
                // parts before setData reads it.
                WifiGridBean.getInstance().setWifiGridParam_Part1(event.getData());
                //继续读取
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");
                return;
            }
            //电网参数第二部分返回
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM2")) {
                WifiGridBean.getInstance().setWifiGridParam_Part2(event.getData());
                // setData runs before setDataGray because filling the fields fires the watchers
                // and turns every field red.
                setData(WifiGridBean.getInstance());
                setDataGray();
                // The result of checkDevicePhase is tested against THREE_PHASE_DEVICE, and
                // DeviceTypeUtil.getDeviceType against GRID_R5_MACHINE. If either lookup throws, the catch
                // hides the spinner and the PV mode read is skipped.
                int phase = DeviceTypeUtil.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
                if (phase == LocalConstants.THREE_PHASE_DEVICE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
                    //读取PV模式
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_PVMODE", "010310460001");
                } else {
                    // No PV mode request is pending on this branch, so the read ends here.
                    hideProgress();
                }
                return;
            }
            if (event.getDataType().equals("UDP_GRID_PVMODE")) {
                //隐藏进度条
                hideProgress();

                // The PV mode data is stored before setData runs again, so the fields show the
                // bean after this last read.
                WifiGridBean.getInstance().setWifiGridPVmode(event.getData());

                setData(WifiGridBean.getInstance());
                // Graying again undoes the red that the second setData caused.
                setDataGray();

                return;
            }

            //iso设置完成
            if (event.getDataType().equals("UDP_PROTECT_ISO")) {
                //向设备写数据
                WifiDataController.getInstance().sendWifiInstructions("UDP_write_10minToGridFreqLow", "0110102400050A",
                        LocalUtils.tenTo16Add0AddRatio(gridVolt10minHighLimit, 1) + //10分钟过电压保护
                                LocalUtils.tenTo16Add0AddRatio(gridVoltHighLimit, 1) + //第一级过压保护
                                LocalUtils.tenTo16Add0AddRatio(gridVoltLowLimit, 1) + //第一级欠压保护
                                LocalUtils.tenTo16Add0AddRatio(gridFreqHighLimit, 2) + //第一级高频
                                LocalUtils.tenTo16Add0AddRatio(gridFreqLowLimit, 2));//第一级低频
                // Each branch returns after acting, so one reply leads to exactly one next step.
                return;
            }
            // The write chain sends 1 + 5 + 5 + 5 + 2 = 18 values, one per field, in the order of
            // this and the following branches. The groups do not follow the kind of value: this
            // write carries the four second-level limits and, last, the first-level overvoltage
            // trip time. Limits use 1 or 2 as the second argument and trip times use 20.
            if (event.getDataType().equals("UDP_write_10minToGridFreqLow")) {
                //向设备写数据
                WifiDataController.getInstance().sendWifiInstructions("write_GridVoltHigh2To5", "0110102900050A",
                        LocalUtils.tenTo16Add0AddRatio(gridVoltHigh2Limit, 1) + //第二级过压保护
                                LocalUtils.tenTo16Add0AddRatio(gridVoltLow2Limit, 1) + //第二级欠压保护
                                LocalUtils.tenTo16Add0AddRatio(gridFreqHigh2Limit, 2) + //第二级过频保护
                                LocalUtils.tenTo16Add0AddRatio(gridFreqLow2Limit, 2) + //第二级欠频保护
                                LocalUtils.tenTo16Add0AddRatio(gridVoltHighTripTime, 20));//第一级过压保护时间
                return;
            }
            // Sends the first-level undervoltage trip time, both second-level voltage trip times
            // and both first-level frequency trip times.
            if (event.getDataType().equals("write_GridVoltHigh2To5")) {
                //向设备写数据
                WifiDataController.getInstance().sendWifiInstructions("write_GridVoltLowTripTimeTo5", "0110102E00050A",
                        LocalUtils.tenTo16Add0AddRatio(gridVoltLowTripTime, 20) + //第一级欠压保护时间
                                LocalUtils.tenTo16Add0AddRatio(gridVoltHighTripTime2, 20) + //第二级过压保护时间
                                LocalUtils.tenTo16Add0AddRatio(gridVoltLowTripTime2, 20) + //第二级欠压保护时间
                                LocalUtils.tenTo16Add0AddRatio(gridFreqHighTripTime, 20) + //第一级过频保护时间
                                LocalUtils.tenTo16Add0AddRatio(gridFreqLowTripTime, 20));//第一级欠频保护时间
                return;
            }
            // The last write holds only two values, the second-level frequency trip times.
            if (event.getDataType().equals("write_GridVoltLowTripTimeTo5")) {
                //向设备写数据
                WifiDataController.getInstance().sendWifiInstructions("write_GridFreqHighTripTime2To5", "01101033000204",
                        LocalUtils.tenTo16Add0AddRatio(gridFreqHighTripTime2, 20) +  //第二级过频保护时间
                                LocalUtils.tenTo16Add0AddRatio(gridFreqLowTripTime2, 20));//第二级欠频保护时间
                return;
            }
            // Only the reply to the last write ends the save. A failure partway through leaves the
            // earlier writes already sent.
            if (event.getDataType().equals("write_GridFreqHighTripTime2To5")) {
                //隐藏转圈圈
                hideProgress();
                //数据变灰
                setDataGray();
                //提示重启
                setComplete();
                return;

            }

            // A timeout only hides the indicator and sends nothing else, so a read or write chain
            // stops at the step that timed out.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
                return;
            }

        } catch (Exception e) {
            // Any exception, including one from setData or the phase lookup, is logged and hides
            // the indicator, ending the chain without a message to the user.
            AppLog.d(e.toString());
            hideProgress();
        }

    }

    private void setComplete() {
        // Runs after all writes have been acknowledged.
        int deviceType = DeviceTypeUtil.getDeviceType();
        // For GRID_R5_MACHINE a non-cancelable countdown dialog is shown. Every other type gets the
        // restart prompt below.
        if (deviceType == LocalConstants.GRID_R5_MACHINE) {
            new CountdownAlertDialog(mContext)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            new GoodAlertDialog(mContext)
                    .builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The toast appears as soon as the restart instruction is sent,
                            // without waiting for a reply.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
        }
    }

    /**
     * 设置数据
     */
    private void setData(WifiGridBean resultBean) throws Exception {
        // The limit getters are passed straight to setText, while the trip time getters go through
        // String.valueOf.
        mViewBinding.layoutProtect.et22.setText(resultBean.getISOLimit());
        mViewBinding.layoutProtect.et23.setText(resultBean.getGridVolt10mHigh());
        mViewBinding.layoutProtect.et24.setText(resultBean.getGridVoltHigh());
        mViewBinding.layoutProtect.et25.setText(resultBean.getGridVoltLow());
        mViewBinding.layoutProtect.et26.setText(resultBean.getGridFreqHigh());
        mViewBinding.layoutProtect.et27.setText(resultBean.getGridFreqLow());
        mViewBinding.layoutProtect.et28.setText(resultBean.getGridVoltHigh2());
        mViewBinding.layoutProtect.et29.setText(resultBean.getGridVoltLow2());
        mViewBinding.layoutProtect.et210.setText(resultBean.getGridFreqHigh2());
        mViewBinding.layoutProtect.et211.setText(resultBean.getGridFreqLow2());
        mViewBinding.layoutProtect.et212.setText(String.valueOf(resultBean.getGridVoltHighTripTime()));
        mViewBinding.layoutProtect.et213.setText(String.valueOf(resultBean.getGridVoltLowTripTime()));
        mViewBinding.layoutProtect.et214.setText(String.valueOf(resultBean.getGridVoltHighTripTime2()));
        mViewBinding.layoutProtect.et215.setText(String.valueOf(resultBean.getGridVoltLowTripTime2()));
        mViewBinding.layoutProtect.et216.setText(String.valueOf(resultBean.getGridFreqHighTripTime()));
        mViewBinding.layoutProtect.et217.setText(String.valueOf(resultBean.getGridFreqLowTripTime()));
        mViewBinding.layoutProtect.et218.setText(String.valueOf(resultBean.getGridFreqHighTripTime2()));
        mViewBinding.layoutProtect.et219.setText(String.valueOf(resultBean.getGridFreqLowTripTime2()));
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops replies that arrive after the fragment is destroyed from
        // reaching its views.
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }
}
