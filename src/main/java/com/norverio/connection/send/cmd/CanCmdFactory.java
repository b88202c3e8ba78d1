/*
 * Builds hex command strings that tell a device over Modbus to transmit CAN frames to a battery,
 * with one method per battery operation. Each method fills one or more CanCmd frames with an id,
 * four data words and timing values. It then puts a ModbusCmdFactory.writeCmd header for the
 * target address first, with a count of 9 per frame, and appends each frame's toDataString. The
 * diOrMi flag picks the base address 4600 when it is 1 and 462D otherwise. The methods share no
 * state, so they can be called in any order.
 */
package com.norverio.connection.send.cmd;

import com.norverio.connection.ble.fragment.store.battery_advanced.setting.BatteryAdvancedSettingModel;
import com.norverio.connection.micro.cmd.MicroCmd;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StringUtils;
import com.norverio.connection.utils.Utils;

public class CanCmdFactory {

    /**
     * Values for the type argument of writeBatteryInfo, which is sent unchanged as data3 and so is
     * also covered by the checksum.
     */
    public static final int CAN_TYPE_TOTAL_DISCHARGE_ENERGY = 1;
    public static final int CAN_TYPE_TOTAL_DISCHARGE_CAPACITY = 2;
    public static final int CAN_TYPE_TOTAL_CHARGE_ENERGY = 3;
    public static final int CAN_TYPE_TOTAL_CHARGE_CAPACITY = 4;

    /**
     * 电池标定
     * @param diOrMi 区分mi di 0:mi 1:di
     * @param battId 电池id
     * @param type 1:当前放电总能量 2：当前放电总容量 3：当前充电总能量 4：当前充电总容量
     * @param canValue
     * @return
     */
    public static String writeBatteryInfo(int diOrMi, int battId, String canValue, int type) {
        CanCmd canCmd = new CanCmd();
        // Any diOrMi other than 1, not only 0, selects 462D.
        canCmd.address = diOrMi == 1 ? "4600" : "462D";
        canCmd.txNum = 1;//发送次数
        canCmd.txTime = 10;//发送间隔 10毫秒
        // The converted battId sits between the 1F01 prefix and a 00 suffix, and the whole string
        // is then parsed as hex; e.g. battId 3 gives 1F010300 when tenTo16Two yields 03. A longer
        // battId part pushes the value out of int range and makes parseInt throw
        // NumberFormatException.
        canCmd.id = Integer.parseInt("1F01"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "00",16);
        // The converted value is padded with zeros to eight hex digits and must fit in them, since
        // only the first eight digits are read below.
        String s = StringUtils.prefixLength(Long.toHexString(Utils.getSendValueWithMpLong(canValue, -3)), 8, "0");
        // Bytes go out low byte first: for s = 00012345 the code gives data1 = 4523 and data2 =
        // 0100 (hex).
        canCmd.data1 = Integer.parseInt(s.substring(6,8)+s.substring(4,6),16);
        canCmd.data2 = Integer.parseInt(s.substring(2,4)+s.substring(0,2),16);
        canCmd.data3 = type;
        // The last word is a checksum from MicroCmd.getCrc over the hex of the first three words,
        // so it must be computed after they are set.
        canCmd.data4 = Integer.parseInt( MicroCmd.getCrc(LocalUtils.tenTo16(canCmd.data1)+LocalUtils.tenTo16(canCmd.data2)+LocalUtils.tenTo16(canCmd.data3)),16);
        canCmd.idTime = 20;
        return canCmd.writeModbusCmd();
    }


