package com.norverio.common.base;

/**
 * A screen that can show and hide the shared loading dialog; helpers check the top activity for it.
 */
public interface IShowDialog {

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void hideLoadingDialog();
}
