/*
 * Computes the CRC-16/MODBUS checksum (initial 0xFFFF, reflected polynomial 0xA001) over the first
 * len bytes. It returns four lower-case hex characters with the low byte first; len must not
 * exceed the array length.
 */
package com.norverio.esolarhome.plugin.connection.utils;

public class CRC16Utils {

    /**
     * @param bytes : 待校验的字节数组
     * @param len :字节数长度
     * @return ：返回 16进制的 校验位
     */

    public static String CRC16_Check(byte[] bytes, int len) {
        int crc = 0xFFFF;
        int polynomial = 0xA001;
        int i, j;
        for (i = 0; i < len; i++) {
            int b = bytes[i];
            if (b < 0) b += 256;
            crc ^= b & 0x00FF;
            for (j = 0; j < 8; j++) {
                if ((crc & 0x0001) == 1) {
                    crc = (crc >> 1) ^ polynomial;
                } else {
                    crc >>= 1;
                }
            }
        }

        // Left-pads to four digits, then swaps the byte halves: crc 0x1234 becomes "1234" and is
        // returned as "3412", and crc 0x00AB becomes "00ab" then "ab00".
        java.lang.String da = java.lang.Integer.toHexString(crc & 0xffff);
        if (da.length() == 3) {
            da = "0" + da;
        } else if (da.length() == 2) {
            da = "00" + da;
        } else if (da.length() == 1) {
            da = "000" + da;
        }
        java.lang.String r1 = da.substring(0, 2);
        java.lang.String r2 = da.substring(2, 4);

        return r2 + r1;
    }


}
