/*
 * Pairs a ThirdBrandBean with a ThirdBrandDeviceBean. Each is stored by reference through its
 * setter and returned by its getter. Both start null, and nothing here checks that they are set or
 * that they belong together.
 */
package com.norverio.common.data.module;

import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.net.response.ThirdBrandDeviceBean;

public class HeatPumpBean {

    private ThirdBrandBean brandBean;
    private ThirdBrandDeviceBean phnixHeatPumpBean;

    public ThirdBrandBean getBrandBean() {
        return brandBean;
    }

    public void setBrandBean(ThirdBrandBean brandBean) {
        this.brandBean = brandBean;
    }

    public ThirdBrandDeviceBean getPhnixHeatPumpBean() {
        return phnixHeatPumpBean;
    }

    public void setPhnixHeatPumpBean(ThirdBrandDeviceBean phnixHeatPumpBean) {
        this.phnixHeatPumpBean = phnixHeatPumpBean;
    }
}
