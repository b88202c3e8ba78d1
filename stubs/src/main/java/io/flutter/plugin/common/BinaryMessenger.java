// Stand-in for the Flutter engine's BinaryMessenger (no engine in this build): an in-memory channel registry.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The channels that plug-ins open on it, by name. The host side (the app, or a test) calls a
 * method on a channel with invokeMethod and hears the reply through its Result, and subscribes to
 * an event channel with listen, getting the list that the events are collected into.
 */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();

    synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    synchronized void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    /** Delivers the call to the channel's handler; with no handler the result is notImplemented. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = methodHandlers.get(channel);
        }
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    /** Subscribes to the event channel; the returned list collects the events that the plug-in sends. */
    public List<Object> listen(String channel, Object arguments) {
        List<Object> events = Collections.synchronizedList(new ArrayList<>());
        EventChannel.StreamHandler handler;
        synchronized (this) {
            handler = streamHandlers.get(channel);
        }
        if (handler != null) {
            handler.onListen(arguments, events::add);
        }
        return events;
    }

    public void cancel(String channel, Object arguments) {
        EventChannel.StreamHandler handler;
        synchronized (this) {
            handler = streamHandlers.get(channel);
        }
        if (handler != null) {
            handler.onCancel(arguments);
        }
    }
}
