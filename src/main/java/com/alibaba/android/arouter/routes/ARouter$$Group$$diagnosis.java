/*
 * Adds one route, the PROVIDER DiagnosisService, to the caller's map under key
 * /diagnosis/DiagnosisService in group diagnosis; nothing in the map is read or removed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norverio.plant.diagnosis.service.DiagnosisService;

import java.util.Map;

public class ARouter$$Group$$diagnosis implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/diagnosis/DiagnosisService", RouteMeta.build(RouteType.PROVIDER, DiagnosisService.class, "/diagnosis/diagnosisservice", "diagnosis", null, -1, -2147483648));
  }
}
