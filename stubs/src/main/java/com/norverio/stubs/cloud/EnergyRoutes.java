// Part of the cloud stand-in server: electricity prices, price templates, AI saving, strategies,
// usage habits and the heat-pump AI strategy (the app's energy screens).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static com.norverio.stubs.cloud.Router.onIfFree;

/**
 * Every answer is computed from CloudState (its energy holder and the caller's plants) and the
 * request. Saved settings are kept as the app sends them, with the bean field names, so a detail
 * call reads back what was saved.
 */
final class EnergyRoutes {
    private static final String PRICE = "api/v1/saving/plantPriceSettings/";
    private static final String TEMPLATE = "api/v1/saving/priceSettingsTemplate/";
    private static final String FUNC = "api/v1/saving/plantFuncSetting/";
    private static final String CHECK = "api/v1/saving/plantSavingCheck/";
    private static final String HABIT = "api/v1/saving/electricUsageHabit/";
    /** Form fields that the app sends as JSON text and the beans read as objects or lists. */
    private static final String[] JSON_FIELDS = {"holidays", "monthSplits", "timeslotSplits", "customPriceSettings",
            "customCostTimeSlotSplits", "peakShavingTimeslot"};

    private final CloudState state;
    private final EnergyState e;

    EnergyRoutes(CloudState state) {
        this.state = state;
        this.e = state.energy;
    }

    void register(Router r) {
        prices(r);
        templates(r);
        dynamicPrices(r);
        aiSaving(r);
        strategies(r);
        habits(r);
        heatPump(r);
        plantCalls(r);
    }

    /**
     * Plant calls that the energy screens make and other areas may serve too: registered only when
     * no other handler has them.
     */
    private void plantCalls(Router r) {
        onIfFree(r, "POST api/v1/monitor/plant/editPlantNegativePriceStrategy", q -> setPlantFlag(q, "negativePriceStrategy"));
        onIfFree(r, "POST api/v1/monitor/plant/editPlantReducePv", q -> setPlantFlag(q, "reducePv"));
        // the user is asked whether a SEP is used when the device sits under an EMS / e-Manager
        onIfFree(r, "GET api/v1/monitor/deviceDiagnosis/getDiagnosisPermission", q ->
                Reply.ok(Reply.obj("enableJudgeBindSep", state.emsArea.emsOf(q.param("deviceSn", "")) == null ? 0 : 1)));
        // the check takes one poll: the first call starts it (status 1 and its key), the call with the key gets the result:
        // each firmware on offer that is newer than a version installed on the device, the module or (ifUseSep 1) the EMS
        // the device sits under, listed as the Bluetooth check lists it
        onIfFree(r, "POST api/v1/remote/upgrade/autoUpgrade/checkDeviceIfNeedUpgradeRemote", q -> {
            if (q.param("progressKey", "").isEmpty()) {
                return Reply.ok(Reply.obj("ifNeedUpgrade", 0, "status", 1, "progress", 0,
                        "progressKey", "check-" + q.param("deviceSn", ""), "upgradeTips", ""));
            }
            String ems = q.intParam("ifUseSep", 0) == 1 ? state.emsArea.emsOf(q.param("deviceSn", "")) : null;
            JsonArray devices = new JsonArray();
            for (String sn : new String[]{q.param("deviceSn", ""), q.param("moduleSn", ""), ems}) {
                JsonObject have = sn == null ? null : state.emsArea.versions.get(sn);
                if (have != null) {
                    JsonObject device = have.deepCopy();
                    device.addProperty("sn", sn);
                    devices.add(device);
                }
            }
            return Reply.ok(EmsRoutes.checkResult(state.emsArea, devices.toString(), ""));
        });
    }

    /** Switching on needs the plant's dynamic purchase price, as the trade preferences do: "needPrice" without one. */
    private Reply setPlantFlag(CloudRequest q, String field) {
        JsonObject plant = plant(q);
        if (plant == null) {
            return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
        }
        if (q.intParam("status", 0) == 1 && !dynamicImport(q)) {
            return Reply.ok("needPrice");
        }
        plant.addProperty(field, q.intParam("status", 0));
        return Reply.ok("success");
    }

    // ---- the plant's purchase and sell prices ----

