// Part of the cloud stand-in server: what the message and module calls keep (data cards, card orders).
package com.norverio.stubs.cloud;

import com.google.gson.JsonObject;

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
    private int next = 1;

    /** A private message of the account (MessageInfoBean fields), unread. */
    public synchronized JsonObject addMessage(CloudState.Account account, int messageType, int styleType, String title, String content) {
        JsonObject m = Reply.obj("id", "MSG" + next++, "messageType", messageType, "styleType", styleType,
                "messageTitle", title, "messageContent", content, "readStatus", 0,
                "sendTime", String.format("2024-01-%02d 10:00:00", Math.min(28, next)));
        account.messages.add(m);
        return m;
    }

    /** An open alarm (alarmCommonState 2) of a device in a plant (AlarmMessageBean and GetAlarmInfoResponse fields). */
    public synchronized JsonObject addAlarm(CloudState.Account account, String plantUid, String deviceSn, String alarmName,
                                            int alarmLevel, String solutions) {
        JsonObject a = Reply.obj("alarmID", "AL" + next++, "plantUid", plantUid, "deviceSn", deviceSn, "deviceType", 1,
                "alarmName", alarmName, "alarmLevel", alarmLevel, "alarmState", 1, "alarmCommonState", "2",
                "alarmStartTime", "2024-01-02 08:00:00", "alarmUpdateTime", "2024-01-02 08:00:00",
                "alarmCauses", "", "solutions", solutions, "ifShowIgnoreWarning", 1);
        account.alarms.add(a);
        return a;
    }

    public synchronized JsonObject addCard(CloudState.Account account, String iotNum, String plantName, String deviceSn,
                                           int cardType, int remainDay) {
        JsonObject c = Reply.obj("iotNum", iotNum, "plantName", plantName, "deviceSn", deviceSn, "moduleSn", "M" + iotNum,
                "cardType", cardType, "openDate", "2023-01-01", "activationDate", "2023-01-01",
                "cooperationExpireDate", "2030-12-31", "remainDay", String.valueOf(remainDay));
        cards.computeIfAbsent(account.userId, k -> new ArrayList<>()).add(c);
        return c;
    }

    public synchronized JsonObject addOrder(CloudState.Account account, String productDetails, double amount, int orderStatus) {
        String id = "O" + next++;
        JsonObject o = Reply.obj("id", id, "orderNo", "NO" + id, "orderType", "Data recharge", "orderTime", "2024-01-03 09:00:00",
                "productDetails", productDetails, "orderStatus", orderStatus, "payType", 0, "goodsAmount", amount,
                "discount", "0", "orderSum", amount, "logisticsSum", "0", "isInvoice", 0, "invoiceMedium", 2, "invoiceSum", 0);
        orders.computeIfAbsent(account.userId, k -> new ArrayList<>()).add(o);
        return o;
    }
}
