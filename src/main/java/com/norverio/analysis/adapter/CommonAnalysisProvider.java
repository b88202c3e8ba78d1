/*
 * Abstract base for chart cards that draw one bar series, with week/month/year/total tabs and a
 * date navigator. convert builds the tabs once per view, then attaches a fresh listener that
 * writes the selected tab's value into dateType and reloads. The arrows and date picker shift
 * curTime and reload through getStatisticsData, which passes the item to the shared view model.
 * When data is already on the item, refreshChartData draws only the first series and shows its
 * unit. Date type and current time live on the ChartListItem.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisCommonChartBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.BarChartHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAnalysisProvider extends BaseChartItemProvider {
    private final TabAnalysisViewModel mViewModel;

    public CommonAnalysisProvider(TabAnalysisViewModel viewModel) {
        super();
        mViewModel = viewModel;
    }

    /**
     * Replaced on each bind, and created again in refreshChartData just before drawing.
     */
    private BarChartHelper barChartHelper;

    @Override
    public int getLayoutId() {
        return R.layout.analysis_common_chart;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ChartListItem chartListItem) {
        AnalysisCommonChartBinding binding = AnalysisCommonChartBinding.bind(baseViewHolder.itemView);
        try {
            binding.tvChartName.setText(chartListItem.charName);
            initTab(chartListItem, binding.tabLayout);
            barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
            barChartHelper.chartNoData(getContext().getString(R.string.common_loading));
            // Called only during convert, so the date label and arrow tint reflect curTime and
            // dateType as they were at bind time.
            setTimeView(binding, chartListItem);
            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.iv_big_screen), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteUtil.forwardChartScreenActivity(chartListItem);
                }
            });
            // The picked time is stored directly and a reload is requested; the label changes only
            // when setTimeView runs on a later bind.
            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.ll_date), view -> DialogUtil.showDatePickerDialog(getContext(), chartListItem.getCurTime(), time -> {
                chartListItem.setCurTime(time);
                getStatisticsData(chartListItem);
            }));

            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.iv_left), view -> {
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
                getStatisticsData(chartListItem);
            });
            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.iv_right), view -> {
                // checkOverTime blocks stepping forward past its limit, matching the disabled tint
                // from setTimeView.
                if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                    return;
                }
                chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
                getStatisticsData(chartListItem);
            });
            // With no data model yet, only a load is requested and the chart keeps the loading
            // text.
            if (chartListItem.chartMultiDataModel == null) {
                getStatisticsData(chartListItem);
                return;
            }
            refreshChartData(binding, chartListItem);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void setTimeView(AnalysisCommonChartBinding binding, ChartListItem chartListItem) {
        // dateType 5 is the Total tab's value in getTabList, so the date row is hidden for that
        // tab.
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(), ContextCompat.getColor(getContext(), !ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) && !ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType) ? R.color.common_bt_enable : R.color.common_bt_disable));
    }


    /**
     * The unit text and chart values are cleared first, so an empty or null item leaves only the
     * no-data text.
     */
    private void refreshChartData(AnalysisCommonChartBinding binding, ChartListItem chartListItem) {
        binding.tvUnit.setText("");
        barChartHelper.clearValues();
        if (chartListItem == null) {
            barChartHelper.chartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> list = chartListItem.getChartData();
        if (list.isEmpty()) {
            barChartHelper.chartNoData(context.getString(R.string.common_no_data));
            return;
        }
        // A new helper is built on the chart view before drawing, replacing the one cleared above.
        barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
        // Only the first series in the list is drawn; any further series are ignored.
        barChartHelper.showSingleBar(list.get(0).getxAxis(), list.get(0).getyAxis(), ContextCompat.getColor(context, R.color.common_green_6BCA07), list.get(0).getTagName(), list.get(0).getUnit());
        binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), list.get(0).getUnit()));
    }

    /**
     * Tab values 4, 1, 3 and 5 are dateType codes passed on to ChartUtils and the view model; list
     * order fixes tab positions, with week at position 0.
     */
    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> list = new ArrayList<>();
        list.add(new ChartTabBean(getContext().getString(R.string.common_week), 4));
        list.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        list.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        list.add(new ChartTabBean(getContext().getString(R.string.common_total), 5));
        return list;
    }

    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList();
        // Tabs are added only when the layout is empty, so rebinding a recycled view does not
        // duplicate them; each starts in the unselected style.
        if (tabLayout.getTabCount() == 0) {
            for (int i = 0; i < list.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(list.get(i).getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, list.get(i).getTabName(), false);
            }
        }

        // A recycled TabLayout may still hold a listener that captured a previous item, so old
        // listeners are removed before the new one is attached.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
                chartListItem.dateType = list.get(tab.getPosition()).getValue();
                getStatisticsData(chartListItem);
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
        int i;
        // -1 marks an item with no type chosen yet: it takes the first tab's value (week, 4),
        // selects that tab and skips the matching loop.
        if (chartListItem.dateType == -1) {
            chartListItem.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
            return;

        }
        // Otherwise the tab whose value equals the stored dateType is selected; dateType 3 selects
        // position 2. If no tab matches, the selection is left unchanged.
        for (i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() == chartListItem.dateType) {
                tabLayout.selectTab(tabLayout.getTabAt(i));
                break;
            }
        }

    }

    /**
     * Unlike the battery provider, no range is reset here; the item goes to the view model with
     * curTime and dateType as already updated.
     */
    private void getStatisticsData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }
}
