// Stand-in for Flutter's FlutterEngineCache (no engine in this build): called members only.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/** The engines that a host keeps by id, so that a FlutterActivity can be started on one. */
public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String engineId, FlutterEngine engine) {
        engines.put(engineId, engine);
    }

    public synchronized FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }
}
