package com.norverio.connection.m2.data;

/**
 * Exposes an on/off state for reading and writing.
 */
public interface ISwitch {
    boolean isEnable();

    void setEnable(boolean enable);
}
