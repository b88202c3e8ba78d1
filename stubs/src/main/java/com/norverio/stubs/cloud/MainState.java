// Part of the cloud stand-in server: what the main part's calls keep (settings, customers, points, invoices, ...).
package com.norverio.stubs.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Held by CloudState (field mainArea). Objects carry the field names of the app's beans; maps are
 * keyed by userId or plantUid.
 */
public final class MainState {
    /** User settings by userId: settings type (1 unit, 2 temperature, 3 date format, 7 AI assistant, ...) to value. */
    public final Map<String, Map<Integer, String>> settings = new HashMap<>();
    /** Push settings by userId + "/" + channel (PushSettingBean fields). */
    public final Map<String, List<JsonObject>> push = new HashMap<>();
    /** End users an installer created, by the installer's userId. */
    public final Map<String, List<CloudState.Account>> customers = new HashMap<>();
    /** How each customer's password is reset (1 to the value given, 2 to a new one), by userId. */
    public final Map<String, Integer> resetPassType = new HashMap<>();
    /** Whether a customer an installer makes needs the code sent to the phone, by the installer's userId (unset: it does). */
    public final Map<String, Boolean> agentAddCheck = new HashMap<>();
    /** Notices sent to accounts made for them: userId, notificationType (1 made by an installer, 2 a plant shared), by (the sender's userId). */
    public final List<JsonObject> notices = new ArrayList<>();
    /** Unread counts of the tools' red dots by userId + "/" + toolID. */
    public final Map<String, Integer> redDots = new HashMap<>();
    /** Users shown the after-sales (O&M) menu, by userId: 1 shown. */
    public final Map<String, Integer> ywMenu = new HashMap<>();
    /** The page the extended-warranty entrance opens when the user has devices to add. */
    public volatile String devicePromotionUrl = "";
    /** Points balance by userId, and the points mall products (PointProductBean fields). */
    public final Map<String, Integer> points = new HashMap<>();
    public final List<JsonObject> products = new ArrayList<>();
    /** The filing (ICP) number that the about-us page shows on the CN node (configuration). */
    public volatile String icpNo = "ICP 00000000 (stand-in)";
    /** 1 when the app's AI entry opens the AI keeper (large model) page instead of the AI chat page (configuration). */
    public volatile int userNewAIKeeper;
    /** The points rules (HTML) shown beside the balance. */
    public volatile String pointRules = "";
    /** Feedback sent: typeIds, pictures, advice, email, userId. */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** Flow card orders by userId: orderNo, productName, payTime, payAmount, invoiced (boolean). */
    public final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** Invoice titles used by each user (InvoiceTitle fields), by userId. */
    public final Map<String, List<JsonObject>> invoiceTitles = new HashMap<>();
    /** Communication modules by SN: moduleSn, ccid, leftDays, canExtendDays, cooperationExpireDate, deviceSnList. */
    public final Map<String, JsonObject> modules = new LinkedHashMap<>();
    /** Plants authorized under each protocol: protocol to plantUids. */
    public final Map<String, List<String>> plantAuth = new HashMap<>();
    /** Companies a plant can be authorized to (developerId, developerName, officeId, officeName, authType 1 installer, 2 developer). */
    public final List<JsonObject> developers = new ArrayList<>();
    /** authFlag of plantUid + "/" + developerId. */
    public final Map<String, Integer> developerAuth = new HashMap<>();
    /** Function switches by plantUid: funcSettingKey to onOff, and "intelligenceStrategyMode". */
    public final Map<String, Map<String, Integer>> functions = new HashMap<>();
    /** Tools of the service, home and user tabs (ToolBean fields, plus position: 1 home, 2 user tab, 0 service tab). */
    public final List<JsonObject> tools = new ArrayList<>();
    /** User manuals: title, url. */
    public final List<JsonObject> userManuals = new ArrayList<>();
    /** Report switch of each EMS by SN. */
    public final Map<String, Integer> emsReport = new HashMap<>();

    /** Makes the customer (an account, e.g. from CloudState.addAccount) the installer's. */
    public synchronized void addCustomer(CloudState.Account installer, CloudState.Account customer, int passType) {
        customers.computeIfAbsent(installer.userId, k -> new ArrayList<>()).add(customer);
        resetPassType.put(customer.userId, passType);
    }

    public synchronized boolean addCheck(CloudState.Account installer) {
        return agentAddCheck.getOrDefault(installer.userId, true);
    }

    /** Gives the user a paid flow card order and returns it. */
    public synchronized JsonObject addOrder(CloudState.Account account, String orderNo, String productName, String payAmount) {
        JsonObject o = Reply.obj("orderNo", orderNo, "productName", productName, "payTime", "2024-01-01 10:00:00",
                "payAmount", payAmount, "invoiced", false);
        orders.computeIfAbsent(account.userId, k -> new ArrayList<>()).add(o);
        return o;
    }

    public synchronized JsonObject addModule(String moduleSn, int leftDays, int canExtendDays, String... deviceSns) {
        JsonObject m = Reply.obj("moduleSn", moduleSn, "ccid", "8986" + moduleSn, "leftDays", leftDays,
                "canExtendDays", canExtendDays, "cooperationExpireDate", "2030-12-31", "deviceSnList", deviceSns);
        modules.put(moduleSn, m);
        return m;
    }
}
