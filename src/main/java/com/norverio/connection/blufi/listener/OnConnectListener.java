/*
 * A pair of callbacks for the link: connected when it comes up, disConnect when it drops.
 */
package com.norverio.connection.blufi.listener;

public interface OnConnectListener {
    void connected();

    void disConnect();
}
