/*
 * Receives each asynchronous BleEvent that SendPlugin.handleEvent forwards to the registered
 * callback.
 */
package com.norverio.esolarhome.plugin.connection;

import com.norverio.esolarhome.plugin.data.BleEvent;

public interface SendPluginCallback {
    void onEventHandled(BleEvent event);
}
