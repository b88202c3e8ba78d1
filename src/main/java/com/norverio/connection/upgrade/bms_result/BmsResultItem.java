/*
 * Immutable row value. The private constructor is reached only through the two factories, so the
 * factory called decides the title flag: resultTitle gives the header row and resultContent a unit
 * row.
 */
package com.norverio.connection.upgrade.bms_result;

/**
 * One row of the BMS upgrade result table: the header row or a unit with its versions.
 */
public class BmsResultItem {
    /**
     * BmsResultAdapter reads this to choose bold type.
     */
    public final boolean title;
    public final String sn;
    public final String versionBefore;
    public final String versionAfter;
    public final String pair;

    private BmsResultItem(boolean title, String sn, String versionBefore, String versionAfter, String pair) {
        this.title = title;
        this.sn = sn;
        this.versionBefore = versionBefore;
        this.versionAfter = versionAfter;
        this.pair = pair;
    }

    public static BmsResultItem resultTitle(String sn, String versionBefore, String versionAfter, String pair) {
        return new BmsResultItem(true, sn, versionBefore, versionAfter, pair);
    }

    public static BmsResultItem resultContent(String sn, String versionBefore, String versionAfter, String pair) {
        return new BmsResultItem(false, sn, versionBefore, versionAfter, pair);
    }
}
