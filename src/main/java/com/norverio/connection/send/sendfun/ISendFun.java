package com.norverio.connection.send.sendfun;

/**
 * One way of putting a command on the link (Bluetooth or Wi-Fi).
 */
public interface ISendFun {
    void send(SendDataBean sendDataBean);
}
