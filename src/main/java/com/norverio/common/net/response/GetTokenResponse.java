/*
 * Read-only token set: token, refresh token, token head, origin token, wpToken and a tips message,
 * all strings.
 */
package com.norverio.common.net.response;

public class GetTokenResponse {
    private String token;
    private String refreshToken;
    /**
     * Held apart from token, so building a combined value means joining the two; no method here
     * does that.
     */
    private String tokenHead;
    private String originToken;
    private String wpToken;
    private String tips;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenHead() {
        return tokenHead;
    }

    public String getOriginToken() {
        return originToken;
    }

    public String getWpToken() {
        return wpToken;
    }

    public String getTips() {
        return tips;
    }
}
