package com.norverio.plant;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norverio.plant.business_diagnosis.BusinessDiagnosisActivity;
import com.norverio.plant.business_diagnosis.BusinessDiagnosisHomeActivity;
import com.norverio.plant.business_diagnosis.BusinessSingleCheckResultActivity;
import com.norverio.plant.charging_pile.CarManagementActivity;
import com.norverio.plant.charging_pile.ChargingBillDetailActivity;
import com.norverio.plant.charging_pile.ChargingModeSettingActivity;
import com.norverio.plant.charging_pile.ChargingPile3DetailActivity;
import com.norverio.plant.charging_pile.LicenseNumberActivity;
import com.norverio.plant.device.AddDeviceActivity;
import com.norverio.plant.device.AddDeviceListActivity;
import com.norverio.plant.device.TabDeviceListFragment;
import com.norverio.plant.diagnosis.AdjustVideoActivity;
import com.norverio.plant.diagnosis.CheckAdjustActivity;
import com.norverio.plant.diagnosis.DiagnosticReportDetailActivity;
import com.norverio.plant.diagnosis.DiagnosticReportListActivity;
import com.norverio.plant.diagnosis.ExceptionHandleActivity;
import com.norverio.plant.diagnosis.InstallationDiagnosticActivity;
import com.norverio.plant.diagnosis.InstallationDiagnosticHomeActivity;
import com.norverio.plant.diagnosis.SingleCheckResultActivity;
import com.norverio.plant.diagnosis.plant.PlantDiagnosisRecordActivity;
import com.norverio.plant.diagnosis.upgrade.DiagnosisAutoUpgradeActivity;
import com.norverio.plant.diagnosis.upgrade.UpgradeRecordListActivity;
import com.norverio.plant.diagnosis_cloud.BusinessCloudDiagnosisActivity;
import com.norverio.plant.diagnosis_cloud.CloudCheckAdjustActivity;
import com.norverio.plant.diagnosis_cloud.CloudDiagnosticHomeActivity;
import com.norverio.plant.dry_contact.DryContactDetailActivity;
import com.norverio.plant.heat_pump.BindingDeviceActivity;
import com.norverio.plant.heat_pump.HeatPumpAiIntroduceActivity;
import com.norverio.plant.heat_pump.HeatPumpAiOpenActivity;
import com.norverio.plant.heat_pump.HeatPumpDetailActivity;
import com.norverio.plant.heat_pump.HeatPumpLoginActivity;
import com.norverio.plant.heat_pump.ThirdBrandDetailActivity;
import com.norverio.plant.heat_pump.ThirdBrandListActivity;
import com.norverio.plant.home.AddHomeActivity;
import com.norverio.plant.home.DeveloperListActivity;
import com.norverio.plant.home.EditOwnerInfoActivity;
import com.norverio.plant.home.FindDeveloperActivity;
import com.norverio.plant.home.HomeManagementActivity;
import com.norverio.plant.home.RelateInstallerActivity;
import com.norverio.plant.home.upgrade.PeriodicUpgradeServiceActivity;
import com.norverio.plant.home.upgrade.PeriodicUpgradeTimeActivity;
import com.norverio.plant.home.upgrade.PeriodicUpgradeTimeListActivity;
import com.norverio.plant.inverter.AddInverterActivity;
import com.norverio.plant.inverter.ChangeInverterActivity;
import com.norverio.plant.inverter.EditInverterActivity;
import com.norverio.plant.inverter.HistoryInverterListActivity;
import com.norverio.plant.inverter.InverterListFragment;
import com.norverio.plant.inverter.TabInverterFragment;
import com.norverio.plant.load.AddCommunicationModuleActivity;
import com.norverio.plant.load.DieselGeneratorPageActivity;
import com.norverio.plant.load.EmsModuleDetailActivity;
import com.norverio.plant.load.EnergyMeterDetailActivity;
import com.norverio.plant.load.LoadMonitoringGuideActivity;
import com.norverio.plant.location.AiSavingGoogleMapFragment;
import com.norverio.plant.piles.ChargingPileActivity;
import com.norverio.plant.piles.ChargingPileDetailActivity;
import com.norverio.plant.piles.ChargingPlanListActivity;
import com.norverio.plant.plant.PlantDataCheckActivity;
import com.norverio.plant.plant.PlantManagementActivity;
import com.norverio.plant.plant.RegisterPlantActivity;
import com.norverio.plant.plant.ScanCodeService;
import com.norverio.plant.plant.SelectAusAddressActivity;
import com.norverio.plant.pv_meteorological_instrument.PvMeteorologicalInstrumentAddActivity;
import com.norverio.plant.pv_meteorological_instrument.PvMeteorologicalInstrumentDetailActivity;
import com.norverio.plant.pv_optimizer.PvHomeOptimizerViewActivity;
import com.norverio.plant.pv_optimizer.PvOptimizerAddActivity;
import com.norverio.plant.pv_optimizer.PvOptimizerGneActivity;
import com.norverio.plant.service.LocationService;
import com.norverio.plant.service.SelectPicService;
import com.norverio.plant.shelly.ShellyDeviceActivity;
import com.norverio.plant.shelly.ShellyDevicePageActivity;
import com.norverio.plant.shelly.ShellyLoginActivity;
import com.norverio.plant.visitor.InviteVisitorActivity;
import com.norverio.plant.visitor.VisitorManagementActivity;
import com.norverio.plant.warranty.UploadExtendRecordActivity;
import com.norverio.plant.warranty.UploadExtendWarrantyActivity;
import com.norverio.plant.warranty.WarrantyDetailActivity;
import com.norverio.plant.warranty.WarrantyQueryActivity;

