package com.norverio.connection.send.receivefun;

/**
 * Gets the reply (or error / timeout) of each command that SendManager sent for it.
 */
public interface IReceiveCallback {
    void receive(ReceiveDataBean bean);
}
