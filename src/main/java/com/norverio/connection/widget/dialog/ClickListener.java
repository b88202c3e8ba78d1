package com.norverio.connection.widget.dialog;

/**
 * Handles a tap on a dialog item; returns true when the dialog should close.
 */
public interface ClickListener<T> {
    boolean click(T t);
}
