/*
 * Fills ARouter's path table with the thirty-one Activity screens in the "storage" group, taken
 * from the storage, smart_socket and water_heater packages. ARouter$$Root$$smart_socket maps the
 * group name "storage" to this class, and ARouter loads a group's table on demand, so loadInto
 * runs when a "/storage/..." path is first looked up rather than at start-up. Each row's map key
 * is the exact path callers pass, so its casing must match theirs. The lower-cased third argument
 * is only the path stored inside the RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the storage group (mobile storage, smart socket pages, water heater), as ARouter's annotation
 * processor writes them.
 */
public class ARouter$$Group$$storage implements IRouteGroup {
  /**
   * Every row passes RouteType.ACTIVITY, a null parameter-type map, priority -1 and extra
   * Integer.MIN_VALUE, so the routes here differ only in key, target class and stored path.
   * Map.put replaces an existing key, so a repeated path would keep only its last row; all
   * thirty-one keys here are distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Rows run in alphabetical order of key. The order has no effect on lookup, but it makes a
    // missing or repeated path easy to spot. This row, DeviceScanActivity, ResetDeviceActivity and
    // SelectWifiActivity are the four rows from storage.add_device.
    atlas.put("/storage/AddDeviceSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.add_device.AddDeviceSuccessActivity.class, "/storage/adddevicesuccessactivity", "storage", null, -1, Integer.MIN_VALUE));
    // Smart socket screens from com.norverio.smart_socket.device sit in the storage group, not in
    // smart_socket, so callers must reach them with "/storage/" paths. Moving one to another group
    // means changing every caller's path string.
    atlas.put("/storage/AddSmartConditionListActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.AddSmartConditionListActivity.class, "/storage/addsmartconditionlistactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/AddSmartSceneActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.AddSmartSceneActivity.class, "/storage/addsmartsceneactivity", "storage", null, -1, Integer.MIN_VALUE));
    // This row and AlarmMessageDetailActivity point into storage.param_setting.alarm. The network,
    // parallel, time, timing and upgrade rows below point into sibling sub-packages of
    // param_setting.
    atlas.put("/storage/AlarmMessageActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.param_setting.alarm.AlarmMessageActivity.class, "/storage/alarmmessageactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/AlarmMessageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.param_setting.alarm.AlarmMessageDetailActivity.class, "/storage/alarmmessagedetailactivity", "storage", null, -1, Integer.MIN_VALUE));
    // Water heater screens also live under "/storage/". This row and the WaterHeater* rows at the
    // end all point into com.norverio.water_heater.device.
    atlas.put("/storage/BindWaterHeaterActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.water_heater.device.BindWaterHeaterActivity.class, "/storage/bindwaterheateractivity", "storage", null, -1, Integer.MIN_VALUE));
    // DataRealTimeActivity and EnergyStorageDetailActivity are the two rows that point into
    // storage.detail.
    atlas.put("/storage/DataRealTimeActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.detail.DataRealTimeActivity.class, "/storage/datarealtimeactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/DeviceScanActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.add_device.DeviceScanActivity.class, "/storage/devicescanactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/EnergyStorageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.detail.EnergyStorageDetailActivity.class, "/storage/energystoragedetailactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/NetworkSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.param_setting.network.NetworkSettingActivity.class, "/storage/networksettingactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/ParallelSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.param_setting.parallel.ParallelSettingActivity.class, "/storage/parallelsettingactivity", "storage", null, -1, Integer.MIN_VALUE));
    // ParamSettingActivity is the only row from the param_setting package itself; the screens it
    // leads to sit in its sub-packages.
    atlas.put("/storage/ParamSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.param_setting.ParamSettingActivity.class, "/storage/paramsettingactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/ResetDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.add_device.ResetDeviceActivity.class, "/storage/resetdeviceactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/SelectWifiActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.add_device.SelectWifiActivity.class, "/storage/selectwifiactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/SmartActionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.SmartActionDetailActivity.class, "/storage/smartactiondetailactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/SmartActionDeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.SmartActionDeviceListActivity.class, "/storage/smartactiondevicelistactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/SmartConditionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.SmartConditionDetailActivity.class, "/storage/smartconditiondetailactivity", "storage", null, -1, Integer.MIN_VALUE));
    // SmartDeviceListActivity and SmartActionDeviceListActivity are separate keys, and each
    // resolves only by its own exact path.
    atlas.put("/storage/SmartDeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.SmartDeviceListActivity.class, "/storage/smartdevicelistactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/SmartPriceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.SmartPriceSettingActivity.class, "/storage/smartpricesettingactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/SmartSceneListActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.SmartSceneListActivity.class, "/storage/smartscenelistactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/SmartSocketDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.SmartSocketDetailActivity.class, "/storage/smartsocketdetailactivity", "storage", null, -1, Integer.MIN_VALUE));
    // Nothing in the row tells a page screen from a detail screen; SmartSocketPageActivity and
    // SmartSocketDetailActivity differ only in key and class.
    atlas.put("/storage/SmartSocketPageActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.SmartSocketPageActivity.class, "/storage/smartsocketpageactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/SmartTimingSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.smart_socket.device.SmartTimingSettingActivity.class, "/storage/smarttimingsettingactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/TimeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.param_setting.time.TimeSettingActivity.class, "/storage/timesettingactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/TimingActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.param_setting.timing.TimingActivity.class, "/storage/timingactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/UpgradeActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.storage.param_setting.upgrade.UpgradeActivity.class, "/storage/upgradeactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/WaterHeaterAddPlantActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.water_heater.device.WaterHeaterAddPlantActivity.class, "/storage/waterheateraddplantactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/WaterHeaterDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.water_heater.device.WaterHeaterDetailActivity.class, "/storage/waterheaterdetailactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/WaterHeaterDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.water_heater.device.WaterHeaterDeviceActivity.class, "/storage/waterheaterdeviceactivity", "storage", null, -1, Integer.MIN_VALUE));
    atlas.put("/storage/WaterHeaterPageActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.water_heater.device.WaterHeaterPageActivity.class, "/storage/waterheaterpageactivity", "storage", null, -1, Integer.MIN_VALUE));
    // A screen can be reached by a "/storage/" path only if it has a row here with that key, its
    // class, the lower-cased path and group "storage".
    atlas.put("/storage/WaterHeaterSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.norverio.water_heater.device.WaterHeaterSettingActivity.class, "/storage/waterheatersettingactivity", "storage", null, -1, Integer.MIN_VALUE));
  }
}
