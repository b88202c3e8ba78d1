// Part of the cloud stand-in server: its in-memory state (accounts, sessions, codes, plants, ...).
package com.norverio.stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Starts empty, as a fresh server, except for its configuration (countries, nodes, the latest app
 * version, the current privacy protocol). The handlers run one at a time under this object's
 * lock; the public methods below are for tests and the route handlers.
 */
public class CloudState {
    /** Head the app puts before the token in the Authorization header. */
    public static final String TOKEN_HEAD = "Bearer ";
    /** Login name of the experience account that visitors enter (the app's demo account). */
    public static final String EXPERIENCE_ACCOUNT = "test2022";
    /** Countries: code, name, time zone id, time zone name. */
    static final String[][] COUNTRIES = {
            {"CN", "China", "Asia/Shanghai", "(UTC+08:00) Beijing"},
            {"AU", "Australia", "Australia/Sydney", "(UTC+10:00) Sydney"},
            {"DE", "Germany", "Europe/Berlin", "(UTC+01:00) Berlin"},
            {"NL", "Netherlands", "Europe/Amsterdam", "(UTC+01:00) Amsterdam"},
            {"ES", "Spain", "Europe/Madrid", "(UTC+01:00) Madrid"},
            {"GB", "United Kingdom", "Europe/London", "(UTC+00:00) London"}};

    /** Latest published app version; a client below it is told to update. */
    public String latestAppVersion = "1.0.0";
    public boolean forceUpdate;
    /** Current privacy protocol; an account that has not agreed to this version gets the pop-up. */
    public String protocolEnum = "PrivacyPolicy";
    public String protocolVersion = "1";
    /** Launch advert: shown when an image is set, popFreq times as the app counts it. */
    public String adImage = "";
    public int adPopFreq = 1;
    /** Visitor records saved by app/sys/visitor/saveVisitor. */
    public final List<JsonObject> visitors = new ArrayList<>();
    /** Prices, templates, AI saving and usage habits of the energy calls. */
    public final EnergyState energy = new EnergyState();
    /** Devices, inverters of plants and visitors of the plant calls. */
    public final PlantState plantArea = new PlantState();
    /** Chart lists, batteries and EV chargers of the analysis, battery and charger calls. */
    public final BatteryPilesState batteryPiles = new BatteryPilesState();
    /** Settings, customers, points, invoices, modules and authorizations of the main calls. */
    public final MainState mainArea = new MainState();
    /** EMS settings, devices, templates, diagnosis reports and firmware of the EMS / e-Manager calls. */
    public final EmsState emsArea = new EmsState();
    /** Devices, saved values and menu of the remote-configuration calls. */
    public final RemoteState remote = new RemoteState();
    /** Data cards and card orders of the message / module calls. */
    public final MessageState messageArea = new MessageState();

    private final Random random = new Random();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Session> refreshes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, CloudRequest.Upload> files = new HashMap<>();
    private int nextId = 1000;

    /** A user. The password is kept as the app sends it (AES hex) and only compared. */
    public static final class Account {
        public String userId;
        public String loginName;
        public String phone = "";
        public String email = "";
        public String password;
        /** EndUser, Installer, DirectDistributor, ... */
        public String userType;
        public String nickname = "";
        public String companyName = "";
        public String countryCode = "CN";
        public String timeZone = "Asia/Shanghai";
        public boolean emailValid;
        public String userHead = "";
        public String invitationCode = "";
        /** Day of the one change of the login name, "" while it has not been changed. */
        public String loginNameUpdateDate = "";
        public String officeId = "1";
        public int allowedToPushMail;
        public String agreedProtocol = "";
        public String fcmToken = "";
        public String deviceToken = "";
        /** The app's language (its lang parameter) as Settings → Language last sent it. */
        public String language = "";
        /** 1 when the user may filter lists by organisation (the app's isShowOffice). */
        public int showOffice;
        /** When the account was made ("yyyy-MM-dd HH:mm:ss"). */
        public String createDate = "";
        /** "flutter" when the app guides the user's price settings through its Flutter pages. */
        public String priceSettingGuidance = "";
        public final List<String> permissions = new ArrayList<>();
        /** Contact info: 1 name, 2 phone, 3 e-mail. */
        public final Map<Integer, String> contact = new HashMap<>();
        /** Plants as the app's plant beans read them (plantUid, plantName, runningState, ...). */
        public final List<JsonObject> plants = new ArrayList<>();
        /** Messages: messageType, readStatus (1 read). */
        public final List<JsonObject> messages = new ArrayList<>();
        /** Alarms: alarmLevel (1 general, 2 important, 3 urgent, as the app draws them), alarmCommonState. */
        public final List<JsonObject> alarms = new ArrayList<>();
        public final Set<String> readVersionMessages = new HashSet<>();
    }

    public static final class Session {
        public final String token;
        public final String refreshToken;
        public final Account account;
        /** Answers 10004 until refreshed. */
        boolean expired;
        /** Ended by a password change: answers 10007. */
        boolean revoked;

        Session(String token, String refreshToken, Account account) {
            this.token = token;
            this.refreshToken = refreshToken;
            this.account = account;
        }
    }

    // ---- for tests and the route handlers ----

