/*
 * Decodes hex-string frames received over BLE into lists of BleErrorDataList entries, each holding
 * a name, a code and a time string taken from LocalUtils lookup tables indexed by bit position.
 * setEventData reads five fixed-offset records, each a timestamp followed by twelve hex pairs.
 * parseErrorData turns those pairs into one bit string and emits a table entry for each '1'. The
 * other setters test a numeric bitmask from its highest bit down and stamp entries with realTime,
 * so setRealTime must run first or the stamp stays "". curErrorCount and inverterErrorCount cap
 * how many records setErrorData accepts across calls until resetErrorCount is called.
 */
package com.norverio.connection.ble.bean.StoreDataBean;

import android.text.TextUtils;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 存储事件信息数据解析
 */
public class BleStoreEventDataBean implements Serializable {
    private static final long serialVersionUID = 7247714666043213254L;
    private static final String TAG = "ErrorDataBean";
    /**
     * Only written through setPageNo; nothing in this class reads it.
     */
    int pageNo;
    /**
     * Count of records in the latest setEventData call whose timestamp failed validation;
     * setEventData zeroes it at its start, so it only reflects that call.
     */
    int emptyNum;
    /**
     * Decimal string of the single byte at hex chars 4-6 of the last setEventData frame; it is
     * stored and logged but not used to bound the parsing.
     */
    private String length;
    /**
     * Overwritten by every parseErrorData call with the table for the current device type, so its
     * contents depend on the last frame parsed.
     */
    private List<DataBean> eventDataList;
    /**
     * Timestamp stamped on entries from the bitmask methods and setInverterRealTimeErrorData;
     * stays "" until setRealTime runs.
     */
    private String realTime = "";
    /**
     * Records accepted by setErrorData since the last resetErrorCount; it is never reset
     * automatically, so it carries over between setEventData calls.
     */
    private int curErrorCount;
    /**
     * Upper limit for curErrorCount. With the default 0, isOverErrorCount is true at once and
     * setErrorData records nothing.
     */
    private int inverterErrorCount;


    public void setPageNo(int page) {
        this.pageNo = page;
    }

    public int getEmptyNum() {
        return emptyNum;
    }
    public void setEmptyNum(int num) {
        this.emptyNum = num;
    }

    /**
     * The thirteen indexes are consecutive slice boundaries: i1..i13 bound twelve two-character
     * hex slices, grouped four at a time.
     */
    private void setErrorData(String hexResult, List<BleErrorDataList> errorList, String errorTime, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12, int i13) {
        AppLog.d("setErrorData: " + i1 + "," + i2 + "," + i3 + "," + i4 + "," + i5 + "," + i6 + "," + i7 + "," + i8 + "," +
                i9 + "," + i10 + "," + i11 + "," + i12 + "," + i13);
        // The cap is checked before the increment, so with inverterErrorCount 3 the first three
        // records pass and the fourth and fifth are dropped; a later frame is also dropped unless
        // resetErrorCount runs first.
        if (isOverErrorCount()) return;
        // A record with an empty time still uses one slot of the cap, even though it produces no
        // entries.
        curErrorCount++;
        if (TextUtils.isEmpty(errorTime)) {
            // No entries are produced for this record; only the emptyNum counter records that it
            // was skipped.
            emptyNum++;
        } else {
            parseErrorData(hexResult, errorList, errorTime, i1, i2, i3, i4, i5, i6, i7, i8, i9, i10, i11, i12, i13);
        }
    }

