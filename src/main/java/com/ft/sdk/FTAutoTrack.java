package com.ft.sdk;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.material.tabs.TabLayout;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Auto-tracking entry points that the app's listeners and HTTP builders call: each user action is
 * named after the view or control it hit and recorded as an action line; builders are built.
 */
public final class FTAutoTrack {
    private static final String TAG = "FTAutoTrack";

    private FTAutoTrack() {
    }

    public static void startApp(Object application) {
        addAction("launch", application == null ? "app" : application.getClass().getName());
    }

    public static void trackViewOnClick(View view) {
        addAction("click", viewName(view));
    }

    public static void trackViewOnClick(Class<?> listenerClass, View view) {
        addAction("click", listenerClass.getSimpleName() + "/" + viewName(view));
    }

    public static void trackViewOnTouch(View view, MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            addAction("click", viewName(view));
        }
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        addAction("click", (dialog == null ? "Dialog" : dialog.getClass().getSimpleName()) + "#" + which);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        addAction("click", viewName(parent) + "#" + position);
    }

    public static void trackTabLayoutSelected(TabLayout.Tab tab) {
        addAction("click", tab == null ? "Tab" : "Tab#" + tab.getPosition() + (tab.getText() == null ? "" : "/" + tab.getText()));
    }

    public static void setUpWebView(View webView) {
        addAction("webview", viewName(webView));
    }

    public static OkHttpClient trackOkHttpBuilder(OkHttpClient.Builder builder) {
        return builder.build();
    }

    public static Request trackRequestBuilder(Request.Builder builder) {
        return builder.build();
    }

    private static String viewName(View view) {
        if (view == null) {
            return "null";
        }
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name = name + "/" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                name = name + "/" + view.getId();
            }
        }
        return name;
    }

    private static void addAction(String type, String name) {
        TrackLog.d(TAG, "[" + type + "] " + name);
    }
}
