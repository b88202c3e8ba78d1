package com.norverio.common.flutter;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * The bridge to the Flutter pages (add-to-app): the app keeps one engine in FlutterEngineCache
 * under ENGINE_ID, with its own plug-ins on it; a jump pushes the page's route on that engine and
 * starts the Flutter activity on it.
 */
public final class FlutterUtils {

    /** Id of the app's engine in FlutterEngineCache. */
    public static final String ENGINE_ID = "norverio_flutter_engine";

    private static String flutterLanguage;

    private FlutterUtils() {
    }

    /**
     * Opens the Flutter page at route (see FlutterRouteUrl) with the given arguments. They travel
     * as the route's query ("/AiOpeningPage?plantUid=...&guideType=0"), with the language kept by
     * setFlutterLanguage under "language" once it has been set.
     */
    public static void jumpToFlutter(Context context, String route, Map<String, Object> arguments) {
        Uri.Builder builder = Uri.parse(route).buildUpon();
        for (Map.Entry<String, Object> argument : arguments.entrySet()) {
            builder.appendQueryParameter(argument.getKey(), String.valueOf(argument.getValue()));
        }
        if (flutterLanguage != null) {
            builder.appendQueryParameter("language", flutterLanguage);
        }
        FlutterEngine engine = FlutterEngineCache.getInstance().get(ENGINE_ID);
        engine.getNavigationChannel().pushRoute(builder.build().toString());
        context.startActivity(FlutterActivity.withCachedEngine(ENGINE_ID).build(context));
    }

    /**
     * Tells the Flutter side which language to show, e.g. "en", "zh-Hant".
     */
    public static void setFlutterLanguage(String language) {
        flutterLanguage = language;
    }
}
