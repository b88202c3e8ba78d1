/*
 * Receives Firebase Cloud Messaging pushes and turns each one that carries a notification part
 * into a local notification. onMessageReceived reads the routing fields from the data part and
 * hands them, with the title and body, to sendNotification. sendNotification packs them into a
 * broadcast intent that fires when the notification is tapped. The INTENT_ constants are the extra
 * keys under which those fields travel, so a receiver of FCM_MESSAGE_CLICK_ACTION must read them
 * with the same keys. Every notification uses one fixed ID and one request code, so a new push
 * replaces the one already shown.
 */
package com.norverio.main.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norverio.common.BaseApplication;
import com.norverio.common.R;

public class MyFirebaseMessageService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "notification_channel_id_fcm";
    public static final int FCM_NOTIFICATION_ID = 10001;
    /**
     * With the same action and FLAG_UPDATE_CURRENT, this fixed request code makes each push
     * rewrite the extras of a single PendingIntent instead of creating one per push.
     */
    public static final int BUTTON_REQUEST_CODE = 10002;
    public static final String FCM_MESSAGE_CLICK_ACTION = "notification_fcm_click_action";//action, 点击消息作用

    /**
     * 推送消息类型
     */
    public static final String INTENT_PUSH_TYPE = "intent_push_type";
    /**
     * 推送消息类型: ALERT 警报; MSG 消息
     */
    public static final String PUSH_TYPE_ALERT = "ALERT";
    public static final String PUSH_TYPE_MSG = "MSG";
    /**
     * 消息类型
     */
    public static final String INTENT_MESSAGE_TYPE = "intent_message_type";
    /**
     * 信息跳转类型
     */
    public static final String INTENT_MESSAGE_JUMP_TYPE = "intent_message_jump_type";
    public static final String INTENT_MESSAGE_PLANT_UID = "intent_message_plant_uid";
    public static final String INTENT_MESSAGE_DEVICE_SN = "intent_message_device_sn";
    public static final String INTENT_MESSAGE_REPORT_ID = "intent_message_report_id";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        //收到的消息
        String type = null;//推送消息类型
        String messageType = null;
        String plantUid = null, jumpType = null;
        String deviceSn = null, reportId = null;
        String title = null, body = null;
        // A key that is absent from the data map comes back null and is forwarded as a null extra.
        // Without any data, all six fields stay null.
        if (remoteMessage.getData().size() > 0) {//服务器端获取data
            type = remoteMessage.getData().get("type");
            messageType = remoteMessage.getData().get("msgType");
            jumpType = remoteMessage.getData().get("jumpType");
            plantUid = remoteMessage.getData().get("plantUid");
            deviceSn = remoteMessage.getData().get("deviceSn");
            reportId = remoteMessage.getData().get("reportId");
        }
        // Only messages with a notification part post anything. A data-only message is read and
        // then dropped.
        if (remoteMessage.getNotification() != null) {//服务器端获取数据
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            sendNotification(title, body, type, messageType, plantUid, jumpType, deviceSn, reportId);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    private void sendNotification(String title, String body, String type, String messageType,
                                  String plantUid, String jumpType, String deviceSn, String reportId) {
        Intent intent = new Intent(FCM_MESSAGE_CLICK_ACTION);
        // Setting the package limits the broadcast to receivers inside this app.
        intent.setPackage(BaseApplication.getApplication().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_PUSH_TYPE, type);
        intent.putExtra(INTENT_MESSAGE_TYPE, messageType);
        intent.putExtra(INTENT_MESSAGE_JUMP_TYPE, jumpType);
        intent.putExtra(INTENT_MESSAGE_PLANT_UID, plantUid);
        intent.putExtra(INTENT_MESSAGE_DEVICE_SN, deviceSn);
        intent.putExtra(INTENT_MESSAGE_REPORT_ID, reportId);

        //Android 12后要加FLAG_IMMUTABLE或FLAG_MUTABLE
        PendingIntent pendingIntent = PendingIntent.getBroadcast(BaseApplication.getApplication(),
                BUTTON_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.common_ic_launcher)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, and on those versions a notification on an
        // unregistered channel is not shown. The channel is therefore created on every push, and
        // creating an ID that already exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.common_main_setting_message_push);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(FCM_NOTIFICATION_ID, notificationBuilder.build());
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
