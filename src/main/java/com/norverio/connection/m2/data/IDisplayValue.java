/*
 * Turns a value of type T into the string shown for it.
 */
package com.norverio.connection.m2.data;

public interface IDisplayValue<T> {
    String getDisplayValue(T value);
}
