package com.norverio.connection.m2.data;

/**
 * Exposes a single string value for reading and writing.
 */
public interface IGsValue {
    String getValue();

    void setValue(String value);
}
