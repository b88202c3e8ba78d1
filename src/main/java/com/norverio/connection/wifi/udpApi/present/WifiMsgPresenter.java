package com.norverio.connection.wifi.udpApi.present;

/**
 * Sends one instruction (a hex Modbus frame without CRC) to the device and waits for its reply.
 */
public interface WifiMsgPresenter {

    void sendUDPInstructions(String dataType, String msg);
}
