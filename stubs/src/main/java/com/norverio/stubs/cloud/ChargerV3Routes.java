// Part of the cloud stand-in server: charging piles' pages, plans, bills and cars.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Answers computed from the caller's plants in CloudState and what the call sends. A charger is one
 * of BatteryPilesState.chargers; its status is the evCharger one (chargeStatus 1 offline .. 8 fault),
 * shown on the third-generation page as chargePileStatus (0 offline, 1 idle, 2 gun in, 3 charging,
 * 5 suspended, 6 finished, 9 fault). The charger also keeps: manager (the ChargerManagerBean the page
 * writes), cars (MyEVCarInfoBean list) with carId the chosen one, plans (ChargerPlanDataBean list),
 * records (ChargeRecordListBean list) and sentBills (bills e-mailed from the app).
 */
public final class ChargerV3Routes {
    private static final String V3 = "api/v1/monitor/chargerV3/";
    private static final int[] PILE_STATUS = {0, 0, 1, 2, 3, 5, 2, 6, 9};
    private static final String[] STATUS = {"", "Offline", "Not plugged in", "Standby", "Charging", "Stopped",
            "Starting", "Finished", "Fault"};
    private static final String[] WORK_MODES = {"Not enabled", "Standard charging", "Time-of-use charging"};
    private static final int MIN_POWER = 1380;
    /** An AI plan's usage time must be at least this far ahead. */
    private static final int AI_OFFSET_MINUTES = 60;

    private final CloudState state;

    ChargerV3Routes(CloudState state) {
        this.state = state;
    }

