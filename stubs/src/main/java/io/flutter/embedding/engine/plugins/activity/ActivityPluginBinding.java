// Stand-in for Flutter's ActivityPluginBinding (no engine in this build): called members only.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/** The activity that the host attaches a plug-in to. */
public class ActivityPluginBinding {
    private final Activity activity;

    public ActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
