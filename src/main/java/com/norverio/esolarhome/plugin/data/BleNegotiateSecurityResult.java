/*
 * Payload for the security negotiation event; the success flag is a public field, so it can also
 * be changed after construction.
 */
package com.norverio.esolarhome.plugin.data;

public class BleNegotiateSecurityResult {
    public boolean negotiateSecuritySuccess;

    public BleNegotiateSecurityResult(boolean negotiateSecuritySuccess) {
        this.negotiateSecuritySuccess = negotiateSecuritySuccess;
    }

    public boolean isNegotiateSecuritySuccess() {
        return negotiateSecuritySuccess;
    }
}
