package com.norverio.connection.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.wifi.event.NetworkStateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns connectivity change broadcasts into NetworkStateEvent posts on the default EventBus.
 * onReceive passes every intent to isConnection, which ignores all actions except
 * CONNECTIVITY_ACTION.
 */
public class NetWorkReceiver extends BroadcastReceiver {

    private static final String TAG = "NetWorkReceiver";

    /**
     * One event object is reused and changed for every post, so a subscriber that keeps the
     * reference will see later states.
     */
    private NetworkStateEvent networkStateEvent = new NetworkStateEvent();

    @Override
    public void onReceive(Context context, Intent intent) {
        isConnection(intent, context);
    }

    /**
     * 检查wifi是否打开
     */
    private void isOpenWifi(Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            //这个监听wifi的打开与关闭，与wifi的连接无关
            switch (intent.getIntExtra( WifiManager.EXTRA_WIFI_STATE, 0 )) {
                // wifi状态未知
                case WifiManager.WIFI_STATE_UNKNOWN:
                    AppLog.d("wifiState:wifi未知状态！");
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    AppLog.d("wifiState:wifi正在关闭！");
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    AppLog.d("wifiState:wifi关闭！");
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    AppLog.d("wifiState:wifi正在打开！");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    AppLog.d("wifiState:wifi打开！");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 判断wifi是否连接上
     *
     * @param intent 意图
     */
    private void isConnectionWifi(Intent intent) {
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra( WifiManager.EXTRA_NETWORK_INFO );
            // Intents without network info are ignored.
            if (networkInfo != null) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    try {
                        // If the operate-time save or the device lookup throws, the catch stops it
                        // escaping the receiver, and the connected log line is skipped.
                        RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn(),2);
                        AppLog.d("isConnected:"+"isWifi:"+"true");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppLog.d("isConnected:"+"isWifi:"+false);
                }
            }
        }
    }

    /**
     * 判断是否有网络
     */
    private void isConnection(Intent intent, Context context) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            // An active network that is connected but is neither Wi-Fi nor mobile (for example
            // Ethernet) posts nothing, so subscribers keep the last state.
            if (activeNetworkInfo != null){
                if(!activeNetworkInfo.isConnected()) {
                    AppLog.d("当前没有网络连接，请确保你已经打开网络1 ");
                    networkStateEvent.setNetState( LocalConstants.NO_CONNECTION );
                    EventBus.getDefault().post( networkStateEvent);
                }else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                    AppLog.d("当前WiFi连接可用 ");
                    networkStateEvent.setNetState( LocalConstants.WIFI );
                    EventBus.getDefault().post( networkStateEvent);
                }else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                    AppLog.d("当前移动网络连接可用 ");
                    networkStateEvent.setNetState( LocalConstants.MOBILE );
                    EventBus.getDefault().post( networkStateEvent);
                }
            }else {

                AppLog.d("当前没有网络连接，请确保你已经打开网络2 ");
                networkStateEvent.setNetState( LocalConstants.NO_CONNECTION );
                EventBus.getDefault().post( networkStateEvent);
            }
        }
    }

}
