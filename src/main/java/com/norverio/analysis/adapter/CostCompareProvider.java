/*
 * Shows one analysis list item as a cost comparison line chart with month/year tabs, a date
 * navigator, a collapsible legend and a full-screen button. convert binds the row, builds the
 * tabs, puts the chart in a loading state and wires the click handlers. Each handler writes the
 * new time or dateType into the ChartListItem, redraws the date row and asks the view model for
 * data. When the item already holds chartMultiDataModel, refreshChartData draws it instead. The
 * binding, chart helper and tag adapter fields are overwritten on every convert, so they always
 * point at the row bound last.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemCostCompareBinding;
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
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

public class CostCompareProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;
    /**
     * Kept as a field because the tab listener and the date handlers read it, so they update
     * whichever row was bound most recently.
     */
    private AnalysisItemCostCompareBinding binding;
    private TagNameAdapter tagNameAdapter;
    private LineChartHelper lineChartHelper;

    public CostCompareProvider(TabAnalysisViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_COST_SAVING_COMPARE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_cost_compare;
    }

    @Override
    public void convert(BaseViewHolder helper, ChartListItem chartListItem) {
        binding = AnalysisItemCostCompareBinding.bind(helper.itemView);
        try {
            //标题
            binding.tvChartName.setText(chartListItem.charName);
            // The parameter row of the shared date layout is never used by this chart, so it is
            // hidden on every bind.
            binding.layoutDate.rlParam.setVisibility(View.GONE);
            //tab
            initTab(chartListItem, binding.tabLayout);

            // A fresh helper is made for each bind and shows the loading text until
            // refreshChartData replaces it or new data arrives.
            lineChartHelper = LineChartHelper.init(getContext(), binding.chartStatistics);
            lineChartHelper.lineChartNoData(getContext().getString(R.string.brvah_loading));
            setTimeView(binding, chartListItem);
            //大屏
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtil.forwardChartScreenActivity(chartListItem);
                }
            });
            //点击时间
            ClickUtils.applySingleDebouncing(helper.getView(R.id.ll_date), v -> {
                // The picker gets the current stamp formatted for the item's dateType, and the
                // confirmed string is parsed back with the same dateType before the date row and
                // data are refreshed.
                DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType),
                        true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                            @Override
                            public void onConfirmClick(String time) {
                                chartListItem.setCurTime(ChartUtils.dateToStamp(time, chartListItem.dateType));
                                setTimeView(binding, chartListItem);
                                getChartData(chartListItem);
                            }
                        });
            });
            //往前退
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_left), v -> {
                // Moving back has no lower bound; only the forward arrow is checked.
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });
            //往后进
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_right), v -> {
                // Forward steps are refused once checkOverTime reports the current period as the
                // limit, so the chart cannot move past it.
                if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                    return;
                }
                chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });



            //tag切换
            ClickUtils.applySingleDebouncing(binding.layoutTag.llTagName, view -> {
                // A visible list means expanded, so one tap collapses it and swaps the arrow icon;
                // the next tap reverses both.
                boolean isExpanded = binding.layoutTag.recyclerViewTag.getVisibility() == View.VISIBLE;
                binding.layoutTag.recyclerViewTag.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
                binding.layoutTag.ivTag.setImageResource(isExpanded ? R.mipmap.common_ic_unfold : R.mipmap.common_ic_fold);
            });
            tagNameAdapter = new TagNameAdapter();
            binding.layoutTag.recyclerViewTag.setHasFixedSize(true);
            // Chinese UI uses a fixed two-column grid, and other languages use flexbox so longer
            // legend names wrap by width.
            binding.layoutTag.recyclerViewTag.setLayoutManager(EnvironmentUtils.isChineseLanguage() ? new GridLayoutManager(context, 2) : new FlexboxLayoutManager(context));
            binding.layoutTag.recyclerViewTag.setAdapter(tagNameAdapter);
            // A null model means nothing has been loaded for this item yet, so data is requested;
            // otherwise the cached data is drawn right away.
            if (chartListItem.chartMultiDataModel == null) {
                getChartData(chartListItem);
            } else {
                refreshChartData(binding, chartListItem);
            }

        } catch (Exception e) {
            // Any failure while binding is only logged, and the row stays as far as it got.
            AppLog.e(e.toString());
        }

    }

    /**
     * Tabs are created only when the TabLayout is empty, so a recycled row keeps its tabs while
     * the listener is replaced to capture the current item and list. A dateType of -1 means unset
     * and falls back to the first tab.
     */
    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList(chartListItem);
        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean tagName : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tagName.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab,tagName.getTabName(), false);
            }
        }
        // Old listeners from earlier binds are removed first; otherwise a tab change would also
        // load data for items previously shown in this view.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab restyles it, stores its value as the item's dateType, redraws
                // the date row, then requests data, in that order so the request uses the new
                // type.
                setTabView(tab,list.get(tab.getPosition()).getTabName(),true);
                chartListItem.dateType = list.get(tab.getPosition()).getValue();
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabView(tab,list.get(tab.getPosition()).getTabName(),false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabView(tab,list.get(tab.getPosition()).getTabName(),true);
            }
        });
        if (chartListItem.dateType != -1) {
            for (int i = 0; i < list.size(); i++) {
                // If no tab matches the stored dateType, no tab is selected here and the current
                // selection stays.
                if (list.get(i).getValue() == chartListItem.dateType) {
                    //选中当前类型对应的tab
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    break;
                }
            }
        } else {
            //默认选择第一个tab
            chartListItem.dateType = list.get(0).getValue();
            // TabLayout selects the first tab added to an empty layout, so on a fresh layout this
            // call reports a reselect that only restyles the tab; data then comes from the check
            // at the end of convert.
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }
        //只有一个tab时隐藏
        tabLayout.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void setTimeView(AnalysisItemCostCompareBinding binding, ChartListItem item) {
        // A dateType of 5 hides the whole date row.
        binding.layoutDate.llDateRoot.setVisibility(5 == item.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(item.getCurTime(), item.dateType));
        // The right arrow takes the disabled colour when either checkOverTime or checkToTime is
        // true for the current time, and the enabled colour otherwise.
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(), ContextCompat.getColor(getContext(), ChartUtils.checkOverTime(item.getCurTime(), item.dateType) || ChartUtils.checkToTime(item.getCurTime(), item.dateType) ? R.color.common_bt_disable : R.color.common_bt_enable));
    }


    /**
     * Month has value 1 and year 3. Peak billing items get only the year tab, so the list has one
     * entry and initTab hides the tab bar.
     */
    private List<ChartTabBean> getTabList(ChartListItem item) {
        List<ChartTabBean> tabDataBeans = new ArrayList<>();
        if(!item.isPeakinngBill){
            tabDataBeans.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        }
        tabDataBeans.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        return tabDataBeans;
    }

    /**
     * Only starts the request; the result is shown elsewhere.
     */
    private void getChartData( ChartListItem item) {
        mViewModel.getChartData(item);
    }

    /**
     * 显示折线图数据
     */
    private void refreshChartData(AnalysisItemCostCompareBinding binding,ChartListItem item) {
        binding.tvUnit.setText("");
        // Old values are cleared on the previous helper before a new one is created for the same
        // chart view.
        lineChartHelper.clearValues();
        lineChartHelper = LineChartHelper.init(getContext(), binding.chartStatistics);
        if (null == item) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartDatas = item.getChartData();
        if (chartDatas.isEmpty()) {
            lineChartHelper.lineChartNoData(context.getString(R.string.common_no_data));
        } else {
            List<LegendNameBean> nameList = new ArrayList<>();
            // Series i uses palette colour i for both its legend entry and its line. For example,
            // the second series uses getChartColorsRes(1) for both, so the legend and the lines
            // match.
            for (int i = 0; i < chartDatas.size(); i++) {
                nameList.add(new LegendNameBean(ColorsUtil.getChartColorsRes(i), chartDatas.get(i).getLegendName()));
                lineChartHelper.showMinusChartLine(chartDatas.get(i).getxAxis(), chartDatas.get(i).getyAxis(), nameList.get(i).getName(), chartDatas.get(i).getUnit(), nameList.get(i).getColorRes(),chartDatas.get(i).isLeft(),true);
            }
            if (tagNameAdapter != null) {
                tagNameAdapter.setList(nameList);
            }
            // The marker is set after all lines are added.
            lineChartHelper.setMarkerView();
            // The unit label uses only the first series' unit, for example "<unit label> :<unit of
            // series 0>".
            binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartDatas.get(0).getUnit()));
        }
    }
}