    /**
     * 解锁电池
     * @param diOrMi 区分mi di 0:mi 1:di
     * @param battId 电池id
     * @return
     */
    public static String unLockBattery(int diOrMi, int battId) {
        CanCmd canCmd = new CanCmd();
        canCmd.address = diOrMi == 1 ? "4600" : "462D";
        // Unlike the other single-frame commands, the unlock frame is repeated 10000 times at the
        // 10 ms interval; data1 43520 is 0xAA00.
        canCmd.txNum = 10000;//发送次数
        canCmd.txTime = 10;//发送间隔 10毫秒
        canCmd.id = Integer.parseInt("1F04"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "00",16);
        canCmd.data1 = 43520;
        canCmd.data2 = 0;
        canCmd.data3 = 0;
        canCmd.data4 = Integer.parseInt( MicroCmd.getCrc(LocalUtils.tenTo16(canCmd.data1)+LocalUtils.tenTo16(canCmd.data2)+LocalUtils.tenTo16(canCmd.data3)),16);
        canCmd.idTime = 20;
        return canCmd.writeModbusCmd();
    }


    /**
     * 恢复出厂设置
     * @param diOrMi 区分mi di 0:mi 1:di
     * @param battId 电池id
     * @return
     */
    public static String resetBattery(int diOrMi, int battId) {
        CanCmd canCmd = new CanCmd();
        canCmd.address = diOrMi == 1 ? "4600" : "462D";
        canCmd.txNum = 1;//发送次数
        canCmd.txTime = 10;//发送间隔 10毫秒
        canCmd.id = Integer.parseInt("1F02"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "00",16);
        canCmd.data1 = 1;
        // 21600 + 160 is 21760, which is 0x5500.
        canCmd.data2 = 21600 + 160;
        canCmd.data3 = 0;
        canCmd.data4 = Integer.parseInt( MicroCmd.getCrc(LocalUtils.tenTo16(canCmd.data1)+LocalUtils.tenTo16(canCmd.data2)+LocalUtils.tenTo16(canCmd.data3)),16);
        canCmd.idTime = 20;
        return canCmd.writeModbusCmd();
    }


    /**
     * 写入soc
     * @param diOrMi 区分mi di 0:mi 1:di
     * @param battId 电池id
     * @param soc 0-100
     * @return
     */
    public static String writeSoc(int diOrMi, int battId, String soc) {
        CanCmd canCmd = new CanCmd();
        canCmd.address = diOrMi == 1 ? "4600" : "462D";
        canCmd.txNum = 1;//发送次数
        canCmd.txTime = 10;//发送间隔 10毫秒
        // SOC and the multi-frame writes use the 1E20…40 id form instead of 1F0x…00, and this
        // frame carries no checksum, since data4 and idTime are 0.
        canCmd.id = Integer.parseInt("1E20"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "40",16);
        // 770 is 0x0302.
        canCmd.data1 = 770;
        String mp = LocalUtils.tenTo16(Utils.getSendValueWithMp(soc, -1));
        // Swaps the two bytes of mp so the low byte is sent first; mp needs at least four
        // characters or substring throws.
        canCmd.data2 = Integer.parseInt(mp.substring(2,4) + mp.substring(0,2),16);
        canCmd.data3 = 0;
        canCmd.data4 = 0;
        canCmd.idTime = 0;
        return canCmd.writeModbusCmd();
    }

