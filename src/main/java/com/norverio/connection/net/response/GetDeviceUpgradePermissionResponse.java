/*
 * Carries one int flag about showing a check-upgrade button, stored and returned unchanged; this
 * class gives the value no boolean meaning.
 */
package com.norverio.connection.net.response;

public class GetDeviceUpgradePermissionResponse {
    private int enableShowCheckUpgradeBtn;

    public int getEnableShowCheckUpgradeBtn() {
        return enableShowCheckUpgradeBtn;
    }

    public void setEnableShowCheckUpgradeBtn(int enableShowCheckUpgradeBtn) {
        this.enableShowCheckUpgradeBtn = enableShowCheckUpgradeBtn;
    }
}
