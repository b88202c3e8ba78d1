package com.norverio.connection.net.view;

/**
 * Callbacks of the check of the user's remote permission on a device.
 */
public interface ICheckRemotePermissionView extends IView {

    void checkRemotePermissionStarted();

    void checkRemotePermissionSuccess(int remotePermission);

    void checkRemotePermissionFailed(String message);
}
