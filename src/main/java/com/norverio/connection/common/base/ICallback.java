package com.norverio.connection.common.base;

/**
 * Hands one result back to the caller.
 */
public interface ICallback<T> {
    void action(T t);
}
