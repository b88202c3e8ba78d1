package com.norverio.connection.ems.net_diagnosis;

/**
 * State of the EMS network check: whether it has started or is running, and the quality (0-100,
 * 0 = not connected) of the link to the router or base station and of the link to the server.
 */
public class NetDiagnosisModel {
    public boolean isStart;
    public boolean checking;
    public int router;
    public int server;
}
