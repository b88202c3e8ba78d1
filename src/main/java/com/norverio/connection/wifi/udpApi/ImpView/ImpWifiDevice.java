package com.norverio.connection.wifi.udpApi.ImpView;

/**
 * Receives the outcome of the UDP instructions sent to the device over its hotspot.
 */
public interface ImpWifiDevice {

    void UdpSendStart();

    /**
     * data is the reply as a hex string, dataType the name the instruction was sent under.
     */
    void sendUMPInstructionsSuccess(String dataType, String data);

    void sendUMPInstructionsFail(String msg);
}
