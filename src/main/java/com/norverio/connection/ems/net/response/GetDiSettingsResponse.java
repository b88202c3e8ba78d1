/*
 * Holds one raw integer setting, di0, with a getter and setter.
 */
package com.norverio.connection.ems.net.response;

public class GetDiSettingsResponse {
    /**
     * di0 : 1
     */

    private int di0;

    public int getDi0() {
        return di0;
    }

    public void setDi0(int di0) {
        this.di0 = di0;
    }
}
