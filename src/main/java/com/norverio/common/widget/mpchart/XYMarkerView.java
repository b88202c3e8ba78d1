/*
 * Marker shown over a bar or line chart when a value is highlighted. It lists rows for the
 * highlighted x position in a scrollable list, shows the x label as its date and posts that label
 * on the event bus. refreshContent builds the rows according to the chart kind and chartType, then
 * hands them to the adapter. getOffsetForDrawingAtPoint places the marker on the side of the chart
 * away from the touched point, and draw records the resulting top-left corner so MyLineChart can
 * hit-test touches. MyLineChart also drives onTouchEvent and scrollToTop to scroll the list.
 */
package com.norverio.common.widget.mpchart;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.norverio.common.R;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.XYMarkerEvent;
import com.norverio.common.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom implementation of the MarkerView.
 */
public class XYMarkerView extends MarkerView {

    private TextView tvDate, tvName;
    private RecyclerView recyclerView;
    //背景
    private View bgView;
    //滚动
    private NestedScrollView scrollView;

    /**
     * Formats the highlighted x for both the date text and the posted event.
     */
    private ValueFormatter valueFormatter;
    private ChartMarkListAdapter chartMarkListAdapter;
    /**
     * Null until the first refreshContent; each refresh builds a new list and passes it to the
     * adapter.
     */
    private List<MarkerDataModel> markerDataModels;
    //柱状图类型
    private int chartType;

    /**
     * Top-left corner of the marker in chart pixels from the last draw; MyLineChart reads these to
     * tell whether a press landed on the marker.
     */
    public float drawingPosX;
    public float drawingPosY;

    public XYMarkerView(Context context, ValueFormatter xAxisValueFormatter, int chartType) {
        super(context, R.layout.common_custom_marker_view);
        // Runs after the super constructor has inflated the layout, because it looks up the child
        // views.
        initData(xAxisValueFormatter, chartType, R.id.tv_date, R.id.recyclerView, R.id.tv_name);
        bgView = findViewById(R.id.layout_bg);
        scrollView = findViewById(R.id.scrollView);
    }

