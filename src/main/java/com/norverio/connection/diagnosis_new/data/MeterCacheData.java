/*
 * Holds the meter readings and meter self-test registers used in diagnosis, and turns their raw
 * integers into flags, phase labels and phase arrays. Two sets of three voltage, current and power
 * values hold the meters used for the inverter test and for the load test. The int registers hold
 * the self-test code and the bit masks for online state, CT errors and phase sequence. Callers
 * fill the public fields, and every check then reads the field values as they stand at that
 * moment. The three static decoders take a raw register value directly, so they can be used
 * without an instance.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceViewModel;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MeterCacheData {
    public boolean isSupportMeterSelfTest;
    /**
     * Raw wiring mode number; the meter-count checks below see it only as upper-case hex text from
     * getWireModeHex.
     */
    public int wiringMode;
    //逆变器测试的电表
    public StringValue meterAVolt1 = StringValue.Builder.aStringValue().name("A").mp(-1).unit("V").build();
    public StringValue meterACurr1 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    /**
     * In both meter sets only the power entries are built with negativeInput and longInput. In the
     * inverter-test set only each phase's voltage entry carries the phase name A, B or C.
     */
    public StringValue meterAPower1 = StringValue.Builder.aStringValue().mp(0).negativeInput().longInput().unit("W").build();

    public StringValue meterAVolt2 = StringValue.Builder.aStringValue().name("B").mp(-1).unit("V").build();
    public StringValue meterACurr2 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue meterAPower2 = StringValue.Builder.aStringValue().mp(0).negativeInput().longInput().unit("W").build();

    public StringValue meterAVolt3 = StringValue.Builder.aStringValue().name("C").mp(-1).unit("V").build();
    public StringValue meterACurr3 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue meterAPower3 = StringValue.Builder.aStringValue().mp(0).negativeInput().longInput().unit("W").build();

    //负载测试的电表
    public StringValue meterBVolt1 = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    /**
     * The load-test set mirrors the inverter-test set, except that none of its entries is given a
     * name.
     */
    public StringValue meterBCurr1 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue meterBPower1 = StringValue.Builder.aStringValue().mp(0).negativeInput().longInput().unit("W").build();

    public StringValue meterBVolt2 = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue meterBCurr2 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue meterBPower2 = StringValue.Builder.aStringValue().mp(0).negativeInput().longInput().unit("W").build();

    public StringValue meterBVolt3 = StringValue.Builder.aStringValue().mp(-1).unit("V").build();
    public StringValue meterBCurr3 = StringValue.Builder.aStringValue().mp(-2).unit("A").build();
    public StringValue meterBPower3 = StringValue.Builder.aStringValue().mp(0).negativeInput().longInput().unit("W").build();

    /*平衡模式           0x1001   rw   根据情况定
            Disable  0
            Enable   1*/
    public IntValue balance = IntValue.Builder.anIntValue().build();

    /**
     * Only the value 1 counts as enabled; 0 and any other reading give false.
     */
    public boolean isOpenBalance() {
        return balance.getValue() == 1;
    }

    /**
     * Hex text of wiringMode, upper-cased before it is handed to the meter-count checks.
     */
    public String getWireModeHex() {
        return LocalUtils.tenTo16(this.wiringMode).toUpperCase();
    }

    public boolean isNoMeter() {
        return BleStoreH2CheckDeviceViewModel.isNoMeter(getWireModeHex());
    }

    /**
     * Derived rather than read: any wiring mode that is neither a no-meter mode nor a two-meter
     * mode counts as one meter, so a mode unknown to both checks lands here.
     */
    public boolean isOneMeter() {
        return !isNoMeter() && !isTwoMeter();
    }

    public boolean isTwoMeter() {
        return BleStoreH2CheckDeviceViewModel.isTwoMeter(getWireModeHex());
    }

