package com.norverio.connection.net.view;

import java.util.List;

/**
 * Callbacks of the load of the cloud menu roles.
 */
public interface ICloudMenuView extends IView {

    void getCloudMenuFailed(String msg);

    void getCloudMenuStarted();

    void getCloudMenuSuccess(List<List<Integer>> menuRoleList);
}
