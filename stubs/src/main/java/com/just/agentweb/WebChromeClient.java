// Stand-in for AgentWeb's WebChromeClient (not served): called members only.
package com.just.agentweb;

import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

/** Feeds AgentWeb's progress indicator and asks for location permission when a page wants it. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (agentWeb != null) {
            agentWeb.progress(newProgress);
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (agentWeb != null) {
            agentWeb.askLocation(origin, callback);
        } else {
            callback.invoke(origin, false, false);
        }
    }
}