import java.util.Map;

/**
 * Route table for the group named "plant". Every path here starts with "/plant/", and every
 * RouteMeta is built with "plant" as its group. The two have to agree: when the group is taken
 * from the first path segment, as it is by default, a path starting with another segment would be
 * looked up in that group's table instead of this one.
 */
public class TempRoutes implements IRouteGroup {
  /**
   * Adds every route of the "plant" group to the caller's map. Nothing is read, removed or
   * cleared, so entries from other groups already in atlas stay as they are unless a key is equal.
   * Map.put replaces the value for an equal key, so two entries with one path would leave only the
   * later one, with no error. atlas must not be null, because the first put would throw
   * NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps the class name's capitals, while the third argument to RouteMeta.build is the
    // same path in lower case. Lookups in the atlas match the key with equals, so a caller must
    // use the mixed-case form, for example "/plant/AddDeviceActivity"; "/plant/adddeviceactivity"
    // finds no entry here. The last three arguments are the same in every entry: null for the
    // parameter-type map, -1 for priority and Integer.MIN_VALUE for extra. A route given its own
    // priority or extras would show a different value in that position.
    atlas.put("/plant/AddDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, AddDeviceActivity.class, "/plant/adddeviceactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/AddDeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, AddDeviceListActivity.class, "/plant/adddevicelistactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/AddHomeActivity", RouteMeta.build(RouteType.ACTIVITY, AddHomeActivity.class, "/plant/addhomeactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/AdjustVideoActivity", RouteMeta.build(RouteType.ACTIVITY, AdjustVideoActivity.class, "/plant/adjustvideoactivity", "plant", null, -1, Integer.MIN_VALUE));
    // FRAGMENT entries are not started like activities. Navigating to one of these paths yields a
    // fragment object, and the caller has to place it in a container itself. The same holds for
    // the other FRAGMENT routes in this table.
    atlas.put("/plant/AiSavingGoogleMapFragment", RouteMeta.build(RouteType.FRAGMENT, AiSavingGoogleMapFragment.class, "/plant/aisavinggooglemapfragment", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/BindingDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, BindingDeviceActivity.class, "/plant/bindingdeviceactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/BusinessCloudDiagnosisActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessCloudDiagnosisActivity.class, "/plant/businessclouddiagnosisactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/BusinessDiagnosisActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessDiagnosisActivity.class, "/plant/businessdiagnosisactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/BusinessDiagnosisHomeActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessDiagnosisHomeActivity.class, "/plant/businessdiagnosishomeactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/BusinessSingleCheckResultActivity", RouteMeta.build(RouteType.ACTIVITY, BusinessSingleCheckResultActivity.class, "/plant/businesssinglecheckresultactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/CarManagementActivity", RouteMeta.build(RouteType.ACTIVITY, CarManagementActivity.class, "/plant/carmanagementactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ChargingBillDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChargingBillDetailActivity.class, "/plant/chargingbilldetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ChargingModeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ChargingModeSettingActivity.class, "/plant/chargingmodesettingactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ChargingPile3DetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChargingPile3DetailActivity.class, "/plant/chargingpile3detailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ChargingPileActivity", RouteMeta.build(RouteType.ACTIVITY, ChargingPileActivity.class, "/plant/chargingpileactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ChargingPileDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChargingPileDetailActivity.class, "/plant/chargingpiledetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ChargingPlanListActivity", RouteMeta.build(RouteType.ACTIVITY, ChargingPlanListActivity.class, "/plant/chargingplanlistactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/CheckAdjustActivity", RouteMeta.build(RouteType.ACTIVITY, CheckAdjustActivity.class, "/plant/checkadjustactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/CloudCheckAdjustActivity", RouteMeta.build(RouteType.ACTIVITY, CloudCheckAdjustActivity.class, "/plant/cloudcheckadjustactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/CloudDiagnosticHomeActivity", RouteMeta.build(RouteType.ACTIVITY, CloudDiagnosticHomeActivity.class, "/plant/clouddiagnostichomeactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/DiagnosisAutoUpgradeActivity", RouteMeta.build(RouteType.ACTIVITY, DiagnosisAutoUpgradeActivity.class, "/plant/diagnosisautoupgradeactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/DiagnosticReportDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DiagnosticReportDetailActivity.class, "/plant/diagnosticreportdetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/DiagnosticReportListActivity", RouteMeta.build(RouteType.ACTIVITY, DiagnosticReportListActivity.class, "/plant/diagnosticreportlistactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/DieselGeneratorPageActivity", RouteMeta.build(RouteType.ACTIVITY, DieselGeneratorPageActivity.class, "/plant/dieselgeneratorpageactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/DryContactDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DryContactDetailActivity.class, "/plant/drycontactdetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ExceptionHandleActivity", RouteMeta.build(RouteType.ACTIVITY, ExceptionHandleActivity.class, "/plant/exceptionhandleactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/HeatPumpAiIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, HeatPumpAiIntroduceActivity.class, "/plant/heatpumpaiintroduceactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/HeatPumpAiOpenActivity", RouteMeta.build(RouteType.ACTIVITY, HeatPumpAiOpenActivity.class, "/plant/heatpumpaiopenactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/HeatPumpDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HeatPumpDetailActivity.class, "/plant/heatpumpdetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/HeatPumpLoginActivity", RouteMeta.build(RouteType.ACTIVITY, HeatPumpLoginActivity.class, "/plant/heatpumploginactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/InstallationDiagnosticActivity", RouteMeta.build(RouteType.ACTIVITY, InstallationDiagnosticActivity.class, "/plant/installationdiagnosticactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/InstallationDiagnosticHomeActivity", RouteMeta.build(RouteType.ACTIVITY, InstallationDiagnosticHomeActivity.class, "/plant/installationdiagnostichomeactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/LicenseNumberActivity", RouteMeta.build(RouteType.ACTIVITY, LicenseNumberActivity.class, "/plant/licensenumberactivity", "plant", null, -1, Integer.MIN_VALUE));
    // PROVIDER entries name service classes rather than screens. ARouter hands back an instance of
    // the class for these instead of starting anything, so the class has to implement ARouter's
    // IProvider interface. The same applies to ScanCodeService and SelectPicService below.
    atlas.put("/plant/LocationService", RouteMeta.build(RouteType.PROVIDER, LocationService.class, "/plant/locationservice", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/PlantDiagnosisRecordActivity", RouteMeta.build(RouteType.ACTIVITY, PlantDiagnosisRecordActivity.class, "/plant/plantdiagnosisrecordactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/PvHomeOptimizerViewActivity", RouteMeta.build(RouteType.ACTIVITY, PvHomeOptimizerViewActivity.class, "/plant/pvhomeoptimizerviewactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/PvMeteorologicalInstrumentAddActivity", RouteMeta.build(RouteType.ACTIVITY, PvMeteorologicalInstrumentAddActivity.class, "/plant/pvmeteorologicalinstrumentaddactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/PvMeteorologicalInstrumentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PvMeteorologicalInstrumentDetailActivity.class, "/plant/pvmeteorologicalinstrumentdetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/PvOptimizerAddActivity", RouteMeta.build(RouteType.ACTIVITY, PvOptimizerAddActivity.class, "/plant/pvoptimizeraddactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/PvOptimizerGneActivity", RouteMeta.build(RouteType.ACTIVITY, PvOptimizerGneActivity.class, "/plant/pvoptimizergneactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ScanCodeService", RouteMeta.build(RouteType.PROVIDER, ScanCodeService.class, "/plant/scancodeservice", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/SelectAusAddressActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAusAddressActivity.class, "/plant/selectausaddressactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/SelectPicService", RouteMeta.build(RouteType.PROVIDER, SelectPicService.class, "/plant/selectpicservice", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ShellyDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, ShellyDeviceActivity.class, "/plant/shellydeviceactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ShellyDevicePageActivity", RouteMeta.build(RouteType.ACTIVITY, ShellyDevicePageActivity.class, "/plant/shellydevicepageactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ShellyLoginActivity", RouteMeta.build(RouteType.ACTIVITY, ShellyLoginActivity.class, "/plant/shellyloginactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/SingleCheckResultActivity", RouteMeta.build(RouteType.ACTIVITY, SingleCheckResultActivity.class, "/plant/singlecheckresultactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/TabDeviceListFragment", RouteMeta.build(RouteType.FRAGMENT, TabDeviceListFragment.class, "/plant/tabdevicelistfragment", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/TabInverterFragment", RouteMeta.build(RouteType.FRAGMENT, TabInverterFragment.class, "/plant/tabinverterfragment", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ThirdBrandDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ThirdBrandDetailActivity.class, "/plant/thirdbranddetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/ThirdBrandListActivity", RouteMeta.build(RouteType.ACTIVITY, ThirdBrandListActivity.class, "/plant/thirdbrandlistactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/UpgradeRecordListActivity", RouteMeta.build(RouteType.ACTIVITY, UpgradeRecordListActivity.class, "/plant/upgraderecordlistactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/UploadExtendRecordActivity", RouteMeta.build(RouteType.ACTIVITY, UploadExtendRecordActivity.class, "/plant/uploadextendrecordactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/UploadExtendWarrantyActivity", RouteMeta.build(RouteType.ACTIVITY, UploadExtendWarrantyActivity.class, "/plant/uploadextendwarrantyactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/WarrantyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WarrantyDetailActivity.class, "/plant/warrantydetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/WarrantyQueryActivity", RouteMeta.build(RouteType.ACTIVITY, WarrantyQueryActivity.class, "/plant/warrantyqueryactivity", "plant", null, -1, Integer.MIN_VALUE));
    // Keys are in plain string order, where upper-case letters sort before lower-case ones. That
    // is why "/plant/WarrantyQueryActivity" comes before "/plant/home/EditOwnerInfoActivity": 'W'
    // is 87 and 'h' is 104. The order has no effect on lookups; it only keeps the list easy to
    // scan and compare. Paths with a second segment such as home, inverter or load still carry
    // "plant" as their group, so this class loads them, not a separate group named after that
    // segment.
    atlas.put("/plant/home/EditOwnerInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditOwnerInfoActivity.class, "/plant/home/editownerinfoactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/home/HomeManagementActivity", RouteMeta.build(RouteType.ACTIVITY, HomeManagementActivity.class, "/plant/home/homemanagementactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/home/PeriodicUpgradeServiceActivity", RouteMeta.build(RouteType.ACTIVITY, PeriodicUpgradeServiceActivity.class, "/plant/home/periodicupgradeserviceactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/home/PeriodicUpgradeTimeActivity", RouteMeta.build(RouteType.ACTIVITY, PeriodicUpgradeTimeActivity.class, "/plant/home/periodicupgradetimeactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/home/PeriodicUpgradeTimeListActivity", RouteMeta.build(RouteType.ACTIVITY, PeriodicUpgradeTimeListActivity.class, "/plant/home/periodicupgradetimelistactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/home/RelateInstallerActivity", RouteMeta.build(RouteType.ACTIVITY, RelateInstallerActivity.class, "/plant/home/relateinstalleractivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/inverter/AddInverterActivity", RouteMeta.build(RouteType.ACTIVITY, AddInverterActivity.class, "/plant/inverter/addinverteractivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/inverter/ChangeInverterActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeInverterActivity.class, "/plant/inverter/changeinverteractivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/inverter/EditInverterActivity", RouteMeta.build(RouteType.ACTIVITY, EditInverterActivity.class, "/plant/inverter/editinverteractivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/inverter/HistoryInverterListActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryInverterListActivity.class, "/plant/inverter/historyinverterlistactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/inverter/InverterListFragment", RouteMeta.build(RouteType.FRAGMENT, InverterListFragment.class, "/plant/inverter/inverterlistfragment", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/load/AddCommunicationModuleActivity", RouteMeta.build(RouteType.ACTIVITY, AddCommunicationModuleActivity.class, "/plant/load/addcommunicationmoduleactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/load/EmsModuleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EmsModuleDetailActivity.class, "/plant/load/emsmoduledetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/load/EnergyMeterDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EnergyMeterDetailActivity.class, "/plant/load/energymeterdetailactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/load/LoadMonitoringGuideActivity", RouteMeta.build(RouteType.ACTIVITY, LoadMonitoringGuideActivity.class, "/plant/load/loadmonitoringguideactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/plant/PlantDataCheckActivity", RouteMeta.build(RouteType.ACTIVITY, PlantDataCheckActivity.class, "/plant/plant/plantdatacheckactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/plant/PlantManagementActivity", RouteMeta.build(RouteType.ACTIVITY, PlantManagementActivity.class, "/plant/plant/plantmanagementactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/plant/RegisterPlantActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterPlantActivity.class, "/plant/plant/registerplantactivity", "plant", null, -1, Integer.MIN_VALUE));
    // The middle segment of a path does not follow the Java package. DeveloperListActivity and
    // FindDeveloperActivity live in com.norverio.plant.home but are routed under "/plant/visitor/".
    // Moving a class between packages leaves its path unchanged, and changing a path does not
    // require moving the class.
    atlas.put("/plant/visitor/DeveloperListActivity", RouteMeta.build(RouteType.ACTIVITY, DeveloperListActivity.class, "/plant/visitor/developerlistactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/visitor/FindDeveloperActivity", RouteMeta.build(RouteType.ACTIVITY, FindDeveloperActivity.class, "/plant/visitor/finddeveloperactivity", "plant", null, -1, Integer.MIN_VALUE));
    atlas.put("/plant/visitor/InviteVisitorActivity", RouteMeta.build(RouteType.ACTIVITY, InviteVisitorActivity.class, "/plant/visitor/invitevisitoractivity", "plant", null, -1, Integer.MIN_VALUE));
    // New routes follow the same shape: the key, the class, the lower-cased key, the group
    // "plant", and the RouteType that matches the kind of class. Use ACTIVITY for screens,
    // FRAGMENT for fragments and PROVIDER for services. With a mismatched type, the router handles
    // the class the wrong way when the path is navigated. A key that already appears above
    // replaces the earlier entry.
    atlas.put("/plant/visitor/VisitorManagementActivity", RouteMeta.build(RouteType.ACTIVITY, VisitorManagementActivity.class, "/plant/visitor/visitormanagementactivity", "plant", null, -1, Integer.MIN_VALUE));
  }
}
