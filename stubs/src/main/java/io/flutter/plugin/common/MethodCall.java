// Stand-in for Flutter's MethodCall (no engine in this build): called members only.
package io.flutter.plugin.common;

import java.util.Map;

/** A method name and its arguments (null or a Map of named arguments). */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        return arguments == null ? null : (T) ((Map<?, ?>) arguments).get(key);
    }
}