//    0x1336	0	读写	寄存器 读，	只读单位S 参数范围  0	周期内没有执行电表自检1	无电表2	表丢失3	电网未接入4	BMS未接入5	负载故障6	相序错误7	电表CT相序错误8	未知错误:9	存在其他设备  10	不可并网 254	执行中 255	电表自检成功 	功能扫描	No	Yes
    public IntValue meterSelfTestResult = IntValue.Builder.anIntValue().build();
    /**
     * Bit masks read by the CT, online and phase helpers below; meterCtPhaseResult is decoded
     * through getMeterCtPhaseResult.
     */
    public IntValue inverterCtResult = IntValue.Builder.anIntValue().build();
    public IntValue meterCtResult = IntValue.Builder.anIntValue().build();
    public IntValue meterOnlineResult = IntValue.Builder.anIntValue().build();
    public IntValue meterPhaseResult = IntValue.Builder.anIntValue().build();
    public IntValue meterCtPhaseResult = IntValue.Builder.anIntValue().build();

    /**
     * Each self-test check compares the code to one distinct value from the register list above,
     * so at most one of them returns true. A value outside that list, such as 11, makes all of
     * them false.
     */
    public boolean isResultChecking() {
        return 254 == meterSelfTestResult.getValue();
    }

    public boolean isResultCheckSuccess() {
        return 255 == meterSelfTestResult.getValue();
    }

    public boolean isResultNotValid() {
        return meterSelfTestResult.getValue() == 0;
    }

    public boolean isResultNoMeter() {
        return 1 == meterSelfTestResult.getValue();
    }

    public boolean isResultMeterLost() {
        return 2 == meterSelfTestResult.getValue();
    }

    public boolean isResultGridError() {
        return 3 == meterSelfTestResult.getValue();
    }

    public boolean isResultBmsError() {
        return 4 == meterSelfTestResult.getValue();
    }

    public boolean isResultLoadError() {
        return 5 == meterSelfTestResult.getValue();
    }

    public boolean isResultPhaseSequenceError() {
        return 6 == meterSelfTestResult.getValue();
    }

    public boolean isResultCtError() {
        return 7 == meterSelfTestResult.getValue();
    }

    public boolean isResultUnknownError() {
        return 8 == meterSelfTestResult.getValue();
    }

    public boolean isExistOtherDevice() {
        return 9 == meterSelfTestResult.getValue();
    }

    public boolean isCanNotOnGrid() {
        return 10 == meterSelfTestResult.getValue();
    }

    //寄存器5
    //企业电表或电网电表丢失：bit0=1：丢失,0：正常
    //PV电表丢失：        bit1=1：丢失,0：正常
    //保留
    public boolean isGridMeterLost() {
        // The two loss flags are separate bits, so grid and PV meter loss can be reported
        // together.
        return Utils.isBitOne(meterOnlineResult.getValue(), 0);
    }

    public boolean isPvMeterLost() {
        return Utils.isBitOne(meterOnlineResult.getValue(), 1);
    }

    /*寄存器6
    电网电表CT相序bit0=1：A相CT相序错误,0：ok
    电网电表CT相序bit1=1：B相CT相序错误,0：ok
    电网电表CT相序bit2=1：C相CT相序错误,0：ok
    PV电表CT相序bit3=1：A相CT相序错误,0：ok
    PV电表CT相序bit4=1：B相CT相序错误,0：ok
    PV电表CT相序bit5=1：C相CT相序错误,0：ok
*/
    public boolean isGridMeterCtError() {
        // True if any of the three grid-meter CT bits is set; getGridMeterCtErrorPhase names which
        // ones.
        return Utils.isBitOne(meterCtResult.getValue(), 0) || Utils.isBitOne(meterCtResult.getValue(), 1) || Utils.isBitOne(meterCtResult.getValue(), 2);
    }

    public boolean isPvCtMeterError() {
        return Utils.isBitOne(meterCtResult.getValue(), 3) || Utils.isBitOne(meterCtResult.getValue(), 4) || Utils.isBitOne(meterCtResult.getValue(), 5);
    }

    public String getGridMeterCtErrorPhase() {
        // Joins the faulty phases in A, B, C order and writes a comma only after a letter already
        // written. With bits 0 and 2 set this gives "A,C"; with no bit set it gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        if (Utils.isBitOne(meterCtResult.getValue(), 0)) {
            sb.append("A");
        }
        if (Utils.isBitOne(meterCtResult.getValue(), 1)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("B");
        }
        if (Utils.isBitOne(meterCtResult.getValue(), 2)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("C");
        }
        return sb.toString();
    }

    public String getPvMeterCtErrorPhase() {
        StringBuilder sb = new StringBuilder();
        // Same join as the grid version but over bits 3 to 5, so a mask of 0x18 (bits 3 and 4)
        // gives "A,B".
        if (Utils.isBitOne(meterCtResult.getValue(), 3)) {
            sb.append("A");
        }
        if (Utils.isBitOne(meterCtResult.getValue(), 4)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("B");
        }
        if (Utils.isBitOne(meterCtResult.getValue(), 5)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("C");
        }
        return sb.toString();
    }

    /*寄存器7
    逆变器CT相序bit0=1：A相逆变器CT相序错误,0：ok
    逆变器CT相序bit1=1：B相逆变器CT相序错误,0：ok
    逆变器CT相序bit2=1：C相逆变器CT相序错误,0: ok
    并网侧CT相序 bit3~bit5*/

    public String getInverterCtErrorPhase() {
        // Uses R, S, T labels instead of A, B, C and reads bits 0 to 2 of inverterCtResult; the
        // result is empty when no bit is set.
        StringBuilder sb = new StringBuilder();
        if (Utils.isBitOne(inverterCtResult.getValue(), 0)) {
            sb.append("R");
        }
        if (Utils.isBitOne(inverterCtResult.getValue(), 1)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("S");
        }
        if (Utils.isBitOne(inverterCtResult.getValue(), 2)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("T");
        }
        return sb.toString();
    }

    public String getGridInverterCtErrorPhase() {
        StringBuilder sb = new StringBuilder();
        // Reads bits 3 to 5 of the same register, the grid-side CT part noted above.
        if (Utils.isBitOne(inverterCtResult.getValue(), 3)) {
            sb.append("R");
        }
        if (Utils.isBitOne(inverterCtResult.getValue(), 4)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("S");
        }
        if (Utils.isBitOne(inverterCtResult.getValue(), 5)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("T");
        }
        return sb.toString();
    }

    /*寄存器8
    逆变器端电表相序 bit0~bit2 为0时对应R/S/T相电表相序错误*/
    public List<String> getMeterErrorPhase() {
        // The sense is inverted: a phase is listed when its bit is clear. A reading of 0 lists R,
        // S and T, while 5 (bits 0 and 2 set) lists only S.
        List<String> list = new ArrayList<>();
        if (!Utils.isBitOne(meterPhaseResult.getValue(), 0)) {
            list.add("R");
        }
        if (!Utils.isBitOne(meterPhaseResult.getValue(), 1)) {
            list.add("S");
        }
        if (!Utils.isBitOne(meterPhaseResult.getValue(), 2)) {
            list.add("T");
        }
        return list;
    }

    /*寄存器9
//电网电表相序RST bit8 bit9=11：未接入；10：逆相序；01：正相序 00无相序
//电网电表相序RST bit10 bit11=11：未接入；10：逆相序；01：正相序 00无相序
//电网电表相序RST bit12 bit13=11：未接入；10：逆相序；01：正相序 00无相序*/
    public static int[] getMeterPhaseResult(int value) {
        int[] result = new int[3];
        // Each entry is the two-bit field for R, S or T, masked and shifted down to 0..3 to match
        // the codes above. For example, 0x0900 (bits 8 and 11) gives {1, 2, 0}.
        result[0] = ((Utils.setBitOne(0, 8) | Utils.setBitOne(0, 9)) & value) >> 8;
        result[1] = ((Utils.setBitOne(0, 10) | Utils.setBitOne(0, 11)) & value) >> 10;
        result[2] = ((Utils.setBitOne(0, 12) | Utils.setBitOne(0, 13)) & value) >> 12;
        return result;
    }

    /*寄存器A
//逆变器CT相序RST：bit6 bit7=01：正相序；10：逆相序；11：未接入；00：无逆变器CT相序
// bit8=1 R相CT相序为逆
//逆变器CT相序RST：bit9 bit10=01：正相序；10：逆相序；11：未接入；00：无逆变器CT相序
// bit11=1 S相CT相序为逆
//逆变器CT相序RST：bit12 bit13=01：正相序；10：逆相序；11：未接入；00：无逆变器CT相序
// bit14=1 T相CT相序为逆*/
    public static int[] getMeterCtPhaseResult(int value) {
        int[] result = new int[3];
        // Each field is masked to 0..3 and then negated when its reversal bit (8, 11 or 14) is
        // set, so the sign carries the reversal and the magnitude carries the field code. For
        // example, 0x01C0 (bits 6, 7 and 8) gives -3 in the first slot.
        result[0] = ((Utils.setBitOne(0, 6) | Utils.setBitOne(0, 7)) & value) >> 6;
        if (Utils.isBitOne(value, 8)) {
            result[0] = -(result[0]);
        }
        result[1] = ((Utils.setBitOne(0, 9) | (Utils.setBitOne(0, 10))) & value) >> 9;
        if (Utils.isBitOne(value, 11)) {
            result[1] = -(result[1]);
        }
        result[2] = ((Utils.setBitOne(0, 12) | Utils.setBitOne(0, 13)) & value) >> 12;
        if (Utils.isBitOne(value, 14)) {
            result[2] = -(result[2]);
        }
        return result;
    }

    public static int[] getMeterCtPhaseChartResult(int value) {
        // Inverts the mapping: each phase's field value picks the slot (1 to 3 map to slots 0 to
        // 2), and that slot gets 1 for R, 2 for S or 3 for T, negated when the phase's reversal
        // bit is set. A field of 0 fills no slot, and when two phases share a field the later one
        // overwrites. Fields r=2, s=1, t=3 give {2, 1, 3}.
        int[] result = new int[3];
        int r = ((Utils.setBitOne(0, 6) | Utils.setBitOne(0, 7)) & value) >> 6;
        if (r > 0 && r <= 3) {
            result[r - 1] = 1;
            if (Utils.isBitOne(value, 8)) {
                result[r - 1] = -(result[r - 1]);
            }
        }
        int s = ((Utils.setBitOne(0, 9) | (Utils.setBitOne(0, 10))) & value) >> 9;
        if (s > 0 && s <= 3) {
            result[s - 1] = 2;
            if (Utils.isBitOne(value, 11)) {
                result[s - 1] = -(result[s - 1]);
            }
        }
        int t = ((Utils.setBitOne(0, 12) | Utils.setBitOne(0, 13)) & value) >> 12;
        if (t > 0 && t <= 3) {
            result[t - 1] = 3;
            if (Utils.isBitOne(value, 14)) {
                result[t - 1] = -(result[t - 1]);
            }
        }
        return result;
    }

    //一相误接为负数，对调为0
    public boolean isGridMeterCtPhaseError() {
        // Correct wiring decodes to {1, 2, 3}. Any negative entry, or any slot whose value differs
        // from its index plus one, reports an error, so fields 2, 1, 3 (R and S swapped) fail at
        // the first slot. A register of 0 also counts as an error.
        int[] intArray = getMeterCtPhaseResult(meterCtPhaseResult.getValue());
        for (int i = 0; i < intArray.length; i++) {
            int m = intArray[i];
            if (m < 0) {
                return true;
            }
            int expectValue = i + 1;
            if (Math.abs(m) != expectValue) {
                return true;
            }
        }
        return false;
    }
}
