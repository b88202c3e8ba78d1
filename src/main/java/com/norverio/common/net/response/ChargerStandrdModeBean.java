/*
 * Holds one standard-mode power value; its getter returns 0 when the boxed field was never set.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class ChargerStandrdModeBean implements Serializable {


    private Integer chgPower;// 充电优先能量

    public int getChgPower() {
        return chgPower==null?0:chgPower;
    }

    public void setChgPower(int chgPower) {
        this.chgPower = chgPower;
    }
}
