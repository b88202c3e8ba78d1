package com.norverio.connection.net.view;

import com.norverio.connection.net.bean.NetDeviceDataBean;
import java.util.List;

/**
 * Callbacks of the load of a leaf menu's parameters.
 */
public interface INetLeafMenuView extends IView {

    void getLeafMenuFailed(String msg);

    void getLeafMenuStarted();

    void getLeafMenuSuccess(List<NetDeviceDataBean> beanList);
}
