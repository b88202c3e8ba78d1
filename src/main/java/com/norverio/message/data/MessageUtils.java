/*
 * Static helpers for the message center: registering push tokens with the server, picking category
 * icons, opening a message's detail and marking messages read. There are two detail paths: one for
 * locally stored Message rows, which builds a signed web URL and then saves the read time locally,
 * and one for server MessageInfoBean items, which routes by style and a depiction key and then
 * marks the message read on the server. Both paths post MessageReadEvent so listeners can refresh
 * unread state, and every network call here ignores its result.
 */
package com.norverio.message.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewActivity;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.MessageInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.room.message.Message;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.message.R;

import java.util.HashMap;
import java.util.Map;

public class MessageUtils {

    /**
     * Sends each stored push token on its own; a missing token is skipped without affecting the
     * other, and results are ignored.
     */
    public static void uploadDeviceToken(Context context) {
        String deviceToken = Injection.shareData().getDeviceToken(context);
        if (!TextUtils.isEmpty(deviceToken)) {
            NetManager.getInstance().bindDeviceToken(deviceToken).startSub(new XYObserver<Object>(false) {
                @Override
                public void onSuccess(Object result) {

                }
            });
        }
        String deviceTokenJ = Injection.shareData().getJPushDeviceToken(context);
        if (!TextUtils.isEmpty(deviceTokenJ)) {
            if (!TextUtils.isEmpty(deviceTokenJ)) {
                NetManager.getInstance().saveUserFcmInfo(deviceTokenJ).startSub(new XYObserver<Object>(false) {
                    @Override
                    public void onSuccess(Object result) {

                    }
                });
            }
        }
    }


    /**
     * Only SERVICE and ALARM have their own icons; SYSTEM, ACTIVITY, AUTOMATED_LOG, NEW_FUNCTION
     * and unknown types all get the system icon.
     */
    public static int getMessageIcon(int type) {
        int iconId;
        switch (type) {
            case MessageCategoryType.SERVICE: {
                iconId = R.mipmap.message_icon_service;
                break;
            }
            case MessageCategoryType.ALARM: {
                iconId = R.mipmap.message_icon_alarm;
                break;
            }
            default: {
                iconId = R.mipmap.message_icon_system;
                break;
            }
        }
        return iconId;
    }

    /**
     * Only SYSTEM, ACTIVITY and SERVICE messages whose style is not SYSTEM_DEFAULT open a web
     * page; other categories do nothing here, but every message is still marked read locally
     * afterwards.
     */
    public static void goMessageDetailPage(Context context, Message data) {
        switch (data.categoryType) {
            case MessageCategoryType.SYSTEM:
            case MessageCategoryType.ACTIVITY:
            case MessageCategoryType.SERVICE:
                if (MessageStyleType.SYSTEM_DEFAULT != data.styleType) {
                    String url = ApiConstants.getInstance().getBaseUrl() + "app/msg/msgCenter/getMsgDetail";
                    Map<String, Object> map = new HashMap<>();
                    map.put("messageId", data.messageId);
                    map.put("tType", data.messageType);
                    map.put("lang", EnvironmentUtils.getNetLan());
                    map.put("appVersion", AppUtils.getAppVersionName());
                    map.put("platform", "Android");
                    map.put("appProjectName", "elekeeper");
                    // The parameters go through SaltEnCodeHelper before being joined, so the query
                    // string carries the encoded map rather than the raw values above.
                    Map<String, Object> encodeMap = SaltEnCodeHelper.toEncodeMap(map);
                    StringBuilder s = new StringBuilder();
                    for (Object key : encodeMap.keySet()) {
                        // Entries whose string form is empty are left out and the rest are trimmed
                        // and joined with &, e.g. {a=1, b=""} becomes a=1.
                        if (!TextUtils.isEmpty(String.valueOf(encodeMap.get(key)))) {
                            if (s.length() > 0) {
                                s.append("&");
                            }
                            s.append(key)
                                    .append("=")
                                    .append(String.valueOf(encodeMap.get(key)).trim());
                        }
                    }
                    WebViewActivity.launchFromMessage(context, url + "?" + s);
                }
                break;
        }
        readMessage(data);
    }

    /**
     * Keeps the first read time: readTime is set only while it is 0, so opening a message again
     * does not move it; the row is then written back and the event posted.
     */
    public static void readMessage(Message data) {
        if (0 == data.readTime) {
            data.readTime = TimeUtils.getNowMills();
        }

        Injection.message().insertMessage(data);
        EventBusUtil.postEvent(new MessageReadEvent());
    }

