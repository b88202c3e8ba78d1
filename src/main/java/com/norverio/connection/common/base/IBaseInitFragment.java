package com.norverio.connection.common.base;

/**
 * A page of a step-by-step setup flow; the flow calls showData each time the page is shown.
 */
public interface IBaseInitFragment {
    void showData(IBaseInitActivity activity);
}
