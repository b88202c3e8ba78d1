/*
 * Binds one energy-balance bar-chart card in the analysis list: a period TabLayout, a date bar
 * with picker and arrows, a full-screen button and a collapsible legend list. Every tab or date
 * change writes the new period into the ChartListItem and passes it to the shared
 * TabAnalysisViewModel. Bars are drawn only when convert runs on an item that already holds
 * chartMultiDataModel. refreshChartData turns per-series lists into per-x-position groups, fills
 * the legend adapter, and draws grouped bars for the day tab or stacked bars for the others.
 * barChartHelper and tagNameAdapter are replaced on every bind, so they point at the most recently
 * bound card.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisSecEnergyBalannceBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.analysis.LegendNameBean;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.BarChartHelper;

import java.util.ArrayList;
import java.util.List;

public class SecEnergyBalanceProvider extends BaseChartItemProvider {
    private final TabAnalysisViewModel mViewModel;

    public SecEnergyBalanceProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_ENERGY_BALANCE_SEC;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_sec_energy_balannce;
    }

    /**
     * Recreated on each convert for the chart in the bound view; refreshChartData draws through
     * this field.
     */
    private BarChartHelper barChartHelper;
    /**
     * Legend adapter, also recreated on each bind; refreshChartData fills it with one coloured
     * entry per series.
     */
    private TagNameAdapter tagNameAdapter;

    @Override
    public void convert(BaseViewHolder helper, ChartListItem data) {
        AnalysisSecEnergyBalannceBinding binding = AnalysisSecEnergyBalannceBinding.bind(helper.itemView);
        try {
            binding.tvChartName.setText(data.charName);
            initTab(data, binding.tabLayout);
            setTimeView(binding, data);
            // The chart shows a loading text until refreshChartData replaces it with bars or a
            // no-data text.
            barChartHelper = BarChartHelper.init(getContext(), binding.chartEnergyBalance);
            barChartHelper.chartNoData(getContext().getString(R.string.common_loading));
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, v -> {
                RouteUtil.forwardChartScreenActivity(data);
            });
            ClickUtils.applySingleDebouncing(helper.getView(R.id.ll_date), v -> {
                // The picked value is stored as curTime without conversion before data is
                // requested.
                DialogUtil.showDatePickerDialog(getContext(), data.getCurTime(), time -> {
                    data.setCurTime(time);
                    getStoreEnergyBalanceData(data);
                });
            });
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_left), v -> {
                data.setCurTime(ChartUtils.subtractTime(data.getCurTime(), data.dateType));
                getStoreEnergyBalanceData(data);
            });
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_right), v -> {
                // Forward stepping stops when checkOverTime reports the current period, for the
                // active dateType, as past the limit.
                if (ChartUtils.checkOverTime(data.getCurTime(), data.dateType)) {
                    return;
                }
                data.setCurTime(ChartUtils.plusTime(data.getCurTime(), data.dateType));
                getStoreEnergyBalanceData(data);
            });
            // The tag header toggles the legend list between shown and gone and swaps the fold or
            // unfold icon to match.
            ClickUtils.applySingleDebouncing(binding.layoutTag.llTagName, v -> {
                boolean isShow = binding.layoutTag.recyclerViewTag.getVisibility() == View.VISIBLE;
                binding.layoutTag.recyclerViewTag.setVisibility(isShow ? View.GONE : View.VISIBLE);
                binding.layoutTag.ivTag.setImageResource(isShow ? R.mipmap.common_ic_unfold : R.mipmap.common_ic_fold);
            });
            tagNameAdapter = new TagNameAdapter();
            binding.layoutTag.recyclerViewTag.setHasFixedSize(true);
            // Chinese locales get a fixed three-column grid of legend tags; other languages use a
            // flexbox layout that wraps tags by their width.
            RecyclerView.LayoutManager layoutManager = EnvironmentUtils.isChineseLanguage() ? new GridLayoutManager(context, 3) : new FlexboxLayoutManager(context);
            binding.layoutTag.recyclerViewTag.setLayoutManager(layoutManager);
            binding.layoutTag.recyclerViewTag.setAdapter(tagNameAdapter);
            // With no stored response, the bind only requests data; otherwise the stored response
            // is drawn.
            if (data.chartMultiDataModel == null) {
                getStoreEnergyBalanceData(data);
            } else {
                refreshChartData(binding, data);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void setTimeView(AnalysisSecEnergyBalannceBinding binding, ChartListItem data) {
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(data.getCurTime(), data.dateType));
        // date type 5 is the "total" tab, which has no date to pick
        binding.layoutDate.llDateRoot.setVisibility(5 == data.dateType ? View.GONE : View.VISIBLE);
        // The right arrow is tinted with the disable colour when checkOverTime or checkToTime
        // reports the period at or past its limit, and with the enable colour otherwise.
        boolean overTime = ChartUtils.checkOverTime(data.getCurTime(), data.dateType);
        boolean toTime = ChartUtils.checkToTime(data.getCurTime(), data.dateType);
        if (overTime || toTime) {
            DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(), ContextCompat.getColor(getContext(), R.color.common_bt_disable));
        } else {
            DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(), ContextCompat.getColor(getContext(), R.color.common_bt_enable));
        }
    }


    /**
     * Clears the unit label first, so a card that ends in the no-data state shows no stale unit.
     */
    private void refreshChartData(AnalysisSecEnergyBalannceBinding binding, ChartListItem item) {
        binding.tvUnit.setText("");
        if (item == null) {
            barChartHelper.chartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        // Each ChartDataBean is one series. The x labels and the unit are taken from the first
        // series only.
        List<ChartDataBean> barDataList = item.getChartData();
        if (barDataList.isEmpty()) {
            barChartHelper.chartNoData(context.getString(R.string.common_no_data));
            return;
        }
        List<String> xAxisData = barDataList.get(0).getxAxis();
        List<List<Float>> yAxisData = new ArrayList<>();
        List<LegendNameBean> legends = new ArrayList<>();
        // Transposes series-major values into one list per x position. Example: series A [1, 2, 3]
        // and B [4, 5, 6] over three labels give [[1, 4], [2, 5], [3, 6]]. A series with fewer y
        // values than the first series has x labels throws here, and convert's catch logs it.
        for (int i = 0; i < xAxisData.size(); i++) {
            List<Float> item2 = new ArrayList<>();
            for (int j = 0; j < barDataList.size(); j++) {
                item2.add(barDataList.get(j).getyAxis().get(i));
            }
            yAxisData.add(item2);
        }
        // Legend i gets the chart colour for index i and that series' legend name, so legend order
        // and colour follow series order.
        for (int i = 0; i < barDataList.size(); i++) {
            legends.add(new LegendNameBean(ColorsUtil.getChartColorsRes(i), barDataList.get(i).getLegendName()));
        }
        if (tagNameAdapter != null) {
            tagNameAdapter.setList(legends);
        }
        // Day (dateType 0) draws the series side by side per x position. Every other period draws
        // them stacked, using the item's pile count and pile way.
        if (item.dateType == 0) {
            barChartHelper.showMultiBar(xAxisData, yAxisData, legends, barDataList.get(0).getUnit());
        } else {
            barChartHelper.showStackedBar(xAxisData, yAxisData, legends, barDataList.get(0).getUnit(), item.getPileNum(), item.getPileWay());
        }
        // The label joins the localized unit word, a space and colon, and the first series' unit.
        binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), barDataList.get(0).getUnit()));

    }

    /**
     * Same five period tabs as the Sankey card: values 0, 4, 1, 3, 5 in display order, so lookups
     * go by value.
     */
    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> list = new ArrayList<>();
        list.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        list.add(new ChartTabBean(getContext().getString(R.string.common_week), 4));
        list.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        list.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        list.add(new ChartTabBean(getContext().getString(R.string.common_total), 5));
        return list;
    }

    /**
     * Tabs are added only when the recycled TabLayout has none, so rebinding does not duplicate
     * them.
     */
    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList();
        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean bean : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(bean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, bean.getTabName(), false);
            }
        }
        // Old listeners are removed before the new one is added, because each one captures the
        // ChartListItem it was bound with and would otherwise also fire for an earlier item.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab restyles it, stores that tab's value as dateType and requests
                // data; unselect and reselect only restyle.
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
                chartListItem.dateType = list.get(tab.getPosition()).getValue();
                getStoreEnergyBalanceData(chartListItem);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
            }
        });
        // This selection runs after the listener is attached, so moving to a different tab goes
        // through onTabSelected and sends a request. Selecting the tab that is already selected
        // reaches only onTabReselected. -1 means no period yet and picks the first tab, day.
        if (chartListItem.dateType == -1) {
            chartListItem.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue() == chartListItem.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    break;
                }
            }
        }

    }

    /**
     * Passes the item with its current dateType and curTime to the view model; the card redraws
     * only on a later convert.
     */
    private void getStoreEnergyBalanceData(ChartListItem data) {
        mViewModel.getChartData(data);

    }


}
