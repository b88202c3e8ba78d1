// Part of the cloud stand-in server: the analysis tab's chart list and chart data.
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Chart data is computed from the plant's systemPower (kW, 5 when unset) by a simulated day per
 * date: PV follows the sun from 6 to 18 h, scaled by season; the load is 30 % of systemPower, 60 %
 * from 17 to 21 h; a battery of twice systemPower (kWh) takes the PV surplus, tops up from the grid
 * before 6 h below 50 %, and covers the deficit down to 10 %; the rest is sold or bought.
 * Periods: chartDateType 1 day (hours), 2 week, 3 month (days), 4 year (months), 5 total (years).
 */
final class AnalysisRoutes {
    private static final String CHART = "app/monitor/plant/chart/";
    /** Chart lists of storage plants and of the other plants: chartType, chartName. */
    private static final String[][] STORE_CHARTS = {{"1", "Self-consumption"}, {"2", "Power analysis"},
            {"3", "Energy balance"}, {"4", "Energy comparison"}, {"5", "Battery SOC"}, {"6", "Battery charge and discharge"}};
    private static final String[][] GRID_CHARTS = {{"1", "Curve analysis"}, {"2", "Generation statistics"},
            {"3", "Generation comparison"}, {"4", "Self-consumption"}, {"5", "Power analysis"}, {"6", "Energy balance"}};
    /** Energy series of the bar charts: tagName, legendName. */
    private static final String[][] ENERGY = {{"pv", "PV"}, {"load", "Consumption"}, {"charge", "Battery charge"},
            {"discharge", "Battery discharge"}, {"buy", "Purchased"}, {"sell", "Sold"}};

    private final CloudState state;
    private final BatteryPilesState s;

    AnalysisRoutes(CloudState state) {
        this.state = state;
        this.s = state.batteryPiles;
    }