    void register(Router r) {
        r.on("GET " + V3 + "readChargerManagerConfig", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(config(c));
        });
        r.on("POST " + V3 + "writeChargerManagerConfig", q -> {
            JsonObject c = charger(q);
            if (c == null) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            JsonObject in;
            try {
                in = JsonParser.parseString(q.param("chargerManagerStr", "")).getAsJsonObject().getAsJsonObject("chargerManager");
            } catch (RuntimeException e) {
                in = null;
            }
            if (in == null) {
                return Reply.error(Reply.BAD_PARAM, "No charger manager");
            }
            synchronized (state.batteryPiles) {
                return write(c, in);
            }
        });
        r.on("GET " + V3 + "getChargerLicensePlate", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(str(chosenCar(c), "licensePlate"));
        });
        r.on("GET " + V3 + "listMyEVInfo", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(Reply.obj("list", cars(c)));
        });
        r.on("POST " + V3 + "saveMyEVInfo", q -> {
            JsonObject c = charger(q);
            String model = q.param("carModel", "").trim();
            String plate = q.param("licensePlate", "").trim();
            if (c == null || model.isEmpty() || plate.isEmpty() || num(q.param("carBatCapacity", "")) <= 0
                    || num(q.param("carRatedChargePower", "")) <= 0) {
                return Reply.error(Reply.BAD_PARAM, "Invalid car");
            }
            synchronized (state.batteryPiles) {
                JsonObject car = null;
                String id = q.param("carId", "");
                for (JsonElement e : cars(c)) {
                    JsonObject o = e.getAsJsonObject();
                    if (!id.isEmpty() && id.equals(str(o, "carId"))) {
                        car = o;
                    } else if (plate.equalsIgnoreCase(str(o, "licensePlate"))) {
                        return Reply.error(Reply.BAD_PARAM, "The licence plate is taken");
                    }
                }
                if (car == null) {
                    if (!id.isEmpty()) {
                        return Reply.error(Reply.NOT_FOUND, "The car does not exist");
                    }
                    car = Reply.obj("carId", "CAR" + System.nanoTime(), "chargerDeviceSn", str(c, "chargerDeviceSn"));
                    cars(c).add(car);
                }
                for (String k : new String[]{"carModel", "licensePlate", "carBatCapacity", "carRatedChargePower"}) {
                    car.addProperty(k, q.param(k, "").trim());
                }
                int selected = q.intParam("isSelected", 0) == 1 ? 1 : 0;
                if (selected == 1) {
                    for (JsonElement e : cars(c)) {
                        e.getAsJsonObject().addProperty("isSelected", 0);
                    }
                }
                car.addProperty("isSelected", selected);
                return Reply.ok(null);
            }
        });
        r.on("POST " + V3 + "deleteMyCar", q -> {
            synchronized (state.batteryPiles) {
                for (JsonObject c : state.batteryPiles.chargers.values()) {
                    JsonArray cars = cars(c);
                    for (int i = 0; i < cars.size(); i++) {
                        if (str(cars.get(i).getAsJsonObject(), "carId").equals(q.param("carId", "-"))
                                && state.plant(q.account(), str(c, "plantUid")) != null) {
                            cars.remove(i);
                            if (q.param("carId").equals(str(c, "carId"))) {
                                c.addProperty("carId", "");
                            }
                            return Reply.ok(null);
                        }
                    }
                }
            }
            return Reply.error(Reply.NOT_FOUND, "The car does not exist");
        });
        r.on("POST " + V3 + "changeChargerCarId", q -> {
            JsonObject c = charger(q);
            if (c == null || car(c, q.param("carId", "")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The car does not exist");
            }
            c.addProperty("carId", q.param("carId"));
            return Reply.ok(null);
        });
        r.on("GET api/v1/monitor/charger/chargerInfo", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist") : Reply.ok(detail(c, q));
        });
        r.on("GET api/v1/monitor/charger/getChargerPlanList", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist")
                    : Reply.ok(Reply.obj("chargeStatus", (int) num(str(c, "chargeStatus")), "chargerPlanList", plans(c)));
        });
        r.on("GET api/v1/monitor/charger/chargerPlanDataList", q -> {
            JsonObject c = charger(q);
            if (c == null) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            JsonArray weeks = new JsonArray();
            for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
                JsonArray list = new JsonArray();
                for (JsonElement p : plans(c)) {
                    if (p.getAsJsonObject().getAsJsonArray("executeDayList").contains(new JsonPrimitive(day))) {
                        list.add(p);
                    }
                }
                if (list.size() > 0) {
                    JsonObject week = Reply.obj("weekName", day);
                    week.add("chargerPlanList", list);
                    weeks.add(week);
                }
            }
            JsonObject o = Reply.obj("chargeStatus", (int) num(str(c, "chargeStatus")));
            o.add("chargerPlanDataList", weeks);
            return Reply.ok(o);
        });
        r.on("POST " + V3 + "editEvChargerAiSwitch", q -> {
            JsonObject c = charger(q);
            String toggle = q.param("toggle", "");
            if (c == null || !toggle.matches("[01]")) {
                return Reply.error(Reply.BAD_PARAM, "Invalid AI switch");
            }
            c.addProperty("evChargerAiSwitch", Integer.parseInt(toggle));
            if ("0".equals(toggle)) {
                c.remove("aiPlan");
            }
            return Reply.ok(null);
        });
        r.on("POST " + V3 + "saveEvChargerAiPlanSetting", q -> {
            JsonObject c = charger(q);
            double soc = num(q.param("carStartSoc", ""));
            Date use;
            try {
                use = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(q.param("planUsageTime", ""));
            } catch (java.text.ParseException e) {
                use = null;
            }
            if (c == null || num(str(c, "evChargerAiSwitch")) != 1 || car(c, q.param("carId", "")) == null
                    || num(q.param("carBatCapacity", "")) <= 0 || soc < 0 || soc > 100
                    || use == null || use.getTime() - System.currentTimeMillis() < (AI_OFFSET_MINUTES - 1) * 60_000L) {
                return Reply.error(Reply.BAD_PARAM, "Invalid AI plan");
            }
            c.add("aiPlan", Reply.obj("carId", q.param("carId"), "carBatCapacity", q.param("carBatCapacity"),
                    "carStartSoc", q.param("carStartSoc"), "planUsageTime", q.param("planUsageTime"),
                    "savedAt", System.currentTimeMillis()));
            return Reply.ok(null);
        });
        r.on("GET " + V3 + "getEvChargerAiPlanSettingStatus", q -> {
            JsonObject c = charger(q);
            return c == null ? Reply.error(Reply.NOT_FOUND, "The charger does not exist")
                    : Reply.ok(Reply.obj("chargerSn", str(c, "chargerDeviceSn"), "planStatus", c.has("aiPlan") ? 1 : 0));
        });
        r.on("GET " + V3 + "getEvChargerScheduleCurve", q -> {
            JsonObject c = charger(q);
            if (c == null) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            long[] window = aiWindow(c);
            JsonArray x = new JsonArray();
            JsonArray power = new JsonArray();
            for (int h = 0; h < 24; h++) {
                x.add(String.format(Locale.ROOT, "%02d:00", h));
                long at = day(q.param("dataTime", "")) + h * 3_600_000L;
                power.add(window != null && at + 3_600_000L > window[0] && at < window[1] ? money(modePower(c) / 1000.0) : "0.00");
            }
            JsonArray y = new JsonArray();
            y.add(Reply.obj("groupType", 1, "groupName", "Power", "legendName", "Charging power", "tagName", "chargePower",
                    "legendKey", "chargePower", "unit", "kW", "dataList", power, "defaultShow", 1));
            JsonObject m = Reply.obj("xAxis", Reply.obj("coordinateList", x, "name", ""));
            m.add("yAxis", y);
            return Reply.ok(m);
        });
        r.on("GET " + V3 + "listEvChargerScheduleStrategy", q -> {
            JsonObject c = charger(q);
            if (c == null) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            long[] window = aiWindow(c);
            JsonArray plans = new JsonArray();
            if (window != null) {
                SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.ROOT);
                plans.add(Reply.obj("startTime", hm.format(new Date(window[0])), "endTime", hm.format(new Date(window[1])),
                        "direction", "charge", "power", money(modePower(c) / 1000.0), "unitOfEnergy", "kW",
                        "scheduleReason", "AI plan", "scheduleStatus", window[1] < System.currentTimeMillis() ? "DONE" : "WAITING"));
            }
            JsonObject o = new JsonObject();
            o.add("planList", plans);
            return Reply.ok(o);
        });
        r.on("GET api/v1/monitor/evCharger/delete", q -> {
            JsonObject c = charger(q);
            if (c == null || !str(c, "plantUid").equals(q.param("plantUid", ""))) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            synchronized (state.batteryPiles) {
                state.batteryPiles.chargers.remove(str(c, "chargerDeviceSn"));
            }
            return Reply.ok(null);
        });
        r.on("GET app/monitor/evCharger/chargeRecordList", q -> {
            JsonObject c = charger(q);
            if (c == null) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            int size = Math.max(1, q.intParam("pageSize", 10));
            int from = (Math.max(1, q.intParam("pageNo", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            JsonArray records = list(c, "records");
            for (int i = from; i < Math.min(records.size(), from + size); i++) {
                page.add(records.get(i));
            }
            return Reply.ok(page);
        });
        r.on("GET " + V3 + "generateBillFromChargeRecordList", q -> {
            double unitPrice = num(q.param("unitPrice", ""));
            String ids = q.param("chargerRecordIds", "");
            if (unitPrice < 0 || ids.isEmpty() || q.param("company", "").isEmpty() || q.param("currencyLabel", "").isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "Invalid bill");
            }
            synchronized (state.batteryPiles) {
                JsonArray bills = new JsonArray();
                String sn = null;
                double hours = 0;
                double energy = 0;
                double price = 0;
                for (String id : ids.split(",")) {
                    JsonObject record = record(q, id);
                    if (record == null || sn != null && !sn.equals(str(record, "chargerSn"))) {
                        return Reply.error(Reply.NOT_FOUND, "The charge record " + id + " does not exist");
                    }
                    sn = str(record, "chargerSn");
                    double p = num(str(record, "chargeEnergy")) * unitPrice;
                    bills.add(Reply.obj("chargeStartTime", str(record, "chargeStartTime"), "chargeEndTime", str(record, "chargeEndTime"),
                            "chargeDuration", str(record, "chargeDuration"), "chargeEnergy", str(record, "chargeEnergy"), "price", money(p)));
                    hours += num(str(record, "chargeDuration"));
                    energy += num(str(record, "chargeEnergy"));
                    price += p;
                }
                JsonObject bill = Reply.obj("chargerSn", sn, "createTime", q.param("dataTime", ""), "company", q.param("company"),
                        "licensePlate", q.param("licensePlate", ""), "unitPrice", q.param("unitPrice"), "currencyLabel", q.param("currencyLabel"),
                        "totalChargeDuration", money(hours), "totalChargeEnergy", money(energy), "totalPrice", money(price));
                bill.add("billList", bills);
                return Reply.ok(bill);
            }
        });
        r.on("POST " + V3 + "sendChargeBill", q -> {
            JsonObject c = state.batteryPiles.chargers.get(q.param("chargeSn", ""));
            CloudRequest.Upload pic = q.file("chargeBillPic");
            if (c == null || state.plant(q.account(), str(c, "plantUid")) == null) {
                return Reply.error(Reply.NOT_FOUND, "The charger does not exist");
            }
            if (pic == null || pic.bytes.length == 0 || !q.param("email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.error(Reply.BAD_PARAM, "A bill picture and an e-mail address are needed");
            }
            synchronized (state.batteryPiles) {
                list(c, "sentBills").add(Reply.obj("email", q.param("email"), "dataTime", q.param("dataTime", ""), "fileName", pic.fileName));
            }
            return Reply.ok(null);
        });
    }

    /**
     * A charging plan of the charger (chargeMode 1 this charger, 2 the plant's chargers, 3 daytime PV).
     */
    public static JsonObject addPlan(JsonObject charger, int chargeMode, String startTime, String endTime, String power, String... days) {
        JsonObject plan = Reply.obj("chargerSn", str(charger, "chargerDeviceSn"), "chargeMode", chargeMode,
                "chargeModeName", chargeMode == 3 ? "PV charging" : "Scheduled charging", "startTime", startTime,
                "endTime", endTime, "power", power, "powerSource", chargeMode == 3 ? "PV" : "Grid", "enableExecuting", 0);
        JsonArray list = new JsonArray();
        for (String d : days) {
            list.add(d);
        }
        plan.add("executeDayList", list);
        synchronized (charger) {
            plans(charger).add(plan);
        }
        return plan;
    }

    /** A finished charge of the charger: times, duration (h) and energy (kWh) as the record list shows them. */
    public static JsonObject addRecord(JsonObject charger, String start, String end, String hours, String energy, String licensePlate) {
        JsonObject record = Reply.obj("id", "REC" + System.nanoTime(), "chargerSn", str(charger, "chargerDeviceSn"),
                "chargeStartTime", start, "chargeEndTime", end, "chargeDuration", hours, "chargeEnergy", energy,
                "licensePlate", licensePlate, "estimatedAddMileage", "", "chargingStopReason", "", "sourceType", 0);
        synchronized (charger) {
            list(charger, "records").add(record);
        }
        return record;
    }

    /** A car of the charger's user, as saving it in the app keeps it. */
    public static JsonObject addCar(JsonObject charger, String carModel, String licensePlate, String carBatCapacity, String carRatedChargePower) {
        JsonObject car = Reply.obj("carId", "CAR" + System.nanoTime(), "chargerDeviceSn", str(charger, "chargerDeviceSn"),
                "carModel", carModel, "licensePlate", licensePlate, "carBatCapacity", carBatCapacity,
                "carRatedChargePower", carRatedChargePower, "isSelected", 0);
        synchronized (charger) {
            cars(charger).add(car);
        }
        return car;
    }

    private JsonObject charger(CloudRequest q) {
        String sn = q.param("chargerSn", q.param("chargerDeviceSn", ""));
        JsonObject c = state.batteryPiles.chargers.get(sn);
        return c == null || state.plant(q.account(), str(c, "plantUid")) == null ? null : c;
    }

    /** The charger's manager settings, made on first use: standard mode at full power, EMS-dispatched start. */
    private static JsonObject manager(JsonObject c) {
        if (!c.has("manager")) {
            JsonObject m = Reply.obj("mode", "standrdMode", "runMode", 6, "chgEnergyPrio", 1, "loadBalance", false,
                    "demandPower", 0, "cycleTime", 0, "phase", 1, "supportNewLoadBalance", 0);
            JsonObject strategies = new JsonObject();
            strategies.add("standrdMode", Reply.obj("chgPower", maxPower(c)));
            m.add("strategies", strategies);
            c.add("manager", m);
        }
        return c.getAsJsonObject("manager");
    }

    private static int maxPower(JsonObject c) {
        JsonObject m = c.getAsJsonObject("manager");
        return m != null && num(str(m, "phase")) == 3 ? 11000 : 7000;
    }

    /** The power of the mode in use: the standard mode's setting, otherwise the charger's maximum. */
    private static int modePower(JsonObject c) {
        JsonObject m = manager(c);
        JsonObject strategies = m.getAsJsonObject("strategies");
        if ("standrdMode".equals(str(m, "mode")) && strategies != null && strategies.has("standrdMode")) {
            return (int) num(str(strategies.getAsJsonObject("standrdMode"), "chgPower"));
        }
        return maxPower(c);
    }

    private JsonObject config(JsonObject c) {
        synchronized (state.batteryPiles) {
            int ev = (int) num(str(c, "chargeStatus"));
            int status = ev >= 0 && ev < PILE_STATUS.length ? PILE_STATUS[ev] : 0;
            long minutes = ev == 4 ? (System.currentTimeMillis() - (long) num(str(c, "chargeStart"))) / 60000 : 0;
            int power = ev == 4 ? modePower(c) : 0;
            JsonObject run = Reply.obj("chargePileStatus", status, "chargePileStatusName", ev > 0 && ev < STATUS.length ? STATUS[ev] : "",
                    "chargedEnergy", String.format(Locale.ROOT, "%.2f", power / 1000.0 * minutes / 60),
                    "chargedTime", String.valueOf(minutes), "power", String.valueOf(power));
            JsonArray phases = new JsonArray();
            phases.add(Reply.obj("index", 1, "volt", "230", "curr", String.format(Locale.ROOT, "%.1f", power / 230.0)));
            run.add("chargerPhaseList", phases);
            JsonObject car = chosenCar(c);
            JsonObject o = Reply.obj("chargerSn", str(c, "chargerDeviceSn"), "chargerType", (int) num(str(c, "chargerType")),
                    "parentSn", str(c, "deviceSn"), "carId", str(car, "carId"), "licensePlate", str(car, "licensePlate"),
                    "carBatCapacity", str(car, "carBatCapacity"), "hasAiPlan", 0, "aiPlanRunning", 0);
            if (c.has("evChargerAiSwitch")) {
                JsonObject plan = c.has("aiPlan") ? c.getAsJsonObject("aiPlan") : new JsonObject();
                o.add("aiChargingInformation", Reply.obj("plantSupportAiMode", 1, "plantAiSavingSwitch", 1,
                        "evChargerAiSwitch", (int) num(str(c, "evChargerAiSwitch")), "carStartSoc", str(plan, "carStartSoc"),
                        "planUsageTime", str(plan, "planUsageTime"), "planUsageTimeOffsetMinute", AI_OFFSET_MINUTES,
                        "aiPlanSettingExpired", 0, "startTime", "", "endTime", str(plan, "planUsageTime"),
                        "totalChargeTimes", "0", "totalChargeEnergy", "0", "aiChargeTimes", "0", "aiChargeEnergy", "0",
                        "unitOfEnergy", "kWh", "aiProfit", "0", "unitOfProfit", ""));
                boolean planned = c.has("aiPlan") && num(str(c, "evChargerAiSwitch")) == 1;
                o.addProperty("hasAiPlan", planned ? 1 : 0);
                o.addProperty("aiPlanRunning", planned && status >= 2 && status <= 5 ? 1 : 0);
            }
            JsonObject next = nextTimeMode(manager(c));
            if (next != null) {
                o.add("nextTimeMode", next);
            }
            o.add("chargerManager", manager(c).deepCopy());
            o.add("chgPower", Reply.obj("value", String.valueOf(modePower(c)), "min", String.valueOf(MIN_POWER),
                    "max", String.valueOf(maxPower(c)), "unit", "W"));
            o.add("runningData", run);
            o.add("moduleAlarmList", new JsonArray());
            return o;
        }
    }

    /**
     * In time mode, the period running now, else the one that starts next; date is its weekday
     * (1 Monday .. 7 Sunday), a period's date has bit n set for weekday n.
     */
    private static JsonObject nextTimeMode(JsonObject m) {
        JsonObject strategies = m.get("strategies") instanceof JsonObject ? m.getAsJsonObject("strategies") : null;
        if (!"timeMode".equals(str(m, "mode")) || strategies == null || !(strategies.get("timeMode") instanceof JsonArray)) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : now.get(Calendar.DAY_OF_WEEK) - 1;
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        JsonObject best = null;
        int bestDay = 0;
        int bestWait = Integer.MAX_VALUE;
        for (JsonElement e : strategies.getAsJsonArray("timeMode")) {
            JsonObject period = e.getAsJsonObject();
            int date = (int) num(str(period, "date"));
            int start = minutes(str(period, "startTime"));
            int end = minutes(str(period, "endTime"));
            for (int day = 1; day <= 7; day++) {
                if ((date >> day & 1) == 0 || start < 0 || end < 0) {
                    continue;
                }
                int wait = day == today && start <= minute && minute <= end ? -1
                        : Math.floorMod((day - today) * 1440 + start - minute, 7 * 1440);
                if (wait < bestWait) {
                    best = period;
                    bestDay = day;
                    bestWait = wait;
                }
            }
        }
        return best == null ? null : Reply.obj("startTime", str(best, "startTime"), "endTime", str(best, "endTime"), "date", bestDay);
    }

    /**
     * The AI plan's charging window: as long as the car needs (capacity x missing SOC at the mode
     * power), ending at the usage time, not starting before the plan was asked for.
     */
    private static long[] aiWindow(JsonObject c) {
        JsonObject plan = c.getAsJsonObject("aiPlan");
        if (plan == null) {
            return null;
        }
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(str(plan, "planUsageTime")).getTime();
            double kwh = num(str(plan, "carBatCapacity")) * (100 - num(str(plan, "carStartSoc"))) / 100;
            long need = (long) (kwh / (modePower(c) / 1000.0) * 3_600_000L);
            return new long[]{Math.max((long) num(str(plan, "savedAt")), end - need), end};
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static long day(String yyyyMMdd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(yyyyMMdd).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return p.length == 2 ? (int) (num(p[0]) * 60 + num(p[1])) : -1;
    }

    /**
     * Start needs the gun in (idle, suspended or finished); stop needs a charging or suspended charger.
     * Settings are checked, then merged into the manager.
     */
    private static Reply write(JsonObject c, JsonObject in) {
        int ev = (int) num(str(c, "chargeStatus"));
        String status = str(in, "status");
        if ("start".equals(status)) {
            if (!(ev == 3 || ev == 5 || ev == 7)) {
                return Reply.error(Reply.BAD_PARAM, "The charger cannot start now");
            }
            c.addProperty("chargeStart", System.currentTimeMillis());
            c.addProperty("chargeStatus", 4);
            c.add("forcedControl", in.get("forcedControl"));
            return Reply.ok(null);
        }
        if ("stop".equals(status)) {
            if (!(ev == 4 || ev == 5)) {
                return Reply.error(Reply.BAD_PARAM, "The charger cannot stop now");
            }
            c.addProperty("chargeStatus", 5);
            return Reply.ok(null);
        }
        JsonObject m = manager(c);
        String mode = str(in, "mode").isEmpty() ? str(m, "mode") : str(in, "mode");
        if (!mode.matches("standrdMode|pvMode|timeMode")
                || !str(in, "runMode").matches("|2|6")
                || !str(in, "chgEnergyPrio").matches("|1|2")) {
            return Reply.error(Reply.BAD_PARAM, "Invalid setting");
        }
        JsonObject strategies = in.get("strategies") instanceof JsonObject ? in.getAsJsonObject("strategies") : null;
        if (strategies != null && "standrdMode".equals(mode)) {
            double power = strategies.get("standrdMode") instanceof JsonObject
                    ? num(str(strategies.getAsJsonObject("standrdMode"), "chgPower")) : -1;
            if (power < MIN_POWER || power > maxPower(c)) {
                return Reply.error(Reply.BAD_PARAM, "Charge power out of range");
            }
        }
        for (String k : in.keySet()) {
            if (!in.get(k).isJsonNull() && !"forcedControl".equals(k)) {
                m.add(k, in.get(k));
            }
        }
        return Reply.ok(null);
    }

    private JsonObject detail(JsonObject c, CloudRequest q) {
        synchronized (state.batteryPiles) {
            int ev = (int) num(str(c, "chargeStatus"));
            int mode = (int) num(str(c, "chargerWorkMode"));
            long minutes = ev == 4 ? (System.currentTimeMillis() - (long) num(str(c, "chargeStart"))) / 60000 : 0;
            double kw = ev == 4 ? num(str(c, "maxPower")) : 0;
            JsonObject plant = state.plant(q.account(), str(c, "plantUid"));
            JsonArray plans = plans(c);
            JsonObject o = Reply.obj("chargerSn", str(c, "chargerDeviceSn"), "deviceSn", str(c, "deviceSn"),
                    "chargerModel", str(c, "chargerModel"), "chargerPower", String.valueOf((int) (num(str(c, "maxPower")) * 1000)),
                    "maxChargePower", String.valueOf((int) (num(str(c, "maxPower")) * 1000)), "aliases", str(c, "aliases"),
                    "softVersion", "V1.0", "plantUid", str(c, "plantUid"), "plantName", str(plant, "plantName"), "moduleSn", "",
                    "chargeStatus", ev, "chargeStatusName", ev > 0 && ev < STATUS.length ? STATUS[ev] : "",
                    "updateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()),
                    "chargerWorkMode", mode, "chargerWorkModeName", mode >= 0 && mode < WORK_MODES.length ? WORK_MODES[mode] : "",
                    "enableEditChargerWorkMode", ev == 1 ? 0 : 1, "enableShowPlan", mode == 2 && plans.size() > 0 ? 1 : 0,
                    "chargerPlanCount", plans.size(), "powerNow", String.valueOf((int) (kw * 1000)),
                    "chargeEnergy", String.format(Locale.ROOT, "%.2f", kw * minutes / 60),
                    "totalChargeEnergy", String.format(Locale.ROOT, "%.2f", num(str(c, "totalChargeEnergy")) + kw * minutes / 60));
            if (plans.size() > 0) {
                o.add("chargerPlanData", plans.get(0));
            }
            return o;
        }
    }

    private static JsonArray list(JsonObject c, String name) {
        if (!c.has(name)) {
            c.add(name, new JsonArray());
        }
        return c.getAsJsonArray(name);
    }

    private static JsonArray cars(JsonObject c) {
        return list(c, "cars");
    }

    /** A charge record of one of the caller's chargers. */
    private JsonObject record(CloudRequest q, String id) {
        for (JsonObject c : state.batteryPiles.chargers.values()) {
            for (JsonElement e : list(c, "records")) {
                if (str(e.getAsJsonObject(), "id").equals(id) && state.plant(q.account(), str(c, "plantUid")) != null) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static JsonObject car(JsonObject c, String carId) {
        for (JsonElement e : cars(c)) {
            if (!carId.isEmpty() && carId.equals(str(e.getAsJsonObject(), "carId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject chosenCar(JsonObject c) {
        JsonObject car = car(c, str(c, "carId"));
        return car == null ? new JsonObject() : car;
    }

    private static JsonArray plans(JsonObject c) {
        return list(c, "plans");
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String str(JsonObject o, String name) {
        return BatteryPilesState.str(o, name);
    }
}
