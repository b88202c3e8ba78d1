/*
 * Carries chart data: an x axis, y axis series, pile counts, total energy, time steps, an hour
 * range, a tip, peak time lists and several nested beans. It implements Parcelable so it can be
 * placed in an Android Bundle or Intent. writeToParcel and the protected Parcel constructor must
 * handle fields in exactly the same order. CREATOR is the entry point Android uses to rebuild the
 * object.
 */
package com.norverio.common.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.norverio.common.data.analysis.TimeStepBean;
import com.norverio.common.data.analysis.XAxisBean;
import com.norverio.common.data.analysis.YAxisBean;

import java.util.ArrayList;
import java.util.List;

public class ChartMultiDataModel implements Parcelable {
    private XAxisBean xAxis;
    private List<YAxisBean> yAxis;

    public String getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(String totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    private int pileNum;//充电桩数量
    private int pileWay;//充电桩数量方式
    private String totalEnergy;

    private List<TimeStepBean> timeStepList;

    private String hourBegin;

    private String hourEnd;

    private String tip;

    private List<List<String>> peakTimeList;

   private PlantMonthPeakPointListBean peakPointListBean;

    public ChartMultiDataModel() {
    }

    public XAxisBean getxAxis() {
        return xAxis;
    }

    public void setxAxis(XAxisBean xAxis) {
        this.xAxis = xAxis;
    }

    public List<YAxisBean> getyAxis() {
        return yAxis;
    }

    public void setyAxis(List<YAxisBean> yAxis) {
        this.yAxis = yAxis;
    }

    public int getPileNum() {
        return pileNum;
    }

    public void setPileNum(int pileNum) {
        this.pileNum = pileNum;
    }

    public int getPileWay() {
        return pileWay;
    }

    public void setPileWay(int pileWay) {
        this.pileWay = pileWay;
    }

    public List<TimeStepBean> getTimeStepList() {
        return timeStepList;
    }

    public void setTimeStepList(List<TimeStepBean> timeStepList) {
        this.timeStepList = timeStepList;
    }

    public String getHourBegin() {
        return hourBegin;
    }

    public void setHourBegin(String hourBegin) {
        this.hourBegin = hourBegin;
    }

    public String getHourEnd() {
        return hourEnd;
    }

    public void setHourEnd(String hourEnd) {
        this.hourEnd = hourEnd;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<List<String>> getPeakTimeList() {
        return peakTimeList;
    }

    public void setPeakTimeList(List<List<String>> peakTimeList) {
        this.peakTimeList = peakTimeList;
    }

    public PlantMonthPeakPointListBean getPeakPointListBean() {
        return peakPointListBean;
    }

    public void setPeakPointListBean(PlantMonthPeakPointListBean peakPointListBean) {
        this.peakPointListBean = peakPointListBean;
    }

    public EvChargerScheduleBean getEvChargerScheduleBean() {
        return evChargerScheduleBean;
    }

    public void setEvChargerScheduleBean(EvChargerScheduleBean evChargerScheduleBean) {
        this.evChargerScheduleBean = evChargerScheduleBean;
    }

    public SankeyFlowBean getSankeyFlowBean() {
        return sankeyFlowBean;
    }

    public void setSankeyFlowBean(SankeyFlowBean sankeyFlowBean) {
        this.sankeyFlowBean = sankeyFlowBean;
    }

    private EvChargerScheduleBean evChargerScheduleBean;
    private SankeyFlowBean sankeyFlowBean;

    /**
     * Returns 0 because no field holds a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format; adding, removing or moving a write without the
        // same change in the Parcel constructor shifts every later read.
        dest.writeParcelable(this.xAxis, flags);
        dest.writeTypedList(this.yAxis);
        dest.writeInt(this.pileNum);
        dest.writeInt(this.pileWay);
        dest.writeString(this.totalEnergy);
        dest.writeTypedList(this.timeStepList);
        dest.writeString(this.hourBegin);
        dest.writeString(this.hourEnd);
        dest.writeString(this.tip);

        // A list of lists has no built-in typed write, so the outer size goes first and each inner
        // list follows. For two inner lists, the parcel gets 2 and then two string lists. A null
        // outer list is written as size 0.
        if (this.peakTimeList != null) {
            dest.writeInt(peakTimeList.size());
            for (List<String> list : peakTimeList) {
                dest.writeStringList(list);
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeParcelable(this.peakPointListBean, flags);

    }

    /**
     * Reads fields back in the order writeToParcel wrote them; CREATOR calls it to rebuild an
     * instance.
     */
    protected ChartMultiDataModel(Parcel in) {
        // Passes the bean's own class loader so the nested Parcelable class can be resolved while
        // unmarshalling.
        this.xAxis = in.readParcelable(XAxisBean.class.getClassLoader());
        this.yAxis = in.createTypedArrayList(YAxisBean.CREATOR);
        this.pileNum = in.readInt();
        this.pileWay = in.readInt();
        this.totalEnergy = in.readString();
        this.timeStepList = in.createTypedArrayList(TimeStepBean.CREATOR);
        this.hourBegin = in.readString();
        this.hourEnd = in.readString();
        this.tip = in.readString();
        // This is the count written by writeToParcel; 0 covers both an empty list and a null list
        // on the writing side.
        int pepkTimListLen = in.readInt();
        // Always creates a list, so a model whose peakTimeList was null comes back with an empty
        // list rather than null.
        this.peakTimeList = new ArrayList<List<String>>();
        if(pepkTimListLen>0) {
            for (int i = 0; i <pepkTimListLen; i++) {
                List<String> tempList = new ArrayList<>();
                // readStringList fills the supplied list in place, so a fresh list is made for
                // each entry rather than one being reused.
                in.readStringList(tempList);
                peakTimeList.add(tempList);
            }
        }
        this.peakPointListBean = in.readParcelable(PlantMonthPeakPointListBean.class.getClassLoader());

    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * of the requested size filled with nulls.
     */
    public static final Creator<ChartMultiDataModel> CREATOR = new Creator<ChartMultiDataModel>() {
        @Override
        public ChartMultiDataModel createFromParcel(Parcel source) {
            return new ChartMultiDataModel(source);
        }

        @Override
        public ChartMultiDataModel[] newArray(int size) {
            return new ChartMultiDataModel[size];
        }
    };
}
