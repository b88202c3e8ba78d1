/*
 * Builds Modbus request frames as hex strings and checks whether a reply answers a given request.
 * read assembles function code 03, the register address and the count. The private constructor
 * then prefixes the two-digit device address, appends a CRC16 over those bytes, and puts the
 * BlufiConstants sign in front. create instead takes a frame BluFiUtils has already built.
 */
package com.norverio.connection.message.cmd;

import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.HexUtil;
import com.norverio.connection.utils.StringUtils;

import org.apache.http.util.ByteArrayBuffer;

public class ModBusCmd extends BaseCmd {

    private String cmd;

    private static final String FUN_READ_REGISTER = "03";

    public static ModBusCmd create(int deviceAddr, String exchangeStr) {
        return new ModBusCmd(BluFiUtils.exchangeNoCrcModBusData(deviceAddr, exchangeStr));
    }

    public static ModBusCmd read(int deviceAddr, int registerAddr, int registerValue) {
        // For example, address 256 and count 2 give "03" + "0100" + "0002", and device 1 then
        // prefixes "01".
        return new ModBusCmd(deviceAddr, FUN_READ_REGISTER +
                StringUtils.prefixLength(Integer.toHexString(registerAddr), 4, "0") +
                StringUtils.prefixLength(Integer.toHexString(registerValue), 4, "0"));
    }

    private ModBusCmd(String cmd) {
        if (cmd == null) {
            this.cmd = "";
            return;
        }

        this.cmd = cmd;
    }

    private ModBusCmd(int deviceAddr, String exchangeStr) {
        String exchangeData = StringUtils.prefixLength(Integer.toHexString(deviceAddr), 2, "0") + exchangeStr;
        // The CRC covers only the address and exchange data, not the sign prefix added afterwards.
        String crc16Data = addCrc(exchangeData);
        this.cmd = BlufiConstants.getModBusSign() + crc16Data;
    }

    @Override
    public byte[] byteData() {
        return HexUtil.hexStringToBytes(cmd);
    }

    @Override
    public String stringData() {
        return cmd;
    }

    private String addCrc(String str) {
        // An odd-length string cannot be split into byte pairs, so null is returned.
        if (str.length() % 2 != 0) {
            return null;
        }

        ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(str.length() / 2);

        for (int i = 0; i < str.length(); ) {
            // Spaces are skipped one character at a time; every other position must start a
            // two-digit hex pair.
            if (str.charAt(i) == ' ') {
                i = i + 1;
                continue;
            }
            byteArrayBuffer.append(hexStrToByteArray(str.substring(i, i + 2)));
            i = i + 2;
        }
        return str + CRC16Utils.CRC16_Check(byteArrayBuffer.toByteArray(), byteArrayBuffer.length()).toUpperCase();
    }

    private byte hexStrToByteArray(String hexString) {
        byte[] bytes = hexString.getBytes();
        // The high nibble is shifted left four bits and ORed with the low nibble. For "A5", 0xA0 |
        // 0x05 gives 0xA5, which is -91 as a signed byte.
        byte result = (byte) (Byte.decode("0x".concat(new String(new byte[]{bytes[0]}))) << 4);
        result = (byte) (result | Byte.decode("0x".concat(new String(new byte[]{bytes[1]}))));
        return result;
    }

    public static boolean matchReadRule(String responseStr, String requestStr) {
        try {
            String responseAddr = responseStr.substring(0, 4);
            String requestAddr = requestStr.substring(2, 6);
            if (!responseAddr.equalsIgnoreCase(requestAddr)) return false;

            int responseLen = Integer.parseInt(responseStr.substring(4, 6), 16);
            int requestLen = Integer.parseInt(requestStr.substring(10, 14), 16);

            // The reply's byte-count field must be twice the request's register count, so a count
            // of 0002 expects 04. Short or non-hex strings fall into the catch and yield false.
            return responseLen == requestLen * 2;
        } catch (Exception e) {
            return false;
        }

    }

    public static boolean matchWriteRule(String responseStr, String requestStr) {
        try {
            String responseAddr = responseStr.substring(0, 8);
            String requestAddr = requestStr.substring(2, 10);

            if (!responseAddr.equalsIgnoreCase(requestAddr)) return false;

            int responseLen = Integer.parseInt(responseStr.substring(8, 12), 16);
            int requestLen = Integer.parseInt(requestStr.substring(10, 14), 16);

            // For writes, the reply's four-digit field must equal the request's field exactly, not
            // doubled.
            return responseLen == requestLen;
        } catch (Exception e) {
            return false;
        }
    }

}
