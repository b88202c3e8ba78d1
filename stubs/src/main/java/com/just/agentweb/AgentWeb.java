// Stand-in for AgentWeb (not served): called members only.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView placed in the given parent, with an optional progress line, an error view for failed
 * pages, JavaScript interfaces and a key handler. Its creator, URL loader, JS access and life
 * cycle are this object itself.
 */
public final class AgentWeb {
    public enum SecurityType {
        /** Adds only JavaScript interfaces that mark their methods @JavascriptInterface. */
        STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private final AbsAgentWebSettings settings;
    private final ProgressBar indicator;
    private final int errorLayout;
    private final int errorClickId;
    private final IEventHandler eventHandler;
    private final PermissionInterceptor permissionInterceptor;
    private final DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private View errorView;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder b) {
        activity = b.activity;
        webView = b.webView != null ? b.webView : new WebView(activity);
        errorLayout = b.errorLayout;
        errorClickId = b.errorClickId;
        eventHandler = b.eventHandler;
        permissionInterceptor = b.permissionInterceptor;
        openOtherPageWays = b.openOtherPageWays;
        interceptUnknownUrl = b.interceptUnknownUrl;
        frame = new FrameLayout(activity);
        frame.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (b.indicatorColor != null) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
            float density = activity.getResources().getDisplayMetrics().density;
            int height = Math.round((b.indicatorHeightDp > 0 ? b.indicatorHeightDp : 2) * density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        } else {
            indicator = null;
        }
        b.parent.addView(frame, b.layoutParams);
        settings = new AbsAgentWebSettings(webView);
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chrome.agentWeb = this;
        webView.setWebChromeClient(chrome);
        for (Map.Entry<String, Object> js : b.jsInterfaces.entrySet()) {
            if (b.securityType != SecurityType.STRICT_CHECK || marksJsMethods(js.getValue())) {
                webView.addJavascriptInterface(js.getValue(), js.getKey());
            }
        }
    }

    private static boolean marksJsMethods(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWeb getUrlLoader() {
        return this;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    /** Calls the page's JavaScript function with the parameters as string arguments. */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; params != null && i < params.length; i++) {
            js.append(i > 0 ? "," : "").append(params[i] == null ? "null" : JSONObject.quote(params[i]));
        }
        webView.evaluateJavascript(js.append(')').toString(), null);
    }

    public AbsAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (eventHandler != null) {
            return eventHandler.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.stopLoading();
        if (frame.getParent() != null) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        webView.destroy();
    }

    void progress(int value) {
        if (indicator != null) {
            indicator.setProgress(value);
            indicator.setVisibility(value < 100 ? View.VISIBLE : View.GONE);
        }
    }

    void showError(boolean show) {
        if (show && errorView == null && errorLayout != 0) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View clickView = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(v -> webView.reload());
            }
            frame.addView(errorView);
        }
        if (errorView != null) {
            errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** True when the link is not for the WebView: another app opens it (after asking), or it is dropped. */
    boolean openOtherPage(Uri uri) {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (Arrays.asList("http", "https", "file", "about", "data", "javascript").contains(scheme)) {
            return false;
        }
        Intent intent;
        try {
            intent = "intent".equals(scheme) ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        intent.setComponent(null);
        intent.setSelector(null);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        if (openOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK) {
            // The stub's prompt is a fixed English text. AgentWeb words this prompt from its own
            // string resources.
            new AlertDialog.Builder(activity)
                    .setMessage("Open this link in another app?")
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            activity.startActivity(intent);
        }
        return true;
    }

    void askLocation(String origin, GeolocationPermissions.Callback callback) {
        String[] permissions = {Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
        if (permissionInterceptor != null && permissionInterceptor.intercept(webView.getUrl(), permissions, "location")) {
            callback.invoke(origin, false, false);
            return;
        }
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                callback.invoke(origin, true, false);
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                if (denied.size() == permissions.length) {
                    callback.invoke(origin, false, false);
                }
            }
        });
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private int indicatorHeightDp;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private int errorLayout;
        private int errorClickId = -1;
        private SecurityType securityType;
        private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();
        private PermissionInterceptor permissionInterceptor;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;
        private IEventHandler eventHandler;
        private WebView webView;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress line of the colour at the top; a height of 0 means 2dp. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        /** The layout shown when the page fails; a click on the view of clickId (-1: all of it) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            jsInterfaces.put(name, object);
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            permissionInterceptor = interceptor;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links that neither the WebView nor any app can open are dropped. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setEventHanadler(IEventHandler handler) {
            eventHandler = handler;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb get() {
            return new AgentWeb(this);
        }
    }
}
