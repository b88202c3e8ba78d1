package com.norverio.common.flutter;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the bridge to the Flutter pages: this build has no Flutter engine, so a jump is
 * only logged and the language is only kept for the bridge.
 */
public final class FlutterUtils {

    private static final String TAG = "FlutterUtils";

    private static String flutterLanguage;

    private FlutterUtils() {
    }

    /**
     * Opens the Flutter page at route (see FlutterRouteUrl) with the given arguments.
     */
    public static void jumpToFlutter(Context context, String route, Map<String, Object> arguments) {
        Log.i(TAG, "no Flutter engine in this build, page not opened: " + route + " " + arguments
                + " (language " + flutterLanguage + ")");
    }

    /**
     * Tells the Flutter side which language to show, e.g. "en", "zh-Hant".
     */
    public static void setFlutterLanguage(String language) {
        flutterLanguage = language;
    }
}
