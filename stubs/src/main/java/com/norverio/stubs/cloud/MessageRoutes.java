// Part of the cloud stand-in server: private messages, user alarms, push switches, IoT data cards and
// their orders (api/v1/mgmsg, api/v1/alarm, app/sys/settings, app/devicemodule).
package com.norverio.stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Messages: readStatus 0 unread, 1 read; markPrivateMsgAsReadOrDel with messageStatus 1 reads and 2
 * deletes the messages named (messageId / messageIds) or else all of the messageType. Alarms:
 * alarmCommonState "1" closed, "2" open. Push switches are user settings 4, 5, 8 and 9 ("1" on by
 * default). Data cards are filtered by keyword (plant name or device SN), expiry (leftDaysSelect 0
 * expired, 1..4 within 1, 3, 6, 12 months) and card type (0 all).
 */
final class MessageRoutes {
    private static final String MSG = "api/v1/mgmsg/mgmsgmessage/";
    private static final String IOT = "app/devicemodule/";
    private static final int[] WITHIN_DAYS = {0, 30, 90, 180, 365};
    /** Message categories by message type (1 system, 2 activity, 3 service). */
    private static final String[] CATEGORIES = {"", "System messages", "Activity messages", "Service messages"};
    private static final int[] PUSH_TYPES = {4, 5, 8, 9};
    private static final String[] PUSH_FIELDS = {"pushAlarm", "pushMsg", "pushService", "pushActivity"};

    private final CloudState state;
    private final MessageState s;

    MessageRoutes(CloudState state) {
        this.state = state;
        this.s = state.messageArea;
    }

    void register(Router r) {
        r.on("GET " + MSG + "getAppIndexInfoList", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (int type = 1; type < CATEGORIES.length; type++) {
                JsonObject last = null;
                for (JsonObject m : q.account().messages) {
                    if (type == m.get("messageType").getAsInt() && (last == null || str(m, "sendTime").compareTo(str(last, "sendTime")) > 0)) {
                        last = m;
                    }
                }
                list.add(Reply.obj("indexType", type, "name", CATEGORIES[type], "description", last == null ? "" : str(last, "messageTitle"),
                        "time", last == null ? "" : str(last, "sendTime"), "title", "", "unReadNum", 0));
            }
            return Reply.ok(list);
        });
        r.on("GET " + MSG + "getPrivateMsgList", q -> Reply.ok(Reply.obj("data", page(q, messages(q)))));
        r.on("GET " + MSG + "getMsgListStatistics", q -> {
            int read = 0;
            List<JsonObject> list = messages(q);
            for (JsonObject m : list) {
                read += m.get("readStatus").getAsInt() == 1 ? 1 : 0;
            }
            return Reply.ok(Reply.obj("totalCount", list.size(), "readCount", read, "unreadCount", list.size() - read));
        });
        r.on("GET " + MSG + "getPrivateMsgDetail", q -> {
            for (JsonObject m : q.account().messages) {
                if (q.param("messageId", "").equals(str(m, "id"))) {
                    m.addProperty("readStatus", 1);
                    return Reply.ok(m);
                }
            }
            return Reply.error(Reply.NOT_FOUND, "No such message");
        });
        r.on("GET " + MSG + "markPrivateMsgAsReadOrDel", q -> {
            int status = q.intParam("messageStatus", -1);
            if (status != 1 && status != 2) {
                return Reply.error(Reply.BAD_PARAM, "Invalid message status");
            }
            List<String> ids = new ArrayList<>(Arrays.asList(q.param("messageIds", "").split(",")));
            ids.add(q.param("messageId", ""));
            ids.removeIf(String::isEmpty);
            List<JsonObject> hit = new ArrayList<>();
            for (JsonObject m : q.account().messages) {
                if (ids.isEmpty() ? q.param("messageType", "").equals(str(m, "messageType")) : ids.contains(str(m, "id"))) {
                    hit.add(m);
                }
            }
            if (status == 2) {
                q.account().messages.removeAll(hit);
            } else {
                hit.forEach(m -> m.addProperty("readStatus", 1));
            }
            return Reply.ok(null);
        });

