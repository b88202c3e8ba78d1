/*
 * Fills a caller-supplied map with the main group's routes: 45 entries keyed by
 * "/main/<ClassName>". Each value is a RouteMeta holding the destination class, its kind, a
 * lower-cased copy of the key and the group name "main". The nine Tab...Fragment classes are
 * stored as FRAGMENT and the other 36 as ACTIVITY; this group has no PROVIDER entries. loadInto
 * only adds or replaces keys in the given map and leaves every other key untouched. All records
 * share the same fifth argument and the same two trailing numbers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norverio.main.activity.AiAssistantSettingActivity;
import com.norverio.main.activity.FunctionSettingActivity;
import com.norverio.main.activity.HourlyRankActivity;
import com.norverio.main.activity.MainBActivity;
import com.norverio.main.activity.MainCActivity;
import com.norverio.main.fragment.TabEmptyPlantFragment;
import com.norverio.main.fragment.TabHomeBFragment;
import com.norverio.main.fragment.TabHomeCFragment;
import com.norverio.main.fragment.TabHomeGridPlantFragment;
import com.norverio.main.fragment.TabHomeIndustryFragment;
import com.norverio.main.fragment.TabHomeStorePlantFragment;
import com.norverio.main.fragment.TabIndustryPlantFragment;
import com.norverio.main.fragment.TabToolsFragment;
import com.norverio.main.fragment.TabUserFragment;
import com.norverio.main.my.achievement.MyAchievementActivity;
import com.norverio.main.my.customer.ChangeCustomerEmailActivity;
import com.norverio.main.my.customer.ChangeCustomerNameActivity;
import com.norverio.main.my.customer.ChangeCustomerPasswordActivity;
import com.norverio.main.my.customer.ChangeCustomerPhoneActivity;
import com.norverio.main.my.customer.CustomerInfoActivity;
import com.norverio.main.my.customer.MyCustomerActivity;
import com.norverio.main.my.customer.ResetCustomerPasswordActivity;
import com.norverio.main.my.flow.CardFlowTransActivity;
import com.norverio.main.my.invoice.OrderInvoiceInfoActivity;
import com.norverio.main.my.invoice.OrderInvoiceListActivity;
import com.norverio.main.my.points.MyPointsActivity;
import com.norverio.main.my.points.PointsMallActivity;
import com.norverio.main.my.points.PointsRuleActivity;
import com.norverio.main.my.setting.AboutUsActivity;
import com.norverio.main.my.setting.AuthorizationListActivity;
import com.norverio.main.my.setting.FeedbackActivity;
import com.norverio.main.my.setting.HelpAndFeedbackActivity;
import com.norverio.main.my.setting.MySettingActivity;
import com.norverio.main.my.setting.PhotoPreviewActivity;
import com.norverio.main.my.setting.PlantAuthorizationActivity;
import com.norverio.main.my.setting.PlantSingleAuthDetailActivity;
import com.norverio.main.my.setting.PlantSingleAuthListActivity;
import com.norverio.main.my.setting.PrivacyListActivity;
import com.norverio.main.my.setting.PrivacyManagementActivity;
import com.norverio.main.my.setting.PushManagementActivity;
import com.norverio.main.my.setting.SystemPrivilegeActivity;
import com.norverio.main.my.setting.UnitSettingActivity;
import com.norverio.main.my.setting.UserManualActivity;
import com.norverio.main.weather.HomeWeatherActivity;
import com.norverio.main.weather.WeatherForecastActivity;

import java.util.Map;

/**
 * The class has no fields, so its only output is the set of puts into the map passed to loadInto.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * The map must be non-null and modifiable. Each put writes a fixed key, so a second call
   * replaces the 45 records rather than adding more. Any earlier entry under one of these keys,
   * from any source, is overwritten.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The third argument is the key lower-cased ("/main/AboutUsActivity" gives
    // "/main/aboutusactivity"). A lookup in this map matches only the exact mixed-case key, so a
    // changed class name needs both strings kept in step.
    atlas.put("/main/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/main/aboutusactivity", "main", null, -1, -2147483648));
    atlas.put("/main/AiAssistantSettingActivity", RouteMeta.build(RouteType.ACTIVITY, AiAssistantSettingActivity.class, "/main/aiassistantsettingactivity", "main", null, -1, -2147483648));
    atlas.put("/main/AuthorizationListActivity", RouteMeta.build(RouteType.ACTIVITY, AuthorizationListActivity.class, "/main/authorizationlistactivity", "main", null, -1, -2147483648));
    // The key stays flat ("/main/" plus the class name) even though the classes come from many
    // subpackages, such as my.flow here, my.customer above, and my.setting and weather below.
    // Moving a class between packages does not change its key.
    atlas.put("/main/CardFlowTransActivity", RouteMeta.build(RouteType.ACTIVITY, CardFlowTransActivity.class, "/main/cardflowtransactivity", "main", null, -1, -2147483648));
    // Four customer-editing screens follow in a row. Their keys differ only in the middle word, so
    // a typo in one key silently creates a separate entry instead of replacing another.
    atlas.put("/main/ChangeCustomerEmailActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCustomerEmailActivity.class, "/main/changecustomeremailactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ChangeCustomerNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCustomerNameActivity.class, "/main/changecustomernameactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ChangeCustomerPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCustomerPasswordActivity.class, "/main/changecustomerpasswordactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ChangeCustomerPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeCustomerPhoneActivity.class, "/main/changecustomerphoneactivity", "main", null, -1, -2147483648));
    atlas.put("/main/CustomerInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerInfoActivity.class, "/main/customerinfoactivity", "main", null, -1, -2147483648));
    atlas.put("/main/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/main/feedbackactivity", "main", null, -1, -2147483648));
    atlas.put("/main/FunctionSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionSettingActivity.class, "/main/functionsettingactivity", "main", null, -1, -2147483648));
    atlas.put("/main/HelpAndFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, HelpAndFeedbackActivity.class, "/main/helpandfeedbackactivity", "main", null, -1, -2147483648));
    atlas.put("/main/HomeWeatherActivity", RouteMeta.build(RouteType.ACTIVITY, HomeWeatherActivity.class, "/main/homeweatheractivity", "main", null, -1, -2147483648));
    atlas.put("/main/HourlyRankActivity", RouteMeta.build(RouteType.ACTIVITY, HourlyRankActivity.class, "/main/hourlyrankactivity", "main", null, -1, -2147483648));
    // MainBActivity and MainCActivity differ by a single letter in both the key and the lower-case
    // path ("/main/mainbactivity" and "/main/maincactivity"). Each needs its own line.
    atlas.put("/main/MainBActivity", RouteMeta.build(RouteType.ACTIVITY, MainBActivity.class, "/main/mainbactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MainCActivity", RouteMeta.build(RouteType.ACTIVITY, MainCActivity.class, "/main/maincactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MyAchievementActivity", RouteMeta.build(RouteType.ACTIVITY, MyAchievementActivity.class, "/main/myachievementactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MyCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, MyCustomerActivity.class, "/main/mycustomeractivity", "main", null, -1, -2147483648));
    atlas.put("/main/MyPointsActivity", RouteMeta.build(RouteType.ACTIVITY, MyPointsActivity.class, "/main/mypointsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MySettingActivity", RouteMeta.build(RouteType.ACTIVITY, MySettingActivity.class, "/main/mysettingactivity", "main", null, -1, -2147483648));
    // The two invoice entries sort as Info before List, and each names its own class. Keys are
    // unique, so the order of these puts has no effect on the final map.
    atlas.put("/main/OrderInvoiceInfoActivity", RouteMeta.build(RouteType.ACTIVITY, OrderInvoiceInfoActivity.class, "/main/orderinvoiceinfoactivity", "main", null, -1, -2147483648));
    atlas.put("/main/OrderInvoiceListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderInvoiceListActivity.class, "/main/orderinvoicelistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PhotoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity.class, "/main/photopreviewactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PlantAuthorizationActivity", RouteMeta.build(RouteType.ACTIVITY, PlantAuthorizationActivity.class, "/main/plantauthorizationactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PlantSingleAuthDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PlantSingleAuthDetailActivity.class, "/main/plantsingleauthdetailactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PlantSingleAuthListActivity", RouteMeta.build(RouteType.ACTIVITY, PlantSingleAuthListActivity.class, "/main/plantsingleauthlistactivity", "main", null, -1, -2147483648));
    // PointsMallActivity and PointsRuleActivity come from the points subpackage, as
    // MyPointsActivity above does. Only the alphabetical key order, not the package, places them
    // here.
    atlas.put("/main/PointsMallActivity", RouteMeta.build(RouteType.ACTIVITY, PointsMallActivity.class, "/main/pointsmallactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PointsRuleActivity", RouteMeta.build(RouteType.ACTIVITY, PointsRuleActivity.class, "/main/pointsruleactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PrivacyListActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyListActivity.class, "/main/privacylistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PrivacyManagementActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyManagementActivity.class, "/main/privacymanagementactivity", "main", null, -1, -2147483648));
    atlas.put("/main/PushManagementActivity", RouteMeta.build(RouteType.ACTIVITY, PushManagementActivity.class, "/main/pushmanagementactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ResetCustomerPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ResetCustomerPasswordActivity.class, "/main/resetcustomerpasswordactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SystemPrivilegeActivity", RouteMeta.build(RouteType.ACTIVITY, SystemPrivilegeActivity.class, "/main/systemprivilegeactivity", "main", null, -1, -2147483648));
    // From here through TabUserFragment the kind is FRAGMENT, and the class passed is a fragment
    // type. Changing RouteType on any of these lines would store a kind that no longer matches its
    // class.
    atlas.put("/main/TabEmptyPlantFragment", RouteMeta.build(RouteType.FRAGMENT, TabEmptyPlantFragment.class, "/main/tabemptyplantfragment", "main", null, -1, -2147483648));
    // TabHomeBFragment and TabHomeCFragment pair with the MainB and MainC activities in name only.
    // Nothing in this map links a fragment entry to an activity entry.
    atlas.put("/main/TabHomeBFragment", RouteMeta.build(RouteType.FRAGMENT, TabHomeBFragment.class, "/main/tabhomebfragment", "main", null, -1, -2147483648));
    atlas.put("/main/TabHomeCFragment", RouteMeta.build(RouteType.FRAGMENT, TabHomeCFragment.class, "/main/tabhomecfragment", "main", null, -1, -2147483648));
    atlas.put("/main/TabHomeGridPlantFragment", RouteMeta.build(RouteType.FRAGMENT, TabHomeGridPlantFragment.class, "/main/tabhomegridplantfragment", "main", null, -1, -2147483648));
    // TabHomeIndustryFragment and TabIndustryPlantFragment are separate keys with separate
    // classes. They share the word Industry but sit apart in sort order because the second segment
    // compares "Home" before "Industry".
    atlas.put("/main/TabHomeIndustryFragment", RouteMeta.build(RouteType.FRAGMENT, TabHomeIndustryFragment.class, "/main/tabhomeindustryfragment", "main", null, -1, -2147483648));
    atlas.put("/main/TabHomeStorePlantFragment", RouteMeta.build(RouteType.FRAGMENT, TabHomeStorePlantFragment.class, "/main/tabhomestoreplantfragment", "main", null, -1, -2147483648));
    atlas.put("/main/TabIndustryPlantFragment", RouteMeta.build(RouteType.FRAGMENT, TabIndustryPlantFragment.class, "/main/tabindustryplantfragment", "main", null, -1, -2147483648));
    atlas.put("/main/TabToolsFragment", RouteMeta.build(RouteType.FRAGMENT, TabToolsFragment.class, "/main/tabtoolsfragment", "main", null, -1, -2147483648));
    // This is the last FRAGMENT record. It sorts after TabToolsFragment because "U" follows "T",
    // so the fragment block ends here.
    atlas.put("/main/TabUserFragment", RouteMeta.build(RouteType.FRAGMENT, TabUserFragment.class, "/main/tabuserfragment", "main", null, -1, -2147483648));
    // The kind returns to ACTIVITY for the last three entries. Placement follows key order, not
    // kind, so fragment and activity records are not grouped by type.
    atlas.put("/main/UnitSettingActivity", RouteMeta.build(RouteType.ACTIVITY, UnitSettingActivity.class, "/main/unitsettingactivity", "main", null, -1, -2147483648));
    atlas.put("/main/UserManualActivity", RouteMeta.build(RouteType.ACTIVITY, UserManualActivity.class, "/main/usermanualactivity", "main", null, -1, -2147483648));
    // This is the highest key in the group. After this put the map holds all 45 "/main/" keys plus
    // whatever unrelated entries it held before the call.
    atlas.put("/main/WeatherForecastActivity", RouteMeta.build(RouteType.ACTIVITY, WeatherForecastActivity.class, "/main/weatherforecastactivity", "main", null, -1, -2147483648));
  }
}
