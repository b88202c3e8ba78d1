package com.norverio.common.data.event;

/**
 * Carries the tokens returned by a third-party heat pump login.
 */
public class HeatPumpTokenEvent {
    private final String accessToken;
    private final String xToken;

    public HeatPumpTokenEvent(String accessToken, String xToken) {
        this.accessToken = accessToken;
        this.xToken = xToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