    private void prices(Router r) {
        r.on("GET " + PRICE + "getPriceSettings", q -> {
            // Both directions; one without a price has no mode (0) and may be set.
            JsonArray list = new JsonArray();
            for (String direction : new String[]{"IMPORT", "EXPORT"}) {
                JsonObject p = e.price(q.param("plantUid", ""), direction);
                list.add(Reply.obj("id", str(p, "id"), "direction", direction, "kind", str(p, "kind"),
                        "isAuth", 1, "message", "", "priceMode", num(p, "priceMode"), "priceModeName", modeName(num(p, "priceMode"))));
            }
            return Reply.ok(list);
        });
        r.on("GET " + PRICE + "getPriceModeList", q -> {
            // Dynamic prices are set up by installers; end users (location 1) take them from templates.
            boolean installer = q.intParam("location", 1) == 2;
            JsonArray list = new JsonArray();
            for (String[] mode : EnergyState.PRICE_MODES) {
                if (installer || !"3".equals(mode[0])) {
                    list.add(Reply.obj("id", Integer.parseInt(mode[0]), "name", mode[1], "desc", mode[1], "logo", ""));
                }
            }
            return Reply.ok(list);
        });
        r.on("GET " + PRICE + "getPriceSettingDetail", q -> {
            JsonObject p = e.prices.get(q.param("id", ""));
            return p == null ? Reply.error(Reply.NOT_FOUND, "The price does not exist") : Reply.ok(detail(p));
        });
        r.on("POST " + PRICE + "addPriceSettings", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            // A plant has one price per direction: a new one replaces the old.
            JsonObject old = e.price(str(plant, "plantUid"), q.param("direction", ""));
            if (old != null) {
                e.prices.remove(str(old, "id"));
            }
            JsonObject p = fromForm(q);
            p.addProperty("id", state.newId("PS"));
            p.addProperty("createdDate", now());
            e.prices.put(str(p, "id"), p);
            plant.addProperty("hasPlantPrice", 1);
            return Reply.ok(null);
        });
        r.on("POST " + PRICE + "editPriceSettings", q -> {
            JsonObject p = e.prices.get(q.param("id", ""));
            if (p == null) {
                return Reply.error(Reply.NOT_FOUND, "The price does not exist");
            }
            merge(p, fromForm(q));
            p.addProperty("updatedDate", now());
            return Reply.ok(null);
        });
        r.on("POST " + PRICE + "deletePriceSettings", q -> {
            JsonObject p = e.prices.remove(q.param("id", ""));
            if (p == null) {
                return Reply.error(Reply.NOT_FOUND, "The price does not exist");
            }
            JsonObject plant = state.plant(q.account(), str(p, "plantUid"));
            if (plant != null && e.price(str(p, "plantUid"), "IMPORT") == null && e.price(str(p, "plantUid"), "EXPORT") == null) {
                plant.addProperty("hasPlantPrice", 0);
            }
            return Reply.ok(null);
        });
        r.on("POST " + PRICE + "updateCurrency", q -> {
            JsonObject plant = plant(q);
            if (plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The plant does not exist");
            }
            plant.addProperty("currency", q.param("currency", ""));
            plant.addProperty("currencyName", q.param("currencyName", ""));
            return Reply.ok(null);
        });
        r.on("POST " + PRICE + "editTaxPriceSetting", q -> {
            JsonObject p = e.prices.get(q.param("id", ""));
            if (p == null) {
                return Reply.error(Reply.NOT_FOUND, "The price does not exist");
            }
            JsonObject form = fromForm(q);
            // The grid tax of a custom price goes into its settings; the plain tax onto the price.
            if (form.has("gridTaxType")) {
                JsonObject custom = p.has("customPriceSettings") ? p.getAsJsonObject("customPriceSettings") : new JsonObject();
                custom.add("gridTaxSettings", Reply.obj("taxType", num(form, "gridTaxType"), "taxDirection", num(form, "gridTaxDirection"),
                        "taxPercentage", str(form, "gridTaxPercentage"), "taxPrice", str(form, "gridTaxPrice")));
                p.add("customPriceSettings", custom);
                form.remove("gridTaxType");
            }
            form.remove("plantUid");
            merge(p, form);
            return Reply.ok(null);
        });
        r.on("GET api/v1/monitor/plant/getDeviceNegativePriceStrategyRecordList", q -> {
            // The plant's pushes of the type asked for (of the device, when one is named), newest first.
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : e.negativeRecords) {
                if (q.param("plantUid", "").equals(str(rec, "plantUid")) && q.intParam("recordType", 1) == num(rec, "recordType")
                        && (q.param("deviceSn", "").isEmpty() || q.param("deviceSn", "").equals(str(rec, "deviceSn")))) {
                    list.add(rec);
                }
            }
            list.sort((a, b) -> str(b, "sendDate").compareTo(str(a, "sendDate")));
            int size = Math.max(1, q.intParam("pageSize", 10));
            return Reply.ok(Reply.obj("list", page(q, list), "hasNextPage", q.intParam("pageNo", 1) * size < list.size()));
        });
        r.on("GET " + PRICE + "getDefaultPriceComposeSettings", q -> Reply.ok(composeSettings()));
        r.on("POST " + PRICE + "saveCustomCostName", q -> {
            String id = q.param("costNameId", "");
            if (id.isEmpty()) {
                id = state.newId("C");
            }
            e.customCosts.put(id, Reply.obj("costNameId", id, "costName", q.param("costName", ""), "costType", "custom",
                    "costMode", q.param("costMode", "1"), "unitType", q.param("unitType", "1"), "enableEdit", 1));
            return Reply.ok(id);
        });
        r.on("POST " + PRICE + "deleteCustomCostName", q -> {
            e.customCosts.remove(q.param("costNameId", ""));
            return Reply.ok(null);
        });
        r.on("GET api/v1/saving/plantPriceReview/getPlantPriceReviewStatus", q -> {
            // -1: no purchase price yet, nothing to review; 1: the price is taken as reviewed.
            boolean hasPrice = e.price(q.param("plantUid", ""), "IMPORT") != null;
            return Reply.ok(Reply.obj("status", hasPrice ? 1 : -1, "title", hasPrice ? "Price reviewed" : "",
                    "statusTip", hasPrice ? "The purchase price has been checked" : "", "url", ""));
        });
        // The time-of-use screens start from the periods of the plant's current purchase price.
        r.on("GET " + TEMPLATE + "monthSplits", q -> Reply.ok(Reply.obj("monthSplits", field(importPrice(q), "monthSplits"))));
        r.on("GET " + TEMPLATE + "holidays", q -> Reply.ok(Reply.obj("holidays", field(importPrice(q), "holidays"))));
        r.on("GET " + TEMPLATE + "timeslotSplits", q -> Reply.ok(Reply.obj("timeslotSplits", field(importPrice(q), "timeslotSplits"))));
        r.on("GET " + TEMPLATE + "getTimeslotNames", q -> {
            JsonArray list = new JsonArray();
            for (String[] n : EnergyState.PERIOD_NAMES) {
                list.add(Reply.obj("id", n[0], "name", n[1], "color", n[2]));
            }
            return Reply.ok(list);
        });
    }

    // ---- installer price templates ----

    private void templates(Router r) {
        r.on("POST " + TEMPLATE + "addTemplate", q -> {
            JsonObject t = fromForm(q);
            t.addProperty("id", state.newId("T"));
            t.addProperty("createdBy", q.account().loginName);
            t.addProperty("countryCode", q.account().countryCode);
            t.addProperty("count", 0);
            if (!t.has("status")) {
                t.addProperty("status", 0);
            }
            e.templates.put(str(t, "id"), t);
            return Reply.ok(null);
        });
        r.on("POST " + TEMPLATE + "editTemplate", q -> {
            JsonObject t = ownTemplate(q);
            if (t == null) {
                return Reply.error(Reply.NOT_FOUND, "The template does not exist");
            }
            merge(t, fromForm(q));
            return Reply.ok(null);
        });
        r.on("POST " + TEMPLATE + "deleteTemplate", q -> {
            JsonObject t = ownTemplate(q);
            if (t == null) {
                return Reply.error(Reply.NOT_FOUND, "The template does not exist");
            }
            e.templates.remove(str(t, "id"));
            return Reply.ok(null);
        });
        r.on("GET " + TEMPLATE + "getPriceSettingsTemplateDetail", q -> {
            JsonObject t = e.templates.get(q.param("id", ""));
            return t == null ? Reply.error(Reply.NOT_FOUND, "The template does not exist") : Reply.ok(detail(t));
        });
        r.on("GET " + TEMPLATE + "distributor/getTemplates", q -> {
            String key = q.param("searchKey", "").toLowerCase(Locale.ROOT);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : e.templates.values()) {
                if (q.account().loginName.equals(str(t, "createdBy")) && q.param("direction", "").equals(str(t, "direction"))
                        && str(t, "name").toLowerCase(Locale.ROOT).contains(key)) {
                    mine.add(Reply.obj("id", str(t, "id"), "name", str(t, "name"), "count", num(t, "count"), "status", num(t, "status")));
                }
            }
            return Reply.ok(page(q, mine));
        });
        r.on("GET " + TEMPLATE + "endUser/getTemplates", q -> {
            // Enabled templates of the direction, of the country asked for; "DYNAMIC_PRICE" asks
            // for dynamic ones only, any other kind for the rest, no kind for all.
            String country = q.param("countryCode", "");
            String kind = q.param("kind", "");
            boolean dynamic = "DYNAMIC_PRICE".equals(kind);
            String key = q.param("searchKey", "").toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : e.templates.values()) {
                if (num(t, "status") == 1 && q.param("direction", "").equals(str(t, "direction"))
                        && (country.isEmpty() || country.equals(str(t, "countryCode")))
                        && (kind.isEmpty() || dynamic == (num(t, "priceMode") == 3))
                        && str(t, "name").toLowerCase(Locale.ROOT).contains(key)) {
                    list.add(Reply.obj("id", str(t, "id"), "name", str(t, "name"), "gridName", str(t, "gridProviderName"),
                            "priceMode", num(t, "priceMode"), "priceModeName", modeName(num(t, "priceMode"))));
                }
            }
            return Reply.ok(page(q, list));
        });
        r.on("POST " + TEMPLATE + "useTemplate", q -> {
            JsonObject t = e.templates.get(q.param("id", ""));
            JsonObject plant = plant(q);
            if (t == null || plant == null) {
                return Reply.error(Reply.NOT_FOUND, "The template or plant does not exist");
            }
            JsonObject old = e.price(str(plant, "plantUid"), str(t, "direction"));
            if (old != null) {
                e.prices.remove(str(old, "id"));
            }
            JsonObject p = t.deepCopy();
            for (String own : new String[]{"createdBy", "countryCode", "count", "status"}) {
                p.remove(own);
            }
            p.addProperty("id", state.newId("PS"));
            p.addProperty("templateId", str(t, "id"));
            p.addProperty("plantUid", str(plant, "plantUid"));
            JsonObject form = fromForm(q);
            form.remove("id");
            if (form.has("gridTaxType")) {
                JsonObject custom = p.has("customPriceSettings") ? p.getAsJsonObject("customPriceSettings") : new JsonObject();
                custom.add("gridTaxSettings", Reply.obj("taxType", num(form, "gridTaxType"), "taxDirection", num(form, "gridTaxDirection"),
                        "taxPercentage", str(form, "gridTaxPercentage"), "taxPrice", str(form, "gridTaxPrice")));
                p.add("customPriceSettings", custom);
            }
            merge(p, form);
            e.prices.put(str(p, "id"), p);
            plant.addProperty("hasPlantPrice", 1);
            t.addProperty("count", num(t, "count") + 1);
            return Reply.ok(null);
        });
        r.on("GET " + TEMPLATE + "getTemplateCountryList", q -> {
            JsonArray list = new JsonArray();
            for (String[] c : CloudState.COUNTRIES) {
                list.add(Reply.obj("countryCode", c[0], "countryName", c[1]));
            }
            return Reply.ok(list);
        });
    }

    // ---- dynamic (market) prices ----

    private void dynamicPrices(Router r) {
        r.on("GET " + TEMPLATE + "getDynamicPriceSettingList", q -> {
            JsonArray list = new JsonArray();
            for (String[] d : EnergyState.DYNAMIC_PRICES) {
                list.add(dynamicBean(d));
            }
            return Reply.ok(list);
        });
        r.on("GET " + TEMPLATE + "getDynamicPriceSettingArea", q -> {
            JsonArray list = new JsonArray();
            String[] d = dynamic(q.param("settingsDynamicPriceId", ""));
            if (d != null && !d[3].isEmpty()) {
                for (String area : d[3].split(",")) {
                    String[] a = area.split(":");
                    list.add(Reply.obj("provinceCode", a[0], "provinceName", a[1]));
                }
            }
            return Reply.ok(list);
        });
        r.on("GET " + TEMPLATE + "getLatestDynamicPrice", q -> Reply.ok(dayPrices(q)));
        r.on("GET " + TEMPLATE + "getLatestDynamicPriceExtend", q -> {
            // Extra rows: the plant price's transfer price and fixed cost, when it has them.
            JsonObject p = e.prices.get(q.param("plantPriceSettingsId", ""));
            JsonArray extend = new JsonArray();
            if (p != null) {
                String label = priceCurrency(q);
                if (!str(p, "transferPrice").isEmpty()) {
                    extend.add(Reply.obj("title", "Transfer price", "value", str(p, "transferPrice"), "currency", label, "unit", "/kWh", "time", "00:00-24:00"));
                }
                if (!str(p, "fixCost").isEmpty()) {
                    extend.add(Reply.obj("title", "Fixed cost", "value", str(p, "fixCost"), "currency", label, "unit", "/month", "time", ""));
                }
            }
            return Reply.ok(Reply.obj("remark", "", "dynamicPriceList", dayPrices(q), "extendInfoList", extend));
        });
    }

    // ---- AI saving: guide, switch, checks, trade preferences ----

    private void aiSaving(Router r) {
        r.on("GET " + FUNC + "remainAiSavingCount", q -> Reply.ok(Reply.obj(
                "remainSavingCount", num(e.saving(q.param("plantUid", "")), "remainSavingCount"), "plantCount", q.account().plants.size())));
        r.on("GET api/v1/monitor/plant/getUserSharePlantList", q -> Reply.ok(Reply.obj("list", page(q, q.account().plants))));
        r.on("GET api/v1/monitor/plant/checkPlantDeviceBatteryType", q -> {
            List<String> sns = noBatterySns(q);
            return Reply.ok(Reply.obj("enableAddBatCapacity", sns.isEmpty() ? 0 : 1, "deviceSnList", sns, "minCapacity", 1, "maxCapacity", 100));
        });
        r.on("POST api/v1/monitor/plant/saveDeviceBatCapacity", q -> {
            for (JsonElement item : JsonParser.parseString(q.param("deviceBatCapacityJsonStr", "[]")).getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                e.batteryCapacities.put(str(o, "deviceSn"), str(o, "capacity"));
            }
            return Reply.ok(null);
        });
        r.on("GET " + FUNC + "checkIfShowJoinElecTrade", q -> {
            JsonObject plant = plant(q);
            return Reply.ok(Reply.obj("enableShow", plant == null ? 0 : num(plant, "showJoinElecTrade"), "minSellPower", 100,
                    "maxSellPriceDiff", "0.5", "maxSellHour", "4", "currency", currency(q), "deviceRatedPower", ratedPower(plant)));
        });
        r.on("GET " + FUNC + "getPlantElecTradeSettings", q -> {
            JsonObject s = e.saving(q.param("plantUid", ""));
            return Reply.ok(Reply.obj("currency", currency(q), "deviceRatedPower", ratedPower(plant(q)), "isJoinElecTrade", num(s, "isJoinElecTrade"),
                    "maxSellHour", "4", "maxSellPower", str(s, "maxSellPower"), "maxSellPriceDiff", "0.5", "minSellPower", 100,
                    "sellHour", str(s, "sellHour"), "sellPriceDiff", str(s, "sellPriceDiff")));
        });
        r.on("POST " + FUNC + "savePlantElecTradeSettings", q -> {
            merge(e.saving(q.param("plantUid", "")), fromForm(q));
            return Reply.ok(null);
        });
        r.on("POST " + CHECK + "plantSavingCheck", q -> Reply.ok(Reply.obj("optResult", savingCheck(q))));
        r.on("GET " + CHECK + "getPlantSavingCheckStatus", q -> Reply.ok(checkStatus(q.param("plantUid", ""))));
        r.on("POST " + CHECK + "updateAuthorize", q -> {
            e.saving(q.param("plantUid", "")).addProperty("authorizeCheck", q.intParam("authorizeCheck", 0));
            return Reply.ok(null);
        });
        r.on("POST " + CHECK + "skipPriceReview", q -> {
            e.saving(q.param("plantUid", "")).addProperty("priceReviewSkipped", 1);
            return Reply.ok(null);
        });
        r.on("GET " + CHECK + "getPlantAiSavingCloseReason", q -> {
            JsonArray list = new JsonArray();
            String[] reasons = {"The savings are too small", "I want to control the battery myself", "The battery runs too often", "Other"};
            for (int i = 0; i < reasons.length; i++) {
                list.add(Reply.obj("id", i + 1, "closeReason", reasons[i]));
            }
            return Reply.ok(list);
        });
        r.on("GET " + FUNC + "getAiSavingAuthorizationRepairAgreement", q -> Reply.ok(Reply.obj("title", "Authorization",
                "content", "Allow AI saving to control the plant's battery and to read its data.")));
        r.on("GET " + FUNC + "getAiSavingGuideInfo", q -> {
            JsonObject s = e.saving(q.param("plantUid", ""));
            JsonObject o = Reply.obj("aiServiceVersion", 2, "addBatCapacity", noBatterySns(q).isEmpty() ? 0 : 1,
                    "noBatDeviceSnList", noBatterySns(q), "minBatCapacity", "1", "maxBatCapacity", "100",
                    "maxSellHour", "4", "maxSellPriceDiff", "0.5", "gridPowerLimit", "50", "defaultGridPower", str(s, "maxBuyPower"),
                    "currency", currency(q), "showJoinElecTrade", num(plant(q), "showJoinElecTrade"), "showTradeMode", 1,
                    "enableSellTradeModeList", tradeModes(), "noSellTradeModeList", tradeModes());
            return Reply.ok(o);
        });
        r.on("GET " + FUNC + "getAiSuggestTradeSettings", q -> Reply.ok(Reply.obj("suggestTradeMode",
                Boolean.parseBoolean(q.param("enableSellEnergy", "false")) ? 2 : 1)));
        r.on("GET " + FUNC + "getTradePreferenceSettings", q -> {
            JsonObject o = e.saving(q.param("plantUid", "")).deepCopy();
            o.addProperty("showJoinElecTrade", num(plant(q), "showJoinElecTrade"));
            o.addProperty("showTradeMode", 1);
            o.add("enableSellTradeModeList", tradeModes());
            o.add("noSellTradeModeList", tradeModes());
            o.addProperty("currency", currency(q));
            o.addProperty("maxSellHour", "4");
            o.addProperty("maxSellPriceDiff", "0.5");
            o.addProperty("gridPowerLimit", "50");
            return Reply.ok(o);
        });
        r.on("POST " + FUNC + "saveTradePreferenceSettings", q -> {
            if (!dynamicImport(q)) {
                return Reply.ok(Reply.obj("optResult", "needPrice"));
            }
            merge(e.saving(q.param("plantUid", "")), fromForm(q));
            return Reply.ok(Reply.obj("optResult", "success"));
        });
        r.on("GET " + HABIT + "getBuyPowerLimit", q -> Reply.ok(Reply.obj("maxBuyPower", str(e.saving(q.param("plantUid", "")), "maxBuyPower"),
                "minPower", 1, "maxPower", ratedPower(plant(q)) / 1000.0, "unit", "kW")));
        r.on("POST " + HABIT + "updateMaxBuyPower", q -> {
            e.saving(q.param("plantUid", "")).addProperty("maxBuyPower", q.param("maxBuyPower", ""));
            return Reply.ok(null);
        });
    }

    // ---- strategies and savings statistics ----

    private void strategies(Router r) {
        r.on("GET api/v1/saving/plantCostData/getPlantSavingCount", q -> Reply.ok(savingCount(q)));
        r.on("GET api/v1/saving/home/getPlantSavingAnalysisSettings", q -> {
            JsonObject p = importPrice(q);
            boolean peak = p != null && !str(p, "peakPowerPrice").isEmpty();
            return Reply.ok(Reply.obj("showPeakAnalysisChart", peak ? 1 : 0, "showPredictCompareChart", 1,
                    "predictCompareChartLegendList", new JsonArray(), "peakPowerComputeType", new JsonArray(), "peakPowerNum", peak ? 1 : 0));
        });
        r.on("GET api/v1/saving/schedule/getSchedulePlan", q -> Reply.ok(schedule(q)));
        r.on("GET api/v1/saving/prediction/getPredictions", q -> Reply.ok(predictions(q)));
        r.on("GET api/v1/saving/plantElecUsageReport/getPlantElecUsageReportStatistics", q -> {
            // One report for each month before this one with savings recorded; reportReadNum of them read.
            JsonObject s = e.saving(q.param("plantUid", ""));
            JsonObject days = s.has("savings") ? s.getAsJsonObject("savings") : new JsonObject();
            Set<String> months = new TreeSet<>();
            for (String d : days.keySet()) {
                if (d.length() >= 7 && d.substring(0, 7).compareTo(day(0).substring(0, 7)) < 0) {
                    months.add(d.substring(0, 7));
                }
            }
            int read = Math.min(num(s, "reportReadNum"), months.size());
            return Reply.ok(Reply.obj("readNum", read, "totalReportNum", months.size(), "unReadNum", months.size() - read));
        });
    }

    // ---- electricity usage habits of a device ----

    private void habits(Router r) {
        r.on("GET " + HABIT + "getElectricalAppliancesList", q -> {
            JsonArray list = new JsonArray();
            for (String[] a : EnergyState.APPLIANCES) {
                list.add(Reply.obj("appliancesId", Integer.parseInt(a[0]), "appliancesName", a[1], "type", Integer.parseInt(a[2])));
            }
            return Reply.ok(list);
        });
        r.on("GET " + HABIT + "getDeviceElectricUsageHabitList", q -> {
            List<JsonObject> list = e.habits(q.param("plantUid", ""), q.param("deviceSn", ""));
            return Reply.ok(Reply.obj("electricUsageHabitListBeanList", list, "enableAdd", 1, "enableOper", 1, "habitsNum", list.size()));
        });
        r.on("GET " + HABIT + "getDeviceElectricUsageHabit", q -> {
            JsonObject h = e.habits.get(q.param("id", ""));
            return h == null ? Reply.error(Reply.NOT_FOUND, "The habit does not exist") : Reply.ok(h);
        });
        r.on("POST " + HABIT + "addDeviceElectricUsageHabit", q -> {
            if (e.habits(q.param("plantUid", ""), q.param("deviceSn", "")).size() >= 10) {
                return Reply.error(Reply.BAD_PARAM, "At most 10 habits");
            }
            JsonObject h = habit(q);
            h.addProperty("id", state.newId("H"));
            e.habits.put(str(h, "id"), h);
            return Reply.ok(Reply.obj("id", str(h, "id")));
        });
        r.on("POST " + HABIT + "updateDeviceElectricUsageHabit", q -> {
            JsonObject h = e.habits.get(q.param("id", ""));
            if (h == null) {
                return Reply.error(Reply.NOT_FOUND, "The habit does not exist");
            }
            merge(h, habit(q));
            return Reply.ok(null);
        });
        r.on("GET " + HABIT + "getHistoryLoadAvgPowerData", q -> Reply.ok(loadHistory(q)));
        r.on("POST " + HABIT + "deleteDeviceElectricUsageHabit", q ->
                e.habits.remove(q.param("id", "")) == null ? Reply.error(Reply.NOT_FOUND, "The habit does not exist") : Reply.ok(null));
    }

    // ---- heat pump AI strategy ----

    private void heatPump(Router r) {
        r.on("GET api/v1/heatPump/aiStrategy/effectivenessEvaluate", q -> {
            // Time-of-use prices leave most room to shift the heat pump: 5 stars; fixed prices 2.
            JsonObject p = importPrice(q);
            int star = p == null ? 0 : "FIXED".equals(str(p, "kind")) ? 2 : 5;
            return Reply.ok(Reply.obj("canSet", p != null, "star", star, "plantUid", q.param("plantUid", ""),
                    "evaluateResult", p == null ? "No purchase price" : star >= 4 ? "Good" : "Limited",
                    "evaluateResultTips", p == null ? "Set the purchase price first" : "Based on the purchase price"));
        });
        r.on("POST api/v1/heatPump/aiStrategy/aiStrategyOnOff", q -> {
            JsonObject s = e.saving(q.param("plantUid", ""));
            JsonObject pump = fromForm(q);
            s.add("heatPump_" + q.param("heatPumpSn", ""), pump);
            return Reply.ok(null);
        });
    }

    // ---- computations ----

    /**
     * Switching on checks, in order: a purchase price, a sell price when selling is on, a
     * time-dependent purchase price, and the weather forecast (the AI needs it). Switching off
     * (savingSwitch 0) keeps the reason given.
     */
    private String savingCheck(CloudRequest q) {
        String plantUid = q.param("plantUid", "");
        JsonObject plant = plant(q);
        JsonObject s = e.saving(plantUid);
        if (q.intParam("savingSwitch", 0) == 0) {
            s.addProperty("savingSwitch", 0);
            s.addProperty("closeReasonType", q.param("closeReasonType", ""));
            s.addProperty("otherReason", q.param("otherReason", ""));
            if (plant != null) {
                plant.addProperty("aiSwitchOn", 0);
            }
            return "success";
        }
        JsonObject buy = e.price(plantUid, "IMPORT");
        if (buy == null) {
            return "needBuyPriceSetting";
        }
        if (q.intParam("enableSellEnergy", 0) == 1 && e.price(plantUid, "EXPORT") == null) {
            return "needBuySellPriceSetting";
        }
        if ("FIXED".equals(str(buy, "kind"))) {
            return "isRegularBugEnergy";
        }
        if (plant == null || num(plant, "isShowWeather") != 1) {
            return "needShowWeather";
        }
        boolean wasOn = num(s, "savingSwitch") == 1;
        JsonObject form = fromForm(q);
        for (String k : new String[]{"plantUid", "type", "entranceSource", "savingSwitch", "enableSellEnergy"}) {
            form.remove(k);
        }
        merge(s, form);
        if (!wasOn) {
            s.addProperty("savingSince", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
            s.addProperty("remainSavingCount", Math.max(0, num(s, "remainSavingCount") - 1));
        }
        s.addProperty("savingSwitch", 1);
        plant.addProperty("aiSwitchOn", 1);
        return "success";
    }

    /**
     * Check node 1 while AI saving is off; node 2 failing on a missing purchase price or a missing
     * authorization; node 4 passed otherwise. Status: 0 running, 1 failed, 2 passed.
     */
    private JsonObject checkStatus(String plantUid) {
        JsonObject s = e.saving(plantUid);
        boolean on = num(s, "savingSwitch") == 1;
        boolean price = e.price(plantUid, "IMPORT") != null;
        boolean authorized = num(s, "authorizeCheck") == 1;
        int node = !on ? 1 : (!price || !authorized) ? 2 : 4;
        int status = !on ? 0 : node == 2 ? 1 : 2;
        return Reply.obj("plantUid", plantUid, "checkNode", node, "checkStatus", status, "savingCheckVersionType", 1,
                "authorizeCheck", num(s, "authorizeCheck"), "plantCheckStatus", authorized ? 1 : 0, "priceCheckStatus", price ? 1 : 0,
                "priceCheckErrorMessage", price ? "" : "No purchase price is set", "enableUploadPriceBill", 1,
                "enableShowSkipPriceReview", 0, "enableShowUpgradeBtn", 0, "defaultCheckTips", "", "billStatusTip", "", "url", "",
                "errorMessage", authorized ? "" : "The plant has not authorized AI saving", "upgradeTips", "");
    }

    /**
     * Savings recorded per day in the plant's AI saving state ("savings": {"yyyy-MM-dd": amount})
     * summed for the month asked for, yesterday and in total; running days count from the day AI
     * saving was switched on.
     */
    private JsonObject savingCount(CloudRequest q) {
        JsonObject s = e.saving(q.param("plantUid", ""));
        JsonObject days = s.has("savings") ? s.getAsJsonObject("savings") : new JsonObject();
        String month = q.param("chartMonth", "");
        String yesterday = day(-1);
        double total = 0, monthSum = 0, yesterdaySum = 0;
        for (Map.Entry<String, JsonElement> d : days.entrySet()) {
            double v = d.getValue().getAsDouble();
            total += v;
            monthSum += d.getKey().startsWith(month) ? v : 0;
            yesterdaySum += d.getKey().equals(yesterday) ? v : 0;
        }
        int running = 0;
        if (num(s, "savingSwitch") == 1 && !str(s, "savingSince").isEmpty()) {
            try {
                long since = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(str(s, "savingSince")).getTime();
                running = (int) ((System.currentTimeMillis() - since) / 86_400_000L);
            } catch (java.text.ParseException ex) {
                running = 0;
            }
        }
        return Reply.obj("runningDays", running, "totalSaving", total, "monthSaving", monthSum, "yesterdaySaving", yesterdaySum,
                "currency", currency(q), "billType", 1, "peakPowerNum", 0, "monthPeakPower", "", "monthPeakPower1", "", "monthPeakPower2", "");
    }

    /**
     * The day's plan follows the purchase price: the cheapest periods charge the battery, the
     * dearest discharge it, the others use solar first. A price without periods is one period.
     */
    private JsonArray schedule(CloudRequest q) {
        JsonArray plan = new JsonArray();
        JsonObject p = importPrice(q);
        if (p == null) {
            return plan;
        }
        String label = currency(q);
        JsonArray slots = field(p, "timeslotSplits");
        if (slots.size() == 0) {
            plan.add(planItem("00:00", "24:00", "selfUse", "Self use", str(p, "price"), label, "Fixed price"));
            return plan;
        }
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (JsonElement el : slots) {
            double v = dbl(el.getAsJsonObject(), "price");
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        for (JsonElement el : slots) {
            JsonObject slot = el.getAsJsonObject();
            double v = dbl(slot, "price");
            String mode = min == max ? "selfUse" : v == min ? "charge" : v == max ? "discharge" : "selfUse";
            String name = mode.equals("charge") ? "Charge" : mode.equals("discharge") ? "Discharge" : "Self use";
            String reason = mode.equals("charge") ? "Lowest price" : mode.equals("discharge") ? "Highest price" : "Normal price";
            plan.add(planItem(str(slot, "beginTime"), str(slot, "endTime"), mode, name, str(slot, "price"), label, reason));
        }
        return plan;
    }

    private static JsonObject planItem(String start, String end, String mode, String name, String price, String currency, String reason) {
        return Reply.obj("startTime", start, "endTime", end, "workMode", mode, "workModeName", name,
                "batteryDirection", mode.equals("charge") ? "Charge" : mode.equals("discharge") ? "Discharge" : "Standby",
                "batteryPower", mode.equals("selfUse") ? "" : "3", "unit", "kW", "importPrice", price.isEmpty() ? null : price,
                "importPriceCurrency", currency, "currency", currency, "scheduleReason", reason, "executionStatus", "Planned");
    }

    /**
     * The device's average load per hour of day over the days asked for (at most 31): the plant's
     * loadPower (kW, default 1) plus, in each habit's time slots on its week days (1 Monday .. 7
     * Sunday) and within its dates, 2 kW for a high-power habit (type 1) or 0.3 kW.
     */
    private JsonObject loadHistory(CloudRequest q) {
        JsonObject plant = plant(q);
        double base = plant == null || !plant.has("loadPower") ? 1 : dbl(plant, "loadPower");
        double[] sum = new double[24];
        int days = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(q.param("startDate", "")));
            Date end = f.parse(q.param("endDate", ""));
            for (; !c.getTime().after(end) && days < 31; c.add(Calendar.DAY_OF_MONTH, 1), days++) {
                String date = f.format(c.getTime());
                String weekNo = String.valueOf((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
                for (int h = 0; h < 24; h++) {
                    sum[h] += base;
                }
                for (JsonObject habit : e.habits(q.param("plantUid", ""), q.param("deviceSn", ""))) {
                    boolean on = ("," + str(habit, "weekNos") + ",").contains("," + weekNo + ",")
                            && (str(habit, "startDate").isEmpty() || str(habit, "startDate").compareTo(date) <= 0)
                            && (str(habit, "endDate").isEmpty() || str(habit, "endDate").compareTo(date) >= 0);
                    for (JsonElement slot : on ? JsonParser.parseString(str(habit, "timeslotSplitJson")).getAsJsonArray() : new JsonArray()) {
                        for (int h = 0; h < 24; h++) {
                            String hour = String.format(Locale.ROOT, "%02d:00", h);
                            if (str(slot.getAsJsonObject(), "beginTime").compareTo(hour) <= 0 && hour.compareTo(str(slot.getAsJsonObject(), "endTime")) < 0) {
                                sum[h] += num(habit, "type") == 1 ? 2 : 0.3;
                            }
                        }
                    }
                }
            }
        } catch (java.text.ParseException ex) {
            days = 0;
        }
        JsonArray x = new JsonArray();
        JsonArray values = new JsonArray();
        for (int h = 0; h < 24 && days > 0; h++) {
            x.add(String.format(Locale.ROOT, "%02d:00", h));
            values.add(String.format(Locale.ROOT, "%.2f", sum[h] / days));
        }
        JsonArray y = new JsonArray();
        y.add(Reply.obj("groupType", 1, "groupName", "Power", "legendName", "Average load power", "tagName", "loadAvg",
                "unit", "kW", "dataList", values, "defaultShow", 1, "legendKey", "loadAvg"));
        JsonObject m = Reply.obj("xAxis", Reply.obj("coordinateList", x, "name", ""));
        m.add("yAxis", y);
        return m;
    }

    /**
     * Hourly forecast of the next day: PV follows the sun between 06:00 and 18:00 at the plant's
     * peak power (systemPower, kW); the load is the plant's loadPower (kW, default 1) all day.
     */
    private JsonArray predictions(CloudRequest q) {
        JsonObject plant = plant(q);
        double peak = plant == null ? 0 : dbl(plant, "systemPower");
        double load = plant == null || !plant.has("loadPower") ? 1 : dbl(plant, "loadPower");
        boolean pv = !"LOAD".equals(q.param("predictionType", ""));
        JsonArray list = new JsonArray();
        String day = day(1);
        for (int h = 0; h < 24; h++) {
            double v = pv ? Math.max(0, peak * Math.sin(Math.PI * (h - 6) / 12.0)) : load;
            list.add(Reply.obj("time", String.format(Locale.ROOT, "%s %02d:00", day, h),
                    "value", String.format(Locale.ROOT, "%.2f", v), "unit", "kW"));
        }
        return list;
    }

    /**
     * Hourly market prices of today: a day curve around the plant price's price (0.25 by
     * default), dearest at 18:00 and cheapest at 06:00; each further area of the provider's list
     * (provinceCode) is 10 % dearer than the one before.
     */
    private JsonArray dayPrices(CloudRequest q) {
        JsonObject p = e.prices.get(q.param("plantPriceSettingsId", ""));
        double base = p != null && !str(p, "price").isEmpty() ? dbl(p, "price") : 0.25;
        String[] d = dynamic(q.param("settingsDynamicPriceId", ""));
        String[] areas = d == null ? new String[0] : d[3].split(",");
        for (int i = 0; i < areas.length; i++) {
            base *= areas[i].startsWith(q.param("provinceCode", "") + ":") ? 1 + 0.1 * i : 1;
        }
        String unit = priceCurrency(q);
        JsonArray items = new JsonArray();
        for (int h = 0; h < 24; h++) {
            double v = base * (1 + 0.4 * Math.sin(Math.PI * (h - 12) / 12.0));
            items.add(Reply.obj("startTime", String.format(Locale.ROOT, "%02d:00", h), "endTime", String.format(Locale.ROOT, "%02d:00", h + 1),
                    "price", Math.round(v * 100000) / 100000.0, "priceUnit", unit));
        }
        JsonArray list = new JsonArray();
        list.add(Reply.obj("start", day(0) + " 00:00", "end", day(0) + " 24:00", "dynamicPriceItem", items));
        return list;
    }

    private JsonObject composeSettings() {
        JsonArray grid = new JsonArray();
        grid.add(cost("G1", "Electricity price", "elecPrice", 1));
        grid.add(cost("G2", "Peak power 1", "peakPower1", 0));
        grid.add(cost("G3", "Grid tax", "gridTax", 0));
        JsonArray trade = new JsonArray();
        trade.add(cost("E1", "Electricity price", "elecPrice", 1));
        trade.add(cost("E2", "Tax", "elecTradeTax", 0));
        for (JsonObject c : e.customCosts.values()) {
            grid.add(c);
        }
        JsonArray taxTypes = new JsonArray();
        taxTypes.add(Reply.obj("taxType", 1, "taxTypeName", "Percentage"));
        taxTypes.add(Reply.obj("taxType", 2, "taxTypeName", "Fixed amount"));
        JsonArray intervals = new JsonArray();
        intervals.add(Reply.obj("interval", "15", "intervalName", "15 min"));
        intervals.add(Reply.obj("interval", "60", "intervalName", "60 min"));
        JsonArray units = new JsonArray();
        units.add(Reply.obj("unitType", 1, "unitTypeName", "/kWh"));
        units.add(Reply.obj("unitType", 2, "unitTypeName", "/month"));
        JsonArray seasons = new JsonArray();
        seasons.add(Reply.obj("beginMonth", 4, "endMonth", 9, "seasonName", "Summer"));
        seasons.add(Reply.obj("beginMonth", 10, "endMonth", 3, "seasonName", "Winter"));
        JsonArray slots = new JsonArray();
        for (String[] n : EnergyState.PERIOD_NAMES) {
            slots.add(Reply.obj("name", n[1], "nameId", n[0], "color", n[2]));
        }
        JsonArray lowPeak = new JsonArray();
        lowPeak.add("0.5");
        lowPeak.add("0.7");
        return Reply.obj("gridCostComposeList", grid, "elecTradeCostComposeList", trade, "gridTaxTypeList", taxTypes,
                "elecTradeTaxTypeList", taxTypes, "measureIntervalList", intervals, "unitTypeList", units,
                "defaultSeasonList", seasons, "defaultTimeSlotList", slots, "lowPeakPowerList", lowPeak,
                "minSeasonNum", 1, "maxSeasonNum", 4, "minTimeSlotNum", 1, "maxTimeSlotNum", 12, "maxHolidayNum", 10,
                "maxPeakPowerComputeDays", 31, "maxPeakPowerComputeHours", 24, "maxPeakPowerComputePoints", 12);
    }

    private static JsonObject cost(String id, String name, String type, int mustSelect) {
        return Reply.obj("costNameId", id, "costName", name, "costType", type, "costMode", "1", "costModeName", "By energy",
                "unitType", "1", "unitTypeName", "/kWh", "enableEdit", 1, "maxUnitPrice", 100, "mustSelect", mustSelect);
    }

    private static JsonArray tradeModes() {
        JsonArray list = new JsonArray();
        list.add(Reply.obj("tradeMode", "1", "tradeModeName", "Save money", "description", "Buys cheap and uses it when power is dear"));
        list.add(Reply.obj("tradeMode", "2", "tradeModeName", "Earn money", "description", "Also sells to the grid when prices are high"));
        return list;
    }

    /** Devices of the plant without a battery whose capacity has not been sent yet. */
    private List<String> noBatterySns(CloudRequest q) {
        List<String> sns = new ArrayList<>();
        JsonObject plant = plant(q);
        if (plant != null && num(plant, "batteryQuantity") == 0 && plant.has("deviceSnList")) {
            for (JsonElement sn : plant.getAsJsonArray("deviceSnList")) {
                if (!e.batteryCapacities.containsKey(sn.getAsString())) {
                    sns.add(sn.getAsString());
                }
            }
        }
        return sns;
    }

    private static int ratedPower(JsonObject plant) {
        return plant == null ? 5000 : (int) Math.round((plant.has("systemPower") ? dbl(plant, "systemPower") : 5) * 1000);
    }

    private static JsonObject habit(CloudRequest q) {
        return Reply.obj("plantUid", q.param("plantUid", ""), "deviceSn", q.param("deviceSn", ""), "name", q.param("name", ""),
                "type", q.intParam("type", 0), "startDate", q.param("startDate", ""), "endDate", q.param("endDate", ""),
                "weekNos", q.param("weekNos", ""), "timeslotSplitJson", q.param("timeslotSplitJson", "[]"));
    }

    /** A stored price or template with its currency, its tax line and, for a dynamic price, its provider. */
    private JsonObject detail(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("formulaDescription", formulaDescription(p));
        String[] d = dynamic(str(p, "settingsDynamicPriceId"));
        if (d != null) {
            JsonObject bean = dynamicBean(d);
            bean.addProperty("provinceCode", str(p, "provinceCode"));
            bean.addProperty("apiKey", str(p, "apiKey"));
            o.add("dynamicPrice", bean);
        }
        return o;
    }

    /**
     * The final price from the market price and the tax: taxType 1 a fixed amount (taxPrice),
     * 2 a percentage (taxPercentage), 3 both (taxFormula 2 takes the percentage of the sum);
     * taxDirection 0 takes the amount off.
     */
    private static String formulaDescription(JsonObject p) {
        String amount = (num(p, "taxDirection") == 0 ? "- " : "+ ") + str(p, "currency") + str(p, "taxPrice") + " tax";
        String percent = " * " + str(p, "taxPercentage") + "%";
        switch (num(p, "taxType")) {
            case 1:
                return "Final price = market price " + amount;
            case 2:
                return "Final price = market price" + percent;
            case 3:
                return num(p, "taxFormula") == 2 ? "Final price = (market price " + amount + ")" + percent
                        : "Final price = market price" + percent + " " + amount;
            default:
                return "Final price = market price";
        }
    }

    private static JsonObject dynamicBean(String[] d) {
        return Reply.obj("id", d[0], "name", d[1], "operatorName", d[2], "allArea", d[3].isEmpty() ? 1 : 0,
                "frequency", "1h", "priceDynamicType", 1, "priceUpdateTime", "13:00");
    }

    private static String[] dynamic(String id) {
        for (String[] d : EnergyState.DYNAMIC_PRICES) {
            if (d[0].equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** The request's form fields as a price object: JSON text fields become lists or objects. */
    private static JsonObject fromForm(CloudRequest q) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> f : q.params().entrySet()) {
            String name = f.getKey();
            String value = f.getValue();
            if (isJsonField(name) && !value.isEmpty()) {
                o.add(name.equals("peakShavingTimeslot") ? "peakShavingTimeslotBeans" : name, JsonParser.parseString(value));
            } else if (value.matches("-?\\d{1,9}")) {
                o.addProperty(name, Integer.parseInt(value));
            } else {
                o.addProperty(name, value);
            }
        }
        return o;
    }

    private static boolean isJsonField(String name) {
        for (String f : JSON_FIELDS) {
            if (f.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> f : from.entrySet()) {
            into.add(f.getKey(), f.getValue());
        }
    }

    private JsonObject plant(CloudRequest q) {
        return state.plant(q.account(), q.param("plantUid", ""));
    }

    private JsonObject importPrice(CloudRequest q) {
        return e.price(q.param("plantUid", ""), "IMPORT");
    }

    /** Whether the plant's purchase price is a dynamic one (priceMode 3), which "needPrice" asks for. */
    private boolean dynamicImport(CloudRequest q) {
        JsonObject p = importPrice(q);
        return p != null && num(p, "priceMode") == 3;
    }

    private JsonObject ownTemplate(CloudRequest q) {
        JsonObject t = e.templates.get(q.param("id", ""));
        return t != null && q.account().loginName.equals(str(t, "createdBy")) ? t : null;
    }

    /** The plant's currency label ("€"), "" when it has none. */
    private String currency(CloudRequest q) {
        JsonObject plant = plant(q);
        return plant == null ? "" : str(plant, "currency");
    }

    /**
     * The currency of market prices: the plant's; a template's prices (viewed with no plant) take the currency of the
     * caller's template of that market price (settingsDynamicPriceId).
     */
    private String priceCurrency(CloudRequest q) {
        if (plant(q) != null) {
            return currency(q);
        }
        for (JsonObject t : e.templates.values()) {
            if (q.account().loginName.equals(str(t, "createdBy")) && q.param("settingsDynamicPriceId", "").equals(str(t, "settingsDynamicPriceId"))) {
                return str(t, "currency");
            }
        }
        return "";
    }

    private static String modeName(int mode) {
        for (String[] m : EnergyState.PRICE_MODES) {
            if (m[0].equals(String.valueOf(mode))) {
                return m[1];
            }
        }
        return "";
    }

    private static JsonArray page(CloudRequest q, List<JsonObject> all) {
        int size = Math.max(1, q.intParam("pageSize", 10));
        int from = Math.max(0, (q.intParam("pageNo", 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            list.add(o);
        }
        return list;
    }

    private static JsonArray field(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject o, String name) {
        return o == null ? "" : EnergyState.str(o, name);
    }

    private static int num(JsonObject o, String name) {
        try {
            return o != null && o.has(name) && !o.get(name).isJsonNull() ? (int) o.get(name).getAsDouble() : 0;
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static double dbl(JsonObject o, String name) {
        try {
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : 0;
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
