/*
 * Shows a grid inverter's live power figures and a month, year or total history list read over
 * Wi-Fi. Each read method shows a progress indicator and sends a request through the
 * WifiDataController singleton, tagged with a type string. The reply comes back later as a
 * WifiNotifyDataEvent on the main thread, and that type string decides which bean parses the data
 * and which views change. The realtime read runs once on its own, when the fragment is visible and
 * still flagged first-visible, and again on every pull-to-refresh. The "see more" button swaps the
 * summary for a detail panel whose three tabs restyle themselves and request their period.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiDeviceInfoBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridDevicePowerFragment extends BaseFragment<FragmentBleDevicePowerLibBinding> {

    /**
     * Parsed history beans; each reply replaces the matching field, and only its list reaches the
     * shared adapter.
     */
    private BleGridCurrentMonthPowerBean currentMonthPowerBean;
    private BleGridCurrentYearPowerBean currentYearPowerBean;
    private BleGridTotalPowerBean totalPowerBean;
    private BleHisPowerAdapter bleHisPowerAdapter;
    private BleGridRealTimeBean bleGridRealTimeBean;
    /**
     * Set to true in initView and cleared by getPowerData on the first visible read, so the
     * automatic realtime read happens at most once per initView; pull-to-refresh bypasses this
     * flag.
     */
    private boolean isFirstVisible;
    /**
     * fragment是否处于可见状态标志
     */
    private boolean isVisibleToUser;
    private int nowMode;
    private WifiDeviceInfoBean deviceInfoBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without registration the @Subscribe method
        // never receives replies, and the progress indicator is never hidden.
        EventBus.getDefault().register(this);
        isFirstVisible = true;
        mViewBinding.layoutPowerDetail.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViewBinding.layoutPowerDetail.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // One adapter serves the month, year and total views; each reply swaps its whole list
        // through setData.
        bleHisPowerAdapter = new BleHisPowerAdapter(mViewBinding.layoutPowerDetail.recyclerView);
        mViewBinding.layoutPowerDetail.recyclerView.setAdapter(bleHisPowerAdapter);
        // If getDeviceInfoBean returns null, getDeviceType throws a NullPointerException, which is
        // caught and printed here, so no read is sent.
        try {
            deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
            // A read needs a non-empty device type here, and getPowerData also needs the visible
            // flag, so when initView runs before the fragment is visible, setUserVisibleHint
            // triggers the read later.
            if (deviceInfoBean.getDeviceType() != null && !deviceInfoBean.getDeviceType().isEmpty()) {
                getPowerData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getPowerData();
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void getPowerData() {
        // Both flags must hold. For example, visible=true and first=true sends one read and clears
        // first, so later visibility changes send nothing.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("readRealtimeData")) {
                hideProgress();
                setReadRealtimeData(event.getData());
            } else if (event.getDataType().equals("UDP_GRID_INVERTER_PV_MONTH")) {
                hideProgress();
                setCurrentMonthPowerData(event.getData());
            } else if (event.getDataType().equals("UDP_GRID_INVERTER_PV_YEAR")) {
                hideProgress();
                setCurrentYearPowerData(event.getData());
            } else if (event.getDataType().equals("UDP_GRID_INVERTER_PV_TOTAL")) {
                hideProgress();
                setTotalYearPowerData(event.getData());
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }


    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once, and the fragment's own progress indicator
                // shows until the reply or the timeout.
                mViewBinding.swipeRefreshLayout1.setRefreshing(false);
                readDeviceData();
            }
        });
        // Debouncing drops taps that come quickly after one another, so repeated taps don't queue
        // duplicate requests.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerInfo.bntSeeMore, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateMonth, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateYear, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateTotal, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerDetail.tvDateExit, this::onBind5Click);
    }

    /**
     * Hides the summary, shows the detail panel and always opens on the month tab.
     */
    public void onBind1Click(View view) {
        try {

            mViewBinding.swipeRefreshLayout1.setVisibility(View.GONE);
            mViewBinding.layoutPowerDetail.viewPowerInfoDetail.setVisibility(View.VISIBLE);
            performDateMonth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBind2Click(View view) {
        performDateMonth();
    }

    /**
     * Selected tab gets white text and the accent background, the others get accent text on light
     * backgrounds. The month tab keeps its left-rounded drawable so its shape stays the same.
     */
    public void onBind3Click(View view) {
        mViewBinding.layoutPowerDetail.tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mViewBinding.layoutPowerDetail.tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        mViewBinding.layoutPowerDetail.tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        mViewBinding.layoutPowerDetail.tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readYearData();
    }

    /**
     * Same styling scheme as the year tab, with total selected, then requests the total history.
     */
    public void onBind4Click(View view) {
        mViewBinding.layoutPowerDetail.tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mViewBinding.layoutPowerDetail.tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_red_light_left_round);
        mViewBinding.layoutPowerDetail.tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        mViewBinding.layoutPowerDetail.tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light_accent);
        readTotalYearData();
    }

    /**
     * Only switches panels back; no request is sent, and the history list keeps its last data.
     */
    public void onBind5Click(View view) {
        mViewBinding.swipeRefreshLayout1.setVisibility(View.VISIBLE);
        mViewBinding.layoutPowerDetail.viewPowerInfoDetail.setVisibility(View.GONE);

    }

    /**
     * Shared by opening the detail panel and tapping the month tab, so both paths style the tabs
     * and request the month data the same way.
     */
    private void performDateMonth() {
        mViewBinding.layoutPowerDetail.tvDateMonth.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mViewBinding.layoutPowerDetail.tvDateYear.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateTotal.setTextColor(ContextCompat.getColor(mContext, R.color.local_color_accent));
        mViewBinding.layoutPowerDetail.tvDateMonth.setBackgroundResource(R.drawable.bg_edittext_accent_left_red_round);
        mViewBinding.layoutPowerDetail.tvDateYear.setBackgroundResource(R.drawable.bg_edittext_red_light);
        mViewBinding.layoutPowerDetail.tvDateTotal.setBackgroundResource(R.drawable.bg_edittext_red_light);
        readMonthData();
    }

    /**
     * 读取实时数据
     */
    private void readDeviceData() {
        showProgress();
        // The tag must match the string checked in onWifiNotifyDataEvent, or the reply is never
        // applied.
        WifiDataController.getInstance().sendWifiInstructions("readRealtimeData", "01030100003B");
    }

    private void readMonthData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_PV_MONTH", "01030A00001F");
    }

    private void readYearData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_PV_YEAR", "01030A5D0018");
    }

    private void readTotalYearData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_INVERTER_PV_TOTAL", "01030A8D000C");
    }

    /**
     * A parse failure is printed, and the list and update time keep their previous content.
     */
    private void setTotalYearPowerData(String totalData) {
        try {
            totalPowerBean = new BleGridTotalPowerBean(totalData);

            List<BleGridPowerBean> bleGridPowerBeanList = totalPowerBean.getEYealData();
            bleHisPowerAdapter.setData(bleGridPowerBeanList);
            mViewBinding.layoutPowerDetail.tvPowerDetailUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time),
                    Utils.getCurrentTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentYearPowerData(String currentYearData) {
        try {
            currentYearPowerBean = new BleGridCurrentYearPowerBean(currentYearData);
            List<BleGridPowerBean> bleGridPowerBeanList = currentYearPowerBean.getEYealData();
            bleHisPowerAdapter.setData(bleGridPowerBeanList);
            mViewBinding.layoutPowerDetail.tvPowerDetailUpdateTime.setText(getString(R.string.local_remote_control_update_time) + Utils.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCurrentMonthPowerData(String currentMonthData) {
        try {
            currentMonthPowerBean = new BleGridCurrentMonthPowerBean(currentMonthData);
            // The month view fills the list from getEToday, while the year and total views use
            // getEYealData.
            List<BleGridPowerBean> bleGridPowerBeanList = currentMonthPowerBean.getEToday();

            bleHisPowerAdapter.setData(bleGridPowerBeanList);
            mViewBinding.layoutPowerDetail.tvPowerDetailUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time),
                    Utils.getCurrentTime()));

        } catch (Exception e) {
            // Unlike the year and total handlers, failures here go to AppLog as errors.
            AppLog.e(e.toString());
        }
    }

    private void setReadRealtimeData(String data) {
        nowMode = 0;
        hideProgress();
        // One realtime bean is created lazily and reused, and each reply updates it in place
        // before the views are refreshed.
        if (bleGridRealTimeBean == null)
            bleGridRealTimeBean = new BleGridRealTimeBean();
        bleGridRealTimeBean.setRealtimeData(data);
        refreshData(bleGridRealTimeBean);



    }

    /**
     * Each value passes through Utils.checkEmpty and is formatted into the W or kWh string
     * resource. The update time is the phone's current time when the reply is handled.
     */
    private void refreshData(BleGridRealTimeBean bleGridRealTimeBean) {

        mViewBinding.layoutPowerInfo.tvNowPower.setText(String.format(getString(R.string.local_inverter_detail_w),
                Utils.checkEmpty(bleGridRealTimeBean.getCurrentPower())));
        mViewBinding.layoutPowerInfo.tvEToday.setText(String.format(getString(R.string.local_inverter_detail_kwh),
                Utils.checkEmpty(bleGridRealTimeBean.getTodayEnergy())));
        mViewBinding.layoutPowerInfo.tvEMonth.setText(String.format(getString(R.string.local_inverter_detail_kwh),
                Utils.checkEmpty(bleGridRealTimeBean.getMonthEnergy())));
        mViewBinding.layoutPowerInfo.tvEYear.setText(String.format(getString(R.string.local_inverter_detail_kwh),
                Utils.checkEmpty(bleGridRealTimeBean.getYearEnergy())));
        mViewBinding.layoutPowerInfo.tvTotal.setText(String.format(getString(R.string.local_inverter_detail_kwh),
                Utils.checkEmpty(bleGridRealTimeBean.getTotalEnergy())));
        mViewBinding.layoutPowerInfo.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time),
                Utils.getCurrentTime()));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, after super, so events may still arrive after the view is
        // gone but before the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
