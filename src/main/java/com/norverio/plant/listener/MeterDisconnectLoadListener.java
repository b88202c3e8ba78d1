/*
 * Reports the user's answer on a load: onDisconnectLoad or onNoDisconnectLoad.
 */
package com.norverio.plant.listener;

public interface MeterDisconnectLoadListener {

    void onNoDisconnectLoad();

    void onDisconnectLoad();

}
