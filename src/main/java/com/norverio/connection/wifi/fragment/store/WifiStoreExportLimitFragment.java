/*
 * Shows and edits a storage device's anti-backflow (export limit) setting over Wi-Fi. Loading
 * sends a query for the enable flag, and its reply triggers a second query for the power limit;
 * replies arrive as EventBus events keyed by the same strings the requests use. Saving with the
 * limit on writes the power limit first, and that write's reply then triggers the enable-flag
 * write; saving with it off writes only the flag. The enable flag is the shared state that the
 * query reply, the popup and the save path all read and change.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentBleStoreExportLimitLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreExportLimitFragment extends BaseFragment<FragmentBleStoreExportLimitLibBinding> implements ListItemPopView.OnItemClickListener {

    private ListItemPopView listItemPopView;

    /**
     * Set from the query reply or by picking in the popup; it decides which UI rows show and which
     * save path runs.
     */
    private boolean preventReverseFlowEnable;
    /**
     * Filled by checkData from the input box and read by setFeedCtrlPower, so checkData must run
     * first.
     */
    private String powerNumber;
    /**
     * Refilled on every status click so the popup always holds exactly the open and close entries,
     * in that order.
     */
    private List<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Inclusive upper bound for the typed power, set on each save check.
     */
    private int powerMax;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be registered before getExportData sends the query, or the reply event would be
        // missed; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_electric_meter);
        getExportData();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; the progress dialog from getExportData shows the
            // loading instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getExportData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvLimitStatus, this::onBind2Click);
    }


    private void getExportData() {
        showProgress(R.string.local_is_loading);
        // Only the enable-flag query is sent here; the power-limit query follows from its reply
        // handler.
        WifiDataController.getInstance().sendWifiInstructions("STORE_GET_PreventReverseFlow_enable_KEY", "010336350001");
    }

    /**
     * isShowLoading is false when this is chained after a power-limit write, whose loading dialog
     * is still open.
     */
    private void setExportData(boolean isShowLoading) {
        if (isShowLoading) {
            showProgress(R.string.local_is_setting);
        }
        // Enabled gives "0001", disabled "0000", appended to the fixed write prefix.
        String instructionsStatus = preventReverseFlowEnable ? "0001" : "0000";
        String instructions = "01103635000102".concat(instructionsStatus);
        WifiDataController.getInstance().sendWifiInstructions("STORE_SET_PreventReverseFlow_enable_KEY", instructions);
    }

    private void setFeedCtrlPower() {
        try {
            showProgress(R.string.local_is_setting);
            if (DeviceTypeUtil.isStoreH2()) {
                if (TextUtils.isEmpty(powerNumber)) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return;
                }
                // H2 models scale the typed power by 1000 over the subtype number with integer
                // division: typed 3000 and subtype 6000 give 3000000 / 6000 = 500; typed 1 gives
                // 1000 / 6000 = 0.
                int value = (Integer.parseInt(powerNumber) * 1000) / Integer.parseInt(WifiDataController.getInstance().getStoreDeviceInfoBean().getSubType());
                AppLog.d("powerNumber:" + powerNumber);
                AppLog.d("BleDataManager.getInstance().getBleDeviceInfo().getSubType():" + WifiDataController.getInstance().getStoreDeviceInfoBean().getSubType());
                AppLog.d("value:" + value);
                String instructions = "0110365A000102" + LocalUtils.tenTo16(String.valueOf(value));
                WifiDataController.getInstance().sendWifiInstructions("STORE_SET_FeedCtrlPowerLimit_KEY", instructions);
            } else {
                // Other models send the typed number unscaled, converted by tenTo16.
                String instructions = "01103279000102" + LocalUtils.tenTo16(powerNumber);
                WifiDataController.getInstance().sendWifiInstructions("STORE_SET_FeedCtrlPowerLimit_KEY", instructions);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        // Row 0 is "open" with value "1" and row 1 is "close" with value "0"; the current flag
        // picks which row starts selected.
        if (stringList != null) {
            stringList.clear();
            stringList.add(new DataCommonBean(getString(R.string.local_energy_open), "1"));
            stringList.add(new DataCommonBean(getString(R.string.local_energy_close), "0"));
            showModeListView(preventReverseFlowEnable ? 0 : 1);
        }
    }

    public void onBind5Click(View view) {
        checkData();
    }

    /**
     * Runs on save; the limit is checked and written only while the flag is on, and otherwise only
     * the flag is sent.
     */
    private void checkData() {
        try {
            if (preventReverseFlowEnable) {
                powerNumber = mViewBinding.etPowerNumber.getText().toString().trim();
                if (TextUtils.isEmpty(powerNumber)) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return;
                }
                // Non-numeric input throws here and lands in the catch, which shows the error
                // toast.
                int power = Integer.parseInt(powerNumber);
                if (DeviceTypeUtil.isStoreH2()) {
                    powerMax = Integer.parseInt(WifiDataController.getInstance().getStoreDeviceInfoBean().getSubType());
                } else {
                    powerMax = 6000;
                }
                // Both ends are allowed: with powerMax 6000, 6000 passes and 6001 shows the
                // over-range toast.
                if (power >= 0 && power <= powerMax) {
                    setFeedCtrlPower();
                } else {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                }
            } else {
                setExportData(true);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        }


    }

    private void showModeListView(int position) {
        if (stringList == null || stringList.isEmpty()) return;
        // The popup is built once and reused on later clicks; only the selection and listener are
        // reset.
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, stringList);
        }
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);
        listItemPopView.show(mContext.findViewById(R.id.ll_root));
    }

    @Override
    public void onItemClick(int position, DataCommonBean prompt) {
        // Only the local flag and the visible rows change here; nothing reaches the device until
        // save.
        preventReverseFlowEnable = (position == 0);
        if (position == 0) {
            mViewBinding.tvLimitStatus.setText(R.string.local_energy_open);
            mViewBinding.llType.setVisibility(View.VISIBLE);
            mViewBinding.llPowerContent.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mViewBinding.tvLimitStatus.setText(R.string.local_energy_close);
            mViewBinding.llType.setVisibility(View.GONE);
            mViewBinding.llPowerContent.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            switch (event.getDataType()) {
                case "STORE_GET_PreventReverseFlow_enable_KEY":
                    // Takes the four characters from index 6 of the reply and converts them from
                    // hex to decimal; "1" means enabled.
                    String isEnable = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    AppLog.d("收到防逆流是否使能:" + isEnable);
                    preventReverseFlowEnable = "1".equals(isEnable);
                    AppLog.d("是否有打开防逆流：" + preventReverseFlowEnable);
                    mViewBinding.tvLimitStatus.setText(preventReverseFlowEnable ? R.string.local_energy_open : R.string.local_energy_close);
                    mViewBinding.llType.setVisibility(preventReverseFlowEnable ? View.VISIBLE : View.GONE);
                    mViewBinding.llPowerContent.setVisibility(preventReverseFlowEnable ? View.VISIBLE : View.GONE);
                    // The limit query is sent only after the flag reply, so the progress dialog
                    // stays up until the second reply arrives.
                    if (DeviceTypeUtil.isStoreH2()) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_GET_FeedCtrlPowerLimit_KEY", "0103365A0001");
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_GET_FeedCtrlPowerLimit_KEY", "010332790001");
                    }
                    break;
                case "STORE_GET_FeedCtrlPowerLimit_KEY":// 查询防逆流功率
                    hideProgress();
                    String value = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    AppLog.d("收到防逆流功率控制:" + value);
                    try {
                        if (DeviceTypeUtil.isStoreH2()) {
                            // Reverses the H2 write scaling: raw 500 with subtype 6000 gives 500 *
                            // 6000 / 1000 = 3000; the range hint shows [0 - 6000].
                            int powerLimit = (Integer.parseInt(value) * Integer.parseInt(WifiDataController.getInstance().getStoreDeviceInfoBean().getSubType())) / 1000;
                            mViewBinding.etPowerNumber.setText(String.valueOf(powerLimit));
                            mViewBinding.tvDataOverage.setText(String.format("[0 - %s]", WifiDataController.getInstance().getStoreDeviceInfoBean().getSubType()));
                        } else {
                            mViewBinding.etPowerNumber.setText(value);
                        }
                    } catch (Exception e) {
                        AppLog.e(e.toString());
                    }
                    break;
                case "STORE_SET_PreventReverseFlow_enable_KEY":// 是否使能防逆流
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
                // The progress dialog opened by setFeedCtrlPower stays up until the flag write's
                // reply hides it.
                case "STORE_SET_FeedCtrlPowerLimit_KEY":
                    // after the power limit is written, write the enable flag without a new loading dialog
                    setExportData(false);
                    break;
            }
            // Checked outside the switch so any timed-out request, get or set, still closes the
            // progress dialog.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
