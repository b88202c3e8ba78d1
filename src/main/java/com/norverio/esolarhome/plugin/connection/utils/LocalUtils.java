/*
 * Returns twice the third byte when a frame's hex form exceeds six characters and starts with 0103
 * or 0110; for example, 01 03 04 ... gives 8. Otherwise, or on any exception, it returns 0.
 */
package com.norverio.esolarhome.plugin.connection.utils;

public class LocalUtils {

    public static int checkDataLenth(byte[] data) {
        String content;
        int endLenth = 0;

        try {
            content = HexUtil.encodeHexStr(data);
            if (content.length() > 6) {
                if (content.startsWith("0103") || content.startsWith("0110")) {
                    String mlenth = content.substring(4, 6);
                    int len = Integer.parseInt(mlenth, 16);
                    endLenth = len * 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endLenth;
    }


}
