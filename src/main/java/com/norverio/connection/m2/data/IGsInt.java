/*
 * Contract for reading and writing one int value.
 */
package com.norverio.connection.m2.data;

public interface IGsInt {
    int getValue();

    void setValue(int value);
}
