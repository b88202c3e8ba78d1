/*
 * Bridges Flutter and the native BLE layer in SendPlugin over two channels. Calls on the method
 * channel are dispatched by name in onMethodCall to SendPlugin. The event channel streams
 * SendPlugin's events back to Flutter as JSON strings. Attaching to the engine creates both
 * channels, the main-thread handler and the SendPlugin callback, while attaching to an activity
 * supplies the activity that scanning and connecting need. Events pass through updateMessage,
 * which posts them to the main thread and drops them while no Flutter listener holds the sink.
 */
package com.norverio.esolarhome.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.esolarhome.plugin.connection.SendPlugin;
import com.norverio.esolarhome.plugin.connection.utils.AppLog;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

public class CsBlePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    private MethodChannel channel;
    private EventChannel stateChannel;
    /**
     * Set while Flutter listens on the event channel and cleared on cancel; while it is null,
     * events are discarded.
     */
    private EventChannel.EventSink sink;
    private Context mContext;
    /**
     * Replaced on each attach or reattach and never cleared on detach, so scans and connects use
     * the most recent activity given.
     */
    private ActivityPluginBinding activityBinding;
    private Handler mainHandler;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Created before the SendPlugin callback is registered, so updateMessage always has a
        // handler to post to.
        mainHandler = new Handler(Looper.getMainLooper());

        // 处理来自 Flutter 的调用
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.norverio.flutter_project/ble");
        channel.setMethodCallHandler(this);

        // 处理来自 Native 主动发送的数据
        EventChannel.StreamHandler streamHandler = new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                sink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                sink = null;
            }
        };
        stateChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), "com.norverio.flutter_project/ble_event");
        stateChannel.setStreamHandler(streamHandler);

        mContext = flutterPluginBinding.getApplicationContext();

        // Every event from SendPlugin is serialised to JSON here before it reaches the event
        // channel.
        SendPlugin.getInstance().setCallback(bleEvent -> updateMessage(GsonUtils.toJson(bleEvent)));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        // Drops any queued event deliveries so none of them run after the engine has detached.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("startScan".equals(call.method)) {
            Number timeoutNumber = call.argument("timeout");
            // A Dart int can arrive as Integer or Long, so it is read as Number; when the argument
            // is absent, the timeout is 15000.
            long timeout = timeoutNumber != null ? timeoutNumber.longValue() : 15000;

            // Requires onAttachedToActivity to have run first; the result is handed to SendPlugin,
            // which is responsible for replying.
            SendPlugin.getInstance().startScan(activityBinding.getActivity(), timeout, result);
        } else if ("stopScan".equals(call.method)) {
            SendPlugin.getInstance().stopScan(mContext);
            result.success(true);
        } else if ("connect".equals(call.method)) {
            Integer connectType = call.argument("connectType");
            String name = call.argument("name");
            String key = call.argument("key");

            // Only connectType and a non-empty name are required, and key is passed on even when
            // null; a missing field answers false without connecting.
            if (connectType != null && !TextUtils.isEmpty(name)) {
                SendPlugin.getInstance().connectDevice(activityBinding.getActivity(), connectType, name, key, result);
            } else {
                result.success(false);
            }
        } else if ("disconnect".equals(call.method)) {
            SendPlugin.getInstance().disconnect();

            result.success(true);
        } else if ("negotiateSecurity".equals(call.method)) {
            SendPlugin.getInstance().negotiateSecurity();

            result.success(true);
        } else if ("sendData".equals(call.method)) {
            Object dataObj = call.argument("data");
            if (dataObj instanceof ArrayList) { // 处理传输过来host的字节数据型是List<Int>
                ArrayList<Integer> intList = (ArrayList<Integer>) dataObj;
                // Each int keeps only its low 8 bits, so 255 becomes -1 and 256 becomes 0, and a
                // null element becomes 0.
                byte[] sendData = new byte[intList.size()];
                for (int i = 0; i < intList.size(); i++) {
                    Integer intValue = intList.get(i);
                    sendData[i] = intValue != null ? intValue.byteValue() : 0;
                }

                SendPlugin.getInstance().sendData(sendData);
                result.success(true);
            } else {  // 默认处理传进一个byte[]
                // Reached when data is not a list, such as a Dart Uint8List, which arrives as
                // byte[]; a missing argument answers false.
                byte[] data = call.argument("data");
                if (data != null) {
                    SendPlugin.getInstance().sendData(data);
                    result.success(true);
                } else {
                    result.success(false);
                }
            }
        } else if ("sendUpgradeData".equals(call.method)) {
            // Upgrade payloads go through the same conversion and the same SendPlugin.sendData
            // call as the sendData branch.
            Object dataObj = call.argument("data");
            if (dataObj instanceof ArrayList) { // 处理传输过来host的字节数据型是List<Int>
                ArrayList<Integer> intList = (ArrayList<Integer>) dataObj;
                byte[] sendData = new byte[intList.size()];
                for (int i = 0; i < intList.size(); i++) {
                    Integer intValue = intList.get(i);
                    sendData[i] = intValue != null ? intValue.byteValue() : 0;
                }

                SendPlugin.getInstance().sendData(sendData);
                result.success(true);
            } else {  // 默认处理传进一个byte[]
                byte[] data = call.argument("data");
                if (data != null) {
                    SendPlugin.getInstance().sendData(data);
                    result.success(true);
                } else {
                    result.success(false);
                }
            }
        } else if ("requestDeviceWifiScan".equals(call.method)) {
            // No reply is sent here; the result is passed to SendPlugin, as in the two calls
            // below.
            SendPlugin.getInstance().requestDeviceWifiScan(result);
        } else if ("configDeviceWifi".equals(call.method)) {
            String ssid = call.argument("ssid");
            String password = call.argument("password");

            // ssid and password are forwarded without checks and may be null.
            SendPlugin.getInstance().configDeviceWifi(ssid, password, result);
        } else if ("requestDeviceStatus".equals(call.method)) {
            SendPlugin.getInstance().requestDeviceStatus(result);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    /**
     * activityBinding is left unchanged here until onReattachedToActivityForConfigChanges replaces
     * it.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
    }

    /**
     * activityBinding is not cleared here, so afterwards it still refers to the last attached
     * activity.
     */
    @Override
    public void onDetachedFromActivity() {
    }

    private void updateMessage(String message) {
        AppLog.i("message: " + message);
        // Checking before posting avoids queuing work when nobody is listening; such messages are
        // dropped, not buffered.
        if (sink != null) {
            mainHandler.post(() -> {
                // the stream may have been cancelled before this runs
                if (sink != null) {
                    sink.success(message);
                }
            });
        }
    }
}
