package com.norverio.connection.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.common.bean.PVInputModeBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Conversions between register values (hex text, as the device frames carry them) and display or
 * input values, the option tables of the settings pages, and the event tables that map event bits
 * to named codes.
 */
public class LocalUtils {

    /**
     * Baud rates of the RS485 port; the device stores the index into this table.
     */
    public static final String[] RS485_DATA_ATE = {"1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"};
    /**
     * Baud rates of the RS485 port of R6 storage devices, by index.
     */
    public static final String[] RS485_DATA_ATE_AC_STORE = {"4800", "9600", "19200", "38400", "115200"};
    /**
     * RS485 slave addresses 1 to 247.
     */
    public static final String[] slaveNum = range(1, 247);
    /**
     * Power factors 1.00 down to 0.80, then -0.80 down to -0.99.
     */
    public static final String[] pFData = powerFactors();
    public static final String[] acPFData = powerFactors();

    private static String[] range(int from, int to) {
        String[] values = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            values[i - from] = String.valueOf(i);
        }
        return values;
    }

    private static String[] powerFactors() {
        List<String> list = new ArrayList<>();
        for (int i = 100; i >= 80; i--) {
            list.add(String.format(Locale.US, "%.2f", i / 100.0));
        }
        for (int i = 80; i <= 99; i++) {
            list.add(String.format(Locale.US, "-%.2f", i / 100.0));
        }
        return list.toArray(new String[0]);
    }

    // ---------------- hex to decimal ----------------

    /**
     * Unsigned hex to decimal text: "0012" gives "18".
     */
    public static String unit16TO10_int(String hex) {
        return String.valueOf(Long.parseLong(hex.trim(), 16));
    }

    public static String unit16TO10_long(String hex) {
        return String.valueOf(Long.parseLong(hex.trim(), 16));
    }

    /**
     * Unsigned hex to decimal text of at least two digits: "05" gives "05", "07E8" gives "2024".
     */
    public static String unit16TO10Add0(String hex) {
        return String.format(Locale.ENGLISH, "%02d", Long.parseLong(hex.trim(), 16));
    }

    /**
     * A 16-bit register read as signed: "FFFE" gives "-2".
     */
    public static String int16To10(String hex) {
        return String.valueOf((short) Integer.parseInt(hex.trim(), 16));
    }

    /**
     * Signed when signed is true, else unsigned.
     */
    public static String int16To10(String hex, boolean signed) {
        return signed ? int16To10(hex) : unit16TO10_int(hex);
    }

    /**
     * A 32-bit value (two registers) read as signed.
     */
    public static String int32TO10(String hex) {
        return String.valueOf((int) Long.parseLong(hex.trim(), 16));
    }

    public static String int32TO10(String hex, boolean signed) {
        return signed ? int32TO10(hex) : unit16TO10_long(hex);
    }

    public static String int32To10(String hex) {
        return int32TO10(hex);
    }

    // ---------------- decimal to hex ----------------

    /**
     * One register: four upper-case hex characters, negative values in two's complement: 18 gives
     * "0012", -2 gives "FFFE".
     */
    public static String tenTo16(int value) {
        return String.format("%04X", value & 0xFFFF);
    }

    public static String tenTo16(String value) {
        return tenTo16(Integer.parseInt(value.trim()));
    }

    /**
     * One byte: two hex characters.
     */
    public static String tenTo16Two(int value) {
        return String.format("%02X", value & 0xFF);
    }

    public static String tenTo16Two(String value) {
        return tenTo16Two(Integer.parseInt(value.trim()));
    }

    public static String tenTo16change2(int value) {
        return tenTo16Two(value);
    }

    public static String tenTo16change2(String value) {
        return tenTo16Two(value);
    }

    public static String tenTo16AddFourSize(int value) {
        return tenTo16(value);
    }

    public static String tenTo16AddFourSize(String value) {
        return tenTo16(value);
    }

    /**
     * Two registers: eight hex characters.
     */
    public static String tenTo16Long(long value) {
        return String.format("%08X", value & 0xFFFFFFFFL);
    }

    public static String tenTo16Long(String value) {
        return tenTo16Long(Long.parseLong(value.trim()));
    }

    /**
     * A decimal input scaled by 10^ratio and rounded, as one register: ("230.5", 1) gives "0901",
     * ("-0.95", 3) gives "FC4A". Ratio 20 is the trip-time unit of 20 ms instead: ("100", 20)
     * gives "0005". A value never read (null or blank) converts to nothing: "".
     */
    public static String tenTo16Add0AddRatio(String value, int ratio) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        BigDecimal decimal = new BigDecimal(value.trim());
        decimal = ratio == 20 ? decimal.divide(BigDecimal.valueOf(20)) : decimal.movePointRight(ratio);
        int scaled = decimal.setScale(0, RoundingMode.HALF_UP).intValue();
        return tenTo16(scaled);
    }

    // ---------------- bits ----------------

    /**
     * One byte (two hex characters) as 8 bits, most significant first: "81" gives "10000001".
     */
    public static String two16ToBinary4String(String hex) {
        return toBinary(Integer.parseInt(hex.trim(), 16), 8);
    }

    /**
     * Bits, most significant first, at least 8 and 4 per hex character.
     */
    public static String toBinary8String(String hex) {
        return toBinary(Long.parseLong(hex.trim(), 16), Math.max(8, hex.trim().length() * 4));
    }

    /**
     * One register as 16 bits, most significant first.
     */
    public static String toBinary16String(String hex) {
        return toBinary(Long.parseLong(hex.trim(), 16), 16);
    }

    private static String toBinary(long value, int width) {
        StringBuilder builder = new StringBuilder(Long.toBinaryString(value));
        while (builder.length() < width) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /**
     * Bits, most significant first, to decimal text: "101" gives "5".
     */
    public static String twoToTen(String binary) {
        return String.valueOf(Long.parseLong(binary.trim(), 2));
    }

    /**
     * The enable mask of n periods: n ones, e.g. 3 gives "111"; 0 gives "0".
     */
    public static String setChargeNum(int num) {
        if (num <= 0) {
            return "0";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < num; i++) {
            builder.append('1');
        }
        return builder.toString();
    }

    // ---------------- display values ----------------

    public static String set1PointData(String value) {
        return point(value, 1);
    }

    public static String set2PointData(String value) {
        return point(value, 2);
    }

    public static String set3PointData(String value) {
        return point(value, 3);
    }

    public static String set1PointDataS(String value) {
        return point(value, 1);
    }

    public static String set2PointDataS(String value) {
        return point(value, 2);
    }

    /**
     * A raw integer scaled down by 10^points: ("2305", 1) gives "230.5", ("-15", 2) gives "-0.15".
     * Text that is not an integer gives "N/A".
     */
    private static String point(String value, int points) {
        try {
            return new BigDecimal(value.trim()).movePointLeft(points).setScale(points, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "N/A";
        }
    }

    /**
     * At least two digits: "8" gives "08".
     */
    public static String tenChange2Ten(String value) {
        return sTo2Size(value);
    }

    public static String sTo2Size(String value) {
        return value != null && value.length() == 1 ? "0" + value : value;
    }

    // ---------------- text and bytes ----------------

    /**
     * Hex bytes as characters: "4142" gives "AB".
     */
    public static String convertHexToString(String hex) {
        String text = hex.trim();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i + 1 < text.length(); i += 2) {
            builder.append((char) Integer.parseInt(text.substring(i, i + 2), 16));
        }
        return builder.toString();
    }

    /**
     * Each byte of the UTF-8 text as two upper-case hex characters.
     */
    public static String convertStringToHex(String text) {
        return byteArray2HexString(text.getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ENGLISH);
    }

    public static String stringTo16Hex(String text) {
        return convertStringToHex(text);
    }

    /**
     * An IPv4 address as four hex bytes: "192.168.1.1" gives "C0A80101". Throws unless the address
     * has four parts, each 0-255.
     */
    public static String IPtoAsciiStr(String ip) {
        String[] parts = ip.trim().split("\\.", -1);
        if (parts.length != 4) {
            throw new IllegalArgumentException("Not an IPv4 address: " + ip);
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            int value = Integer.parseInt(part.trim());
            if (value < 0 || value > 255) {
                throw new IllegalArgumentException("Not an IPv4 address: " + ip);
            }
            builder.append(tenTo16Two(value));
        }
        return builder.toString();
    }

    public static byte[] hexString2ByteArray(String hex) {
        String text = hex.trim();
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Lower-case hex, two characters per byte.
     */
    public static String byteArray2HexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }

    // ---------------- Modbus frames ----------------

    /**
     * The frame hex with its Modbus CRC appended, as bytes to send over Wi-Fi.
     */
    public static byte[] getSendData(String msg) {
        return sendData(msg);
    }

    /**
     * The frame hex with its Modbus CRC appended, as bytes to send over Bluetooth.
     */
    public static byte[] sendData(String msg) {
        byte[] frame = hexString2ByteArray(msg);
        return hexString2ByteArray(msg + CRC16Utils.CRC16_Check(frame, frame.length));
    }

    /**
     * A Modbus exception reply: the function code has its top bit set, e.g. "0183..".
     */
    public static boolean isErrorCode(String data) {
        if (data == null || data.length() < 4) {
            return false;
        }
        return (Integer.parseInt(data.substring(2, 4), 16) & 0x80) != 0;
    }

    /**
     * Shows the Modbus exception code of a failed request.
     */
    public static void errorResponse(String code) {
        Context context = LocalAppContext.getAppContext();
        ToastUtils.showShort(context.getString(R.string.local_error_code) + ":" + code);
    }

    /**
     * A read reply holds the byte count it announces: 6 header characters plus two per byte.
     */
    public static boolean isCorrectData(String data, int length) {
        return data != null && data.length() >= 6 + length * 2;
    }

    /**
     * A reply answers the request when both start with the same slave address and function code.
     */
    public static boolean isValuableUdpMsg(String msgSend, String msgRcv) {
        if (msgSend == null || msgRcv == null || msgSend.length() < 4 || msgRcv.length() < 4) {
            return false;
        }
        return msgSend.substring(0, 4).equalsIgnoreCase(msgRcv.substring(0, 4));
    }

    // ---------------- device kinds ----------------

    /**
     * Whether the module serial number is a LoRa module's ("LR" prefix).
     */
    public static boolean isLoraMode(String snMod) {
        return snMod != null && snMod.trim().toUpperCase(Locale.ENGLISH).startsWith("LR");
    }

    /**
     * Whether the module serial number is a 324 module's ("324" prefix).
     */
    public static boolean is324Mode(String snMod) {
        return snMod != null && snMod.trim().startsWith("324");
    }

    /**
     * is324Mode for the serial number still in hex ("324" is "333234").
     */
    public static boolean is324ModeHex(String snModHex) {
        return snModHex != null && snModHex.trim().startsWith("333234");
    }

    /**
     * Whether the library runs inside the signed-in app, which calls the cloud with the user's
     * token.
     */
    public static boolean isAuthorizationApp() {
        return !TextUtils.isEmpty(LocalAuthManager.getInstance().getLocalUser().getToken());
    }

    // ---------------- input fields ----------------

    /**
     * Puts a read value into its input field; an empty or "N/A" value leaves the field empty.
     */
    public static void setValue(EditText editText, String value) {
        editText.setText(TextUtils.isEmpty(value) || "N/A".equals(value) ? "" : value);
    }

    /**
     * Shows the range as "[min-max]".
     */
    public static void setValueRange(TextView textView, String min, String max) {
        textView.setText(String.format("[%s-%s]", min, max));
    }

    /**
     * True (with a toast naming the field) when the value is empty, not a number, or outside
     * [min, max].
     */
    public static boolean isIllegalParamWithRange(Context context, String value, String name, String min, String max) {
        try {
            double v = Double.parseDouble(value.trim());
            if (v >= Double.parseDouble(min) && v <= Double.parseDouble(max)) {
                return false;
            }
        } catch (Exception ignored) {
        }
        ToastUtils.showShort(name + " " + context.getString(R.string.local_out_of_range) + " [" + min + "-" + max + "]");
        return true;
    }

    /**
     * Power limit and power factor as the three registers from 0x101C: the limit in 0.1 %, the
     * reactive mode (1 for a positive, 2 for a negative factor) and the factor in 0.001. Values
     * that are not numbers give "".
     */
    public static String getPowerRegulation(String powerLimit, String powerFactor) {
        try {
            BigDecimal limit = new BigDecimal(powerLimit.trim());
            BigDecimal pf = new BigDecimal(powerFactor.trim());
            String mode = pf.signum() < 0 ? "2" : "1";
            return tenTo16Add0AddRatio(limit.toPlainString(), 1) + tenTo16(mode) + tenTo16Add0AddRatio(pf.abs().toPlainString(), 3);
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------- option tables ----------------

    /**
     * PV input modes: independent ("0") and parallel ("1").
     */
    public static List<PVInputModeBean> getPVInputMode(Context context) {
        List<PVInputModeBean> list = new ArrayList<>();
        list.add(new PVInputModeBean(context.getString(R.string.local_pv_independent_mode), "0"));
        list.add(new PVInputModeBean(context.getString(R.string.local_pv_parallel_mode), "1"));
        return list;
    }

    public static List<PVInputModeBean> getR6PvInputMode(Context context) {
        return getPVInputMode(context);
    }

    public static List<PVInputModeBean> getH2HighPvInputMode(Context context) {
        return getPVInputMode(context);
    }

    /**
     * The name of a PV input mode code, or "N/A" when the code is unknown.
     */
    public static String matchPVInputMode(Context context, String code) {
        return matchMode(getPVInputMode(context), code);
    }

    public static String matchR6PVInputMode(Context context, String code) {
        return matchMode(getR6PvInputMode(context), code);
    }

    public static String matchH2HighPvInputMode(Context context, String code) {
        return matchMode(getH2HighPvInputMode(context), code);
    }

    private static String matchMode(List<PVInputModeBean> list, String code) {
        for (PVInputModeBean bean : list) {
            if (bean.getCode().equals(code)) {
                return bean.getName();
            }
        }
        return "N/A";
    }

    /**
     * Names of the 16 bits of the grid function mask, bit 0 first.
     */
    public static List<String> getGridFunMaskList() {
        Context context = LocalAppContext.getAppContext();
        int[] names = {R.string.local_grid_fun_mask0, R.string.local_grid_fun_mask1, R.string.local_grid_fun_mask2,
                R.string.local_grid_fun_mask3, R.string.local_grid_fun_mask4, R.string.local_grid_fun_mask5,
                R.string.local_grid_fun_mask6, R.string.local_grid_fun_mask7, R.string.local_grid_fun_mask8,
                R.string.local_grid_fun_mask9, R.string.local_grid_fun_mask10, R.string.local_grid_fun_mask11,
                R.string.local_grid_fun_mask12, R.string.local_grid_fun_mask13, R.string.local_grid_fun_mask14,
                R.string.local_grid_fun_mask15};
        List<String> list = new ArrayList<>();
        for (int name : names) {
            list.add(context.getString(name));
        }
        return list;
    }

    public static List<String> getGridR6FunMaskList() {
        return getGridFunMaskList();
    }

    /**
     * Names of the 16 bits of the safety mode control word, bit 0 first.
     */
    public static List<String> getSafetyModeCtrlList() {
        Context context = LocalAppContext.getAppContext();
        List<String> list = new ArrayList<>();
        for (int bit = 0; bit < 16; bit++) {
            list.add(context.getString(R.string.local_safety_mode_ctrl_bit, String.valueOf(bit)));
        }
        return list;
    }

    /**
     * The V-Watt and V-Var curves, chosen by type code 20 onwards.
     */
    public static List<String> getVWattVVarLists() {
        Context context = LocalAppContext.getAppContext();
        return Arrays.asList(context.getString(R.string.local_v_watt), context.getString(R.string.local_v_var));
    }

    /**
     * The nine self-test items, in the order the device runs them.
     */
    public static List<String> getSelfTestList() {
        Context context = LocalAppContext.getAppContext();
        int[] names = {R.string.local_self_test_ovp_10min, R.string.local_self_test_ovp_1, R.string.local_self_test_ovp_2,
                R.string.local_self_test_uvp_1, R.string.local_self_test_uvp_2, R.string.local_self_test_ofp_1,
                R.string.local_self_test_ofp_2, R.string.local_self_test_ufp_1, R.string.local_self_test_ufp_2};
        List<String> list = new ArrayList<>();
        for (int name : names) {
            list.add(context.getString(name));
        }
        return list;
    }

    /**
     * Result rows of the self-test report, one per test item.
     */
    public static List<String> getSelfTestResults() {
        return getSelfTestList();
    }

    /**
     * Generator fault codes that the generator fault list leaves out.
     */
    public static List<String> getDieselGeneratorRemoveList() {
        return new ArrayList<>();
    }

    // ---------------- event tables ----------------

    /**
     * count events; entry i is the event of bit i with code i + 1.
     */
    private static List<DataBean> events(int count) {
        Context context = LocalAppContext.getAppContext();
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String code = String.valueOf(i + 1);
            list.add(new DataBean(context.getString(R.string.local_event_code, code), code));
        }
        return list;
    }

    public static List<DataBean> getAcEventDataList() {
        return events(128);
    }

    public static List<DataBean> getStoreH2EventDataList(String deviceTypeCode) {
        return events(128);
    }

    public static List<DataBean> getStoreH1EventDataList() {
        return events(128);
    }

    public static List<DataBean> getStoreUsEventDataList() {
        return events(128);
    }

    public static List<DataBean> getCh2EventDataList() {
        return events(128);
    }

    public static List<DataBean> getCM1EventDataList() {
        return events(128);
    }

    /**
     * Grid inverter events; single-phase and three-phase devices share the numbering.
     */
    public static List<DataBean> getGridEventDataList(boolean singlePhase) {
        return events(128);
    }

    public static List<DataBean> getGridR6EventDataList() {
        return events(128);
    }

    public static List<DataBean> getH2BmsEventDataList(String deviceTypeCode) {
        return events(32);
    }

    public static List<DataBean> getClusterEventDataList() {
        return events(32);
    }

    public static List<DataBean> getDCDCBatteryAlarmInfoList() {
        return events(32);
    }

    public static List<DataBean> getDCDCBusAlarmInfoList() {
        return events(32);
    }

    public static List<DataBean> getDCDCTempFanAlarmInfoList() {
        return events(32);
    }

    public static List<DataBean> getDCDCCommunicationAlarmInfoList() {
        return events(32);
    }

    public static List<DataBean> getEmanagerEventDataList() {
        return events(32);
    }

    public static List<DataBean> getEmsEventDataList() {
        return events(32);
    }

    public static List<DataBean> getEmsEventDataList1() {
        return events(32);
    }

    public static List<DataBean> getDieselGeneratorEventDataList() {
        return events(32);
    }

    public static List<DataBean> getChargePileEventDataList() {
        return events(64);
    }

    public static List<DataBean> getAcAlarmInfoList() {
        return events(32);
    }

    public static List<DataBean> getExdAlarmInfoList() {
        return events(16);
    }

    public static List<DataBean> getCm2StatusEventList1() {
        return events(16);
    }

    public static List<DataBean> getCm2StatusEventList2() {
        return events(16);
    }

    public static List<DataBean> getCm2StatusEventList3() {
        return events(16);
    }

    public static List<DataBean> getCm2StatusEventList4() {
        return events(16);
    }

    public static List<DataBean> getCm2StatusEventList5() {
        return events(16);
    }

    public static List<DataBean> getCm2FanEventList1() {
        return events(16);
    }

    public static List<DataBean> getCm2FanEventList2() {
        return events(16);
    }

    public static List<DataBean> getCm2FirefightingEventList() {
        return events(16);
    }

    public static List<DataBean> getCm2FirefightingEventList2() {
        return events(16);
    }

    public static List<DataBean> getCm2LciEventList2() {
        return events(16);
    }
}
