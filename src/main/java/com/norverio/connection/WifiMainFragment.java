/*
 * Shows the local Wi‑Fi connection screen for a device. Each time the screen resumes it sends a
 * route query through the Wi‑Fi controller. The reply arrives as a WifiRouterEvent, which fills in
 * the serial number and connection type, loads MenuMainFragment into the child container and
 * updates the route-configuration row. EventBus and a network receiver are registered in initView
 * and released in onDestroy, which also stops the UDP service. Network-state events compare the
 * current SSID with the connected device name and offer Wi‑Fi settings when they differ. Both the
 * back button and the back arrow lead to a confirmation dialog that clears controller state and
 * finishes the host activity.
 */
package com.norverio.connection;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.common.event.RefreshMenuMainEvent;
import com.norverio.connection.databinding.FragmentWifiMainLibBinding;
import com.norverio.connection.net.presenter.CloudMenuPresenter;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.NetWorkReceiver;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.WifiService;
import com.norverio.connection.wifi.activity.WifiConfigActivity;
import com.norverio.connection.wifi.event.NetworkStateEvent;
import com.norverio.connection.wifi.event.WifiRouterEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiMainFragment extends BaseFragment<FragmentWifiMainLibBinding> {
    private BleAcDeviceInfoBean acDeviceInfoBean;

    private BleStoreDeviceInfoBean storeDeviceInfoBean;

    /**
     * Created on first use and reused by every exit confirmation; dismissed in onDestroy if it
     * exists.
     */
    private GoodAlertDialog goodAlertDialog;

    private List<LocalListBean> listBeen = new ArrayList<>();


    private boolean isFirst = true;
    private String safeType;


    private CloudMenuPresenter cloudMenuPresenter;
    /**
     * Kept so that onDestroy can unregister the same receiver instance that initView registered.
     */
    private NetWorkReceiver mNetWorkReceiver;


    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_local_connection);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutBasicInfo.ivJump.setVisibility(View.INVISIBLE);
        // The route row stays hidden until the first route reply arrives; refreshRuter is what
        // makes it visible.
        mViewBinding.rlConfigWifi.setVisibility(View.GONE);


        // Paired with unregister in onDestroy; without this registration the route, refresh and
        // network-state subscribers below never receive events.
        EventBus.getDefault().register(this);
        mNetWorkReceiver = WiFiManager.registerNetWorkReceiver(requireContext());
        // The callback is tied to this fragment's lifecycle, so while the fragment is active,
        // system back opens the exit confirmation instead of leaving directly.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showConfirmDialog(1);
            }
        });
    }


    /**
     * Runs on every route reply, so the copy listener is applied again and the menu fragment is
     * replaced each time. Any exception, for example from absent BLE device info, is logged, shows
     * a data-error toast and finishes the host activity.
     */
    private void initData() {
        try {
            mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, view -> {
                // The serial number is fetched again at click time rather than taken from the
                // label text.
                ClipboardUtils.copyText(BleDataManager.getInstance().getBleDeviceInfo().getSn());
                ToastUtils.showShort(R.string.local_copy_success);
            });
            mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getBleDeviceInfo().getSn()));
            mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s", getString(R.string.local_wifi_connection), WiFiManager.getConnectedDeveceTypeName()));


            Fragment menuMainFragment = new MenuMainFragment();
            // replace swaps out whatever child fragment holds the container, so repeated route
            // replies do not stack menu fragments.
            FragmentUtils.replace(getChildFragmentManager(), menuMainFragment, R.id.fragment_container_view_tag);

        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
            mContext.finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Querying on every resume, including the return from WifiConfigActivity, keeps the route
        // status current after the user configures it.
        readData();
    }

    private void readRuterData() {
        isFirst = true;
        String cmd = "UDP_GRID_ROUTE_REFRESH";
        String value = "010381CE0001"; //路由

        WifiDataController.getInstance().sendWifiInstructions(cmd, value);
    }

    /**
     * The answer to this command comes back as a WifiRouterEvent and is handled by
     * onGridRouterEvent; isFirst is reset before every send.
     */
    private void readData() {
        isFirst = true;
        String cmd = "UDP_GRID_ROUTE";
        String value = "010381CE0001"; //路由
        WifiDataController.getInstance().sendWifiInstructions(cmd, value);
    }

    //设置点击监听器
    @Override
    public void setListener() {
        super.setListener();
        // Debouncing drops quick repeat taps, so one tap gives one dialog or one config launch.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.rlConfigWifi, this::onBind2Click);
    }

    public void onBind1Click(View view) {
        showConfirmDialog(1);
    }


    public void onBind2Click(View view) {
        WifiConfigActivity.launch(mContext, 1);
    }


    /**
     * Lets other screens request a fresh route query by posting a RefreshMenuMainEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMenuMainEvent(RefreshMenuMainEvent event) {
        readData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGridRouterEvent(WifiRouterEvent event) {
        // initData runs first so the header and menu are in place by the time the route row is
        // shown.
        initData();
        refreshRuter(event.getData());
    }

    /**
     * If the converted reply data does not equal the string "0", the row reports that no route is
     * configured and offers to configure one. Otherwise it reports a configured route and offers
     * reconfiguration.
     */
    private void refreshRuter(String data) {
        mViewBinding.rlConfigWifi.setVisibility(View.VISIBLE);
        if (!"0".equals(LocalUtils.unit16TO10_int(data))) {
            mViewBinding.configWifiStatus.setText(R.string.local_routing_not_currently_configured);
            mViewBinding.tvJumpConfig.setText(R.string.local_to_configure);
        } else {
            mViewBinding.configWifiStatus.setText(R.string.local_configured_routing);
            mViewBinding.tvJumpConfig.setText(R.string.local_route_reconfiguration);
        }
    }


    /**
     * Confirming clears the controller's grid data and its other state before finishing the host
     * activity; cancelling only closes the dialog.
     */
    private void showConfirmDialog(int type) {

        // The same dialog object is rebuilt through builder() on every call, so repeated back
        // presses reuse one instance.
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(requireContext());
        }
        goodAlertDialog.builder()
                .setMsg(R.string.local_device_info_exit_the_connection)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                        WifiDataController.getInstance().clearGrid();
                        WifiDataController.getInstance().clear();
                        mContext.finish();
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodAlertDialog.dismiss();
                    }
                }).show();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the UDP service that carries the route queries once the screen is destroyed.
        WifiService.getInstance().stopUDP();
        if (goodAlertDialog != null) {
            goodAlertDialog.dismiss();
        }

        // Passes the receiver stored in initView so that exactly that registration is removed.
        WiFiManager.unRegisterNetWork(requireContext(), mNetWorkReceiver);
    }


    /**
     * Tracked so that each network event closes the previous notice before it may open a new one,
     * which keeps notices from piling up.
     */
    private GoodAlertDialog wifiNoticeDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent networkStateEvent) {
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
        try {
            AppLog.d("getWifiSSID=" + WifiDataController.getInstance().getWifiSSID());
            AppLog.d("WiFiManager.getConnectedDeveceTypeName()=" + WiFiManager.getConnectedDeveceTypeName());
            // A notice appears only when the SSID differs from the connected device name. An
            // exception anywhere in this check, such as a null SSID, is logged and no dialog is
            // shown.
            if (!WifiDataController.getInstance().getWifiSSID().equals(WiFiManager.getConnectedDeveceTypeName())) {

                // Built on the activity that ActivityManager reports as current, which need not be
                // this fragment's host.
                wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                        .setMsg(R.string.local_the_current_wifi_is_not_available)
                        .setAutoDissmiss(true)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton(R.string.local_cancel, v -> {
                        })
                        .setPositiveButton(R.string.local_setting, v -> {
                            // The settings button opens the system Wi‑Fi settings; the cancel
                            // handler is empty.
                            WiFiManager.gotoWifiSettings(requireContext());
                        });
                wifiNoticeDialog.show();
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

    }

}
