/*
 * Turns a tapped push notification into app navigation. onReceive reads the push type, message
 * type, jump type and the plant, device and report identifiers from the broadcast's extras, then
 * picks one RouteUtil target. The branches are tested in a fixed order, so jump type "5" wins over
 * any message type. If neither main activity is found, or the push type is unknown, gotoApp starts
 * the package's launcher activity instead.
 */
package com.norverio.esolarhome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.BaseApplication;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.R;
import com.norverio.main.activity.MainBActivity;
import com.norverio.main.activity.MainCActivity;

public class MessageBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored. Any extra may be missing, and every
        // comparison puts the constant first, so a null value falls through to a default branch
        // instead of throwing.
        if ("notification_fcm_click_action".equals(intent.getAction())) {
            String pushType = intent.getStringExtra("intent_push_type");
            String messageType = intent.getStringExtra("intent_message_type");
            String jumpType = intent.getStringExtra("intent_message_jump_type");
            String plantUid = intent.getStringExtra("intent_message_plant_uid");
            String deviceSn = intent.getStringExtra("intent_message_device_sn");
            String reportId = intent.getStringExtra("intent_message_report_id");
            // True when MainBActivity or MainCActivity is found for this package. When both checks
            // fail, the notification's target is dropped and only the launcher screen opens.
            boolean isAppFront = ActivityUtils.isActivityExists(
                    context.getPackageName(),
                    MainBActivity.class.getName()
            ) || ActivityUtils.isActivityExists(
                    context.getPackageName(),
                    MainCActivity.class.getName()
            );
            if (!isAppFront) {
                gotoApp();
                return;
            }
            // ALERT pushes open the alarm message list with fixed arguments and ignore the message
            // and jump types.
            if ("ALERT".equals(pushType)) {
                RouteUtil.forwardInstallerAlarmMessageList(1, null, null);
            } else if ("MSG".equals(pushType)) {
                // Checked before the message type, so jump type "5" opens the report from the top
                // activity for any messageType value.
                if ("5".equals(jumpType)) {
                    // Open the AI saving report detail
                    RouteUtil.forwardAiSavingReportDetail(ActivityUtils.getTopActivity(), plantUid, deviceSn, reportId);
                    return;
                } else if (String.valueOf(1).equals(messageType)) {
                    // SYSTEM
                    if ("1".equals(jumpType)) {
                        RouteUtil.forwardEditPlant(plantUid);
                    } else if ("2".equals(jumpType) && ActivityUtils.isActivityExists(
                            context.getPackageName(),
                            MainCActivity.class.getName())) {
                        // Jump type "2" reaches this line only when MainCActivity is found.
                        // Otherwise it falls through to the system message list.
                        RouteUtil.forwardMainC();
                        // Posted as a sticky event after forwarding, so a subscriber that
                        // registers after this post still receives GoInverterPageEvent(false).
                        EventBusUtil.postStickyEvent(new GoInverterPageEvent(false));
                    } else {
                        RouteUtil.forwardSystemMessage();
                    }
                } else if (String.valueOf(3).equals(messageType)) {
                    // SERVICE
                    RouteUtil.forwardMessageListActivity(Integer.parseInt(messageType), context.getString(R.string.common_message_service_message));
                } else if (String.valueOf(2).equals(messageType)) {
                    // ACTIVITY
                    RouteUtil.forwardMessageListActivity(Integer.parseInt(messageType), context.getString(R.string.common_message_activity_message));
                } else {
                    // Reached for message types other than "1", "2" and "3". In the "2" and "3"
                    // branches, parseInt cannot fail because messageType equals the tested digit;
                    // "3", for example, gives 3 with the service title.
                    RouteUtil.forwardMessageList();
                }
            } else {
                // Unknown or missing push types only bring the app forward.
                gotoApp();
            }
        }
    }

    /**
     * Uses the application context rather than the receiver's context. FLAG_ACTIVITY_NEW_TASK is
     * required when starting an activity from a non-Activity context.
     */
    private void gotoApp() {
        Intent launcherIntent =
                BaseApplication.getApplication().getPackageManager().getLaunchIntentForPackage(BaseApplication.getApplication().getPackageName());
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getApplication().startActivity(launcherIntent);
    }
}
