// Part of the cloud stand-in server: maps "METHOD path" to handlers.
package com.norverio.stubs.cloud;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys are "METHOD path" with the path as the app's Retrofit interfaces name it (a leading slash is
 * dropped). A key ending with "*" matches every path that starts with what precedes it.
 */
public final class Router {

    public interface Handler {
        Reply handle(CloudRequest request) throws Exception;
    }

    static final class Route {
        final Handler handler;
        /** Served without a log-in; otherwise the Authorization token must name a live session. */
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();

    /** A call that needs a logged-in session, e.g. on("GET app/sys/user/getInfo", handler). */
    public Router on(String key, Handler handler) {
        return add(key, handler, false);
    }

    /** A call served without a log-in (launcher, log-in, registration, fixed configuration). */
    public Router open(String key, Handler handler) {
        return add(key, handler, true);
    }

    private Router add(String key, Handler handler, boolean open) {
        String k = normalize(key);
        if (k.endsWith("*")) {
            prefixes.put(k.substring(0, k.length() - 1), new Route(handler, open));
        } else {
            routes.put(k, new Route(handler, open));
        }
        return this;
    }

    /** Registers a call that needs a logged-in session unless another handler already serves it. */
    static void onIfFree(Router r, String key, Handler handler) {
        int space = key.indexOf(' ');
        if (r.find(key.substring(0, space), key.substring(space + 1)) == null) {
            r.on(key, handler);
        }
    }

    Route find(String method, String path) {
        String k = normalize(method + " " + path);
        Route route = routes.get(k);
        if (route == null) {
            for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                if (k.startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return route;
    }

    private static String normalize(String key) {
        int space = key.indexOf(' ');
        String path = key.substring(space + 1).trim();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return key.substring(0, space).toUpperCase() + " " + path;
    }
}
