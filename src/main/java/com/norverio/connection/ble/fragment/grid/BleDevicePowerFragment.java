/*
 * Shows a grid inverter's power figures over Bluetooth in two panels: a summary of current power
 * with day, month, year and total energy, and a detail panel listing month, year or all-years
 * history in a RecyclerView. Every read passes this fragment and a function key to SendManager,
 * and receive routes each reply by that key to a setter that fills a cached bean and pushes its
 * values into the views. The first realtime read runs once, only when the fragment is both
 * initialised and visible; pull-to-refresh repeats it. The see-more button swaps the summary for
 * the detail panel and loads month data, and the exit tab swaps back.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.BleHisPowerAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleGridCurrentMonthPowerBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridCurrentYearPowerBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridPowerBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridRealTimeBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridTotalPowerBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleDevicePowerLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * Each read below passes this fragment as the target, so replies for those reads come back through
 * receive.
 */
@ReceiveBinding
public class BleDevicePowerFragment extends BaseFragment<FragmentBleDevicePowerLibBinding> implements IReceiveCallback {

    /**
     * Created on the first realtime reply and then reused, so it always holds the latest parsed
     * values.
     */
    private BleGridRealTimeBean bleGridRealTimeBean;

    private BleHisPowerAdapter bleHisPowerAdapter;
    /**
     * Mirrors the last value given to setUserVisibleHint; getPowerData reads it to decide whether
     * to load.
     */
    private boolean isVisibleToUser;
    /**
     * Defaults to false and is set true only in initView, so a visibility hint that arrives before
     * the view exists cannot start a read; it is cleared by the first read, so the automatic load
     * happens at most once per initView.
     */
    private boolean isFirstVisible;