    void register(Router r) {
        r.on("GET " + CHART + "chartSettingsList", q -> {
            JsonObject plant = plant(q);
            return plant == null ? Reply.error(Reply.NOT_FOUND, "The plant does not exist") : Reply.ok(chartSettings(plant));
        });
        r.on("POST " + CHART + "savePlantChartSettings", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            String[] types = q.param("chartTypeArr", "").split(",");
            String[] shows = q.param("showArr", "").split(",");
            List<JsonObject> old = chartSettings(plant);
            if (types.length != shows.length || types.length != old.size()) {
                return Reply.error(Reply.BAD_PARAM, "Every chart needs its visibility");
            }
            List<JsonObject> saved = new ArrayList<>();
            for (int i = 0; i < types.length; i++) {
                JsonObject chart = find(old, types[i].trim());
                if (chart == null || !(shows[i].trim().equals("0") || shows[i].trim().equals("1"))) {
                    return Reply.error(Reply.BAD_PARAM, "Unknown chart " + types[i]);
                }
                chart.addProperty("isShow", Integer.parseInt(shows[i].trim()));
                saved.add(chart);
            }
            synchronized (s) {
                s.chartSettings.put(BatteryPilesState.str(plant, "plantUid"), saved);
            }
            return Reply.ok(null);
        });
        r.on("GET " + CHART + "getSelfUseEnergyData", q -> {
            double[] t = totals(q);
            double pv = t[0], load = t[1], buy = t[4], sell = t[5];
            return Reply.ok(Reply.obj("energyUnit", "kWh", "pvEnergy", fmt(pv), "pvSelfConsumedEnergy", fmt(pv - sell),
                    "pvSelfConsumedRate", rate(pv - sell, pv), "sellEnergy", fmt(sell), "pvSellRate", rate(sell, pv),
                    "loadEnergy", fmt(load), "loadSelfConsumedEnergy", fmt(load - buy), "loadSelfConsumedRate", rate(load - buy, load),
                    "buyEnergy", fmt(buy), "loadBuyRate", rate(buy, load)));
        });
        r.on("GET " + CHART + "getBatteryChargeEnergyData", q -> {
            double[] t = totals(q);
            double charge = t[2], gridCharge = t[6], discharge = t[3];
            return Reply.ok(Reply.obj("energyUnit", "kWh", "totalChargeEnergy", fmt(charge), "pvChargeEnergy", fmt(charge - gridCharge),
                    "pvChargeRate", rate(charge - gridCharge, charge), "gridChargeEnergy", fmt(gridCharge), "gridChargeRate", rate(gridCharge, charge),
                    "totalDischargeEnergy", fmt(discharge), "disChargeToLoadEnergy", fmt(discharge), "disChargeToLoadRate", rate(discharge, discharge),
                    "dischargeToGridEnergy", fmt(0), "dischargeToGridRate", 0));
        });
        r.on("GET " + CHART + "getStorePowerAnalysisData", q -> Reply.ok(powerModel(q, false)));
        r.on("GET " + CHART + "getBatterySOCData", q -> Reply.ok(powerModel(q, true)));
        r.on("GET " + CHART + "getStoreEnergyCompareData", q -> {
            // 1 the last 6 months, 2 the last 5 years, 3 the totals of those years side by side.
            String type = q.param("chartCompareType", "1");
            Calendar c = Calendar.getInstance();
            List<String> x = new ArrayList<>();
            List<double[]> values = new ArrayList<>();
            int n = "1".equals(type) ? 6 : 5;
            for (int i = n - 1; i >= 0; i--) {
                Calendar from = (Calendar) c.clone();
                if ("1".equals(type)) {
                    from.add(Calendar.MONTH, -i);
                    x.add(String.format(Locale.ROOT, "%d-%02d", from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1));
                    values.add(sum(plant(q), monthStart(from), from.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    from.add(Calendar.YEAR, -i);
                    x.add(String.valueOf(from.get(Calendar.YEAR)));
                    values.add(yearTotals(plant(q), from.get(Calendar.YEAR)));
                }
            }
            return Reply.ok(energyModel(x, values));
        });
        r.on("GET " + CHART + "getStoreEnergyBalanceData", q -> {
            List<String> x = new ArrayList<>();
            List<double[]> values = buckets(q, x);
            return Reply.ok(energyModel(x, values));
        });
        // The other chart calls get the plant's energy per period, or its power curves of a day.
        r.on("GET " + CHART + "*", q -> {
            if (q.params().containsKey("chartDateType") && !"1".equals(q.param("chartDateType"))) {
                List<String> x = new ArrayList<>();
                return Reply.ok(energyModel(x, buckets(q, x)));
            }
            return Reply.ok(powerModel(q, false));
        });
    }

    private List<JsonObject> chartSettings(JsonObject plant) {
        String uid = BatteryPilesState.str(plant, "plantUid");
        synchronized (s) {
            List<JsonObject> list = s.chartSettings.get(uid);
            if (list == null) {
                list = new ArrayList<>();
                for (String[] c : BatteryPilesState.dbl(plant, "type") == 0 ? GRID_CHARTS : STORE_CHARTS) {
                    list.add(Reply.obj("chartType", Integer.parseInt(c[0]), "chartName", c[1], "isShow", 1));
                }
                s.chartSettings.put(uid, list);
            }
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : list) {
                copy.add(o.deepCopy());
            }
            return copy;
        }
    }

    private static JsonObject find(List<JsonObject> list, String chartType) {
        for (JsonObject o : list) {
            if (BatteryPilesState.str(o, "chartType").equals(chartType)) {
                return o;
            }
        }
        return null;
    }

    /**
     * The request's plant, or, when the page sends none, the caller's plant that holds deviceSn
     * (or emsSn), else the caller's first plant.
     */
    private JsonObject plant(CloudRequest q) {
        JsonObject plant = state.plant(q.account(), q.param("plantUid", ""));
        if (plant != null) {
            return plant;
        }
        String sn = q.param("deviceSn", q.param("emsSn", ""));
        synchronized (s) {
            for (JsonObject b : s.batteries.values()) {
                if (sn.equals(BatteryPilesState.str(b, "deviceSn"))) {
                    plant = state.plant(q.account(), BatteryPilesState.str(b, "plantUid"));
                    if (plant != null) {
                        return plant;
                    }
                }
            }
        }
        return q.account().plants.isEmpty() ? null : q.account().plants.get(0);
    }

