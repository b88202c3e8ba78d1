/*
 * Carries a charger serial and a version number. It has setters only, so callers fill in the
 * values.
 */
package com.norverio.common.net.response;

public class DiagnosisChargerVersion {
    private String chargerSn;
    private String versionNo;

    public void setChargerSn(String chargerSn) {
        this.chargerSn = chargerSn;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}
