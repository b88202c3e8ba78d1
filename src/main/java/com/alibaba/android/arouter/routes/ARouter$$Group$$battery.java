/*
 * Adds the nineteen battery-group routes to a map the caller supplies, keyed by route path:
 * sixteen ACTIVITY screens, two FRAGMENT entries and one PROVIDER. The class keeps no fields, so
 * each call performs the same puts, and the map is only written, never read or cleared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norverio.battery.BatteryCellVoltageActivity;
import com.norverio.battery.BatteryClusterActivity;
import com.norverio.battery.BatteryDetailActivity;
import com.norverio.battery.BatteryHealthActivity;
import com.norverio.battery.BatteryHealthAnalysisActivity;
import com.norverio.battery.BatteryHomeFragment;
import com.norverio.battery.BatteryInformationActivity;
import com.norverio.battery.BatteryListActivity;
import com.norverio.battery.BatteryModeActivity;
import com.norverio.battery.BatteryOptimizationActivity;
import com.norverio.battery.ChangeBatteryActivity;
import com.norverio.battery.ChangeBatteryRecordActivity;
import com.norverio.battery.HistoricalBatteryActivity;
import com.norverio.battery.HistoryBatteryActivity;
import com.norverio.battery.PvPrioritySaleActivity;
import com.norverio.battery.ReplaceBatteryDeviceActivity;
import com.norverio.battery.StandbyPowerActivity;
import com.norverio.battery.TabBatteryFragment;
import com.norverio.battery.service.BatteryService;

import java.util.Map;

/**
 * Has a single method and no fields, so an instance carries no state of its own and any number of
 * instances add identical entries.
 */
public class ARouter$$Group$$battery implements IRouteGroup {
  /**
   * Uses plain Map.put, which replaces any value already stored under a key, so calling this twice
   * on one map still leaves nineteen battery entries; a null map throws NullPointerException at
   * the first put and adds nothing.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry here passes "battery" as the group and null, -1 and -2147483648
    // (Integer.MIN_VALUE) as the last three arguments; only the type, the class, the key and its
    // lowercased path vary.
    atlas.put("/battery/BatteryCellVoltageActivity", RouteMeta.build(RouteType.ACTIVITY, BatteryCellVoltageActivity.class, "/battery/batterycellvoltageactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/BatteryClusterActivity", RouteMeta.build(RouteType.ACTIVITY, BatteryClusterActivity.class, "/battery/batteryclusteractivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/BatteryDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BatteryDetailActivity.class, "/battery/batterydetailactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/BatteryHealthActivity", RouteMeta.build(RouteType.ACTIVITY, BatteryHealthActivity.class, "/battery/batteryhealthactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/BatteryHealthAnalysisActivity", RouteMeta.build(RouteType.ACTIVITY, BatteryHealthAnalysisActivity.class, "/battery/batteryhealthanalysisactivity", "battery", null, -1, -2147483648));
    // Registered as FRAGMENT rather than ACTIVITY, so the type argument is what tells this target
    // apart from the screens around it.
    atlas.put("/battery/BatteryHomeFragment", RouteMeta.build(RouteType.FRAGMENT, BatteryHomeFragment.class, "/battery/batteryhomefragment", "battery", null, -1, -2147483648));
    atlas.put("/battery/BatteryInformationActivity", RouteMeta.build(RouteType.ACTIVITY, BatteryInformationActivity.class, "/battery/batteryinformationactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/BatteryListActivity", RouteMeta.build(RouteType.ACTIVITY, BatteryListActivity.class, "/battery/batterylistactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/BatteryModeActivity", RouteMeta.build(RouteType.ACTIVITY, BatteryModeActivity.class, "/battery/batterymodeactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/BatteryOptimizationActivity", RouteMeta.build(RouteType.ACTIVITY, BatteryOptimizationActivity.class, "/battery/batteryoptimizationactivity", "battery", null, -1, -2147483648));
    // The only PROVIDER in this group; every other battery entry is a screen or a fragment.
    atlas.put("/battery/BatteryService", RouteMeta.build(RouteType.PROVIDER, BatteryService.class, "/battery/batteryservice", "battery", null, -1, -2147483648));
    // The key names ChangeDeviceActivity but points at ChangeBatteryActivity, and the path
    // argument follows the key, giving /battery/changedeviceactivity.
    atlas.put("/battery/ChangeDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeBatteryActivity.class, "/battery/changedeviceactivity", "battery", null, -1, -2147483648));
    // Likewise the key ChangeRecordActivity maps to ChangeBatteryRecordActivity, so callers must
    // use the key, not the class name.
    atlas.put("/battery/ChangeRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeBatteryRecordActivity.class, "/battery/changerecordactivity", "battery", null, -1, -2147483648));
    // HistoricalBatteryActivity and the next entry, HistoryBatteryActivity, are separate keys and
    // separate classes, so neither put overwrites the other.
    atlas.put("/battery/HistoricalBatteryActivity", RouteMeta.build(RouteType.ACTIVITY, HistoricalBatteryActivity.class, "/battery/historicalbatteryactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/HistoryBatteryActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryBatteryActivity.class, "/battery/historybatteryactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/PvPrioritySaleActivity", RouteMeta.build(RouteType.ACTIVITY, PvPrioritySaleActivity.class, "/battery/pvprioritysaleactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/ReplaceBatteryDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, ReplaceBatteryDeviceActivity.class, "/battery/replacebatterydeviceactivity", "battery", null, -1, -2147483648));
    atlas.put("/battery/StandbyPowerActivity", RouteMeta.build(RouteType.ACTIVITY, StandbyPowerActivity.class, "/battery/standbypoweractivity", "battery", null, -1, -2147483648));
    // Second FRAGMENT entry in this group, alongside BatteryHomeFragment.
    atlas.put("/battery/TabBatteryFragment", RouteMeta.build(RouteType.FRAGMENT, TabBatteryFragment.class, "/battery/tabbatteryfragment", "battery", null, -1, -2147483648));
  }
}
