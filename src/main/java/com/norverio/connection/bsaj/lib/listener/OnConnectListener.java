/*
 * Two callbacks that report a connection being made or lost.
 */
package com.norverio.connection.bsaj.lib.listener;

public interface OnConnectListener {
    void connected();

    void disConnect();
}
