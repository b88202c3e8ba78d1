/*
 * Appends a message to a file, opening and closing a writer on each call. A null file or empty
 * message is ignored, and I/O errors are printed rather than thrown.
 */
package com.norverio.common.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;

public class LogUtil {

    public static void print(File logFile, String msg) {
        if (logFile == null || TextUtils.isEmpty(msg)) {
            return;
        }
        FileWriter writer = null;
        try {
            // 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
            writer = new FileWriter(logFile, true);
            // The message is written as given; no line separator is added.
            writer.write(msg);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
