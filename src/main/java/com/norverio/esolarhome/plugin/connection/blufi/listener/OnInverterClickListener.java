/*
 * Callback reporting the list position of a clicked inverter entry.
 */
package com.norverio.esolarhome.plugin.connection.blufi.listener;

public interface OnInverterClickListener {
    void clickInverterInfo(int position);
}
