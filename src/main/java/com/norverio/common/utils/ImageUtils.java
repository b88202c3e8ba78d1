package com.norverio.common.utils;

import android.graphics.Bitmap;
import android.util.Base64;

/**
 * Image file helpers for the web bridge.
 */
public class ImageUtils {

    /**
     * The image file at path re-encoded as PNG, in Base64 without line breaks; "" when the file
     * cannot be decoded.
     */
    public static String getBase64PngString(String path) {
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.getBitmap(path);
        if (bitmap == null) {
            return "";
        }
        byte[] bytes = com.blankj.utilcode.util.ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 100);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
