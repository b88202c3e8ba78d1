package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the smart_socket part: group name (the first segment of its paths) to the group's table.
 */
public class ARouter$$Root$$smart_socket implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("smart_socket", ARouter$$Group$$smart_socket.class);
    routes.put("storage", ARouter$$Group$$storage.class);
  }
}
