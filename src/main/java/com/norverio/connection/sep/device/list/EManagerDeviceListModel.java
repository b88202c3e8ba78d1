/*
 * Holds the three device lists the list screen shows and the dry-contact settings last fetched
 * from the cloud; reset empties only the lists, and the cached settings keep their value.
 */
package com.norverio.connection.sep.device.list;

import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.net.response.DryContactSettingBean;

import java.util.ArrayList;
import java.util.List;

public class EManagerDeviceListModel {
    public final List<EmsDeviceBean> inverterList = new ArrayList<>();
    public final List<EmsDeviceBean> meterList = new ArrayList<>();
    public final List<EmsDeviceBean> otherDeviceList = new ArrayList<>();
    public DryContactSettingBean dryContactSettingBeanCache;

    public void reset() {
        inverterList.clear();
        meterList.clear();
        otherDeviceList.clear();
    }
}
