/*
 * Computes on-screen scan frames from the screen's pixel size. createBarCodeRect returns a wide
 * strip at a fixed top offset, and createQRCodeRect returns a centred square. Both read the width
 * and height through getScreenSize, which queries the default display once per value.
 */
package com.norverio.scancode.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;

public class ScanBarUtil {

    public static Rect createBarCodeRect(Context context){
        int x = getScreenWidth(context);
        int y = getScreenHeight(context);

        int cropWidth = x * 8 / 10;
        int cropHeight = cropWidth;
        int leftOffset = (x - cropWidth) / 2;
        int topOffset = (y - cropHeight) / 2;
        Rect rect = new Rect(leftOffset, topOffset, leftOffset + cropWidth, topOffset + cropHeight);
        // The vertically centred top is dropped: the strip always starts 260 sp, converted to
        // pixels, from the top of the screen.
        rect.top = SizeUtils.sp2px(260);
        //横解析
        rect.bottom = rect.top + (rect.right - rect.left) / 3;
        // right and left are still the crop edges here. On a 1080 screen this gives (1080 - 864) /
        // 6 = 36.
        rect.left = (x - (rect.right - rect.left)) / 6;
        // This uses the new left and the old right. With 36 and 972 the result is 36 * 3 + 936 =
        // 1044, so the strip spans 36 to 1044.
        rect.right = rect.left * 3 + (rect.right - rect.left);
        return rect;
    }

    public static Rect createQRCodeRect(Context context){
        int x = getScreenWidth(context);
        int y = getScreenHeight(context);

        int cropWidth = x * 9 / 10;
        int cropHeight = cropWidth;
        int leftOffset = (x - cropWidth) / 2;
        int topOffset = (y - cropHeight) / 2;
        Rect rect = new Rect(leftOffset, topOffset, leftOffset + cropWidth, topOffset + cropHeight);
        // The square is recentred on the full screen. On a 1080 by 1920 screen the width is 972,
        // the top is (1920 - 972) / 2 = 474 and the bottom is 1446.
        rect.top = (y - (rect.right - rect.left)) / 2;
        rect.bottom = rect.top + (rect.right - rect.left);
        rect.left = (x - (rect.right - rect.left)) / 2;
        rect.right = rect.left + (rect.right - rect.left);
        return rect;
    }

    private static int[] getScreenSize(Context mCon){
        WindowManager windowManager = (WindowManager) mCon.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int[] screenSize = new int[2];
        DisplayMetrics metrics = new DisplayMetrics();
        // widthPixels and heightPixels are raw display pixels, and these pixel values are what the
        // rectangle coordinates use.
        display.getMetrics(metrics);
        screenSize[0] = metrics.widthPixels;
        screenSize[1] = metrics.heightPixels;
        return screenSize;
    }

    private static int getScreenWidth(Context mCon){
        return getScreenSize(mCon)[0];
    }

    private static int getScreenHeight(Context mCon){
        return getScreenSize(mCon)[1];
    }
}
