package com.norverio.connection.net.view;

import com.norverio.connection.common.bean.NetListBean;
import java.util.List;

/**
 * Callbacks of the load of a non-leaf menu level.
 */
public interface IMenuListView extends IView {

    void getNonLeafMenuFailed(String message);

    void getNonLeafMenuStarted();

    void getNonLeafMenuSuccess(List<NetListBean> data);
}
