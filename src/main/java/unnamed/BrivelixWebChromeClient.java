/*
 * Relays browser-engine callbacks from an X5 WebView into the hosting BrivelixWebActivity, reading
 * and writing that activity's fields directly rather than keeping state of its own. Console
 * messages go to Logger sinks chosen by severity. Progress reports drive the title view, a
 * JavaScript title observer, page-finished checks and the progress bar. Fullscreen video is shown
 * by wrapping the engine's view in a black container on the window's content root, and
 * onHideCustomView undoes this. File chooser requests clear earlier callbacks on the activity,
 * store a wrapped callback and pass normalized accept types to the activity's openFileChooser.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

/**
 * WebChromeClient implementation for BrivelixWebActivity.
 * Handles progress, title updates, console messages, fullscreen video,
 * custom view, permission requests, and file chooser.
 */
public final class BrivelixWebChromeClient extends WebChromeClient {

  /**
   * Every callback below reads or updates state on this activity, so its fields must be ready
   * before the engine starts calling in.
   */
  public final BrivelixWebActivity activity;

  public BrivelixWebChromeClient(BrivelixWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    // A null message gives a null level, which falls to the final DEBUG branch; that is why only
    // that branch null-checks each getter.
    ConsoleMessage.MessageLevel level = consoleMessage != null ? consoleMessage.messageLevel() : null;
    if (level == ConsoleMessage.MessageLevel.ERROR) {
      LogLevel logLevel = LogLevel.ERROR;
      // The text is built only when at least one sink accepts this level and tag; with no sinks
      // nothing is formatted or logged.
      ArrayList sinks = Logger.sinksFor(logLevel, "BrivelixWebActivity");
      if (!sinks.isEmpty()) {
        String text;
        // If building the text throws, the throwable is logged at the same level in its place and
        // the method returns without logging the text.
        try {
          text = "js error: " + consoleMessage.message() + " -- " + consoleMessage.sourceId() + " -- " + consoleMessage.lineNumber();
        } catch (Throwable e) {
          Logger.dispatch(sinks, logLevel, "BrivelixWebActivity", e, "Quill message supplier failed.");
          return super.onConsoleMessage(consoleMessage);
        }
        Logger.dispatch(sinks, logLevel, "BrivelixWebActivity", null, text);
      }
    } else if (level == ConsoleMessage.MessageLevel.WARNING) {
      LogLevel logLevel = LogLevel.WARN;
      ArrayList sinks = Logger.sinksFor(logLevel, "BrivelixWebActivity");
      if (!sinks.isEmpty()) {
        String text;
        try {
          text = "js warning: " + consoleMessage.message() + " -- " + consoleMessage.sourceId() + " -- " + consoleMessage.lineNumber();
        } catch (Throwable e) {
          Logger.dispatch(sinks, logLevel, "BrivelixWebActivity", e, "Quill message supplier failed.");
          return super.onConsoleMessage(consoleMessage);
        }
        Logger.dispatch(sinks, logLevel, "BrivelixWebActivity", null, text);
      }
    } else {
      // Every other level, and a null message, logs at DEBUG; a null message logs "js log: null --
      // null -- null".
      LogLevel logLevel = LogLevel.DEBUG;
      ArrayList sinks = Logger.sinksFor(logLevel, "BrivelixWebActivity");
      if (!sinks.isEmpty()) {
        String text;
        try {
          text = "js log: " + (consoleMessage != null ? consoleMessage.message() : null) + " -- " + (consoleMessage != null ? consoleMessage.sourceId() : null) + " -- " + (consoleMessage != null ? consoleMessage.lineNumber() : null);
        } catch (Throwable e) {
          Logger.dispatch(sinks, logLevel, "BrivelixWebActivity", e, "Quill message supplier failed.");
          return super.onConsoleMessage(consoleMessage);
        }
        Logger.dispatch(sinks, logLevel, "BrivelixWebActivity", null, text);
      }
    }
    // Logging never consumes the message; the engine always gets the superclass result.
    return super.onConsoleMessage(consoleMessage);
  }

