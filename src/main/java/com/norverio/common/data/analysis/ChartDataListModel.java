/*
 * Turns a chart response into groups of selectable series and keeps the context the chart was
 * built for. setBaseInfo stores chart type, date type, serial numbers and timestamp, then calls
 * setChartData. setChartData walks the response's y-axis list and packs runs of neighbouring
 * entries that share a groupType into GroupDataBean objects. exchangeOldData then copies each
 * series' selected flag from an earlier model, and checkParamDataDefaultScreen tells whether the
 * selection matches one of two default patterns. groupDataBean is the state these methods share.
 */
package com.norverio.common.data.analysis;

import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.utils.AppLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChartDataListModel implements Serializable {
    private List<GroupDataBean> groupDataBean;
    private long timeInMillis;              // 时间戳
    private int chartType;
    private String currentSn;
    private List<String> snList;
    private int dateType;     // 当前的时间类型：day、week(按天)、month(按月)、year(按月)
    private int currentType;        // 当前页面的类型：例如：日曲线图，周电能图
    private ChartMultiDataModel chartMultiDataModel;

    public List<GroupDataBean> getGroupDataBean() {
        return groupDataBean;
    }

    public void setGroupDataBean(List<GroupDataBean> groupDataBean) {
        this.groupDataBean = groupDataBean;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public String getCurrentSn() {
        return currentSn;
    }

    public void setCurrentSn(String currentSn) {
        this.currentSn = currentSn;
    }

    public List<String> getSnList() {
        return snList;
    }

    public void setSnList(List<String> snList) {
        this.snList = snList;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public ChartMultiDataModel getChartMultiDataModel() {
        return chartMultiDataModel;
    }

    public void setChartMultiDataModel(ChartMultiDataModel chartMultiDataModel) {
        this.chartMultiDataModel = chartMultiDataModel;
    }

    /**
     * set BaseInfo
     *
     * @param chartType               图表类型
     * @param dateType                当前时间的格式，例如：日、周(按日)、月、年、总
     * @param chartMultiDataModel     网络返回的当前折线图/饼图数据
     * @param selectPlantDeviceSNList 选中的设备SN序列号
     * @param inverterSn              当前逆变器SN
     * @param timeInMillis            当前时间戳
     * @param isAnaysis               除第一项外的数据是否默认选中
     */
    public void setBaseInfo(int chartType, int dateType, ChartMultiDataModel chartMultiDataModel, List<String> selectPlantDeviceSNList, String inverterSn, long timeInMillis, boolean isAnaysis) {
        // chartType, dateType, currentSn and snList are stored here, while setChartData covers
        // only the timestamp, the model and the groups.
        setTimeInMillis(timeInMillis);
        setChartType(chartType);
        setDateType(dateType);
        setCurrentSn(inverterSn);
        setSnList(selectPlantDeviceSNList);
        setChartMultiDataModel(chartMultiDataModel);
        setChartData(chartMultiDataModel,timeInMillis, isAnaysis);
    }


    /**
     * The timestamp and model are stored first. If the loop throws, they are already updated while
     * groupDataBean keeps its earlier list, and the error is only logged.
     */
    public void setChartData(ChartMultiDataModel mChartMultiDataModel, long timeInMillis, boolean isAnaysis) {
        try {
            //刷新，不会多次新增数据
            setTimeInMillis(timeInMillis);
            //存储当前采集到的折线图信息
            setChartMultiDataModel(mChartMultiDataModel);
            //开始拼装组别，相同groupType的连续数据归为一组
            List<GroupDataBean> groupDataBeanList = new ArrayList<>();
            // Works as a local flag: it is true for the first entry, then it records whether each
            // entry shares its predecessor's groupType.
            AtomicBoolean firstSelectedFlag = new AtomicBoolean(false);
            List<ContentBean> contentBeanList = null;
            for (int i = 0; i < mChartMultiDataModel.getyAxis().size(); i++) {
                YAxisBean yAxisBean = mChartMultiDataModel.getyAxis().get(i);

                // Example with groupTypes [1, 1, 2] for entries A, B, C: i=0 opens [A]; i=1
                // matches and appends B; i=2 differs, so [A, B] is closed under B's group name and
                // [C] is opened. Because C is last, [C] is then closed as well, giving two groups.
                if (i == 0) {
                    firstSelectedFlag.set(true);
                    contentBeanList = new ArrayList<>();

                    // The chart's first series is always created selected, whatever isAnaysis
                    // says. With a single entry the i>0 branch never runs, so its group is closed
                    // right here.
                    contentBeanList.add(new ContentBean(yAxisBean.getLegendName(),
                            yAxisBean.getTagName(),
                            yAxisBean.getUnit(),
                            yAxisBean.getGroupType(),
                            true,
                            mChartMultiDataModel.getxAxis().getCoordinateList(),
                            yAxisBean.getDataList())
                    );
                    //原始的集合长度为1
                    if (mChartMultiDataModel.getyAxis().size() == 1)
                        groupDataBeanList.add(new GroupDataBean(yAxisBean.getGroupName(), contentBeanList));

                } else {
                    YAxisBean yAxisBeanOld = mChartMultiDataModel.getyAxis().get(i - 1);
                    firstSelectedFlag.set(yAxisBean.getGroupType() == yAxisBeanOld.getGroupType());
                    if (!firstSelectedFlag.get()) {
                        // A closed group takes its name from its last member, the previous entry,
                        // not from its first.
                        groupDataBeanList.add(new GroupDataBean(yAxisBeanOld.getGroupName(), contentBeanList));
                        contentBeanList = new ArrayList<>();
                    }
                    // Later series take their selected flag from isAnaysis; values come from
                    // getDataList, so blank points become 0.
                    contentBeanList.add(new ContentBean(yAxisBean.getLegendName(),
                            yAxisBean.getTagName(),
                            yAxisBean.getUnit(),
                            yAxisBean.getGroupType(),
                            isAnaysis,
                            mChartMultiDataModel.getxAxis().getCoordinateList(),
                            yAxisBean.getDataList())
                    );
                    // 最后一个数据
                    if (i == mChartMultiDataModel.getyAxis().size() - 1) {
                        // Closes the final open run. An empty y-axis list skips the loop and
                        // leaves an empty group list.
                        groupDataBeanList.add(new GroupDataBean(yAxisBean.getGroupName(), contentBeanList));
                    }
                }
            }
            setGroupDataBean(groupDataBeanList);
        } catch (Exception e) {
            AppLog.e("ChartDataListModel==>" + e.toString());
        }
    }

    /**
     * Matching is by position: group i and series y are compared with the same indexes in the old
     * model, and the flag is copied only when their groupType agrees. Lists change in place, so if
     * the old model is shorter, an index exception stops the copy part way and is logged, keeping
     * the flags copied so far.
     */
    public void exchangeOldData(ChartDataListModel chartDataModelOld) {
        try {
            if (chartDataModelOld == null || chartDataModelOld.getGroupDataBean() == null || chartDataModelOld.getGroupDataBean().isEmpty()) {
                return;
            }

            // 重新修改数据,把之前的状态带过来
            List<GroupDataBean> groupOldBeans = chartDataModelOld.getGroupDataBean();
            List<GroupDataBean> groupNewBeans = this.getGroupDataBean();
            for (int i = 0; i < groupNewBeans.size(); i++) {
                List<ContentBean> contentNewBeanList = groupNewBeans.get(i).getContentBeans();
                for (int y = 0; y < contentNewBeanList.size(); y++) {
                    if (contentNewBeanList.get(y).getGroupType() == groupOldBeans.get(i).getContentBeans().get(y).getGroupType()) {
                        contentNewBeanList.get(y).setSelect(groupOldBeans.get(i).getContentBeans().get(y).isSelect());
                    }
                }
            }
            this.setGroupDataBean(groupNewBeans);

        } catch (Exception e) {
            AppLog.e("exchangeOldData:" + e.toString());
        }
    }

    /**
     * 判断是否是默认的显示：全选，或只选中第一项
     */
    public boolean checkParamDataDefaultScreen(boolean innerDaychart) {
        boolean selectState = true;
        // groupDataBean must already be set, because this method catches no exceptions. An empty
        // group list returns true.
        for (int i = 0; i < groupDataBean.size(); i++) {
            for (int y = 0; y < groupDataBean.get(i).getContentBeans().size(); y++) {
                // For an inner day chart the result is true only when every series is selected.
                // Otherwise it is true when no series other than group 0, series 0 is selected,
                // whether that first one is selected or not. Example: [[true, false], [true]]
                // gives false in both modes.
                if (innerDaychart) {
                    if (!groupDataBean.get(i).getContentBeans().get(y).isSelect()) {
                        selectState = false;
                    }
                } else {
                    if (groupDataBean.get(i).getContentBeans().get(y).isSelect()) {
                        if (i != 0 || y != 0) {
                            selectState = false;
                        }
                    }
                }
            }
        }
        return selectState;
    }
}
