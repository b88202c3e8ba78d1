// Stand-in for Flutter's NavigationChannel (no engine in this build): called members only. It keeps the
// route that the host gave last, for the FlutterActivity stand-in to show.
package io.flutter.embedding.engine.systemchannels;

public class NavigationChannel {
    private String route = "/";

    public void pushRoute(String route) {
        this.route = route;
    }

    /** The route shown now: the last one pushed. */
    public String currentRoute() {
        return route;
    }
}
