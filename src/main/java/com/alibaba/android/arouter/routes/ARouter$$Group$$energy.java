/*
 * Fills the route table for the ARouter group named energy. The one loadInto method adds one
 * RouteMeta per screen to the map the router passes in. Each entry is keyed by a path string, so a
 * caller can start an Activity or obtain a Fragment of the energy module from the path alone,
 * without importing the class. The class keeps no state, and the passed-in map is the only thing
 * it touches. Nothing here resolves a path; that is done by whatever reads the filled map
 * afterwards.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norverio.energy.forecast.LoadForecastActivity;
import com.norverio.energy.forecast.PvForecastActivity;
import com.norverio.energy.heat_saving.HeatPumpAiGuideActivity;
import com.norverio.energy.saving.AiSavingGuideActivity;
import com.norverio.energy.saving.AiSavingIntroduceActivity;
import com.norverio.energy.saving.AiSavingOpenResultActivity;
import com.norverio.energy.saving.AiSavingPlantListActivity;
import com.norverio.energy.saving.AiSavingSettingActivity;
import com.norverio.energy.saving.MarketDealSettingActivity;
import com.norverio.energy.saving.UpperPowerSettingActivity;
import com.norverio.energy.saving.UsageElectricityListActivity;
import com.norverio.energy.saving.UsageElectricitySettingActivity;
import com.norverio.energy.saving.UsageHistoryListActivity;
import com.norverio.energy.saving_2.AiSavingGuideActivity2;
import com.norverio.energy.saving_2.CancelAiSavingActivity;
import com.norverio.energy.saving_2.TradePreferenceSettingActivity;
import com.norverio.energy.setprice.EditPriceActivity;
import com.norverio.energy.setprice.NegativePriceRecordsActivity;
import com.norverio.energy.setprice.NegativePriceSettingActivity;
import com.norverio.energy.setprice.PriceDetailActivity;
import com.norverio.energy.setprice.PriceTypeSelectActivity;
import com.norverio.energy.setprice.SetPowerPriceActivity;
import com.norverio.energy.setprice.SetPriceGuideActivity;
import com.norverio.energy.setprice.company.InstallerPeakingPriceDetailActivity;
import com.norverio.energy.setprice.company.InstallerPriceDetailActivity;
import com.norverio.energy.setprice.company.InstallerPriceTypeListActivity;
import com.norverio.energy.setprice.company.InstallerSetPowerPriceActivity;
import com.norverio.energy.setprice.company.InstallerSetPriceListActivity;
import com.norverio.energy.setprice.custom.CustomPriceDetailActivity;
import com.norverio.energy.setprice.custom.CustomPriceSettingActivity;
import com.norverio.energy.setprice.custom.CustomPriceTemplateDetailActivity;
import com.norverio.energy.setprice.custom.InstallerCustomPriceDetailActivity;
import com.norverio.energy.setprice.dynamic.DynamicPriceActivity;
import com.norverio.energy.setprice.dynamic.DynamicPriceDesActivity;
import com.norverio.energy.setprice.dynamic.DynamicPriceListActivity;
import com.norverio.energy.setprice.dynamic.DynamicPriceSuitAreaActivity;
import com.norverio.energy.setprice.fixed.FixedPriceSettingActivity;
import com.norverio.energy.setprice.peaking.PeakingPriceDetailActivity;
import com.norverio.energy.setprice.peaking.PeakingPriceSettingActivity;
import com.norverio.energy.setprice.tax.EditTaxSettingActivity;
import com.norverio.energy.setprice.template.DynamicTemplateDetailActivity;
import com.norverio.energy.setprice.template.ExtraChargeAndTaxRateActivity;
import com.norverio.energy.setprice.template.SelectTemplateActivity;
import com.norverio.energy.setprice.template.TaxRateSettingActivity;
import com.norverio.energy.setprice.template.TemplateDetailActivity;
import com.norverio.energy.setprice.timesharing.TimeSharingElectricitySettingActivity;
import com.norverio.energy.strategy.EnergyChooseModelActivity;
import com.norverio.energy.strategy.EnergySavingAnalysisActivity;
import com.norverio.energy.strategy.EnergySavingAnalysisInfoActivity;
import com.norverio.energy.strategy.TabAiStatisticalAnalysisFragment;
import com.norverio.energy.strategy.TabEnergyStrategyMoreAFragment;
import com.norverio.energy.strategy.TabStrategyFragment;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can fill its table from this group through a single call.
 * The group string passed to every entry below is energy, which is also the first path segment of
 * every key.
 */
