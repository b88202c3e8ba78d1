package com.norverio.connection.common.param;

import java.util.Locale;

/**
 * Command frames of the grid-tied inverters used over Wi-Fi and Bluetooth.
 */
public class WifiGridParam {
    /**
     * Error record pages (index 1 to 20): five records of 10 registers each, 0x32 registers per
     * page from 0x0B00. Index 0 is unused.
     */
    public static final String[] UDP_EVENT_MSGS = new String[21];

    static {
        UDP_EVENT_MSGS[0] = "";
        for (int page = 1; page < UDP_EVENT_MSGS.length; page++) {
            UDP_EVENT_MSGS[page] = String.format(Locale.ENGLISH, "0103%04X0032", 0x0B00 + (page - 1) * 0x32);
        }
    }
}
