/*
 * Renders one smart-socket electricity chart card in a list as a grouped bar chart, with day,
 * month and year tabs, a date stepper and a grid of selectable parameters. convert binds the
 * reused item view and wires the tab listener, date picker and arrow buttons. It then either draws
 * the item's existing data or asks the shared TabAnalysisViewModel to fetch it. A tab change, a
 * confirmed date or an accepted arrow tap updates the item's dateType or current time, redraws the
 * date row through setTimeView and requests data again. Toggling a parameter only changes the
 * item's selection and redraws from data the item already holds.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisSmartSocketElectricityBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.analysis.GroupParamBean;
import com.norverio.common.data.analysis.LegendNameBean;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.BarChartHelper;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketElectricityProvider extends BaseChartItemProvider {
    /**
     * Shared view model that carries out the requests; this provider only hands it the item to
     * load and never reads results from it.
     */
    private final TabAnalysisViewModel mViewModel;
    /**
     * Overwritten by every convert call; the tab listener in initTab reads this field rather than
     * a local, so it draws into the view bound by the latest convert.
     */
    private AnalysisSmartSocketElectricityBinding binding;
    private TagNameAdapter tagNameAdapter;
    /**
     * Recreated on each convert for the current chart view; refreshChartData draws through it, so
     * convert must create it before the first refresh.
     */
    private BarChartHelper barChartHelper;

    public SmartSocketElectricityProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_smart_socket_electricity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChartListItem chartListItem) {
        binding = AnalysisSmartSocketElectricityBinding.bind(holder.itemView);
        try {
            binding.tvChartName.setText(chartListItem.charName);
            // Tabs are set up before setTimeView so that a dateType of -1 is first replaced by the
            // first tab's value 0, and the date row is formatted for a real period.
            initTab(chartListItem, binding.tabLayout);
            setTimeView(binding, chartListItem);
            barChartHelper = BarChartHelper.init(getContext(), binding.barChart);
            // Shows the loading text until a later refresh or rebind draws real bars.
            barChartHelper.chartNoData(getContext().getString(R.string.common_loading));
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, view -> {
                RouteUtil.forwardChartScreenActivity(chartListItem);
            });
            ClickUtils.applySingleDebouncing(holder.getView(R.id.ll_date), view -> {
                // The picker opens at the item's current time in its dateType granularity; on
                // confirm the chosen string is converted back into a timestamp for that same
                // granularity before the date row is redrawn and data refetched.
                DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType), true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                    @Override
                    public void onConfirmClick(String dateString) {
                        chartListItem.setCurTime(ChartUtils.dateToStamp(dateString, chartListItem.dateType));
                        setTimeView(binding, chartListItem);
                        getChartData(chartListItem);
                    }
                });
            });
            ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_left), view -> {
                // Unlike the right arrow, stepping back has no limit check here.
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });
            ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_right), view -> {
                // Only checkOverTime blocks the tap; setTimeView may also show the disabled arrow
                // when checkToTime is true while taps still go through.
                if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                    return;
                }
                chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });
            // With chartMultiDataModel present the card is drawn from data the item already holds
            // and the parameter grid is built; otherwise only a request is issued.
            if (chartListItem.chartMultiDataModel != null) {
                // The selection is replaced by getDefaultParam on every bind, so toggles are not
                // carried over to the next bind.
                chartListItem.setSelectParamList(chartListItem.getDefaultParam());
                refreshChartData(binding, chartListItem);
                List<GroupParamBean> param = chartListItem.getParam();
                // Parameters from all groups are flattened in group order and coloured by
                // position, e.g. the third entry gets getChartColorsRes(2).
                List<ParamBean> tabInfoList = new ArrayList<>();
                if (param != null && !param.isEmpty()) {
                    for (GroupParamBean item : param) {
                        tabInfoList.addAll(item.getParamList());
                    }
                }
                if (!tabInfoList.isEmpty()) {
                    for (int i = 0; i < tabInfoList.size(); i++) {
                        tabInfoList.get(i).setColorRes(ColorsUtil.getChartColorsRes(i));
                    }
                }
                // This list is mutated by the click handler and then handed back to both the
                // adapter and the item, keeping the two in step.
                List<ParamBean> selectParamList = chartListItem.getSelectParamList();
                //TAB
                CurveAnalysisTabAdapter curveTabAdapter = new CurveAnalysisTabAdapter();
                curveTabAdapter.setSelectParamList(selectParamList);
                binding.rvInfo.setLayoutManager(new GridLayoutManager(getContext(), 3));
                binding.rvInfo.setAdapter(curveTabAdapter);
                curveTabAdapter.setList(tabInfoList);
                curveTabAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        ParamBean paramBean = curveTabAdapter.getData().get(position);
                        // Toggles membership: an unselected parameter is added and a selected one
                        // removed, with contains and remove relying on ParamBean equality.
                        if (!selectParamList.contains(paramBean)) {
                            selectParamList.add(paramBean);
                        } else {
                            selectParamList.remove(paramBean);
                        }
                        curveTabAdapter.setSelectParamList(selectParamList);
                        chartListItem.setSelectParamList(selectParamList);
                        refreshChartData(binding, chartListItem);
                        // The chart is still redrawn with an empty selection; the toast only
                        // prompts the user to pick at least one parameter.
                        if (selectParamList.isEmpty()) {
                            ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
                        }
                    }
                });
            } else {
                // With nothing to draw yet, the chart keeps its loading text while the view model
                // loads data.
                getChartData(chartListItem);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Hides the date row when dateType is 5, otherwise shows the formatted current time, and swaps
     * in the disabled right arrow image when checkOverTime or checkToTime is true.
     */
    private void setTimeView(AnalysisSmartSocketElectricityBinding binding, ChartListItem chartListItem) {
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) || ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType)) {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
        } else {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
        }
    }

    /**
     * Unit labels and old bars are cleared before any early return, so a null item or empty series
     * list leaves only the no-data text.
     */
    private void refreshChartData(AnalysisSmartSocketElectricityBinding binding, ChartListItem chartListItem) {
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
        barChartHelper.clearValues();
        if (chartListItem == null) {
            barChartHelper.chartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartData = chartListItem.getChartData();
        if (chartData.isEmpty()) {
            barChartHelper.chartNoData(context.getString(R.string.common_no_data));
            return;
        }
        // The first series supplies the x labels and the unit; every series needs at least as many
        // y values as there are labels, or get(i) throws.
        List<String> xTitles = chartData.get(0).getxAxis();
        List<List<Float>> values = new ArrayList<>();
        List<LegendNameBean> legendNameBeans = new ArrayList<>();

        // Transposes series-major data into one list per x position: with 2 series and 24 labels,
        // values holds 24 lists of 2 floats, one per bar group.
        for (int i = 0; i < xTitles.size(); i++) {
            List<Float> floatList = new ArrayList<>();
            for (int j = 0; j < chartData.size(); j++) {
                floatList.add(chartData.get(j).getyAxis().get(i));
            }
            values.add(floatList);
        }
        // Legend entries take colours by series index from the same getChartColorsRes palette used
        // for the parameter grid.
        for (int i = 0; i < chartData.size(); i++) {
            legendNameBeans.add(new LegendNameBean(ColorsUtil.getChartColorsRes(i), chartData.get(i).getLegendName()));
        }
        barChartHelper.showMultiBar(xTitles, values, legendNameBeans, chartData.get(0).getUnit(), "", true);
        // For dateType 0 with more than 12 labels the label count is halved by integer division,
        // e.g. 24 labels give 12 and 13 give 6.
        if (chartListItem.dateType == 0 && xTitles.size() > 12) {
            barChartHelper.setLabelCount(xTitles.size() / 2, false);
        }
        // Only the left unit is filled in; the right unit label stays empty for bars.
        binding.tvLeftUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartData.get(0).getUnit()));
    }

    /**
     * Tab values are 0, 1 and 3, so tab position and dateType differ for the third tab; every
     * lookup therefore goes through this list by position.
     */
    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> list = new ArrayList<>();
        list.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        list.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        list.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        return list;
    }

    /**
     * Reused item views keep their tabs, so tabs are only created when the layout is empty; old
     * listeners are removed first so a rebound view does not also run the previous item's
     * listener.
     */
    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList();
        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean item : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(item.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, item.getTabName(), false);
            }
        }
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
                chartListItem.dateType = list.get(tab.getPosition()).getValue();
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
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
        // TabLayout selects the first tab as it is added, before this listener exists, so
        // selecting tab 0 here reports a reselection and only restyles it without a request; a
        // dateType matching no tab value leaves the selection as it is.
        if (chartListItem.dateType == -1) {
            chartListItem.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue() == chartListItem.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    return;
                }
            }
        }
    }

    /**
     * Single path for fetch requests in this provider.
     */
    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_SMART_POWER_ENERGY;
    }
}
