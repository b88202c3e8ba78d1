/*
 * Holds the safety code and the menu keys for multi-control, and uses the safety code to decide
 * whether the DRM, RCR and G100 rows apply.
 */
package com.norverio.connection.sep.multi_control;

import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class EManagerMultiControlModel {
    /**
     * Null until a loaded value or an event assigns it; all three checks below read it.
     */
    public String safety;

    public final List<String> menuKeyList = new ArrayList<>();

    public boolean withRcrSetting() {
        return EmsDataManager.getInstance().isEmanagerWithRcrSetting(safety);
    }

    public boolean withDrmSetting() {
       return EmsDataManager.getInstance().isEmanagerWithDrmSetting(safety);
    }

    public boolean withG100Setting() {
        return EmsDataManager.getInstance().isSupportBusinessG100() && SafeTypeUtil.isEnglandSafeType(safety);
    }

}
