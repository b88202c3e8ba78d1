// Part of the cloud stand-in server: log-in, codes, registration, passwords and the user's own info.
package com.norverio.stubs.cloud;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class AccountRoutes {
    private final CloudState state;

    AccountRoutes(CloudState state) {
        this.state = state;
    }

    void register(Router r) {
        r.open("POST app/sys/login", this::login);
        r.open("POST app/sys/refreshToken", q -> {
            CloudState.Session s = state.refresh(q.param("refreshToken"));
            return s == null ? Reply.error(Reply.TOKEN_INVALID, "Login has expired, please log in again") : Reply.ok(token(s));
        });
        r.on("POST app/sys/logout", q -> {
            state.close(q.session());
            return Reply.ok(null);
        });
        r.open("GET app/sys/sms/getCode", q -> sendCode(q.param("phone"), q.param("type", "")));
        r.open("GET app/sys/email/getCode", q -> sendCode(q.param("email"), q.param("type", "")));
        r.open("GET api/v1/sys/email/getCode", q -> sendCode(q.param("email"), q.param("type", "")));
        r.open("GET app/sys/sms/checkCode", q -> checked(q.param("phone"), q.param("smsCode")));
        r.open("GET app/sys/email/checkCode", q -> checked(q.param("email"), q.param("emailCode")));
        r.open("POST app/sys/user/registerCN", q -> registerCn(q, true));
        r.open("POST app/sys/user/registerForeign", this::registerForeign);
        r.open("POST app/sys/user/resetPwd", this::resetPwd);
        r.open("POST app/sys/visitor/saveVisitor", this::saveVisitor);

        r.on("GET app/sys/user/getInfo", q -> Reply.ok(userInfo(q.account())));
        r.on("GET api/v1/sys/user/getLoginInfo", q -> {
            JsonObject user = userInfo(q.account());
            user.addProperty("priceSettingGuidance", q.account().priceSettingGuidance);
            JsonObject o = Reply.obj("officeId", q.account().officeId, "permissions", q.account().permissions);
            o.add("userInfo", user);
            return Reply.ok(o);
        });
        r.on("POST app/sys/user/modifyName", q -> {
            q.account().nickname = q.param("nickname", "");
            return Reply.ok(null);
        });
        r.on("POST api/v1/sys/user/modifyCompanyName", q -> {
            q.account().companyName = q.param("companyName", "");
            return Reply.ok(null);
        });
        r.on("POST app/sys/user/modifyPhone", q -> {
            String phone = q.param("phone", "");
            Reply taken = taken(phone, q.account());
            if (taken != null) {
                return taken;
            }
            if (!state.checkCode(phone, q.param("smsCode"), true)) {
                return Reply.error(Reply.BAD_CODE, "Wrong verification code");
            }
            q.account().phone = phone;
            return Reply.ok(null);
        });
        r.on("POST app/sys/user/modifyEmail", q -> {
            String email = q.param("email", "");
            Reply taken = taken(email, q.account());
            if (taken != null) {
                return taken;
            }
            if (!state.checkCode(email, q.param("emailCode"), true)) {
                return Reply.error(Reply.BAD_CODE, "Wrong verification code");
            }
            q.account().email = email;
            q.account().emailValid = true;
            q.account().allowedToPushMail = q.intParam("allowedToPushMail", q.account().allowedToPushMail);
            return Reply.ok(null);
        });
        r.on("POST app/sys/user/validEmail", q -> {
            if (!state.checkCode(q.account().email, q.param("emailCode"), true)) {
                return Reply.error(Reply.BAD_CODE, "Wrong verification code");
            }
            q.account().emailValid = true;
            return Reply.ok(null);
        });
        r.on("POST app/sys/user/modifyAllowToPushMail", q -> {
            q.account().allowedToPushMail = q.intParam("allowedToPushMail", 0);
            return Reply.ok(null);
        });
        r.on("POST app/sys/user/modifyPassword", q -> {
            if (!q.param("password", "").equals(q.account().password)) {
                return Reply.error(Reply.WRONG_PASSWORD, "Wrong password");
            }
            q.account().password = q.param("newPassword");
            state.revoke(q.account(), q.session());
            return Reply.ok(null);
        });
        r.on("POST app/sys/user/modifyCountryCode", q -> {
            String[] country = CloudState.country(q.param("countryCode"));
            if (country == null) {
                return Reply.error(Reply.BAD_PARAM, "Unknown country");
            }
            q.account().countryCode = country[0];
            return Reply.ok(country[1]);
        });
        r.on("POST app/sys/user/modifyTimeZone", q -> {
            String timeZone = q.param("timeZone", "");
            if (timeZone.isEmpty()) {
                return Reply.error(Reply.BAD_PARAM, "Time zone is required");
            }
            q.account().timeZone = timeZone;
            return Reply.ok(CloudState.timeZoneName(timeZone));
        });
        r.on("POST app/sys/user/modifyUserHead", q -> {
            CloudRequest.Upload head = q.file("userHeadFile");
            if (head == null || head.bytes.length == 0) {
                return Reply.error(Reply.BAD_PARAM, "No image");
            }
            q.account().userHead = q.baseUrl() + "files/" + state.saveFile(head);
            return Reply.ok(q.account().userHead);
        });
        r.on("POST app/sys/user/updateUserLoginName", q -> {
            String loginName = q.param("loginName", "");
            Reply taken = loginName.isEmpty() ? Reply.error(Reply.BAD_PARAM, "Login name is required") : taken(loginName, q.account());
            if (taken != null) {
                return taken;
            }
            q.account().loginName = loginName;
            q.account().loginNameUpdateDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            return Reply.ok(null);
        });
        // A login name may be changed once.
        r.on("GET app/sys/user/checkUpdateLoginNamePer", q -> {
            boolean canUpdate = q.account().loginNameUpdateDate.isEmpty();
            return Reply.ok(Reply.obj("canUpdate", canUpdate, "updateDate", q.account().loginNameUpdateDate,
                    "tip", canUpdate ? "The login name can be changed once." : "The login name has already been changed."));
        });
        r.on("GET app/sys/user/getCompanyContact", q -> Reply.ok(Reply.obj("contactName", q.account().contact.getOrDefault(1, ""),
                "contactPhone", q.account().contact.getOrDefault(2, ""), "contactEmail", q.account().contact.getOrDefault(3, ""))));
        r.on("POST app/sys/user/saveCompanyContact", q -> {
            int type = q.intParam("contactInfoType", 0);
            if (type < 1 || type > 3) {
                return Reply.error(Reply.BAD_PARAM, "Unknown contact type");
            }
            q.account().contact.put(type, q.param("contactInfo", ""));
            return Reply.ok(null);
        });
        r.on("POST app/sys/user/cancelAccount", this::cancelAccount);
        r.on("POST api/v1/sys/user/switchLanguage", q -> {
            q.account().language = q.param("lang", "");
            return Reply.ok(null);
        });
        r.on("POST app/sys/user/agentCreateEndUserCN", q -> agentCreate(q, registerCn(q, state.mainArea.addCheck(q.account())), q.param("phone")));
        r.on("POST app/sys/user/agentCreateEndUserForeign", q -> agentCreate(q, registerForeign(q), q.param("email")));
        r.on("POST app/sys/user/bindingDeviceToken", q -> {
            q.account().deviceToken = q.param("deviceToken", "");
            return Reply.ok(null);
        });
    }

    /** loginType 1: username (login name, phone or e-mail) + password; 2: phone + smsCode. */
    private Reply login(CloudRequest q) {
        CloudState.Account a;
        if ("2".equals(q.param("loginType"))) {
            String phone = q.param("phone", "");
            if (!state.checkCode(phone, q.param("smsCode"), true)) {
                return Reply.error(Reply.BAD_CODE, "Wrong verification code");
            }
            a = state.account(phone);
        } else {
            a = state.account(q.param("username"));
            if (a != null && !a.password.equals(q.param("password"))) {
                return Reply.error(Reply.WRONG_PASSWORD, "Wrong account or password");
            }
        }
        if (a == null) {
            return Reply.error(Reply.NOT_FOUND, "The account does not exist");
        }
        return Reply.ok(token(state.openSession(a)));
    }

    /** register codes go to new accounts, login/forget codes to existing ones. */
    private Reply sendCode(String target, String type) {
        if (target == null || target.trim().isEmpty()) {
            return Reply.error(Reply.BAD_PARAM, "Phone or e-mail is required");
        }
        boolean exists = state.account(target.trim()) != null;
        if (exists && "register".equals(type)) {
            return Reply.error(Reply.ACCOUNT_EXISTS, "The account already exists");
        }
        if (!exists && ("login".equals(type) || "forget".equals(type))) {
            return Reply.error(Reply.NOT_FOUND, "The account does not exist");
        }
        state.sendCode(target.trim(), type);
        return Reply.ok(null);
    }

    /** Checks without using the code up: the call that follows (register, reset) uses it. */
    private Reply checked(String target, String code) {
        return state.checkCode(target, code, false) ? Reply.ok(null) : Reply.error(Reply.BAD_CODE, "Wrong verification code");
    }

    /** checkCode: the code sent to the phone must come with it (an installer's customers may be made without). */
    private Reply registerCn(CloudRequest q, boolean checkCode) {
        String phone = q.param("phone", "");
        String loginName = q.param("loginName", "").isEmpty() ? phone : q.param("loginName");
        if (phone.isEmpty() || q.param("password", "").isEmpty()) {
            return Reply.error(Reply.BAD_PARAM, "Phone and password are required");
        }
        Reply taken = taken(phone, null) != null ? taken(phone, null) : taken(loginName, null);
        if (taken != null) {
            return taken;
        }
        if (checkCode && !state.checkCode(phone, q.param("smsCode"), true)) {
            return Reply.error(Reply.BAD_CODE, "Wrong verification code");
        }
        CloudState.Account a = state.addAccount(loginName, phone, "", q.param("password"), role(q.param("roleType")));
        a.countryCode = "CN";
        a.timeZone = "Asia/Shanghai";
        return Reply.ok(null);
    }

    /** Overseas: e-mail without a code; the e-mail stays unverified until validEmail. */
    private Reply registerForeign(CloudRequest q) {
        String email = q.param("email", "");
        String loginName = q.param("loginName", "").isEmpty() ? email : q.param("loginName");
        String[] country = CloudState.country(q.param("countryCode"));
        if (email.isEmpty() || q.param("password", "").isEmpty() || country == null) {
            return Reply.error(Reply.BAD_PARAM, "E-mail, password and a known country are required");
        }
        Reply taken = taken(email, null) != null ? taken(email, null) : taken(loginName, null);
        if (taken != null) {
            return taken;
        }
        CloudState.Account a = state.addAccount(loginName, "", email, q.param("password"), role(q.param("roleType")));
        a.countryCode = country[0];
        a.timeZone = q.param("timeZone", country[2]);
        a.allowedToPushMail = q.intParam("allowedToPushMail", 0);
        return Reply.ok(null);
    }

    /** An account an installer made as registration makes it (made), linked to the installer as a customer; answers its userId. */
    private Reply agentCreate(CloudRequest q, Reply made, String name) {
        if (made.errCode != 0) {
            return made;
        }
        CloudState.Account customer = state.account(name);
        state.mainArea.addCustomer(q.account(), customer, 1);
        return Reply.ok(customer.userId);
    }

    /**
     * The code sent to the account's phone (smsCode) or e-mail (emailCode) with type "cancel";
     * then the account is removed and its sessions end.
     */
    private Reply cancelAccount(CloudRequest q) {
        CloudState.Account a = q.account();
        boolean phone = q.params().containsKey("smsCode");
        if (q.param("cancelReasonType", "").isEmpty()) {
            return Reply.error(Reply.BAD_PARAM, "A reason is required");
        }
        if (!state.checkCode(phone ? a.phone : a.email, q.param(phone ? "smsCode" : "emailCode"), true)) {
            return Reply.error(Reply.BAD_CODE, "Wrong verification code");
        }
        state.removeAccount(a);
        return Reply.ok(null);
    }

    /** validateType 1: phone + smsCode, 2: email + emailCode, 3: wpToken + originToken. */
    private Reply resetPwd(CloudRequest q) {
        int type = q.intParam("validateType", 0);
        String target = type == 1 ? q.param("phone") : type == 2 ? q.param("email") : null;
        CloudState.Account a = state.account(target);
        if (a == null) {
            // No log-in here ever asks for a password change, so no wpToken is outstanding.
            return Reply.error(Reply.NOT_FOUND, "The account does not exist");
        }
        if (!state.checkCode(target, q.param(type == 1 ? "smsCode" : "emailCode"), true)) {
            return Reply.error(Reply.BAD_CODE, "Wrong verification code");
        }
        a.password = q.param("newPassword");
        state.revoke(a, null);
        return Reply.ok(null);
    }

    /**
     * Records the visitor and opens a session on the experience account. An e-mail needs the code
     * sent to it (type "common").
     */
    private Reply saveVisitor(CloudRequest q) {
        String email = q.param("email", "");
        if (q.param("visitorName", "").isEmpty() || (email.isEmpty() && q.param("phone", "").isEmpty())) {
            return Reply.error(Reply.BAD_PARAM, "Name and e-mail or phone are required");
        }
        if (!email.isEmpty() && !state.checkCode(email, q.param("emailCode"), true)) {
            return Reply.error(Reply.BAD_CODE, "Wrong verification code");
        }
        JsonObject visitor = Reply.obj("visitorId", state.newId("VIS"));
        for (String name : new String[]{"visitorName", "email", "countryCode", "phone", "industry", "remarks", "companyName", "authorizeFlag", "visitorType"}) {
            visitor.addProperty(name, q.param(name, ""));
        }
        state.visitors.add(visitor);
        CloudState.Account demo = state.account(CloudState.EXPERIENCE_ACCOUNT);
        if (demo == null) {
            demo = state.addAccount(CloudState.EXPERIENCE_ACCOUNT, "", "", state.newId("pw"), "EndUser");
            demo.countryCode = "GB";
            demo.timeZone = "Europe/London";
        }
        JsonObject o = token(state.openSession(demo));
        o.addProperty("visitorId", visitor.get("visitorId").getAsString());
        o.addProperty("loginName", demo.loginName);
        return Reply.ok(o);
    }

    /** An error when the name is another account's login name, phone or e-mail; else null. */
    private Reply taken(String name, CloudState.Account self) {
        CloudState.Account other = state.account(name);
        return other != null && other != self ? Reply.error(Reply.ACCOUNT_EXISTS, "The account already exists") : null;
    }

    /** roleType as the app sends it: 1 EndUser, 2 Installer, 3 DirectDistributor, or the name itself. */
    private static String role(String roleType) {
        if (roleType == null || roleType.isEmpty() || "1".equals(roleType)) {
            return "EndUser";
        }
        return "2".equals(roleType) ? "Installer" : "3".equals(roleType) ? "DirectDistributor" : roleType;
    }

    private static JsonObject token(CloudState.Session s) {
        return Reply.obj("token", s.token, "tokenHead", CloudState.TOKEN_HEAD, "refreshToken", s.refreshToken);
    }

    /** The app's UserInfo bean. */
    static JsonObject userInfo(CloudState.Account a) {
        String[] country = CloudState.country(a.countryCode);
        return Reply.obj("userId", a.userId, "loginName", a.loginName, "nickname", a.nickname, "companyName", a.companyName,
                "userType", a.userType, "localUserType", a.userType, "phone", a.phone, "email", a.email,
                "isEmailValid", a.emailValid ? "Y" : "N", "userHead", a.userHead, "brandLogo", "", "invitationCode", a.invitationCode,
                "country", country == null ? "" : country[1], "countryCode", a.countryCode, "timeZone", a.timeZone,
                "timeZoneName", CloudState.timeZoneName(a.timeZone), "allowedToPushMail", a.allowedToPushMail, "isShowOffice", a.showOffice);
    }
}
