// Part of the cloud stand-in server: messages, new functions, alarms, push switches, plant reports,
// automation logs, IoT data cards, their orders, payments and invoices (api/v1/mgmsg, api/v1/alarm, app/devicemodule, ...).
package com.norverio.stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Messages: readStatus 0 unread, 1 read; markPrivateMsgAsReadOrDel with messageStatus 1 reads and 2
 * deletes the messages named (messageId / messageIds) or else all of the messageType. Alarms:
 * alarmCommonState "1" open, "3" disabled, "4" closed by hand (closeAlarm); device types 1 inverter,
 * 2 collector/optimizer, 3 common, 4 master control, 5 battery; an open alarm with "cleared" true is
 * one the device no longer reports, which a manual refresh (manualCloseAlarm) closes; installer alarm
 * queries keep those that started within queryStartDate..queryEndDate. Push switches are user settings 4, 5,
 * 8 and 9 ("1" on by default). Data cards are filtered by keyword (plant name or device SN), expiry
 * (leftDaysSelect 0 expired, 1..4 within 1, 3, 6, 12 months) and card type (0 all).
 */
final class MessageRoutes {
    private static final String MSG = "api/v1/mgmsg/mgmsgmessage/";
    private static final String IOT = "app/devicemodule/";
    private static final int[] WITHIN_DAYS = {0, 30, 90, 180, 365};
    /** Message categories by message type (1 system, 2 activity, 3 service). */
    private static final String[] CATEGORIES = {"", "System messages", "Activity messages", "Service messages"};
    private static final String[] DEVICE_TYPES = {"", "Inverter", "Collector", "Common", "Master control", "Battery"};
    /** Alarm levels as the app draws them (1 general, 2 important, 3 urgent), and alarm states by alarmCommonState. */
    private static final String[] LEVELS = {"", "General", "Important", "Urgent"};
    private static final String[] STATES = {"", "Open", "", "Disabled", "Closed"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int[] PUSH_TYPES = {4, 5, 8, 9};
    private static final String[] PUSH_FIELDS = {"pushAlarm", "pushMsg", "pushService", "pushActivity"};

    private final CloudState state;
    private final MessageState s;

    MessageRoutes(CloudState state) {
        this.state = state;
        this.s = state.messageArea;
    }

    void register(Router r) {
        // Year reports are the list's entries; each holds the plant's other reports of that year.
        r.on("GET app/monitor/plantReport/getPlantReportList", q -> {
            String plantUid = q.param("plantUid", "");
            if (state.plant(q.account(), plantUid) == null) {
                return Reply.error(Reply.NOT_FOUND, "No such plant");
            }
            List<JsonObject> years = new ArrayList<>();
            synchronized (s) {
                for (JsonObject y : s.reports) {
                    if (plantUid.equals(str(y, "plantUid")) && y.get("reportType").getAsInt() == 1) {
                        List<JsonObject> children = new ArrayList<>();
                        for (JsonObject c : s.reports) {
                            if (c != y && plantUid.equals(str(c, "plantUid")) && str(c, "time").startsWith(str(y, "time"))) {
                                children.add(Reply.obj("plantUid", plantUid, "time", str(c, "time"), "reportType", c.get("reportType"),
                                        "isCompleted", c.get("isCompleted"), "childrenList", new ArrayList<>()));
                            }
                        }
                        years.add(Reply.obj("plantUid", plantUid, "time", str(y, "time"), "reportType", 1,
                                "isCompleted", y.get("isCompleted"), "childrenList", children));
                    }
                }
            }
            return Reply.ok(Reply.obj("list", page(q, years)));
        });
        r.on("GET app/monitor/plantReport/getOnePlantReport", q -> {
            synchronized (s) {
                for (JsonObject rep : s.reports) {
                    boolean hit = q.params().containsKey("id") ? q.param("id").equals(str(rep, "id"))
                            : q.param("plantUid", "").equals(str(rep, "plantUid")) && q.param("time", "").equals(str(rep, "time"))
                            && q.param("reportType", "").equals(str(rep, "reportType"));
                    if (hit && state.plant(q.account(), str(rep, "plantUid")) != null && rep.get("isCompleted").getAsInt() == 1) {
                        return Reply.ok(rep);
                    }
                }
            }
            return Reply.error(Reply.NOT_FOUND, "No such report");
        });
        // New-function messages for Android (deviceType 2), newest first; read as the account marked them.
        r.on("GET api/v1/sys/appVersion/getVersionList", q -> {
            List<JsonObject> list = new ArrayList<>();
            synchronized (s) {
                for (JsonObject v : s.versions) {
                    if (v.get("showMsgList").getAsInt() == 1) {
                        JsonObject copy = v.deepCopy();
                        copy.addProperty("readStatus", q.account().readVersionMessages.contains(str(v, "id")) ? 1 : 0);
                        list.add(0, copy);
                    }
                }
            }
            return Reply.ok(Reply.obj("list", page(q, list)));
        });
        r.on("GET api/v1/sys/appVersion/getVersionDetails", q -> {
            synchronized (s) {
                for (JsonObject v : s.versions) {
                    if (q.param("id", "").equals(str(v, "id"))) {
                        return Reply.ok(v);
                    }
                }
            }
            return Reply.error(Reply.NOT_FOUND, "No such version");
        });
        // Newest first; a page after lastRecordTime holds the records older than it.
        r.on("GET api/v1/monitor/smartAutoScene/smartAutoSceneActionLogPageList", q -> {
            String cursor = q.param("lastRecordTime", "");
            List<JsonObject> logs = new ArrayList<>();
            synchronized (s) {
                for (JsonObject l : s.autoLogs.getOrDefault(q.account().userId, Collections.emptyList())) {
                    if (cursor.isEmpty() || str(l, "at").compareTo(cursor) < 0) {
                        logs.add(l);
                    }
                }
            }
            logs.sort((a, b) -> str(b, "at").compareTo(str(a, "at")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : logs.subList(0, Math.min(logs.size(), Math.max(1, q.intParam("pageSize", 10))))) {
                String at = str(l, "at");
                list.add(Reply.obj("year", at.substring(0, 4), "month", at.substring(5, 7), "day", at.substring(8, 10),
                        "weekDay", LocalDate.parse(at.substring(0, 10)).getDayOfWeek().toString(), "time", at.substring(11),
                        "showMonth", 0, "deviceName", str(l, "deviceName"), "action", str(l, "action"), "actionResult", l.get("actionResult")));
            }
            return Reply.ok(Reply.obj("list", list));
        });
        r.on("POST api/v1/monitor/smartAutoScene/deleteSmartAutoSceneActionLog", q -> {
            synchronized (s) {
                s.autoLogs.remove(q.account().userId);
            }
            return Reply.ok(null);
        });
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
            // New functions (5), alarms (100) and the automation log (101) have a row when there are any.
            JsonObject version = null;
            synchronized (s) {
                for (JsonObject v : s.versions) {
                    version = v.get("showMsgList").getAsInt() == 1 ? v : version;
                }
            }
            if (version != null) {
                list.add(Reply.obj("indexType", 5, "name", "New functions", "description", str(version, "title"),
                        "time", str(version, "createDate"), "title", "", "unReadNum", 0));
            }
            JsonObject alarm = null;
            for (JsonObject a : q.account().alarms) {
                alarm = alarm == null || str(a, "alarmStartTime").compareTo(str(alarm, "alarmStartTime")) > 0 ? a : alarm;
            }
            if (alarm != null) {
                list.add(Reply.obj("indexType", 100, "name", "Alarms", "description", str(alarm, "alarmName"),
                        "time", str(alarm, "alarmStartTime"), "title", "", "unReadNum", 0));
            }
            JsonObject log = null;
            synchronized (s) {
                for (JsonObject l : s.autoLogs.getOrDefault(q.account().userId, Collections.emptyList())) {
                    log = log == null || str(l, "at").compareTo(str(log, "at")) > 0 ? l : log;
                }
            }
            if (log != null) {
                list.add(Reply.obj("indexType", 101, "name", "Automation log", "description", str(log, "deviceName") + " " + str(log, "action"),
                        "time", str(log, "at"), "title", "", "unReadNum", 0));
            }
            return Reply.ok(list);
        });
        r.on("GET " + MSG + "getPrivateMsgList", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : page(q, messages(q, true))) {
                list.add(shownMessage(q, m));
            }
            return Reply.ok(Reply.obj("data", list));
        });
        r.on("GET " + MSG + "getMsgListStatistics", q -> {
            int read = 0;
            List<JsonObject> list = messages(q, false);
            for (JsonObject m : list) {
                read += m.get("readStatus").getAsInt() == 1 ? 1 : 0;
            }
            return Reply.ok(Reply.obj("totalCount", list.size(), "readCount", read, "unreadCount", list.size() - read));
        });
        r.on("GET " + MSG + "getPrivateMsgDetail", q -> {
            for (JsonObject m : q.account().messages) {
                if (q.param("messageId", "").equals(str(m, "id"))) {
                    m.addProperty("readStatus", 1);
                    return Reply.ok(shownMessage(q, m));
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
                    list.add(shown(q, a));
                }
            }
            return Reply.ok(page(q, list));
        });
        // The installer alarm screen: alarm types present, a filtered page, counts by state and by type.
        r.on("GET api/v1/alarm/user/listAlarmDeviceType", q -> {
            List<JsonObject> list = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject a : q.account().alarms) {
                int type = a.get("deviceType").getAsInt();
                if (match(q, "plantUid", a) && !seen.contains(type)) {
                    seen.add(type);
                    list.add(Reply.obj("alarmDeviceType", type, "alarmDeviceTypeName", type > 0 && type < DEVICE_TYPES.length ? DEVICE_TYPES[type] : ""));
                }
            }
            return Reply.ok(list);
        });
        r.on("GET api/v1/alarm/user/userAlarmPage", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : installerAlarms(q)) {
                if (match(q, "alarmCommonState", a)) {
                    list.add(shown(q, a));
                }
            }
            return Reply.ok(Reply.obj("list", page(q, list)));
        });
        r.on("GET api/v1/alarm/user/getAlarmCountInfo", q -> {
            int[] n = new int[5];
            for (JsonObject a : installerAlarms(q)) {
                int state = Integer.parseInt(str(a, "alarmCommonState"));
                n[state >= 1 && state <= 4 ? state : 0]++;
            }
            return Reply.ok(Reply.obj("untreatedAlarmNum", n[1], "processingAlarmNum", n[3], "closedAlarmNum", n[4]));
        });
        r.on("GET api/v1/alarm/user/getAlarmDeviceTypeCount", q -> {
            Map<Integer, Integer> count = new TreeMap<>();
            for (JsonObject a : q.account().alarms) {
                if (match(q, "plantUid", a) && match(q, "deviceSn", a) && match(q, "alarmCommonState", a)) {
                    count.merge(a.get("deviceType").getAsInt(), 1, Integer::sum);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            count.forEach((type, c) -> list.add(Reply.obj("alarmDeviceType", type, "alarmDeviceSubType", 0, "count", c)));
            return Reply.ok(list);
        });
        // A charger's alarms (its SN in the plant), end time once closed.
        r.on("GET app/monitor/evCharger/alarmList", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : q.account().alarms) {
                if (q.param("chargerDeviceSn", "").equals(str(a, "deviceSn")) && match(q, "plantUid", a)) {
                    list.add(Reply.obj("alarmName", str(a, "alarmName"), "alarmStartTime", str(a, "alarmStartTime"),
                            "alarmUpdateTime", str(a, "alarmUpdateTime"), "alarmEndTime", "1".equals(str(a, "alarmCommonState")) ? "" : str(a, "alarmUpdateTime")));
                }
            }
            return Reply.ok(page(q, list));
        });
        r.on("GET api/v1/alarm/device/getAlarmInfo", q -> {
            JsonObject a = alarm(q);
            return a == null ? Reply.error(Reply.NOT_FOUND, "No such alarm") : Reply.ok(shown(q, a));
        });
        r.on("GET api/v1/alarm/device/getAlarmEventList", q -> {
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject a : q.account().alarms) {
                if (q.param("alarmID", "").equals(str(a, "alarmID")) && a.has("events")) {
                    a.getAsJsonArray("events").forEach(e -> events.add(0, e.getAsJsonObject()));
                }
            }
            return Reply.ok(page(q, events));
        });
        r.on("POST api/v1/alarm/device/closeAlarm", q -> {
            JsonObject a = alarm(q);
            if (a == null) {
                return Reply.error(Reply.NOT_FOUND, "No such alarm");
            }
            a.addProperty("alarmCommonState", "4");
            a.addProperty("alarmState", 4);
            a.addProperty("alarmUpdateTime", LocalDateTime.now().format(TIME));
            return Reply.ok(null);
        });
        // A refresh of the device's alarms: the open ones that the device no longer reports
        // (cleared) are closed, with their end time; with no plant (a device's own alarm list),
        // those of the caller's alarms that the device SN names.
        r.on("POST api/v1/alarm/device/manualCloseAlarm", q -> {
            boolean byDevice = q.param("plantUid", "").isEmpty() && !q.param("deviceSn", "").isEmpty();
            if (!byDevice && state.plant(q.account(), q.param("plantUid", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "No such plant");
            }
            for (JsonObject a : q.account().alarms) {
                if (match(q, "plantUid", a) && match(q, "deviceSn", a) && "1".equals(str(a, "alarmCommonState"))
                        && a.has("cleared") && a.get("cleared").getAsBoolean()) {
                    a.addProperty("alarmCommonState", "4");
                    a.addProperty("alarmState", 4);
                    a.addProperty("alarmUpdateTime", LocalDateTime.now().format(TIME));
                }
            }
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
        // Adding a card: a CCID already bound is refused; a device that has a card gets it replaced on save.
        r.on("GET " + IOT + "moduleDevice/checkCcid", q -> q.param("ccid", "").isEmpty() ? Reply.error(1, "Enter the card's CCID")
                : card(q.param("ccid", "")) != null ? Reply.error(1, "This card has been added") : Reply.ok(null));
        r.on("GET " + IOT + "moduleDevice/checkDeviceModule", q -> cardOfDevice(q, q.param("deviceSn", "")) != null
                ? Reply.error(2, "The device has a card already; continue to replace it") : Reply.ok(null));
        r.on("POST " + IOT + "moduleDevice/saveDeviceModule", q -> {
            String ccid = q.param("ccid", "");
            if (ccid.isEmpty()) {
                return Reply.error(1, "Enter the card's CCID");
            }
            if (card(ccid) != null) {
                return Reply.error(1, "This card has been added");
            }
            synchronized (s) {
                s.cards.getOrDefault(q.account().userId, new ArrayList<>()).remove(cardOfDevice(q, q.param("deviceSn", "")));
            }
            s.addCard(q.account(), ccid, "", q.param("deviceSn", ""), 2, 365).addProperty("moduleSn", q.param("moduleSn", ""));
            return Reply.ok(null);
        });
        // Recharging: the cards must be the user's; an order's goods amount must match the packages' prices.
        r.on("POST " + IOT + "sajIotOrder/checkSajIotRechargeCooperExpireDate", q -> {
            for (String iot : q.param("iot", "").split(",")) {
                if (ownCard(q, iot) == null) {
                    return Reply.error(1, "Unknown card " + iot);
                }
            }
            return Reply.ok(null);
        });
        r.on("GET " + IOT + "sajIot/getFlowPackageList", q -> {
            synchronized (s) {
                return Reply.ok(Reply.obj("priceAndyear", s.packages, "invoiceContent", "Data service"));
            }
        });
        r.on("POST " + IOT + "sajIotOrder/flowCardCreateOrder", q -> {
            int years = q.intParam("ageLimit", 0);
            double goods = 0;
            int count = 0;
            for (JsonElement e : JsonParser.parseString(q.param("cardTypeFormListStr", "[]")).getAsJsonArray()) {
                JsonObject form = e.getAsJsonObject();
                JsonObject pack = null;
                synchronized (s) {
                    for (JsonObject p : s.packages) {
                        if (p.get("cardType").getAsInt() == form.get("cardType").getAsInt() && p.get("year").getAsInt() == years) {
                            pack = p;
                        }
                    }
                }
                for (String iot : str(form, "iotCards").split(",")) {
                    if (pack == null || ownCard(q, iot) == null) {
                        return Reply.error(1, "No package for card " + iot);
                    }
                    goods += Double.parseDouble(str(pack, "price"));
                    count++;
                }
            }
            if (count == 0 || Math.abs(goods - Double.parseDouble(q.param("goodsAmount", "0"))) > 0.005) {
                return Reply.error(1, "The amount does not match the packages");
            }
            JsonObject o = s.addOrder(q.account(), years + " year data for " + count + " card(s)", goods, 0);
            o.addProperty("discount", q.param("discount", "0"));
            o.addProperty("orderSum", Double.parseDouble(q.param("orderSum", String.valueOf(goods))));
            return Reply.ok(str(o, "id"));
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
        r.on("POST " + IOT + "sajIotOrder/updatePayType", q -> {
            JsonObject o = order(q);
            if (o == null || o.get("orderStatus").getAsInt() != 0) {
                return Reply.error(Reply.BAD_PARAM, "Only an unpaid order can change its payment");
            }
            o.addProperty("payType", q.intParam("payType", 0));
            return Reply.ok(null);
        });
        // The signed order string for the payment app; payments themselves never reach this stand-in,
        // so the order stays unpaid.
        r.on("POST " + IOT + "appPay/aliPay", q -> {
            JsonObject o = order(q);
            return o == null || o.get("orderStatus").getAsInt() != 0 ? Reply.error(Reply.BAD_PARAM, "Order cannot be paid")
                    : Reply.ok("out_trade_no=" + str(o, "orderNo") + "&total_amount=" + str(o, "orderSum"));
        });
        // The prepaid WeChat order for the payment app (WeChat's app-pay fields, signed with MD5);
        // the payment itself never reaches this stand-in, so the order stays unpaid.
        r.on("POST " + IOT + "appPay/wxPay", q -> {
            JsonObject o = order(q);
            if (o == null || o.get("orderStatus").getAsInt() != 0) {
                return Reply.error(Reply.BAD_PARAM, "Order cannot be paid");
            }
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // WeChat Pay hands out prepay ids from its unified-order call. Here the id is just
            // "wx" plus the order number and the current second, and it is kept on the order.
            String prepayId = "wx" + str(o, "orderNo") + timestamp;
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String signed = "appid=" + s.wechatAppId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s.wechatPartnerId
                    + "&prepayid=" + prepayId + "&timestamp=" + timestamp;
            o.addProperty("prepayId", prepayId);
            return Reply.ok(Reply.obj("appid", s.wechatAppId, "partnerid", s.wechatPartnerId, "prepayid", prepayId, "noncestr", nonce,
                    "packageX", "Sign=WXPay", "timestamp", timestamp, "sign", md5(signed)));
        });
        r.on("POST " + IOT + "sajIotOrder/cancelFlowCardOrder", q -> {
            JsonObject o = order(q);
            if (o == null || o.get("orderStatus").getAsInt() != 0) {
                return Reply.error(Reply.BAD_PARAM, "Only an unpaid order can be cancelled");
            }
            s.orders.get(q.account().userId).remove(o);
            return Reply.ok(null);
        });
        registerInvoices(r);
    }

    /** Invoices for recharges: the user's postal addresses and invoice titles; the device SN check of a data card. */
    void registerInvoices(Router r) {
        // The addresses serve every invoice medium (invoiceMedium is not kept with them).
        r.on("GET " + IOT + "sajAddress/sajAddressListPage", q -> {
            synchronized (s) {
                return Reply.ok(Reply.obj("list", page(q, s.addresses.getOrDefault(q.account().userId, Collections.emptyList()))));
            }
        });
        r.on("POST " + IOT + "sajAddress/saveOrUpdateAddress", q -> {
            String name = q.param("userName", "").trim();
            String phone = q.param("userPhone", "").trim();
            String address = q.param("detailedAddr", "").trim();
            if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "Name, phone and address are needed");
            }
            return s.saveAddress(q.account(), q.param("id", ""), name, phone, address) == null
                    ? Reply.error(Reply.NOT_FOUND, "No such address") : Reply.ok(null);
        });
        // A company title (invoiceType 1) needs its tax number; the saved title's id sits beside error_code.
        r.on("POST " + IOT + "sajInvoiceTitle/saveOrUpdateInvoiceTitle", q -> {
            String name = q.param("invoiceName", "").trim();
            int type = q.intParam("invoiceType", -1);
            if (name.isEmpty() || type != 0 && type != 1 || type == 1 && q.param("invoiceNum", "").trim().isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "Invalid invoice title");
            }
            List<JsonObject> titles;
            synchronized (state.mainArea) {
                titles = state.mainArea.invoiceTitles.computeIfAbsent(q.account().userId, k -> new ArrayList<>());
            }
            JsonObject title = null;
            for (JsonObject t : titles) {
                title = q.param("id", "").equals(str(t, "id")) ? t : title;
            }
            if (title == null) {
                title = Reply.obj("id", state.newId("T"), "invoiceLevel", 0);
                titles.add(0, title);
            }
            title.addProperty("invoiceType", type);
            for (String f : new String[]{"invoiceName", "invoiceNum", "unitAddress", "telephone", "bankName", "bankAccount"}) {
                title.addProperty(f, q.param(f, "").trim());
            }
            return top(Reply.obj("id", str(title, "id")));
        });
        // The module that the device's data card sits in: a known module listing the device, or the card of the device.
        r.on("GET " + IOT + "moduleDevice/checkDeviceSn", q -> {
            String sn = q.param("deviceSn", "").trim();
            String moduleSn = null;
            synchronized (state.mainArea) {
                for (JsonObject m : state.mainArea.modules.values()) {
                    for (JsonElement d : m.getAsJsonArray("deviceSnList")) {
                        moduleSn = !sn.isEmpty() && sn.equals(d.getAsString()) ? str(m, "moduleSn") : moduleSn;
                    }
                }
            }
            JsonObject card = moduleSn == null && !sn.isEmpty() ? cardOfDevice(q, sn) : null;
            moduleSn = card != null ? str(card, "moduleSn") : moduleSn;
            return moduleSn == null ? Reply.error(1, "No module is known for device " + sn) : top(Reply.obj("deviceSn", sn, "moduleSn", moduleSn));
        });
    }

    /** Replies whose payload sits beside error_code instead of under "data". */
    private static Reply top(JsonObject payload) {
        JsonObject o = Reply.obj("errCode", 0, "errMsg", "success", "error_code", "0", "error_msg", "success");
        for (String key : payload.keySet()) {
            o.add(key, payload.get(key));
        }
        return Reply.raw(Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account's messages of the request's type and search key; by read status (changeStatus) when asked. */
    private static List<JsonObject> messages(CloudRequest q, boolean byStatus) {
        List<JsonObject> list = new ArrayList<>();
        String key = q.param("searchKey", "").toLowerCase();
        for (JsonObject m : q.account().messages) {
            String status = byStatus ? q.param("changeStatus", "") : "";
            if (match(q, "messageType", m) && (status.isEmpty() || status.equals(str(m, "readStatus"))) && (str(m, "messageTitle") + str(m, "messageContent")).toLowerCase().contains(key)) {
                list.add(m);
            }
        }
        list.sort((a, b) -> str(b, "sendTime").compareTo(str(a, "sendTime")));
        return list;
    }

    /** The message with the name of the plant it is about, if any. */
    private JsonObject shownMessage(CloudRequest q, JsonObject m) {
        JsonObject o = m.deepCopy();
        JsonObject plant = m.has("plantUid") ? state.plant(q.account(), str(m, "plantUid")) : null;
        if (plant != null) {
            o.addProperty("plantName", str(plant, "plantName"));
        }
        return o;
    }

    /** The account's alarms of the requested device types, level, plant, device and search key (any state). */
    private static List<JsonObject> installerAlarms(CloudRequest q) {
        List<String> types = Arrays.asList(q.param("alarmDeviceTypeArr", "").replaceAll("[\\[\\] ]", "").split(","));
        String key = q.param("searchKey", "").toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : q.account().alarms) {
            String day = str(a, "alarmStartTime").length() < 10 ? "" : str(a, "alarmStartTime").substring(0, 10);
            if ((types.contains("") || types.contains(str(a, "deviceType"))) && match(q, "alarmLevel", a) && match(q, "plantUid", a)
                    && match(q, "deviceSn", a) && (str(a, "alarmName") + str(a, "deviceSn")).toLowerCase().contains(key)
                    && day.compareTo(q.param("queryStartDate", "")) >= 0 && (q.param("queryEndDate", "").isEmpty() || day.compareTo(q.param("queryEndDate")) <= 0)) {
                list.add(a);
            }
        }
        return list;
    }

    /**
     * The alarm as the screens read it: the names of its device type, level and state, its plant's
     * name, and how long it has lasted (to its last update once closed, to now while open).
     */
    private JsonObject shown(CloudRequest q, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject plant = state.plant(q.account(), str(a, "plantUid"));
        String commonState = str(a, "alarmCommonState");
        o.addProperty("deviceTypeName", name(DEVICE_TYPES, str(a, "deviceType")));
        o.addProperty("alarmLevelName", name(LEVELS, str(a, "alarmLevel")));
        o.addProperty("alarmStateName", name(STATES, commonState));
        o.addProperty("plantName", plant == null ? "" : str(plant, "plantName"));
        try {
            LocalDateTime end = "1".equals(commonState) ? LocalDateTime.now() : LocalDateTime.parse(str(a, "alarmUpdateTime"), TIME);
            long minutes = Math.max(0, Duration.between(LocalDateTime.parse(str(a, "alarmStartTime"), TIME), end).toMinutes());
            o.addProperty("alarmDuration", (minutes >= 1440 ? minutes / 1440 + "d " : "") + minutes % 1440 / 60 + "h " + minutes % 60 + "min");
        } catch (DateTimeParseException e) {
            o.addProperty("alarmDuration", "");
        }
        return o;
    }

    private static String name(String[] names, String code) {
        int i = code.matches("\\d+") ? Integer.parseInt(code) : 0;
        return i < names.length ? names[i] : "";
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

    private JsonObject card(String iotNum) {
        synchronized (s) {
            for (List<JsonObject> cards : s.cards.values()) {
                for (JsonObject c : cards) {
                    if (iotNum.equals(str(c, "iotNum"))) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    private JsonObject ownCard(CloudRequest q, String iotNum) {
        for (JsonObject c : s.cards.getOrDefault(q.account().userId, Collections.emptyList())) {
            if (iotNum.equals(str(c, "iotNum"))) {
                return c;
            }
        }
        return null;
    }

    private JsonObject cardOfDevice(CloudRequest q, String deviceSn) {
        for (JsonObject c : s.cards.getOrDefault(q.account().userId, Collections.emptyList())) {
            if (deviceSn.equals(str(c, "deviceSn"))) {
                return c;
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
