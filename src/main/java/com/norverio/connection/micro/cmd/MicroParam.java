package com.norverio.connection.micro.cmd;

/**
 * The reads the micro inverter screens send.
 */
public class MicroParam {

    private static final int DEVICE_ADDRESS = 1;
    private static final int FUN_READ = 0x03;

    /**
     * The first 80 bytes of CPU 1's info block; the device model is the little-endian word at byte
     * 70 of the reply (MicroBasicInfoViewModel.setDeviceModel).
     */
    public static MicroCmd readCpu1Info() {
        return MicroCmd.readInfo(DEVICE_ADDRESS, FUN_READ, 0x0000, 80);
    }
}
