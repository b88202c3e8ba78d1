package com.norverio.connection.utils;

import com.norverio.connection.common.base.LocalAppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes diagnostic text files into the app's files folder.
 */
public class TxtManager {

    /**
     * Replaces the file name.txt with content. Failures are only logged.
     */
    public static void writeToTxt(String name, String content) {
        File dir = LocalAppContext.getAppContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = LocalAppContext.getAppContext().getFilesDir();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".txt"), false)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AppLog.e(e.toString());
        }
    }
}
