/*
 * Success flag with no setter, sent as the payload of the WiFi configuration result event.
 */
package com.norverio.esolarhome.plugin.data;

public class BlufiConfigResult {
    private boolean success;

    public BlufiConfigResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
