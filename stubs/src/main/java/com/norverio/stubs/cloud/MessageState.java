// Part of the cloud stand-in server: what the message and module calls keep (data cards, card orders, invoice addresses).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages and alarms live on the accounts (CloudState.Account.messages / alarms); this holds the
 * IoT data cards and their recharge orders by userId.
 */
public final class MessageState {
    /** Data cards by userId (ExpiredCard fields). */
    public final Map<String, List<JsonObject>> cards = new HashMap<>();
    /** Card recharge orders by userId (MyOrderDetail fields); orderStatus 0 unpaid, 1 paid, 2 completed. */
    public final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** Plant reports (GetPlantReportResponse fields, plus id); reportType 1 year, 2 month, others finer. */
    public final List<JsonObject> reports = new ArrayList<>();
    /** New-function (app version) messages, newest last (VersionListBean fields but readStatus). */
    public final List<JsonObject> versions = new ArrayList<>();
    /** Automation (smart scene) action logs by userId: at "yyyy-MM-dd HH:mm", deviceName, action, actionResult. */
    public final Map<String, List<JsonObject>> autoLogs = new HashMap<>();
    /** Data packages on sale (DataRechargeYearPrice fields: cardType, year, price). */
    public final List<JsonObject> packages = new ArrayList<>();
    /** Invoice addresses by userId (InvoiceAddr fields: id, userName, userPhone, detailedAddr). */
    public final Map<String, List<JsonObject>> addresses = new HashMap<>();
    /** The merchant's WeChat Pay app id and partner id, which prepaid orders carry (configuration). */
    public volatile String wechatAppId = "wx-stand-in-app";
    public volatile String wechatPartnerId = "stand-in-merchant";
    private int next = 1;

    public synchronized void addPackage(int cardType, int year, String price) {
        packages.add(Reply.obj("cardType", cardType, "year", year, "price", price));
    }

    public synchronized JsonObject addAutoLog(CloudState.Account account, String at, String deviceName, String action, boolean done) {
        JsonObject l = Reply.obj("at", at, "deviceName", deviceName, "action", action, "actionResult", done ? 1 : 0);
        autoLogs.computeIfAbsent(account.userId, k -> new ArrayList<>()).add(l);
        return l;
    }

    public synchronized JsonObject addVersion(String appVersion, String title, String richText) {
        JsonObject v = Reply.obj("id", "V" + next++, "appVersion", appVersion, "title", title, "richText", richText,
                "showMsgList", 1, "platform", "android", "createDate", "2024-01-04 10:00:00");
        versions.add(v);
        return v;
    }

    /** A report of the plant; isCompleted 1 once it has been made. */
    public synchronized JsonObject addReport(String plantUid, String time, int reportType, boolean completed) {
        JsonObject r = Reply.obj("id", "R" + next++, "plantUid", plantUid, "time", time, "reportType", reportType,
                "isCompleted", completed ? 1 : 0);
        reports.add(r);
        return r;
    }

    /** A private message of the account (MessageInfoBean fields), unread; made (createDate) when it was sent. */
    public synchronized JsonObject addMessage(CloudState.Account account, int messageType, int styleType, String title, String content) {
        String sent = String.format("2024-01-%02d 10:00:00", Math.min(28, next + 1));
        JsonObject m = Reply.obj("id", "MSG" + next++, "messageType", messageType, "styleType", styleType,
                "messageTitle", title, "messageContent", content, "readStatus", 0, "sendTime", sent, "createDate", sent);
        account.messages.add(m);
        return m;
    }

    /**
     * A message about a device of the account's plant, of what happened at occurTime (for style 6,
     * a device gone offline, the time of its last data); the answers name the plant.
     */
    public synchronized JsonObject addDeviceMessage(CloudState.Account account, int messageType, int styleType, String title,
                                                    String content, String plantUid, String deviceSn, String occurTime) {
        JsonObject m = addMessage(account, messageType, styleType, title, content);
        m.addProperty("plantUid", plantUid);
        m.addProperty("deviceSn", deviceSn);
        m.addProperty("occurTimeStr", occurTime);
        return m;
    }

    /** An open alarm (alarmCommonState 1; 3 disabled, 4 closed by hand) of a device in a plant (AlarmMessageBean and GetAlarmInfoResponse fields). */
    public synchronized JsonObject addAlarm(CloudState.Account account, String plantUid, String deviceSn, String alarmName,
                                            int alarmLevel, String solutions) {
        JsonObject a = Reply.obj("alarmID", "AL" + next++, "plantUid", plantUid, "deviceSn", deviceSn, "deviceType", 1,
                "alarmName", alarmName, "alarmLevel", alarmLevel, "alarmState", 1, "alarmCommonState", "1",
                "alarmStartTime", "2024-01-02 08:00:00", "alarmUpdateTime", "2024-01-02 08:00:00",
                "alarmCauses", "", "solutions", solutions, "ifShowIgnoreWarning", 1);
        account.alarms.add(a);
        return a;
    }

    /** An event of the alarm (GetAlarmEventListResponse fields), numbered in order. */
    public synchronized JsonObject addAlarmEvent(JsonObject alarm, String eventTime, String eventInfo) {
        if (!alarm.has("events")) {
            alarm.add("events", new JsonArray());
        }
        JsonObject e = Reply.obj("eventNo", String.valueOf(alarm.getAsJsonArray("events").size() + 1),
                "eventTime", eventTime, "eventInfo", eventInfo);
        alarm.getAsJsonArray("events").add(e);
        return e;
    }

    public synchronized JsonObject addCard(CloudState.Account account, String iotNum, String plantName, String deviceSn,
                                           int cardType, int remainDay) {
        JsonObject c = Reply.obj("iotNum", iotNum, "plantName", plantName, "deviceSn", deviceSn, "moduleSn", "M" + iotNum,
                "cardType", cardType, "openDate", "2023-01-01", "activationDate", "2023-01-01",
                "cooperationExpireDate", "2030-12-31", "remainDay", String.valueOf(remainDay));
        cards.computeIfAbsent(account.userId, k -> new ArrayList<>()).add(c);
        return c;
    }

    /** Saves a new address (empty id) or the user's address with this id; null when there is none. */
    public synchronized JsonObject saveAddress(CloudState.Account account, String id, String userName, String userPhone, String detailedAddr) {
        List<JsonObject> list = addresses.computeIfAbsent(account.userId, k -> new ArrayList<>());
        JsonObject a = null;
        for (JsonObject old : list) {
            a = id.equals(old.get("id").getAsString()) ? old : a;
        }
        if (a == null && !id.isEmpty()) {
            return null;
        }
        if (a == null) {
            a = Reply.obj("id", "AD" + next++);
            list.add(0, a);
        }
        a.addProperty("userName", userName);
        a.addProperty("userPhone", userPhone);
        a.addProperty("detailedAddr", detailedAddr);
        return a;
    }

    /** An order of the account, made (orderTime) now. */
    public synchronized JsonObject addOrder(CloudState.Account account, String productDetails, double amount, int orderStatus) {
        String id = "O" + next++;
        JsonObject o = Reply.obj("id", id, "orderNo", "NO" + id, "orderType", "Data recharge", "orderTime",
                LocalDateTime.now().format(MessageRoutes.TIME),
                "productDetails", productDetails, "orderStatus", orderStatus, "payType", 0, "goodsAmount", amount,
                "discount", "0", "orderSum", amount, "logisticsSum", "0", "isInvoice", 0, "invoiceMedium", 2, "invoiceSum", 0);
        orders.computeIfAbsent(account.userId, k -> new ArrayList<>()).add(o);
        return o;
    }
}
