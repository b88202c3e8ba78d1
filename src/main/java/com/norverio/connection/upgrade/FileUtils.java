package com.norverio.connection.upgrade;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for downloaded firmware.
 */
public class FileUtils {

    /**
     * Creates the folder if needed and the empty file in it; the file is returned even when it
     * could not be created.
     */
    public static File createFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * A firmware file in the app's external "upgrade" folder, or null if it is not there.
     */
    public static File getFile(Context context, String fileName) {
        File file = new File(context.getExternalFilesDir("upgrade"), fileName);
        return file.exists() ? file : null;
    }
}