        r.on("GET api/v1/alarm/user/getUserAlarmList", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : q.account().alarms) {
                if (match(q, "plantUid", a) && match(q, "alarmCommonState", a) && match(q, "alarmLevel", a)) {
                    list.add(a);
                }
            }
            return Reply.ok(page(q, list));
        });
        r.on("GET api/v1/alarm/device/getAlarmInfo", q -> {
            JsonObject a = alarm(q);
            return a == null ? Reply.error(Reply.NOT_FOUND, "No such alarm") : Reply.ok(a);
        });
        r.on("POST api/v1/alarm/device/closeAlarm", q -> {
            JsonObject a = alarm(q);
            if (a == null) {
                return Reply.error(Reply.NOT_FOUND, "No such alarm");
            }
            a.addProperty("alarmCommonState", "1");
            a.addProperty("alarmState", 4);
            return Reply.ok(null);
        });

        // The push switches join the settings that the main part's getInfo answers.
        Router.Route info = r.find("GET", "app/sys/settings/getInfo");
        r.on("GET app/sys/settings/getInfo", q -> {
            Reply reply = info.handler.handle(q);
            if (reply.data instanceof JsonObject) {
                Map<Integer, String> settings = state.mainArea.settings.getOrDefault(q.account().userId, Collections.emptyMap());
                for (int i = 0; i < PUSH_TYPES.length; i++) {
                    ((JsonObject) reply.data).addProperty(PUSH_FIELDS[i], Integer.parseInt(settings.getOrDefault(PUSH_TYPES[i], "1")));
                }
            }
            return reply;
        });

        r.on("GET " + IOT + "sajIot/querySajIotCardTypeEnums", q -> Reply.ok(Arrays.asList(
                Reply.obj("cardType", 0, "info", "All"), Reply.obj("cardType", 1, "info", "2G"), Reply.obj("cardType", 2, "info", "4G"))));
        r.on("GET " + IOT + "sajIot/querySajIotList", q -> {
            String key = q.param("keyWords", "").toLowerCase();
            int within = q.intParam("leftDaysSelect", -1);
            int type = q.intParam("cardType", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.cards.getOrDefault(q.account().userId, Collections.emptyList())) {
                int left = Integer.parseInt(str(c, "remainDay"));
                boolean days = within < 0 || within >= WITHIN_DAYS.length || (within == 0 ? left <= 0 : left > 0 && left <= WITHIN_DAYS[within]);
                if (days && (type == 0 || type == c.get("cardType").getAsInt())
                        && (str(c, "plantName").toLowerCase().contains(key) || str(c, "deviceSn").toLowerCase().contains(key))) {
                    list.add(c);
                }
            }
            return Reply.ok(Reply.obj("list", page(q, list)));
        });
        r.on("GET " + IOT + "sajIotOrder/flowCardOrderList", q -> {
            List<JsonObject> all = s.orders.getOrDefault(q.account().userId, Collections.emptyList());
            int size = Math.max(1, q.intParam("pageSize", 10));
            return Reply.ok(Reply.obj("pages", (all.size() + size - 1) / size, "list", page(q, all)));
        });
        r.on("GET " + IOT + "sajIotOrder/flowCardOrderInfo", q -> {
            JsonObject o = order(q);
            return o == null ? Reply.error(Reply.NOT_FOUND, "No such order") : Reply.ok(o);
        });
        r.on("POST " + IOT + "sajIotOrder/cancelFlowCardOrder", q -> {
            JsonObject o = order(q);
            if (o == null || o.get("orderStatus").getAsInt() != 0) {
                return Reply.error(Reply.BAD_PARAM, "Only an unpaid order can be cancelled");
            }
            s.orders.get(q.account().userId).remove(o);
            return Reply.ok(null);
        });
    }

    private static List<JsonObject> messages(CloudRequest q) {
        List<JsonObject> list = new ArrayList<>();
        String key = q.param("searchKey", "").toLowerCase();
        for (JsonObject m : q.account().messages) {
            if (match(q, "messageType", m) && (str(m, "messageTitle") + str(m, "messageContent")).toLowerCase().contains(key)) {
                list.add(m);
            }
        }
        list.sort((a, b) -> str(b, "sendTime").compareTo(str(a, "sendTime")));
        return list;
    }

    /** True when the request leaves the field out, or sends -1 (all), or the same value. */
    private static boolean match(CloudRequest q, String field, JsonObject o) {
        String v = q.param(field, "");
        return v.isEmpty() || "-1".equals(v) || v.equals(str(o, field));
    }

    private static JsonObject alarm(CloudRequest q) {
        for (JsonObject a : q.account().alarms) {
            if (q.param("alarmId", "").equals(str(a, "alarmID"))) {
                return a;
            }
        }
        return null;
    }

    private JsonObject order(CloudRequest q) {
        for (JsonObject o : s.orders.getOrDefault(q.account().userId, Collections.emptyList())) {
            if (q.param("id", "").equals(str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> page(CloudRequest q, List<JsonObject> all) {
        int size = Math.max(1, q.intParam("pageSize", 10));
        int from = Math.min(all.size(), Math.max(0, (q.intParam("pageNo", 1) - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
