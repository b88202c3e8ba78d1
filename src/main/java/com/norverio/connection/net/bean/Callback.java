package com.norverio.connection.net.bean;

/**
 * Hands a row's new value back to the screen (a switch state, an edited text).
 */
public interface Callback<T> {
    void act(T t);
}
