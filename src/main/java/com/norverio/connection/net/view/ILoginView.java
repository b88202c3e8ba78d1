package com.norverio.connection.net.view;

/**
 * Callbacks of the log-in to the cloud.
 */
public interface ILoginView extends IView {

    void loginStarted();

    void loginSuccess();

    void loginFailed(String message);
}
