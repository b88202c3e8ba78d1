/*
 * Builds hex-text command frames and their CRC. cmdString lays the fields out as fixed-width hex,
 * runs getCrc over the text built so far and appends the checksum. getCrc turns the hex text into
 * bytes with hexStrToByteArray and hands them to CRC16Utils.
 */
package com.norverio.connection.micro.cmd;

import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.StringUtils;

import org.apache.http.util.ByteArrayBuffer;

public class MicroCmd {
    private int deviceAddress;
    private int funCode;
    private int startAddress;
    private String data;

    /**
     * The length becomes the payload as four hex digits, so readInfo(1, 3, 16, 2) gives "01" "03"
     * "00" "0010" "0002" "0002" before the CRC.
     */
    public static MicroCmd readInfo(int deviceAddress, int funCode, int startAddress, int length) {
        return new MicroCmd(deviceAddress, funCode, startAddress,
                StringUtils.prefixLength(Integer.toHexString(length), 4, "0"));
    }

    public MicroCmd(int deviceAddress, int funCode, int startAddress, String data) {
        this.deviceAddress = deviceAddress;
        this.funCode = funCode;
        this.startAddress = startAddress;
        this.data = data;
    }

    public String cmdString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.prefixLength(Integer.toHexString(deviceAddress), 2, "0"));
        sb.append(StringUtils.prefixLength(Integer.toHexString(funCode), 2, "0"));
        sb.append("00");
        sb.append(StringUtils.prefixLength(Integer.toHexString(startAddress), 4, "0"));
        // Payload byte count is two hex characters per byte, so a four-character data string gives
        // "0002".
        sb.append(StringUtils.prefixLength(Integer.toHexString(data.length() / 2), 4, "0"));
        sb.append(data);
        String crc = getCrc(sb.toString());
        crc = StringUtils.prefixLength(crc, 4, "0");
        // The low byte of the CRC goes first: a checksum of "A1B2" is appended as "B2A1".
        String crc1 = crc.substring(2, 4);
        String crc2 = crc.substring(0, 2);
        sb.append(crc1);
        sb.append(crc2);
        return sb.toString();
    }

    /**
     * 获取CRC校验码，中间不要有空格，英文都是大写
     */
    public static String getCrc(String data) {
        // Odd length returns null before any space is skipped, so spaced text must still be even
        // in total length.
        if (data.length() % 2 != 0) return null;
        ByteArrayBuffer buffer = new ByteArrayBuffer(data.length() / 2);
        int index = 0;
        while (index < data.length()) {
            if ((data.charAt(index) + "").equals(" ")) {
                index++;
                continue;
            }
            String tempStr = data.substring(index, index + 2);
            buffer.append(hexStrToByteArray(tempStr));
            index += 2;
        }
        return CRC16Utils.CRC16_Check(buffer.toByteArray(), buffer.length()).toUpperCase();
    }

    /**
     * 两位十六进制字符串转换成字节
     *
     * @param string 十六进制文本
     */
    public static byte hexStrToByteArray(String string) {
        byte[] data = string.getBytes();
        // Each of the first two characters is decoded as one hex digit, and the first is shifted
        // into the high nibble, so "3F" gives 0x30 | 0x0F = 0x3F.
        return (byte) (((byte) (Byte.decode("0x".concat(new String(new byte[]{data[0]}))) << 4)) |
                (byte) (Byte.decode("0x".concat(new String(new byte[]{data[1]})))));
    }
}
