/*
 * Decodes a hex reply frame, starting after its first six characters, into four summary values. A
 * parse failure is logged, and any fields after it keep their old values.
 */
package com.norverio.connection.chargepile.data;

import com.norverio.connection.utils.AppLog;

public class ChangePileSummaryInfo {

    public int online;
    public long errorCode;
    public long totalChargePower;
    public long totalEnergy;

    public void parseHex(String hex) {
        try {
            online = Integer.parseInt(hex.substring(6, 10), 16);
            String errorCodeLowHex = hex.substring(10, 18);
            String errorCodeHighHex = hex.substring(18, 26);
            // The frame sends the low 32-bit word first, so the high word is placed in front to
            // form one 64-bit code.
            errorCode = Long.parseLong(errorCodeHighHex + errorCodeLowHex, 16);
            totalChargePower = Long.parseLong(hex.substring(26, 34), 16);
            totalEnergy = Long.parseLong(hex.substring(34, 42), 16);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
