package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norverio.smart_socket.service.SmartSocketService;

import java.util.Map;

/**
 * Providers of the smart_socket part by the IProvider interface they implement (the class itself when it
 * implements IProvider directly), for ARouter.navigation(Class).
 */
public class ARouter$$Providers$$smart_socket implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.norverio.smart_socket.service.SmartSocketService", RouteMeta.build(RouteType.PROVIDER, SmartSocketService.class, "/smart_socket/SmartSocketService", "smart_socket", null, -1, -2147483648));
  }
}
