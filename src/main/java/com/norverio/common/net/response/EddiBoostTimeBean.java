/*
 * Keeps two separate lists of PlanBoostTimeBean entries, one for tank 1 and one for tank 2, each
 * set and read on its own.
 */
package com.norverio.common.net.response;

import java.util.List;

public class EddiBoostTimeBean {
    /**
     * Both lists start null; setting one leaves the other untouched.
     */
    private List<PlanBoostTimeBean> tank1PlanBoostTimeBeans;

    private List<PlanBoostTimeBean> tank2PlanBoostTimeBeans;

    public List<PlanBoostTimeBean> getTank1PlanBoostTimeBeans() {
        return tank1PlanBoostTimeBeans;
    }


    public void setTank1PlanBoostTimeBeans(List<PlanBoostTimeBean> tank1PlanBoostTimeBeans) {
        this.tank1PlanBoostTimeBeans = tank1PlanBoostTimeBeans;
    }


    public List<PlanBoostTimeBean> getTank2PlanBoostTimeBeans() {
        return tank2PlanBoostTimeBeans;
    }


    public void setTank2PlanBoostTimeBeans(List<PlanBoostTimeBean> tank2PlanBoostTimeBeans) {
        this.tank2PlanBoostTimeBeans = tank2PlanBoostTimeBeans;
    }
}
