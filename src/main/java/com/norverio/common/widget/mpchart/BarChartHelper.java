/*
 * Drives one MPAndroidChart BarChart. The constructor applies fixed styling: no scaling, a bottom
 * x axis with step 1, a left axis from 0 with a dashed grid, and the right axis and legend hidden.
 * setData draws a single series and reuses the chart's first data set when one exists.
 * showMultiBar puts one data set per legend name side by side, and showStackedBar splits each x
 * value's numbers into stacked columns of pileNum. Each path sets bar widths, x ranges and an axis
 * label formatter, attaches an XYMarkerView with 1, 2 or 3 by chart kind, and redraws. chartNoData
 * and clearValues reset the chart to a text message.
 */
package com.norverio.common.widget.mpchart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.norverio.common.R;
import com.norverio.common.data.analysis.LegendNameBean;
import com.norverio.common.utils.ColorsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarChartHelper {

    private BarChart mChart;
    private Context context;
    private final XAxis xAxis;
    private final YAxis leftYAxis;
    private final YAxis rightYaxis;

    public static BarChartHelper init(Context context, BarChart mChart) {
        return new BarChartHelper(context, mChart);
    }

    private BarChartHelper(Context context, BarChart mChart) {
        this.context = context;
        this.mChart = mChart;

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);
        mChart.animateY(1000);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawBorders(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setScaleEnabled(false);
        // Above 60 visible entries the chart stops drawing value labels, though data sets here
        // already turn value drawing off.
        mChart.setMaxVisibleValueCount(60);
        mChart.setDrawBarShadow(false);

        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);

        leftYAxis = mChart.getAxisLeft();
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);

        rightYaxis = mChart.getAxisRight();
        rightYaxis.setAxisMinimum(0f);
        rightYaxis.setDrawGridLines(false);
        rightYaxis.setEnabled(false);

        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
    }


    public  void setLabelCount(int X_AXIS_LABEL_COUNT,boolean isForce){

        xAxis.setLabelCount(X_AXIS_LABEL_COUNT, isForce);

    }


    /**
     * 显示单个柱图
     * @param chartDataModel
     */
    public void setData(ChartDataModel chartDataModel) {

        ArrayList<BarEntry> yValues = new ArrayList();

        // Any missing or empty series shows the no-data text and returns before touching the
        // chart's data; the sizes of the x and y lists are not compared.
        if (chartDataModel == null
                || chartDataModel.getYAxis() == null
                || chartDataModel.getYAxis().isEmpty()
                || chartDataModel.getXAxis() == null
                || chartDataModel.getXAxis().isEmpty()) {
            chartNoData(context.getString(R.string.common_no_data));
            return;
        }
        for (int i = 0; i < chartDataModel.getYAxis().size(); i++) {
            // Each value goes at x = its index, with the whole model as entry data.
            yValues.add(new BarEntry((float) i, chartDataModel.getYAxis().get(i), chartDataModel));
        }

        xAxis.setValueFormatter(new MyAxisValueFormatter(chartDataModel.getXAxis()));
        // Reuse path: only the first data set gets new values and label, so the colour and
        // highlight set when it was created stay as they were.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yValues);
            set1.setLabel(!TextUtils.isEmpty(chartDataModel.getTitle()) ? chartDataModel.getTitle() : "");

            // 根据数据数量设置柱子宽度
            if (yValues.size()<6){
                // Under six bars the width grows with the count, e.g. 3 bars give 3 / 6 = 0.5 of
                // an x unit, so few bars stay narrow; six or more use 0.85.
                float barWidth = yValues.size() * 1f / 6f;
                mChart.getData().setBarWidth(barWidth);
            }else {
                float barWidth = 0.85f;
                mChart.getData().setBarWidth(barWidth);
            }


            // 重新设置数据和范围
            mChart.getData().notifyDataChanged();
            // notifyDataChanged recomputes the data's min and max, and notifyDataSetChanged makes
            // the chart re-read them for its axes; both are needed after setValues.
            mChart.notifyDataSetChanged();

        } else {

            BarDataSet set1 = new BarDataSet(yValues, "");
            set1.setColor(chartDataModel.getColor());
            set1.setLabel(!TextUtils.isEmpty(chartDataModel.getTitle()) ? chartDataModel.getTitle() : "");
            set1.setHighLightColor(Color.LTGRAY);
            set1.setDrawValues(false);

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);



            BarData mBarData = new BarData(dataSets);
            // 根据数据数量设置柱子宽度
            if (yValues.size()<6){
                float barWidth = yValues.size() * 1f / 6f;
                mBarData.setBarWidth(barWidth);
            }else {
                float barWidth = 0.85f;
                mBarData.setBarWidth(barWidth);
            }

            mChart.setData(mBarData);
            // Pads the x range by half a bar width so the first and last bars are not cut at the
            // edges.
            mChart.setFitBars(true);
        }
        // Built after the formatter is set so the marker uses the current x labels.
        XYMarkerView mv = new XYMarkerView(context, xAxis.getValueFormatter(), 1);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        Legend legend = mChart.getLegend();
        legend.setEnabled(false);


        mChart.invalidate();
    }

    /**
     * 显示单柱图
     *
     * @param xList
     * @param yList
     * @param color         颜色
     * @param title
     * @param chartYUnit    Y值单位
     */
    public void showSingleBar(List<String> xList, List<Float> yList, int color, String title, String chartYUnit) {
        setData(new ChartDataModel(title, xList, yList, color, chartYUnit));
    }

    /**
     * 显示单柱图,包含标签名
     *
     * @param xList
     * @param yList
     * @param color         颜色
     * @param title
     * @param chartYUnit    Y值单位
     * @param tagName       标签名
     */
    public void showSingleBar(List<String> xList, List<Float> yList, int color, String title, String chartYUnit, String tagName) {
        setData(new ChartDataModel(title, xList, yList, color, chartYUnit,tagName));
    }

    /**
     * Same as the full overload with an empty data set label and every x label shown.
     */
    public void showMultiBar(List<String> xList, List<List<Float>> yList, List<LegendNameBean> names, String chartYUnit) {
        showMultiBar(xList, yList, names, chartYUnit,"");
    }

    public void showMultiBar(List<String> xList, List<List<Float>> yList, List<LegendNameBean> names, String chartYUnit,String tagName) {
        showMultiBar(xList, yList, names, chartYUnit, tagName,true);
    }

    /**
     * @param xList
     * @param yList         每个柱为一组数值
     * @param names         每组数值标签
     * @param chartYUnit    Y值单位
     * @param tagName       数据集标签名
     * @param showAllLabels 是否显示全部X轴标签
     */
    public void showMultiBar(List<String> xList, List<List<Float>> yList, List<LegendNameBean> names, String chartYUnit, String tagName, boolean showAllLabels) {

        List<IBarDataSet> dataSets = new ArrayList<>();


        // yList is indexed [x][series]: one data set per name, and each row of yList needs at
        // least names.size() values. Entries start at x = 1, and each carries "name,unit" as its
        // data.
        for (int i = 0; i < names.size(); i++) {
            List<BarEntry> yl = new ArrayList<>();
            for (int j = 0; j < yList.size(); j++) {
                yl.add(new BarEntry(j + 1, yList.get(j).get(i), names.get(i).getName() + "," + chartYUnit));
            }
            BarDataSet bardataset = new BarDataSet(yl, tagName);
            bardataset.setColor(ContextCompat.getColor(context, ColorsUtil.getChartColorsRes(i)));
            dataSets.add(bardataset);
        }

        BarData barData = new BarData(dataSets);
        barData.setDrawValues(false);
        barData.setValueFormatter(new LargeValueFormatter());
        mChart.setData(barData);

        int groupCount = xList.size();
        // Example with two series per row: barWidth = 0.8 / 2 - 0.03 = 0.37, and groupWidth = 1 -
        // 2 * (0.37 + 0.03) = 0.2.
        float barWidth = 0.8f / yList.get(0).size() - 0.03f;
        float groupSpace = 0.03f;

        float barSpace = groupSpace;
        float startX = 1f;
        // Despite its name this value is passed as the group space. Each group then spans count *
        // (barWidth + barSpace) + 0.2 = 1.0 x unit when yList.get(0).size() equals the number of
        // data sets.
        float groupWidth = startX - yList.get(0).size() * (barWidth + barSpace);


        // Bars are grouped only with two or more data sets; a single set keeps its entries at x =
        // 1..n with the chart's default width.
        if (dataSets.size() > 1) {

            mChart.getBarData().setBarWidth(barWidth);
            // 重新设置x轴范围
            mChart.getXAxis().setAxisMinimum(startX);
            // The range runs from 1 to 1 + groupSpan * groupCount, e.g. 1 + 1.0 * 5 = 6 for five x
            // labels.
            mChart.getXAxis().setAxisMaximum(startX + mChart.getBarData().getGroupWidth(groupWidth, barSpace) * groupCount);
            mChart.groupBars(startX, groupWidth, barSpace);
        }

        // Centres each label inside its group instead of on the group's start.
        xAxis.setCenterAxisLabels(true);
        if (showAllLabels) {
            xAxis.setLabelCount(xList.size(), false);
        }

        if (xList.size() > 20){
            xAxis.setTextSize(8f);
        }else {
            xAxis.setTextSize(10f);
        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps x values in (0, size + 1) to labels, shifted by one because entries start
                // at 1: 1.5 gives xList[0]. Anything outside gets a blank label.
                if (value > 0 && value < xList.size() + 1){
                    return xList.get((int) value - 1);
                }
                return "";
            }
        });


        XYMarkerView mv = new XYMarkerView(context, xAxis.getValueFormatter(), 2);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart

        mChart.invalidate();

    }

    /**
     * 显示堆积柱图
     *
     * @param xList
     * @param yList         每组数值(Y轴!)
     * @param names         每个柱子下面标签(堆积标签)
     * @param chartYUnit    Y值单位
     * @param pileNum       堆积个数
     * @param pileDirection 堆积方向 1 向右  2向左
     */
    public void showStackedBar(List<String> xList, List<List<Float>> yList, List<LegendNameBean> names, String chartYUnit, int pileNum, int pileDirection) {
        // Any direction other than 2 stacks in input order.
        boolean isLeft = pileDirection == 2;

        //  每X值有多少组Y
        int yGroupLength = yList.get(0).size();
        // 每组有几个堆积柱列（总堆积柱列数/一组堆积数）
        int pileColumnCount = yGroupLength / pileNum;
        // 有余数时 最后一列不是完整的！
        int mod = yGroupLength % pileNum;
        if (mod > 0) {
            pileColumnCount += 1;
        }


        int xListSize = xList.size();
        // 二维 ： 柱列数；每一列（每一组数据）
        List<List<BarEntry>> yListList = new ArrayList<>();
        List<List<String>> namesList = new ArrayList<>();
        // 二维 ： 柱列数；每一列（每一组数据）
        List<List<Integer>> colorList = new ArrayList<>();
        for (int i = 0; i < pileColumnCount; i++) {
            yListList.add(new ArrayList<>());
            namesList.add(new ArrayList<>());
            colorList.add(new ArrayList<>());
        }

        List<IBarDataSet> dataSets = new ArrayList<>();
        float[] valsTemp = null;
        // 循环X轴
        for (int i = 0; i < xListSize; i++) {
            // 循环该X值的Y值
            for (int j = 0; j < yList.get(i).size() - mod; j++) {
                // 余数
                int k = j % pileNum;
                // 0 或者和pileNum整倍数 创建新的valsTemp
                if (k == 0) {
                    // A fresh array for each pile, so every BarEntry keeps its own values.
                    valsTemp = new float[pileNum];
                }
                valsTemp[k] = yList.get(i).get(j);

                // 如果到了每组最后一个,将组数据赋给总数据
                if (k == pileNum - 1) {
                    if (isLeft) {
                        reverseArray(valsTemp);
                    }
                    // Column index is j / pileNum, e.g. value 4 with pileNum 3 goes to column 1.
                    // Here x starts at 0, unlike showMultiBar.
                    yListList.get(j / pileNum).add(new BarEntry(i, valsTemp, chartYUnit));
                }
            }
            // Example with 7 values and mod 1: value 6 lands at valsTemp[0] in an entry added to
            // the last column.
            if (mod > 0) {
                valsTemp = new float[mod];
                for (int g = yList.get(i).size() - mod; g < yList.get(i).size(); g++) {
                    valsTemp[g - yList.get(i).size() + mod] = yList.get(i).get(g);
                }
                yListList.get(yListList.size() - 1).add(new BarEntry(i, valsTemp, chartYUnit));
            }
        }

        // Names and colours are split into columns the same way as the values, so names needs the
        // same count as each value row.
        for (int i = 0; i < names.size() - mod; i++) {
            // 所在柱列
            int k = i / pileNum;
            namesList.get(k).add(names.get(i).getName());


            String color = String.valueOf(ContextCompat.getColor(context, names.get(i).getColorRes()));
            int color1 = Integer.parseInt(color);
            colorList.get(k).add(color1);
        }

        if (mod > 0) {
            for (int i = names.size() - mod; i < names.size(); i++) {
                namesList.get(namesList.size() - 1).add(names.get(i).getName());

                String color = String.valueOf(ContextCompat.getColor(context, names.get(i).getColorRes()));
                int color1 = Integer.parseInt(color);
                colorList.get(colorList.size() - 1).add(color1);
            }
        }

        // 循环柱列
        for (int i = 0; i < yListList.size(); i++) {
            BarDataSet barDataSet = new BarDataSet(yListList.get(i), "");
            // 逆着来
            if (isLeft) {
                // Reverses in place so the stack labels and colours line up with the reversed
                // values.
                Collections.reverse(colorList.get(i));
                Collections.reverse(namesList.get(i));
            }
            barDataSet.setColors(colorList.get(i));
            barDataSet.setStackLabels(namesList.get(i).toArray(new String[namesList.get(i).size()]));
            dataSets.add(barDataSet);
        }
        BarData barData = new BarData(dataSets);
        barData.setDrawValues(false);
        barData.setValueFormatter(new LargeValueFormatter());
        mChart.setData(barData);

        int groupCount = pileColumnCount;
        // Example: 3 columns give 0.84 / 3 - 0.03 = 0.25; with fewer than 4 columns and fewer than
        // 4 x values the width is fixed at 0.2.
        float barWidth = 0.84f / groupCount - 0.03f;

        // 4个柱子之内，固定宽度
        if (pileColumnCount < 4 && xList.size() < 4) {
            barWidth = 0.2f;
        }

        float barSpace = 0.03f;
        float startX = 1f;
        // The group count equals the data set count, so a group spans 3 * (0.25 + 0.03) + 0.16 =
        // 1.0 x unit, and also 1.0 with the fixed 0.2 width.
        float groupWidth = startX - groupCount * (barWidth + barSpace);

        if (dataSets.size() > 1) {
            mChart.getBarData().setBarWidth(barWidth);
            // 重新设置x轴范围
            mChart.getXAxis().setAxisMinimum(0);
            // Groups start at 0 here, so the range is 0 to xListSize units.
            mChart.getXAxis().setAxisMaximum(0 + mChart.getBarData().getGroupWidth(groupWidth, barSpace) * xListSize);
            mChart.groupBars(0, groupWidth, barSpace);

            xAxis.setCenterAxisLabels(true);
        } else {
            // One column: entries sit at x = 0..n-1 and the range -1..n leaves one unit of margin
            // on each side.
            mChart.getBarData().setBarWidth(0.35f);
            mChart.getXAxis().setAxisMinimum(-1);
            mChart.getXAxis().setAxisMaximum(xListSize);
            mChart.getXAxis().setCenterAxisLabels(false);
        }

        xAxis.setLabelCount(xList.size(), false);
        if (xList.size() > 20){
            xAxis.setTextSize(8f);
        }else {
            xAxis.setTextSize(10f);
        }
        xAxis.setValueFormatter(new MyAxisValueFormatter(xList));


        XYMarkerView mv = new XYMarkerView(context, xAxis.getValueFormatter(), 3);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        mChart.invalidate();

    }

    // 反转数组
    private void reverseArray(float[] arr) {
        // Swaps mirrored pairs up to the middle, in place; an odd length leaves the middle alone,
        // e.g. [1,2,3] becomes [3,2,1].
        for (int i = 0; i < arr.length / 2; i++) {
            float temp = arr[i];
            arr[i] = arr[arr.length - 1 - i];
            arr[arr.length - 1 - i] = temp;
        }
    }

    public void chartNoData(String str) {
        // Data is cleared first because the chart only draws the no-data text when it holds no
        // data.
        clearValues();
        mChart.setNoDataText(str);
        mChart.setNoDataTextColor(ContextCompat.getColor(context, R.color.common_text_color_primary_60));
        mChart.invalidate();

    }

    public void clearValues() {
        try {
            // Resets the axis min and max set by the show methods, so the next chart computes its
            // own range.
            if (!mChart.isEmpty()) {
                mChart.getXAxis().removeAllLimitLines();
                mChart.getXAxis().resetAxisMaximum();
                mChart.getXAxis().resetAxisMinimum();
                mChart.clearFocus();
                mChart.clearValues();
                mChart.clear();
            }
            mChart.setMarker(null);
            mChart.fitScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    

}
