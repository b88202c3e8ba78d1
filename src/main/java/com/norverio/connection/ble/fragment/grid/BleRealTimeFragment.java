/*
 * Shows live readings for a grid device: visibility and view-load state gate polling, readData
 * queues requests, and receive parses each reply by its function key into one shared
 * BleGridRealTimeBean that refreshData renders. An error code, a timeout, a null parsed reply or
 * an exception in receive stops the current send, hides progress and schedules another read after
 * 5 s, or after 30 s when the EMS module logic is on. The isReadingData flag keeps a second read
 * batch from starting until endReadData clears it. The function-flag reply decides, through the
 * view model, whether meter info is requested next and the meter table is shown.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.PvListAdapter;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.GridDataBean.BleGridRealTimeBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.PvListBean;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.databinding.FragmentGridRealtimeLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.DashView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时数据
 */
@ReceiveBinding()
public class BleRealTimeFragment extends BaseFragment<FragmentGridRealtimeLibBinding> implements IReceiveCallback {
    /**
     * Fragment-scoped; holds the function flag parsed from the device reply and the meter-support
     * checks.
     */
    private BleRealTimeViewModel mViewModel;
    private SendHelper sendHelper;

    /**
     * Set only at the end of initView, so getRealData cannot start a read before the views and
     * adapters exist.
     */
    private boolean isViewLoad;
    /**
     * The first read after the fragment becomes visible shows a progress dialog; later reads run
     * silently.
     */
    private boolean isFirstVisible;
    /**
     * Guard against overlapping batches; readDeviceData returns at once while true, and only
     * endReadData resets it.
     */
    private boolean isReadingData = false;
    /**
     * Written only by setUserVisibleHint; both getRealData and the polling runnable check it
     * before reading.
     */
    private boolean isVisibleToUser;
    /**
     * Reused list: refreshData clears it and hands it to the bean to be filled, then passes the
     * result to the adapter.
     */
    private List<PvListBean> pvListBeans = new ArrayList<>();

    /**
     * Main-looper handler, so the delayed polling runnable and the view updates it triggers run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One bean accumulates all replies; each function key fills only its own part, so a render may
     * mix fresh and earlier values.
     */
    private BleGridRealTimeBean bleGridRealTimeBean;
    /**
     * Overwritten by each setAnimation layout callback, so it ends up holding whichever dash
     * animation started last.
     */
    private TranslateAnimation animation;

    private InfoAdapter gridMeterInfoAdapter;
    private PvListAdapter pvListAdapter;


    /**
     * Created on first use so receive can parse into it before anything has been rendered.
     */
    public BleGridRealTimeBean getBleGridRealTimeBean() {
        if (bleGridRealTimeBean == null) {
            bleGridRealTimeBean = new BleGridRealTimeBean();
        }
        return bleGridRealTimeBean;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BleRealTimeViewModel.class);
        // Replies to requests sent through this helper arrive in receive, since the fragment
        // implements IReceiveCallback.
        sendHelper = new SendHelper(this);
        isFirstVisible = true;

        mViewBinding.layoutRunInfo.viewDeviceInfoRun.setVisibility(View.VISIBLE);

        initPv();

        initGridMeterInfoView();

        setDotLineRun();

        // Single-phase devices show only the AC1 row; any other phase value shows all three AC
        // rows.
        if (isSinglePhase()) {
            mViewBinding.layoutRunInfo.layoutGridAc1.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunInfo.layoutGridAc2.setVisibility(View.GONE);
            mViewBinding.layoutRunInfo.layoutGridAc3.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutRunInfo.layoutGridAc1.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunInfo.layoutGridAc2.setVisibility(View.VISIBLE);
            mViewBinding.layoutRunInfo.layoutGridAc3.setVisibility(View.VISIBLE);
        }

