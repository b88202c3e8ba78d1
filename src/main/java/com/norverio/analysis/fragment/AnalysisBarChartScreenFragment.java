/*
 * Shows one chart card full screen as a grouped bar chart. setData stores the card, and
 * initViewBinding inflates and keeps the root view. initView reads both, so setData and
 * initViewBinding must run before it. initView regroups the card's series into one value list per
 * x label, builds one legend entry per series, and hands these to BarChartHelper with the first
 * series' unit.
 */
package com.norverio.analysis.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.norverio.analysis.R;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.LegendNameBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.widget.mpchart.BarChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen bar chart of a card: one bar per series at each x point.
 */
public class AnalysisBarChartScreenFragment extends BaseFragment {
    /**
     * Read in initView without a null check, so showing the fragment without setData fails there.
     */
    private ChartListItem chartListItem;
    private View rootView;

    public void setData(ChartListItem chartListItem) {
        this.chartListItem = chartListItem;
    }

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // Kept in a field because initView finds every view through it.
        rootView = inflater.inflate(R.layout.analysis_fragment_bar_chart_screen, null);
        return rootView;
    }

    @Override
    protected void initView() {
        // Back closes the whole hosting activity, not only this fragment.
        ClickUtils.applySingleDebouncing(rootView.findViewById(R.id.iv_back), v -> requireActivity().finish());
        ((TextView) rootView.findViewById(R.id.tv_chart_name)).setText(chartListItem.charName);
        BarChartHelper helper = BarChartHelper.init(requireContext(), (BarChart) rootView.findViewById(R.id.bar_chart));
        List<ChartDataBean> list = chartListItem.getChartData();
        // An empty card shows the no-data text and returns early, leaving tv_unit unset.
        if (list.isEmpty()) {
            helper.chartNoData(getString(R.string.common_no_data));
            return;
        }
        // X labels come only from the first series; the other series are matched to them by index.
        List<String> xList = list.get(0).getxAxis();
        List<List<Float>> yValues = new ArrayList<>();
        // Builds one group per x index, each with one value per series in series order. A series
        // shorter than the labels gets 0 at the missing positions, and values beyond the label
        // count are dropped. Example: labels a, b, c with series A 1, 2, 3 and series B 4, 5 give
        // groups [1, 4], [2, 5], [3, 0].
        for (int i = 0; i < xList.size(); i++) {
            List<Float> values = new ArrayList<>();
            for (ChartDataBean bean : list) {
                values.add(i < bean.getyAxis().size() ? bean.getyAxis().get(i) : 0f);
            }
            yValues.add(values);
        }
        List<LegendNameBean> names = new ArrayList<>();
        // Legend entry i takes chart color i, so colors follow the same series order used inside
        // each group.
        for (int i = 0; i < list.size(); i++) {
            names.add(new LegendNameBean(ColorsUtil.getChartColorsRes(i), list.get(i).getLegendName()));
        }
        // The unit passed to the chart, and shown in tv_unit, comes from the first series only.
        helper.showMultiBar(xList, yValues, names, list.get(0).getUnit());
        ((TextView) rootView.findViewById(R.id.tv_unit)).setText(String.format("%s :%s", getString(R.string.common_unit), list.get(0).getUnit()));
    }
}
