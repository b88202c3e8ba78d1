package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the plant part: group name (the first segment of its paths) to the group's table.
 */
public class ARouter$$Root$$plant implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("plant", ARouter$$Group$$plant.class);
    routes.put("diagnosis", ARouter$$Group$$diagnosis.class);
    routes.put("log", ARouter$$Group$$log.class);
  }
}
