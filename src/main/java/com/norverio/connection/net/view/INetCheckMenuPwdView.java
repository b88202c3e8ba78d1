package com.norverio.connection.net.view;

/**
 * Callbacks of the check of a menu password.
 */
public interface INetCheckMenuPwdView extends IView {

    void checkMenuPwdFailed(String message);

    void checkMenuPwdStarted();

    void checkMenuPwdSuccess();
}
