/*
 * Gives the minimum and maximum as strings; the rate defaults to an empty string.
 */
package com.norverio.connection.m2.data;

public interface IGsMinMax {

    String getMin();

    String getMax();

    default String getRate() {
        return "";
    }
}