    /** The last code sent by SMS or e-mail to a phone number or e-mail address, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return codes.get(key(phoneOrEmail));
    }

    /** The account with this login name, phone or e-mail, or null. */
    public synchronized Account account(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (name.equals(a.loginName) || name.equals(a.phone) || name.equalsIgnoreCase(a.email)) {
                return a;
            }
        }
        return null;
    }

    /** The account with this userId, or null. */
    public synchronized Account accountById(String userId) {
        return userId == null ? null : accounts.get(userId);
    }

    /** The installer or distributor whose invitation code this is, or null. */
    public synchronized Account invitedBy(String invitationCode) {
        for (Account a : accounts.values()) {
            if (!a.invitationCode.isEmpty() && a.invitationCode.equals(invitationCode)) {
                return a;
            }
        }
        return null;
    }

    /** Adds an account as registration would; password as the app sends it (AES hex). */
    public synchronized Account addAccount(String loginName, String phone, String email, String password, String userType) {
        for (String name : new String[]{loginName, phone, email}) {
            if (account(name) != null) {
                throw new IllegalStateException("account exists: " + name);
            }
        }
        Account a = new Account();
        a.userId = newId("U");
        a.loginName = loginName;
        a.phone = phone == null ? "" : phone;
        a.email = email == null ? "" : email;
        a.password = password;
        a.userType = userType;
        a.agreedProtocol = protocolEnum + ":" + protocolVersion;
        a.createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (!"EndUser".equals(userType)) {
            a.invitationCode = String.valueOf(100000 + random.nextInt(900000));
        }
        accounts.put(a.userId, a);
        return a;
    }

    /**
     * Gives the account a plant. The fields are those of the app's plant beans; plantUid is made
     * when missing, and plantName, isPlant (1), type (0), runningState (1 normal, 2 alarm,
     * 3 offline) and createDate get defaults. Returns the plantUid.
     */
    public synchronized String addPlant(String account, JsonObject plant) {
        Account a = account(account);
        if (a == null) {
            throw new IllegalArgumentException("no account " + account);
        }
        JsonObject p = plant.deepCopy();
        if (!p.has("plantUid")) {
            p.addProperty("plantUid", newId("P"));
        }
        defaults(p, "plantName", "Plant " + (a.plants.size() + 1));
        defaults(p, "isPlant", 1);
        defaults(p, "type", 0);
        defaults(p, "runningState", 1);
        defaults(p, "createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        a.plants.add(p);
        return p.get("plantUid").getAsString();
    }

    /** The account's plant with this uid, or null. */
    public synchronized JsonObject plant(Account a, String plantUid) {
        for (JsonObject p : a.plants) {
            if (p.get("plantUid").getAsString().equals(plantUid)) {
                return p;
            }
        }
        return null;
    }

    /** Marks the account's sessions expired: their next call answers 10004 until refreshed. */
    public synchronized void expireSessions(String account) {
        Account a = account(account);
        for (Session s : sessions.values()) {
            if (s.account == a) {
                s.expired = true;
            }
        }
    }

    /** The newest live token of the account, or null. */
    public synchronized String token(String account) {
        Account a = account(account);
        String token = null;
        for (Session s : sessions.values()) {
            if (s.account == a && !s.expired && !s.revoked) {
                token = s.token;
            }
        }
        return token;
    }

    /** Opens a session for the account as a log-in does, and returns its token. */
    public synchronized String logIn(String account) {
        return openSession(account(account)).token;
    }

    // ---- used by the handlers ----

    /** Makes, keeps and prints a 6-digit code for a phone number or e-mail address. */
    synchronized String sendCode(String phoneOrEmail, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key(phoneOrEmail), code);
        System.out.println("[cloud-stand-in] " + type + " code for " + phoneOrEmail + ": " + code);
        return code;
    }

    /** True when code is the one last sent to the target; consume drops it. */
    synchronized boolean checkCode(String phoneOrEmail, String code, boolean consume) {
        String sent = codes.get(key(phoneOrEmail));
        boolean ok = sent != null && sent.equals(code);
        if (ok && consume) {
            codes.remove(key(phoneOrEmail));
        }
        return ok;
    }

    synchronized Session openSession(Account account) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""),
                UUID.randomUUID().toString().replace("-", ""), account);
        sessions.put(s.token, s);
        refreshes.put(s.refreshToken, s);
        return s;
    }

    synchronized Session session(String token) {
        return sessions.get(token);
    }

    /** A new session for a known refresh token (the old one ends), or null. */
    synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : refreshes.get(refreshToken);
        if (old == null || old.revoked) {
            return null;
        }
        close(old);
        return openSession(old.account);
    }

    synchronized void close(Session s) {
        sessions.remove(s.token);
        refreshes.remove(s.refreshToken);
    }

    /** Ends every session of the account but keep (may be null). */
    synchronized void revoke(Account account, Session keep) {
        for (Session s : sessions.values()) {
            if (s.account == account && s != keep) {
                s.revoked = true;
            }
        }
    }

    /** Removes a cancelled account: its sessions end and no installer lists it as a customer. */
    synchronized void removeAccount(Account account) {
        accounts.remove(account.userId);
        sessions.values().removeIf(s -> s.account == account);
        refreshes.values().removeIf(s -> s.account == account);
        for (List<Account> customers : mainArea.customers.values()) {
            customers.remove(account);
        }
    }

    synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    synchronized String saveFile(CloudRequest.Upload upload) {
        String id = newId("F");
        files.put(id, upload);
        return id;
    }

    synchronized CloudRequest.Upload file(String id) {
        return files.get(id);
    }

    static String[] country(String code) {
        for (String[] c : COUNTRIES) {
            if (c[0].equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    /** Name of a time zone id from the country table, or the id itself. */
    static String timeZoneName(String timeZone) {
        for (String[] c : COUNTRIES) {
            if (c[2].equals(timeZone)) {
                return c[3];
            }
        }
        return timeZone;
    }

    private static String key(String phoneOrEmail) {
        return phoneOrEmail == null ? "" : phoneOrEmail.trim().toLowerCase();
    }

    private static void defaults(JsonObject o, String name, Object value) {
        if (!o.has(name)) {
            JsonElement e = Reply.GSON.toJsonTree(value);
            o.add(name, e);
        }
    }
}
