/*
 * Callback interface with one notification for a connection being made and one for it ending.
 */
package com.norverio.esolarhome.plugin.connection.bsaj.lib.listener;

public interface OnConnectListener {
    void connected();

    void disConnect();
}
