/*
 * Registers four diagnosis services so that ARouter.navigation(SomeInterface.class) can find them.
 * Each key is an interface's fully qualified name, and each value names the class that gets built.
 * All four use group "diagnosisHandle", which ARouter$$Root$$connection also maps, rather than
 * "connection".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norverio.connection.diagnosis_new.router.DiagnosisUtilService;
import com.norverio.connection.diagnosis_new.router.EmsDiagnosisUtilService;
import com.norverio.connection.diagnosis_new.router.EmsExceptionHandleService;
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;

import java.util.Map;

/**
 * Providers of the connection part by the IProvider interface they implement (the class itself when it
 * implements IProvider directly), for ARouter.navigation(Class).
 */
public class ARouter$$Providers$$connection implements IProviderGroup {
  /**
   * Keys are matched against the requested class's name, so renaming or moving one of these
   * interfaces without changing its key here leaves the lookup with no provider.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService", RouteMeta.build(RouteType.PROVIDER, DiagnosisUtilService.class, "/diagnosisHandle/DiagnosisUtilService", "diagnosisHandle", null, -1, -2147483648));
    // The Ems and non-Ems variants are separate keys, so each interface resolves to its own
    // implementing class.
    providers.put("com.norverio.connection.diagnosis_new.router.IEmsDiagnosisUtilService", RouteMeta.build(RouteType.PROVIDER, EmsDiagnosisUtilService.class, "/diagnosisHandle/EmsDiagnosisUtilService", "diagnosisHandle", null, -1, -2147483648));
    providers.put("com.norverio.connection.diagnosis_new.router.IEmsExceptionHandleService", RouteMeta.build(RouteType.PROVIDER, EmsExceptionHandleService.class, "/diagnosisHandle/EmsExceptionHandleService", "diagnosisHandle", null, -1, -2147483648));
    providers.put("com.norverio.connection.diagnosis_new.router.IExceptionHandleService", RouteMeta.build(RouteType.PROVIDER, ExceptionHandleService.class, "/diagnosisHandle/ExceptionHandleService", "diagnosisHandle", null, -1, -2147483648));
  }
}