    /**
     * One simulated day: rows pv, load, charge, discharge, buy, sell, gridCharge, soc (end of
     * hour), 24 hours each; power in kW equals energy in kWh per hour.
     */
    static double[][] day(JsonObject plant, Calendar date) {
        double cap = BatteryPilesState.dbl(plant, "systemPower");
        if (cap <= 0) {
            cap = 5;
        }
        double season = 0.7 + 0.3 * Math.cos(2 * Math.PI * (date.get(Calendar.DAY_OF_YEAR) - 172) / 365.0);
        double batCap = 2 * cap;
        double soc = 50;
        double[][] d = new double[8][24];
        for (int h = 0; h < 24; h++) {
            double pv = h >= 6 && h <= 18 ? cap * season * Math.sin(Math.PI * (h - 6) / 12.0) : 0;
            double load = cap * (h >= 17 && h <= 21 ? 0.6 : 0.3);
            double charge = 0, discharge = 0, buy = 0, sell = 0, gridCharge = 0;
            if (h < 6 && soc < 50) {
                gridCharge = Math.min(0.2 * cap, (50 - soc) / 100 * batCap);
                charge += gridCharge;
                buy += gridCharge;
                soc += gridCharge / batCap * 100;
            }
            double surplus = pv - load;
            if (surplus > 0) {
                double ch = Math.min(Math.min(surplus, 0.5 * cap), (100 - soc) / 100 * batCap);
                charge += ch;
                sell += surplus - ch;
                soc += ch / batCap * 100;
            } else {
                discharge = Math.max(0, Math.min(Math.min(-surplus, 0.4 * cap), (soc - 10) / 100 * batCap));
                buy += -surplus - discharge;
                soc -= discharge / batCap * 100;
            }
            double[] row = {pv, load, charge, discharge, buy, sell, gridCharge, soc};
            for (int i = 0; i < row.length; i++) {
                d[i][h] = round(row[i]);
            }
        }
        return d;
    }

