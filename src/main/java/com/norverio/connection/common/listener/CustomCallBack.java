package com.norverio.connection.common.listener;

/**
 * Answers a two-way choice.
 */
public interface CustomCallBack {
    void customCallback(boolean isTrue);
}
