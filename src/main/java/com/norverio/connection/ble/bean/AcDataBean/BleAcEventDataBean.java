/*
 * Decodes a hex-encoded AC event-log frame into a list of timestamped events. setEventData reads
 * five fixed 40-character records, each a date and time followed by twelve flag bytes, and builds
 * a time string for each record. It then hands that string and the flag offsets to setErrorData.
 * setErrorData expands the flag bytes into one character string and, for each '1', adds an entry
 * named and coded from the LocalUtils.getAcEventDataList entry at that index. dataLists is the
 * working list reused across calls, errorDataLists is what getDataLists returns, and emptyNum
 * counts records without a valid time.
 */
package com.norverio.connection.ble.bean.AcDataBean;

import android.text.TextUtils;

import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BleAcEventDataBean implements Serializable {

    private static final long serialVersionUID = 7247714666043213254L;
    private static final String TAG = "ErrorDataBean";
    /**
     * Result returned by getDataLists. It becomes the same object as dataLists once any event bit
     * is found, and it is set to null when all five records of a frame have no valid time.
     */
    private List<BleErrorDataList> errorDataLists;
    /**
     * Working list reused by every setEventData call. It is cleared at the start of each call, so
     * a list previously returned by getDataLists (the same object) is emptied too.
     */
    private List<BleErrorDataList> dataLists;

    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    /**
     * Number of records in the current frame whose time was blanked. It is reset only at the start
     * of setEventData, so reaching 5 means every record was empty.
     */
    int emptyNum;
    /**
     * Decimal text of the byte at hex characters 4–6 of the last parsed frame. It is stored for
     * getLength and does not bound the parsing.
     */
    private String length;
    int pageNo;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    // pos0..pos12 are consecutive boundaries of the twelve event bytes in data
    private void setErrorData(String data, List<BleErrorDataList> dataLists, String time,int pos0,int pos1,int pos2,int pos3,int pos4,int pos5,int pos6,int pos7,int pos8,int pos9,int pos10,int pos11,int pos12){
        AppLog.d("setErrorData: "+pos0+","+pos1+","+pos2+","+pos3+","+pos4+","+pos5+","+pos6+","+pos7+","+pos8+","+pos9+","+pos10+","+pos11+","+pos12);
        // An empty time marks an unused record, which is only counted and whose flag bytes are
        // never decoded.
        if(TextUtils.isEmpty(time)){
            emptyNum ++;
            // The fifth empty record means the frame held no events, so getDataLists returns null
            // rather than an empty list.
            if(emptyNum == 5){
                errorDataLists = null;
                return;
            }
        }else {
            // Each two-character slice is one flag byte. xx1..xx12 keep frame order, so the first
            // four bytes map to the lowest indexes of the event list.
            String xx1 = LocalUtils.two16ToBinary4String(data.substring(pos0,pos1));
            String xx2 = LocalUtils.two16ToBinary4String(data.substring(pos1,pos2));
            String xx3 = LocalUtils.two16ToBinary4String(data.substring(pos2,pos3));
            String xx4 = LocalUtils.two16ToBinary4String(data.substring(pos3,pos4));
            String xx5 = LocalUtils.two16ToBinary4String(data.substring(pos4,pos5));
            String xx6 = LocalUtils.two16ToBinary4String(data.substring(pos5,pos6));
            String xx7 = LocalUtils.two16ToBinary4String(data.substring(pos6,pos7));
            String xx8 = LocalUtils.two16ToBinary4String(data.substring(pos7,pos8));
            String xx9 = LocalUtils.two16ToBinary4String(data.substring(pos8,pos9));
            String xx10 = LocalUtils.two16ToBinary4String(data.substring(pos9,pos10));
            String xx11 = LocalUtils.two16ToBinary4String(data.substring(pos10,pos11));
            String xx12 = LocalUtils.two16ToBinary4String(data.substring(pos11,pos12));

            String displayData = xx1 +xx2+xx3 +xx4;
            String hostData = xx5 +xx6+xx7+xx8;
            String slaveData = xx9 +xx10+xx11+xx12;
            AppLog.d("==>>displayData:"+displayData +";hostData:"+hostData +";slaveData:"+slaveData);
            // The bit characters are indexed in one run, and position i picks entry i of the AC
            // event list. If that list is shorter than the string, get(i) throws and
            // setEventData's catch ends parsing.
            char[] chard = (displayData+hostData+slaveData).toCharArray();

            List<DataBean> acEventDataList = LocalUtils.getAcEventDataList();
            for (int i = 0; i < chard.length; i++) {
                // Only '1' characters produce an entry, and every entry from one record shares
                // that record's time string.
                if ("1".equals(String.valueOf(chard[i]))){
                    BleErrorDataList errorDataList = new BleErrorDataList();
                    errorDataList.setErrName(acEventDataList.get(i).getName());
                    errorDataList.setErrCode(acEventDataList.get(i).getValue());
                    errorDataList.setErrorTime(time);
                    dataLists.add(errorDataList);
                    // errorDataLists is set to the working list here, so it only becomes non-null
                    // once a record has at least one event bit.
                    setDataLists(dataLists);
                }
            }
        }
    }

    /**
     * Record k (0 to 4) starts at hex offset 6 + 40k: four characters of year, then two each for
     * month, day, hour, minute and second, one unread byte at 20 + 40k, and twelve flag bytes from
     * 22 + 40k to 46 + 40k. Any exception, such as one from a frame shorter than 206 characters,
     * is printed and stops parsing, and the events from earlier records stay in the list.
     */
    public void setEventData(String data) {
        try {
            // Reset first so that empty records from a previous frame cannot bring the count to 5
            // early.
            emptyNum = 0;
            length = LocalUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d(TAG,"data="+data+",length="+length);
            if (dataLists == null){
                dataLists =new ArrayList<>();
            }
            dataLists.clear();
            String time1 = "";
            String yearStr1 = LocalUtils.unit16TO10_int(data.substring(6,10));
            String monthStr1 = LocalUtils.unit16TO10Add0(data.substring(10, 12));
            String dayStr1 = LocalUtils.unit16TO10Add0(data.substring(12, 14));
            String hStr1 = LocalUtils.unit16TO10Add0(data.substring(14, 16));
            String miStr1 = LocalUtils.unit16TO10Add0(data.substring(16, 18));
            String sStr1 = LocalUtils.unit16TO10Add0(data.substring(18, 20));
            time1 = yearStr1 + "-" + monthStr1 + "-" + dayStr1 + " " + hStr1 + ":" + miStr1 + ":" + sStr1;
            // A year of 65535 (both bytes all ones) or a month or day of 255 or 00 marks the
            // record as unset. The time is blanked so that setErrorData counts the record instead
            // of decoding it.
            if (yearStr1.equals("65535") || monthStr1.equals("255") || dayStr1.equals("255") || monthStr1.equals("00") || dayStr1.equals("00")){
                time1 = "";
            }
            String value1 = data.substring(22, 46);
            // Offsets 22 to 46 in steps of two are the first record's twelve flag bytes. The byte
            // at 20–22 between the time and the flags is not read.
            setErrorData(data, dataLists, time1,22,24,26,28,30,32,34,36,38,40,42,44,46);

            String time2 = "";
            String yearStr2 = LocalUtils.unit16TO10_int(data.substring(46,50));
            String monthStr2 = LocalUtils.unit16TO10Add0(data.substring(50, 52));
            String dayStr2 = LocalUtils.unit16TO10Add0(data.substring(52, 54));
            String hStr2 = LocalUtils.unit16TO10Add0(data.substring(54, 56));
            String miStr2 = LocalUtils.unit16TO10Add0(data.substring(56, 58));
            String sStr2 = LocalUtils.unit16TO10Add0(data.substring(58, 60));
            time2 = yearStr2 + "-" + monthStr2 + "-" + dayStr2 + " " + hStr2 + ":" + miStr2 + ":" + sStr2;
            if (yearStr2.equals("65535") || monthStr2.equals("255") || dayStr2.equals("255") || monthStr2.equals("00") || dayStr2.equals("00")){
                time2 = "";
            }
            String value2 = data.substring(62, 86);
            // The second record uses the same layout shifted by 40 characters, with the time at
            // 46–60 and the flags at 62–86.
            setErrorData(data, dataLists, time2,62,64,66,68,70,72,74,76,78,80,82,84,86);

            String time3 = "";
            String yearStr3 = LocalUtils.unit16TO10_int(data.substring(86,90));
            String monthStr3 = LocalUtils.unit16TO10Add0(data.substring(90, 92));
            String dayStr3 = LocalUtils.unit16TO10Add0(data.substring(92, 94));
            String hStr3 = LocalUtils.unit16TO10Add0(data.substring(94, 96));
            String miStr3 = LocalUtils.unit16TO10Add0(data.substring(96, 98));
            String sStr3 = LocalUtils.unit16TO10Add0(data.substring(98, 100));
            time3 = yearStr3 + "-" + monthStr3 + "-" + dayStr3 + " " + hStr3 + ":" + miStr3 + ":" + sStr3;
            String value3 = data.substring(102, 126);
            if (yearStr3.equals("65535") || monthStr3.equals("255") || dayStr3.equals("255") || monthStr3.equals("00") || dayStr3.equals("00")){
                time3 = "";
            }
            setErrorData(data, dataLists, time3,102,104,106,108,110,112,114,116,118,120,122,124,126);

            String time4 = "";
            String yearStr4 = LocalUtils.unit16TO10_int(data.substring(126,130));
            String monthStr4 = LocalUtils.unit16TO10Add0(data.substring(130, 132));
            String dayStr4 = LocalUtils.unit16TO10Add0(data.substring(132, 134));
            String hStr4 = LocalUtils.unit16TO10Add0(data.substring(134, 136));
            String miStr4 = LocalUtils.unit16TO10Add0(data.substring(136, 138));
            String sStr4 = LocalUtils.unit16TO10Add0(data.substring(138, 140));
            time4 = yearStr4 + "-" + monthStr4 + "-" + dayStr4 + " " + hStr4 + ":" + miStr4 + ":" + sStr4;
            String value4 = data.substring(142, 166);
            if (yearStr4.equals("65535") || monthStr4.equals("255") || dayStr4.equals("255") || monthStr4.equals("00") || dayStr4.equals("00")){
                time4 = "";
            }
            setErrorData(data, dataLists, time4,142,144,146,148,150,152,154,156,158,160,162,164,166);

            String time5 = "";
            String yearStr5 = LocalUtils.unit16TO10_int(data.substring(166,170));
            String monthStr5 = LocalUtils.unit16TO10Add0(data.substring(170, 172));
            String dayStr5 = LocalUtils.unit16TO10Add0(data.substring(172, 174));
            String hStr5 = LocalUtils.unit16TO10Add0(data.substring(174, 176));
            String miStr5 = LocalUtils.unit16TO10Add0(data.substring(176, 178));
            String sStr5 = LocalUtils.unit16TO10Add0(data.substring(178, 180));
            time5 = yearStr5 + "-" + monthStr5 + "-" + dayStr5 + " " + hStr5 + ":" + miStr5 + ":" + sStr5;
            String value5 = data.substring(182, 206);

            if (yearStr5.equals("65535") || monthStr5.equals("255") || dayStr5.equals("255") || monthStr5.equals("00") || dayStr5.equals("00")){
                time5 = "";
            }
            setErrorData(data, dataLists, time5,182,184,186,188,190,192,194,196,198,200,202,204,206);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    /**
     * Returns errorDataLists, not the dataLists field. It is null until some record yields an
     * event, and null again after a frame whose five records are all empty.
     */
    public List<BleErrorDataList> getDataLists() {
        return errorDataLists;
    }

    public void setDataLists(List<BleErrorDataList> dataLists) {
        this.errorDataLists = dataLists;
    }
}