    /**
     * Only SYSTEM, ACTIVITY and SERVICE types navigate, and the SYSTEM_DEFAULT style never does;
     * the read check at the end runs for every type.
     */
    public static void goMessageDetailPage(Context context, MessageInfoBean data) {
        switch (data.getMessageType()) {
            case MessageCategoryType.SYSTEM:
            case MessageCategoryType.ACTIVITY:
            case MessageCategoryType.SERVICE:
                if (MessageStyleType.SYSTEM_DEFAULT != data.getStyleType()) {
                    if (data.getStyleType() == MessageStyleType.DEVICE_OFFLINE
                            || data.getStyleType() == MessageStyleType.GENERATION_ANOMALY
                            || data.getStyleType() == MessageStyleType.LOW_VOLTAGE_WARNING
                            || data.getStyleType() == MessageStyleType.CARD_EXPIRATION_1
                            || data.getStyleType() == MessageStyleType.CARD_EXPIRATION_2
                            || data.getStyleType() == MessageStyleType.LOW_ENERGY_ABNORMAL_NOT_OWNER
                            || data.getStyleType() == MessageStyleType.BATTERY_LOW_VOLT_ABNORMAL_NOT_OWNER
                            || data.getStyleType() == MessageStyleType.DEVICE_OFFLINE_NOT_OWNER
                    ) {
                        // These eight reminder styles open the in-app system message detail by
                        // title and id, without looking at outside or the depiction.
                        RouteUtil.forwardSystemMessageDetail(data.getMessageTitle(), data.getId());
                    } else {
                        // With outside 0 the messageDepiction acts as a route key; a key not
                        // matched below, or an outside value other than 0 and 1, leaves the user
                        // where they are.
                        if (data.getOutside() == 0) {  // 内部跳转
                            if ("AiSavingIntroduce".equals(data.getMessageDepiction())) {
                                AboutUsInfoBean infoBean = Injection.aboutUsData().getAboutUsData().getValue();
                                // When the about-us data is not loaded yet, this tap only starts
                                // fetching it and does not navigate.
                                if (infoBean != null) {
                                    RouteUtil.forwardAiSavingIntroduce("", infoBean.getAiSavingGuidePageUrl(), infoBean.getAiSavingGuidePageName(), true);
                                } else {
                                    AboutUsUtil.getAboutUsInfo();
                                }
                            } else if ("MyNetworkCard".equals(data.getMessageDepiction())) {
                                RouteUtil.forwardMyNetCard();
                            } else if ("ExtendedWarrantyFail".equals(data.getMessageDepiction())) {
                                RouteUtil.forwardUploadExtendWarranty(2, data.getDevicePromotionId());
                            } else if ("ExtendedWarrantyPass".equals(data.getMessageDepiction())) {
                                RouteUtil.forwardWarrantyDetail(data.getDeviceSn());
                            } else if ("ExtendedWarrantyUnderReview".equals(data.getMessageDepiction())) {
                                RouteUtil.forwardUploadExtendRecord();
                            } else if ("SetPowerPrice".equals(data.getMessageDepiction())) {  //电价设置
                                if (!TextUtils.isEmpty(data.getPlantUid())) {
                                    RouteUtil.forwardSetPowerPrice(data.getPlantUid());
                                }
                            } else if ("PlantHomepage".equals(data.getMessageDepiction())) {  //电站首页
                                if (!TextUtils.isEmpty(data.getPlantUid())) {
                                    // The selected plant is changed only when it differs, then the
                                    // main screen is opened and GoPlantHomeEvent is posted.
                                    String value = Injection.shareData().getSelectedPlantUid().getValue();
                                    if (!data.getPlantUid().equals(value)) {
                                        Injection.shareData().setSelectPlantUid(data.getPlantUid());
                                    }
                                    RouteUtil.forwardMainC();
                                    EventBusUtil.postEvent(new GoPlantHomeEvent());
                                }
                            } else if ("ReportDetail".equals(data.getMessageDepiction())) {  //报告详情
                                String reportId = data.getReportId();
                                // The record id passed to the report detail comes from the
                                // message's deviceSn field.
                                String recordId = data.getDeviceSn();
                                String plantId = data.getPlantUid();
                                RouteUtil.forwardAiSavingReportDetail(ActivityUtils.getTopActivity(), plantId, recordId, reportId);
                            }

                        } else if (data.getOutside() == 1) { //外部跳转

                            // For external links the depiction is the URL, passed through
                            // getParamUrl; hideNavbar 1 picks the launch overload with a boolean
                            // argument, any other value the one with an empty string argument.
                            if (data.getHideNavbar() == 1) {  //隐藏导航栏
                                WebViewManager.launch(context, WebViewManager.getParamUrl(data.getMessageDepiction()), true, true);
                            } else {
                                WebViewManager.launch(context, WebViewManager.getParamUrl(data.getMessageDepiction()), "", true);
                            }
                        }


                    }

                }
                break;
        }
        // Only unread (0) server messages are marked read, so opening an already read one sends no
        // request.
        if (data.getReadStatus() == 0) {
            setMessageRead(data);
        }
    }

    public static void setMessageRead(MessageInfoBean data) {
        MessageUtils.markPrivateMsgAsReadOrDel(MessageStatusType.READ, data.getMessageType(), data.getId());
        // The event is posted 500 ms later on the main looper; the delay is fixed and not tied to
        // the server reply.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.postEvent(new MessageReadEvent());
            }
        }, 500);
    }

    /**
     * The result is ignored and the fourth argument is always null; markPrivateMsgAsReadOrDel
     * below makes the same call for private messages.
     */
    public static void markGroupMsgAsReadOrDel(int messageStatus, int messageType, String id) {
        NetManager.getInstance().markGroupMsgAsReadOrDel(messageStatus, messageType, id, null)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {

                    }
                });
    }

    public static void markPrivateMsgAsReadOrDel(int messageStatus, int messageType, String id) {
        NetManager.getInstance().markPrivateMsgAsReadOrDel(messageStatus, messageType, id, null)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {

                    }
                });
    }

}