    private BleGridCurrentMonthPowerBean currentMonthPowerBean; //本月历史功率
    private BleGridCurrentYearPowerBean currentYearPowerBean;   //本年度历史功率
    private BleGridTotalPowerBean totalPowerBean;              //全部年度历史功率

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be set before the getPowerData call at the end of this method, or the initial load
        // could never fire.
        isFirstVisible = true;
        mViewBinding.layoutPowerDetail.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViewBinding.layoutPowerDetail.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        bleHisPowerAdapter = new BleHisPowerAdapter(mViewBinding.layoutPowerDetail.recyclerView);
        mViewBinding.layoutPowerDetail.recyclerView.setAdapter(bleHisPowerAdapter);
        // R6 and C6 machines hide the see-more button, so the history detail panel is only
        // reachable on other device types.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            mViewBinding.layoutPowerInfo.bntSeeMore.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutPowerInfo.bntSeeMore.setVisibility(View.VISIBLE);
        }
        // Covers the case where the fragment was already marked visible before its views were
        // ready.
        getPowerData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getPowerData runs because that check reads this field.
        this.isVisibleToUser = isVisibleToUser;
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getPowerData() {
        // Both flags must hold: for example initView without visibility sets only isFirstVisible,
        // and the later setUserVisibleHint(true) completes the pair and loads.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout1.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; the progress dialog shown by readDeviceData
            // gives the loading feedback instead.
            mViewBinding.swipeRefreshLayout1.setRefreshing(false);
            readDeviceData();
        });

        // Single debouncing drops rapid repeat taps so one tap issues one read.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerInfo.bntSeeMore, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateMonth, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateYear, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateTotal, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateExit, this::onBind5Click);


    }

    public void onBind1Click(View view) {
        // Any exception while opening the detail panel is reported as the device not supporting
        // the feature.
        try {
            mViewBinding.swipeRefreshLayout1.setVisibility(View.GONE);
            mViewBinding.layoutPowerDetail.viewPowerInfoDetail.setVisibility(View.VISIBLE);
            performDateMonth();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_not_supported_by_the_current_device);
        }
    }

    public void onBind2Click(View view) {
        //历史功率-月
        performDateMonth();
    }

    public void onBind3Click(View view) {
        //历史功率-年
        mViewBinding.layoutPowerDetail.tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mViewBinding.layoutPowerDetail.tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        mViewBinding.layoutPowerDetail.tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        mViewBinding.layoutPowerDetail.tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readYearData();

    }

    public void onBind4Click(View view) {
        //累计年
        mViewBinding.layoutPowerDetail.tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mViewBinding.layoutPowerDetail.tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        mViewBinding.layoutPowerDetail.tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        mViewBinding.layoutPowerDetail.tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        readTotalYearData();
    }

    /**
     * Only swaps visibility back; the history list and its update time are left as they were.
     */
    public void onBind5Click(View view) {
        mViewBinding.swipeRefreshLayout1.setVisibility(View.VISIBLE);
        mViewBinding.layoutPowerDetail.viewPowerInfoDetail.setVisibility(View.GONE);
    }

    private void performDateMonth() {
        // Same colour scheme as the year and total tabs, here with month selected.
        mViewBinding.layoutPowerDetail.tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mViewBinding.layoutPowerDetail.tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_accent_left_red_round);
        mViewBinding.layoutPowerDetail.tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        mViewBinding.layoutPowerDetail.tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readMonthData();
    }

    /**
     * 读取数据
     */
    private void readDeviceData() {
        // Shown before each request; receive hides it on error, timeout, success and exception
        // alike.
        showProgress();
        // R6 and C6 use a different realtime command but the same function key, so receive handles
        // both replies alike and setReadRealtimeData picks the parser by device type.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            SendManager.getInstance().read(this, "readRealtimeData", "01036004005f");
        } else {
            SendManager.getInstance().read(this, "readRealtimeData", "01030100003B");
        }
    }

    //读取月份功率
    private void readMonthData() {
        showProgress();
        // The key strings here must equal the ones compared in receive; a reply with any other key
        // is ignored after the progress is hidden.
        SendManager.getInstance().read(this, "readCurrentMonthPower", "01030A00001F");
    }

    //读取年份功率
    private void readYearData() {
        showProgress();
        SendManager.getInstance().read(this, "readCurrentYearPower", "01030A5D0018");
    }

    //读取累计年份功率
    private void readTotalYearData() {
        showProgress();
        SendManager.getInstance().read(this, "readTotalYearPower", "01030A8D000C");
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error replies are dropped silently, while timeouts also show a toast.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // Progress is hidden before dispatch so a failing setter cannot leave it showing.
            hideProgress();
            // Separate checks rather than else-if; the keys are distinct, so at most one setter
            // runs per reply.
            if (bean.getFunKey().equals("readRealtimeData")) {
                setReadRealtimeData(bean.getData());
            }
            if (bean.getFunKey().equals("readCurrentMonthPower")) {
                setCurrentMonthPowerData(bean.getData());
            }
            if (bean.getFunKey().equals("readCurrentYearPower")) {
                setCurrentYearPowerData(bean.getData());
            }
            if (bean.getFunKey().equals("readTotalYearPower")) {
                setTotalYearPowerData(bean.getData());
            }
        } catch (Exception e) {
            // setReadRealtimeData has no try of its own, so its failures land here and are only
            // logged; the history setters catch their own.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    //累计年份功率
    private void setTotalYearPowerData(String string) {
        try {
            // The bean is built from the first reply. Later replies refill it from their own data
            // string.
            if (totalPowerBean == null) {
                totalPowerBean = new BleGridTotalPowerBean(string);
            } else {
                totalPowerBean.setData(string);
            }
            List<BleGridPowerBean> powerBean = totalPowerBean.getEYealData();
            // The month, year and total setters share one adapter, so whichever reply arrives last
            // replaces the list on screen.
            bleHisPowerAdapter.setData(powerBean);
            // The update time is stamped when the reply is parsed, not when the request was sent.
            mViewBinding.layoutPowerDetail.tvPowerDetailUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //年份功率
    private void setCurrentYearPowerData(String string) {
        try{
        // Same rule as the total and month beans: every reply's string is parsed.
        if (currentYearPowerBean == null) {
            currentYearPowerBean = new BleGridCurrentYearPowerBean(string);
        } else {
            currentYearPowerBean.setData(string);
        }
        List<BleGridPowerBean> powerBean = currentYearPowerBean.getEYealData();
        bleHisPowerAdapter.setData(powerBean);
        mViewBinding.layoutPowerDetail.tvPowerDetailUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));
    }catch (Exception e){
        e.printStackTrace();
    }
    }

    //本月功率
    private void setCurrentMonthPowerData(String string) {
        try {
            // Same rule: the month bean is refilled from every reply.
            if (currentMonthPowerBean == null) {
                currentMonthPowerBean = new BleGridCurrentMonthPowerBean(string);
            } else {
                currentMonthPowerBean.setData(string);
            }
            // The month bean supplies its list through getEToday, while the year and total beans
            // use getEYealData.
            List<BleGridPowerBean> powerBean = currentMonthPowerBean.getEToday();
            bleHisPowerAdapter.setData(powerBean);
            mViewBinding.layoutPowerDetail.tvPowerDetailUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setReadRealtimeData(String string) {
        // Like the history beans, this bean is reused but refilled from every realtime reply.
        if(bleGridRealTimeBean == null) {
            bleGridRealTimeBean = new BleGridRealTimeBean();
        }
        // The parser is chosen by the device type at reply time, matching the branch that chose
        // the command in readDeviceData.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            AppLog.e("R6机型");
            bleGridRealTimeBean.setR6RealtimeData(true,string);
        } else {
            AppLog.e("二代或者R5机型");
            bleGridRealTimeBean.setRealtimeData(string);
        }

        hideProgress();
        refreshData(bleGridRealTimeBean);
    }

    private void refreshData(BleGridRealTimeBean data) {
        // Each value passes through Utils.checkEmpty before being formatted into the W or kWh
        // string resource.
        mViewBinding.layoutPowerInfo.tvNowPower.setText(String.format(getString(R.string.local_inverter_detail_w), Utils.checkEmpty(data.getCurrentPower())));
        mViewBinding.layoutPowerInfo.tvEToday.setText(String.format(getString(R.string.local_inverter_detail_kwh), Utils.checkEmpty(data.getTodayEnergy())));
        mViewBinding.layoutPowerInfo.tvEMonth.setText(String.format(getString(R.string.local_inverter_detail_kwh), Utils.checkEmpty(data.getMonthEnergy())));
        mViewBinding.layoutPowerInfo.tvEYear.setText(String.format(getString(R.string.local_inverter_detail_kwh), Utils.checkEmpty(data.getYearEnergy())));
        mViewBinding.layoutPowerInfo.tvTotal.setText(String.format(getString(R.string.local_inverter_detail_kwh), Utils.checkEmpty(data.getTotalEnergy())));
        mViewBinding.layoutPowerInfo.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));
    }

}
