package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the piles part: group name (the first segment of its paths) to the group's table.
 */
public class ARouter$$Root$$piles implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("piles", ARouter$$Group$$piles.class);
  }
}
