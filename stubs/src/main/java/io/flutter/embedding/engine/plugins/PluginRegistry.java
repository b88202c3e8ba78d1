// Stand-in for Flutter's PluginRegistry (no engine in this build): called members only.
package io.flutter.embedding.engine.plugins;

/** The plug-ins of an engine: an added plug-in is attached to the engine at once. */
public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
