/*
 * Binds one chart row that plots power curves for a day or month period, with a grid of parameters
 * that picks which series appear and an extra peak-time entry that overlays highlighted time
 * ranges in the day view. convert wires the title, day/month tabs, date arrows, date picker and
 * dialogs. If the item has no chartMultiDataModel yet, it asks TabAnalysisViewModel for data and
 * stops; otherwise it draws the loaded series and builds the parameter grid. The fields binding,
 * lineChartHelper and needResetDefaultParam live on the provider, so they reflect the row bound
 * most recently. needResetDefaultParam carries a request from a fetch to the next bind that has
 * data, where the selection is reset to the defaults.
 */
package com.norverio.analysis.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemPeakingAnalysisBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.analysis.GroupParamBean;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

public class AiPeakingAnalysisProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;
    /**
     * Replaced on every convert; refreshChartData draws with whichever helper was created last.
     */
    private LineChartHelper lineChartHelper;

    /**
     * Kept as a field because the tab listener calls setTimeView after convert has returned.
     */
    private AnalysisItemPeakingAnalysisBinding binding;

    /**
     * One instance per provider, shared by the grid, the selection list and the overlay check in
     * refreshChartData, so contains and remove match it by the same object.
     */
    private final ParamBean peakTimeParamBean = getPeakTimeBean();
    /**
     * Set when a fetch starts on first load or on a tab change and cleared on the next bind with
     * data, so defaults are applied once and a plain rebind keeps the user's picks.
     */
    private boolean needResetDefaultParam = false;

    public AiPeakingAnalysisProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_AI_PEAKING_ANALYSIS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_peaking_analysis;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem chartListItem) {
        binding = AnalysisItemPeakingAnalysisBinding.bind(holder.itemView);
        binding.tvChartName.setText(chartListItem.charName);
        setTimeView(binding, chartListItem);
        initTab(chartListItem, binding.tabLayout);
        // The helper must exist before the tab and click handlers run refreshChartData; the
        // loading text stays until data is drawn.
        lineChartHelper = LineChartHelper.init(context, binding.lineChartPower);
        lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
        ClickUtils.applySingleDebouncing(binding.ivQues, view -> {
            new TipDialog(getContext())
                    .setContent(getContext().getString(R.string.common_peaing_analysis_tip))
                    .setConfirmString(getContext().getString(R.string.common_i_known), view1 -> true)
                    .show();
        });
        ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteUtil.forwardChartScreenActivity(chartListItem);
            }
        });
        // The picked date string is turned back into a timestamp for the current dateType before
        // refetching.
        ClickUtils.applySingleDebouncing(holder.getView(R.id.ll_date), view ->
                DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType,
                        ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType),
                        true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                            @Override
                            public void onConfirmClick(String dateStr) {
                                chartListItem.setCurTime(ChartUtils.dateToStamp(dateStr, chartListItem.dateType));
                                getChartData(chartListItem);
                            }
                        }));
        // Steps back one day or month and refetches; there is no lower bound here.
        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_left), view -> {
            chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
            getChartData(chartListItem);
        });
        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_right), view -> {
            // Moving forward is refused once checkOverTime reports the current period cannot
            // advance.
            if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                return;
            }
            chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
            getChartData(chartListItem);
        });

        // No model means nothing has loaded yet: request data, flag the defaults for the next bind
        // and leave the loading placeholder up.
        if (chartListItem.chartMultiDataModel == null) {
            needResetDefaultParam = true;
            getChartData(chartListItem);
            return;
        }

        // getDefaultParam's list is extended in place before it becomes the selection, so in day
        // view the peak overlay starts switched on.
        if (needResetDefaultParam) {
            List<ParamBean> defaultParam = chartListItem.getDefaultParam();
            if (chartListItem.dateType == 0) {
                // the peak time overlay is only offered for the day view
                defaultParam.add(peakTimeParamBean);
            }
            chartListItem.setSelectParamList(defaultParam);
            needResetDefaultParam = false;
        }

        refreshChartData(binding, chartListItem);

        // Groups are flattened in order, and the position i in this flat list picks the fallback
        // colour below.
        List<GroupParamBean> param = chartListItem.getParam();
        List<ParamBean> allParamList = new ArrayList<>();
        if (param != null && !param.isEmpty()) {
            for (GroupParamBean bean : param) {
                allParamList.addAll(bean.getParamList());
            }
        }
        if (!allParamList.isEmpty()) {
            for (int i = 0; i < allParamList.size(); i++) {
                // Parameters with a legend key get a key-based colour; others use the palette by
                // index, e.g. the third entry without a key gets getChartColorsRes(2).
                if (!TextUtils.isEmpty(allParamList.get(i).getLegendKey())) {
                    allParamList.get(i).setColorRes(ColorsUtil.getPeakPowerColorRes(allParamList.get(i).getLegendKey(), i));
                } else {
                    allParamList.get(i).setColorRes(ColorsUtil.getChartColorsRes(i));
                }
            }
        }
        // Appended after colouring so it keeps its highlight colour, and only in the day view,
        // where it becomes the last grid cell.
        if (chartListItem.dateType == 0) {
            allParamList.add(peakTimeParamBean);
        }
        List<ParamBean> selectParamList = chartListItem.getSelectParamList();
        // A new adapter is built on each bind, laid out three cells per row.
        CurveAnalysisTabAdapter adapter = new CurveAnalysisTabAdapter();
        adapter.setSelectParamList(selectParamList);
        binding.rvInfo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvInfo.setAdapter(adapter);
        adapter.setList(allParamList);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            ParamBean item = adapter.getData().get(position);
            // Toggles the tapped parameter in the item's own selection list, then redraws without
            // a new fetch.
            if (!selectParamList.contains(item)) {
                selectParamList.add(item);
            } else {
                selectParamList.remove(item);
                // the peak time overlay alone has no curve to show on
                if (selectParamList.size() == 1 && selectParamList.contains(peakTimeParamBean)) {
                    // Example: with {power, peak time} selected, removing power leaves only peak
                    // time, so the list is cleared and the empty-selection toast shows.
                    selectParamList.clear();
                }
            }
            adapter.setSelectParamList(selectParamList);
            chartListItem.setSelectParamList(selectParamList);
            refreshChartData(binding, chartListItem);
            if (selectParamList.isEmpty()) {
                ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
            }
        });
    }

    /**
     * Tabs are created only when the TabLayout has none, so a recycled view keeps its tabs. Old
     * listeners are removed first so only the one tied to this item reacts.
     */
    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList(chartListItem);
        int tabCount = tabLayout.getTabCount();
        if (tabCount == 0) {
            for (ChartTabBean bean : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(bean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, bean.getTabName(), false);
            }
        }
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change switches dateType, updates the date label, flags the defaults for
                // reset and refetches.
                needResetDefaultParam = true;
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

        // A dateType of -1 means none chosen yet, so the first tab's value (day, 0) is taken.
        if (chartListItem.dateType == -1) {
            chartListItem.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            // Otherwise the tab whose value matches the stored dateType is selected; if none
            // matches, no tab is selected here.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue() == chartListItem.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    break;
                }
            }
        }
    }

    private List<ChartTabBean> getTabList(ChartListItem chartListItem) {
        List<ChartTabBean> list = new ArrayList<>();
        // Tab values become dateType: 0 for day, 1 for month.
        list.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        list.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        return list;
    }

    private void setTimeView(AnalysisItemPeakingAnalysisBinding binding, ChartListItem chartListItem) {
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        // The right arrow is shown dimmed when checkOverTime or checkToTime holds for the current
        // time and dateType.
        if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) || ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType)) {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
        } else {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
        }
    }

    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }

    /**
     * Units and chart lines are cleared first so a redraw after deselecting a parameter leaves no
     * old curves or labels.
     */
    private void refreshChartData(AnalysisItemPeakingAnalysisBinding binding, ChartListItem chartListItem) {
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
        lineChartHelper.clearValues();

        binding.tvTotalPower.setVisibility(View.INVISIBLE);

        if (chartListItem == null) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartDataList = chartListItem.getChartData();
        if (chartDataList.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
        } else {
            // The tip text is shown only when there is data and the tip is non-empty; it stays
            // hidden otherwise.
            if (!TextUtils.isEmpty(chartListItem.chartMultiDataModel.getTip())) {
                binding.tvTotalPower.setVisibility(View.VISIBLE);
                binding.tvTotalPower.setText(chartListItem.chartMultiDataModel.getTip());
            }
            // The right axis starts off and is switched on only when some series is not on the
            // left axis; its unit label shows that series' unit.
            lineChartHelper.enableRightYaxis(false);
            for (int i = 0; i < chartDataList.size(); i++) {
                ChartDataBean chartData = chartDataList.get(i);
                if (chartData.isLeft()) {
                    binding.tvLeftUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartData.getUnit()));
                } else {
                    binding.tvRightUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartData.getUnit()));
                    lineChartHelper.enableRightYaxis(true);
                }
                // A stored colour of 0 means none set, so the palette colour for index i is used.
                // The peak overlay is drawn only while its entry is in the selection.
                lineChartHelper.showMinusChartLine(chartData.getxAxis(), chartData.getyAxis(),
                        chartData.getLegendName(), chartData.getUnit(),
                        chartData.getChartColor() != 0 ? chartData.getChartColor() : ColorsUtil.getChartColorsRes(i),
                        chartData.isLeft(), i != 0, chartData.getRemarkPoints(),
                        chartData.getPeakTimeList(), peakTimeParamBean.getColorRes(), chartListItem.getSelectParamList().contains(peakTimeParamBean));
                lineChartHelper.setChartFillDrawable(i,
                        chartData.getDrawableFadeColor() != 0 ? chartData.getDrawableFadeColor() : ColorsUtil.getDrawableFadeColorRes(i));
            }
            lineChartHelper.setMarkerView();
        }
    }


    /**
     * Builds the peak-time entry with its label from the top activity's resources and the
     * highlight colour; it is called when a provider is constructed.
     */
    public static ParamBean getPeakTimeBean() {
        ParamBean bean = new ParamBean(1,
                0,
                ActivityUtils.getTopActivity().getString(R.string.common_peaking_time_high),
                ""
        );
        bean.setColorRes(ColorsUtil.getHighLightColorRes());
        return bean;
    }
}
