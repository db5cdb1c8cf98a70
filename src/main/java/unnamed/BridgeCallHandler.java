/*
 * Answers two web bridge calls, chosen by kind: kind 0 opens the phone dialer for a number taken
 * from the JSON arguments, and any other kind opens the web container through the bridge host.
 * Both must reach the main thread. On it, they run directly and return their answer. From another
 * thread, kind 0 posts its work and blocks for the answer, while the other kind posts and returns
 * null, answering later through the callback.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class BridgeCallHandler implements JsonResolver {
   public final int kind;
   public final WebBridgePlugin bridge;

   public BridgeCallHandler(WebBridgePlugin bridge, int kind) {
      this.kind = kind;
      this.bridge = bridge;
   }

   @Override
   public final ApiResponse2 resolve(ActivityWebViewPair ctx, String argsJson, WebBridgeCallback callback) {
      switch (this.kind) {
         case 0: {
            JSONObject args = WebBridgePlugin.parseJsonObject(argsJson);
            if (args == null) {
               return new ApiResponse2(4001, null, "invalid arguments");
            } else {
               String rawPhone = "";
               // Keys are tried in this order and the first non-blank value wins, so with
               // phoneNumber blank and phone set, the phone value is used; if none is set, the
               // empty string is kept.
               String[] keys = new String[]{"phoneNumber", "phone", "tel"};

               for (String key : keys) {
                  String value = StringBuilderFactory.optNormalizedString(args, key, "");
                  if (!StringUtils.isBlank(value)) {
                     rawPhone = value;
                     break;
                  }
               }

               // Whitespace is stripped before the blank check, so a value of only spaces is
               // rejected as invalid phoneNumber.
               String phoneNumber = WebBridgePlugin.whitespacePattern.replaceAll(rawPhone, "");
               if (StringUtils.isBlank(phoneNumber)) {
                  return new ApiResponse2(4001, null, "invalid phoneNumber");
               } else {
                  Uri uri = Uri.fromParts("tel", phoneNumber, null);
                  Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
                  if (ObjectUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                     return WebBridgePlugin.startIntent(ctx.activity, dialIntent);
                  }
                  // Run on the main thread and wait up to 2 s for its result.
                  SwitchTask task = new SwitchTask(bridge, ctx, dialIntent);
                  AtomicReference reference = new AtomicReference<>();
                  CountDownLatch latch = new CountDownLatch(1);
                  // A false post means the main looper is not accepting messages, so no wait is
                  // attempted.
                  if (!WebBridgePlugin.mainHandler.post(new TaskRunnable7(25, reference, task, latch))) {
                     return new ApiResponse2(-1, null, "web container unavailable");
                  }
                  ApiResponse2 response;
                  try {
                     // A timeout and an empty result both report dial app unavailable, and so does
                     // an interrupt.
                     if (latch.await(2000L, TimeUnit.MILLISECONDS)) {
                        response = (ApiResponse2) reference.get();
                        if (response == null) {
                           response = new ApiResponse2(-1, null, "dial app unavailable");
                        }
                     } else {
                        response = new ApiResponse2(-1, null, "dial app unavailable");
                     }
                  } catch (InterruptedException e) {
                     Thread.currentThread().interrupt();
                     response = new ApiResponse2(-1, null, "dial app unavailable");
                  }
                  return response;
               }
            }
         }
         default: {
            DynamicBinding host = this.bridge.host;
            ApiResponse2 response = null;
            // Off the main thread the returned value is null and the answer goes through the
            // callback; only a failed post answers it here, with web container unavailable.
            if (!ObjectUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
               if (!((Handler) host.extra).post(new TaskRunnable7(27, host, ctx, callback))) {
                  callback.dispatchResponse(new ApiResponse2(-1, null, "web container unavailable"));
               }
            } else {
               response = host.openWebContainer(ctx, callback);
            }

            return response;
         }
      }
   }
}
