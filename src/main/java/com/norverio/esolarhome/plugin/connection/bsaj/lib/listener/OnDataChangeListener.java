/*
 * Callbacks for a session: connect failure, GATT readiness with MTU, security result, custom data
 * in and out, and error codes.
 */
package com.norverio.esolarhome.plugin.connection.bsaj.lib.listener;

public interface OnDataChangeListener {
    void onConnectFailed();

    void onGattPreparedSuccess(boolean isUUIDReady, int MTU);

    void onNegotiateSecurityResult(boolean success);

    void onReceiveCustomData(boolean isFragment, byte[] data);

    void onPostCustomDataResult(boolean isFragment, String data);

    void onError(int code);
}
