package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norverio.battery.service.BatteryService;

import java.util.Map;

/**
 * Providers of the battery part by the IProvider interface they implement (the class itself when it
 * implements IProvider directly), for ARouter.navigation(Class).
 */
public class ARouter$$Providers$$battery implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.norverio.common.route.service.IBatteryService", RouteMeta.build(RouteType.PROVIDER, BatteryService.class, "/battery/BatteryService", "battery", null, -1, -2147483648));
  }
}
