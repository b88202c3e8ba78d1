// Part of the cloud stand-in server: launcher and system calls (advert, nodes, countries, versions, protocol, pop-ups).
package com.norverio.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

/** What a fresh server holds as configuration, and the per-account system calls of the start. */
final class SystemRoutes {
    /** Currencies the price settings offer: name, label. */
    private static final String[][] CURRENCIES = {{"CNY", "¥"}, {"EUR", "€"}, {"USD", "$"}, {"GBP", "£"}, {"AUD", "A$"}};
    private final CloudState state;

    SystemRoutes(CloudState state) {
        this.state = state;
    }

    void register(Router r) {
        r.open("GET api/v1/sys/getAdInfoForApp", q -> Reply.ok(Reply.obj("appEnable", state.adImage.isEmpty() ? 0 : 1,
                "popFreq", state.adPopFreq, "currentAdImage", state.adImage, "id", state.adImage.isEmpty() ? "" : "AD1")));
        r.open("GET api/v1/sys/site/list", q -> Reply.ok(nodes()));
        r.open("GET app/sys/aboutUs/getInfo", this::aboutUs);
        r.open("GET app/sys/area/countryList", q -> {
            JsonArray list = new JsonArray();
            for (String[] c : CloudState.COUNTRIES) {
                list.add(Reply.obj("code", c[0], "name", c[1]));
            }
            return Reply.ok(list);
        });
        r.open("GET app/sys/timeZone/list", q -> {
            JsonArray list = new JsonArray();
            String code = q.param("countryCode", "");
            for (String[] c : CloudState.COUNTRIES) {
                if (code.isEmpty() || CloudState.country(code) == null || c[0].equalsIgnoreCase(code)) {
                    list.add(Reply.obj("timeZoneId", c[2], "timeZoneName", c[3]));
                }
            }
            return Reply.ok(list);
        });
        r.open("GET app/sys/dict/currencyList", q -> {
            JsonArray list = new JsonArray();
            for (String[] c : CURRENCIES) {
                list.add(Reply.obj("currencyName", c[0], "label", c[1]));
            }
            return Reply.ok(list);
        });
        r.open("GET app/sys/visitor/getIndustryList", q -> {
            JsonArray list = new JsonArray();
            for (String[] i : new String[][]{{"Energy", "Energy"}, {"Construction", "Construction"},
                    {"Manufacturing", "Manufacturing"}, {"Others", "Others"}}) {
                list.add(Reply.obj("industryCode", i[0], "industryName", i[1]));
            }
            return Reply.ok(list);
        });
        r.open("GET app/sys/appVersion/getLast", q -> Reply.ok(Reply.obj("id", "V" + state.latestAppVersion,
                "project", "app", "appVersion", state.latestAppVersion, "url", q.baseUrl() + "files/app.apk",
                "updateByLang", "Version " + state.latestAppVersion, "forceUpdate", state.forceUpdate,
                // Compared as the app compares version names: as plain strings.
                "promptUpdate", q.param("appVersion", "").compareTo(state.latestAppVersion) < 0)));
        r.on("POST api/v1/sys/appVersion/setAppVersionMsgRead", q -> {
            q.account().readVersionMessages.add(q.param("id", ""));
            return Reply.ok(null);
        });
        r.on("GET api/v1/cms/protocol/getProtocolForRole", q -> Reply.ok(Reply.obj(
                "isPopup", !(state.protocolEnum + ":" + state.protocolVersion).equals(q.account().agreedProtocol),
                "popupType", 1, "protocolEnum", state.protocolEnum, "version", state.protocolVersion)));
        r.on("GET api/v1/cms/protocol/personAuth", q -> {
            q.account().agreedProtocol = "true".equals(q.param("isCancelAuth"))
                    ? "" : q.param("protocolEnum", "") + ":" + q.param("version", "");
            return Reply.ok(true);
        });
        r.on("POST api/v1/sys/saveUserFcmInfo", q -> {
            q.account().fcmToken = q.param("fcmToken", "");
            return Reply.ok(null);
        });
        // No pop-ups or questionnaires are configured on a fresh server.
        r.on("GET api/v1/sys/popups/getHomePagePopupList", q -> Reply.ok(Collections.emptyList()));
        r.on("GET api/v1/sys/popups/getPlantPopupList", q -> Reply.ok(null));
        r.on("POST api/v1/questionnaire/questionnaire-question/getNeedPopQuestionnaireList", q -> Reply.ok(Collections.emptyList()));
        r.on("GET api/v1/monitor/marketing/devicePromotion/getDevicePromotionEntrance",
                q -> Reply.ok(Reply.obj("devicePromotionUrl", state.mainArea.devicePromotionUrl, "hasPromotionDevice", promotions(q.account()) ? 1 : 0)));
        r.open("GET files/*", q -> {
            CloudRequest.Upload f = state.file(q.path.substring("files/".length()));
            return f == null ? Reply.notFound(q.path) : Reply.raw(f.bytes, f.contentType == null ? "application/octet-stream" : f.contentType);
        });
    }

