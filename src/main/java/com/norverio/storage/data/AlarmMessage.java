package com.norverio.storage.data;

/**
 * One active alarm of a storage device: its name, when it was read and the register bit that
 * names it (the key of its detail).
 */
public class AlarmMessage {
    public String alarmName;
    public String alarmTime;
    public String registerBit;
}
