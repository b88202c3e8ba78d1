/*
 * Registers five service classes from the plant packages under interfaces that sit in
 * common.route.service and in the connection packages, so callers of those interfaces can get them
 * through ARouter.navigation(Class). The rows span three groups, plant, diagnosis and log, and
 * ARouter$$Root$$plant maps all three.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norverio.plant.diagnosis.service.DiagnosisService;
import com.norverio.plant.plant.ScanCodeService;
import com.norverio.plant.service.BluetoothLogService;
import com.norverio.plant.service.LocationService;
import com.norverio.plant.service.SelectPicService;

import java.util.Map;

/**
 * Providers of the plant part by the IProvider interface they implement (the class itself when it
 * implements IProvider directly), for ARouter.navigation(Class).
 */
public class ARouter$$Providers$$plant implements IProviderGroup {
  /**
   * Each row's group equals the first segment of its path; for example,
   * "/diagnosis/DiagnosisService" is in group "diagnosis".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.norverio.common.route.service.ILocationService", RouteMeta.build(RouteType.PROVIDER, LocationService.class, "/plant/LocationService", "plant", null, -1, -2147483648));
    providers.put("com.norverio.common.route.service.IScanCodeService", RouteMeta.build(RouteType.PROVIDER, ScanCodeService.class, "/plant/ScanCodeService", "plant", null, -1, -2147483648));
    providers.put("com.norverio.common.route.service.ISelectPicService", RouteMeta.build(RouteType.PROVIDER, SelectPicService.class, "/plant/SelectPicService", "plant", null, -1, -2147483648));
    // DiagnosisService is bound to the connection package's IDiagnosisService interface, not to an
    // interface in the plant packages.
    providers.put("com.norverio.connection.diagnosis_new.router.IDiagnosisService", RouteMeta.build(RouteType.PROVIDER, DiagnosisService.class, "/diagnosis/DiagnosisService", "diagnosis", null, -1, -2147483648));
    providers.put("com.norverio.connection.send.log.IBluetoothLogService", RouteMeta.build(RouteType.PROVIDER, BluetoothLogService.class, "/log/BluetoothLogService", "log", null, -1, -2147483648));
  }
}
