/*
 * Callbacks for reading and saving the reverse-flow settings. start begins either request, field
 * reports the failure of either one, and each request has its own success callback.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.net.response.GetRemoteReverseBeanResponse;
import com.norverio.connection.net.response.SaveRemoteReverseResponse;

/**
 * Callbacks of reading and saving the reverse-flow settings.
 */
public interface INetSecDetailView extends IView {

    void field(String error);

    void getRemoteReverseBeanSuccess(GetRemoteReverseBeanResponse.DataBean dataBean);

    void saveRemoteReverseSuccess(SaveRemoteReverseResponse.DataBean dataBean);

    void start();
}