    private void parseErrorData(String
                                        hexResult, List<BleErrorDataList> errorList, String errorTime, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12, int i13) {
        // Each slice is passed to two16ToBinary4String, and the results are joined in slice order,
        // so a bit's position in the combined string decides which table row it maps to.
        String a1 = LocalUtils.two16ToBinary4String(hexResult.substring(i1, i2));
        String a2 = LocalUtils.two16ToBinary4String(hexResult.substring(i2, i3));
        String a3 = LocalUtils.two16ToBinary4String(hexResult.substring(i3, i4));
        String a4 = LocalUtils.two16ToBinary4String(hexResult.substring(i4, i5));

        String b1 = LocalUtils.two16ToBinary4String(hexResult.substring(i5, i6));
        String b2 = LocalUtils.two16ToBinary4String(hexResult.substring(i6, i7));
        String b3 = LocalUtils.two16ToBinary4String(hexResult.substring(i7, i8));
        String b4 = LocalUtils.two16ToBinary4String(hexResult.substring(i8, i9));

        String c1 = LocalUtils.two16ToBinary4String(hexResult.substring(i9, i10));
        String c2 = LocalUtils.two16ToBinary4String(hexResult.substring(i10, i11));
        String c3 = LocalUtils.two16ToBinary4String(hexResult.substring(i11, i12));
        String c4 = LocalUtils.two16ToBinary4String(hexResult.substring(i12, i13));

        String displayData = a1 + a2 + a3 + a4;
        String hostData = b1 + b2 + b3 + b4;
        String slaveData = c1 + c2 + c3 + c4;
        AppLog.d("==>>displayData:" + displayData + ";hostData:" + hostData + ";slaveData:" + slaveData);
        // Order matters: the display bits come first, then host, then slave, and index 0 of the
        // event table matches the first display bit. Reordering these concatenations would shift
        // every mapping.
        String binary = displayData + hostData + slaveData;
        char[] be = binary.toCharArray();//转为字符数组


        //初始化数据
        if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                eventDataList = LocalUtils.getCh2EventDataList();
            } else if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                eventDataList = LocalUtils.getCM1EventDataList();
            } else if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                eventDataList = LocalUtils.getStoreUsEventDataList();
            } else {
                eventDataList = LocalUtils.getStoreH2EventDataList(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            }
        } else {
            eventDataList = LocalUtils.getStoreH1EventDataList();
        }
        // The table must have a row for each '1' position in the bit string, or get throws
        // IndexOutOfBoundsException. setEventData catches that, but setInverterRealTimeErrorData
        // lets it reach its caller.
        for (int i = 0; i < be.length; i++) {
            // Any character other than '1' is treated as an unset bit.
            if ("1".equals(String.valueOf(be[i]))) {
                // Rows with an empty value are placeholders for reserved bits, so a set bit there
                // produces no entry.
                if (!TextUtils.isEmpty(eventDataList.get(i).getValue())) {
                    BleErrorDataList datalist = new BleErrorDataList();
                    datalist.setErrName(eventDataList.get(i).getName());
                    datalist.setErrCode(eventDataList.get(i).getValue());
                    datalist.setErrorTime(errorTime);
                    errorList.add(datalist);
                }
            }
        }
    }

    /**
     * Frame layout in hex characters: the length byte is at 4-6, and five 40-character records
     * start at 6, 46, 86, 126 and 166. Each record holds a 14-character timestamp, 2 unused
     * characters, then 24 characters (twelve pairs) of flag data, so the frame needs at least 206
     * characters to parse fully.
     */
    public List<BleErrorDataList> setEventData(String hexResult) {
        List<BleErrorDataList> errorList = new ArrayList<BleErrorDataList>();
        try {
            // The first four characters of the frame are skipped without being read.
            int dataIndex = 4;
            emptyNum = 0;
            // Two hex characters, that is one byte, form the length value.
            length = LocalUtils.unit16TO10_int(hexResult.substring(dataIndex, dataIndex + 2)); //从dataIndex位置开始截取两位
            AppLog.d(TAG, "data=" + hexResult);
            AppLog.d(TAG, "length=" + length);
            dataIndex = 6;
            // Timestamp layout: year in 4 hex characters (10 for this record), then month, day,
            // hour, minute and second in 2 characters each, ending at character 20.
            String y1 = LocalUtils.unit16TO10_int(hexResult.substring(dataIndex, dataIndex + 4));
            String monty1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 4, dataIndex + 6));
            String d1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 6, dataIndex + 8));
            String h1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 8, dataIndex + 10));
            String f1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 10, dataIndex + 12));
            String s1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 12, dataIndex + 14));

            String sTime1 = y1 + "-" + monty1 + "-" + d1 + " " + h1 + ":" + f1 + ":" + s1;
            // If validation fails, the record is kept but its time is blanked, and setErrorData
            // then counts it in emptyNum instead of parsing its flags.
            if (!isValidTime(y1, monty1, d1, h1, f1, s1)) {
                sTime1 = "";
            }
            AppLog.d(TAG, "time1=" + sTime1);
            // With stepIndex 2 and a start of 22, the slices are 22-24, 24-26, ... 44-46. That
            // ends exactly where the second record starts at 46.
            int stepIndex = 2;
            //从dataIndex位置开始分割字符串，每两个字符一个元素
            dataIndex = 22;
            setErrorData(hexResult, errorList, sTime1,
                    dataIndex, dataIndex + stepIndex,
                    dataIndex + stepIndex * 2, dataIndex + stepIndex * 3,
                    dataIndex + stepIndex * 4, dataIndex + stepIndex * 5,
                    dataIndex + stepIndex * 6, dataIndex + stepIndex * 7,
                    dataIndex + stepIndex * 8, dataIndex + stepIndex * 9,
                    dataIndex + stepIndex * 10, dataIndex + stepIndex * 11,
                    dataIndex + stepIndex * 12);

            // Second record: timestamp at 46-60, flags at 62-86.
            dataIndex = 46;
            String y2 = LocalUtils.unit16TO10_int(hexResult.substring(dataIndex, dataIndex + 4));
            String mont2 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 4, dataIndex + 6));
            String d2 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 6, dataIndex + 8));
            String h2 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 8, dataIndex + 10));
            String f2 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 10, dataIndex + 12));
            String s2 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 12, dataIndex + 14));

            String sTime2 = y2 + "-" + mont2 + "-" + d2 + " " + h2 + ":" + f2 + ":" + s2;

            if (!isValidTime(y2, mont2, d2, h2, f2, s2)) {
                sTime2 = "";
            }
            setErrorData(hexResult, errorList, sTime2,
                    dataIndex + 16, dataIndex + 18,
                    dataIndex + 20, dataIndex + 22,
                    dataIndex + 24, dataIndex + 26,
                    dataIndex + 28, dataIndex + 30,
                    dataIndex + 32, dataIndex + 34,
                    dataIndex + 36, dataIndex + 38,
                    dataIndex + 40);

            // Third record: timestamp at 86-100, flags at 102-126.
            dataIndex = 86;
            String y3 = LocalUtils.unit16TO10_int(hexResult.substring(dataIndex, dataIndex + 4));
            String mont3 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 4, dataIndex + 6));
            String d3 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 6, dataIndex + 8));
            String h3 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 8, dataIndex + 10));
            String f3 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 10, dataIndex + 12));
            String s3 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 12, dataIndex + 14));

            String sTime3 = y3 + "-" + mont3 + "-" + d3 + " " + h3 + ":" + f3 + ":" + s3;
            if (!isValidTime(y3, mont3, d3, h3, f3, s3)) {
                sTime3 = "";
            }
            setErrorData(hexResult, errorList, sTime3,
                    dataIndex + 16, dataIndex + 18,
                    dataIndex + 20, dataIndex + 22,
                    dataIndex + 24, dataIndex + 26,
                    dataIndex + 28, dataIndex + 30,
                    dataIndex + 32, dataIndex + 34,
                    dataIndex + 36, dataIndex + 38,
                    dataIndex + 40);

            // Fourth record: timestamp at 126-140, flags at 142-166.
            dataIndex = 126;
            String y4 = LocalUtils.unit16TO10_int(hexResult.substring(dataIndex, dataIndex + 4));
            String mont4 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 4, dataIndex + 6));
            String d4 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 6, dataIndex + 8));
            String h4 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 8, dataIndex + 10));
            String f4 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 10, dataIndex + 12));
            String s4 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 12, dataIndex + 14));

            String sTime4 = y4 + "-" + mont4 + "-" + d4 + " " + h4 + ":" + f4 + ":" + s4;
            if (!isValidTime(y4, mont4, d4, h4, f4, s4)) {
                sTime4 = "";
            }
            setErrorData(hexResult, errorList, sTime4,
                    dataIndex + 16, dataIndex + 18,
                    dataIndex + 20, dataIndex + 22,
                    dataIndex + 24, dataIndex + 26,
                    dataIndex + 28, dataIndex + 30,
                    dataIndex + 32, dataIndex + 34,
                    dataIndex + 36, dataIndex + 38,
                    dataIndex + 40);

            // Fifth record: timestamp at 166-180, flags at 182-206.
            dataIndex = 166;
            String y5 = LocalUtils.unit16TO10_int(hexResult.substring(dataIndex, dataIndex + 4));
            String mont5 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 4, dataIndex + 6));
            String d5 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 6, dataIndex + 8));
            String h5 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 8, dataIndex + 10));
            String f5 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 10, dataIndex + 12));
            String s5 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 12, dataIndex + 14));

            String sTime5 = y5 + "-" + mont5 + "-" + d5 + " " + h5 + ":" + f5 + ":" + s5;

            if (!isValidTime(y5, mont5, d5, h5, f5, s5)) {
                sTime5 = "";
            }
            setErrorData(hexResult, errorList, sTime5,
                    dataIndex + 16, dataIndex + 18,
                    dataIndex + 20, dataIndex + 22,
                    dataIndex + 24, dataIndex + 26,
                    dataIndex + 28, dataIndex + 30,
                    dataIndex + 32, dataIndex + 34,
                    dataIndex + 36, dataIndex + 38,
                    dataIndex + 40);
        } catch (Exception e) {
            // Any failure, such as a short frame causing StringIndexOutOfBoundsException or a
            // non-numeric time part causing NumberFormatException, stops parsing at that point.
            // The entries gathered from earlier records are still returned.
            e.printStackTrace();
        }
        return errorList;
    }

    // 判断时间各字段是否在有效范围内（年份在1到2300之间）
    public static boolean isValidTime(String year, String month, String day, String hours, String minutes, String seconds) {
        // Integer.parseInt throws NumberFormatException on a non-numeric part; this method does
        // not catch it, so the caller receives it.
        int y = Integer.parseInt(year);
        if (y > 2300 || y <= 0) return false;
        int m = Integer.parseInt(month);
        if (m <= 0 || m > 12) return false;
        int d = Integer.parseInt(day);
        // The checks are range-only: day 31 passes for every month, and hour 24, minute 60 and
        // second 60 are accepted. For example 2024-02-31 24:60:60 passes, while month 13 or year 0
        // fails.
        if (d <= 0 || d > 31) return false;
        int h = Integer.parseInt(hours);
        if (h < 0 || h > 24) return false;
        int min = Integer.parseInt(minutes);
        if (min < 0 || min > 60) return false;
        int s = Integer.parseInt(seconds);
        if (s < 0 || s > 60) return false;
        return true;
    }

    /**
     * Used for BMS frames, with the timestamp at the same offsets as setRealTime. The time string
     * is not checked by isValidTime; it is blanked by its own sentinel tests.
     */
    public List<BleErrorDataList> setBmsErrorData(String hexResult, boolean bmsFlag) {
        int dataIndex = 6;
        String y1 = LocalUtils.unit16TO10_int(hexResult.substring(dataIndex, dataIndex + 4));
        String mont1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 4, dataIndex + 6));
        String d1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 6, dataIndex + 8));
        String h1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 8, dataIndex + 10));
        String f1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 10, dataIndex + 12));
        String s1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 12, dataIndex + 14));
        String sTime = y1 + "-" + mont1 + "-" + d1 + " " + h1 + ":" + f1 + ":" + s1;
        // The time is blanked when the year is 65535 or the month or day is 255, which correspond
        // to all-ones fields. It is also blanked when the month or day equals the string "00".
        if ("65535".equals(y1) || "255".equals(mont1) || "255".equals(d1) || "00".equals(mont1) || "00".equals(d1)) {
            sTime = "";
        }
        long decodeInt;
        // bmsFlag selects which 8-hex-character (32-bit) word to decode: characters 50-58 or
        // 58-66.
        if (bmsFlag) {
            // Long.parseLong holds the full unsigned 32-bit range. For example "FFFFFFFF" gives
            // 4294967295, which Integer.parseInt would reject.
            decodeInt = Long.parseLong(hexResult.substring(50, 58), 16);
        } else {
            decodeInt = Long.parseLong(hexResult.substring(58, 66), 16);
        }
        return setBmsErrorData(decodeInt, sTime);
    }

    /**
     * Bit i maps to row i of the BMS table, and only bits 31..0 are tested. For example binaryData
     * 0x5 yields rows 2 then 0, since the loop runs from the high bit down. Rows with an empty
     * value are still emitted here.
     */
    public List<BleErrorDataList> setBmsErrorData(long binaryData, String sTime) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> h2BmsEventDataList = LocalUtils.getH2BmsEventDataList(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        for (int i = 31; i >= 0; i--) {
            long bit = 1L << i;
            // The bit is set when masking keeps it unchanged; this comparison is equivalent to a
            // nonzero test for a single-bit mask.
            if (bit == (binaryData & bit)) {
                BleErrorDataList datalist = new BleErrorDataList();
                datalist.setErrName(h2BmsEventDataList.get(i).getName());
                datalist.setErrCode(h2BmsEventDataList.get(i).getValue());
                datalist.setErrorTime(sTime);
                errorList.add(datalist);
            }
        }
        return errorList;
    }

    /**
     * Same 32-bit scan as the BMS variant, but rows with an empty value are skipped. The caller
     * supplies the time instead of realTime being used.
     */
    public List<BleErrorDataList> setClusterErrorData(long binaryData, String sTime) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> clusterEventDataList = LocalUtils.getClusterEventDataList();
        for (int i = 31; i >= 0; i--) {
            long bit = 1L << i;
            if (bit == (binaryData & bit)) {
                if (!TextUtils.isEmpty(clusterEventDataList.get(i).getValue())) {
                    BleErrorDataList datalist = new BleErrorDataList();
                    datalist.setErrName(clusterEventDataList.get(i).getName());
                    datalist.setErrCode(clusterEventDataList.get(i).getValue());
                    datalist.setErrorTime(sTime);
                    errorList.add(datalist);
                }

            }
        }
        return errorList;
    }

    /**
     * Maps the low 32 bits of a DC-DC battery alarm word to table rows, highest bit first. Every
     * entry gets the current realTime.
     */
    public List<BleErrorDataList> setDCDCBatteryErrorData(long binaryData) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> dcdcBatteryAlarmInfoList = LocalUtils.getDCDCBatteryAlarmInfoList();
        for (int i = 31; i >= 0; i--) {
            long bit = 1L << i;
            if (bit == (binaryData & bit)) {
                BleErrorDataList datalist = new BleErrorDataList();
                datalist.setErrName(dcdcBatteryAlarmInfoList.get(i).getName());
                datalist.setErrCode(dcdcBatteryAlarmInfoList.get(i).getValue());
                datalist.setErrorTime(realTime);
                errorList.add(datalist);
            }
        }
        return errorList;
    }

    /**
     * Same 32-bit scan against the DC-DC bus alarm table, stamped with realTime.
     */
    public List<BleErrorDataList> setDCDCBusErrorData(long binaryData) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> dcdcBusAlarmInfoList = LocalUtils.getDCDCBusAlarmInfoList();
        for (int i = 31; i >= 0; i--) {
            long bit = 1L << i;
            if (bit == (binaryData & bit)) {
                BleErrorDataList datalist = new BleErrorDataList();
                datalist.setErrName(dcdcBusAlarmInfoList.get(i).getName());
                datalist.setErrCode(dcdcBusAlarmInfoList.get(i).getValue());
                datalist.setErrorTime(realTime);
                errorList.add(datalist);
            }
        }
        return errorList;
    }


    /**
     * Same 32-bit scan against the DC-DC temperature and fan alarm table, stamped with realTime.
     */
    public List<BleErrorDataList> setDCDCTempFanErrorData(long binaryData) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> dcdcTempFanAlarmInfoList = LocalUtils.getDCDCTempFanAlarmInfoList();
        for (int i = 31; i >= 0; i--) {
            long bit = 1L << i;
            if (bit == (binaryData & bit)) {
                BleErrorDataList datalist = new BleErrorDataList();
                datalist.setErrName(dcdcTempFanAlarmInfoList.get(i).getName());
                datalist.setErrCode(dcdcTempFanAlarmInfoList.get(i).getValue());
                datalist.setErrorTime(realTime);
                errorList.add(datalist);
            }
        }
        return errorList;
    }

    /**
     * Same 32-bit scan against the DC-DC communication alarm table, stamped with realTime.
     */
    public List<BleErrorDataList> setDCDCCommunicationErrorData(long binaryData) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> dcdcCommunicationAlarmInfoList = LocalUtils.getDCDCCommunicationAlarmInfoList();
        for (int i = 31; i >= 0; i--) {
            long bit = 1L << i;
            if (bit == (binaryData & bit)) {
                BleErrorDataList datalist = new BleErrorDataList();
                datalist.setErrName(dcdcCommunicationAlarmInfoList.get(i).getName());
                datalist.setErrCode(dcdcCommunicationAlarmInfoList.get(i).getValue());
                datalist.setErrorTime(realTime);
                errorList.add(datalist);
            }
        }
        return errorList;
    }

    /**
     * Selector values for setCm2ErrorData, each naming one LocalUtils table; any other value
     * yields an empty list.
     */
    public static final int TYPE_CM2_STATUS_1 = 1;
    public static final int TYPE_CM2_STATUS_2 = 2;
    public static final int TYPE_CM2_STATUS_3 = 3;
    public static final int TYPE_CM2_STATUS_4 = 4;
    public static final int TYPE_CM2_STATUS_5 = 5;
    public static final int TYPE_CM2_FAN_1 = 6;
    public static final int TYPE_CM2_FAN_2 = 7;
    public static final int TYPE_CM2_FIRE_FIGHTING = 8;
    public static final int TYPE_CM2_FIRE_FIGHTING_2 = 9;
    public static final int TYPE_CM2_LCI_ERROR = 10;

    /**
     * Only 16 bits (15..0) are tested, so each selected table needs rows only up to index 15, and
     * bits above 15 are ignored.
     */
    public List<BleErrorDataList> setCm2ErrorData(long binaryData, int type) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> list = null;
        if (TYPE_CM2_STATUS_1 == type) {
            list = LocalUtils.getCm2StatusEventList1();
        } else if (TYPE_CM2_STATUS_2 == type) {
            list = LocalUtils.getCm2StatusEventList2();
        } else if (TYPE_CM2_STATUS_3 == type) {
            list = LocalUtils.getCm2StatusEventList3();
        } else if (TYPE_CM2_STATUS_4 == type) {
            list = LocalUtils.getCm2StatusEventList4();
        } else if (TYPE_CM2_STATUS_5 == type) {
            list = LocalUtils.getCm2StatusEventList5();
        } else if (TYPE_CM2_FAN_1 == type) {
            list = LocalUtils.getCm2FanEventList1();
        } else if (TYPE_CM2_FAN_2 == type) {
            list = LocalUtils.getCm2FanEventList2();
        } else if (TYPE_CM2_FIRE_FIGHTING == type) {
            list = LocalUtils.getCm2FirefightingEventList();
        } else if (TYPE_CM2_FIRE_FIGHTING_2 == type) {
            list = LocalUtils.getCm2FirefightingEventList2();
        } else if (TYPE_CM2_LCI_ERROR == type) {
            list = LocalUtils.getCm2LciEventList2();
        }

        // An unrecognised type leaves list null, and the method returns an empty list instead of
        // scanning.
        if (list != null) {
            for (int i = 15; i >= 0; i--) {
                long bit = 1L << i;
                if (bit == (binaryData & bit)) {
                    // As in the cluster method, rows with an empty value are reserved bits and
                    // produce no entry.
                    if (!TextUtils.isEmpty(list.get(i).getValue())) {
                        BleErrorDataList datalist = new BleErrorDataList();
                        datalist.setErrName(list.get(i).getName());
                        datalist.setErrCode(list.get(i).getValue());
                        datalist.setErrorTime(realTime);
                        errorList.add(datalist);
                    }

                }
            }
        }
        return errorList;
    }

    /**
     * Uses the same timestamp offsets as setEventData's first record, starting at character 6. No
     * validation is applied, so unset fields appear verbatim in realTime for every later bitmask
     * call.
     */
    public void setRealTime(String hexResult) {
        int dataIndex = 6;
        String y1 = LocalUtils.unit16TO10_int(hexResult.substring(dataIndex, dataIndex + 4));
        String mont1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 4, dataIndex + 6));
        String d1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 6, dataIndex + 8));
        String h1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 8, dataIndex + 10));
        String f1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 10, dataIndex + 12));
        String s1 = LocalUtils.unit16TO10Add0(hexResult.substring(dataIndex + 12, dataIndex + 14));
        realTime = y1 + "-" + mont1 + "-" + d1 + " " + h1 + ":" + f1 + ":" + s1;
    }

    /**
     * This is the only scan covering all 64 bits. At i = 63 the mask 1L << 63 is Long.MIN_VALUE,
     * and the equality test still detects the sign bit, so the charge-pile table needs a row for
     * every index that can be set, up to 63.
     */
    public List<BleErrorDataList> setChargePileErrorData(long binaryData) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> list = LocalUtils.getChargePileEventDataList();
        for (int i = 63; i >= 0; i--) {
            long bit = 1L << i;
            if (bit == (binaryData & bit)) {
                BleErrorDataList datalist = new BleErrorDataList();
                datalist.setErrName(list.get(i).getName());
                datalist.setErrCode(list.get(i).getValue());
                datalist.setErrorTime(realTime);
                errorList.add(datalist);
            }
        }
        return errorList;
    }

    /**
     * Scans 32 bits like the others, then drops any entry whose code appears in the
     * diesel-generator remove list.
     */
    public List<BleErrorDataList> setDieselGeneratorErrorData(long binaryData) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> list = LocalUtils.getDieselGeneratorEventDataList();
        for (int i = 31; i >= 0; i--) {
            long bit = 1L << i;
            if (bit == (binaryData & bit)) {
                BleErrorDataList datalist = new BleErrorDataList();
                datalist.setErrName(list.get(i).getName());
                datalist.setErrCode(list.get(i).getValue());
                datalist.setErrorTime(realTime);
                errorList.add(datalist);
            }
        }
        List<String> removeList = LocalUtils.getDieselGeneratorRemoveList();
        for (int i = 0; i < errorList.size(); i++) {
            if (removeList.contains(errorList.get(i).getErrCode())) {
                // After removing index i, the next element shifts down into i. Decrementing i
                // makes it get checked, so for codes [A, B] with both listed, both are removed and
                // none is skipped.
                errorList.remove(i);
                i--;
            }
        }
        return errorList;
    }

    public List<BleErrorDataList> setAcAlarmInfoData(long binaryData) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> list = LocalUtils.getAcAlarmInfoList();
        for (int i = 31; i >= 0; i--) {
            long bit = 1L << i;
            if (bit == (binaryData & bit)) {
                BleErrorDataList datalist = new BleErrorDataList();
                datalist.setErrName(list.get(i).getName());
                datalist.setErrCode(list.get(i).getValue());
                datalist.setErrorTime(realTime);
                errorList.add(datalist);
            }
        }
        return errorList;
    }

    /**
     * The int argument is widened to long for the mask, and only bits 15..0 are tested. A negative
     * int's sign-extended upper bits are therefore ignored.
     */
    public List<BleErrorDataList> setExdProtectAlarmInfoData(int binaryData) {
        List<BleErrorDataList> errorList = new ArrayList<>();
        List<DataBean> list = LocalUtils.getExdAlarmInfoList();
        for (int i = 15; i >= 0; i--) {
            long bit = 1L << i;
            if (bit == (binaryData & bit)) {
                BleErrorDataList datalist = new BleErrorDataList();
                datalist.setErrName(list.get(i).getName());
                datalist.setErrCode(list.get(i).getValue());
                datalist.setErrorTime(realTime);
                errorList.add(datalist);
            }
        }
        return errorList;
    }

    /**
     * Reads twelve pairs at characters 6-30 straight into parseErrorData, stamped with realTime.
     * This bypasses setErrorData, so the error-count cap, the empty-time check and emptyNum do not
     * apply.
     */
    public List<BleErrorDataList> setInverterRealTimeErrorData(String hexResult) {
        List<BleErrorDataList> errorList = new ArrayList<BleErrorDataList>();
        int stepIndex = 2;
        //从dataIndex位置开始分割字符串，每两个字符一个元素
        int dataIndex = 6;
        parseErrorData(hexResult, errorList, realTime,
                dataIndex, dataIndex + stepIndex,
                dataIndex + stepIndex * 2, dataIndex + stepIndex * 3,
                dataIndex + stepIndex * 4, dataIndex + stepIndex * 5,
                dataIndex + stepIndex * 6, dataIndex + stepIndex * 7,
                dataIndex + stepIndex * 8, dataIndex + stepIndex * 9,
                dataIndex + stepIndex * 10, dataIndex + stepIndex * 11,
                dataIndex + stepIndex * 12);
        return errorList;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public int getInverterErrorCount() {
        return inverterErrorCount;
    }

    public void setInverterErrorCount(int inverterErrorCount) {
        this.inverterErrorCount = inverterErrorCount;
    }

    /**
     * Must be called before a new batch of setEventData calls, otherwise records already counted
     * keep later records out.
     */
    public void resetErrorCount() {
        this.curErrorCount = 0;
    }

    /**
     * Uses >=, so when curErrorCount equals inverterErrorCount no further record is accepted. For
     * example, with both at 0 nothing passes.
     */
    public boolean isOverErrorCount() {
        return curErrorCount >= inverterErrorCount;
    }

    public String getRealTime() {
        return realTime;
    }
}
