package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norverio.message.service.MessageService;
import com.norverio.message.service.SearchInfoService;

import java.util.Map;

/**
 * Providers of the message part by the IProvider interface they implement (the class itself when it
 * implements IProvider directly), for ARouter.navigation(Class).
 */
public class ARouter$$Providers$$message implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.norverio.common.route.service.IMessageService", RouteMeta.build(RouteType.PROVIDER, MessageService.class, "/message/MessageService", "message", null, -1, -2147483648));
    providers.put("com.norverio.common.route.service.ISearchInfoService", RouteMeta.build(RouteType.PROVIDER, SearchInfoService.class, "/message/SearchInfoService", "message", null, -1, -2147483648));
  }
}
