/*
 * Displays a grid inverter's live PV, AC and optional CT meter readings, and polls the device for
 * them over WiFi while the page is visible. Read commands go out through WifiDataController;
 * replies arrive as WifiNotifyDataEvent on the main thread. They are parsed into a
 * BleGridRealTimeBean and a WIFiMeterDataBean, which are kept and reused between polls. Each
 * realtime reply triggers, for LoRa or 324 module modes, a second CT read tagged "UDP_GET_CT_L2".
 * setUserVisibleHint and initView both funnel into getRealData, which starts or stops a
 * self-reposting 5-second Handler task; onDestroy stops it and leaves the EventBus.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.PvListAdapter;
import com.norverio.connection.ble.bean.GridDataBean.BleGridRealTimeBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.PvListBean;
import com.norverio.connection.databinding.FragmentWifiRealTimeLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.DashView;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiBasicInfoActivity;
import com.norverio.connection.wifi.bean.WIFiMeterDataBean;
import com.norverio.connection.wifi.bean.WifiDeviceInfoBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridRealTimeFragment extends BaseFragment<FragmentWifiRealTimeLibBinding> {

    /**
     * Set true in initView and cleared by getRealData after the first visible read, so only that
     * pass reads at once with progress.
     */
    private boolean isFirstVisible;//首次可见
    private boolean isVisibleToUser;//是否可见

    private WifiDeviceInfoBean deviceInfoBean;
    private WIFiMeterDataBean wiFiMeterDataBean;

    private List<PvListBean> pvListBeans = new ArrayList<>();
    private PvListAdapter pvListAdapter;

    /**
     * Created with no explicit looper, so it posts task to the looper of the thread that
     * constructed the fragment.
     */
    private Handler timeHandler = new Handler();
    private BleGridRealTimeBean bleGridRealTimeBean;
    /**
     * Both setAnimation listeners write this field, so after layout it holds whichever animation
     * was built last, while each image keeps running the one it started.
     */
    private TranslateAnimation animation;

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // If setUserVisibleHint(true) ran before initView, the flag was still false then, so that
        // call only started the timer; setting it here lets the getRealData call below do the
        // first read with progress.
        isFirstVisible = true;
        initPv();

        setDotLineRun();
        deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();

        // The CT meter block is shown for LoRa, 324 or 324-hex module modes, the same test
        // getMoudleTypeData uses to decide whether to request CT data; with no device info the
        // layout default is left as is.
        if (deviceInfoBean != null) {
            if (LocalUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                mViewBinding.layoutRunInfo.llMeter.setVisibility(View.VISIBLE);
            } else {
                if (LocalUtils.is324Mode(deviceInfoBean.getSN_MOD())) {
                    mViewBinding.layoutRunInfo.llMeter.setVisibility(View.VISIBLE);
                } else {
                    if (LocalUtils.is324ModeHex(deviceInfoBean.getSn_mod_hex())) {
                        mViewBinding.layoutRunInfo.llMeter.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.layoutRunInfo.llMeter.setVisibility(View.GONE);
                    }
                }
            }
        }

        getRealData();
    }

    private void initPv() {
        mViewBinding.layoutRunInfo.recyclerViewPv.setHasFixedSize(true);
        mViewBinding.layoutRunInfo.recyclerViewPv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        pvListAdapter = new PvListAdapter(mViewBinding.layoutRunInfo.recyclerViewPv);
        mViewBinding.layoutRunInfo.recyclerViewPv.setAdapter(pvListAdapter);
        pvListBeans.clear();
        // Four placeholder rows show "N/A" until the first realtime reply replaces the list.
        for (int i = 0; i < 4; i++) {
            pvListBeans.add(new PvListBean("N/A", "N/A", "N/A-N/A-N/A-N/A"));
        }
        pvListAdapter.setData(pvListBeans);
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Manual refresh goes through readDeviceData so it shows progress, unlike the silent
            // timer reads.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Runs on every visibility change, so leaving the page stops polling and returning
        // restarts it.
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 获取实时数据
     */
    private void getRealData() {
        // The first visible pass does one read with progress and starts the timer. Later visible
        // passes only restart the timer.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            readDeviceData();
            // Calling stopData before autoData removes any pending task, so repeated visible calls
            // never stack two polling chains.
            stopData();
            autoData();
        } else if (isVisibleToUser && !isFirstVisible) {
            stopData();
            autoData();
        }
        if (!isVisibleToUser) {
            stopData();
        }
    }

    private void readDeviceData() {
        showProgress();
        readData();
    }

    private void readData() {
        // C6 and R6 each have their own command and every other model uses a third; all are tagged
        // "readRealtimeData", and onWifiNotifyDataEvent picks the parser by device type again.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            WifiDataController.getInstance().sendWifiInstructions("readRealtimeData", DeviceTypeUtil.isC6() ? "01036063001e" : "01036004005f");
        } else {
            WifiDataController.getInstance().sendWifiInstructions("readRealtimeData", "01030100003B");
        }
    }

    private void setDotLineRun() {
        setAnimation(mViewBinding.layoutRunInfo.layoutRunImage.brv, mViewBinding.layoutRunInfo.layoutRunImage.dash1, 1);
        setAnimation(mViewBinding.layoutRunInfo.layoutRunImage.brv2, mViewBinding.layoutRunInfo.layoutRunImage.dash2, 2);
    }

    private void setAnimation(ImageView brv, DashView dash, int type) {

        // 确保宽高已计算完毕
        dash.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Without the removal at the end, every later layout pass would build and restart a
            // fresh animation.
            public void onGlobalLayout() {
                // 获取虚线控件的宽高
                int parentHeight = dash.getHeight();
                int parentWidth = dash.getWidth();
                // 创建平移动画
                if (type == 4) {
                    animation = new TranslateAnimation(0, 0, 0, parentHeight);
                } else if (type == 5) {
                    animation = new TranslateAnimation(0, -parentWidth + 4, 0, 0);
                } else {
                    // setDotLineRun passes types 1 and 2, which land here: with a dash 204 px wide
                    // the image slides from 0 to 200 px right, stopping 4 px short of the end,
                    // then repeats.
                    animation = new TranslateAnimation(0, parentWidth - 4, 0, 0);
                }
                // 设置动画时长
                animation.setDuration(3000);
                // 设置动画重复次数
                animation.setRepeatCount(Animation.INFINITE);
                // 开始动画
                brv.startAnimation(animation);
                // 取消ViewTreeObserver
                dash.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("readRealtimeData")) {
                hideProgress();
                // The bean is created once and re-parsed on each poll.
                if (bleGridRealTimeBean == null) {
                    bleGridRealTimeBean = new BleGridRealTimeBean();
                }
                if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                    AppLog.e("R6机型");
                    // R6 and C6 use the R6 parser with false as its first argument; other models
                    // use the generic parser.
                    bleGridRealTimeBean.setR6RealtimeData(false, event.getData());
                } else {
                    AppLog.e("二代或者R5机型");
                    bleGridRealTimeBean.setRealtimeData(event.getData());
                }
                initData(bleGridRealTimeBean);
                // Chained after each realtime reply, so CT data refreshes at the same 5-second
                // rate as the inverter data.
                getMoudleTypeData();
            } else if (event.getDataType().equals("UDP_GET_CT_L2")) {
                hideProgress();
                setMeterData(event.getData());
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    private void getMoudleTypeData() {
        if (deviceInfoBean != null) {
            // Matches the visibility test in initView, so CT data is requested only when its block
            // is shown; the other paths hide progress, which the realtime branch has normally
            // already hidden.
            if (LocalUtils.isLoraMode(deviceInfoBean.getSN_MOD()) || LocalUtils.is324Mode(deviceInfoBean.getSN_MOD())
                    || LocalUtils.is324ModeHex(deviceInfoBean.getSn_mod_hex())) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_GET_CT_L2", "010380E00018");
            } else {
                hideProgress();
            }
        } else {
            hideProgress();
        }
    }


    private void setMeterData(String data) {
        // The first reply builds the bean; later replies are parsed into the same instance.
        if (wiFiMeterDataBean == null) {
            wiFiMeterDataBean = new WIFiMeterDataBean(data);
        } else {
            wiFiMeterDataBean.setWIFiMeterDataBean(data);
        }

        mViewBinding.layoutRunInfo.tvCt1A.setText(wiFiMeterDataBean.getCt_l1_curr());
        mViewBinding.layoutRunInfo.tvCt1V.setText(wiFiMeterDataBean.getcT_l1_volt());
        mViewBinding.layoutRunInfo.tvCt1W.setText(wiFiMeterDataBean.getCt_l1_power());
        mViewBinding.layoutRunInfo.tvCt2A.setText(wiFiMeterDataBean.getCt_l2_curr());
        mViewBinding.layoutRunInfo.tvCt2V.setText(wiFiMeterDataBean.getCt_l2_volt());
        mViewBinding.layoutRunInfo.tvCt2W.setText(wiFiMeterDataBean.getCt_l2_power());
        mViewBinding.layoutRunInfo.tvCt3A.setText(wiFiMeterDataBean.getCt_l3_curr());
        mViewBinding.layoutRunInfo.tvCt3V.setText(wiFiMeterDataBean.getCt_l3_volt());
        mViewBinding.layoutRunInfo.tvCt3W.setText(wiFiMeterDataBean.getCt_l3_power());
    }

    private void initData(BleGridRealTimeBean data) {
        if (null == data) {
            return;
        }
        try {
            // The shared list is cleared and passed to getPvListBean, and the list it returns
            // becomes the adapter's data.
            pvListBeans.clear();
            pvListAdapter.setData(data.getPvListBean(pvListBeans));

            mViewBinding.layoutRunInfo.tvAc1V.setText(Utils.checkEmpty(data.getAC1_V()));
            mViewBinding.layoutRunInfo.tvAc2V.setText(Utils.checkEmpty(data.getAC2_V()));
            mViewBinding.layoutRunInfo.tvAc3V.setText(Utils.checkEmpty(data.getAC3_V()));

            mViewBinding.layoutRunInfo.tvAc1A.setText(Utils.checkEmpty(data.getAC1_A()));
            mViewBinding.layoutRunInfo.tvAc2A.setText(Utils.checkEmpty(data.getAC2_A()));
            mViewBinding.layoutRunInfo.tvAc3A.setText(Utils.checkEmpty(data.getAC3_A()));

            mViewBinding.layoutRunInfo.tvAc1Hz.setText(Utils.checkEmpty(data.getAC1_Hz()));
            mViewBinding.layoutRunInfo.tvAc2Hz.setText(Utils.checkEmpty(data.getAC2_Hz()));
            mViewBinding.layoutRunInfo.tvAc3Hz.setText(Utils.checkEmpty(data.getAC3_Hz()));
            // The timestamp is the phone's current time at display, not a value from the device;
            // the next line requires the host to be WifiBasicInfoActivity, and a failed cast or a
            // null activity is caught below and logged.
            mViewBinding.layoutRunInfo.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));
            ((WifiBasicInfoActivity) getActivity()).refreshPowerStatus(data.getRunStatus());
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the 5-second task so it posts no more reads after the fragment is gone.
        stopData();
        EventBus.getDefault().unregister(this);
    }

    private final Runnable task = new Runnable() {
        public void run() {
            readData();
            AppLog.d("run");

            // Reposting itself keeps polling every 5000 ms until stopData removes it; these reads
            // show no progress.
            timeHandler.postDelayed(this, 5000);
        }
    };

    public void autoData() {
        AppLog.d("autoData");
        if (timeHandler == null) {
            return;
        }
        // The first timed read comes 5 seconds after this call, not immediately.
        timeHandler.postDelayed(task, 5000);
    }

    public void stopData() {
        AppLog.d("stopData");
        if (timeHandler == null) {
            return;
        }
        // Dropping the pending post also ends the chain, because task only reposts when it runs.
        timeHandler.removeCallbacks(task);
    }
}
