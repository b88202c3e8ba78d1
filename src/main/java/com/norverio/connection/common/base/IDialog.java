/*
 * Contract for showing a loading indicator, with or without a message, and hiding it.
 */
package com.norverio.connection.common.base;

public interface IDialog {
    void showLoadingProgress(String message);
    void showProgress();
    void hideProgress();
}
