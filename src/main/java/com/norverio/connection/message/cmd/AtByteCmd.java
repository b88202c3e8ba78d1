package com.norverio.connection.message.cmd;

import com.norverio.connection.utils.HexUtil;

/**
 * An AT command sent as raw bytes (binary payloads such as firmware blocks); stringData is their
 * hex form.
 */
public class AtByteCmd extends BaseCmd {

    private final byte[] data;

    public AtByteCmd(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    @Override
    public byte[] byteData() {
        return data;
    }

    @Override
    public String stringData() {
        return HexUtil.formatHexString(data);
    }
}
