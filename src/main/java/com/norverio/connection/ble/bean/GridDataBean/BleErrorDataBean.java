/*
 * Decodes a hex-encoded grid error-log frame of five records into timestamped error entries.
 * parseData loops over the records, builds each record's time string and calls setErrorData with
 * that record's twelve flag bytes. setErrorData expands those bytes into one bit string and adds
 * an entry for every '1', looking up names and codes in an event table chosen by device type.
 * errorDataLists serves both as the working list and as the result, and emptyNum counts
 * consecutive records without a valid time.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import android.text.TextUtils;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BleErrorDataBean implements Serializable {
    private static final long serialVersionUID = 7247714666043213254L;
    private static final String TAG = "ErrorDataBean";

    private List<BleErrorDataList> errorDataLists;

    public int getEmptyNum() {
        return emptyNum;
    }

    /**
     * Counts consecutive empty records and is set to 0 at each valid record, so it reaches 5 only
     * when all five records are empty.
     */
    private int emptyNum;

    /**
     * Event table that is reloaded for each valid record and selected by the current device type.
     */
    private List<DataBean> gridEventDataList;

    /**
     * Record i starts at hex offset 6 + 40i: four characters of year, then two each for month,
     * day, hour, minute and second, and twelve flag bytes from 22 + 40i. For i = 1, the year is at
     * 46–50 and the flags at 62–86. An exception, for example from a frame shorter than 206
     * characters, is printed and stops parsing, and the entries already added are kept.
     */
    public void parseData(String data) {
        try {
            emptyNum = 0;
            // The list is reused across frames and cleared before decoding. It may be null after a
            // frame with no valid records, so it is created again just below.
            if (errorDataLists != null && !errorDataLists.isEmpty()){
                errorDataLists.clear();
            }
            String length = LocalUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("length=" + length +",data="+data);
            if (errorDataLists == null){
                errorDataLists =new ArrayList<>();
            }
            for (int i = 0; i < 5; i++) {
                int yearStart = 6 + (i * 40);
                int yearEnd = yearStart + 4;
                String yearStr = LocalUtils.unit16TO10_int(data.substring(yearStart, yearEnd));//年
                int monthStart = yearEnd;
                int monthEnd = monthStart + 2;
                String monthStr = LocalUtils.unit16TO10Add0(data.substring(monthStart, monthEnd));//月
                int dayStart = monthEnd;
                int dayEnd = dayStart + 2;
                String dayStr = LocalUtils.unit16TO10Add0(data.substring(dayStart, dayEnd));//日
                int hStart = dayEnd;
                int hEnd = hStart + 2;
                String hStr = LocalUtils.unit16TO10Add0(data.substring(hStart, hEnd));//时
                int miStart = hEnd;
                int miEnd = miStart + 2;
                String miStr = LocalUtils.unit16TO10Add0(data.substring(miStart, miEnd));//分
                int sStart = miEnd;
                int sEnd = sStart + 2;
                String sStr = LocalUtils.unit16TO10Add0(data.substring(sStart, sEnd));//秒
                String type = LocalUtils.unit16TO10_int(data.substring(20, 22));//类型
                String time = yearStr + "-" + monthStr + "-" + dayStr + " " + hStr + ":" + miStr + ":" + sStr;
                AppLog.d("TAG","time="+time);
                // A year of 65535 or a month or day of 255 or 00 marks the record as unused. The
                // blanked time sends it to the empty count in setErrorData.
                if (yearStr.equals("65535") || monthStr.equals("255") || dayStr.equals("255") || monthStr.equals("00") || dayStr.equals("00")){
                    time = "";
                }
                int errorStart = 22 + (i * 40);
                setErrorData(data, errorDataLists,time,errorStart,errorStart + 2,errorStart + 4,errorStart + 6,
                        errorStart + 8,errorStart + 10,errorStart + 12,errorStart + 14,errorStart + 16,
                        errorStart + 18,errorStart + 20,errorStart + 22,errorStart + 24);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // pos0..pos12 are consecutive boundaries of the twelve error bytes in data
    private void setErrorData(String data, List<BleErrorDataList> dataLists, String time,int pos0,int pos1,int pos2,int pos3,int pos4,int pos5,int pos6,int pos7,int pos8,int pos9,int pos10,int pos11,int pos12){
        AppLog.d("setErrorData: "+pos0+","+pos1+","+pos2+","+pos3+","+pos4+","+pos5+","+pos6+","+pos7+","+pos8+","+pos9+","+pos10+","+pos11+","+pos12);
        AppLog.d("ErrorDataBean","time="+time);
        if (TextUtils.isEmpty(time)){
            emptyNum++;
            AppLog.d("ErrorDataBean","emptyNum="+emptyNum);
            // Five empty records in a row leave getDataLists returning null instead of an empty
            // list.
            if (emptyNum == 5){
                errorDataLists=null;
                return;
            }

        }else {
            emptyNum = 0;
            String displayData = LocalUtils.toBinary8String(data.substring(pos0, pos1))+LocalUtils.toBinary8String(data.substring(pos1, pos2))+
                    LocalUtils.toBinary8String(data.substring(pos2, pos3))+LocalUtils.toBinary8String(data.substring(pos3, pos4));
            String hostData = LocalUtils.toBinary8String(data.substring(pos4, pos5))+LocalUtils.toBinary8String(data.substring(pos5, pos6))+
                    LocalUtils.toBinary8String(data.substring(pos6, pos7))+LocalUtils.toBinary8String(data.substring(pos7, pos8));
            String slaveData = LocalUtils.toBinary8String(data.substring(pos8, pos9))+LocalUtils.toBinary8String(data.substring(pos9, pos10))+
                    LocalUtils.toBinary8String(data.substring(pos10, pos11))+LocalUtils.toBinary8String(data.substring(pos11, pos12));
            // Bit position i indexes entry i of the selected table. A table shorter than the bit
            // string makes get throw, which ends the parse in parseData's catch.
            char[] chard3 = (displayData+hostData+slaveData).toCharArray();

            // R6 and C6 machines use their own table. Otherwise the flag passed to
            // getGridEventDataList is true only for an R5 machine whose grid device type checks as
            // single phase.
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                gridEventDataList = LocalUtils.getGridR6EventDataList();
            } else {
                gridEventDataList = LocalUtils.getGridEventDataList(DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE
                        && DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType()) == LocalConstants.SINGLE_PHASE_DEVICE);
            }
            for (int i = 0; i < chard3.length; i++) {
                if ("1".equals(String.valueOf(chard3[i]))){
                    BleErrorDataList errorDataList = new BleErrorDataList();
                    errorDataList.setErrName(gridEventDataList.get(i).getName());
                    errorDataList.setErrCode(gridEventDataList.get(i).getValue());
                    errorDataList.setErrorTime(time);
                    dataLists.add(errorDataList);
                    // Assigns the same list object back, so the result stays errorDataLists
                    // itself.
                    setDataLists(dataLists);
                }
            }
        }
    }

    public List<BleErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<BleErrorDataList> dataLists) {
        this.errorDataLists = dataLists;
    }
}
