// Stand-in for Flutter's DartExecutor (no engine in this build): called members only. There is no Dart
// code in this build, so running an entrypoint does nothing; as in Flutter, the executor is the engine's
// messenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor extends BinaryMessenger {

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
    }

    /** The Dart function that the engine runs first (main in the Flutter module's main.dart). */
    public static class DartEntrypoint {

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
