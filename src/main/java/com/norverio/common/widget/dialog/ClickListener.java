package com.norverio.common.widget.dialog;

/**
 * A dialog action. Returning true closes the dialog, false keeps it open.
 */
public interface ClickListener<T> {
    boolean click(T t);
}
