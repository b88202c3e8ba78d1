package com.norverio.connection.bsaj.fun;

/**
 * What the module links (BluFi, BSaj) offer the app: the connection, and custom data as raw
 * bytes, Modbus hex text or AT commands.
 */
public interface IBleFun {
    boolean isConnected();

    void reConnect();

    void disconnectGatt(int code);

    boolean postCustomData(byte[] data);

    boolean postUpgradeData(byte[] data);

    void postModBusCustomData(String data);

    void postModBusCustomData(String data, int timeOut);

    void postATData(String data, int timeOut);

    void postATData(String data);
}