        // Set before getRealData so that, if the page is already visible, this call starts the
        // first read.
        isViewLoad = true;
        getRealData();
    }

    private boolean isSinglePhase() {
        // checkDevicePhase is given the device type code of the connected BLE device; a result of
        // 1 means single phase.
        int phase = DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        return phase == 1;
    }

    private void initPv() {
        mViewBinding.layoutRunInfo.recyclerViewPv.setHasFixedSize(true);
        mViewBinding.layoutRunInfo.recyclerViewPv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        pvListAdapter = new PvListAdapter(mViewBinding.layoutRunInfo.recyclerViewPv);
        mViewBinding.layoutRunInfo.recyclerViewPv.setAdapter(pvListAdapter);

        // Four placeholder PV rows show "N/A" until the first realtime reply fills the list.
        pvListBeans.clear();
        for (int i = 0; i < 4; i++) {
            pvListBeans.add(new PvListBean("N/A", "N/A", "N/A-N/A-N/A-N/A"));
        }
        pvListAdapter.setData(pvListBeans);
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is dismissed at once and a progress dialog is used
            // instead; the refresh does nothing if a batch is already in flight.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData(true);
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getRealData so the gate sees the new value; becoming hidden ends the
        // current read and cancels polling.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();

        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getRealData() {
        // Reads only when visible and loaded, for example a visible first call shows progress and
        // later ones do not; otherwise endReadData stops sending and removes the pending poll.
        if (isVisibleToUser && isViewLoad) {
            if (isFirstVisible) {
                isFirstVisible = false;
                readDeviceData(true);
            } else {
                readDeviceData(false);
            }
        } else {
            endReadData();
        }
    }

    private void readDeviceData(boolean isShowProgress) {
        if (isReadingData) {
            return;
        }
        isReadingData = true;
        if (isShowProgress) {
            showProgress();
        }

        readData();
    }

    private void readData() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // R6 and C6 models use one pair of request payloads and every other model another, but
        // both pairs use the same two function keys, so receive routes their replies the same way.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            sendDataBeans.add(new SendDataBean("readRealtimeData", "01036004005f"));
            sendDataBeans.add(new SendDataBean("readRealtimeData2", "01036063001e"));
        } else {
            sendDataBeans.add(new SendDataBean("readRealtimeData", "01030100003B"));
            sendDataBeans.add(new SendDataBean("readRealtimeData2", "0103013B0010"));
        }

        // The function-flag request is added only when withGridMeterInfo allows it; R6 uses
        // GET_FUN_KEY and all other models GET_FUN_KEY_1, each sent with its key as payload.
        if (mViewModel.withGridMeterInfo()) {
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE) {
                sendDataBeans.add(new SendDataBean(BleGridParam.GET_FUN_KEY, BleGridParam.GET_FUN_KEY));
            } else {
                sendDataBeans.add(new SendDataBean(BleGridParam.GET_FUN_KEY_1, BleGridParam.GET_FUN_KEY_1));
            }
        }


        for (SendDataBean sendDataBean : sendDataBeans) {
            sendDataBean.setShowErrorToast(false);
            sendDataBean.setIgnoreError(true);
            sendDataBean.setIgnoreTimeOut(true);
        }

        sendHelper.readData(sendDataBeans);
    }


    private void setDotLineRun() {
        // Starts the moving-dot animation on both dash lines of the run diagram.
        setAnimation(mViewBinding.layoutRunInfo.layoutRunImage.brv, mViewBinding.layoutRunInfo.layoutRunImage.dash1, 1);
        setAnimation(mViewBinding.layoutRunInfo.layoutRunImage.brv2, mViewBinding.layoutRunInfo.layoutRunImage.dash2, 2);
    }


    /**
     * direction 4 moves down by the dash height, 5 moves left, any other value moves right by
     * width minus 4 px. Both callers pass 1 or 2, so both move right.
     */
    private void setAnimation(final ImageView brv, final DashView dash, int direction) {
        // The dash width is zero until layout runs, so the animation is built in the first global
        // layout callback.
        ViewTreeObserver viewTreeObserver = dash.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only the vertical case uses the height.
                int dash_view_height = dash.getHeight();
                int dash_view_width = dash.getWidth();
                // 4: vertical move, 5: move left, otherwise move right
                if (direction == 4) {
                    animation = new TranslateAnimation(0, 0, 0, dash_view_height);
                } else if (direction == 5) {
                    animation = new TranslateAnimation(0, -dash_view_width + 4, 0, 0);
                } else {
                    // For example, a dash 200 px wide moves the image 196 px to the right over 3
                    // s, repeating forever.
                    animation = new TranslateAnimation(0, dash_view_width - 4, 0, 0);
                }

                animation.setDuration(3000);
                animation.setRepeatCount(Animation.INFINITE);
                brv.startAnimation(animation);
                // The listener removes itself so later layouts do not restart the animation.
                dash.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    private void initGridMeterInfoView() {
        gridMeterInfoAdapter = new InfoAdapter();
        mViewBinding.layoutRunInfo.rvGridMeterInfo.setAdapter(gridMeterInfoAdapter);
        mViewBinding.layoutRunInfo.rvGridMeterInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    private void showGridMeterInfoView(BleGridRealTimeBean bleGridRealTimeBean) {
        // With no meter support in funFlag, which stays 0 until a flag reply is parsed, the table
        // is hidden and left unchanged.
        if (!mViewModel.isSupportGridMeter()) {
            mViewBinding.layoutRunInfo.rvGridMeterInfo.setVisibility(View.GONE);
            return;
        }

        mViewBinding.layoutRunInfo.rvGridMeterInfo.setVisibility(View.VISIBLE);

        List<InfoItem> items = new ArrayList<>();

        // A title row plus five per-phase rows and a total-power row are built only when the meter
        // is online; offline, the empty list clears the table while it stays visible.
        if (bleGridRealTimeBean.isGridMeterOnline()) {
            items.add(InfoItem.realTitleFourColumnItem(getString(R.string.local_meter_export_limit), "L1", "L2", "L3"));
            items.add(InfoItem.displayFourColumnItem(String.format("%s(V)", getString(R.string.local_voltage)), bleGridRealTimeBean.getGridMeterVoltR(), bleGridRealTimeBean.getGridMeterVoltS(), bleGridRealTimeBean.getGridMeterVoltT()));
            items.add(InfoItem.displayFourColumnItem(String.format("%s(A)", getString(R.string.local_electricity)), bleGridRealTimeBean.getGridMeterCurrentR(), bleGridRealTimeBean.getGridMeterCurrentS(), bleGridRealTimeBean.getGridMeterCurrentT()));
            items.add(InfoItem.displayFourColumnItem(String.format("%s(Hz)", getString(R.string.local_frequency)), bleGridRealTimeBean.getGridMeterFreqR(), bleGridRealTimeBean.getGridMeterFreqS(), bleGridRealTimeBean.getGridMeterFreqT()));
            items.add(InfoItem.displayFourColumnItem(String.format("%s(W)", getString(R.string.local_power)), bleGridRealTimeBean.getGridMeterPowerR(), bleGridRealTimeBean.getGridMeterPowerS(), bleGridRealTimeBean.getGridMeterPowerT()));
            items.add(InfoItem.displayFourColumnItem(String.format("%s(%%)", getString(R.string.local_power_factor_value)), bleGridRealTimeBean.getGridMeterPowerFactorR(), bleGridRealTimeBean.getGridMeterPowerFactorS(), bleGridRealTimeBean.getGridMeterPowerFactorT()));
            items.add(InfoItem.displayTwoColumnItem(String.format("%s(W)", getString(R.string.local_total_power)), bleGridRealTimeBean.getGridMeterTotalPower()));
        }

        gridMeterInfoAdapter.setList(items);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Checked in order: error code, timeout, then read replies; the first two stop the
            // batch and schedule a retry.
            if (receiveDataBean.isErrorCode()) {
                endReadData();
                time2ReadData();
                return;
            }

            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                endReadData();
                time2ReadData();
                return;
            }

            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, s -> {
                    // A null parsed reply is handled like an error: stop, then retry later.
                    if (s == null) {
                        endReadData();
                        time2ReadData();
                        return;
                    }

                    // R6 and C6 replies go through their own parsers; each branch refreshes the
                    // whole screen from the shared bean.
                    if (receiveDataBean.getFunKey().equals("readRealtimeData")) {
                        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                            AppLog.e("R6或者C6机型");
                            getBleGridRealTimeBean().setR6RealtimeData(true, receiveDataBean.getData());
                        } else {
                            AppLog.e("二代或者R5机型");
                            getBleGridRealTimeBean().setRealtimeData(receiveDataBean.getData());
                        }

                        refreshData(getBleGridRealTimeBean());

                        return;
                    }

                    if (receiveDataBean.getFunKey().equals("readRealtimeData2")) {
                        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                            getBleGridRealTimeBean().setC6RealTimeData(true, receiveDataBean.getData());
                        } else {
                            getBleGridRealTimeBean().parsePvStr(receiveDataBean.getData());
                        }

                        refreshData(getBleGridRealTimeBean());
                        return;
                    }

                    if (BleGridParam.GET_FUN_KEY_1.equals(receiveDataBean.getFunKey()) || BleGridParam.GET_FUN_KEY.equals(receiveDataBean.getFunKey())) {
                        // After the flag is parsed, the refresh updates the meter table
                        // visibility, and meter info is requested only when the flag shows
                        // support.
                        mViewModel.parseFunFlag(receiveDataBean.getData());

                        refreshData(getBleGridRealTimeBean());

                        if (mViewModel.isSupportGridMeter()) {
                            List<SendDataBean> sendDataBeans = new ArrayList<>();
                            sendDataBeans.add(new SendDataBean(BleGridParam.GET_METER_INFO, BleGridParam.GET_METER_INFO));

                            sendHelper.exReadData(sendDataBeans);
                        }
                        return;
                    }

                    if (BleGridParam.GET_METER_INFO.equals(receiveDataBean.getFunKey())) {
                        // Meter info is merged into the same bean, and the refresh rebuilds the
                        // meter rows from it.
                        getBleGridRealTimeBean().parseMeterInfo(receiveDataBean.getData());

                        refreshData(getBleGridRealTimeBean());
                        return;
                    }
                });
            }

        } catch (Exception e) {
            // Any parse or cast failure also ends the batch and schedules a retry, so polling
            // continues after bad data.
            endReadData();
            time2ReadData();
            AppLog.d(e.toString());
        }
    }

    private void refreshData(BleGridRealTimeBean bleGridRealTimeBean) {
        // Exceptions while rendering are only logged, and unlike failures in receive they schedule
        // no retry.
        if (bleGridRealTimeBean == null) {
            return;
        }

        try {
            pvListBeans.clear();
            // The bean fills the cleared list with its PV entries and returns it for the adapter.
            pvListAdapter.setData(bleGridRealTimeBean.getPvListBean(pvListBeans));

            mViewBinding.layoutRunInfo.tvAc1V.setText(Utils.checkEmpty(bleGridRealTimeBean.getAC1_V()));
            mViewBinding.layoutRunInfo.tvAc2V.setText(Utils.checkEmpty(bleGridRealTimeBean.getAC2_V()));
            mViewBinding.layoutRunInfo.tvAc3V.setText(Utils.checkEmpty(bleGridRealTimeBean.getAC3_V()));
            mViewBinding.layoutRunInfo.tvAc1A.setText(Utils.checkEmpty(bleGridRealTimeBean.getAC1_A()));
            mViewBinding.layoutRunInfo.tvAc2A.setText(Utils.checkEmpty(bleGridRealTimeBean.getAC2_A()));
            mViewBinding.layoutRunInfo.tvAc3A.setText(Utils.checkEmpty(bleGridRealTimeBean.getAC3_A()));
            mViewBinding.layoutRunInfo.tvAc1Hz.setText(Utils.checkEmpty(bleGridRealTimeBean.getAC1_Hz()));
            mViewBinding.layoutRunInfo.tvAc2Hz.setText(Utils.checkEmpty(bleGridRealTimeBean.getAC2_Hz()));
            mViewBinding.layoutRunInfo.tvAc3Hz.setText(Utils.checkEmpty(bleGridRealTimeBean.getAC3_Hz()));
            mViewBinding.layoutRunInfo.tvPowerToday.setText(Utils.checkEmpty(bleGridRealTimeBean.getTodayEnergy()));
            mViewBinding.layoutRunInfo.tvPowerNow.setText(Utils.checkEmpty(bleGridRealTimeBean.getCurrentPower()));
            mViewBinding.layoutRunInfo.tvPowerTotal.setText(Utils.checkEmpty(bleGridRealTimeBean.getTotalEnergy()));
            // The update time is the local clock at render time, not a time reported by the
            // device.
            mViewBinding.layoutRunInfo.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), Utils.getCurrentTime()));

            ((BleBasicInfoActivity) mContext).refreshGridStatus(bleGridRealTimeBean.getRunStatus());

            // If mContext is not a BleBasicInfoActivity, the cast above throws and the catch skips
            // this meter table update.
            showGridMeterInfoView(bleGridRealTimeBean);


        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void time2ReadData() {
        // Removing first keeps at most one pending poll; the delay is 30000 ms with the EMS module
        // logic and 5000 ms otherwise.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, EmsDataManager.getInstance().isEmsModuleLogic() ? 30000 : 5000);
    }

    private void endReadData() {
        // Clears the in-flight flag so the next poll or refresh can send again, then stops the
        // sender and cancels the pending poll.
        isReadingData = false;
        if (sendHelper != null) {
            sendHelper.stopSend();
        }
        hideProgress();
        handler.removeCallbacks(runnable);
    }

    /**
     * Reads only when visible and idle but re-posts itself either way, so polling repeats until
     * endReadData or onDestroyView removes it.
     */
    private final Runnable runnable = () -> {
        if (isVisibleToUser) {
            if (!isReadingData) {
                readDeviceData(false);
            }
        }
        time2ReadData();
    };

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts reading when the page is visible and loaded; pausing ends it.
        getRealData();
    }

    @Override
    public void onPause() {
        super.onPause();
        endReadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (sendHelper != null) {
            sendHelper.stopSend();
        }

        // Removes every pending poll so no callback runs against the destroyed view binding.
        handler.removeCallbacksAndMessages(null);
    }
}
