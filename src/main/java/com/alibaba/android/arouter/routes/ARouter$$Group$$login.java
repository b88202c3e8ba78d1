/*
 * Fills a caller-supplied map with the login group's routes. The keys are path strings and the
 * values are RouteMeta records naming a destination class and its kind: 21 entries are ACTIVITY
 * and two are PROVIDER. loadInto only calls put on the map; it never reads, clears or removes
 * anything, so entries from other groups already in the map stay as they are. Every record has the
 * group name "login", which matches the first segment of every key. Every record also has the same
 * fifth argument and the same two trailing numbers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norverio.login.security.CancelAccountActivity;
import com.norverio.login.service.CountryService;
import com.norverio.login.service.LoginService;
import com.norverio.login.ui.BindEmailActivity;
import com.norverio.login.ui.BindPhoneActivity;
import com.norverio.login.ui.ChangeContactInfoActivity;
import com.norverio.login.ui.ChangeEmailActivity;
import com.norverio.login.ui.ChangeLoginNameActivity;
import com.norverio.login.ui.ChangeNicknameActivity;
import com.norverio.login.ui.ChangePasswordActivity;
import com.norverio.login.ui.ChangePhoneActivity;
import com.norverio.login.ui.CheckUpdateLoginNameActivity;
import com.norverio.login.ui.ContactInfoActivity;
import com.norverio.login.ui.CreateAccountActivity;
import com.norverio.login.ui.ForgetPasswordActivity;
import com.norverio.login.ui.LoginActivity;
import com.norverio.login.ui.LoginVisitorActivity;
import com.norverio.login.ui.PersonalInfoActivity;
import com.norverio.login.ui.RegisterActivity;
import com.norverio.login.ui.RegisterTypeSelectActivity;
import com.norverio.login.ui.SmsCodeLoginActivity;
import com.norverio.login.ui.SocialAccountActivity;
import com.norverio.login.ui.ValidEmailActivity;

import java.util.Map;

/**
 * Its only effect is on the map handed to loadInto; the class keeps no fields, so one instance can
 * load into several maps.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * The map must be non-null and modifiable, or put throws. A key that is already present is
   * replaced by the record below. Running the method twice leaves the same set of keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the path's mixed case, and the third argument repeats it in lower case
    // ("/login/BindEmailActivity" gives "/login/bindemailactivity"). A map lookup matches only the
    // exact key string. The null and the numbers -1 and -2147483648 (Integer.MIN_VALUE) are the
    // same in every entry, so entries differ only in kind, class and path.
    atlas.put("/login/BindEmailActivity", RouteMeta.build(RouteType.ACTIVITY, BindEmailActivity.class, "/login/bindemailactivity", "login", null, -1, -2147483648));
    atlas.put("/login/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/login/bindphoneactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ChangeContactInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeContactInfoActivity.class, "/login/changecontactinfoactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ChangeEmailActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeEmailActivity.class, "/login/changeemailactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ChangeLoginNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeLoginNameActivity.class, "/login/changeloginnameactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ChangeNicknameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeNicknameActivity.class, "/login/changenicknameactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ChangePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/login/changepasswordactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ChangePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneActivity.class, "/login/changephoneactivity", "login", null, -1, -2147483648));
    atlas.put("/login/CheckUpdateLoginNameActivity", RouteMeta.build(RouteType.ACTIVITY, CheckUpdateLoginNameActivity.class, "/login/checkupdateloginnameactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ContactInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ContactInfoActivity.class, "/login/contactinfoactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/forgetpasswordactivity", "login", null, -1, -2147483648));
    // Keys run in ascending string order, and every key is distinct. Reordering these lines
    // therefore changes nothing in the map, but repeating a key would let the later put win.
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    // This is the first of the two PROVIDER records in this group; the other is the country entry
    // below. A RouteType edit here changes the kind stored for LoginService without any other line
    // noticing.
    atlas.put("/login/LoginService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/loginservice", "login", null, -1, -2147483648));
    atlas.put("/login/LoginVisitorActivity", RouteMeta.build(RouteType.ACTIVITY, LoginVisitorActivity.class, "/login/loginvisitoractivity", "login", null, -1, -2147483648));
    atlas.put("/login/PersonalInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoActivity.class, "/login/personalinfoactivity", "login", null, -1, -2147483648));
    atlas.put("/login/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/registeractivity", "login", null, -1, -2147483648));
    atlas.put("/login/RegisterTypeSelectActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterTypeSelectActivity.class, "/login/registertypeselectactivity", "login", null, -1, -2147483648));
    // The key says SelectCountryService, but the class is CountryService. The map has no entry
    // keyed by the class name, so callers must use this exact path string.
    atlas.put("/login/SelectCountryService", RouteMeta.build(RouteType.PROVIDER, CountryService.class, "/login/selectcountryservice", "login", null, -1, -2147483648));
    atlas.put("/login/SmsCodeLoginActivity", RouteMeta.build(RouteType.ACTIVITY, SmsCodeLoginActivity.class, "/login/smscodeloginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/SocialAccountActivity", RouteMeta.build(RouteType.ACTIVITY, SocialAccountActivity.class, "/login/socialaccountactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ValidEmailActivity", RouteMeta.build(RouteType.ACTIVITY, ValidEmailActivity.class, "/login/validemailactivity", "login", null, -1, -2147483648));
    // This path has an extra "security" segment, yet the group argument is still "login". The
    // group follows the first segment only, not the class's subpackage or the deeper path.
    atlas.put("/login/security/CancelAccountActivity", RouteMeta.build(RouteType.ACTIVITY, CancelAccountActivity.class, "/login/security/cancelaccountactivity", "login", null, -1, -2147483648));
    // Like the entry above, this key has an extra segment ("visitor") under group "login". Both
    // sort after every "/login/" key that starts with an uppercase letter, because lowercase
    // letters compare higher.
    atlas.put("/login/visitor/CreateAccountActivity", RouteMeta.build(RouteType.ACTIVITY, CreateAccountActivity.class, "/login/visitor/createaccountactivity", "login", null, -1, -2147483648));
  }
}