public class ARouter$$Group$$energy implements IRouteGroup {
  /**
   * Only puts into atlas and never clears or reads it, so entries already held under other keys
   * stay. Map.put replaces any value already stored under the same key, so the last put for a path
   * wins. The 52 keys written here are all distinct, so no entry in this method overwrites
   * another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every call follows one pattern. The map key keeps mixed case, while the path stored inside
    // the RouteMeta is the same string lowercased: /energy/AiSavingGuideActivity is stored as
    // /energy/aisavingguideactivity. A hash map compares keys with String.equals, which is
    // case-sensitive, so a lookup in atlas needs the mixed-case spelling.
    atlas.put("/energy/AiSavingGuideActivity", RouteMeta.build(RouteType.ACTIVITY, AiSavingGuideActivity.class, "/energy/aisavingguideactivity", "energy", null, -1, Integer.MIN_VALUE));
    // AiSavingGuideActivity2 is imported from saving_2, while AiSavingGuideActivity above comes
    // from saving. Only the trailing 2 in the key chooses between the two guides.
    atlas.put("/energy/AiSavingGuideActivity2", RouteMeta.build(RouteType.ACTIVITY, AiSavingGuideActivity2.class, "/energy/aisavingguideactivity2", "energy", null, -1, Integer.MIN_VALUE));
    // Entries are sorted alphabetically by key, not by package. Classes from saving, saving_2,
    // setprice and its subpackages therefore interleave, and this order has no effect on lookups.
    atlas.put("/energy/AiSavingIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, AiSavingIntroduceActivity.class, "/energy/aisavingintroduceactivity", "energy", null, -1, Integer.MIN_VALUE));
    // The trailing null, -1 and Integer.MIN_VALUE are the same on every entry in this group.
    // Entries therefore differ only in route type, target class and path. The null is the
    // parameter-type map, so no route here declares typed parameters.
    atlas.put("/energy/AiSavingOpenResultActivity", RouteMeta.build(RouteType.ACTIVITY, AiSavingOpenResultActivity.class, "/energy/aisavingopenresultactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/AiSavingPlantListActivity", RouteMeta.build(RouteType.ACTIVITY, AiSavingPlantListActivity.class, "/energy/aisavingplantlistactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/AiSavingSettingActivity", RouteMeta.build(RouteType.ACTIVITY, AiSavingSettingActivity.class, "/energy/aisavingsettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/CancelAiSavingActivity", RouteMeta.build(RouteType.ACTIVITY, CancelAiSavingActivity.class, "/energy/cancelaisavingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/CustomPriceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CustomPriceDetailActivity.class, "/energy/custompricedetailactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/CustomPriceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, CustomPriceSettingActivity.class, "/energy/custompricesettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/CustomPriceTemplateDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CustomPriceTemplateDetailActivity.class, "/energy/custompricetemplatedetailactivity", "energy", null, -1, Integer.MIN_VALUE));
    // This entry and the next two come from the dynamic package, as does the suit-area entry
    // further down. DynamicTemplateDetailActivity, despite its similar name, is imported from the
    // template package.
    atlas.put("/energy/DynamicPriceActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicPriceActivity.class, "/energy/dynamicpriceactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/DynamicPriceDesActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicPriceDesActivity.class, "/energy/dynamicpricedesactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/DynamicPriceListActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicPriceListActivity.class, "/energy/dynamicpricelistactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/DynamicTemplateDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicTemplateDetailActivity.class, "/energy/dynamictemplatedetailactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/EditPriceActivity", RouteMeta.build(RouteType.ACTIVITY, EditPriceActivity.class, "/energy/editpriceactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/EditTaxSettingActivity", RouteMeta.build(RouteType.ACTIVITY, EditTaxSettingActivity.class, "/energy/edittaxsettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/EnergyChooseModelActivity", RouteMeta.build(RouteType.ACTIVITY, EnergyChooseModelActivity.class, "/energy/energychoosemodelactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/EnergySavingAnalysisActivity", RouteMeta.build(RouteType.ACTIVITY, EnergySavingAnalysisActivity.class, "/energy/energysavinganalysisactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/EnergySavingAnalysisInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EnergySavingAnalysisInfoActivity.class, "/energy/energysavinganalysisinfoactivity", "energy", null, -1, Integer.MIN_VALUE));
    // The key names a different class than the one it registers: navigating to
    // /energy/EnergySuitAreaActivity opens DynamicPriceSuitAreaActivity. Renaming that class
    // leaves callers untouched, but changing this key breaks every caller that uses it.
    atlas.put("/energy/EnergySuitAreaActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicPriceSuitAreaActivity.class, "/energy/energysuitareaactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/ExtraChargeAndTaxRateActivity", RouteMeta.build(RouteType.ACTIVITY, ExtraChargeAndTaxRateActivity.class, "/energy/extrachargeandtaxrateactivity", "energy", null, -1, Integer.MIN_VALUE));
    // Another key that differs from its class: /energy/FixPriceSettingActivity resolves to
    // FixedPriceSettingActivity. The stored lowercase path follows the key's spelling,
    // fixpricesettingactivity, not the class name.
    atlas.put("/energy/FixPriceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FixedPriceSettingActivity.class, "/energy/fixpricesettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    // HeatPumpAiGuideActivity comes from heat_saving, and the two forecast screens come from
    // forecast, yet all of them join the same group. The group string, not the Java package,
    // decides which table a route lands in.
    atlas.put("/energy/HeatPumpAiGuideActivity", RouteMeta.build(RouteType.ACTIVITY, HeatPumpAiGuideActivity.class, "/energy/heatpumpaiguideactivity", "energy", null, -1, Integer.MIN_VALUE));
    // The Installer entries come from the company and custom subpackages but share the energy
    // group with the other price screens. Only the key keeps, for example,
    // InstallerPriceDetailActivity apart from PriceDetailActivity.
    atlas.put("/energy/InstallerCustomPriceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InstallerCustomPriceDetailActivity.class, "/energy/installercustompricedetailactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/InstallerPeakingPriceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InstallerPeakingPriceDetailActivity.class, "/energy/installerpeakingpricedetailactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/InstallerPriceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InstallerPriceDetailActivity.class, "/energy/installerpricedetailactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/InstallerPriceTypeListActivity", RouteMeta.build(RouteType.ACTIVITY, InstallerPriceTypeListActivity.class, "/energy/installerpricetypelistactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/InstallerSetPowerPriceActivity", RouteMeta.build(RouteType.ACTIVITY, InstallerSetPowerPriceActivity.class, "/energy/installersetpowerpriceactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/InstallerSetPriceListActivity", RouteMeta.build(RouteType.ACTIVITY, InstallerSetPriceListActivity.class, "/energy/installersetpricelistactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/LoadForecastActivity", RouteMeta.build(RouteType.ACTIVITY, LoadForecastActivity.class, "/energy/loadforecastactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/MarketDealSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MarketDealSettingActivity.class, "/energy/marketdealsettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/NegativePriceRecordsActivity", RouteMeta.build(RouteType.ACTIVITY, NegativePriceRecordsActivity.class, "/energy/negativepricerecordsactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/NegativePriceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, NegativePriceSettingActivity.class, "/energy/negativepricesettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/PeakingPriceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PeakingPriceDetailActivity.class, "/energy/peakingpricedetailactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/PeakingPriceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, PeakingPriceSettingActivity.class, "/energy/peakingpricesettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/PriceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PriceDetailActivity.class, "/energy/pricedetailactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/PriceTypeSelectActivity", RouteMeta.build(RouteType.ACTIVITY, PriceTypeSelectActivity.class, "/energy/pricetypeselectactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/PvForecastActivity", RouteMeta.build(RouteType.ACTIVITY, PvForecastActivity.class, "/energy/pvforecastactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/SelectTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, SelectTemplateActivity.class, "/energy/selecttemplateactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/SetPowerPriceActivity", RouteMeta.build(RouteType.ACTIVITY, SetPowerPriceActivity.class, "/energy/setpowerpriceactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/SetPriceGuideActivity", RouteMeta.build(RouteType.ACTIVITY, SetPriceGuideActivity.class, "/energy/setpriceguideactivity", "energy", null, -1, Integer.MIN_VALUE));
    // FRAGMENT marks a target the router creates and hands back rather than starts as a screen.
    // This and the next two lines are the only non-ACTIVITY routes in the group.
    atlas.put("/energy/TabEnergyStrategyMoreAFragment", RouteMeta.build(RouteType.FRAGMENT, TabEnergyStrategyMoreAFragment.class, "/energy/tabenergystrategymoreafragment", "energy", null, -1, Integer.MIN_VALUE));
    // Key and class differ again: the key leaves out Ai, so /energy/TabStatisticalAnalysisFragment
    // yields TabAiStatisticalAnalysisFragment.
    atlas.put("/energy/TabStatisticalAnalysisFragment", RouteMeta.build(RouteType.FRAGMENT, TabAiStatisticalAnalysisFragment.class, "/energy/tabstatisticalanalysisfragment", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/TabStrategyFragment", RouteMeta.build(RouteType.FRAGMENT, TabStrategyFragment.class, "/energy/tabstrategyfragment", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/TaxRateSettingActivity", RouteMeta.build(RouteType.ACTIVITY, TaxRateSettingActivity.class, "/energy/taxratesettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/TemplateDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateDetailActivity.class, "/energy/templatedetailactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/TimeSharingElectricitySettingActivity", RouteMeta.build(RouteType.ACTIVITY, TimeSharingElectricitySettingActivity.class, "/energy/timesharingelectricitysettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/TradePreferenceSettingActivity", RouteMeta.build(RouteType.ACTIVITY, TradePreferenceSettingActivity.class, "/energy/tradepreferencesettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/UpperPowerSettingActivity", RouteMeta.build(RouteType.ACTIVITY, UpperPowerSettingActivity.class, "/energy/upperpowersettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/UsageElectricityListActivity", RouteMeta.build(RouteType.ACTIVITY, UsageElectricityListActivity.class, "/energy/usageelectricitylistactivity", "energy", null, -1, Integer.MIN_VALUE));
    atlas.put("/energy/UsageElectricitySettingActivity", RouteMeta.build(RouteType.ACTIVITY, UsageElectricitySettingActivity.class, "/energy/usageelectricitysettingactivity", "energy", null, -1, Integer.MIN_VALUE));
    // Last entry. Adding a screen takes one more put with a key not used above, its lowercased
    // path, the group energy and the matching RouteType, plus an import for the class.
    atlas.put("/energy/UsageHistoryListActivity", RouteMeta.build(RouteType.ACTIVITY, UsageHistoryListActivity.class, "/energy/usagehistorylistactivity", "energy", null, -1, Integer.MIN_VALUE));
  }
}
