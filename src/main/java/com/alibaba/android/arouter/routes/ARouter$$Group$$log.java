/*
 * Fills the ARouter group log with a single PROVIDER route, so asking the router for
 * /log/BluetoothLogService yields a BluetoothLogService object instead of opening a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norverio.plant.service.BluetoothLogService;

import java.util.Map;

public class ARouter$$Group$$log implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/log/BluetoothLogService", RouteMeta.build(RouteType.PROVIDER, BluetoothLogService.class, "/log/bluetoothlogservice", "log", null, -1, Integer.MIN_VALUE));
  }
}
