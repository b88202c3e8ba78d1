package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norverio.login.service.CountryService;
import com.norverio.login.service.LoginService;

import java.util.Map;

/**
 * Providers of the login part by the IProvider interface they implement (the class itself when it
 * implements IProvider directly), for ARouter.navigation(Class).
 */
public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.norverio.common.route.service.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/LoginService", "login", null, -1, -2147483648));
    providers.put("com.norverio.common.route.service.ICountryService", RouteMeta.build(RouteType.PROVIDER, CountryService.class, "/login/SelectCountryService", "login", null, -1, -2147483648));
  }
}