  @Override
  public void onProgressChanged(WebView webView, int newProgress) {
    super.onProgressChanged(webView, newProgress);

    BrivelixWebActivity webActivity = this.activity;
    // The title handling, title script and page-finished checks run only when this is true; the
    // progress bar below is updated either way.
    boolean cookieSyncEnabled = webActivity.isCookieSyncEnabled();

    if (cookieSyncEnabled) {
      // With no normalizedHost, progress 0 marks the policy valid and shows originalUrl, 100 or
      // more marks it invalid and shows resolvedHost if set, else originalUrl, and anything
      // between shows nothing new. A non-null normalizedHost suppresses the title at every
      // progress value.
      HostAddress titlePolicy = webActivity.titlePolicy;
      String title = titlePolicy.originalUrl;
      if (titlePolicy.normalizedHost == null) {
        if (newProgress >= 100) {
          titlePolicy.valid = false;
          String documentTitle = titlePolicy.resolvedHost;
          if (documentTitle != null) {
            title = documentTitle;
          }
        } else if (newProgress == 0) {
          titlePolicy.valid = true;
        } else {
          title = null;
        }
      } else {
        title = null;
      }
      // A null title, including a null originalUrl, leaves the current toolbar text unchanged.
      if (title != null) {
        webActivity.binding.titleView.setText(title);
      }

      if (newProgress >= 100) {
        if (webActivity.shouldAddTitleBridge() && webView != null) {
          // Progress can report 100 more than once, so the script installs its observer once per
          // page behind a window flag. A later run only reports the current title. Titles go to
          // _brivelixToolbarTitleBridge.onTitleChanged, and repeats of the last title are dropped.
          // Each trigger checks at 0 ms, coalesced by the pending flag, and again at 100 ms for
          // late changes. pushState and replaceState are wrapped once, using a marker property. If
          // setup throws, the title is reported once directly.
          String js = "(function() {\n" +
              "    if (window.__brivelixToolbarTitleObserverInstalled === true) {\n" +
              "        var bridge = window._brivelixToolbarTitleBridge;\n" +
              "        if (bridge && typeof bridge.onTitleChanged === 'function') {\n" +
              "            bridge.onTitleChanged(String(document.title || ''));\n" +
              "        }\n" +
              "        return;\n" +
              "    }\n" +
              "    window.__brivelixToolbarTitleObserverInstalled = true;\n" +
              "    var lastTitle = null;\n" +
              "    var pending = false;\n" +
              "\n" +
              "    function notifyTitle() {\n" +
              "        var bridge = window._brivelixToolbarTitleBridge;\n" +
              "        if (!bridge || typeof bridge.onTitleChanged !== 'function') {\n" +
              "            return;\n" +
              "        }\n" +
              "        var title = String(document.title || '');\n" +
              "        if (title === lastTitle) {\n" +
              "            return;\n" +
              "        }\n" +
              "        lastTitle = title;\n" +
              "        bridge.onTitleChanged(title);\n" +
              "    }\n" +
              "\n" +
              "    function notifyTitleSoon() {\n" +
              "        if (!pending) {\n" +
              "            pending = true;\n" +
              "            setTimeout(function() {\n" +
              "                pending = false;\n" +
              "                notifyTitle();\n" +
              "            }, 0);\n" +
              "        }\n" +
              "        setTimeout(notifyTitle, 100);\n" +
              "    }\n" +
              "\n" +
              "    function wrapHistoryMethod(methodName) {\n" +
              "        var original = window.history && window.history[methodName];\n" +
              "        if (typeof original !== 'function' || original.__brivelixToolbarTitleWrapped === true) {\n" +
              "            return;\n" +
              "        }\n" +
              "        window.history[methodName] = function() {\n" +
              "            var result = original.apply(this, arguments);\n" +
              "            notifyTitleSoon();\n" +
              "            return result;\n" +
              "        };\n" +
              "        window.history[methodName].__brivelixToolbarTitleWrapped = true;\n" +
              "    }\n" +
              "\n" +
              "    try {\n" +
              "        wrapHistoryMethod('pushState');\n" +
              "        wrapHistoryMethod('replaceState');\n" +
              "        window.addEventListener('popstate', notifyTitleSoon);\n" +
              "        window.addEventListener('hashchange', notifyTitleSoon);\n" +
              "        if (window.MutationObserver) {\n" +
              "            var observeTarget = document.head || document.querySelector('title') || document.documentElement;\n" +
              "            if (observeTarget) {\n" +
              "                new MutationObserver(notifyTitleSoon).observe(observeTarget, {\n" +
              "                    childList: true,\n" +
              "                    characterData: true,\n" +
              "                    subtree: true\n" +
              "                });\n" +
              "            }\n" +
              "        }\n" +
              "        notifyTitleSoon();\n" +
              "    } catch (error) {\n" +
              "        notifyTitle();\n" +
              "    }\n" +
              "})();";
          // The script's return value is not needed, so no result callback is passed.
          webView.evaluateJavascript(js, null);
        }
        // This runs on every report of 100 or more, so a page that reports 100 twice schedules the
        // checks twice.
        BrivelixWebActivity.schedulePageFinishedChecks(webActivity, webView);
      }
    }

    ((ProgressBar) webActivity.binding.webProgress).setProgress(newProgress);
    ((ProgressBar) webActivity.binding.webProgress).setVisibility(
        newProgress < 100 && newProgress >= 1 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    // Every title the engine reports reaches the activity, whether or not cookie sync is enabled.
    this.activity.updateTitle(title);
  }

  @Override
  public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    BrivelixWebActivity webActivity = this.activity;
    // Only one custom view is shown at a time; a second request is dismissed at once through its
    // own callback and nothing is attached.
    if (webActivity.customView != null) {
      if (callback != null) {
        callback.onCustomViewHidden();
      } else {
        if (callback instanceof android.webkit.WebChromeClient.CustomViewCallback) {
          ((android.webkit.WebChromeClient.CustomViewCallback) callback).onCustomViewHidden();
        }
      }
    } else {
      webActivity.customView = view;
      // The view and callback are kept so onHideCustomView can detach the view and notify the
      // engine.
      webActivity.customViewCallback = callback;
      webActivity.setKeepScreenOn(true);

      FrameLayout container = new FrameLayout(webActivity);
      // The black, full-size container fills the window so the video is not drawn over the page
      // behind it.
      container.setBackgroundColor(Color.BLACK);
      container.setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      container.addView(view, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      webActivity.fullscreenContainer = container;

      View decorView = webActivity.getWindow().getDecorView();
      int contentId = android.R.id.content;
      ViewGroup contentView = (ViewGroup) decorView.findViewById(contentId);
      // Adding to the window's content root as its last child puts the video above the activity's
      // own layout.
      contentView.addView(webActivity.fullscreenContainer);

      ((LinearLayout) webActivity.binding.webToolbar).setVisibility(View.GONE);
    }
  }

  @Override
  public void onHideCustomView() {
    BrivelixWebActivity webActivity = this.activity;
    FrameLayout container = webActivity.fullscreenContainer;
    // With no container attached only the keep-screen-on flag is cleared; the custom-view fields
    // are left as they are.
    if (container == null) {
      webActivity.setKeepScreenOn(false);
    } else {
      View decorView = webActivity.getWindow().getDecorView();
      int contentId = android.R.id.content;
      ViewGroup contentView = (ViewGroup) decorView.findViewById(contentId);
      contentView.removeView(container);

      IX5WebChromeClient.CustomViewCallback callback = webActivity.customViewCallback;
      if (callback != null) {
        // The engine is told the view is gone after the container is removed from the window.
        callback.onCustomViewHidden();
      } else {
        if (callback instanceof android.webkit.WebChromeClient.CustomViewCallback) {
          ((android.webkit.WebChromeClient.CustomViewCallback) callback).onCustomViewHidden();
        }
      }

      // Clearing these lets the next onShowCustomView attach again; a leftover customView would
      // make it dismiss every later request.
      webActivity.customView = null;
      webActivity.customViewCallback = null;
      webActivity.fullscreenContainer = null;

      // The toolbar comes back only when cookie sync is enabled and otherwise stays hidden.
      boolean cookieSync = webActivity.isCookieSyncEnabled();
      ((LinearLayout) webActivity.binding.webToolbar).setVisibility(
          cookieSync ? View.VISIBLE : View.GONE);

      webActivity.setKeepScreenOn(false);
    }
  }

  @Override
  public void onPermissionRequest(PermissionRequest request) {
    LogLevel level = LogLevel.WARN;
    // A null request can only be logged; there is nothing to grant or deny.
    if (request == null) {
      ArrayList sinks = Logger.sinksFor(level, "BrivelixWebActivity");
      if (sinks.isEmpty()) {
        return;
      }
      Logger.dispatch(sinks, level, "BrivelixWebActivity", null, "Web permission request is null.");
    } else {
      PermissionHandler handler = this.activity.getActivityHelper();
      // Without a handler the request is always denied, whether or not the log text could be
      // built.
      if (handler == null) {
        ArrayList sinks = Logger.sinksFor(level, "BrivelixWebActivity");
        if (!sinks.isEmpty()) {
          String text;
          try {
            // A null resource array is logged as "null"; otherwise the resources are joined by
            // ArrayUtils.toJoinedString.
            String[] resources = request.getResources();
            text = "Web permission handler is not registered, deny request="
                + (resources != null ? ArrayUtils.toJoinedString(resources) : null);
          } catch (Throwable e) {
            Logger.dispatch(sinks, level, "BrivelixWebActivity", e, "Quill message supplier failed.");
            request.deny();
            return;
          }
          Logger.dispatch(sinks, level, "BrivelixWebActivity", null, text);
        }
        request.deny();
      } else {
        // With a handler registered, granting or denying is left entirely to it.
        handler.handleWebPermission(this.activity, request);
      }
    }
  }

  @Override
  public void openFileChooser(ValueCallback callback, String acceptType, String capture) {
    // The wrapper gets 0 here, where onShowFileChooser passes 1.
    FileChooserResultCallback fileCallback = callback != null
        ? new FileChooserResultCallback(callback, 0) : null;
    BrivelixWebActivity webActivity = this.activity;
    // Pending callbacks are cleared before the null check, so a null callback still drops earlier
    // ones and then opens nothing.
    webActivity.clearFileCallbacks();
    if (fileCallback == null) {
      return;
    }
    // This entry point stores into fileChooserCallback, while onShowFileChooser uses
    // filePathCallback.
    webActivity.fileChooserCallback = fileCallback;
    String[] acceptTypes = null;
    if (acceptType != null) {
      Iterable parts = TextUtils2.split(acceptType, new String[]{","});
      // The collection size is only an initial capacity, with 10 used when the size is not known.
      ArrayList<String> mimeTypes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
      for (String part : (Iterable<String>) parts) {
        // Keep only the MIME type before any ";" parameters.
        mimeTypes.add(TextUtils2.substringBefore(TextUtils2.trim(part).toString(), ";"));
      }
      ArrayList<String> nonEmptyTypes = new ArrayList<>();
      for (int i = 0; i < mimeTypes.size(); i++) {
        String type = mimeTypes.get(i);
        if (type.length() > 0) {
          nonEmptyTypes.add(type);
        }
      }
      acceptTypes = nonEmptyTypes.toArray(new String[0]);
    }
    // A null acceptType passes null to normalizeAcceptTypes, and this entry point never allows
    // multiple selection.
    webActivity.openFileChooser(BrivelixWebActivity.normalizeAcceptTypes(acceptTypes), false);
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback,
      WebChromeClient.FileChooserParams fileChooserParams) {
    // Multiple selection is allowed only in MODE_OPEN_MULTIPLE; null params mean single selection
    // and null accept types.
    boolean allowMultiple = fileChooserParams != null
        && fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
    FileChooserResultCallback callback = filePathCallback != null
        ? new FileChooserResultCallback(filePathCallback, 1) : null;
    String[] acceptTypes = null;
    if (fileChooserParams != null) {
      acceptTypes = fileChooserParams.getAcceptTypes();
    }
    BrivelixWebActivity webActivity = this.activity;
    webActivity.clearFileCallbacks();
    // Returning false tells the engine no chooser was shown, after earlier callbacks have already
    // been cleared.
    if (callback == null) {
      return false;
    }
    // The callback is stored so the result can be delivered later. openFileChooser's result
    // becomes the return value.
    webActivity.filePathCallback = callback;
    return webActivity.openFileChooser(
        BrivelixWebActivity.normalizeAcceptTypes(acceptTypes), allowMultiple);
  }
}