    /** Sums of pv, load, charge, discharge, buy, sell, gridCharge over count days from start. */
    private static double[] sum(JsonObject plant, Calendar start, int count) {
        double[] t = new double[7];
        Calendar c = (Calendar) start.clone();
        for (int i = 0; i < count; i++) {
            double[][] d = day(plant, c);
            for (int k = 0; k < 7; k++) {
                for (double v : d[k]) {
                    t[k] += v;
                }
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return t;
    }

    private static double[] yearTotals(JsonObject plant, int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return sum(plant, c, c.getActualMaximum(Calendar.DAY_OF_YEAR));
    }

    private static Calendar monthStart(Calendar c) {
        Calendar m = Calendar.getInstance();
        m.clear();
        m.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        return m;
    }

    /** Totals of the requested period. */
    private double[] totals(CloudRequest q) {
        List<double[]> values = buckets(q, new ArrayList<>());
        double[] t = new double[7];
        for (double[] v : values) {
            for (int k = 0; k < 7; k++) {
                t[k] += v[k];
            }
        }
        return t;
    }

    /** The period's buckets (and their labels into x): hours, days, months or years. */
    private List<double[]> buckets(CloudRequest q, List<String> x) {
        JsonObject plant = plant(q);
        List<double[]> values = new ArrayList<>();
        String type = q.param("chartDateType", "1");
        switch (type) {
            case "2": {
                Calendar from = parse(q.param("chartWeekStartDay", ""));
                Calendar to = parse(q.param("chartWeekEndDay", ""));
                for (Calendar c = from; !c.after(to) && values.size() < 31; c.add(Calendar.DAY_OF_MONTH, 1)) {
                    x.add(String.format(Locale.ROOT, "%02d-%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
                    values.add(sum(plant, c, 1));
                }
                break;
            }
            case "3": {
                Calendar c = monthStart(parse(q.param("chartMonth", "") + "-01"));
                int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                for (int i = 0; i < days; i++) {
                    x.add(String.format(Locale.ROOT, "%02d", i + 1));
                    values.add(sum(plant, c, 1));
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
                break;
            }
            case "4": {
                Calendar c = parse(q.param("chartYear", "") + "-01-01");
                for (int m = 0; m < 12; m++) {
                    Calendar start = Calendar.getInstance();
                    start.clear();
                    start.set(c.get(Calendar.YEAR), m, 1);
                    x.add(String.format(Locale.ROOT, "%02d", m + 1));
                    values.add(sum(plant, start, start.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                break;
            }
            case "5": {
                int from = createYear(plant);
                int to = Calendar.getInstance().get(Calendar.YEAR);
                for (int y = from; y <= to; y++) {
                    x.add(String.valueOf(y));
                    values.add(yearTotals(plant, y));
                }
                break;
            }
            default: {
                double[][] d = day(plant, parse(q.param("chartDay", "")));
                for (int h = 0; h < 24; h++) {
                    x.add(String.format(Locale.ROOT, "%02d:00", h));
                    double[] v = new double[7];
                    for (int k = 0; k < 7; k++) {
                        v[k] = d[k][h];
                    }
                    values.add(v);
                }
            }
        }
        return values;
    }

    private static int createYear(JsonObject plant) {
        String date = BatteryPilesState.str(plant, "createDate");
        try {
            return Integer.parseInt(date.substring(0, 4));
        } catch (RuntimeException e) {
            return Calendar.getInstance().get(Calendar.YEAR);
        }
    }

    /** "yyyy-MM-dd", or today when unreadable. */
    static Calendar parse(String date) {
        Calendar c = Calendar.getInstance();
        try {
            String[] p = date.trim().split("-");
            Calendar d = Calendar.getInstance();
            d.clear();
            d.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
            return d;
        } catch (RuntimeException e) {
            Calendar d = Calendar.getInstance();
            d.clear();
            d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            return d;
        }
    }

    /** Energy bars: one series per ENERGY row over the buckets. */
    private static JsonObject energyModel(List<String> x, List<double[]> values) {
        JsonArray y = new JsonArray();
        for (int k = 0; k < ENERGY.length; k++) {
            List<String> data = new ArrayList<>();
            for (double[] v : values) {
                data.add(fmt(v[k]));
            }
            y.add(series(1, "Energy", ENERGY[k][1], ENERGY[k][0], "kWh", data, 1));
        }
        return model(x, y);
    }

    /** The day's power curves (PV, load, battery, grid in kW; SOC in %), or the SOC alone. */
    private JsonObject powerModel(CloudRequest q, boolean socOnly) {
        double[][] d = day(plant(q), parse(q.param("chartDay", "")));
        List<String> x = new ArrayList<>();
        List<String> pv = new ArrayList<>(), load = new ArrayList<>(), battery = new ArrayList<>(), grid = new ArrayList<>(), soc = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            x.add(String.format(Locale.ROOT, "%02d:00", h));
            pv.add(fmt(d[0][h]));
            load.add(fmt(d[1][h]));
            battery.add(fmt(d[2][h] - d[3][h]));
            grid.add(fmt(d[4][h] - d[5][h]));
            soc.add(fmt(d[7][h]));
        }
        JsonArray y = new JsonArray();
        if (!socOnly) {
            y.add(series(1, "Power", "PV", "pv", "kW", pv, 1));
            y.add(series(1, "Power", "Consumption", "load", "kW", load, 1));
            y.add(series(1, "Power", "Battery", "battery", "kW", battery, 1));
            y.add(series(1, "Power", "Grid", "grid", "kW", grid, 0));
        }
        y.add(series(2, "SOC", "SOC", "soc", "%", soc, 1));
        return model(x, y);
    }

    static JsonObject series(int groupType, String groupName, String legendName, String tagName, String unit,
                             List<String> data, int defaultShow) {
        return Reply.obj("groupType", groupType, "groupName", groupName, "legendName", legendName, "tagName", tagName,
                "unit", unit, "dataList", data, "defaultShow", defaultShow, "legendKey", tagName);
    }

    static JsonObject model(List<String> x, JsonArray y) {
        JsonObject m = Reply.obj("xAxis", Reply.obj("coordinateList", x, "name", ""));
        m.add("yAxis", y);
        return m;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", round(v));
    }

    /** part / whole as a fraction (0.456 for 45.6 %), 0 when whole is 0. */
    private static float rate(double part, double whole) {
        return whole <= 0 ? 0 : (float) (Math.round(part / whole * 1000) / 1000.0);
    }
}
