package com.norverio.connection.send.cmd;

/**
 * Modbus request frames as hex text, without CRC (the sender adds it): slave 01, the function code,
 * the start register and the register count; writes add the byte count, the data follows.
 */
public class ModbusCmdFactory {

    public static String readCmd(String address, int count) {
        return cmd("03", address, count);
    }

    public static String read04Cmd(String address, int count) {
        return cmd("04", address, count);
    }

    public static String read33Cmd(String address, int count) {
        return cmd("33", address, count);
    }

    public static String read35Cmd(String address, int count) {
        return cmd("35", address, count);
    }

    /**
     * The head of a write of count registers; the caller appends count * 2 bytes of data.
     */
    public static String writeCmd(String address, int count) {
        return cmd("10", address, count) + hex(count * 2, 2);
    }

    private static String cmd(String funCode, String address, int count) {
        return "01" + funCode + address.toUpperCase() + hex(count, 4);
    }

    private static String hex(int value, int width) {
        StringBuilder sb = new StringBuilder(Integer.toHexString(value).toUpperCase());
        while (sb.length() < width) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