    /**
     * 写入sn 单个包
     * @param diOrMi 区分mi di 0:mi 1:di
     * @param battId 电池id
     * @param packetSn 当前包的序列
     * @param sn sn
     * @return
     */
    public static String writePacketSn(int diOrMi, int battId, int packetSn, String sn) {
        CanCmd canCmd = new CanCmd();
        canCmd.address = diOrMi == 1 ? "4600" : "462D";
        canCmd.txNum = 1;//发送次数
        canCmd.txTime = 1;//发送间隔 1毫秒
        canCmd.id = Integer.parseInt("1E20"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "40",16);
        // The low part counts the payload bytes that follow this word: two from data2 plus the
        // serial characters, so 22 for a 20-character sn and 20 otherwise.
        canCmd.data1 = sn.length() == 20 ? 4096 + 22 : 4096+ 20;
        canCmd.data2 = Integer.parseInt("01" + LocalUtils.tenTo16Two(String.valueOf(packetSn)),16);
        // Each character becomes its char code in hex, two characters per word; e.g. 'A' is 65,
        // sent as 41.
        canCmd.data3 = Integer.parseInt(toASCIIHexString(sn.charAt(0))+toASCIIHexString(sn.charAt(1)),16);
        canCmd.data4 = Integer.parseInt(toASCIIHexString(sn.charAt(2))+toASCIIHexString(sn.charAt(3)),16);
        canCmd.idTime = 3;

        // Follow-on frames leave address unset because only the first frame's address goes into
        // the Modbus header.
        CanCmd canCmd2 = new CanCmd();
        canCmd2.txNum = 1;//发送次数
        canCmd2.txTime = 1;//发送间隔 1毫秒
        canCmd2.id = Integer.parseInt("1E20"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "40",16);
        // Follow-on frames start with 21, 22 and 23 in turn and carry seven characters each, the
        // fourth only two. sn needs at least 18 characters or charAt throws, and for lengths other
        // than 20 only the first 18 are sent.
        canCmd2.data1 = Integer.parseInt("21" + toASCIIHexString(sn.charAt(4)),16);
        canCmd2.data2 = Integer.parseInt( toASCIIHexString(sn.charAt(5))+toASCIIHexString(sn.charAt(6)) ,16);
        canCmd2.data3 = Integer.parseInt( toASCIIHexString(sn.charAt(7))+toASCIIHexString(sn.charAt(8)) ,16);
        canCmd2.data4 = Integer.parseInt( toASCIIHexString(sn.charAt(9))+toASCIIHexString(sn.charAt(10)) ,16);
        canCmd2.idTime = 3;

        CanCmd canCmd3 = new CanCmd();
        canCmd3.txNum = 1;//发送次数
        canCmd3.txTime = 1;//发送间隔 1毫秒
        canCmd3.id = Integer.parseInt("1E20"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "40",16);
        canCmd3.data1 = Integer.parseInt("22" + toASCIIHexString(sn.charAt(11)),16);
        canCmd3.data2 = Integer.parseInt(  toASCIIHexString(sn.charAt(12))+toASCIIHexString(sn.charAt(13))  ,16);
        canCmd3.data3 = Integer.parseInt(  toASCIIHexString(sn.charAt(14))+toASCIIHexString(sn.charAt(15))  ,16);
        canCmd3.data4 = Integer.parseInt(  toASCIIHexString(sn.charAt(16))+toASCIIHexString(sn.charAt(17))  ,16);
        canCmd3.idTime = 3;

        if(sn.length() == 20){
            CanCmd canCmd4 = new CanCmd();
            canCmd4.txNum = 1;//发送次数
            canCmd4.txTime = 1;//发送间隔 1毫秒
            canCmd4.id = Integer.parseInt("1E20" + LocalUtils.tenTo16Two(String.valueOf(battId)) + "40",16);
            canCmd4.data1 = Integer.parseInt("23" + toASCIIHexString(sn.charAt(18)),16);
            // The unused low byte of the last word is padded with 00.
            canCmd4.data2 = Integer.parseInt(   toASCIIHexString(sn.charAt(19))+"00"  ,16);
            canCmd4.data3 = 0;
            canCmd4.data4 = 0;
            canCmd4.idTime = 3;
            // The register count grows by 9 per frame, so four frames give 36.
            return  ModbusCmdFactory.writeCmd(canCmd.address,4 * 9) + canCmd.toDataString() + canCmd2.toDataString() + canCmd3.toDataString() + canCmd4.toDataString();
        }


        return  ModbusCmdFactory.writeCmd(canCmd.address,3 * 9)+ canCmd.toDataString() + canCmd2.toDataString() + canCmd3.toDataString();
    }