    /**
     * The extended-warranty entrance shows to a user with warranty extension records
     * (PlantDeviceState.promotions) or with a known device (PlantState.devices) among the inverters of
     * the user's plants.
     */
    private boolean promotions(CloudState.Account a) {
        for (JsonObject rec : PlantDeviceState.of(state).promotions) {
            if (a.loginName.equals(BatteryPilesState.str(rec, "loginName"))) {
                return true;
            }
        }
        for (JsonObject p : a.plants) {
            for (JsonObject inv : state.plantArea.inverters.getOrDefault(BatteryPilesState.str(p, "plantUid"), Collections.emptyList())) {
                if (state.plantArea.devices.containsKey(BatteryPilesState.str(inv, "deviceSn"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject nodes() {
        JsonArray sites = new JsonArray();
        for (String[] s : new String[][]{{"CN", "China"}, {"EU", "Europe"}, {"INTL", "International"}}) {
            sites.add(Reply.obj("site", s[0], "i18nSite", s[1], "selected", false));
        }
        JsonObject o = Reply.obj("siteSwitch", 0, "selectNote", "Select the node of your region",
                "helpNote", "Accounts are kept on the node where they were registered.",
                "reconfigNote", "Devices must be configured again after a node change.", "reconfigPicUrl", "");
        o.add("siteBeanList", sites);
        return o;
    }

    private Reply aboutUs(CloudRequest q) {
        // The AI keeper's large model and the AI chat page are reached on this server.
        JsonObject o = Reply.obj("companyName", "Cloud stand-in", "copyrightInfo", "", "introduce", "", "logo", "", "logoMini", "",
                "icpNo", state.mainArea.icpNo, "userNewAIKeeper", state.mainArea.userNewAIKeeper, "largeModelUrl", q.baseUrl() + "ai/largeModel",
                "largeModelVoiceUrl", q.baseUrl() + "ai/largeModel/voice", "largeModelImgUrl", q.baseUrl() + "ai/largeModel/image",
                "aiChatH5Url", q.baseUrl() + "ai/chat", "aiChatTitle", "AI assistant");
        for (String[] a : new String[][]{{"privacyAgreement", "Privacy Agreement"}, {"registrationAgreement", "Registration Agreement"},
                {"platformUsageAgreement", "Platform Usage Agreement"}, {"distributorPrivacyAgreement", "Distributor Privacy Agreement"},
                {"ownerPrivacyAgreement", "Owner Privacy Agreement"}, {"cancelAgreement", "Account Cancellation Agreement"},
                {"emailPushAgreement", "E-mail Push Agreement"}, {"privacyPolicy", "Privacy Policy"}}) {
            o.addProperty(a[0] + "Name", a[1]);
            o.addProperty(a[0] + "Url", q.baseUrl() + "cms/" + a[0] + ".html");
        }
        return Reply.ok(o);
    }
}
