/*
 * Bridge that page script calls by method name: call looks the name up in the registry's map, runs
 * the method with the current context pair and the parsed data, and returns the response as a JSON
 * string. When the page supplies a callback stub, the response is also sent back through a
 * callback built by argsFactory. A blank name, an unknown method or an exception each produce a
 * code -1 response.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.brivelix.web.view.BrivelixWebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebBridgeDispatcher {
   public final BrivelixWebView webView;
   public final NetworkBridge registry;
   public final WebActivityValueSupplier contextProvider;
   /**
    * Receives the web view and the callback name and returns the callback object used to send
    * responses back.
    */
   public final Function2 argsFactory;

   public WebBridgeDispatcher(BrivelixWebView webView, NetworkBridge registry, WebActivityValueSupplier contextProvider) {
      DispatchFunction2 factory = new DispatchFunction2(18);
      this.webView = webView;
      this.registry = registry;
      this.contextProvider = contextProvider;
      this.argsFactory = factory;
   }

   /**
    * Null or blank input gives both fields null. Otherwise _dscbstub supplies the callback name,
    * with blank becoming null, and data is the JSON text of the data value, or null when the key
    * is absent or JSON null. For example, {"data":{"a":1},"_dscbstub":"cb1"} gives data {"a":1}
    * and callback cb1. Malformed JSON throws a JSONException.
    */
   public static BridgeArgs parseBridgeArgs(String s) throws JSONException {
      if (s != null && !StringUtils.isBlank(s)) {
         JSONObject object = new JSONObject(s);
         String stub = object.optString("_dscbstub");
         String callbackName = StringUtils.isBlank(stub) ? null : stub;
         String data = object.has("data") && !object.isNull("data") ? object.get("data").toString() : null;
         return new BridgeArgs(data, callbackName);
      }
      return new BridgeArgs(null, null);
   }

   @JavascriptInterface
   public final String call(String methodName, String args) throws JSONException {
      String safeMethodName;
      if (methodName != null) {
         // Whitespace is trimmed and a null name becomes empty, so both cases reach the blank
         // check.
         safeMethodName = StringUtils.trim(methodName).toString();
      } else {
         safeMethodName = null;
      }
      if (safeMethodName == null) {
         safeMethodName = "";
      }

      if (safeMethodName.length() == 0) {
         JSONObject error = new JSONObject().put("code", -1);
         error.put("msg", "methodName must not be blank");
         return error.toString();
      }

      WebBridgeCallback callback = null;
      String callbackId = null;
      Exception failure;
      try {
         BridgeArgs bridgeArgs = parseBridgeArgs(args);
         callbackId = bridgeArgs.callbackName;
         // The callback is built even when callbackId is null, which is why every dispatch below
         // also checks callbackId.
         callback = (WebBridgeCallback) this.argsFactory.invoke(this.webView, callbackId);

         NamespacedMethodEntry entry = (NamespacedMethodEntry) ((LinkedHashMap) this.registry.delegate).get(safeMethodName);
         if (entry == null) {
            ApiResponse2 response = new ApiResponse2(-1, (Object) null, "Unknown bridge method: ".concat(safeMethodName));
            // An unknown method is still reported through the callback when the page supplied one.
            if (callback != null && callbackId != null) {
               callback.dispatchResponse(response);
            }

            return response.toJsonString();
         }

         ActivityWebViewPair context = (ActivityWebViewPair) this.contextProvider.invoke();
         ApiResponse2 response = entry.method.resolve(context, bridgeArgs.data, callback);
         // A null response from the method is returned to script as code 0 but is not dispatched
         // to the callback.
         ApiResponse2 result = response == null ? new ApiResponse2(0, (Object) null, (String) null) : response;
         if (response != null && callbackId != null) {
            callback.dispatchResponse(response);
         }

         return result.toJsonString();
      } catch (Exception e) {
         failure = e;
      }

      // The failure is logged only to sinks registered for ERROR under this tag; if building the
      // message throws, the original failure is attached as suppressed and the supplier error is
      // logged instead.
      LogLevel level = LogLevel.ERROR;
      ArrayList sinks = Quill.sinksFor(level, "WebBridgeDispatcher");
      if (!sinks.isEmpty()) {
         String logMessage;
         try {
            logMessage = "Web bridge call failed: ".concat(safeMethodName);
         } catch (Throwable supplierError) {
            logMessage = null;
            Quill.addSuppressed(supplierError, failure);
            Quill.dispatch(sinks, level, "WebBridgeDispatcher", supplierError,
                  "Quill message supplier failed. Original throwable is attached as suppressed.");
         }
         if (logMessage != null) {
            Quill.dispatch(sinks, level, "WebBridgeDispatcher", failure, logMessage);
         }
      }

      // A null exception message falls back to a fixed text, so the error response never carries a
      // null message.
      String message = failure.getMessage();
      if (message == null) {
         message = "bridge call failed";
      }

      ApiResponse2 errorResponse = new ApiResponse2(-1, (Object) null, message);
      if (callback != null && callbackId != null) {
         callback.dispatchResponse(errorResponse);
      }

      return errorResponse.toJsonString();
   }
}
