/*
 * Multi-type adapter for the analysis chart list. The constructor registers one provider for each
 * chart card. getItemType reads each ChartListItem's own type, and the base adapter uses that type
 * to pick the provider that binds the item. Every provider except SecInfoProvider gets the same
 * view model and requests its chart data through it, so all cards share one loading path.
 */
package com.norverio.analysis.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;

import java.util.List;

public class ChartListAdapter extends BaseProviderMultiAdapter<ChartListItem> {
    /**
     * A new chart card needs a provider registered here whose getItemViewType equals the type its
     * items report. The single view model instance is handed to every provider that loads data.
     */
    public ChartListAdapter(TabAnalysisViewModel mViewModel) {
        addItemProvider(new CurveAnalysisProvider(mViewModel));
        addItemProvider(new ElectricComparatorProvider(mViewModel));
        addItemProvider(new ElectricityGenerationStatisticsProvider(mViewModel));
        addItemProvider(new SelfConsumptionProvider(mViewModel));
        addItemProvider(new PowerAnalysisProvider(mViewModel));
        addItemProvider(new EnergyBalanceProvider(mViewModel));
        addItemProvider(new EnergyComparatorProvider(mViewModel));
        addItemProvider(new BatterySocProvider(mViewModel));
        addItemProvider(new BatteryChargeDischargeProvider(mViewModel));
        addItemProvider(new AnalysisSnListProvider(mViewModel));
        addItemProvider(new AnalysisLoadItemProvider(mViewModel));
        addItemProvider(new SecSelfConsumptionProvider(mViewModel));
        addItemProvider(new SecPowerAnalysisProvider(mViewModel));
        addItemProvider(new SecEnergyBalanceProvider(mViewModel));
        addItemProvider(new SecInfoProvider());
        addItemProvider(new PilesChargeAnalysisProvider(mViewModel));
        addItemProvider(new PilesChargeNumAnalysisProvider(mViewModel));
        addItemProvider(new PilesChargeTimeAnalysisProvider(mViewModel));
        addItemProvider(new CostSavingProvider(mViewModel));
        addItemProvider(new EnergyAnalysisProvider(mViewModel));
        addItemProvider(new CostCompareProvider(mViewModel));
        addItemProvider(new ElectricityPriceProvider(mViewModel));
        addItemProvider(new UsageHistoryListProvider(mViewModel));
        addItemProvider(new UsageElectricityProvider(mViewModel));
        addItemProvider(new AiOperationPlanProvider(mViewModel));
        addItemProvider(new AiActualSchedulingProvider(mViewModel));
        addItemProvider(new AiPowerComparisonProvider(mViewModel));
        addItemProvider(new TemperatureAndHumidityProvider(mViewModel));
        addItemProvider(new FireControlParameterProvider(mViewModel));
        addItemProvider(new EnergyMeterAnalysisProvider(mViewModel));
        addItemProvider(new EnergyMeter2AnalysisProvider(mViewModel));
        addItemProvider(new DieselGeneratorPowerProvider(mViewModel));
        addItemProvider(new DieselGeneratorElectricityProvider(mViewModel));
        addItemProvider(new SmartSocketPowerProvider(mViewModel));
        addItemProvider(new SmartSocketElectricityProvider(mViewModel));
        addItemProvider(new WaterHeaterEnergyProvider(mViewModel));
        addItemProvider(new AiPeakingAnalysisProvider(mViewModel));
        addItemProvider(new AiPeakingAnalysisListProvider(mViewModel));
        addItemProvider(new SankeyProvider(mViewModel));
        addItemProvider(new AiChargingPowerProvider(mViewModel));
    }

    @Override
    protected int getItemType(List<? extends ChartListItem> list, int i) {
        return list.get(i).getItemType();
    }
}
