// Stand-in for Flutter's DartExecutor (no engine in this build): called members only. There is no Dart
// code in this build, so running an entrypoint only marks the engine as running; as in Flutter, the
// executor is the engine's messenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor extends BinaryMessenger {
    private boolean executingDart;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        executingDart = true;
    }

    public boolean isExecutingDart() {
        return executingDart;
    }

    /** The Dart function that the engine runs first (main in the Flutter module's main.dart). */
    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
