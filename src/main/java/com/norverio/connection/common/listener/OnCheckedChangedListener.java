package com.norverio.connection.common.listener;

/**
 * Hands back the checked state of every item of a check list.
 */
public interface OnCheckedChangedListener {
    void onChanged(boolean[] checks);
}
