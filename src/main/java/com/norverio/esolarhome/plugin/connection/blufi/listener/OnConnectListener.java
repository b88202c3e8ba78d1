/*
 * Callback pair told when a connection is made and when it drops.
 */
package com.norverio.esolarhome.plugin.connection.blufi.listener;

public interface OnConnectListener {
    /**
     * 已连接
     */
    void connected();

    /**
     * 连接已断开
     */
    void disConnect();
}
