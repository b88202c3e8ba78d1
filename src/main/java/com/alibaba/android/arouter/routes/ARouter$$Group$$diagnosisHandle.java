/*
 * Adds four PROVIDER routes under the /diagnosisHandle/ key prefix to a map the caller supplies:
 * two for diagnosis utilities and two for exception handling, each in a plain and an Ems-prefixed
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norverio.connection.diagnosis_new.router.DiagnosisUtilService;
import com.norverio.connection.diagnosis_new.router.EmsDiagnosisUtilService;
import com.norverio.connection.diagnosis_new.router.EmsExceptionHandleService;
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;

import java.util.Map;

public class ARouter$$Group$$diagnosisHandle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the camel-case prefix /diagnosisHandle/, while both the path argument and the
    // group string are lowercased to diagnosishandle, so a lookup by the lowercase form would not
    // match this key.
    atlas.put("/diagnosisHandle/DiagnosisUtilService", RouteMeta.build(RouteType.PROVIDER, DiagnosisUtilService.class, "/diagnosishandle/diagnosisutilservice", "diagnosishandle", null, -1, -2147483648));
    atlas.put("/diagnosisHandle/EmsDiagnosisUtilService", RouteMeta.build(RouteType.PROVIDER, EmsDiagnosisUtilService.class, "/diagnosishandle/emsdiagnosisutilservice", "diagnosishandle", null, -1, -2147483648));
    atlas.put("/diagnosisHandle/EmsExceptionHandleService", RouteMeta.build(RouteType.PROVIDER, EmsExceptionHandleService.class, "/diagnosishandle/emsexceptionhandleservice", "diagnosishandle", null, -1, -2147483648));
    // All four keys differ, so no put in this method overwrites another.
    atlas.put("/diagnosisHandle/ExceptionHandleService", RouteMeta.build(RouteType.PROVIDER, ExceptionHandleService.class, "/diagnosishandle/exceptionhandleservice", "diagnosishandle", null, -1, -2147483648));
  }
}