    /**
     * 写入类型和容量
     * @param diOrMi 区分mi di 0:mi 1:di
     * @param battId 电池id
     * @param packetSn 当前包的序列
     * @return
     */
    public static String writeBatteryDeviceTypeAndPower(int diOrMi, int battId, int packetSn, int collingType, long sn) {
        CanCmd canCmd = new CanCmd();
        canCmd.address = diOrMi == 1 ? "4600" : "462D";
        canCmd.txNum = 1;//发送次数
        canCmd.txTime = 1;//发送间隔 1毫秒
        canCmd.id = Integer.parseInt("1E20"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "40",16);
        // 8 payload bytes: the packetSn word (2), collingType (2), and the four bytes of sn spread
        // over data4 and the next frame.
        canCmd.data1 = 4096 + 8;
        canCmd.data2 = Integer.parseInt("03" + LocalUtils.tenTo16Two(String.valueOf(packetSn)),16);
        String mp = LocalUtils.tenTo16(collingType);
        String s = StringUtils.prefixLength(Long.toHexString(sn), 8, "0");
        // collingType is byte-swapped like the SOC value, and the eight hex digits of sn are sent
        // low byte first across both frames; e.g. sn 0x12345678 gives data4 7856, then 2134 and
        // 1200 in the second frame.
        canCmd.data3 = Integer.parseInt(mp.substring(2,4)+mp.substring(0,2),16);
        canCmd.data4 = Integer.parseInt(s.substring(6,8)+s.substring(4,6),16);
        canCmd.idTime = 3;


        CanCmd canCmd2 = new CanCmd();
        canCmd2.txNum = 1;//发送次数
        canCmd2.txTime = 1;//发送间隔 1毫秒
        canCmd2.id = Integer.parseInt("1E20"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "40",16);
        canCmd2.data1 = Integer.parseInt("21" + s.substring(2,4),16);
        canCmd2.data2 = Integer.parseInt(s.substring(0,2) + "00",16);
        canCmd2.data3 = 0;
        canCmd2.data4 = 0;
        canCmd2.idTime = 3;
        return  ModbusCmdFactory.writeCmd(canCmd.address, 2 * 9) + canCmd.toDataString() + canCmd2.toDataString();
    }

    /**
     * 写入电池动匹配参数
     * @param diOrMi 区分mi di 0:mi 1:di
     * @param battId 电池id
     * @param packetSn 当前包的序列
     * @return
     */
    public static String writeBatteryMatchParam(int diOrMi, int battId, int packetSn, String one, String two, String three,String four, String five) {
        CanCmd canCmd = new CanCmd();
        canCmd.address = diOrMi == 1 ? "4600" : "462D";
        canCmd.txNum = 1;//发送次数
        canCmd.txTime = 1;//发送间隔 1毫秒
        canCmd.id = Integer.parseInt("1E20"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "40",16);
        // 8 payload bytes: the packetSn word, the first characters of one to four, and the first
        // two characters of five. An empty string in one to four, or a five shorter than two
        // characters, throws.
        canCmd.data1 = 4096 + 8;
        canCmd.data2 = Integer.parseInt("07" + LocalUtils.tenTo16Two(String.valueOf(packetSn)),16);
        canCmd.data3 = Integer.parseInt(toASCIIHexString(one.charAt(0))+toASCIIHexString(two.charAt(0)),16);
        canCmd.data4 = Integer.parseInt(toASCIIHexString(three.charAt(0))+toASCIIHexString(four.charAt(0)),16);
        canCmd.idTime = 3;

        CanCmd canCmd2 = new CanCmd();
        canCmd2.txNum = 1;//发送次数
        canCmd2.txTime = 1;//发送间隔 1毫秒
        canCmd2.id = Integer.parseInt("1E20"+ LocalUtils.tenTo16Two(String.valueOf(battId)) + "40",16);
        canCmd2.data1 = Integer.parseInt("21" + toASCIIHexString(five.charAt(0)),16);
        canCmd2.data2 = Integer.parseInt(  toASCIIHexString(five.charAt(1)) + "00"  ,16);
        canCmd2.data3 = 0;
        canCmd2.data4 = 0;
        canCmd2.idTime = 3;
        return  ModbusCmdFactory.writeCmd(canCmd.address, 2 * 9) + canCmd.toDataString() + canCmd2.toDataString();
    }


