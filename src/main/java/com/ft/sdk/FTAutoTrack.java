package com.ft.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.TracingInterceptor;

/**
 * Automatic RUM collection: the hooks the app's code calls at clicks, touches, dialogs, tabs, lists,
 * page changes, HTTP requests and WebViews. Each hook records an event through {@link FTSdk} when the
 * SDK is installed, and does nothing otherwise.
 */
public final class FTAutoTrack {
    private static final AtomicBoolean STARTED = new AtomicBoolean(false);
    private static final Map<Activity, Long> VIEW_START = new HashMap<>();
    private static volatile String currentView;

    private FTAutoTrack() {
    }

    /** Follows the app's pages: a view event is recorded when a page leaves the foreground. */
    public static void startApp(Object app) {
        if (!(app instanceof Application) || !STARTED.compareAndSet(false, true)) return;
        action("launch", "app_start", null);
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) {
                synchronized (VIEW_START) { VIEW_START.put(activity, SystemClock.elapsedRealtime()); }
                currentView = activity.getClass().getSimpleName();
            }
            @Override public void onActivityPaused(Activity activity) {
                Long start;
                synchronized (VIEW_START) { start = VIEW_START.remove(activity); }
                if (start == null) return;
                Map<String, String> tags = new TreeMap<>();
                tags.put("view_name", activity.getClass().getSimpleName());
                Map<String, Object> fields = new TreeMap<>();
                fields.put("time_spent", (SystemClock.elapsedRealtime() - start) * 1_000_000L);
                FTSdk.addRum("view", tags, fields);
            }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static void trackViewOnClick(View view) {
        trackViewOnClick(null, view);
    }

    public static void trackViewOnClick(Class<?> source, View view) {
        if (view == null) return;
        action("click", viewName(view), source == null ? null : source.getSimpleName());
    }

    public static void trackViewOnTouch(View view, MotionEvent event) {
        if (view == null || event == null || event.getActionMasked() != MotionEvent.ACTION_UP) return;
        action("touch", viewName(view), null);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        action("click", "dialog_button_" + which, dialog == null ? null : dialog.getClass().getSimpleName());
    }

    public static void trackTabLayoutSelected(TabLayout.Tab tab) {
        if (tab == null) return;
        CharSequence text = tab.getText();
        action("click", "tab_" + (text != null ? text : String.valueOf(tab.getPosition())), null);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        action("click", (parent == null ? "list" : viewName(parent)) + "#" + position, null);
    }

    /** Builds the request; the trace id header lets the server's side be joined to the client's. */
    public static Request trackRequestBuilder(Request.Builder builder) {
        if (FTSdk.checkInstallState()) builder.header("x-ft-trace-id", java.util.UUID.randomUUID().toString().replace("-", ""));
        return builder.build();
    }

    /** Adds the interceptor that records each request as a resource event. */
    public static OkHttpClient trackOkHttpBuilder(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new TracingInterceptor()).build();
    }

    /**
     * Lets pages of the allowed hosts send their own RUM events through a JavaScript bridge: an event counts only
     * while the WebView shows a page of a host allowed at setup (its address is read on the WebView's thread).
     */
    public static void setUpWebView(View view) {
        FTSdk sdk = FTSdk.get();
        if (!(view instanceof WebView) || sdk == null || sdk.getBaseConfig().getAllowWebViewHost().length == 0) return;
        WebView webView = (WebView) view;
        List<String> allowed = Arrays.asList(sdk.getBaseConfig().getAllowWebViewHost());
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void sendEvent(String json) {
                webView.post(() -> {
                    String url = webView.getUrl();
                    String host = url == null ? null : Uri.parse(url).getHost();
                    if (host == null || !allowed.contains(host.toLowerCase(Locale.ROOT))) return;
                    Map<String, String> tags = new TreeMap<>();
                    tags.put("source", "webview");
                    Map<String, Object> fields = new TreeMap<>();
                    fields.put("data", json);
                    FTSdk.addRum("action", tags, fields);
                });
            }
        }, "FTWebViewJavascriptBridge");
    }

    private static void action(String type, String name, String source) {
        Map<String, String> tags = new TreeMap<>();
        tags.put("action_type", type);
        tags.put("action_name", name);
        if (source != null) tags.put("action_source", source);
        if (currentView != null) tags.put("view_name", currentView);
        Map<String, Object> fields = new TreeMap<>();
        fields.put("duration", 0L);
        FTSdk.addRum("action", tags, fields);
    }

    private static String viewName(View view) {
        int id = view.getId();
        if (id != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(id);
            } catch (RuntimeException ignored) {
                // ids made in code have no resource name
            }
        }
        return view.getClass().getSimpleName();
    }
}
