// Stand-in for Flutter's ActivityAware (no engine in this build): called members only.
package io.flutter.embedding.engine.plugins.activity;

/** A plug-in that the host tells of the activity it runs in. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
