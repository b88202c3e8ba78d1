package com.norverio.connection.blufi;

import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.HexUtil;

/**
 * Helpers for the module's custom-data channel: Modbus frames behind the sign byte, and the text
 * of AT answers.
 */
public class BluFiUtils {

    /**
     * The frame for the module: sign byte, the slave address in place of the command's own, the
     * rest of the command (without CRC) and the Modbus CRC over address and body.
     */
    public static String exchangeNoCrcModBusData(int deviceAddr, String exchangeStr) {
        String frame = String.format("%02X", deviceAddr & 0xFF) + exchangeStr.substring(2);
        byte[] bytes = HexUtil.hexStringToBytes(frame);
        return BlufiConstants.getModBusSign() + frame + CRC16Utils.CRC16_Check(bytes, bytes.length).toUpperCase();
    }

    /**
     * As exchangeNoCrcModBusData for a command sent on a channel; the Modbus channel is the sign
     * byte, so the channel adds nothing to the frame.
     */
    public static String exchangeHasCrcModBusData(String channel, int deviceAddr, String funCode) {
        return exchangeNoCrcModBusData(deviceAddr, funCode);
    }

    /**
     * The JSON an AT answer carries after its head, e.g. "0JSON={..}\r\n" gives "{..}".
     */
    public static String parseNormalJsonData(String head, String data) {
        return afterHead(head, data).trim();
    }

    /**
     * The value of an AT answer after its head, up to the end of its first line, e.g.
     * "0+MAPN=cmnet\r\nOK" gives "cmnet".
     */
    public static String parseNormalReceiveCustomData(String head, String data) {
        String value = afterHead(head, data);
        int end = value.indexOf('\r');
        if (end < 0) {
            end = value.indexOf('\n');
        }
        return (end < 0 ? value : value.substring(0, end)).trim();
    }

    private static String afterHead(String head, String data) {
        if (data == null) {
            return "";
        }
        int index = head == null || head.isEmpty() ? -1 : data.indexOf(head);
        return index < 0 ? data : data.substring(index + head.length());
    }
}
