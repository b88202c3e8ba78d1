// Stand-in for Flutter's FlutterActivity (no engine in this build): called members only. A plain activity
// on a cached engine that shows, in place of the Flutter page, the route it was given and its arguments
// (the route's query), and attaches the engine's plug-ins to itself while it lives.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    private static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    private FlutterEngine engine;

    public static CachedEngineIntentBuilder withCachedEngine(String cachedEngineId) {
        return new CachedEngineIntentBuilder(FlutterActivity.class, cachedEngineId);
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private final String cachedEngineId;

        protected CachedEngineIntentBuilder(Class<? extends FlutterActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.cachedEngineId = engineId;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = FlutterEngineCache.getInstance().get(getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID));
        if (engine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine does not exist");
        }
        Uri route = Uri.parse(engine.getNavigationChannel().currentRoute());
        StringBuilder text = new StringBuilder(route.getPath() == null ? "" : route.getPath());
        if (route.isHierarchical()) {
            for (String name : route.getQueryParameterNames()) {
                text.append('\n').append(name).append(": ").append(route.getQueryParameter(name));
            }
        }
        TextView page = new TextView(this);
        page.setText(text);
        setContentView(page);
        engine.attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        engine.detachFromActivity();
        super.onDestroy();
    }
}
