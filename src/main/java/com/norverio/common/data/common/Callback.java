package com.norverio.common.data.common;

/**
 * Hands a result back to the caller, for example a picked item or scanned codes.
 */
public interface Callback<T> {
    void act(T t);
}