    /**
     * 写入自定义参数
     * @param diOrMi 区分mi di 0:mi 1:di
     * @param battId 电池id
     * @return
     */
    public static String writeDiyParam(int diOrMi, int battId, BatteryAdvancedSettingModel.DiySendInfo diySendInfo) {
        CanCmd canCmd = new CanCmd();
        // Unlike the other methods, the address is offset by 9 per battery; e.g. battId 2 on the
        // 462D base gives 0x463F.
        canCmd.address = LocalUtils.tenTo16((diOrMi == 1 ? 0x4600 : 0x462D) + battId * 9);
        // The send count, the interval and frameTime are parsed as decimal, so non-numeric text
        // throws NumberFormatException.
        canCmd.txNum = Integer.parseInt(diySendInfo.canTimes.getValue());//发送次数
        canCmd.txTime = Integer.parseInt(diySendInfo.canSendTime.getValue());//发送间隔
        // The frame text is padded and then cut to eight hex digits; values of 80000000 or more
        // exceed int range and make parseInt throw.
        canCmd.id = Integer.parseInt( StringUtils.prefixLength(diySendInfo.frame.getValue(),8,"0").substring(0,8),16);
        // Each word pairs an even data byte, read through getSendValue, with the next odd byte,
        // read through getValue; getHexTwo normalises each one.
        canCmd.data1 = Integer.parseInt(getHexTwo(diySendInfo.data0.getSendValue())+getHexTwo(diySendInfo.data1.getValue()),16);
        canCmd.data2 = Integer.parseInt(getHexTwo(diySendInfo.data2.getSendValue())+getHexTwo(diySendInfo.data3.getValue()),16);
        canCmd.data3 = Integer.parseInt(getHexTwo(diySendInfo.data4.getSendValue())+getHexTwo(diySendInfo.data5.getValue()),16);
        canCmd.data4 = Integer.parseInt(getHexTwo(diySendInfo.data6.getSendValue())+getHexTwo(diySendInfo.data7.getValue()),16);
        canCmd.idTime = Integer.parseInt(diySendInfo.frameTime.getValue());
        return ModbusCmdFactory.writeCmd(canCmd.address, 1 * 9) + canCmd.toDataString();
    }

    /**
     * Parses content as hex, converts it back through tenTo16Two and keeps the first two
     * characters; non-hex input throws NumberFormatException.
     */
    private static String getHexTwo(String content){
        return  LocalUtils.tenTo16Two(String.valueOf(Integer.parseInt(content,16))).substring(0,2);
    }

    /**
     * Returns the char code as a decimal string, e.g. 'A' gives 65, which is the form tenTo16Two
     * takes.
     */
    private static String toASCIIString(char ch) {
        int i = (int) ch;
        return String.valueOf(i);
    }

    private static String toASCIIHexString(char ch) {
        return LocalUtils.tenTo16Two(toASCIIString(ch));
    }

    /**
     * 一次can命令
     */
    private final static class CanCmd {
        /**
         * The factory methods write these fields directly, and they are read only when the frame
         * is serialised.
         */
        public int txNum;//发送次数
        public int txTime;//发送间隔
        public int id;
        public int data1;
        public int data2;
        public int data3;
        public int data4;
        public int idTime;
        private String address;//命令地址

        /**
         * Serialises the fields in a fixed order: txNum, txTime, id through tenTo16Long, data1 to
         * data4, then idTime. address is left out because it belongs to the Modbus header.
         */
        public String toDataString() {
            return LocalUtils.tenTo16(txNum) +
                    LocalUtils.tenTo16(txTime) +
                    LocalUtils.tenTo16Long(id) +
                    LocalUtils.tenTo16(data1) +
                    LocalUtils.tenTo16(data2) +
                    LocalUtils.tenTo16(data3) +
                    LocalUtils.tenTo16(data4) +
                    LocalUtils.tenTo16(idTime);
        }

        public String writeModbusCmd() {
            // Used only by the single-frame commands; the multi-frame methods build their header
            // once and concatenate each frame's toDataString.
            return ModbusCmdFactory.writeCmd(address, 1 * 9) + toDataString();
        }


    }

}
