// Stand-in for Flutter's MethodChannel (no engine in this build): called members only.
package io.flutter.plugin.common;

/** A named channel on the messenger whose calls go to the handler set on it. */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to one call, given at once or later. */
    public interface Result {
        void success(Object result);

        void notImplemented();
    }
}
