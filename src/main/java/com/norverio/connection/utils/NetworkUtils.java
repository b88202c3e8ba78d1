/*
 * IPv4 arithmetic on dotted-quad strings. Each address is parsed into an unsigned 32-bit value
 * held in a long, masked, and formatted back to text.
 */
package com.norverio.connection.utils;

public class NetworkUtils {

    public static boolean isSameNetwork(String ip1, String ip2, String subnetMask) {
        try {
            long mask = ipToLong(subnetMask);
            long ip1Long = ipToLong(ip1);
            long ip2Long = ipToLong(ip2);
            return (ip1Long & mask) == (ip2Long & mask);
        } catch (Exception e) {
            return false;
        }
    }

    public static long ipToLong(String ip) {
        String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            throw new IllegalArgumentException("Invalid IP address: " + ip);
        }

        long result = 0;
        for (int i = 0; i < 4; i++) {
            int part = Integer.parseInt(parts[i]);
            if (part < 0 || part > 255) {
                throw new IllegalArgumentException("Invalid IP address: " + ip);
            }
            result = result << 8 | part;
        }
        return result & 0xFFFFFFFFL;
    }

    public static String longToIp(long value) {
        return ((value >> 24) & 0xFF) + "." +
                ((value >> 16) & 0xFF) + "." +
                ((value >> 8) & 0xFF) + "." +
                (value & 0xFF);
    }

    /**
     * Unlike isSameNetwork, this method throws on bad input.
     */
    public static String getNetworkAddress(String ip, String subnetMask) {
        long ipLong = ipToLong(ip);
        long maskLong = ipToLong(subnetMask);
        return longToIp(ipLong & maskLong);
    }

    public static String getBroadcastAddress(String ip, String subnetMask) {
        long ipLong = ipToLong(ip);
        long maskLong = ipToLong(subnetMask);
        return longToIp(ipLong | (~maskLong & 0xFFFFFFFFL));
    }
}