    private void initData(ValueFormatter xAxisValueFormatter, int chartType, int tvDateId, int recyclerViewId, int tvNameId) {
        valueFormatter = xAxisValueFormatter;
        this.chartType = chartType;
        tvDate = findViewById(tvDateId);
        recyclerView = findViewById(recyclerViewId);
        recyclerView.setClickable(true);

        tvName = findViewById(tvNameId);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is created with the still-null list; rows only arrive through setList in
        // refreshContent.
        chartMarkListAdapter = new ChartMarkListAdapter(markerDataModels);
        recyclerView.setAdapter(chartMarkListAdapter);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            Chart chart = getChartView();

            // Width is two fifths of the chart in portrait and two ninths in landscape, so a 900
            // px wide chart gives 360 or 200 px. Height is capped at the chart's height once the
            // background has grown that tall; otherwise it wraps its content.
            if (bgView != null) {
                if (ScreenUtils.isPortrait()) {
                    bgView.getLayoutParams().width = 2 * chart.getWidth() / 5;
                } else {
                    bgView.getLayoutParams().width = 2 * chart.getWidth() / 9;
                }
                if (bgView.getHeight() >= chart.getHeight()) {
                    bgView.getLayoutParams().height = chart.getHeight();
                } else {
                    bgView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            markerDataModels = new ArrayList<>();
            if (chart instanceof BarChart) {

                // chartType 2 makes one row per data set from the entry at x minus 1. The entry's
                // data text is split on commas, and its first and second pieces go into the row
                // with the y value, so the text needs at least one comma or the outer catch ends
                // the refresh. The name line ends up with the last data set's label, or is hidden
                // when that label is empty.
                if (chartType == 2) {
                    BarData barData = ((BarChart) chart).getBarData();
                    markerDataModels = new ArrayList<>();
                    List<IBarDataSet> barDataSets = barData.getDataSets();
                    for (int i = 0; i < barDataSets.size(); i++) {
                        BarEntry barEntry = ((BarDataSet) barDataSets.get(i)).getValues().get((int) e.getX() - 1);
                        String[] dataStr = barEntry.getData().toString().split(",");
                        markerDataModels.add(new MarkerDataModel(barDataSets.get(i).getColor(), dataStr[0], String.valueOf(barEntry.getY()), dataStr[1], true));
                        if (TextUtils.isEmpty(barDataSets.get(i).getLabel())) {
                            tvName.setVisibility(View.GONE);
                        } else {
                            tvName.setVisibility(View.VISIBLE);
                            tvName.setText(barDataSets.get(i).getLabel());
                        }
                    }
                } else if (chartType == 3) {
                    //堆叠柱状图
                    markerDataModels = new ArrayList<>();
                    // Stacked bars (chartType 3): each data set gives one row per stack value of
                    // the entry at index x, using the j-th color and j-th stack label. The unit is
                    // the entry's ChartDataModel unit, or the data's text when the data is not a
                    // ChartDataModel.
                    BarData barData = ((BarChart) chart).getBarData();
                    for (int i = 0; i < barData.getDataSets().size(); i++) {
                        BarDataSet barDataSet = (BarDataSet) barData.getDataSets().get(i);
                        List<BarEntry> barEntryList = barDataSet.getValues();
                        BarEntry barEntry = barEntryList.get((int) e.getX());
                        ChartDataModel chartDataModel = null;
                        // A failed cast leaves chartDataModel null, which selects the text
                        // fallback below.
                        try {
                            chartDataModel = (ChartDataModel) barEntry.getData();
                        } catch (Exception e1) {
                        }
                        float[] yVals = barEntry.getYVals();
                        for (int j = 0; j < yVals.length; j++) {
                            markerDataModels.add(new MarkerDataModel(barDataSet.getColors().get(j), barDataSet.getStackLabels()[j],
                                    String.valueOf(yVals[j]), chartDataModel != null ? chartDataModel.getUnit() : barEntryList.get((int) e.getX()).getData().toString()));
                        }
                    }
                } else {
                    //普通柱状图
                    List<IBarDataSet> barDataSets = ((BarChart) chart).getBarData().getDataSets();
                    // Plain bars: the y value comes from the entry at index x, while the unit and
                    // tag name come from the entry at index i, the data set's position in the
                    // loop. The name line follows the last data set whose data is a ChartDataModel
                    // and is hidden when its tag name is empty.
                    markerDataModels = new ArrayList<>();
                    for (int i = 0; i < barDataSets.size(); i++) {
                        BarDataSet barDataSet = (BarDataSet) barDataSets.get(i);
                        List<BarEntry> barEntryList = barDataSet.getValues();
                        float y = barEntryList.get((int) e.getX()).getY();
                        Entry entry = barDataSet.getEntryForIndex(i);
                        ChartDataModel chartDataModel = null;
                        try {
                            chartDataModel = (ChartDataModel) entry.getData();
                        } catch (Exception e1) {
                        }
                        markerDataModels.add(new MarkerDataModel(barDataSet.getColor(), barDataSet.getLabel(),
                                String.valueOf(y), chartDataModel != null ? chartDataModel.getUnit() : entry.getData().toString()));
                        if (chartDataModel != null) {
                            if (TextUtils.isEmpty(chartDataModel.getTagName())) {
                                tvName.setVisibility(View.GONE);
                            } else {
                                tvName.setVisibility(View.VISIBLE);
                                tvName.setText(chartDataModel.getTagName());
                            }
                        }
                    }
                }
            } else if (chart instanceof LineChart) {
                //折线图
                List<ILineDataSet> lineDataSets = ((LineChart) chart).getLineData().getDataSets();
                // Line charts give one row per data set from the entry at index x, with the set's
                // color and label, the y value and the text of the entry's data.
                for (int i = 0; i < lineDataSets.size(); i++) {
                    LineDataSet lineChartBean = (LineDataSet) lineDataSets.get(i);
                    Entry lineData = lineChartBean.getValues().get((int) e.getX());
                    float y = lineData.getY();
                    String deviceName = lineData.getData().toString();
                    markerDataModels.add(new MarkerDataModel(lineChartBean.getColor(), lineChartBean.getLabel(), String.valueOf(y), deviceName));
                }
            }

            // The date text and the event carry the same formatted x label, and the list is
            // replaced only after every row has been built.
            tvDate.setText(valueFormatter.getFormattedValue(e.getX()));
            EventBusUtil.postEvent(new XYMarkerEvent(valueFormatter.getFormattedValue(e.getX())));
            chartMarkListAdapter.setList(markerDataModels);
            super.refreshContent(e, highlight);
        } catch (Exception throwable) {
            AppLog.e("marker==>:" + throwable.toString());
        }
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        Chart chart = getChartView();
        float val;
        // In the right half, the marker's left edge lands a tenth of its own width from the
        // chart's left; otherwise its right edge meets the chart's right edge. With a 1000 px
        // chart and a 400 px marker, a point at x 700 puts the marker at 40, and a point at 300
        // puts it at 600. The y offset puts the marker's top at the chart's top.
        if (posX >= chart.getWidth() / 2f) {
            val = -posX + getWidth() * 0.1f;
        } else {
            val = chart.getWidth() - posX - getWidth();
        }
        return new MPPointF(val, -posY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Touches go straight to the list. On moves the chart is redrawn so the scrolled
            // content shows, because the marker is painted onto the chart's canvas.
            boolean onTouch = recyclerView.onTouchEvent(event);
            //滑动时刷新图表
            if (MotionEvent.ACTION_MOVE == event.getAction()) {
                getChartView().invalidate();
            }

            return onTouch;
        } catch (Exception e) {
            return super.onTouchEvent(event);
        }
    }

    public void scrollToTop() {
        try {
            // Resets the scroll, then redraws the chart so the reset shows; exceptions are
            // ignored.
            scrollView.scrollTo(0, 0);
            getChartView().invalidate();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        super.draw(canvas, posX, posY);

        // Recomputes the same offset the base draw used, giving the top-left corner that
        // MyLineChart hit-tests.
        final MPPointF pos = getOffsetForDrawingAtPoint(posX, posY);
        drawingPosX = posX + pos.x;
        drawingPosY = posY + pos.y;
    }
}
