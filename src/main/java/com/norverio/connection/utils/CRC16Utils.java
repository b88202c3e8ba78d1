package com.norverio.connection.utils;

import java.util.Locale;

/**
 * Modbus CRC-16 (polynomial 0xA001, start 0xFFFF).
 */
public class CRC16Utils {

    /**
     * CRC of the first len bytes as four hex characters, low byte first as Modbus sends it:
     * 01 03 00 00 00 01 gives "840a".
     */
    public static String CRC16_Check(byte[] bytes, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return String.format(Locale.ENGLISH, "%02x%02x", crc & 0xFF, (crc >> 8) & 0xFF);
    }
}
