/*
 * Shows a chart item's series together on one full-screen line chart, with a back button that
 * finishes the host activity. setData must be called before the view is built, because initView
 * reads chartListItem directly. An empty series list shows the no-data message instead of drawing
 * any line. Each series takes its colour from its position in the list.
 */
package com.norverio.analysis.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.norverio.analysis.R;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.List;

/**
 * Full-screen line chart of a card: every selected series of the data the card had loaded.
 */
public class AnalysisLineChartScreenFragment extends BaseFragment {
    private ChartListItem chartListItem;
    private View rootView;

    public void setData(ChartListItem chartListItem) {
        this.chartListItem = chartListItem;
    }

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.analysis_fragment_line_chart_screen, null);
        return rootView;
    }

    @Override
    protected void initView() {
        ClickUtils.applySingleDebouncing(rootView.findViewById(R.id.iv_back), v -> requireActivity().finish());
        ((TextView) rootView.findViewById(R.id.tv_chart_name)).setText(chartListItem.charName);
        // The helper wraps the chart view for the rest of initView, so every series and the marker
        // go through this one instance.
        LineChartHelper helper = LineChartHelper.init(requireContext(), (LineChart) rootView.findViewById(R.id.line_chart));
        List<ChartDataBean> list = chartListItem.getChartData();
        if (list.isEmpty()) {
            helper.lineChartNoData(getString(R.string.common_no_data));
            return;
        }
        // The right axis starts off and is turned on only if some later series is not on the left
        // axis.
        helper.enableRightYaxis(false);
        TextView tvUnit = rootView.findViewById(R.id.tv_unit);
        for (int i = 0; i < list.size(); i++) {
            ChartDataBean bean = list.get(i);
            // The first series and every left-axis series overwrite the unit label, so the last of
            // them wins. For example, with series left, right, left, the third one sets the label
            // and the second enables the right axis.
            if (i == 0 || bean.isLeft()) {
                tvUnit.setText(String.format("%s :%s", getString(R.string.common_unit), bean.getUnit()));
            } else {
                helper.enableRightYaxis(true);
            }
            // The sixth argument is true for the first series and for any left-axis series. The
            // last argument is false only for the first series.
            helper.showMinusChartLine(bean.getxAxis(), bean.getyAxis(), bean.getLegendName(), bean.getUnit(),
                    ColorsUtil.getChartColorsRes(i), i == 0 || bean.isLeft(), i != 0);
        }
        // The marker is set after all series are added, once for the whole chart.
        helper.setMarkerView();
    }
}
